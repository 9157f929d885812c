/*
 * Wraps the platform download service so callers can start, locate and cancel downloads. Each
 * instance holds the service handle it looked up from the given context, and getInstance builds a
 * new wrapper on every call. download queues a request that saves into the public Downloads
 * directory and returns the service's id. That id is the key getFilePath and cancel take later.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads files through the system's download service into the public Downloads folder.
 */
public final class DownloadManager {

    private final android.app.DownloadManager system;

    private DownloadManager(Context context) {
        system = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    /** Starts downloading the url as {@code name}; the download's id. */
    public long download(Activity activity, String url, String name) {
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
        // The notification stays visible while the file downloads and after it finishes.
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        // enqueue returns at once with the id, and the transfer runs in the service's background.
        return system.enqueue(request);
    }

    /** Where the finished download is; null while unknown. */
    public String getFilePath(long id) {
        // A query filtered by one id yields at most one row, and try-with-resources closes the
        // cursor on every path.
        try (Cursor c = system.query(new android.app.DownloadManager.Query().setFilterById(id))) {
            if (c != null && c.moveToFirst()) {
                String uri = c.getString(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI));
                return uri == null ? null : Uri.parse(uri).getPath();
            }
        }
        return null;
    }

    /**
     * Stops the download if it is running and removes it from the service, together with any file
     * it wrote.
     */
    public void cancel(long id) {
        system.remove(id);
    }
}
