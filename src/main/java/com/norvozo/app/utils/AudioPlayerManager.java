/*
 * Keeps one MediaPlayer for the whole app, together with the page, url, kind and id it was started
 * for. play frees any earlier player, records those four values and prepares the new source
 * asynchronously. Playback starts in the prepared callback. pause, resume, stop and the player's
 * own callbacks report to every listener in the page-keyed map. The query methods compare against
 * the recorded values, and they hold only while a player exists.
 */
package com.norvozo.app.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one player of the sound attached to posts, articles and events. It knows what it plays
 * (a kind, "1" post, "2" skill, "3" article, "5" event, and an id) and tells each page that
 * listens, under the page's name, when it plays, pauses, stops, ends or fails.
 */
public final class AudioPlayerManager {

    public interface AudioPlayerListener {
        default void onPlay() { }
        default void onPause() { }
        default void onStop() { }
        default void onCompletion() { }
        default void onError() { }
    }

    public interface OnPlayListener extends AudioPlayerListener {
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    /**
     * Keyed by page name, so a second addListener for the same page replaces the first. The linked
     * map tells listeners in the order their pages were first added.
     */
    private final Map<String, AudioPlayerListener> listeners = new LinkedHashMap<>();
    private MediaPlayer player;
    private String url = "";
    private String type = "";
    private String id = "";
    private String owner = "";
    /**
     * Set only once preparation ends and cleared by release. This lets resume avoid calling start
     * on a player that is still preparing.
     */
    private boolean prepared;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    private interface Event {
        void tell(AudioPlayerListener l);
    }

    private void tell(Event e) {
        // Iterates over a copy, so a listener may add or remove pages from inside a callback
        // without breaking the loop.
        for (AudioPlayerListener l : listeners.values().toArray(new AudioPlayerListener[0])) {
            e.tell(l);
        }
    }

    /** Plays the url for the page {@code owner}, as the sound of (type, id); stops what played before. */
    public void play(String owner, String url, String type, String id) {
        // The earlier player is freed without an onStop. Listeners next hear onPlay or onError for
        // the new sound.
        release();
        this.owner = owner;
        this.url = url;
        this.type = type;
        this.id = id;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        // prepareAsync returns at once, so the sound starts and onPlay is told only here, after
        // preparation.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            tell(AudioPlayerListener::onPlay);
        });
        player.setOnCompletionListener(mp -> tell(AudioPlayerListener::onCompletion));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            tell(AudioPlayerListener::onError);
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            release();
            tell(AudioPlayerListener::onError);
        }
    }

    /** Goes on from where it paused. */
    public void resume() {
        // After a sound ends, prepared is still true and isPlaying is false, so resume plays it
        // again from the start.
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            tell(AudioPlayerListener::onPlay);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            tell(AudioPlayerListener::onPause);
        }
    }

    public void stop() {
        // onStop is told only when a player existed; calling stop with nothing loaded tells no
        // one.
        if (player != null) {
            release();
            tell(AudioPlayerListener::onStop);
        }
    }

    private void release() {
        if (player != null) {
            try {
                // stop is not allowed in every player state, for example after an error. The
                // exception is ignored so the player is still released.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
            // The url, type, id and owner fields are kept, so getPlayUrl still returns the last
            // url after stop.
            prepared = false;
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Whether the page named {@code owner} started what is playing now. */
    public boolean isPlayingFor(String owner) {
        // owner must not be null.
        return isPlaying() && owner.equals(this.owner);
    }

    public boolean isCurrent(String type, String id) {
        // Example: after play(page, url, "1", "42"), isCurrent("1", "42") is true until stop or an
        // error releases the player. A null id always gives false.
        return player != null && type.equals(this.type) && id != null && id.equals(this.id);
    }

    public boolean isCurrentAudio(String type, String id) {
        return isCurrent(type, id);
    }

    public String getPlayUrl() {
        return url;
    }

    public String getCurrentUrl() {
        return url;
    }

    /**
     * Position in milliseconds, or 0 when no player is loaded or its state does not allow the
     * query.
     */
    public long getCurrentPosition() {
        try {
            return player == null ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void addListener(String page, AudioPlayerListener listener) {
        listeners.put(page, listener);
    }

    public boolean hasListener(String page) {
        return listeners.containsKey(page);
    }

    public void removeListener(String page) {
        listeners.remove(page);
    }
}
