/*
 * greenDAO session over one database that owns the DAOs for SearchHistoryBean and UserDbBean. The
 * constructor clones each DAO config from the map DaoMaster supplies and gives each clone an
 * identity scope of the requested type. It then builds the DAOs and registers them by entity
 * class, so the session's generic operations can find them.
 */
package com.ixmerex.mbstore.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig userDbBeanDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final UserDbBeanDao userDbBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions. The map must hold
        // an entry for each DAO class, or this line throws NullPointerException.
        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        userDbBeanDaoConfig = daoConfigMap.get(UserDbBeanDao.class).clone();
        userDbBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        userDbBeanDao = new UserDbBeanDao(userDbBeanDaoConfig, this);

        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(UserDbBean.class, userDbBeanDao);
    }

    /**
     * Empties both identity caches so later loads read from the database again; stored rows are
     * untouched.
     */
    public void clear() {
        searchHistoryBeanDaoConfig.clearIdentityScope();
        userDbBeanDaoConfig.clearIdentityScope();
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public UserDbBeanDao getUserDbBeanDao() {
        return userDbBeanDao;
    }

}
