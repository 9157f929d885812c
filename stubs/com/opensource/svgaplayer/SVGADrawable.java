// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves:
// the drawable of an SVGA animation; the vector animation is not rendered, so it draws nothing.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity mVideoItem;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return mVideoItem;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
