/*
 * Reads the user rows that match the stored user id as text and returns the first row's
 * collections, or null when no row matches.
 */
package app.viewmodel

import android.app.Application
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_db.GreenDaoManager
import com.zaltavia.module_db.entity.Collection

/** The logged-in user's collections, from the local database. */
class CollectRepository(private val application: Application) {

    fun getCollectList(): List<Collection>? =
        GreenDaoManager.getInstance(application).queryUsers(TokenManager.getUseID().toString()).firstOrNull()?.collectionList
}
