/*
 * Holds string codes "1" to "10", "13" and "14" for the actions their comments name, such as
 * posting, signing in, sharing, commenting and liking, plus an int SHOWTIME of 2000.
 */
package com.norvozo.app.share;

public class JifenUtil {
    public static final int SHOWTIME = 2000;
    //发布一条动态
    public static final String PUBLICDYNAMIC="1";
    //首次签到
    public static final String FIRSTSIGN="2";
    //分享
    public static final String SHARE="3";
    //发布技能
    public static final String PUBLICSKILL="4";
    //发布需求
    public static final String PUBLICDEMAND="5";
    //完成交易
    public static final String COMPLETETRANSACTION="6";
    //评论
    public static final String COMMENTDYNAMIC="7";
    //点赞
    public static final String LIKE="8";
    //技能评
    public static final String SKILLSASSESSMENT="9";
    //连续签到
    public static final String INSIGN="10";
    //新人注册
    public static final String NewRegister = "14";
    //发红包
    public static final String REDPACKAGE = "13";
}
