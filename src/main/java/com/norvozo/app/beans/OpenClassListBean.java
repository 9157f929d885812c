/*
 * Plain holder for one open-class list item: the presenter's photo, job and nickname, and the
 * video's price, title and album video id. It has no logic of its own. Every string stays null
 * until its setter runs.
 */
package com.norvozo.app.beans;

public class OpenClassListBean {

    private String photo;
    private String job;
    private String nickname;
    /**
     * The price is kept as text, with no number parsing or format check in this class.
     */
    private String videoPrice;
    private String videoTitle;
    private String albumVideoId;
    /**
     * A primitive boolean, so it reads false until setSkiller(true) is called; the getter uses the
     * is-prefix that bean tools expect for booleans.
     */
    private boolean skiller;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getAlbumVideoId() {
        return albumVideoId;
    }

    public void setAlbumVideoId(String albumVideoId) {
        this.albumVideoId = albumVideoId;
    }

    public boolean isSkiller() {
        return skiller;
    }

    public void setSkiller(boolean skiller) {
        this.skiller = skiller;
    }
}
