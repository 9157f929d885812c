/*
 * Guide overlay that inflates its layout into itself and removes that layout when its button is
 * tapped.
 */
package com.norvozo.app.hall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.app.databinding.CompanyHomeGuideViewBinding
import com.tool.common.util.ViewUtils

class CompanyHomeGuideView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        private fun onCloseClick(guide: CompanyHomeGuideView, view: View) {
            ViewUtils.removeViewFormParent(guide.binding.root)
        }
    }

    private val binding: CompanyHomeGuideViewBinding =
        CompanyHomeGuideViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after binding is initialized, because Kotlin runs property initializers and init blocks
     * in declaration order.
     */
    init {
        bindListeners()
    }

    private fun bindListeners() {
        binding.tvBtn.setOnClickListener { onCloseClick(this, it) }
    }
}
