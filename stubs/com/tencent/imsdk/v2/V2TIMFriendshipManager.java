// Stand-in for the Tencent IM SDK v2 API (com.tencent.imsdk.v2), which no registry serves in the
// version the app calls. It keeps users, conversations, groups and messages of this process in
// memory and reports through the callbacks and listeners; there is no IM server behind it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    private final List<V2TIMFriendApplication> applications = new ArrayList<>();
    private final List<V2TIMFriendInfo> blackList = new ArrayList<>();
    private final List<V2TIMFriendshipListener> listeners = new ArrayList<>();

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The friend applications that reached this user; with no server, none arrive. */
    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.succeed(callback, new V2TIMFriendApplicationResult(new ArrayList<>(applications), applications.size()));
    }

    /** The users this user blocked. */
    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.succeed(callback, new ArrayList<>(blackList));
    }
}
