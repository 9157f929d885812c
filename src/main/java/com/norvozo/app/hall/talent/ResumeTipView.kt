/*
 * Inflates a tip layout into this frame, shows caller-supplied text and passes close-icon taps to
 * the optional closeAction callback. Calling onceShow asks the tip text for focus at once, and
 * also sets a flag so that every later attach to a window asks for focus again.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.app.databinding.ResumeTipViewBinding
import com.norvozo.util_base_module.func.Action0

class ResumeTipView : FrameLayout {

    private val binding: ResumeTipViewBinding
    /**
     * When this is null, a close tap does nothing, because the view never hides or removes itself.
     */
    var closeAction: Action0? = null
    /**
     * Only onceShow sets this, and nothing resets it.
     */
    private var pendingFocus: Boolean = false


    constructor(context: Context) : super(context) {
        binding = ResumeTipViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()


    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ResumeTipViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()
    }


    private fun setupListeners() {
        binding.iconClose.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * 处理关闭按钮点击
     */
    private fun onCloseClicked(view: View) {
        closeAction?.call()
    }

    /**
     * 若已调用过 onceShow，则让提示文本重新获取焦点
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingFocus) {
            binding.tvTip.requestFocus() // 强制视图获取焦点
        }
    }

    /**
     * 设置一次性显示，并强制焦点
     */
    fun onceShow() {
        pendingFocus = true
        binding.tvTip.requestFocus()  // 强制 requestFocus 获取焦点
    }

    /**
     * 设置提示文本
     */
    fun setText(text: String?) {
        binding.tvTip.text = text
    }
}
