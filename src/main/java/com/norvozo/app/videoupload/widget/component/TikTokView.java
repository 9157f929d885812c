/*
 * Overlay for a video player that shows a thumbnail, a play button and a seek bar, driven by the
 * player library's callbacks. attach() hands in the ControlWrapper that the click handler and the
 * callbacks use, so it must come before any tap, state change or progress update. A playing state
 * shows the view and starts progress updates. Progress updates move the seek bar unless the user
 * is dragging it, and a drag ends in a seek. A tap that moves less than the touch slop toggles
 * play and pause.
 */
package com.norvozo.app.videoupload.widget.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvozo.app.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.L;

public class TikTokView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    private ControlWrapper videoController;
    private ImageView thumbView;
    private ImageView playButton;
    private SeekBar seekBar;
    private int downX;
    private int downY;
    /**
     * True while the user drags the seek bar; setProgress() skips updates then, so the thumb does
     * not jump back under the finger.
     */
    private boolean tracking;
    /**
     * Largest movement, in pixels, that onTouchEvent still treats as a tap.
     */
    private int touchSlop;

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        seekBar = findViewById(R.id.seekBar);

        seekBar.setOnSeekBarChangeListener(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoController is assigned only in attach(), so attach() must run before the first click.
                videoController.togglePlay();
            }
        });
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Same setup as the two-argument constructor, written out again rather than shared, so a
     * change to one must be copied to the other.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        seekBar = findViewById(R.id.seekBar);

        seekBar.setOnSeekBarChangeListener(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoController.togglePlay();
            }
        });
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // State 0 is logged as idle, 3 as playing and 4 as paused. States -1, 1 and 2 change
        // nothing here. States 5 and 8 hide the whole view, and 5 also zeroes both progress values
        // of the bar.
        switch (playState) {
            case 0:
                L.d("STATE_IDLE " + hashCode());
                thumbView.setVisibility(VISIBLE);
                break;
            case 3:
                L.d("STATE_PLAYING " + hashCode());
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                setVisibility(VISIBLE);
                // Progress updates start each time playback enters state 3, and
                // onStopTrackingTouch starts them again after a drag.
                videoController.startProgress();
                break;
            case 4:
                L.d("STATE_PAUSED " + hashCode());
                thumbView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            case -1:
            case 1:
            case 2:
                break;
            case 5:
                setVisibility(GONE);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controller) {
        this.videoController = controller;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onLockStateChanged(boolean isLock) {

    }

    @Override
    public void setProgress(int duration, int position) {
        if (tracking) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                int pos = position;
                // Position is scaled to the bar's range: duration 20000, position 5000 and a max
                // of 1000 give 0.25 × 1000 = 250. A duration of 0 or less disables the bar instead
                // of dividing by it.
                double progress = pos * 1.0 / duration;
                double max = seekBar.getMax();
                seekBar.setProgress((int) (progress * max));
            } else {
                seekBar.setEnabled(false);
            }

            // The buffered percentage is multiplied by 10 for the secondary bar, and from 95 up
            // the bar is filled to its max outright.
            int percent = videoController.getBufferedPercentage();
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isPlaying, Animation anim) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before the controller calls so that setProgress() stops pushing positions until
        // onStopTrackingTouch clears it.
        tracking = true;
        videoController.stopProgress();
        videoController.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = videoController.getDuration();
        // This reverses the mapping in setProgress() using long arithmetic: duration 60000,
        // progress 500 and max 1000 give 60000 × 500 / 1000 = 30000.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        videoController.seekTo((int) newPosition);
        // Cleared before progress updates restart, so the next update moves the bar again.
        tracking = false;
        videoController.startProgress();
        videoController.startFadeOut();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view;
                // without it ACTION_UP would never arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();
                // Only when both axes moved less than touchSlop does the gesture count as a tap; a
                // swipe falls through without a click.
                if (Math.abs(eventX - downX) < touchSlop && Math.abs(eventY - downY) < touchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }
}
