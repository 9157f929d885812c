/*
 * A privacy-agreement row: an image whose selected state is the agreement flag, and a text with an
 * HTML link to the community service terms. The flag starts selected and is toggled by a tap. The
 * link text is built once the login page data arrives from `LauncherManager`, with the defaults
 * used when the url or title is empty. The policy dialog can also force the flag on and then run
 * the caller's action.
 */
package com.norvozo.module_community.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.norvozo.module_community.dialog.CommunityPolicyTipDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.LoginPageData
import com.tool.common.manager.LauncherManager
import com.tool.common.util.ClickUrlSpanUtil
import com.tool.common.util.optional.Action1

/**
 * 选择是否同意
 */
class CommunityPrivacyAgreeView : ConstraintLayout {
    /**
     * Both constructors take attributes, so this view is built from XML. Each stores the context
     * before `init`, since inflation uses it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        init()
    }

    private var context: Context? = null
    private lateinit var ivAgree: ImageView
    private lateinit var tvPermit: TextView

    private fun toggleSelected(view: View) {
        view.isSelected = view.isSelected.not()
    }

    /**
     * A `false` result leaves the flag as it is. Only `true` selects the image and runs the
     * action.
     */
    private fun onAgreeChanged(agreeAction: Action0, isAgree: Boolean) {
        if (isAgree) {
            ivAgree.isSelected = true
            agreeAction.call()
        }
    }

    private fun init() {

        initView()
        initEventListener()
    }

    private fun initEventListener() {
        ivAgree.setOnClickListener {
            toggleSelected(it)
        }
    }

    /**
     * The image is selected here, so `isAgree` is true until the user taps it off. The link text
     * stays empty until the login page data callback runs.
     */
    private fun initView() {

        val view = ViewGroup.inflate(context, R.layout.dynamic_view_layout_community_privacy_agree, this)
        ivAgree = view.findViewById(R.id.ivAgree)
        tvPermit = view.findViewById(R.id.tvPermit)
        ivAgree.isSelected = true
        LauncherManager.ins.reqLoginPageData {
            onLoginPageDataLoaded(it)
        }

    }
    private fun onLoginPageDataLoaded(data : LoginPageData?) {
        var url: String? = data?.community_service_url
        var text: String? = data?.community_service_title
        // If either field is empty, both come from the defaults. So a URL with an empty title is
        // never mixed with a default title.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(text)) {
            val pageData = LauncherManager.ins.defaultLoginPageData
            url = pageData.community_service_url
            text = pageData.community_service_title
        }

        // With url "u" and title "t", this renders "我已阅读并同意" followed by a clickable 《t》 pointing
        // at "u".
        val html = "我已阅读并同意<a target='_blank' href='${url}'>《${text}》</a>"

        setHtmlText(tvPermit, html,false)

    }

    /**
     * On API 24 and above, compact mode is used and the line spacing is left alone. Older versions
     * set the spacing by `multi`, and this view always passes false. A transparent highlight hides
     * the tap highlight, and `LinkMovementMethod` makes the anchor clickable.
     */
    private fun setHtmlText(textView: TextView, html: String, multi: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            if (multi) {
                textView.text = Html.fromHtml(html)
                textView.setLineSpacing(DisplayUtil.dip2px(0f).toFloat(), 0.5f)
            } else {
                textView.text = Html.fromHtml(html)
                textView.setLineSpacing(DisplayUtil.dip2px(16f).toFloat(), 0.0f)
            }
        }
        ClickUrlSpanUtil.stripUnderlines(textView)
        textView.highlightColor = GlobalContext.getAppContext().let {
            ContextCompat.getColor(
                it,
                R.color.transparency
            )
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Reads the selected state of the image, which is the only store of the agreement.
     */
    fun isAgree(): Boolean {
        return ivAgree.isSelected
    }

    /**
     * The dialog reports a Boolean through `Action1`, and `onAgreeChanged` decides whether
     * `agreeAction0` runs.
     */
    fun showCommunityPolicyTipDialog(mActivity : Activity, agreeAction0: Action0) {
        val dialog = CommunityPolicyTipDialog(mActivity)
        dialog.agreeAction = Action1 {
            onAgreeChanged(agreeAction0, it)
        }
        dialog.show()

    }
}
