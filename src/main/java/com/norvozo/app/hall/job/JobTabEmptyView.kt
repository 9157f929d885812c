/*
 * Empty-state view for a job tab. It inflates its layout into itself and builds a tip with two
 * tappable phrases: one runs action0 and the other opens JobSearchRecActivity. setText replaces
 * the empty message.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.app.databinding.EmptyViewJobTabBinding
import com.norvozo.app.hall.job.search.JobSearchRecActivity
import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.RichText

class JobTabEmptyView: FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Read at tap time, so it can be set after construction. If it is null, tapping the first link
     * does nothing.
     */
    var action0: Action0? = null
    private val binding = EmptyViewJobTabBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvTip.text = RichText.compose(
            RichText.decorate("您可以").color(Color.parseColor("#999999")).asCharsequence(),
            RichText.decorate("修改求职意向").clickableWithoutUnderline({
                action0?.call()
            }, Color.parseColor("#999999")).asCharsequence(),
            RichText.decorate("或").color(Color.parseColor("#999999")).asCharsequence(),
            RichText.decorate("搜索职位").clickableWithoutUnderline({
                context.startActivity(Intent(context, JobSearchRecActivity::class.java))
            }, Color.parseColor("#4569DE")).asCharsequence()
        )
        // Needed so the clickable spans receive taps.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setText(text:String?){
        // A null argument keeps the current text, while an empty string clears it.
        if (text == null){
            return
        }
        binding.tvEmpty.text = text
    }
}
