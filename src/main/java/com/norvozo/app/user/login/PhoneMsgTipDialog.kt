/*
 * Shows a help dialog for phone login problems: grey tips, a clickable hotline number that opens
 * the dialer, and grey working hours, all in one text view, plus a confirm button that closes it.
 * The binding is inflated and set as the content from init, before anything else touches the
 * dialog.
 */
package com.norvozo.app.user.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogPhoneMsgTipBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.util.RichText

class PhoneMsgTipDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding: DialogPhoneMsgTipBinding by lazy {
        DialogPhoneMsgTipBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        initView()
    }

    /**
     * ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
     */
    private fun dialPhone(num: String) {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$num")
        )
        context.startActivity(intent)
    }

    private fun initView() {
        binding.tvEnter.setOnClickListener {
            dismiss()
        }
        // Three decorated pieces are joined in order, and only the middle one is clickable.
        binding.tvContent.text = RichText.compose(
            RichText.decorate(
                "1.请确认手机号是否填写正确\n2.可选择使用账号密码登录\n3.如上所述仍不能解决您的问题，请拨打示例服务热线"
            ).color(Color.parseColor("#666666")).asCharsequence(),
            RichText.decorate(
                "010-55501234"
            ).clickableWithoutUnderline(
                {
                    dialPhone("010-55501234")
                }, Color.parseColor("#4569DE")
            ).asCharsequence(),
            RichText.decorate(
                "，工作时间9:00-11:30，13:15-17:30"
            ).color(Color.parseColor("#666666")).asCharsequence()
        )
        // A transparent highlight hides the background flash on the tapped link; the
        // LinkMovementMethod is what delivers clicks to the clickable span.
        binding.tvContent.highlightColor = ContextCompat.getColor(GlobalContext.getAppContext(), R.color.transparency)
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // The dialog width is the screen width less 90dp.
        window?.attributes?.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(90F)
    }
}
