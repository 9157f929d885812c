// Stand-in for the eID ID-card reading SDK (com.veltefen.idocr.sdk), which no registry serves. It
// needs the native reader and the eID service, neither of which is here: every read reports that
// the card cannot be read.
package com.veltefen.idocr.sdk.listener;

import android.nfc.Tag;

/** Reads the ID card on an NFC tag. */
public interface IReadCard {
    void readIDCard(Tag tag, OnGetResultListener listener);
}
