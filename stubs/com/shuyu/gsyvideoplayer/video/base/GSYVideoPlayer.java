// Stand-in for GSYVideoPlayer's playing player view (com.shuyu.gsyvideoplayer.video.base), which no
// registry serves. It plays its URL with Android's MediaPlayer (held by GSYVideoManager), drives
// the start button (id start), progress bar (progress) and time texts (current, total) of its
// layout, reports to the VideoAllCallBack and progress listener, and hands the playback to its
// fullscreen copy and back.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.lib.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    private static final int PROGRESS_INTERVAL_MS = 500;

    protected String mOriginUrl;
    protected boolean mCache;
    protected File mCachePath;
    protected String mTitle;
    protected boolean mHadPlay;
    protected long mSeekOnStart;
    protected float mSpeed;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;

    private boolean mPrepared;
    private boolean mPausedInBackground;
    private boolean mTouchingProgressBar;
    private int mBufferPercent;
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = ownPlayer();
            if (player == null || !mPrepared || !player.isPlaying()) {
                return;
            }
            int position = player.getCurrentPosition();
            int duration = player.getDuration();
            int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
            setProgressAndTime(progress, mBufferPercent, position, duration);
            if (mGSYVideoProgressListener != null) {
                mGSYVideoProgressListener.onProgress(progress, mBufferPercent, position, duration);
            }
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findViewById(R.id.start);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = false;
                    MediaPlayer player = ownPlayer();
                    if (player != null && mPrepared) {
                        player.seekTo((int) ((long) player.getDuration() * seekBar.getProgress() / seekBar.getMax()));
                        report(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickSeekbarFullscreen : VideoAllCallBack::onClickSeekbar);
                    }
                }
            });
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** Where the next start begins, in milliseconds. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /** Plays the set URL from the start (or from the seek-on-start position). */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mOriginUrl)) {
            report(VideoAllCallBack::onClickStartError);
            return;
        }
        report(VideoAllCallBack::onStartPrepared);
        // Playback uses Android's MediaPlayer, whereas GSYVideoPlayer plays through IJKPlayer by
        // default. Media that only that player can handle ends in onPlayError here.
        MediaPlayer player = GSYVideoManager.newPlayer(this);
        mPrepared = false;
        mBufferPercent = 0;
        bind(player);
        try {
            // The URL is always played directly, because mCache and mCachePath are only stored and
            // copied. GSYVideoPlayer with cacheWithPlay set plays through its cache and stores the
            // video while it plays.
            player.setDataSource(mOriginUrl);
            if (mTextureView.isAvailable()) {
                player.setSurface(new Surface(mTextureView.getSurfaceTexture()));
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onPlayError();
        }
    }

    public void onVideoPause() {
        MediaPlayer player = ownPlayer();
        if (player != null && mPrepared && player.isPlaying()) {
            player.pause();
            mPausedInBackground = true;
            removeCallbacks(mProgressTask);
        }
    }

    public void onVideoResume() {
        MediaPlayer player = ownPlayer();
        if (player != null && mPrepared && mPausedInBackground) {
            mPausedInBackground = false;
            player.start();
            post(mProgressTask);
        }
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        // soundTouch is ignored here, whereas GSYVideoPlayer uses it to keep the pitch unchanged
        // at a new speed.
        mSpeed = speed;
        applySpeed();
    }

    /** Shows the position; progress and secProgress are percentages, the times milliseconds. */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(formatTime(currentTime));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(formatTime(totalTime));
        }
    }

    /** The playback this view showed was released by GSYVideoManager. */
    public void onVideoReset() {
        mPrepared = false;
        mPausedInBackground = false;
        removeCallbacks(mProgressTask);
        setProgressAndTime(0, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v != mStartButton || v == null) {
            return;
        }
        MediaPlayer player = ownPlayer();
        if (player == null) {
            report(VideoAllCallBack::onClickStartIcon);
            startPlayLogic();
        } else if (!mPrepared) {
            return;
        } else if (player.isPlaying()) {
            player.pause();
            removeCallbacks(mProgressTask);
            report(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickStopFullscreen : VideoAllCallBack::onClickStop);
        } else {
            player.start();
            post(mProgressTask);
            report(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickResumeFullscreen : VideoAllCallBack::onClickResume);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full = super.startWindowFullscreen(context, actionBar, statusBar);
        if (full instanceof GSYVideoPlayer) {
            GSYVideoPlayer player = (GSYVideoPlayer) full;
            copyStateTo(player);
            handOver(player);
            player.report(VideoAllCallBack::onEnterFullscreen);
        }
        return full;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.copyStateTo(this);
            gsyVideoPlayer.handOver(this);
            report(VideoAllCallBack::onQuitFullscreen);
        }
    }

    @Override
    protected void onSurfaceReady(SurfaceTexture surface) {
        MediaPlayer player = ownPlayer();
        if (player != null) {
            player.setSurface(surface == null ? null : new Surface(surface));
        }
    }

    private void copyStateTo(GSYVideoPlayer other) {
        other.setUp(mOriginUrl, mCache, mCachePath, mTitle);
        other.mHadPlay = mHadPlay;
        other.mSeekOnStart = mSeekOnStart;
        other.mSpeed = mSpeed;
        other.mVideoWidth = mVideoWidth;
        other.mVideoHeight = mVideoHeight;
        other.mVideoAllCallBack = mVideoAllCallBack;
        other.mGSYVideoProgressListener = mGSYVideoProgressListener;
    }

    /** Gives the playback that this view shows to other, with its picture and progress. */
    private void handOver(GSYVideoPlayer other) {
        MediaPlayer player = ownPlayer();
        removeCallbacks(mProgressTask);
        if (player == null) {
            return;
        }
        other.mPrepared = mPrepared;
        other.mBufferPercent = mBufferPercent;
        GSYVideoManager.setOwner(other);
        other.bind(player);
        player.setSurface(other.mTextureView.isAvailable()
                ? new Surface(other.mTextureView.getSurfaceTexture()) : null);
        other.post(other.mProgressTask);
    }

    private MediaPlayer ownPlayer() {
        return GSYVideoManager.owner() == this ? GSYVideoManager.player() : null;
    }

    private void bind(MediaPlayer player) {
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            mHadPlay = true;
            if (mSeekOnStart > 0) {
                mp.seekTo((int) mSeekOnStart);
                mSeekOnStart = 0;
            }
            applySpeed();
            mp.start();
            post(mProgressTask);
            report(VideoAllCallBack::onPrepared);
        });
        player.setOnCompletionListener(mp -> {
            removeCallbacks(mProgressTask);
            setProgressAndTime(100, 100, mp.getDuration(), mp.getDuration());
            report(VideoAllCallBack::onAutoComplete);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            onPlayError();
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            mTextureView.requestLayout();
        });
    }

    private void onPlayError() {
        removeCallbacks(mProgressTask);
        report(VideoAllCallBack::onPlayError);
    }

    private void applySpeed() {
        MediaPlayer player = ownPlayer();
        if (player == null || !mPrepared || mSpeed <= 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(mSpeed));
        } catch (RuntimeException e) {
            // this media cannot change speed; it plays on at its own
        }
    }

    /** One VideoAllCallBack method, called with the URL, the title and this player. */
    private interface Event {
        void send(VideoAllCallBack callBack, String url, Object[] objects);
    }

    private void report(Event event) {
        if (mVideoAllCallBack != null) {
            event.send(mVideoAllCallBack, mOriginUrl, new Object[]{mTitle, this});
        }
    }

    private static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        int hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
