package com.tool.common.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Streams and files.
 */
public final class IOUtils {

    private IOUtils() {
    }

    /**
     * Closes it, ignoring null and any failure to close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing to do when closing fails.
        }
    }
}
