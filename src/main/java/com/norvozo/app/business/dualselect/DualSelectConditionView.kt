/*
 * A three-column single-choice panel whose first option is always "全部". A selection becomes
 * committed only when the confirm button is pressed, which stores it and passes it to the
 * callback, or passes null when "全部" is chosen. Reset only moves the highlight back to "全部"
 * without committing. Each time the view is made visible, the highlight returns to the last
 * committed choice, so picks that were never confirmed are discarded.
 */
package com.norvozo.app.business.dualselect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.norvozo.app.databinding.DualSearchConditionSelectBinding
import com.norvozo.module_job.adapter.ConditionSelSingleAdapter
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.optional.Action1

/**
 * 单选搜索条件筛选
 */
class DualSelectConditionView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding =
        DualSearchConditionSelectBinding.inflate(LayoutInflater.from(context), this, true)

    private val dataList = arrayListOf<DictModel>()
    private val adapter = ConditionSelSingleAdapter(dataList, 3)
    private var sureAction: Action1<DictModel>? = null

    private val allModel = DictModel().apply {
        id = -1
        label = "全部"
    }
    /**
     * Last confirmed choice; it starts as "全部", matching the selection that setData applies.
     */
    private var selectedModel: DictModel? = allModel

    init {
        initView()
    }

    open fun initView() {
        binding.root.isClickable = true

        //初始化recyclerView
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
        adapter.setOnItemClickListener { _, view, position ->
            adapter.setSelected(position)
        }

        binding.tvReset.setOnClickListener {
            adapter.setSelected(0)
        }
        binding.tvSure.setOnClickListener {
            selectedModel = adapter.selected
            // The caller receives null rather than the "全部" item, so "no filter" does not carry
            // the -1 id.
            sureAction?.call(if (selectedModel == allModel) null else selectedModel)
        }
    }

    open fun setData(data: List<DictModel>?, sureAction: Action1<DictModel>?) {
        this.sureAction = sureAction
        // With no data, only the callback is kept and the list remains empty.
        if (data.isNullOrEmpty()) return
        dataList.add(allModel)
        dataList.addAll(data)
        adapter.setList(dataList)
        adapter.setSelected(0)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            //每次显示，都让选中项重置到原始位置
            val index = adapter.getItemPosition(selectedModel)
            // Skipped when the committed model is no longer in the list, for example before
            // setData has filled it.
            if (index != -1) {
                adapter.setSelected(index)
            }
        }
    }
}
