/*
 * Shows a bottom-anchored agreement dialog whose body is HTML with clickable, un-underlined links,
 * plus two buttons. The binding is created lazily, and the first access in init also installs it
 * as the content view. setContent fills the text and records which login path opened the dialog.
 * The left button only dismisses. The right button dismisses and then runs one of the two confirm
 * callbacks, chosen by the flag that setContent stored.
 */
package com.norvozo.app.user.login

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogLoginAgreementBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.util.ClickUrlSpanUtil

class LoginAgreementDialog constructor(context: Context) :
    CommonDialog(context, R.style.BottomDialog) {
    /**
     * Runs on right-button confirm when the last setContent call passed isWxLogin false (the
     * default).
     */
    var confirmAction: Action0? = null
    var confirmActionByWxLogin: Action0? = null
    private var isWxLogin = false
    /**
     * Inflating also calls setContentView, so whichever code touches _binding first installs the
     * layout; init does this before any caller can.
     */
    private val _binding: DialogLoginAgreementBinding by lazy {
        DialogLoginAgreementBinding.inflate(
            layoutInflater
        ).also {
            setContentView(it.root)
        }
    }

    init {
        initView()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // The dialog spans the full screen width and is 200dp tall, pinned to the bottom edge.
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            height = DisplayUtil.dip2px(200f)
            gravity = Gravity.BOTTOM
        }
    }

    private fun initView() {
        _binding.tvLeft.setOnClickListener {
            onLeftClick(this, it)
        }

        _binding.tvRight.setOnClickListener {
            onRightClick(this, it)
        }
    }

    fun setContent(text: String?, isWxLogin: Boolean = false) {
        // A null text returns early, so the previous content and the previous isWxLogin value are
        // both kept.
        if (text == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            _binding.tvContent.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            // Only below API N; the line-spacing call is applied only on this branch.
            _binding.tvContent.text = Html.fromHtml(text)
            _binding.tvContent.setLineSpacing(DisplayUtil.dip2px(17f).toFloat(), 0f);
        }
        this.isWxLogin = isWxLogin
        // This runs after the text is set, because it acts on the link spans that Html.fromHtml
        // just produced.
        ClickUrlSpanUtil.stripUnderlines(_binding.tvContent)
        // A transparent highlight stops a tapped link from showing a colored press highlight.
        _binding.tvContent.highlightColor =
            ContextCompat.getColor(GlobalContext.getAppContext(), R.color.transparency)
        // Without LinkMovementMethod the URL spans would render but would not respond to taps.
        _binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private fun onLeftClick(dialog: LoginAgreementDialog, view: View) {
            dialog.dismiss()
        }

        private fun onRightClick(dialog: LoginAgreementDialog, view: View) {
            // The dialog is dismissed before the callback runs, so the callback may open another
            // screen or dialog.
            dialog.dismiss()
            if (dialog.isWxLogin) {
                dialog.confirmActionByWxLogin?.call()
            } else {
                dialog.confirmAction?.call()
            }
        }
    }
}
