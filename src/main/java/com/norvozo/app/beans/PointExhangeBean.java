/*
 * Holds eight public String values (CoupName, Limitpay, CreatTime, Describle, Score, CouponsType,
 * Price and Cid), each with a getter and setter that only read or assign. Unlike most beans here,
 * it does not implement Serializable, so it cannot go where a Serializable is required.
 */
package com.norvozo.app.beans;

public class PointExhangeBean {
    public String CoupName;
    public String Limitpay;
    public String CreatTime;
    public String Describle;
    /**
     * Score and Price are text; parsing them for arithmetic must handle null and non-numeric
     * values, which make Integer.parseInt throw NumberFormatException.
     */
    public String Score;
    public String CouponsType;
    public String Price;
    public String Cid;
    public String getCoupName()
    {
        return CoupName;
    }

    public void setCoupName(String coupName)
    {
        CoupName = coupName;
    }
    public String getLimitpay()
    {
        return Limitpay;
    }

    public void setLimitpay(String limitpay)
    {
        Limitpay = limitpay;
    }
    public String getCreatTime()
    {
        return CreatTime;
    }

    public void setCreatTime(String creatTime)
    {
        CreatTime = creatTime;
    }
    public String getDescrible()
    {
        return Describle;
    }

    public void setDescrible(String describle)
    {
        Describle = describle;
    }
    public String getScore() {
        return Score;
    }

    public void setScore(String score)
    {
        Score = score;
    }
    public String getCouponsType() {
        return CouponsType;
    }

    public void setCouponsType(String couponsType)
    {
        CouponsType = couponsType;
    }
    public String getPrice()
    {
        return Price;
    }

    public void setPrice(String price)
    {
        Price = price;
    }
    public String getCid()
    {
        return Cid;
    }

    public void setCid(String cid)
    {
        Cid = cid;
    }
}
