/*
 * Video player view built on StandardGSYVideoPlayer that adds its own control bar: a
 * playback-speed panel, a scale-mode cycler, a 90-degree rotation step, a mirror toggle and
 * cast-screen views that callers reach through getters. initView, run from init, looks up these
 * extra views and wires their listeners. Speed taps go through the shared onClick override, while
 * the scale, rotate and mirror buttons have their own anonymous listeners. Scale, mirror and index
 * state lives in fields that startWindowFullscreen copies into the fullscreen player and
 * resolveNormalVideoShow copies back. The scale, rotate and mirror actions do nothing until
 * mHadPlay is set.
 */
package com.norvozo.app.video;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SampleVideo extends StandardGSYVideoPlayer {

    private TextView moreScale;
    private TextView switchSize;
    private ImageView fullscreen;
    private ImageView cover;
    private LinearLayout speedLayout;
    private TextView speed1;
    private TextView speed2;
    private TextView speed3;
    private TextView speed4;
    private TextView speed5;
    private TextView speed6;
    private TextView changeTransform;
    private TextView changeRotate;
    private RelativeLayout castScreenLayout;
    private ImageView leftButton;
    private TextView exitText;
    private ImageView castScreenIcon;

    /**
     * setUpList replaces this whole list; currentIndex picks the entry whose URL is played, so it
     * must be a valid index into this list whenever setUpList runs.
     */
    private List<SwitchVideoModel> videoList = new ArrayList<>();

    // cycles 0..4, mapped to a GSYVideoType show type in applyScaleMode()
    private int scaleMode = 0;

    // 0 = normal, 1 = horizontal mirror, 2 = vertical mirror
    private int transformMode = 0;

    /**
     * No method here changes this except the two fullscreen hand-off copies, so it stays 0 unless
     * another player passes a different value.
     */
    private int currentIndex = 0;

    /**
     * Constructor used for XML inflation; view lookup happens in init, not here.
     */
    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {
        moreScale = (TextView) findViewById(R.id.moreScale);
        switchSize = (TextView) findViewById(R.id.switchSize);
        fullscreen = (ImageView) findViewById(R.id.fullscreen);
        cover = (ImageView) findViewById(R.id.iv_cover);
        speedLayout = (LinearLayout) findViewById(R.id.ll_speed);
        speed1 = (TextView) findViewById(R.id.tv_speed1);
        speed2 = (TextView) findViewById(R.id.tv_speed2);
        speed3 = (TextView) findViewById(R.id.tv_speed3);
        speed4 = (TextView) findViewById(R.id.tv_speed4);
        speed5 = (TextView) findViewById(R.id.tv_speed5);
        speed6 = (TextView) findViewById(R.id.tv_speed6);
        changeRotate = (TextView) findViewById(R.id.change_rotate);
        changeTransform = (TextView) findViewById(R.id.change_transform);
        // Tapping the panel background goes to the ll_speed case in onClick, which only hides the
        // panel.
        speedLayout.setOnClickListener(this);
        speed1.setOnClickListener(this);
        speed2.setOnClickListener(this);
        speed3.setOnClickListener(this);
        speed4.setOnClickListener(this);
        speed5.setOnClickListener(this);
        speed6.setOnClickListener(this);
        castScreenLayout = (RelativeLayout) findViewById(R.id.rl_cast_screen);
        // The method reference sends cast taps through the same onClick override; no case there
        // matches rl_cast_screen, so only super.onClick handles them.
        castScreenLayout.setOnClickListener(this::onClick);
        leftButton = findViewById(R.id.iv_left);
        exitText = findViewById(R.id.tv_exit);
        castScreenIcon = findViewById(R.id.iv_live_cast_screen);
        moreScale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before playback has started are dropped, and scaleMode stays
                // unchanged.
                if (!mHadPlay) {
                    return;
                }

                // Steps once around 0, 1, 2, 3, 4 and back to 0, so a tap at 4 wraps to 0;
                // applyScaleMode then applies the new value.
                if (scaleMode == 0) {
                    scaleMode = 1;
                } else if (scaleMode == 1) {
                    scaleMode = 2;
                } else if (scaleMode == 2) {
                    scaleMode = 3;
                } else if (scaleMode == 3) {
                    scaleMode = 4;
                } else if (scaleMode == 4) {
                    scaleMode = 0;
                }
                applyScaleMode();
            }
        });


        switchSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the speed panel between shown and gone.
                if (speedLayout.getVisibility() == View.VISIBLE) {
                    speedLayout.setVisibility(View.GONE);
                } else {
                    speedLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        changeRotate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }
                // Rotation is measured from the base angle mRotate. With mRotate at 0, taps give
                // 90, 180 and 270; at 270 the difference matches, so the next tap snaps back to 0
                // instead of reaching 360.
                if (mTextureView.getRotation() - mRotate == 270) {
                    mTextureView.setRotation(mRotate);
                    mTextureView.requestLayout();
                } else {
                    mTextureView.setRotation(mTextureView.getRotation() + 90);
                    mTextureView.requestLayout();
                }
            }
        });

        changeTransform.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }

                // Cycles 0 to 1 to 2 and back to 0; applyTransform rebuilds the matrix for the new
                // mode.
                if (transformMode == 0) {
                    transformMode = 1;
                } else if (transformMode == 1) {
                    transformMode = 2;
                } else if (transformMode == 2) {
                    transformMode = 0;
                }

                applyTransform();

            }
        });


    }

    /**
     * Maps scaleMode to a GSYVideoType show type through a static setter, then requests a layout
     * so the texture view is measured again with it. Does nothing before playback has started.
     */
    private void applyScaleMode() {
        if (!mHadPlay) {
            return;
        }

        if (scaleMode == 1) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
            // Only the layout request is guarded against a null texture view; the show type is set
            // either way.
            if (mTextureView != null)
                mTextureView.requestLayout();
        } else if (scaleMode == 2) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
            if (mTextureView != null)
                mTextureView.requestLayout();
        } else if (scaleMode == 3) {
            // Modes 3 and 4 pass the raw values 4 and -4 instead of named constants.
            GSYVideoType.setShowType(4);
            if (mTextureView != null)
                mTextureView.requestLayout();
        } else if (scaleMode == 4) {
            GSYVideoType.setShowType(-4);
            if (mTextureView != null)
                mTextureView.requestLayout();
        } else if (scaleMode == 0) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
            if (mTextureView != null)
                mTextureView.requestLayout();
        }
    }

    public ImageView getFullscreen() {
        return fullscreen;
    }

    public ImageView getIv_cover() {
        return cover;
    }

    public ImageView getIv_left() {
        return leftButton;
    }

    public ImageView getIv_live_cast_screen() {
        return castScreenIcon;
    }

    /**
     * Exposes the base player's mOriginUrl field.
     */
    public String getOriginUrl() {
        return mOriginUrl;
    }

    public RelativeLayout getRl_cast_screen() {
        return castScreenLayout;
    }

    public TextView getTv_exit() {
        return exitText;
    }

    @Override
    protected void init(Context context) {
        // super.init has to run first, because initView's findViewById lookups need the player's
        // views to exist.
        super.init(context);
        initView();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that initView looks up, since initView calls methods
        // on the results without null checks.
        return R.layout.sample_video;
    }

    @Override
    public void onClick(final View v) {
        // The base handler runs first, so the stock controls keep working for every view id. Each
        // speed case colours its own label theme blue and the other five white, sets the rate with
        // soundTouch true, and closes the panel. The rates are 0.5, 0.75, 1.0, 1.25, 1.5 and 1.75
        // for tv_speed1 to tv_speed6.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_speed1:
                speed1.setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_blue));
                speed2.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed3.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed4.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed5.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed6.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                setSpeedPlaying(0.5f,true);
                speedLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_speed2:
                speed1.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed2.setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_blue));
                speed3.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed4.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed5.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed6.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                setSpeedPlaying(0.75f,true);
                speedLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_speed3:
                speed1.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed2.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed3.setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_blue));
                speed4.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed5.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed6.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                setSpeedPlaying(1.0f,true);
                speedLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_speed4:
                speed1.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed2.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed3.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed4.setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_blue));
                speed5.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed6.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                setSpeedPlaying(1.25f,true);
                speedLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_speed5:
                speed1.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed2.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed3.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed4.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed5.setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_blue));
                speed6.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                setSpeedPlaying(1.5f,true);
                speedLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_speed6:
                speed1.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed2.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed3.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed4.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed5.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                speed6.setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_blue));
                setSpeedPlaying(1.75f,true);
                speedLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_speed:
                speedLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a new Matrix on each call, so mirrors never stack up. Pivots use integer halves of
     * the current size: a width of 1080 gives a pivot x of 540 for the horizontal flip.
     */
    protected void applyTransform() {
        switch (transformMode) {
            case 0: {
                Matrix transform = new Matrix();
                // A scale of 1 by 1 is the identity, which undoes any earlier mirror.
                transform.setScale(1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(transform);
                changeTransform.setText("");
                break;
            }
            case 1: {
                Matrix transform = new Matrix();
                // A negative x scale about the vertical centre line swaps left and right; this is
                // the only mode that sets a non-empty label.
                transform.setScale(-1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(transform);
                changeTransform.setText("左右镜像");
                break;
            }
            case 2: {
                Matrix transform = new Matrix();
                // A negative y scale about the horizontal centre line flips the picture top to
                // bottom; the label is cleared, as in mode 0.
                transform.setScale(1, -1, 0, mTextureView.getHeight() / 2);
                mTextureView.setTransform(transform);
                changeTransform.setText("");
                break;
            }
        }
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Runs with the fullscreen player when leaving it. Copies its index and modes back, calls
        // setUpList again with this player's list and its cached setup fields, and then applies
        // the scale mode again. The cast requires that player to be a SampleVideo.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            SampleVideo sampleVideo = (SampleVideo) gsyVideoPlayer;
            currentIndex = sampleVideo.currentIndex;
            scaleMode = sampleVideo.scaleMode;
            transformMode = sampleVideo.transformMode;
            setUpList(videoList, mCache, mCachePath, mTitle);
            applyScaleMode();
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        // Delegates unchanged to the base implementation.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
    }

    @Override
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        // Delegates unchanged; onClick's speed cases reach the base through this method.
        super.setSpeedPlaying(speed, soundTouch);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player is a separate SampleVideo, so the state is copied into it by hand.
        // videoList is assigned by reference, so both players share one list object.
        // applyScaleMode on the copy still returns early if that player's mHadPlay is false.
        SampleVideo sampleVideo = (SampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleVideo.currentIndex = currentIndex;
        sampleVideo.scaleMode = scaleMode;
        sampleVideo.transformMode = transformMode;
        sampleVideo.videoList = videoList;
        sampleVideo.applyScaleMode();
        return sampleVideo;
    }

    public boolean setUpList(List<SwitchVideoModel> url, boolean cacheWithPlay, File cachePath, String title) {
        // Stores the list, then sets up the URL at currentIndex and returns setUp's result. An
        // empty list, or an index past the end, makes get throw IndexOutOfBoundsException before
        // setUp is called.
        this.videoList = url;
        return setUp(url.get(currentIndex).getUrl(), cacheWithPlay, cachePath, title);
    }

    public void showCastIcon() {
        // Only shows the icon; nothing in this class hides it again.
        castScreenIcon.setVisibility(VISIBLE);
    }

    public void setToolsVisible(boolean visible) {
        // The size and fullscreen buttons always change visibility together.
        if (visible) {
            switchSize.setVisibility(VISIBLE);
            fullscreen.setVisibility(VISIBLE);
        } else {
            switchSize.setVisibility(GONE);
            fullscreen.setVisibility(GONE);
        }
    }
}
