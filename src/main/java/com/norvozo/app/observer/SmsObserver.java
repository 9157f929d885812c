/*
 * Turns incoming SMS into verification codes. On each change notice it reads the body of the
 * newest inbox message and passes the first standalone run of 4 to 6 digits to the listener.
 * Notices are delivered through a Handler on the main looper, so the query and the listener both
 * run on the main thread.
 */
package com.norvozo.app.observer;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tool.common.util.AppContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS store (register it on content://sms/); when a message arrives, the verification
 * code in the newest inbox message (its first run of 4 to 6 digits) goes to the listener.
 */
public class SmsObserver extends ContentObserver {

    public interface OnCodeListener {
        void onCode(String code);
    }

    private static final Uri INBOX = Uri.parse("content://sms/inbox");
    /**
     * The lookarounds stop a match inside a longer number: in "order 12345678, code 4821" the
     * eight digits give nothing and 4821 is found.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private final OnCodeListener listener;

    public SmsObserver(OnCodeListener listener) {
        super(new Handler(Looper.getMainLooper()));
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (uri != null && uri.toString().equals("content://sms/raw")) {
            return;
        }
        String code = null;
        try (Cursor cursor = AppContext.getAppContext().getContentResolver()
                .query(INBOX, new String[]{"body"}, null, null, "date desc")) {
            if (cursor != null && cursor.moveToFirst()) {
                Matcher matcher = CODE.matcher(cursor.getString(0) == null ? "" : cursor.getString(0));
                if (matcher.find()) {
                    code = matcher.group();
                }
            }
        } catch (SecurityException e) {
            return;
        }
        if (code != null) {
            listener.onCode(code);
        }
    }
}
