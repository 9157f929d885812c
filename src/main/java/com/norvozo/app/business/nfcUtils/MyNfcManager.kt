package com.norvozo.app.business.nfcUtils

import android.app.Activity
import android.nfc.NfcAdapter

/**
 * Puts the screen in NFC reader mode for ID cards (types A and B, no NDEF check), so each card
 * held to the device goes to the listener.
 */
object MyNfcManager {

    private const val FLAGS = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or
            NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK

    /** The adapter in reader mode, or null (after onNfcError(false)) when there is none. */
    fun enableReaderMode(activity: Activity, listener: NfcListener): NfcAdapter? {
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        if (adapter == null || !adapter.isEnabled) {
            listener.onNfcError(false)
            return null
        }
        adapter.enableReaderMode(activity, { tag -> listener.onNfcEvent(tag) }, FLAGS, null)
        return adapter
    }
}
