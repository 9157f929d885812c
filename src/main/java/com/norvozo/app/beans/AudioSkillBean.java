/*
 * Pairs an audio clip's title with its URL, both plain strings that stay null until their setters
 * are called.
 */
package com.norvozo.app.beans;

public class AudioSkillBean {

    String audioTitle;
    String audioUrl;

    public String getAudioTitle() {
        return audioTitle;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
