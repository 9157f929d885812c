/*
 * Builds a directory path under GpPathUtils.getFilesDirExternalPath. If childDir is empty or the
 * base path does not exist, it returns the base path. Otherwise it creates base/childDir and
 * returns that path, falling back to the base path if makeDirs reports failure.
 */
package com.easefun.polyv.livecommon.module.helper;

import android.text.TextUtils;

import com.tool.common.util.FileUtils;
import com.tool.common.util.GpPathUtils;

import java.io.File;

public class PolyvFileHelper {
    public static String getFilesDirExternalPath(String childDir) {
        String filePath = GpPathUtils.getFilesDirExternalPath();
        if (!FileUtils.fileIsExists(filePath) || TextUtils.isEmpty(childDir)) {
            return filePath;
        }
        String childPath = filePath + File.separator + childDir;
        return FileUtils.makeDirs(childPath) ? childPath : filePath;
    }
}
