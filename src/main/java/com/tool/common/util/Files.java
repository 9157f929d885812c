/*
 * Copies one file's bytes onto another through an 8192-byte buffer; any failure to open, read or
 * write reaches the caller as an IOException.
 */
package com.tool.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copying files.
 */
public final class Files {

    private Files() {
    }

    /** Copies the file's bytes to the target, replacing it. */
    public static void copy(File from, File to) throws IOException {
        // Both streams close even when copying throws.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at end of file, ending the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
