/*
 * A row view that inflates a title/content layout into itself and lets callers set both texts
 * together or one at a time.
 */
package com.norvozo.module_live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvozo.module_live.databinding.CreateLiveFunctionItemViewBinding
import com.tool.common.expandfun.visible

class CreateLiveFunItemView : LinearLayout {
    /**
     * Inflated with attachToParent true, so the layout becomes a child of this LinearLayout; the
     * property initializer runs before the constructor body, so binding is ready there.
     */
    private val binding =
        CreateLiveFunctionItemViewBinding.inflate(LayoutInflater.from(context), this, true)


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding.root.visible()
    }

    /**
     * Passing null for either argument clears that TextView.
     */
    fun initText(title: String?, content: String?) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }

    fun setContent(content: String?) {
        binding.tvContent.text = content
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }
}
