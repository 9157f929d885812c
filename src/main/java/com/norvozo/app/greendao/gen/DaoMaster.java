/*
 * Ties the greenDAO schema to a database. The constructors register MemberFriendDao, whose config
 * then goes into each new DaoSession, and OpenHelper creates the table when a database file is
 * first made. SCHEMA_VERSION is passed both to the base master and to the helper.
 */
package com.norvozo.app.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the app's database and makes its tables (schema version 1).
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        this(new org.greenrobot.greendao.database.StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the DAO's config into daoConfigMap, which newSession hands to every
        // session.
        registerDaoClass(MemberFriendDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        MemberFriendDao.createTable(db, ifNotExists);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: within one session, loading the same row twice gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Makes the tables when the database is new. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a new database, so the table cannot exist yet and no IF NOT
            // EXISTS guard is used.
            createAllTables(db, false);
        }
    }
}
