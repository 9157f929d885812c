/*
 * Keeps per-group icon signature strings in a preferences file named after the SDK app id plus
 * "_group", under "group_signature_" followed by the group id.
 */
package com.tencent.qcloud.tuicore.util;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIGroupUtil {

    public static void deleteGroupIconSignature(String groupId){
        SPUtils.getInstance(TUILogin.getSdkAppId() + "_group").remove("group_signature_" + groupId);
    }

    public static String getGroupIconSignature(String groupId){
        // With nothing stored, the fallback is the current time divided by 5000 ms, so it changes
        // every five seconds; for example, 1000012345 ms gives "200002".
        return SPUtils.getInstance(TUILogin.getSdkAppId() + "_group").getString("group_signature_" + groupId, String.valueOf(System.currentTimeMillis()/5000));
    }

    public static void setGroupIconSignature(String groupId,String signature){
        SPUtils.getInstance(TUILogin.getSdkAppId() + "_group").put( "group_signature_" + groupId,signature);
    }


}
