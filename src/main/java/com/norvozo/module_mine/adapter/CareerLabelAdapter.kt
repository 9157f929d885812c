/*
 * Shows career labels as chips and handles clicks on them in two modes chosen by isSelectCategroy.
 * When it is true, a plus chip is shown along with delete icons on the other chips; otherwise a
 * click simply toggles selection. convert styles each chip from isPlusButton and isSelected, then
 * rebinds the click listeners. The owner supplies the callbacks and a supplier of the current
 * selected count, which enforces the MAX_SELECTED_COUNT cap when a chip is selected.
 */
package com.norvozo.module_mine.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.R
import com.norvozo.module_mine.bean.CareerLabelBean
import com.norvozo.util_base_module.func.Action0
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Supplier

class CareerLabelAdapter(context: Context) : BaseQuickAdapter<CareerLabelBean, BaseViewHolder>(
    R.layout.mine_layout_item_career_label, null
) {
    companion object{
        /**
         * The cap is checked only when a chip goes from unselected to selected; deselecting is
         * never limited.
         */
        const val MAX_SELECTED_COUNT = 10
    }
    var chooseChangeAction: Action1<CareerLabelBean>? = null
    var delAction: Action1<CareerLabelBean?>? = null
    /**
     * If this is null, the cap is not enforced at all.
     */
    var selectCountSupplier: Supplier<Int>? = null
    var clickAddLabelAction: Action0? = null
    /**
     * A nullable flag: every check compares it with true, so null behaves like false.
     */
    var isSelectCategroy: Boolean? = false
    override fun convert(holder: BaseViewHolder, item: CareerLabelBean) {
        val adapter = this
        val clLabel = holder.getView<ConstraintLayout>(R.id.cl_label)
        val ivPlusIcon = holder.getView<ImageView>(R.id.iv_plus_icon)
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        val ivDel = holder.getView<ImageView>(R.id.iv_delete)
        tvLabel.text = item.labelName
        // 有加号按钮
        if (isSelectCategroy == true && item.isPlusButton == true) {
            ivPlusIcon.visible()
        } else {
            ivPlusIcon.gone()
        }
        // 有删除按钮
        if (isSelectCategroy == true && item.isPlusButton != true) {
            ivDel.visible()
        } else {
            ivDel.gone()
        }

        // Background priority is plus chip, then selected, then default, so a plus chip keeps its
        // border even if isSelected is true.
        if (item.isPlusButton == true) {
            clLabel.setBackgroundResource(R.drawable.bg_3_border_color_4569de)
        } else if (item.isSelected == true) {
            clLabel.setBackgroundResource(R.drawable.bg_3_corner_f0f7ff)
        } else {
            clLabel.setBackgroundResource(R.drawable.bg_3_corner_f6f6f6)
        }
        // 字体颜色
        if (item.isPlusButton == true || item.isSelected == true) {
            tvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_FF4569DE))
        } else {
            tvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))
        }
        // The listener is replaced on every bind, so it always captures the item currently bound
        // to this holder.
        ivDel.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // Re-checks the mode at click time, so a tap made while not in category mode does
            // nothing.
            if (adapter.isSelectCategroy != true) return@setOnClickListener
            // The item is removed from the adapter first, and then delAction receives the removed
            // bean.
            adapter.remove(item)
            adapter.delAction?.call(item)

        }

        clLabel.setOnClickListener {
            // In category mode the plus chip only triggers the add callback and never toggles its
            // own selection.
            if (adapter.isSelectCategroy == true && item.isPlusButton == true) {
                adapter.clickAddLabelAction?.call()
                return@setOnClickListener
            }
            // 未选中需要判断数量
            if (item.isSelected != true) {
                // Example: if the supplier returns 10, a toast appears and the chip stays
                // unselected; if it returns 9, the chip becomes the tenth selection.
                adapter.selectCountSupplier?.let {
                    if (it.get() >= MAX_SELECTED_COUNT) {
                        ToastUtils.show("最多可添加${MAX_SELECTED_COUNT}个标签")
                        return@setOnClickListener
                    }
                }
            }
            // Flips the state; a null isSelected counts as unselected and becomes true.
            item.isSelected = item.isSelected != true
            // The row is refreshed before chooseChangeAction runs, so its colours reflect the new
            // state.
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
            adapter.chooseChangeAction?.call(item)
        }

    }
}
