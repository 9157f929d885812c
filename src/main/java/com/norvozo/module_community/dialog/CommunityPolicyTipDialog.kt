/*
 * Bottom dialog that asks the user to accept the community service agreement. The constructor
 * wires both buttons and requests login page data from LauncherManager. When that data arrives,
 * its agreement URL and title are put into an HTML sentence whose link can be tapped. Only the
 * agree button reports to agreeAction, and always with true. Declining just dismisses without
 * calling it.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicDialogCommunityPolicyTipBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.manager.LauncherManager
import com.tool.common.util.ClickUrlSpanUtil
import com.tool.common.util.optional.Action1

class CommunityPolicyTipDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    // Inflated on first use and set as the dialog's content view
    private val binding by lazy {
        DynamicDialogCommunityPolicyTipBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Read only on the agree tap, so it can be assigned after construction, as long as that
     * happens before the user taps.
     */
    var agreeAction: Action1<Boolean>? = null

    init {
        setContentView(R.layout.dynamic_dialog_community_policy_tip)
        initView()
    }

    private fun onNoAgreeClick(view: View) {
        dismiss()
    }

    private fun onAgreeClick(view: View) {
        agreeAction?.call(true)
        dismiss()
    }

    private fun initView() {
        binding.tvNoAgree.setOnClickListener(this::onNoAgreeClick)
        binding.tvAgree.setOnClickListener(this::onAgreeClick)

        // The body text is set only inside this callback. If either the URL or the title is empty,
        // both are replaced from the default data together, so the link never mixes values from
        // the two sources.
        LauncherManager.getIns().reqLoginPageData {
            var url = it?.community_service_url
            var title = it?.community_service_title
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
                val defaultData = LauncherManager.getIns().defaultLoginPageData
                url = defaultData.community_service_url
                title = defaultData.community_service_title
            }
            val content =
                "为了共同维护健康和谐的社区网络环境，倡导正确的价值导向、道德观念和积极向上的时代精神，创建守正创新的社区氛围，" +
                        "请您阅读并同意<a target='_blank' href='$url'>《${title}》</a>。"

            setHtmlText(binding.tvContent, content, false)
        }

    }

    /**
     * From API 24 the text is parsed in compact mode and the view's line spacing is kept. Earlier
     * versions use the one-argument parse and set spacing: multi adds no extra and uses multiplier
     * 0.5, otherwise 16 dp extra with multiplier 0.
     */
    private fun setHtmlText(textView: TextView, html: String, multi: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else if (multi) {
            textView.text = Html.fromHtml(html)
            textView.setLineSpacing(DisplayUtil.dip2px(0f).toFloat(), 0.5f)
        } else {
            textView.text = Html.fromHtml(html)
            textView.setLineSpacing(DisplayUtil.dip2px(16f).toFloat(), 0f)
        }
        ClickUrlSpanUtil.stripUnderlines(textView)
        textView.highlightColor = ContextCompat.getColor(GlobalContext.getAppContext(), R.color.transparency)
        // Without LinkMovementMethod the anchor span would show but not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // Uses the screen width in pixels rather than MATCH_PARENT, and bottom gravity places
            // the dialog along the bottom edge.
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }
}
