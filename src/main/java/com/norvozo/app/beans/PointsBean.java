/*
 * Holds four public String values (Describle, ChangeType, Score and CreatTime) with getters and
 * setters that only assign; like PointExhangeBean, it does not implement Serializable.
 */
package com.norvozo.app.beans;

public class PointsBean
{
    public String Describle;
    public String ChangeType;
    /**
     * Stored as text, so any sign or sum depends on how callers parse it.
     */
    public String Score;
    public String CreatTime;

    public String getDescrible()
    {
        return Describle;
    }

    public void setDescrible(String describle)
    {
        Describle = describle;
    }
    public String getChangeType() {
        return ChangeType;
    }

    public void setChangeType(String changeType)
    {
        ChangeType = changeType;
    }
    public String getScore()
    {
        return Score;
    }

    public void setScore(String score)
    {
        Score = score;
    }

    public String getCreatTime() {
        return CreatTime;
    }
    public void setCreatTime(String creatTime)
    {
        CreatTime = creatTime;
    }





}
