/*
 * Keeps a single greenDAO session on "friends.db" for the whole app, created on first use. Every
 * query filters on SelfId, so each signed-in member's friend rows stay separate within one table.
 * open only forces that first creation, so the database is ready before the first query.
 */
package com.norvozo.app.utils;

import android.content.Context;

import com.norvozo.app.beans.MemberFriend;
import com.norvozo.app.greendao.gen.DaoMaster;
import com.norvozo.app.greendao.gen.DaoSession;
import com.norvozo.app.greendao.gen.MemberFriendDao;

import java.util.List;

/**
 * The friends of each signed-in member, kept in the app's database.
 */
public final class FriendDbHelper {

    /**
     * Created once under the synchronized getInstance and shared from then on.
     */
    private static FriendDbHelper instance;
    private final DaoSession session;

    private FriendDbHelper(Context context) {
        // The application context keeps the long-lived helper from holding on to an activity.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), "friends.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Only the context from the first call is used; later contexts are ignored.
     */
    public static synchronized FriendDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FriendDbHelper(context);
        }
        return instance;
    }

    /** Opens the database when the app starts. */
    public static void open(Context context) {
        getInstance(context);
    }

    /** The friends of the member {@code selfId}. */
    public List<MemberFriend> getFriends(String selfId) {
        // Returns every row whose SelfId matches, or an empty list when none do.
        return session.getMemberFriendDao().queryBuilder()
                .where(MemberFriendDao.Properties.SelfId.eq(selfId)).list();
    }

    public List<MemberFriend> queryFriends(String selfId) {
        return getFriends(selfId);
    }

    public void deleteFriend(String selfId, String easemobId) {
        // Both conditions must match, and the rows are deleted directly in SQL without being
        // loaded first.
        session.getMemberFriendDao().queryBuilder()
                .where(MemberFriendDao.Properties.SelfId.eq(selfId), MemberFriendDao.Properties.EasemobId.eq(easemobId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
