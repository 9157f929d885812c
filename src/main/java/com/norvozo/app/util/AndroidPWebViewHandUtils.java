/*
 * Prepares the WebView data directory for the current process on Android P and above. A process
 * whose name differs from the package name gets its own data directory suffix. Then the
 * webview_data.lock file in that directory is checked: if the lock can be taken it is released at
 * once, otherwise the file is deleted and recreated empty. Below P nothing is done.
 */
package com.norvozo.app.util;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class AndroidPWebViewHandUtils  {


    /**
     * Recreates the file only when needed is true, and callers pass the delete result, so a failed
     * delete never leads to a create.
     */
    private static void createFileIfNeeded(File file, boolean needed) {
        try {
            if (needed && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清理 WebView 数据目录下的锁文件：能加锁则释放，否则删除后重建
    @TargetApi(Build.VERSION_CODES.P)
    private static void clearWebviewLock(Context context, String suffix) {
        File lockFile = new File(context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock");
        if (!lockFile.exists())
            return;
        try (RandomAccessFile lockPathFile = new RandomAccessFile(lockFile, "rw")) {
            // tryLock returns null when another process holds the lock, and that case takes the
            // delete-and-recreate branch.
            FileLock lock = lockPathFile.getChannel().tryLock();

            if (lock != null) {
                lock.close();
            } else {
                boolean result = lockFile.delete();
                createFileIfNeeded(lockFile, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            boolean result = false;
            if (lockFile.exists()) {
                result = lockFile.delete();
            }
            createFileIfNeeded(lockFile, result);
        }
    }

    /**
     * 独立进程，使用不同的 WebView 数据目录
     */
    public static void handleWebviewDir(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            String suffix = "";
            String shell = Application.getProcessName();
            String pkgName = context.getPackageName();
            // Example: process "pkg:web" under package "pkg" uses suffix "_pkg:web", so its lock
            // sits in app_webview_pkg:web; the main process keeps an empty suffix and the plain
            // app_webview directory.
            if (!TextUtils.equals(pkgName, shell)) {
                if(TextUtils.isEmpty(shell)){
                    shell = context.getPackageName();
                }
                // The platform accepts this suffix only before the process first uses a WebView,
                // so this must run early.
                WebView.setDataDirectorySuffix(shell);
                suffix = "_" + shell;
            }
            clearWebviewLock(context, suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
