/*
 * Holds a fixed image URL, a reassignable share title and empty text.
 */
package com.norvozo.app.share;

public class ShareUtil {
    public static final String SHAREURL="https://files.example/xiaozhushou.png";
   public static String TITLE="职达：找放心的工作，找放心的人，就上职达！";
   public static final String TEXT="";
}
