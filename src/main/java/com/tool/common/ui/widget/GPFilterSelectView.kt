/*
 * A compound view that inflates its own layout into itself, reads two XML attributes and applies
 * them: whether the clear icon shows and the hint of the content text. Both constructors run the
 * same steps in the same order: inflate, then loadAttributes, then updateViews through initView.
 * That order matters because updateViews reads the binding and the loaded values. After that,
 * callers change only the text, through setContent.
 */
package com.tool.common.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tool.common.R
import com.tool.common.databinding.LayoutGpFilterSelectViewBinding
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible

class GPFilterSelectView : FrameLayout {
    private val binding: LayoutGpFilterSelectViewBinding
    private var showClearIcon: Boolean? = null
    private var contentHint: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            LayoutGpFilterSelectViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        loadAttributes(attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            LayoutGpFilterSelectViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        loadAttributes(attrs)
        initView()
    }

    private fun initView() {
        updateViews()
        setupListeners()
    }

    private fun setupListeners() {

    }

    private fun loadAttributes(attrs: AttributeSet?) {
        val ta: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.GPFilterSelectView)
        // When the attribute is absent the default true applies, so the clear icon shows unless
        // the layout sets it to false.
        showClearIcon = ta.getBoolean(
            R.styleable.GPFilterSelectView_showClearIcon,
            true
        )
        contentHint = ta.getString(R.styleable.GPFilterSelectView_contentHint)
        // The TypedArray is recycled once read; the values already copied into the fields stay
        // valid.
        ta.recycle()
    }

    private fun updateViews() {
        if (showClearIcon == true) {
            binding.ivClear.visible()
        } else {
            binding.ivClear.gone()
        }
        // With no contentHint attribute the field is null, and the hint is set to null.
        binding.tvContent.setHint(contentHint)
    }

    fun setContent(content: String?) {
        binding.tvContent.setText(content)
    }

}
