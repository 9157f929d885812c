package com.tencent.qcloud.tuikit.tuigroup.bean;

import java.io.Serializable;

/**
 * A member of a group: account (IM user ID), names, avatar, role (memberType, 300 admin, 400
 * owner) and the index letter the member list sorts by.
 */
public class GroupMemberInfo implements Serializable {
    private String account;
    private String nickName;
    private String nameCard;
    private String iconUrl;
    private int memberType;
    private String index;

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
