/*
 * Holds shared string constants for conversation grouping: three key prefixes, the group-name
 * labels and one intent extra key, all public static final and needing no instance.
 */
package com.tencent.qcloud.tuikit.tuiconversation.constant;

public class ConversationConstant {
    public static final String GP_INFORM_KEY="server_";
    public static final String ZXP_GPGF_KEY="zxp_gpgf_";
    public static final String ZXP_HELPER_KEY="zxp_helper_";
    public static class GroupName {
        public static final String ALL = "全部";
        public static final String NO_READ = "未读";
        public static final String FOR_ME = "@我";
        public static final String GP_INFORM = "快信";
        public static final String ZXP_HELPER = "咨询老师";
        public static final String ZXP_GPGF = "星途官方";
    }

    public static class IntentKey {
        /**
         * The value repeats the constant's own name, so any sender and receiver that both use this
         * constant agree on the key.
         */
        public static final String INTENT_KEY_CONVERSATION_GROUP_NAME = "INTENT_KEY_CONVERSATION_GROUP_NAME";
    }
}
