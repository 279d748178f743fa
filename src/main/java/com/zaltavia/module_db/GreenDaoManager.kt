/*
 * Builds one DaoSession on module_db.db through DaoMaster.DevOpenHelper and keeps it for the life
 * of the process. getInstance uses double-checked locking on a volatile field, so concurrent first
 * calls still create one instance. It stores the application context, so no activity is held. The
 * query and insert methods go straight to the session's UserDao and TaoJianZhiDao.
 */
package com.zaltavia.module_db

import android.content.Context
import com.zaltavia.module_db.dao.UserDao
import com.zaltavia.module_db.entity.TaoJianZhi
import com.zaltavia.module_db.entity.User
import com.zaltavia.module_db.greendao.DaoMaster
import com.zaltavia.module_db.greendao.DaoSession

/** The app's one greenDAO session over the local database. */
class GreenDaoManager private constructor(context: Context) {

    /**
     * The database is opened for writing when the instance is first made, on whichever thread
     * first calls getInstance.
     */
    private val session: DaoSession = DaoMaster(DaoMaster.DevOpenHelper(context, DB_NAME).writableDb).newSession()

    /** The rows of the user with this id. */
    fun queryUsers(userId: String): List<User> =
        session.userDao.queryBuilder().where(UserDao.Properties.User_id.eq(userId)).list()

    /** Stores the user: a new row the first time, the same row after that. */
    fun updateUser(user: User) {
        session.userDao.insertOrReplace(user)
    }

    /** The part-time skin's TaoJianZhi rows, oldest first. */
    fun queryTaoJianZhis(): List<TaoJianZhi> = session.taoJianZhiDao.loadAll()

    /** Adds a TaoJianZhi row and gives it its new id. */
    fun insertTaoJianZhi(row: TaoJianZhi) {
        session.taoJianZhiDao.insert(row)
    }

    companion object {
        private const val DB_NAME = "module_db.db"

        @Volatile
        private var instance: GreenDaoManager? = null

        @JvmStatic
        fun getInstance(context: Context): GreenDaoManager =
            instance ?: synchronized(this) { instance ?: GreenDaoManager(context.applicationContext).also { instance = it } }
    }
}
