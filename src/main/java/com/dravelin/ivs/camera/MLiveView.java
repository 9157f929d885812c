package com.dravelin.ivs.camera;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The camera preview of a liveness check.
 */
public class MLiveView extends SurfaceView {
    /** Whether the face rectangle is drawn over the preview. */
    public boolean showFaceLocation = true;

    public MLiveView(Context context) {
        super(context);
    }
}
