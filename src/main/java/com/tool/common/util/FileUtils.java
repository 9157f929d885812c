package com.tool.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.norvozo.util_base_module.utils.GlobalContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.core.content.FileProvider;

/**
 * Files on the device.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean fileIsExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileIsExists(File file) {
        return file != null && file.exists();
    }

    /**
     * The size of the file in bytes; 0 when it does not exist.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    /**
     * Makes the folder and its parents; true when it exists afterwards.
     */
    public static boolean makeDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Copies the file, making the folders of the copy; false when it fails.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        if (!fileIsExists(srcPath) || TextUtils.isEmpty(destPath)) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A content address of the file that other apps may read, from the app's file provider
     * (authority: the application id + ".fileProvider"); the plain file address when the provider
     * does not serve it.
     */
    public static Uri getUriForFile(File file) {
        Context context = GlobalContext.getAppContext();
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    /**
     * The MIME type of a file extension or name, e.g. "image/jpeg" for ".jpg"; a type given as
     * a MIME type stays; "*&#47;*" when unknown.
     */
    public static String getMimeType(String nameOrExtension) {
        if (TextUtils.isEmpty(nameOrExtension)) {
            return "*/*";
        }
        if (nameOrExtension.contains("/")) {
            return nameOrExtension;
        }
        int dot = nameOrExtension.lastIndexOf('.');
        String extension = dot >= 0 ? nameOrExtension.substring(dot + 1) : nameOrExtension;
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : "*/*";
    }
}
