package com.tool.common.util;

import android.content.Context;

import com.norvozo.util_base_module.utils.GlobalContext;

import java.io.File;

/**
 * The app's own folders, the external (shared storage) one first when there is one.
 */
public final class GpPathUtils {

    private GpPathUtils() {
    }

    /** The app's cache folder on external storage, else its internal cache folder. */
    public static String getCacheDirPathExternalFirst() {
        Context context = GlobalContext.getAppContext();
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /** The app's files folder on external storage, else its internal files folder. */
    public static String getFilesDirExternalPath() {
        Context context = GlobalContext.getAppContext();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
