// Stand-in for the eID ID-card reading SDK (com.veltefen.idocr.sdk), which no registry serves. It
// needs the native reader and the eID service, neither of which is here: every read reports that
// the card cannot be read.
package com.veltefen.idocr.sdk.listener;

/** Callback of the reader's internal card session. */
public interface VelteFenReadCardCallBack {
}
