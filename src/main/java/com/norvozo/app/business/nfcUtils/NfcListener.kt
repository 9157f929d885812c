package com.norvozo.app.business.nfcUtils

import android.nfc.Tag

/**
 * What the NFC reader mode reports: whether the device can read NFC at all, and each tag held to it.
 */
interface NfcListener {
    /** false when the device has no NFC, or it is switched off. */
    fun onNfcError(boolean: Boolean)

    fun onNfcEvent(tag: Tag?)
}
