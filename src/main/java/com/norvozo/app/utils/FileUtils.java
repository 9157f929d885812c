package com.norvozo.app.utils;

import java.io.File;
import java.util.Locale;

/**
 * Sizes of files (in megabytes, or as text) and deleting them.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The file's size in megabytes; 0 when it does not exist. */
    public static double getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() / 1024.0 / 1024.0 : 0;
    }

    /** The file's length in bytes; 0 when it is no file. */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static double getFileSizeInMb(String p) { return getFileSize(p); }
    public static double getFileSizeMB(String p) { return getFileSize(p); }
    public static double getFileSizeMb(String p) { return getFileSize(p); }

    /** The size as text: "512B", "12.50KB", "3.20MB". */
    public static String getFileSizeText(String path) {
        long bytes = path == null ? 0 : new File(path).length();
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fKB", bytes / 1024.0);
        }
        return String.format(Locale.ROOT, "%.2fMB", bytes / 1024.0 / 1024.0);
    }

    public static String getFormatFileSize(String p) { return getFileSizeText(p); }
    public static String getFormattedFileSize(String p) { return getFileSizeText(p); }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
