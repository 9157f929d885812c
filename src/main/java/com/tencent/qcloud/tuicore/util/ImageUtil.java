package com.tencent.qcloud.tuicore.util;

import com.tencent.qcloud.tuicore.TUILogin;

/**
 * The stored avatar of a group conversation, by group ID: the path of the picture made for it,
 * or "" when there is none.
 */
public class ImageUtil {
    private static final String SP_NAME = "_conversation_group_face";

    private static SPUtils store() {
        return SPUtils.getInstance(TUILogin.getSdkAppId() + SP_NAME);
    }

    public static String getLocalGroupAvatar(String groupId) {
        return store().getString(groupId, "");
    }

    public static void delGroupConversationAvatar(String groupId) {
        store().remove(groupId);
    }
}
