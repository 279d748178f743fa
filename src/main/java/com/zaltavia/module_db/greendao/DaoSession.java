/*
 * Holds one DAO per table for a single session. The constructor clones each DaoConfig from the
 * master's map, gives each clone its own identity scope of the requested type, builds the DAO on
 * it and registers the DAO under its entity class. Because each session works on clones, two
 * sessions from one DaoMaster keep separate entity caches, and clear() empties only this session's
 * caches.
 */
package com.zaltavia.module_db.greendao;

import com.zaltavia.module_db.dao.BibleDao;
import com.zaltavia.module_db.dao.BibleIDDao;
import com.zaltavia.module_db.dao.TaoJianZhiDao;
import com.zaltavia.module_db.dao.UserDao;
import com.zaltavia.module_db.entity.Bible;
import com.zaltavia.module_db.entity.BibleID;
import com.zaltavia.module_db.entity.TaoJianZhi;
import com.zaltavia.module_db.entity.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; clear() reaches the DAO caches through these
     * references.
     */
    public final DaoConfig bibleConfig;
    public final DaoConfig bibleIdConfig;
    public final DaoConfig taoJianZhiConfig;
    public final DaoConfig userConfig;

    /**
     * Built on the matching config above, so a DAO and its config share one identity scope.
     */
    public final BibleDao bibleDao;
    public final BibleIDDao bibleIdDao;
    public final TaoJianZhiDao taoJianZhiDao;
    public final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the master's map entry untouched; initializing it
        // directly would give every session the same cache.
        bibleConfig = daoConfigMap.get(BibleDao.class).clone();
        bibleConfig.initIdentityScope(type);

        bibleIdConfig = daoConfigMap.get(BibleIDDao.class).clone();
        bibleIdConfig.initIdentityScope(type);

        taoJianZhiConfig = daoConfigMap.get(TaoJianZhiDao.class).clone();
        taoJianZhiConfig.initIdentityScope(type);

        userConfig = daoConfigMap.get(UserDao.class).clone();
        userConfig.initIdentityScope(type);

        // Built only after all four configs exist, each receiving its config and this session.
        bibleDao = new BibleDao(bibleConfig, this);
        bibleIdDao = new BibleIDDao(bibleIdConfig, this);
        taoJianZhiDao = new TaoJianZhiDao(taoJianZhiConfig, this);
        userDao = new UserDao(userConfig, this);

        // Maps each entity class to its DAO, so the session's generic insert, load and delete
        // calls can find the right DAO from an entity's class.
        registerDao(Bible.class, bibleDao);
        registerDao(BibleID.class, bibleIdDao);
        registerDao(TaoJianZhi.class, taoJianZhiDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Calls clearIdentityScope() on all four configs, the same objects the DAOs were built with.
     */
    public void clear() {
        bibleConfig.clearIdentityScope();
        bibleIdConfig.clearIdentityScope();
        taoJianZhiConfig.clearIdentityScope();
        userConfig.clearIdentityScope();
    }

    public BibleDao getBibleDao() {
        return bibleDao;
    }

    public BibleIDDao getBibleIdDao() {
        return bibleIdDao;
    }

    public TaoJianZhiDao getTaoJianZhiDao() {
        return taoJianZhiDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
