/*
 * Builds one session over a database. It derives LocalCacheDao's config from the master's map,
 * attaches an entity cache chosen by the identity scope type, and registers the resulting DAO for
 * LocalCache. The DAO and its cache live as long as the session.
 */
package com.mivelor.lib.feedback.data;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.identityscope.IdentityScopeLong;
import org.greenrobot.greendao.identityscope.IdentityScopeObject;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig localCacheDaoConfig;

    private final LocalCacheDao localCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A new DaoConfig is built so that the identity scope set below belongs to this session's
        // config object, not to the map entry that other sessions also read.
        localCacheDaoConfig = new DaoConfig(daoConfigMap.get(LocalCacheDao.class));
        if (type == IdentityScopeType.None) {
            localCacheDaoConfig.setIdentityScope(null);
        } else {
            if (type != IdentityScopeType.Session) {
                // Only None and Session are handled; any other type is rejected before a DAO is
                // created.
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            // Numeric keys get the long-keyed identity scope
            if (localCacheDaoConfig.keyIsNumeric) {
                localCacheDaoConfig.setIdentityScope(new IdentityScopeLong<>());
            } else {
                localCacheDaoConfig.setIdentityScope(new IdentityScopeObject<>());
            }
        }

        localCacheDao = new LocalCacheDao(localCacheDaoConfig, this);

        // Registers the DAO under the entity class so that the session's generic entity operations
        // can find it.
        registerDao(LocalCache.class, localCacheDao);
    }
    
    /**
     * Clears only cached entities, not database rows. With IdentityScopeType.None there is nothing to
     * clear.
     */
    public void clear() {
        IdentityScope identityScope = localCacheDaoConfig.getIdentityScope();
        if (identityScope != null) {
            identityScope.clear();
        }
    }

    public LocalCacheDao getLocalCacheDao() {
        return localCacheDao;
    }

}
