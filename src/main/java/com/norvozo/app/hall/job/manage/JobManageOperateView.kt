/*
 * A bar for batch operations on jobs. Its select toggle and its off, on and delete buttons each
 * send a number through clickAction. The host then updates the count label and the toggle through
 * setSelectCount and setWholeSelected. setClassifyId picks which action buttons are shown and
 * resets the count to zero.
 */
package com.norvozo.app.hall.job.manage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.app.databinding.JobManageOperateViewBinding
import com.tool.common.util.RichText
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1

class JobManageOperateView : FrameLayout {

    /**
     * Inflated and attached during field initialisation, which runs before either constructor
     * body, so bindListeners can already use it.
     */
    private val binding = JobManageOperateViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        bindListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindListeners()
    }

    private fun bindListeners() {
        binding.tvSelect.setOnClickListener(::onSelectClick)
        binding.tvOff.setOnClickListener(::onOffClick)
        binding.tvOn.setOnClickListener(::onOnClick)
        binding.tvDel.setOnClickListener(::onDelClick)
    }

    /**
     * Receives 1 select all, 2 clear all, 3 off, 4 on and 5 delete; while it is null, clicks have
     * no effect beyond flipping the toggle.
     */
    var clickAction: Action1<Int?>? = null

    private fun onSelectClick(v: View) {
        val isSelected = binding.tvSelect.isSelected

        // The code comes from the state before toggling: unselected sends 1, selected sends 2. The
        // flag flips only after the callback returns.
        clickAction?.call(if (isSelected) 2 else 1)

        binding.tvSelect.isSelected = !isSelected
    }

    private fun onOffClick(v: View) {
        clickAction?.call(3)
    }

    private fun onOnClick(v: View) {
        clickAction?.call(4)
    }

    private fun onDelClick(v: View) {
        clickAction?.call(5)
    }

    fun hide() {
        ViewUtils.removeViewFormParent(this)
    }

    /**
     * Ids 1 to 4 show off; on and delete; delete; delete. This method only sets buttons visible
     * and never hides them, so other ids leave the layout as it is.
     */
    fun setClassifyId(classifyId: Int) {
        when (classifyId) {
            1 -> binding.tvOff.visibility = View.VISIBLE
            2 -> {
                binding.tvOn.visibility = View.VISIBLE
                binding.tvDel.visibility = View.VISIBLE
            }

            3 -> binding.tvDel.visibility = View.VISIBLE
            4 -> binding.tvDel.visibility = View.VISIBLE
        }
        setSelectCount(0)
    }

    @SuppressLint("SetTextI18n")
    fun setSelectCount(count: Int) {
        // Negative counts are shown as 0, so -3 renders the same as an empty selection.
        val finalCount = count.coerceAtLeast(0)

        val rt1 = RichText.decorate("已选")
                .color(Color.parseColor("#999999"))
                .asCharsequence()

        val count = RichText.decorate(finalCount.toString())
                .color(Color.parseColor("#E01616"))
                .asCharsequence()

        val rt3 = RichText.decorate("个职位")
                .color(Color.parseColor("#999999"))
                .asCharsequence()

        // Joins grey prefix, red number and grey suffix into one styled label.
        val rt = RichText.compose(rt1, count, rt3)

        binding.tvCount.text = rt
    }

    /**
     * Sets the toggle without calling clickAction, so the host can sync it after changing the
     * selection itself.
     */
    fun setWholeSelected(selected: Boolean) {
        binding.tvSelect.isSelected = selected
    }

}
