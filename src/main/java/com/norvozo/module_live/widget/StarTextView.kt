/*
 * A horizontal text row whose content comes from the txt_content XML attribute, read once during
 * construction.
 */
package com.norvozo.module_live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvozo.module_live.R
import com.norvozo.module_live.databinding.StarTextItemBinding

class StarTextView : LinearLayout {

    private val binding = StarTextItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays empty when the attribute is missing, because loadAttributes only overwrites it with a
     * non-null string.
     */
    private var content = ""


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Attributes must load before the text is set two lines below, or tvContent would show the
        // empty default.
        loadAttributes(context, attrs)
        orientation = HORIZONTAL
        binding.tvContent.text = content
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarTextView)
        typedArray.getString(R.styleable.StarTextView_txt_content)?.let { content = it }
        // The TypedArray is recycled right after the read and must not be used after this.
        typedArray.recycle()
    }

}
