/*
 * Holds the four strings the partner-binding page fills in: the inviter's name and photo address,
 * and the title with its note. No field has a default, so any left out of the data stays null.
 */
package com.norvozo.app.beans;

/**
 * What the partner-binding page shows: the inviter's name and photo, the title and its note.
 */
public class InviationBindBean {
    private String title;
    private String titleDesc;
    private String name;
    private String userPhoto;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
