/*
 * Defines the greenDAO schema for four DAO classes. Static helpers create or drop every table,
 * OpenHelper creates them when a database is first opened, and DevOpenHelper rebuilds them on
 * upgrade. A DaoMaster wraps an open database and registers each DAO class, which puts that
 * class's DaoConfig into daoConfigMap. DaoSession objects are then built from that map.
 * newDevSession chains these steps: helper, writable database, master, session.
 */
package com.zaltavia.module_db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zaltavia.module_db.dao.BibleDao;
import com.zaltavia.module_db.dao.BibleIDDao;
import com.zaltavia.module_db.dao.TaoJianZhiDao;
import com.zaltavia.module_db.dao.UserDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every OpenHelper constructor; when a stored database has a lower version, say 3,
     * the platform open helper calls onUpgrade with 3 and 4.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates the tables of all four DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BibleDao.createTable(db, ifNotExists);
        BibleIDDao.createTable(db, ifNotExists);
        TaoJianZhiDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all four DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BibleDao.dropTable(db, ifExists);
        BibleIDDao.dropTable(db, ifExists);
        TaoJianZhiDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    /**
     * Leaves onUpgrade to subclasses; onCreate runs only on a database that has no schema version
     * yet.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // With ifNotExists false, a table that already exists makes its CREATE statement fail
            // instead of being skipped.
            createAllTables(db, false);
        }
    }

    /** Drops the tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come first, because onCreate() creates with ifNotExists false; every upgrade
            // through this helper discards all stored rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database interface so both constructors
        // share one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that DaoSession later clones; a DAO class missing
        // here makes the DaoSession constructor fail when it calls clone() on the null map entry.
        registerDaoClass(BibleDao.class);
        registerDaoClass(BibleIDDao.class);
        registerDaoClass(TaoJianZhiDao.class);
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        // A session-scoped identity scope means loading the same key twice in one session returns
        // the same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Goes through DevOpenHelper, so opening a database with an older schema version through this
     * path drops all its rows first.
     */
    public static DaoSession newDevSession(Context context, String name) {
        OpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
