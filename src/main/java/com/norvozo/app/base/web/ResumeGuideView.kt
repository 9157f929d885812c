/*
 * A FrameLayout that inflates its guide layout into itself from either constructor and removes
 * itself from its parent when the inflated root is tapped.
 */
package com.norvozo.app.base.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.app.databinding.ResumeGuideViewBinding
import com.tool.common.util.ViewUtils

class ResumeGuideView : FrameLayout {
    
    private val binding: ResumeGuideViewBinding
    
    constructor(context: Context) : super(context) {
        // attachToParent is true, so the layout becomes a child of this view during construction.
        binding = ResumeGuideViewBinding.inflate(LayoutInflater.from(context),this,true)
        setupClickListener()
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ResumeGuideViewBinding.inflate(LayoutInflater.from(context),this,true)
        setupClickListener()
    }
    
    /**
     * Runs after binding is set in both constructors; a tap removes this whole view, not only the
     * inflated child.
     */
    private fun setupClickListener() {
        binding.root.setOnClickListener {
            removeFromParent()
        }
    }
    
    private fun removeFromParent() {
        ViewUtils.removeViewFormParent(this)
    }
}
