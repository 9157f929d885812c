/*
 * Lists label categories, each shown by a SelectedCareerLabelView that receives false for
 * setSelectCategroy and gets the shared choose callback and count supplier. convert also records
 * which view shows which category in childAdapterMap. unSelectItem walks the categories by label
 * name, clears the first matching label's selection, and asks the recorded view to refresh that
 * label.
 */
package com.norvozo.module_mine.adapter

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.R
import com.norvozo.module_mine.bean.CareerLabelBean
import com.norvozo.module_mine.bean.CareerLabelCategoryBean
import com.norvozo.module_mine.view.SelectedCareerLabelView
import com.norvozo.util_base_module.utils.LList
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Supplier
import java.util.HashMap

class CareerLabelCategoryAdapter(context: Context) : BaseQuickAdapter<CareerLabelCategoryBean, BaseViewHolder>(
    R.layout.mine_layout_item_career_label_category, null
) {

    var chooseChangeAction: Action1<CareerLabelBean>? = null
    var selectCountSupplier: Supplier<Int>? = null
    /**
     * Filled in convert and keyed by the category bean, so the bean's equals and hashCode decide
     * lookups.
     */
    var childAdapterMap = HashMap<CareerLabelCategoryBean, SelectedCareerLabelView>()
    override fun convert(holder: BaseViewHolder, item: CareerLabelCategoryBean) {
        val selectCareerLabelView = holder.getView<SelectedCareerLabelView>(R.id.selectCareerLabelView)
        // The mode is set before setData, so the view already has it when it fills its labels.
        selectCareerLabelView.setSelectCategroy(false)
        selectCareerLabelView.setData(item)
        childAdapterMap[item] = selectCareerLabelView
        selectCareerLabelView.setChooseChangeAction(chooseChangeAction)
        selectCareerLabelView.setSelectCountSupplier(selectCountSupplier)
    }

    fun unSelectItem(bean: CareerLabelBean) {
        // With no categories there is nothing to search.
        if (data.count() == 0) return
        val iterator = data.iterator()
        outer@ while (iterator.hasNext()) {
            // 查找list
            val next = iterator.next()
            // Categories whose label list has a count of 0 are skipped before the non-null
            // assertion below.
            if (LList.getCount(next.labelList) == 0) continue
            val labelIterator = next.labelList!!.iterator()
            while (labelIterator.hasNext()) {
                val labelBean = labelIterator.next()
                // 判断选中项的显示名是否相同，如果相同则说明是我们找到的需要取消选择的。
                if (TextUtils.equals(bean.labelName, labelBean.labelName)) {
                    labelBean.isSelected = false
                    val selectedCareerLabelView = childAdapterMap[next]
                    // If the category has not been bound yet, no view is found, but the cleared
                    // flag still shows when the category is next bound.
                    if (selectedCareerLabelView != null) {
                        selectedCareerLabelView.notifyItemChanged(labelBean)
                    }
                    // Only the first match is cleared; if two categories hold the same name, the
                    // later one stays selected.
                    break@outer
                }
            }
        }

    }
}
