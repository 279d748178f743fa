/*
 * greenDAO access to the BIBLE_ID table, whose only column is the autoincrement key "_id";
 * IdEntityDao does all reading, binding and key work, and this class supplies the table name, the
 * BibleID to fill and the static schema calls.
 */
package com.zaltavia.module_db.dao;

import com.zaltavia.module_db.entity.BibleID;
import com.zaltavia.module_db.greendao.DaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class BibleIDDao extends IdEntityDao<BibleID> {
    public static final String TABLENAME = "BIBLE_ID";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public BibleIDDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected BibleID newEntity() {
        return new BibleID();
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createIdTable(db, TABLENAME, ifNotExists);
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Three arguments select IdEntityDao's static dropTable, not this two-argument method, so
        // this is not a recursive call.
        dropTable(db, TABLENAME, ifExists);
    }
}
