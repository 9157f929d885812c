/*
 * A settings row made of a text line, a gap view and a switch, with the switch turned on at
 * creation; check sets the switch, isChecked reads it, and setData fills the text and shows or
 * hides the gap.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvozo.module_mine.databinding.PrivacySwitchItemViewBinding

class PrivacySwitchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Inflated with this view as parent; the first access in init triggers inflation during
     * construction.
     */
    private val binding by lazy {
        PrivacySwitchItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.switchBtn.isChecked = true
    }


    fun check(checked: Boolean) {
        binding.switchBtn.isChecked = checked
    }

    val isChecked get() = binding.switchBtn.isChecked

    fun setData(content: String?, gapVisible: Boolean = true) {
        binding.tvContent.text = content
        binding.gap.visibility = if (gapVisible) VISIBLE else GONE
    }


}
