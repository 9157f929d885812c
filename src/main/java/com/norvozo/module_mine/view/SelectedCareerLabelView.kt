/*
 * A labelled section that shows a category title, an optional tip line and a wrapping list of
 * career labels held by a CareerLabelAdapter. setData fills the title, tip and list from one
 * category, and addData, removeData and notifyItemChanged change that list afterwards.
 * getSelectData returns the adapter's labels with the add-button entry filtered out. The setters
 * do nothing of their own: they store callbacks and flags on the adapter, which reads them.
 * Everything is inflated and wired in the constructor, so each public method can use the views and
 * the adapter once construction returns.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.CareerLabelAdapter
import com.norvozo.module_mine.bean.CareerLabelBean
import com.norvozo.module_mine.bean.CareerLabelCategoryBean
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Supplier

class SelectedCareerLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    /**
     * All lateinit fields are assigned in initView, which runs from the constructor, before any
     * public method can be called.
     */
    private lateinit var mAdapter: CareerLabelAdapter
    private lateinit var mRvList: RecyclerView
    private lateinit var mTvTip: TextView
    private lateinit var mTvSelectCount: TextView
    private lateinit var mTvTitle: TextView

    init {
        init()
    }

    private fun init() {
        initView()
        initEventListener()
    }

    private fun initView() {
        // With this view as root, the layout is attached here and the root is returned, so
        // findViewById searches the inflated children.
        val layout =
            inflate(context, R.layout.mine_layout_selected_career_label, this)
        mTvTitle = layout.findViewById(R.id.tv_title)
        mTvSelectCount = layout.findViewById(R.id.tv_select_count)
        mTvTip = layout.findViewById(R.id.tv_tip)
        mRvList = layout.findViewById(R.id.rv_list)
        // Labels run left to right and wrap onto new lines, packed to the start, like tag chips.
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.justifyContent = JustifyContent.FLEX_START
        mRvList.layoutManager = manager
        mAdapter = CareerLabelAdapter(context)
        mRvList.adapter = mAdapter

    }

    private fun initEventListener() {}

    fun addData(labelBean: CareerLabelBean) {
        mAdapter.addData(labelBean)
    }

    /**
     * The adapter's list is returned as is, including any add-button entry.
     */
    fun getData(): List<CareerLabelBean>? {
        return mAdapter.data
    }

    /**
     * 不包含添加按钮
     */
    fun getSelectData(): List<CareerLabelBean>? {
        // A null adapter list gives null rather than an empty list; otherwise a new list is built
        // each call.
        val data = mAdapter.data ?: return null
        val resultList = ArrayList<CareerLabelBean>()
        for (careerLabelBean in data) {
            // Comparing with true lets a null flag count as an ordinary label.
            if (careerLabelBean.isPlusButton != true) {
                //不是添加按钮时添加
                resultList.add(careerLabelBean)
            }
        }
        return resultList
    }

    fun notifyItemChanged(labelBean: CareerLabelBean) {
        val index = LList.indexOf(mAdapter.data, labelBean)
        // A negative index means the label is not in the list, so nothing is refreshed.
        if (index >= 0) {
            mAdapter.notifyItemChanged(index)
        }
    }

    fun removeData(index: Int) {
        mAdapter.removeAt(index)
    }

    /**
     * These setters only hand values to the adapter; the view keeps no copy of them.
     */
    fun setChooseChangeAction(chooseChangeAction: Action1<CareerLabelBean>?) {
        this.mAdapter.chooseChangeAction = chooseChangeAction
    }

    fun setClickAddLabelAction(clickAddLabelAction: Action0?) {
        this.mAdapter.clickAddLabelAction = clickAddLabelAction
    }

    fun setData(item: CareerLabelCategoryBean?) {
        // A null category sets the title to null.
        mTvTitle.text = item?.categoryName
        // TextUtils.isEmpty is true for null, so a missing category or subtitle hides the tip.
        if (!TextUtils.isEmpty(item?.subTitleName)) {
            mTvTip.visible()
            mTvTip.text = item?.subTitleName
        } else {
            mTvTip.gone()
        }
        mAdapter.setNewInstance(item?.labelList)
    }

    fun setDelItemAction(delAction: Action1<CareerLabelBean?>?) {
        this.mAdapter.delAction = delAction
    }

    fun setSelectCategroy(isSelectCategroy: Boolean?) {
        this.mAdapter.isSelectCategroy = isSelectCategroy
    }

    fun setSelectCountSupplier(selectCountSupplier: Supplier<Int>?) {
        this.mAdapter.selectCountSupplier = selectCountSupplier
    }

}
