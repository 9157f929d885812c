// Stand-in for the Tencent IM SDK v2 API (com.tencent.imsdk.v2), which no registry serves in the
// version the app calls. It keeps users, conversations, groups and messages of this process in
// memory and reports through the callbacks and listeners; there is no IM server behind it.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static Handler mainHandler;

    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final Map<String, V2TIMGroupInfo> groups = new HashMap<>();
    final Set<String> joinedGroups = new LinkedHashSet<>();
    final List<V2TIMGroupListener> groupListeners = new ArrayList<>();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    /** Runs a callback on the main thread, after the calling code has returned, as the SDK does. */
    static synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void done(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            });
        }
    }

    boolean isLoggedIn() {
        return loginStatus == V2TIM_STATUS_LOGINED;
    }

    /** The stored profile of a user, made on first use with only the user ID set. */
    V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo(userID);
            users.put(userID, info);
        }
        return info;
    }

    /**
     * Any non-empty userSig is accepted here, unlike the SDK, which has the IM server verify the
     * signature and fails the login when it does not check out.
     */
    public void loginUser(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            done(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        if (isLoggedIn() && !userID.equals(loginUser)) {
            getConversationManager().clear();
            joinedGroups.clear();
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        profile(userID);
        done(callback, 0, null);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        getConversationManager().clear();
        joinedGroups.clear();
        done(callback, 0, null);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String userID : userIDList) {
            if (!TextUtils.isEmpty(userID)) {
                result.add(profile(userID).copy());
            }
        }
        succeed(callback, result);
    }

    /** Sets the nickname, avatar and signature of the logged-in user where the given info has one. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!isLoggedIn()) {
            done(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo self = profile(loginUser);
        if (info.nickName != null) {
            self.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            self.faceUrl = info.faceUrl;
        }
        if (info.selfSignature != null) {
            self.selfSignature = info.selfSignature;
        }
        // Custom info in the given profile is not stored here, unlike the SDK, whose setSelfInfo
        // also saves the profile's custom fields.
        done(callback, 0, null);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!isLoggedIn()) {
            done(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMGroupInfo group = groups.get(groupID);
        if (group == null) {
            done(callback, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        if (group.groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
            done(callback, ERR_NOT_GROUP_MEMBER, "group forbids joining");
            return;
        }
        if (group.groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH) {
            // The application waits for an administrator, which no one here is.
            done(callback, 0, null);
            return;
        }
        joinedGroups.add(groupID);
        getConversationManager().conversation(V2TIMConversation.V2TIM_GROUP, groupID);
        done(callback, 0, null);
    }

    public V2TIMMessage sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMMessage.text(text);
        getMessageManager().sendMessage(message, userID, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, callback);
        return message;
    }

    public V2TIMMessage sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMMessage.custom(customData, null, null);
        getMessageManager().sendMessage(message, userID, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, callback);
        return message;
    }

    public V2TIMMessage sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMMessage.text(text);
        getMessageManager().sendMessage(message, null, groupID, priority, callback);
        return message;
    }

    public V2TIMMessage sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMMessage.custom(customData, null, null);
        getMessageManager().sendMessage(message, null, groupID, priority, callback);
        return message;
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }
}
