/*
 * Shows a two-button dialog whose body text is parsed as HTML. Each button dismisses the dialog
 * and then runs its optional callback. The init block builds the lazy binding at construction,
 * which sets the content view and attaches the click listeners before any caller can set text.
 */
package com.tool.common.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.DialogTwoBtnBinding

class TwoBtnDialog(context: Context) :CommonDialog(context, R.style.NoAnimDialog) {

    /**
     * The listeners read these fields only when a button is clicked, so a callback set or replaced
     * after construction still runs. A null callback makes its button only dismiss the dialog.
     */
    private var leftClickAction: Action0? = null
    private var rightClickAction: Action0? = null

    var leftClick: Action0?
        get() = leftClickAction
        set(value) {
            leftClickAction = value
        }

    /** Sets leftClick, for callers that do it in the setter's form. */
    @JvmName("leftClickBy")
    fun setLeftClick(action: Action0?) {
        // @JvmName is needed because the property setter already compiles to setLeftClick. Java
        // callers reach this function as leftClickBy, and the same applies to rightClickBy below.
        leftClick = action
    }
    var rightClick: Action0?
        get() = rightClickAction
        set(value) {
            rightClickAction = value
        }

    /** Sets rightClick, for callers that do it in the setter's form. */
    @JvmName("rightClickBy")
    fun setRightClick(action: Action0?) {
        rightClick = action
    }

    // Inflates the binding via its static inflate method and makes it the dialog's content
    private val binding: DialogTwoBtnBinding by lazy {
        (DialogTwoBtnBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as DialogTwoBtnBinding).also {
            this.setContentView(it.root)
        }
    }

    /**
     * The binding property must stay declared above this block. Kotlin runs initializers in
     * declaration order, so an earlier init block would read a lazy delegate that does not exist
     * yet.
     */
    init {
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener { v: View? ->
            dismiss()
            leftClickAction?.call()
        }
        binding.tvRight.setOnClickListener { v: View? ->
            dismiss()
            rightClickAction?.call()
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // The width is the screen width minus dip2px(95f). For example, if dip2px returns 285
            // on a 1080-pixel-wide screen, the width becomes 795.
            width = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)).toInt()
        }
    }

    /**
     * @param content 支持 HTML 标签
     */
    fun setContent(content: String?, left: String? = "取消", right: String? = "确定") {
        // FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older devices fall back to the
        // one-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.text = Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.tvContent.text = Html.fromHtml(content)
        }
        // The labels default to the cancel and confirm strings. Passing null explicitly sets a
        // null label instead of keeping the default.
        this.binding.tvLeft.text = left
        this.binding.tvRight.text = right
    }

}
