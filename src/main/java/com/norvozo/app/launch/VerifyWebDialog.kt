package com.norvozo.app.launch

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogVerifyWebBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.net.Domain
import com.tool.common.util.optional.Action1

/**
 * 人机验证: shows the server's verification page before an SMS code is requested. The page hands
 * its result, a JSON object whose fields go into the SMS-code request, to the app by calling
 * APPMETHOD.verifyResult(json); the dialog then closes and passes the JSON to action 1.
 */
@SuppressLint("SetJavaScriptEnabled")
class VerifyWebDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding = DialogVerifyWebBinding.inflate(layoutInflater)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var action1: Action1<String>? = null

    init {
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(this, "APPMETHOD")
        binding.webView.loadUrl(VERIFY_URL)
    }

    fun setAction1(action: Action1<String>) {
        action1 = action
    }

    /**
     * Called by the page, on the web view's own thread; the result is handed on on the main
     * thread.
     */
    @JavascriptInterface
    fun verifyResult(json: String?) {
        mainHandler.post {
            dismiss()
            action1?.call(json ?: "")
        }
    }

    override fun dismiss() {
        super.dismiss()
        binding.webView.stopLoading()
    }

    companion object {
        val VERIFY_URL = "${Domain.HOST_URL}verify"
    }
}
