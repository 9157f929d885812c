/*
 * Shows one selected label with a delete icon. setContent stores the text in contentTag and
 * displays it. Tapping the icon hands contentTag to deleteListener, so the owner can remove that
 * label.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.app.databinding.JobFavorSelectedLabelViewBinding
import com.tool.common.util.optional.Action1

class JobFavorSelectedLabelView : FrameLayout {
    private val binding = JobFavorSelectedLabelViewBinding.inflate(LayoutInflater.from(context), this, true)
    constructor(context: Context) : super(context) {
        initListeners()
    }

    /**
     * Writable from outside, so if it is set directly, the value reported on delete can differ
     * from the displayed text.
     */
    var contentTag:String? = null
    var deleteListener: Action1<String>? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListeners()
    }

    private fun initListeners() {
        binding.ivDelete.setOnClickListener {
            deleteListener?.call(contentTag)
        }
    }

    fun setContent(content: String?) {
        contentTag = content
        binding.tvTitle.text = content
    }
}
