/*
 * Holds the details of one red packet: the sender's id, name and photo, totals and remaining
 * amounts, status and type, the current user's own amount, a note, and the list of RedUserBean
 * recipients. It implements Serializable, so Java serialization writes every field, including the
 * recipient list. That requires the list object and each RedUserBean in it to be serializable too.
 * Amounts and counts are all kept as strings and are not parsed or checked here.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：红包详情
 */

public class RedPacketDetailBean implements Serializable {
    private String IsSkillAuth;
    private String FromUserId;
    private String FromUser;
    private String FromUserPhoto;
    private String TotalNum;
    private String TotalPrice;
    /**
     * Overplus and Overnum sit beside TotalPrice and TotalNum as separate strings; nothing here
     * keeps them consistent with the totals or with the RedUser list.
     */
    private String Overplus;
    private String Overnum;
    private String TakeStatus;
    private String RedType;
    private String OwnMoney;
    /**
     * Starts as an empty string rather than null, so getNote returns non-null until setNote is
     * given null.
     */
    private String Note = "";
    /**
     * Starts as an empty ArrayList, so getRedUser can be iterated on a fresh bean; setRedUser
     * replaces the reference, and a null passed there makes later iteration throw.
     */
    private List<RedUserBean> RedUser = new ArrayList<>();
    private String coinType;
    private String memberAuth;

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public String getIsSkillAuth() {
        return IsSkillAuth;
    }

    public void setIsSkillAuth(String isSkillAuth) {
        IsSkillAuth = isSkillAuth;
    }

    public String getFromUserId() {
        return FromUserId;
    }

    public void setFromUserId(String fromUserId) {
        FromUserId = fromUserId;
    }

    public String getFromUser() {
        return FromUser;
    }

    public void setFromUser(String fromUser) {
        FromUser = fromUser;
    }

    public String getFromUserPhoto() {
        return FromUserPhoto;
    }

    public void setFromUserPhoto(String fromUserPhoto) {
        FromUserPhoto = fromUserPhoto;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getOverplus() {
        return Overplus;
    }

    public void setOverplus(String overplus) {
        Overplus = overplus;
    }

    public String getOvernum() {
        return Overnum;
    }

    public void setOvernum(String overnum) {
        Overnum = overnum;
    }

    public String getTakeStatus() {
        return TakeStatus;
    }

    public void setTakeStatus(String takeStatus) {
        TakeStatus = takeStatus;
    }

    public String getRedType() {
        return RedType;
    }

    public void setRedType(String redType) {
        RedType = redType;
    }

    public String getOwnMoney() {
        return OwnMoney;
    }

    public void setOwnMoney(String ownMoney) {
        OwnMoney = ownMoney;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public List<RedUserBean> getRedUser() {
        return RedUser;
    }

    public void setRedUser(List<RedUserBean> redUser) {
        RedUser = redUser;
    }

    /**
     * RedUser is appended through List.toString, which calls RedUserBean.toString on each element;
     * IsSkillAuth, Note, coinType and memberAuth are left out of the text.
     */
    @Override
    public String toString() {
        return "RedPacketDetailBean{" +
                "FromUserId='" + FromUserId + '\'' +
                ", FromUser='" + FromUser + '\'' +
                ", FromUserPhoto='" + FromUserPhoto + '\'' +
                ", TotalNum='" + TotalNum + '\'' +
                ", TotalPrice='" + TotalPrice + '\'' +
                ", Overplus='" + Overplus + '\'' +
                ", Overnum='" + Overnum + '\'' +
                ", TakeStatus='" + TakeStatus + '\'' +
                ", RedType='" + RedType + '\'' +
                ", OwnMoney='" + OwnMoney + '\'' +
                ", RedUser=" + RedUser +
                '}';
    }
}
