/*
 * Status tile for one check, driven by setState. Each state maps to an enabled/selected pair plus
 * an optional bottom label. Normal sets neither flag, checking sets selected only, no-pass sets
 * enabled only, and pass sets both. Only the two finished states show the bottom text.
 */
package com.norvozo.app.business.videointerview.facilitycheck

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.IntRange
import com.norvozo.app.R
import com.norvozo.app.databinding.FacilityCheckItemViewBinding
import com.norvozo.util_base_module.utils.GlobalContext

class CheckItemView : FrameLayout {
    private val binding: FacilityCheckItemViewBinding
    constructor(context: Context) : super(context) {
        binding = FacilityCheckItemViewBinding.inflate(LayoutInflater.from(context), this)
        // Every tile starts in the normal look, so the bottom label stays hidden before any check
        // runs.
        setState(STATE_NORMAL)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = FacilityCheckItemViewBinding.inflate(LayoutInflater.from(context), this)
        setState(STATE_NORMAL)
    }

    /**
     * Values outside 0..3 match no branch and leave the view unchanged, because the annotation
     * only guides lint. setSelected on the tile also passes the selected state down to its
     * children.
     */
    fun setState(@IntRange(from = 0, to = 3) state: Int) {
        when (state) {
            STATE_NORMAL -> {
                binding.iconCenter.setEnabled(false)
                setSelected(false)
                binding.iconBottom.visibility = GONE
            }

            STATE_CHECKING -> {
                binding.iconCenter.setEnabled(false)
                setSelected(true)
                binding.iconBottom.visibility = GONE
            }

            STATE_NO_PASS -> {
                binding.iconCenter.setEnabled(true)
                setSelected(false)
                binding.iconBottom.text = GlobalContext.getString(R.string.icons_check_no_pass)
                binding.iconBottom.visibility = VISIBLE
            }

            STATE_PASS -> {
                binding.iconCenter.setEnabled(true)
                setSelected(true)
                binding.iconBottom.text = GlobalContext.getString(R.string.icons_check_pass)
                binding.iconBottom.visibility = VISIBLE
            }
        }
    }

    fun setText(text: CharSequence) {
        binding.iconCenter.text = text
    }

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_CHECKING = 1
        const val STATE_NO_PASS = 2
        const val STATE_PASS = 3
    }
}
