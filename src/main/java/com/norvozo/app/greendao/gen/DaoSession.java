/*
 * Gives one session access to the MemberFriend table, built from the config map that DaoMaster
 * passes in.
 */
package com.norvozo.app.greendao.gen;

import com.norvozo.app.beans.MemberFriend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session over the app's database: the DAO of each entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final MemberFriendDao memberFriendDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs) {
        super(db);
        // The config is cloned so that this session's identity scope is its own and not shared
        // with other sessions. A map without MemberFriendDao would throw here.
        DaoConfig config = configs.get(MemberFriendDao.class).clone();
        config.initIdentityScope(type);
        memberFriendDao = new MemberFriendDao(config, this);
        // Registering by entity class lets the base session's generic calls reach this DAO.
        registerDao(MemberFriend.class, memberFriendDao);
    }

    public MemberFriendDao getMemberFriendDao() {
        return memberFriendDao;
    }
}
