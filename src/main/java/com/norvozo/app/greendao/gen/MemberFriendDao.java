/*
 * Maps MemberFriend objects to rows of the SQLite table MEMBER_FRIEND and back, through greenDAO's
 * AbstractDao. The static createTable and dropTable methods manage the schema, and the column
 * order they set must match the Properties ordinals. It must also match the parameter indexes in
 * both bindValues overloads and the cursor offsets in the readEntity methods. On insert,
 * AbstractDao binds the entity's fields to a statement, and updateKeyAfterInsert then writes the
 * new row id back into the entity. On queries, readEntity and readKey turn cursor rows into
 * entities and keys.
 */
package com.norvozo.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvozo.app.beans.MemberFriend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEMBER_FRIEND".
*/
public class MemberFriendDao extends AbstractDao<MemberFriend, Long> {

    public static final String TABLENAME = "MEMBER_FRIEND";

    /**
     * Properties of entity MemberFriend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal equals the column's position in createTable, its cursor offset in
         * readEntity and its bind index minus one. Id is the primary key and is stored in "_id";
         * the other fields are nullable TEXT columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SelfId = new Property(1, String.class, "selfId", false, "SELF_ID");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property ShareNickName = new Property(4, String.class, "shareNickName", false, "SHARE_NICK_NAME");
        public final static Property Photo = new Property(5, String.class, "photo", false, "PHOTO");
        public final static Property IsSkillAuth = new Property(6, String.class, "isSkillAuth", false, "IS_SKILL_AUTH");
        public final static Property Job = new Property(7, String.class, "job", false, "JOB");
        public final static Property MemberId = new Property(8, String.class, "memberId", false, "MEMBER_ID");
        public final static Property SortLetters = new Property(9, String.class, "sortLetters", false, "SORT_LETTERS");
        public final static Property Realname = new Property(10, String.class, "realname", false, "REALNAME");
        public final static Property RemarkName = new Property(11, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property EasemobId = new Property(12, String.class, "easemobId", false, "EASEMOB_ID");
        public final static Property IsCallFriend = new Property(13, String.class, "isCallFriend", false, "IS_CALL_FRIEND");
        public final static Property BangId = new Property(14, String.class, "bangId", false, "BANG_ID");
        public final static Property MemberAuth = new Property(15, String.class, "memberAuth", false, "MEMBER_AUTH");
    }


    public MemberFriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table and
        // index does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Leaving "_id" unbound on insert lets AUTOINCREMENT assign it. The unique index on
        // MEMBER_ID makes a plain insert fail when another row already has the same memberId. Rows
        // with a NULL memberId may still repeat, because SQLite treats NULLs as distinct in a
        // unique index.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_FRIEND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SELF_ID\" TEXT," + // 1: selfId
                "\"PHONE\" TEXT," + // 2: phone
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"SHARE_NICK_NAME\" TEXT," + // 4: shareNickName
                "\"PHOTO\" TEXT," + // 5: photo
                "\"IS_SKILL_AUTH\" TEXT," + // 6: isSkillAuth
                "\"JOB\" TEXT," + // 7: job
                "\"MEMBER_ID\" TEXT," + // 8: memberId
                "\"SORT_LETTERS\" TEXT," + // 9: sortLetters
                "\"REALNAME\" TEXT," + // 10: realname
                "\"REMARK_NAME\" TEXT," + // 11: remarkName
                "\"EASEMOB_ID\" TEXT," + // 12: easemobId
                "\"IS_CALL_FRIEND\" TEXT," + // 13: isCallFriend
                "\"BANG_ID\" TEXT," + // 14: bangId
                "\"MEMBER_AUTH\" TEXT);"); // 15: memberAuth
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MEMBER_FRIEND_MEMBER_ID ON \"MEMBER_FRIEND\"" +
                " (\"MEMBER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table together with every stored row and its index; ifExists avoids an error
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberFriend entity) {
        // Null fields are skipped rather than bound, so clearing first is required. Without it, a
        // value left on the reused statement from the previous entity would be written into this
        // row; after clearing, every skipped parameter is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so each field binds at its property ordinal plus one; for
            // example, memberId has ordinal 8 and binds at index 9.
            stmt.bindLong(1, id);
        }
 
        String selfId = entity.getSelfId();
        if (selfId != null) {
            stmt.bindString(2, selfId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String shareNickName = entity.getShareNickName();
        if (shareNickName != null) {
            stmt.bindString(5, shareNickName);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(6, photo);
        }
 
        String isSkillAuth = entity.getIsSkillAuth();
        if (isSkillAuth != null) {
            stmt.bindString(7, isSkillAuth);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(8, job);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(9, memberId);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(10, sortLetters);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(11, realname);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(12, remarkName);
        }
 
        String easemobId = entity.getEasemobId();
        if (easemobId != null) {
            stmt.bindString(13, easemobId);
        }
 
        String isCallFriend = entity.getIsCallFriend();
        if (isCallFriend != null) {
            stmt.bindString(14, isCallFriend);
        }
 
        String bangId = entity.getBangId();
        if (bangId != null) {
            stmt.bindString(15, bangId);
        }
 
        String memberAuth = entity.getMemberAuth();
        if (memberAuth != null) {
            stmt.bindString(16, memberAuth);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberFriend entity) {
        // Same binding as the DatabaseStatement overload, used when the raw Android
        // SQLiteStatement is passed. Both overloads must keep identical indexes whenever a column
        // is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String selfId = entity.getSelfId();
        if (selfId != null) {
            stmt.bindString(2, selfId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String shareNickName = entity.getShareNickName();
        if (shareNickName != null) {
            stmt.bindString(5, shareNickName);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(6, photo);
        }
 
        String isSkillAuth = entity.getIsSkillAuth();
        if (isSkillAuth != null) {
            stmt.bindString(7, isSkillAuth);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(8, job);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(9, memberId);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(10, sortLetters);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(11, realname);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(12, remarkName);
        }
 
        String easemobId = entity.getEasemobId();
        if (easemobId != null) {
            stmt.bindString(13, easemobId);
        }
 
        String isCallFriend = entity.getIsCallFriend();
        if (isCallFriend != null) {
            stmt.bindString(14, isCallFriend);
        }
 
        String bangId = entity.getBangId();
        if (bangId != null) {
            stmt.bindString(15, bangId);
        }
 
        String memberAuth = entity.getMemberAuth();
        if (memberAuth != null) {
            stmt.bindString(16, memberAuth);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so it is nonzero
        // when these columns follow others in a joined query. A NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemberFriend readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in Properties ordinal order. isNull is checked first
        // because getLong and getString would turn SQL NULL into 0 or null inconsistently, and
        // here every NULL becomes Java null.
        MemberFriend entity = new MemberFriend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // selfId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shareNickName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // photo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isSkillAuth
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // job
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // memberId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sortLetters
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // realname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remarkName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // easemobId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // isCallFriend
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bangId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // memberAuth
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemberFriend entity, int offset) {
        // Overwrites every field of an existing entity in place, setting absent columns to null,
        // so no value from the entity's earlier state survives a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSelfId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShareNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhoto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSkillAuth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJob(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMemberId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSortLetters(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRealname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemarkName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEasemobId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsCallFriend(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBangId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMemberAuth(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MemberFriend entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete by key
        // targets the row just inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MemberFriend entity) {
        // getKey tolerates a null entity, but hasKey below dereferences it and so needs a non-null
        // entity; hasKey is false for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemberFriend entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity may be changed in place
        // through update calls.
        return true;
    }
    
}
