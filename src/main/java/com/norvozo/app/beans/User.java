package com.norvozo.app.beans;

/**
 * One row of the indexed city list: the city name (username) and the letter it is filed under;
 * showHeader marks the first row of each letter.
 */
public class User {
    public String username;
    private String header;
    private boolean showHeader;

    public User() {
    }

    public User(String username, String header) {
        this.username = username;
        this.header = header;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
