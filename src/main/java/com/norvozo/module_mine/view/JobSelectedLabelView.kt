/*
 * Shows one chosen tag with a delete icon. A tap on the icon passes labelTag, which setContent
 * stores along with the displayed text, to deleteListener. If setContent was never called, the
 * listener receives null.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.module_mine.databinding.JobSelectedLabelViewBinding
import com.tool.common.util.optional.Action1

/**
 * description :选中的工作标签项View
 */
class JobSelectedLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    private val binding = JobSelectedLabelViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initListeners()
    }

    private fun initListeners() {
        // deleteListener is read at click time, so it can be assigned after construction.
        binding.ivDelete.setOnClickListener { deleteListener?.call(labelTag) }
    }

    var deleteListener: Action1<String>? = null

    /** Named apart from View's own mTag field, which a subclass property of that name can't hide. */
    var labelTag: String? = null

    fun setContent(content: String?) {
        labelTag = content
        binding.tvTitle.text = content
    }
}
