package com.mivelor.lib.feedback.data;

import database.Database;

import identityscope.IdentityScope;
import identityscope.IdentityScopeLong;
import identityscope.SessionType;

import daoconfig.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

import app.sync.MessengerClient;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig localCacheDaoConfig;

    private final LocalCacheDao localCacheDao;

    public DaoSession(Database db, SessionType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config for LocalCacheDao comes from the map built by DaoMaster, so that DAO must be
        // registered there.
        localCacheDaoConfig = new DaoConfig(daoConfigMap.get(LocalCacheDao.class));
        // None disables entity caching. Any type other than None or Session is rejected below.
        if (type == SessionType.None) {
            localCacheDaoConfig.identityScope = null;
        } else {
            if (type != SessionType.Session) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            // Numeric keys get the long-keyed identity scope
            if (localCacheDaoConfig.keyIsNumeric) {
                localCacheDaoConfig.identityScope = new IdentityScopeLong<>();
            } else {
                localCacheDaoConfig.identityScope = new MessengerClient();
            }
        }

        localCacheDao = new LocalCacheDao(localCacheDaoConfig, this);

        registerDao(LocalCache.class, localCacheDao);
    }
    
    /**
     * Clears only cached entities, not database rows. With SessionType.None there is nothing to
     * clear.
     */
    public void clear() {
        IdentityScope identityScope = localCacheDaoConfig.identityScope;
        if (identityScope != null) {
            identityScope.clear();
        }
    }

    public LocalCacheDao getLocalCacheDao() {
        return localCacheDao;
    }

}
