/*
 * Holds seven String values (Title, Money, SkillId, NickName, TradeNo, OrderType and Creattime),
 * each with a getter and setter that only read or assign, with no checks.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class Partner implements Serializable{
    private String Title;
    /**
     * Money is held as text, so any sum or comparison needs the caller to parse it first; a null
     * value makes Double.parseDouble or new BigDecimal throw a NullPointerException.
     */
    private String Money;
    private String SkillId;
    private String NickName;
    private String TradeNo;
    private String OrderType;
    private String Creattime;

    public String getCreattime() {
        return Creattime;
    }

    public String getMoney() {
        return Money;
    }

    public String getNickName() {
        return NickName;
    }

    public String getOrderType() {
        return OrderType;
    }

    public String getSkillId() {
        return SkillId;
    }

    public String getTitle() {
        return Title;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public void setCreattime(String creattime) {
        Creattime = creattime;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public void setSkillId(String skillId) {
        SkillId = skillId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }
}
