/*
 * A greenDAO DAO for Bible on table BIBLE, built on IdEntityDao. It declares the id key column
 * _id, gives the base class fresh Bible instances, and offers static create and drop helpers that
 * pass the table name on.
 */
package com.zaltavia.module_db.dao;

import com.zaltavia.module_db.entity.Bible;
import com.zaltavia.module_db.greendao.DaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class BibleDao extends IdEntityDao<Bible> {
    public static final String TABLENAME = "BIBLE";

    public static class Properties {
        /**
         * The property has ordinal 0, type Long, is marked as the primary key and maps to the
         * column _id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public BibleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Bible newEntity() {
        return new Bible();
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createIdTable(db, TABLENAME, ifNotExists);
    }

    public static void dropTable(Database db, boolean ifExists) {
        // This calls the three-argument overload inherited from IdEntityDao, not itself, because
        // the arities differ.
        dropTable(db, TABLENAME, ifExists);
    }
}
