/*
 * Groups a title, a subtitle and a time string in public fields filled by its only constructor.
 */
package com.norvozo.app.beans;

public class DataHolder {

    public String titleStr;

    public String subTitleStr;

    public String tvTime;


    public DataHolder(String titleStr, String subTitleStr,String tvTime) {
        this.titleStr = titleStr;
        this.subTitleStr = subTitleStr;
        this.tvTime = tvTime;
    }
}
