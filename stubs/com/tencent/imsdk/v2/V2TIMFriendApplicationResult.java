// Stand-in for the Tencent IM SDK v2 API (com.tencent.imsdk.v2), which no registry serves in the
// version the app calls. It keeps users, conversations, groups and messages of this process in
// memory and reports through the callbacks and listeners; there is no IM server behind it.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendApplicationResult {
    private final List<V2TIMFriendApplication> friendApplicationList;
    private final int unreadCount;

    V2TIMFriendApplicationResult(List<V2TIMFriendApplication> friendApplicationList, int unreadCount) {
        this.friendApplicationList = friendApplicationList;
        this.unreadCount = unreadCount;
    }

    public List<V2TIMFriendApplication> getFriendApplicationList() {
        return friendApplicationList;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
