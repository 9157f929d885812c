// Stand-in for GSYVideoPlayer's standard player view (com.shuyu.gsyvideoplayer.video), which no
// registry serves: GSYVideoPlayer with a title (id title) and a back button (id back), which
// leaves fullscreen. Touch gestures (seek, volume, brightness) are not part of this stand-in.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.lib.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;

public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {
    protected TextView mTitleTextView;
    protected ImageView mBackButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mTitleTextView = findViewById(R.id.title);
        mBackButton = findViewById(R.id.back);
        if (mBackButton != null) {
            mBackButton.setOnClickListener(this);
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        boolean set = super.setUp(url, cacheWithPlay, cachePath, title);
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return set;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBackButton && mIfCurrentIsFullscreen) {
            clearFullscreenLayout();
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /** Touch gestures are not part of this stand-in, so there is nothing to switch. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }
}
