/*
 * greenDAO access to the TAO_JIAN_ZHI table of TaoJianZhi rows, keyed only by the autoincrement
 * "_id"; the row mapping comes from IdEntityDao, and this class names the table, makes the empty
 * entity and exposes the static create and drop calls.
 */
package com.zaltavia.module_db.dao;

import com.zaltavia.module_db.entity.TaoJianZhi;
import com.zaltavia.module_db.greendao.DaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class TaoJianZhiDao extends IdEntityDao<TaoJianZhi> {
    public static final String TABLENAME = "TAO_JIAN_ZHI";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public TaoJianZhiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected TaoJianZhi newEntity() {
        return new TaoJianZhi();
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createIdTable(db, TABLENAME, ifNotExists);
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With three arguments this resolves to IdEntityDao's static dropTable, so it does not
        // call itself.
        dropTable(db, TABLENAME, ifExists);
    }
}
