// Stand-in for the Polyv live SDK (com.easefun.polyv.businesssdk, .livescenes), which no registry
// serves. No stream reaches the app, so its video views stay empty.
package com.easefun.polyv.businesssdk.api.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that plays a channel's warm-up or advert video. */
public class PolyvAuxiliaryVideoview extends FrameLayout {
    public PolyvAuxiliaryVideoview(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
