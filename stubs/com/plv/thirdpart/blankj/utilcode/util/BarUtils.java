// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.thirdpart.blankj.utilcode.util;

import android.content.res.Resources;

public class BarUtils {
    /** The height of the status bar, in pixels. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
