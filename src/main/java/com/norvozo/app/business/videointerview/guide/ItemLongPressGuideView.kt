/*
 * Full-screen dimmed overlay that inflates a long-press hint layout into itself and detaches
 * itself when its confirm text is tapped. It counts as showing only while it has a ViewGroup
 * parent, so callers add it to a container to show it.
 */
package com.norvozo.app.business.videointerview.guide

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.app.databinding.GuideLongPressBinding

class ItemLongPressGuideView : ConstraintLayout {

    private val binding :GuideLongPressBinding

    constructor(context: Context) :super(context)
    constructor(context: Context, attrs: AttributeSet?) :super(context, attrs)

    init {
        binding = GuideLongPressBinding.inflate(LayoutInflater.from(context), this)

        setBackgroundColor(Color.parseColor("#cd000000"))
        isClickable = true
        binding.tvKnow.setOnClickListener(this::onKnowClick)
    }

    private fun onKnowClick(view: View) {
        this.removeGuide()
    }

    fun isShowing() :Boolean {
        return this.parent is ViewGroup
    }

    fun removeGuide() :Boolean {
        return (this.parent as? ViewGroup)?.let {
            it.removeView(this)
            // This returns from removeGuide itself, so true means a parent existed and this view
            // was removed, and false means it was already detached.
            return true
        } ?: false
    }
}
