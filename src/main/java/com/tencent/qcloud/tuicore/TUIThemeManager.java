package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads the chat kit's theme attributes from the current theme.
 */
public class TUIThemeManager {

    /** The resource that the theme gives the attribute, 0 when the theme does not set it. */
    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attrId, value, true) ? value.resourceId : 0;
    }
}
