// Stand-in for EaseUI's user (com.easemob.easeui.domain.EaseUser), which no registry serves: a chat
// user with the nickname and avatar to show.
package com.easemob.easeui.domain;

public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
