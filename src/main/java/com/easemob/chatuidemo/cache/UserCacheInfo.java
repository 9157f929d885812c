package com.easemob.chatuidemo.cache;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "UserCacheInfo")
public class UserCacheInfo {

    /**
     * Gson matches JSON keys to the field names. Keys that are absent leave strings null and the
     * numbers 0.
     */
    public static UserCacheInfo parse(String jsonStr){
        Gson g = new Gson();
        return g.fromJson(jsonStr, UserCacheInfo.class);
    }

    /**
     * Indexed because cached entries are looked up by user id rather than by the generated id.
     */
    @DatabaseField(index = true)
    private String userId;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String avatarUrl;
    /**
     * A primitive long is never null. A value missing from the JSON is stored as 0.
     */
    @DatabaseField(canBeNull = false)
    private long expiredDate;

    /**
     * The database assigns this on insert, so a new object has 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * ORMLite needs a no-argument constructor to create objects when reading rows.
     */
    UserCacheInfo() {

    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setExpiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
