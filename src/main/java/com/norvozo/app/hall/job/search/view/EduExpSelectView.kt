/*
 * A panel for picking several education options from a three-column grid, with an "all" entry
 * placed first. setData fills the shared dataList with allModel followed by the given options. The
 * adapter holds the in-progress choice, while selectedList keeps the last confirmed one. Each time
 * the panel becomes visible, the adapter is reset to selectedList, so clicks made without pressing
 * tvSure are discarded. tvSure copies the adapter's selection into selectedList and hands it to
 * action.
 */
package com.norvozo.app.hall.job.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.databinding.JobSearchEduSelectBinding
import com.norvozo.module_job.adapter.ConditionSelMultiAdapter
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.optional.Action1

class EduExpSelectView : FrameLayout {

    /**
     * The binding attaches its root directly to this FrameLayout.
     */
    private val binding =
        JobSearchEduSelectBinding.inflate(LayoutInflater.from(context), this, true)
    private val dataList = ArrayList<DictModel>()
    private val adapter: ConditionSelMultiAdapter = ConditionSelMultiAdapter(dataList, 2)
    /**
     * allModel, with id -1, is the "all" option. selectedList starts out holding it, so before any
     * confirmation the panel reports "all".
     */
    private val allModel = DictModel().apply {
        id = -1
        label = "全部"
    }
    private val selectedList = arrayListOf(allModel)

    fun initView() {
        isClickable = true
        // Every position gets a span of 1, so each option fills exactly one of the three columns.
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { quickAdapter, view, position -> onItemClick(quickAdapter, view, position) }
        binding.tvReset.setOnClickListener { onResetClick(it) }
        binding.tvSure.setOnClickListener { onSureClick(it) }
    }

    fun setData(list: List<DictModel>?) {
        // A null or empty list changes nothing: no "all" entry is added and no selection is pushed
        // to the adapter.
        if (list.isNullOrEmpty()) {
            return
        }
        dataList.add(allModel)
        dataList.addAll(list)
        adapter.setList(dataList)
        adapter.setSelectIds(selectedList)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            adapter.setSelectIds(selectedList)
        }
    }

    private fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        adapter.changeSelect(position)
    }

    private fun onResetClick(view: View) {
        // After setData, position 0 is always allModel, so reset acts on the "all" entry.
        adapter.changeSelect(0)
    }

    private fun onSureClick(view: View) {
        selectedList.clear()
        // selectedList is refilled in place, so action receives the same list instance after every
        // confirmation.
        selectedList.addAll(adapter.getSelectedList())
        action?.call(selectedList)
    }

    /**
     * Receives the confirmed selection. While it is null, confirming only updates selectedList.
     */
    var action: Action1<List<DictModel>>? = null
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

}
