// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves:
// the view an SVGA animation plays in; starting and stopping only mark it as playing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private boolean mAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        mAnimating = getDrawable() instanceof SVGADrawable;
    }

    public void stopAnimation() {
        mAnimating = false;
    }

    public boolean isAnimating() {
        return mAnimating;
    }
}
