// Stand-in for ijkplayer's media player (tv.danmaku.ijk.media.player), which no registry serves.
// Android's MediaPlayer plays in its place. Its ffmpeg options (setOption) have no counterpart
// there and are not applied. Like ijkplayer, it answers 0 for the position and duration until the
// media is prepared, and ignores pause and seek before that.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

import java.io.IOException;

public class IjkMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(this);
            }
        });
        player.setOnErrorListener((mp, what, extra) ->
                onErrorListener != null && onErrorListener.onError(this, what, extra));
    }

    public void setOption(int category, String name, long value) {
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public boolean isLooping() {
        return player.isLooping();
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void seekTo(long msec) {
        if (prepared) {
            player.seekTo((int) msec);
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** The playback speed: normal speed once prepared, else the given default. */
    public float getSpeed(float defaultSpeed) {
        // Unlike ijkplayer, which reports the playback rate currently set, this always answers 1
        // once prepared, because no speed is ever set on the underlying MediaPlayer.
        return prepared ? 1f : defaultSpeed;
    }

    public void reset() {
        prepared = false;
        player.reset();
    }

    public void release() {
        prepared = false;
        player.release();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public interface OnPreparedListener {
        void onPrepared(IjkMediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(IjkMediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(IjkMediaPlayer mp, int what, int extra);
    }
}
