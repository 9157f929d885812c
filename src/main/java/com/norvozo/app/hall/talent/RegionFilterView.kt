/*
 * Shows the chosen districts' full labels in one text field, joined with a full-width comma, and
 * has a clear button. setData stores the list, updates the text, shows the clear button only when
 * that text is non-empty, and by default calls updateCountAction.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.app.databinding.ResumeRegionFilterViewBinding
import com.norvozo.util_base_module.func.Action0
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.util.JointUtil

class RegionFilterView : FrameLayout {

    /**
     * A property initializer, so it runs before either constructor body, and the views exist when
     * bindListeners runs.
     */
    private val binding = ResumeRegionFilterViewBinding.inflate(LayoutInflater.from(context), this, true)

    var updateCountAction: Action0? = null

    var modelList: List<DistrictBean>? = null

    constructor(context: Context) : super(context) {
        bindListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindListeners()
    }

    /**
     * 点击监听
     */
    private fun bindListeners() {
        binding.ivPlaceClear.setOnClickListener(::onPlaceClearClick)
    }

    private fun onPlaceClearClick(view: View) {
        // Clearing goes through setData with its default, so updateCountAction also fires.
        setData(null)
    }

    /**
     * Pass updateCount as false to fill the view without triggering updateCountAction.
     */
    fun setData(districtBean: List<DistrictBean>?, updateCount: Boolean = true) {
        this.modelList = districtBean
        if (districtBean.isNullOrEmpty()) {
            binding.tvHouse.text = ""
        } else {
            binding.tvHouse.text = JointUtil.joint(districtBean.map { it.full_label ?: "" }, "，")
        }
        binding.ivPlaceClear.visibility = if (binding.tvHouse.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (updateCount) {
            updateCountAction?.call()
        }
    }


    /**
     * 设置提示
     */
    fun setHint(hint: String?) {
        binding.tvHouse.hint = hint
    }

}
