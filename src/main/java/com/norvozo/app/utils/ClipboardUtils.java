/*
 * Through one shared instance, puts text on the system clipboard as a plain-text clip labelled
 * "text", replacing what was there, then shows the already-copied toast. copyText is the same as
 * copy.
 */
package com.norvozo.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.norvozo.app.R;

/**
 * Copies text to the clipboard and says so.
 */
public final class ClipboardUtils {

    private static final ClipboardUtils INSTANCE = new ClipboardUtils();

    public static ClipboardUtils getInstance() {
        return INSTANCE;
    }

    public void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show(context, R.string.already_copied);
    }

    public void copyText(Context context, String text) {
        copy(context, text);
    }
}
