// Stand-in for the eID ID-card reading SDK (com.veltefen.idocr.sdk), which no registry serves. It
// needs the native reader and the eID service, neither of which is here: every read reports that
// the card cannot be read.
package com.veltefen.idocr.sdk;

import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;

import com.veltefen.idocr.sdk.listener.IReadCard;
import com.veltefen.idocr.sdk.listener.OnGetResultListener;

import java.util.UUID;

public class VelteFenSESDK implements IReadCard {
    /** Result code of a read that the reader cannot do. */
    public static final int ERROR_READER_UNAVAILABLE = -56001;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static String getSDKVersion() {
        return "0";
    }

    /** Starts reading the card on the tag; the listener hears the start and then the failure. */
    @Override
    public void readIDCard(Tag tag, OnGetResultListener listener) {
        String bizId = UUID.randomUUID().toString().replace("-", "");
        handler.post(() -> {
            listener.onStart();
            listener.onFailed(ERROR_READER_UNAVAILABLE, "读卡服务不可用", bizId);
        });
    }
}
