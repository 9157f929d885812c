/*
 * Resolves external storage directories and file names for saved images. getGPImagePath prefers a
 * demoapp folder and otherwise falls back to the external cache path, which is empty when storage
 * is unavailable.
 */
package com.norvozo.util_base_module.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    private static String getPathOrEmpty(File file) {
        if (file == null) {
            return "";
        }
        return file.getAbsolutePath();
    }

    public static String getCacheDirExternalPath(Context context){
        if (!FileUtils.isSDCardEnableByEnvironment()){
            return "";
        }
        File file = context.getExternalCacheDir();
        return getPathOrEmpty(file);
    }

    public static File getFilesDirExternalFile(Context context, String imgPath){
        return context.getExternalFilesDir(imgPath);
    }

    /**
     * From Android 10 the folder is inside the app's external files dir, and on earlier versions
     * it is under the storage root. It is created if missing, and the result is "" when storage is
     * unavailable.
     */
    public static String getGPImagePath(Context context){
        String externalCacheDir = FileUtils.getCacheDirExternalPath(context);
        if (FileUtils.isSDCardEnableByEnvironment()){
            File file;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                file = FileUtils.getFilesDirExternalFile(context,"demoapp");
            }else {
                file = new File(Environment.getExternalStorageDirectory(), "demoapp");
            }
            if (file != null && !file.exists()){
                file.mkdirs();
            }
            if (file != null){
                externalCacheDir = file.getAbsolutePath();
            }
        }
        return externalCacheDir;
    }

    /**
     * The same URL always maps to the same name through its MD5, so repeat downloads of a URL
     * reuse one file name. Without a URL, or if the hash is empty, a millisecond timestamp goes
     * between PRE and SUF.
     */
    public static synchronized String getUniqueFileName(String imgUrl, String PRE, String SUF) {
        String fileName = PRE + System.currentTimeMillis() + SUF;
        if (!TextUtils.isEmpty(imgUrl)) {
            String nameByUrl = MD5Utils.convert(imgUrl);
            if (!TextUtils.isEmpty(nameByUrl)) {
                fileName = PRE + nameByUrl + SUF;
            }
        }
        return fileName;
    }

    /**
     * Also returns true when the primary storage is built in, whatever its mount state.
     */
    public static boolean isSDCardEnableByEnvironment() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable();
    }
}
