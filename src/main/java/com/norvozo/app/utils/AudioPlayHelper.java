package com.norvozo.app.utils;

import android.content.Context;

/**
 * Starts and stops the sound of a post, article or event from its page, and keeps what the
 * player shows of it: its text, title, cover picture and the page's ids.
 */
public final class AudioPlayHelper {

    private static final AudioPlayHelper INSTANCE = new AudioPlayHelper();

    private String cover = "";
    private String title = "";
    private String content = "";
    private String playingId = "";
    private String mp3Id = "";

    public static AudioPlayHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Stops the sound when it is this one and playing ({@code playing}); else plays it, as the
     * sound of (type, id), for the page of the context's class.
     */
    public void play(Context context, String url, boolean playing, String content, String type, String id,
                     String title, String cover) {
        AudioPlayerManager player = AudioPlayerManager.getInstance();
        if (player.isCurrent(type, id) && url != null && url.equals(player.getPlayUrl())) {
            if (player.isPlaying()) {
                if (playing) {
                    player.pause();
                }
            } else {
                player.resume();
            }
            return;
        }
        this.content = content;
        this.title = title;
        this.cover = cover;
        player.play(context.getClass().getSimpleName(), url, type, id);
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPlayingId() {
        return playingId;
    }

    public void setPlayingId(String playingId) {
        this.playingId = playingId;
    }

    public String getMp3Id() {
        return mp3Id;
    }

    public void setMp3Id(String mp3Id) {
        this.mp3Id = mp3Id;
    }
}
