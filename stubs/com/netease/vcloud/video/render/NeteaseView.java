// Stand-in for the NetEase camera preview view (com.netease.vcloud.video.render), which no registry
// serves: a plain surface, since the capture stand-in draws no camera picture.
package com.netease.vcloud.video.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class NeteaseView extends SurfaceView {
    public NeteaseView(Context context) {
        super(context);
    }

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
