/*
 * Shows an authentication result dialog with an optional title, optional content text and one or
 * two buttons. The caller configures it through the setters after construction and before show.
 * Construction inflates the lazy binding through initView, which only wires the buttons. The left
 * button reports 1 and the right reports 2, and both dismiss the dialog first. The title and
 * content keep their layout visibility until setTitle or setContent makes them visible. The width
 * is the screen width minus dip2px(60f).
 */
package com.norvozo.app.user.auth

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogIdentityAuthResultBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.util.optional.Action1

class AuthResultDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    private val binding: DialogIdentityAuthResultBinding by lazy {
        DialogIdentityAuthResultBinding.inflate(layoutInflater).apply {
            // 默认内容布局
            setContentView(root)
        }
    }

    var clickAction: Action1<Int>? = null

    init {
        initView()
    }

    private fun onLeftClick(v: View?) {
        dismiss()
        clickAction?.call(1)
    }

    private fun onRightClick(v: View?) {
        dismiss()
        clickAction?.call(2)
    }

    // 填充流程与数据
    private fun initView() {

        // 左侧按钮
        binding.tvLeft.setOnClickListener { v: View? -> onLeftClick(v) }

        // 右侧按钮
        binding.tvRight.setOnClickListener { v: View? -> onRightClick(v) }
    }

    /**
     * Both labels default to empty. A null or empty left label hides the left button and vGap, so
     * setBtnText(right = "OK") leaves a single right button. Nothing here makes those views
     * visible again, so a later call with a non-empty left label still leaves them gone.
     */
    fun setBtnText(left: String? = "", right: String? = "") {
        binding.run {
            tvLeft.text = left
            tvRight.text = right
            if (left.isNullOrEmpty()) {
                tvLeft.visibility = View.GONE
                vGap.visibility = View.GONE
            }
        }
    }

    /**
     * The defaults are a gray color and 14 sp. The size is set in sp units, so it follows the
     * user's font scale.
     */
    fun setContent(
        text: CharSequence,
        @ColorInt color: Int = Color.parseColor("#666666"),
        textSizeSp: Float = 14f,
    ) {
        binding.run {
            tvContent.setTextColor(color)
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            tvContent.text = text
            tvContent.visibility = View.VISIBLE
        }
    }

    /**
     * Needed only when the content contains clickable spans; without the movement method, taps on
     * them do nothing. The transparent highlight hides the tap background.
     */
    fun setContentLinkStyle() {
        binding.run {
            tvContent.highlightColor =
                ContextCompat.getColor(GlobalContext.getAppContext(), R.color.transparency)
            tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setTitle(
        title: String,
    ) {
        binding.run {
            tvTitle.text = title
            tvTitle.visibility = View.VISIBLE
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(60f)
        }
    }

}
