/*
 * Shows a privacy consent dialog whose body is built from colored text fragments, two of which are
 * clickable links that each open a web document through a view intent. The agree and refuse
 * buttons both dismiss the dialog first and then report 1 or 2 to clickAction. The caller must
 * therefore set clickAction before the user can tap. The view binding is lazy, but initView reads
 * it inside init, so the layout is inflated and set as content while the dialog is being
 * constructed.
 */
package com.norvozo.app.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogPrivacyBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.util.RichText
import com.tool.common.util.optional.Action1

class PrivacyDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    /**
     * The first access inflates the layout and calls setContentView. Because initView touches
     * binding from init, that first access happens during construction.
     */
    private val binding: DialogPrivacyBinding by lazy {
        DialogPrivacyBinding.inflate(layoutInflater).apply {
            // 默认内容布局
            setContentView(root)
        }
    }

    /**
     * Receives 1 for agree and 2 for refuse. While it is null, a tap only dismisses the dialog.
     */
    var clickAction: Action1<Int>? = null

    init {
        initView()
    }

    private fun onAgreeClick(v: View?) {
        // The dialog is dismissed before the callback runs, so the callback sees a dialog that is
        // already closed.
        dismiss()
        clickAction?.call(1)
    }

    private fun onRefuseClick(v: View?) {
        dismiss()
        clickAction?.call(2)
    }

    // 填充流程与数据
    private fun initView() {

        // 同意按钮
        binding.tvAgree.setOnClickListener { v: View? -> onAgreeClick(v) }

        // 拒绝按钮
        binding.tvRefuse.setOnClickListener { v: View? -> onRefuseClick(v) }

        // 隐私保护说明
        val b1 = RichText.decorate(GlobalContext.getString(R.string.privacy_protection_message) + "\n您可以查看完整版")
            .color(Color.parseColor("#333333"))
            .asCharsequence()

        // 服务协议
        val b2 = RichText.decorate("《服务协议》")
            .clickableWithoutUnderline({ this.onAgreementLinkClick(it) }, Color.parseColor("#F35A5A"))
            .asCharsequence()
        // This plain joining word sits between the two link fragments and uses the same color as
        // the body text.
        val b3 =
            RichText.decorate("和")
                .color(Color.parseColor("#333333"))
                .asCharsequence()
        // 隐私政策
        val b4 = RichText.decorate("《隐私政策》")
            .clickableWithoutUnderline({ this.onPolicyLinkClick(it) }, Color.parseColor("#F35A5A"))
            .asCharsequence()

        val b5 =
            RichText.decorate("。")
                .color(Color.parseColor("#333333"))
                .asCharsequence()

        // compose joins the fragments in argument order: message plus the "view full version"
        // line, agreement link, joining word, policy link, full stop.
        binding.tvContent.text = RichText.compose(b1, b2, b3, b4, b5)

        // Uses the transparency color so that tapping a link draws no visible highlight behind the
        // tapped span.
        binding.tvContent.highlightColor =
            ContextCompat.getColor(GlobalContext.getAppContext(), R.color.transparency)

        // Without LinkMovementMethod the clickable spans in tvContent would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onAgreementLinkClick(view: View?) {
        openDocument(1)
    }

    private fun onPolicyLinkClick(view: View?) {
        openDocument(2)
    }

    /**
     * A type of 1 selects the service agreement URL, and any other value selects the privacy
     * policy URL. The two link handlers pass 1 and 2.
     */
    private fun openDocument(type: Int) {
        val url =
            if (type == 1) "https://www.jobportal.example/doc/info?channel_alias=User_Service" else "https://www.jobportal.example/doc/info?channel_alias=Privacy_Policy"
        val intent = Intent()
        // This string equals Intent.ACTION_VIEW. If no installed app handles the URI,
        // startActivity throws ActivityNotFoundException, and nothing here catches it.
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            // The width is the screen width minus dip2px(30f). For example, if dip2px(30f) returns
            // 90 on a 1080-pixel-wide screen, the dialog is 990 pixels wide.
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
        }
    }

}
