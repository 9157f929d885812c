/*
 * Logs in through the IM SDK and keeps the app context and app id. On success, a second
 * asynchronous call reads the user's profile for the nickname before the caller's callback runs.
 * Whether or not that profile read works, the caller is told the login succeeded. The remaining
 * static fields hold server-sent chat settings for the whole process. Each setter stores its value
 * as given, and each getter returns it unchanged.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tool.common.entity.GreetingsData;

import java.util.Collections;
import java.util.List;

/**
 * Login to the IM SDK, and the chat settings that the server hands out with the signature
 * (phrases, greetings, roles, realtime call switches, system groups), kept for this process.
 */
public class TUILogin {

    /**
     * Which side the user is on; it is held in myUserType, which stays null until setMyUserType.
     */
    public enum UserType {
        PERSONAL, COMPANY
    }

    /** Greeting kinds; a greeting's greeting_type is the kind's name in lower case. */
    public enum GreetingsType {
        /**
         * Used by getGreetingsData to choose a greeting.
         */
        RESUME_SHARE, JOB_SHARE
    }

    /** A common phrase of the personal side. */
    public static class phrases {
        /**
         * Only content has a setter, so id and is_builtin keep the values the object was created
         * with.
         */
        private int id;
        private String content;
        private int is_builtin;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_builtin() {
            return is_builtin;
        }
    }

    /** A consulting reply phrase. */
    public static class zxpPhrases {
        /**
         * Unlike in phrases, the id here is a String.
         */
        private String id;
        private String content;
        private int is_builtin;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_builtin() {
            return is_builtin;
        }
    }

    /** An entry of the find-service list. */
    public static class findService {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** The chat warning the server sends with the signature; kept as it comes. */
    public static class WarnInfo {
    }

    /** The chat roles the server sends with the signature; kept as it comes. */
    public static class ChatRoleInfo {
    }

    /**
     * The application context from login; getAppContext falls back to ServiceInitializer while
     * this is null.
     */
    private static Context appContext;
    private static int sdkAppId;
    /**
     * Changed only when the profile read succeeds, and set to null if that read returns an empty
     * list.
     */
    private static String nickName;

    /**
     * These settings start as null or false, and no method here clears them.
     */
    private static boolean createGroup;
    private static List<String> commonPhrases;
    private static List<String> commonZxpPhrases;
    private static List<GreetingsData> greetings;
    private static List<phrases> phraseList;
    private static List<zxpPhrases> zxpPhraseList;
    private static List<findService> findServiceList;
    private static WarnInfo warnInfo;
    private static ChatRoleInfo chatRole;
    private static boolean zxpHelperChatRole;
    private static boolean gpHelperChatRole;
    private static boolean cRealtimeAudio;
    private static boolean cRealtimeVideo;
    private static boolean groupRealtimeAudio;
    private static boolean groupRealtimeVideo;
    private static String gpUserId;
    private static UserType myUserType;
    private static List<String> imSystemGroup;
    /**
     * Defaults to 1 until setForwardMultipleNum is called.
     */
    private static int forwardMultipleNum = 1;

    /**
     * Logs in to the IM SDK; on success the user's nickname is read from the IM profile before
     * the callback runs.
     */
    public static void login(Context context, int appId, String userId, String userSig, TUICallback callback) {
        // The application context is stored rather than the caller's context, so a static field
        // does not keep an activity alive.
        appContext = context.getApplicationContext();
        sdkAppId = appId;
        // The SDK reports the outcome later through the callbacks below; login itself returns at
        // once.
        V2TIMManager.getInstance().loginUser(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId),
                        new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                            @Override
                            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                                // The first profile, the one for userId, gives the nickname.
                                nickName = infos.isEmpty() ? null : infos.get(0).getNickName();
                                TUICallback.onSuccess(callback);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // A failed profile read is still reported as a successful login,
                                // and nickName keeps its earlier value.
                                TUICallback.onSuccess(callback);
                            }
                        });
            }

            @Override
            public void onError(int code, String desc) {
                // The SDK's error code and description are passed on unchanged.
                TUICallback.onError(callback, code, desc);
            }
        });
    }

    public static Context getAppContext() {
        return appContext != null ? appContext : ServiceInitializer.getAppContext();
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    /**
     * Asks the SDK each time instead of storing the user id.
     */
    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static String getUserId() {
        return getLoginUser();
    }

    public static String getNickName() {
        return nickName;
    }

    public static boolean isUserLogined() {
        // Both the logging-in and the logged-out states give false.
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public static boolean getCreateGroup() {
        return createGroup;
    }

    public static void setCreateGroup(boolean value) {
        createGroup = value;
    }

    public static List<String> getCommonPhrases() {
        return commonPhrases;
    }

    /**
     * The list is stored by reference, so the caller's later changes to it show through
     * getCommonPhrases.
     */
    public static void setCommonPhrases(List<String> value) {
        commonPhrases = value;
    }

    public static void setCommonZxpPhrases(List<String> value) {
        commonZxpPhrases = value;
    }

    public static List<GreetingsData> getGreetings() {
        return greetings;
    }

    public static void setGreetings(List<GreetingsData> value) {
        greetings = value;
    }

    /** The greeting of the given kind, or null when the server sent none. */
    public static GreetingsData getGreetingsData(GreetingsType type) {
        // A null list, meaning no greetings have been set, gives null.
        if (greetings != null) {
            for (GreetingsData data : greetings) {
                // The comparison ignores case, so "job_share" matches JOB_SHARE; null entries and
                // null types are skipped, and the first match wins.
                if (data != null && type.name().equalsIgnoreCase(data.getGreeting_type())) {
                    return data;
                }
            }
        }
        return null;
    }

    public static List<phrases> getPhrases() {
        return phraseList;
    }

    public static void setPhrases(List<phrases> value) {
        phraseList = value;
    }

    public static List<zxpPhrases> getZxpPhrases() {
        return zxpPhraseList;
    }

    public static void setZxpPhrases(List<zxpPhrases> value) {
        zxpPhraseList = value;
    }

    public static void setFindServiceList(List<findService> value) {
        findServiceList = value;
    }

    public static void setWarnInfo(WarnInfo value) {
        warnInfo = value;
    }

    public static void setChatRole(ChatRoleInfo value) {
        chatRole = value;
    }

    public static void setZxpHelperChatRole(boolean value) {
        zxpHelperChatRole = value;
    }

    public static void setGpHelperChatRole(boolean value) {
        gpHelperChatRole = value;
    }

    public static void setCRealtimeAudio(boolean value) {
        cRealtimeAudio = value;
    }

    public static void setCRealtimeVideo(boolean value) {
        cRealtimeVideo = value;
    }

    public static void setGroupRealtimeAudio(boolean value) {
        groupRealtimeAudio = value;
    }

    public static void setGroupRealtimeVideo(boolean value) {
        groupRealtimeVideo = value;
    }

    public static void setGpUserId(String value) {
        gpUserId = value;
    }

    public static UserType getMyUserType() {
        return myUserType;
    }

    public static void setMyUserType(UserType value) {
        myUserType = value;
    }

    public static List<String> getImSystemGroup() {
        return imSystemGroup;
    }

    public static void setImSystemGroup(List<String> value) {
        imSystemGroup = value;
    }

    public static int getForwardMultipleNum() {
        return forwardMultipleNum;
    }

    /**
     * There is no range check, so zero or a negative value is stored as given.
     */
    public static void setForwardMultipleNum(int value) {
        forwardMultipleNum = value;
    }
}
