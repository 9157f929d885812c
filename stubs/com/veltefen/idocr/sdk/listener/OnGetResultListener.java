// Stand-in for the eID ID-card reading SDK (com.veltefen.idocr.sdk), which no registry serves. It
// needs the native reader and the eID service, neither of which is here: every read reports that
// the card cannot be read.
package com.veltefen.idocr.sdk.listener;

import com.veltefen.idocr.sdk.bean.VeltefenResult;

/** Outcome of a card read. */
public interface OnGetResultListener {
    /** The read has begun; the card must stay on the reader. */
    default void onStart() {
    }

    void onFailed(int code, String msg, String biz_id);

    void onSuccess(VeltefenResult result);
}
