package com.norvozo.app.base.zxing

import android.app.Activity
import android.content.Context
import com.google.zxing.Result
import com.tool.common.util.QRCodeUtil
import com.tool.common.util.SchemeUtils
import com.tool.common.util.ToastUtils

/**
 * What a scanned QR code leads to: links open in the app (a web page or an app page, through
 * SchemeUtils), the app's own codes open what they point at (QRCodeUtil.exec); any other text is
 * shown.
 */
object QRDecode {

    @JvmStatic
    fun setResult(context: Context, result: Result) {
        open(context, result.text.orEmpty())
    }

    /** True when the text was a link or an app code and its page was opened. */
    @JvmStatic
    fun open(context: Context, text: String): Boolean {
        if (text.startsWith("http") || text.startsWith("norvozo://")) {
            SchemeUtils.openPage(text, context)
            return true
        }
        if (context is Activity && QRCodeUtil.exec(context, text)) return true
        ToastUtils.show(text)
        return false
    }
}
