/*
 * Turns an address into a file path. File addresses give their own path; any other address is
 * looked up in the content resolver's DATA column. The instance form only keeps a context for the
 * static method.
 */
package com.norvozo.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path of a content or file address.
 */
public final class UriUtils {

    private final Context context;

    private UriUtils(Context context) {
        this.context = context;
    }

    public static UriUtils getInstance(Context context) {
        return new UriUtils(context);
    }

    public String getPath(Uri uri) {
        return getPath(context, uri);
    }

    /** The file's path; null when the address names none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file address carries its path, so no query is made for it.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any exception from the query is swallowed and ends in null, as does an empty result.
        // Try-with-resources closes the cursor on each path.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, null)) {
            if (c != null && c.moveToFirst()) {
                // Only the first row is read, and its column value may itself be null.
                return c.getString(0);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
