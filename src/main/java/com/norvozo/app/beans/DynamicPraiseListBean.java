/*
 * Describes one member who praised a post: member id, nickname, photo and two auth flags, all
 * Strings. PraiseArray holds a list of this same type, so one bean can carry a whole list of such
 * members, with each element describing one member.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;
import java.util.List;

public class DynamicPraiseListBean {
    //点赞
    public  String IsSkiiAuth;

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String MemberId;
    private String Nickname;

    public List<DynamicPraiseListBean> getPraiseArray() {
        return PraiseArray;
    }

    public void setPraiseArray(List<DynamicPraiseListBean> praiseArray) {
        PraiseArray = praiseArray;
    }

    public String Photo;

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }
    private String memberAuth;

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    /**
     * Starts as an empty ArrayList, so getPraiseArray returns a non-null list unless
     * setPraiseArray was given null. The setter stores the caller's list reference itself, not a
     * copy.
     */
    public List<DynamicPraiseListBean> PraiseArray = new ArrayList<>();
}
