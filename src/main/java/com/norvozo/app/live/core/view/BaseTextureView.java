/*
 * Connects a MediaPlayer to this view's surface and sizes the view to the video. The player and
 * the surface may arrive in either order, and whichever comes second makes the setSurface call.
 * When the surface is destroyed, it is taken back from the player. setVideoSize and setScaleMode
 * only store their value and request a layout; onMeasure does the sizing.
 */
package com.norvozo.app.live.core.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.norvozo.app.live.sdk.model.VideoScaleMode;

/**
 * A TextureView that shows a player's video. Once the video size is known it measures itself to
 * it: FIT keeps the whole picture inside the space given, FULL covers that space (the picture is
 * cut at two sides), FILL stretches to the space and NONE takes the video's own size.
 */
public class BaseTextureView extends TextureView implements ScalableVideoView, TextureView.SurfaceTextureListener {

    private MediaPlayer player;
    private Surface surface;
    private VideoScaleMode scaleMode = VideoScaleMode.FIT;
    private int videoWidth;
    private int videoHeight;
    private int mHeight;

    public BaseTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setMediaPlayer(MediaPlayer player) {
        this.player = player;
        if (surface != null && player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setScaleMode(VideoScaleMode scaleMode) {
        this.scaleMode = scaleMode;
        requestLayout();
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    /** The height this view was last measured to. */
    public int getmHeight() {
        return mHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes start from the space the parent offers, or from the video's own size when the
        // parent leaves that dimension unspecified. FILL has no branch below, so it keeps these
        // sizes.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Compares aspect ratios by cross-multiplying in long, so large sizes cannot overflow
            // int. Example: a space of 1080x1920 and a video of 1920x1080 give 3686400 > 1166400,
            // so the video is wider.
            boolean wider = (long) videoWidth * height > (long) width * videoHeight;
            if (scaleMode == VideoScaleMode.NONE) {
                width = videoWidth;
                height = videoHeight;
            } else if (scaleMode == VideoScaleMode.FIT) {
                if (wider) {
                    // In that example, FIT gives height 1080*1080/1920 = 607, with the fraction
                    // dropped.
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            } else if (scaleMode == VideoScaleMode.FULL) {
                if (wider) {
                    // In the same example, FULL gives width 1920*1920/1080 = 3413, wider than the
                    // space offered.
                    width = (int) ((long) height * videoWidth / videoHeight);
                } else {
                    height = (int) ((long) width * videoHeight / videoWidth);
                }
            }
        }
        mHeight = height;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true lets TextureView release the SurfaceTexture. The player is detached
        // before the surface is released.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
