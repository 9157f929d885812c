package com.veltefen.card;

import android.util.Log;

/**
 * Log of the card reader; it writes only while CardReaderState.logEnabled is on.
 */
public class Logger {
    public static final String TAG = "VelteFenCard";

    public static void log(String message, String tag) {
        if (CardReaderState.logEnabled) {
            Log.d(tag, message);
        }
    }
}
