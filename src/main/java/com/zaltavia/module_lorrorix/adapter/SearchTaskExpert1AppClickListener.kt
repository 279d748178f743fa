/*
 * Opens the task's url with an ACTION_VIEW intent, started from the tapped view's context.
 */
package com.zaltavia.module_lorrorix.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zaltavia.frame.api.bean.AylListData

/** Opens the offer-wall app task's page. */
internal class SearchTaskExpert1AppClickListener(private val item: AylListData.BusData) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null url makes the tap do nothing.
        val url = item.url ?: return
        v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
