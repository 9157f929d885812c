package com.tool.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The system clipboard.
 */
object ClipBoardUtil {

    /**
     * Puts the text on the clipboard; null puts an empty text.
     */
    fun addToClipboard(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /**
     * Empties the clipboard.
     */
    fun cleanClipBoard(context: Context) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("", ""))
    }
}
