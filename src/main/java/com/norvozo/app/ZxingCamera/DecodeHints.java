package com.norvozo.app.ZxingCamera;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Hands the points that the decoder finds on its way (a code's finder patterns) to the
 * viewfinder, which marks them over the preview.
 */
public final class DecodeHints implements ResultPointCallback {

    private final ViewfinderView viewfinderView;

    public DecodeHints(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
