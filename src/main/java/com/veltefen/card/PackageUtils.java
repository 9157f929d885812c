package com.veltefen.card;

import android.content.Context;

/**
 * The app's package, for the read report.
 */
public class PackageUtils {

    /** The package name, "" without a context. */
    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
