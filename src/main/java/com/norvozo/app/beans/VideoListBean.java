/*
 * Describes one video by name, address and length as strings. It is serializable so it can be
 * passed whole.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class VideoListBean implements Serializable {

    /**
     * 视频名字
     */
    private String videoname = "";
    /**
     * 视频地址
     */
    private String videoUrl = "";
    /**
     * 长度
     */
    private String longtime = "";

    public String getLongtime() {
        return longtime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoname() {
        return videoname;
    }

    public void setLongtime(String longtime) {
        this.longtime = longtime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }
}
