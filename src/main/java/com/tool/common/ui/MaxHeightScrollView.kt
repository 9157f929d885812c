/*
 * A ScrollView whose height can be capped by the maxHeight XML attribute. With a positive cap,
 * measurement uses an AT_MOST spec of that size, so the view wraps short content and scrolls once
 * the content is taller than the cap.
 */
package com.tool.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.tool.common.R

class MaxHeightScrollView : ScrollView {
    /**
     * 0 means no cap. The one-argument constructor never reads attributes, so it always stays 0
     * there.
     */
    private var maxHeight = 0

    constructor(context: Context?) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // getLayoutDimension also accepts match_parent (-1) and wrap_content (-2). Both are
        // negative, so they leave the cap off.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxHeight)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // Replaces the incoming spec even when it is EXACTLY. For example, a 300 px cap under
            // an exact 500 px height measures at most 300 px.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
