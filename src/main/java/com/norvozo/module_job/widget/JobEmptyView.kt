/*
 * Empty-state placeholder that inflates its layout into the frame, makes the root visible in both
 * constructors, and lets callers change the message.
 */
package com.norvozo.module_job.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.norvozo.module_job.databinding.EmptyViewJobBinding
import com.tool.common.expandfun.visible

class JobEmptyView : FrameLayout {
    private val binding: EmptyViewJobBinding =
        EmptyViewJobBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        binding.root.visible()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.root.visible()
    }

    fun setText(text: String?) {
        // Null keeps the current message; an empty string clears it.
        if (text == null) return
        binding.tvEmpty.text = text
    }

}
