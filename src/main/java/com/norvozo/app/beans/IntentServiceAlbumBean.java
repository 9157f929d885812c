/*
 * Serializable holder for the values of one album request: album, member and user ids, a bucket
 * name, a video screenshot string, an identity string, picked image items and a list of selected
 * paths. Every getter and setter passes its value through unchanged, with no validation.
 */
package com.norvozo.app.beans;

import com.norvozo.app.multiphoto.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes the imageItems list's elements too, so ImageItem must be serializable
 * whenever that list is non-null.
 */
public class IntentServiceAlbumBean implements Serializable {
    private String AlbumId;
    private String Bucketname;
    private List<ImageItem> imageItems;
    private String MemberId;
    private String UserId;
    private String VideoScreenshot;
    private String identity;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }



    /**
     * Starts as an empty list, so getSelectPath returns a usable list until setSelectPath replaces
     * it. The setter stores the caller's list itself, so later changes the caller makes show up
     * here, and passing null stores null.
     */
    List<String> selectPath=new ArrayList<>();

    public String getAlbumId() {
        return AlbumId;
    }

    public String getBucketname() {
        return Bucketname;
    }

    public List<ImageItem> getImageItems() {
        return imageItems;
    }

    public String getMemberId() {
        return MemberId;
    }

    public List<String> getSelectPath() {
        return selectPath;
    }

    public String getUserId() {
        return UserId;
    }

    public String getVideoScreenshot() {
        return VideoScreenshot;
    }

    public void setAlbumId(String albumId) {
        AlbumId = albumId;
    }

    public void setBucketname(String bucketname) {
        Bucketname = bucketname;
    }

    public void setImageItems(List<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setSelectPath(List<String> selectPath) {
        this.selectPath = selectPath;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setVideoScreenshot(String videoScreenshot) {
        VideoScreenshot = videoScreenshot;
    }
}
