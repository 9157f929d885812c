// Stand-in for GSYVideoPlayer's base player view (com.shuyu.gsyvideoplayer.video.base), which no
// registry serves. It inflates the subclass's layout, puts the picture (a TextureView measured by
// GSYVideoType's scaling) into the view with id surface_container (or into itself), and shows the
// player fullscreen as a copy of its own class laid over the activity's content.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.lib.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public abstract class GSYBaseVideoPlayer extends FrameLayout
        implements View.OnClickListener, TextureView.SurfaceTextureListener {
    protected TextureView mTextureView;
    protected ViewGroup mTextureViewContainer;
    protected ImageView mFullscreenButton;
    protected int mRotate;
    protected int mVideoWidth;
    protected int mVideoHeight;
    protected boolean mIfCurrentIsFullscreen;

    /** In a fullscreen copy: the player it was opened from, and what it changed on the window. */
    private GSYBaseVideoPlayer mNormalPlayer;
    private boolean mHidStatusBar;
    private boolean mHidActionBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        View container = findViewById(R.id.surface_container);
        mTextureViewContainer = container instanceof ViewGroup ? (ViewGroup) container : this;
        mTextureView = new PictureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(mTextureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mFullscreenButton = findViewById(R.id.fullscreen);
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    @Override
    public void onClick(View v) {
        if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        }
    }

    /**
     * Lays a new player of this class over the activity's content, hiding the action bar and the
     * status bar when asked to.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, AttributeSet.class).newInstance(activity, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the fullscreen player", e);
        }
        full.mIfCurrentIsFullscreen = true;
        full.mNormalPlayer = this;
        full.setBackgroundColor(Color.BLACK);
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mHidStatusBar = true;
        }
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar && bar != null && bar.isShowing()) {
            bar.hide();
            full.mHidActionBar = true;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return full;
    }

    /** In a fullscreen copy: removes it and gives the playback back to the player it came from. */
    protected void clearFullscreenLayout() {
        if (mNormalPlayer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        Activity activity = findActivity(getContext());
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mHidActionBar && activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        GSYBaseVideoPlayer normal = mNormalPlayer;
        mNormalPlayer = null;
        normal.resolveNormalVideoShow(this, parent, (GSYVideoPlayer) this);
    }

    /** Called on the normal player when its fullscreen copy oldF has left vp. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    }

    /** The picture's surface is ready (or gone, with null). */
    protected void onSurfaceReady(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        onSurfaceReady(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        onSurfaceReady(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("the player is not in an activity");
    }

    /** The picture, sized in its container by GSYVideoType's show type and the video's size. */
    private final class PictureView extends TextureView {
        PictureView(Context context) {
            super(context);
        }

        /**
         * mRotate never enters this measuring, so a picture turned 90 or 270 degrees is fitted
         * with its width and height unswapped, unlike the library's own measuring, which swaps the
         * video's width and height for those turns before choosing the size.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int boxWidth = MeasureSpec.getSize(widthMeasureSpec);
            int boxHeight = MeasureSpec.getSize(heightMeasureSpec);
            int type = GSYVideoType.getShowType();
            float aspect;
            if (type == GSYVideoType.SCREEN_TYPE_16_9) {
                aspect = 16f / 9f;
            } else if (type == GSYVideoType.SCREEN_TYPE_4_3) {
                aspect = 4f / 3f;
            } else if (mVideoWidth > 0 && mVideoHeight > 0) {
                aspect = (float) mVideoWidth / mVideoHeight;
            } else {
                aspect = 0;
            }
            if (type == GSYVideoType.SCREEN_MATCH_FULL || aspect <= 0 || boxWidth == 0 || boxHeight == 0) {
                setMeasuredDimension(boxWidth, boxHeight);
                return;
            }
            int width = boxWidth;
            int height = Math.round(boxWidth / aspect);
            boolean fill = type == GSYVideoType.SCREEN_TYPE_FULL;
            if (fill ? height < boxHeight : height > boxHeight) {
                height = boxHeight;
                width = Math.round(boxHeight * aspect);
            }
            setMeasuredDimension(width, height);
        }
    }
}
