/*
 * Shows a grid of job nature options that the user picks from, then returns the chosen ones to the
 * caller as a CompanySearchJobFilter. onCreate wires the views, then loads the options from
 * DictDataManager. When they arrive, they are appended after the leading "all" option, and any
 * earlier choice passed in the launching intent is applied. Each tap updates the title with the
 * total selected count. Confirming packs the selection into the result intent, while reset and
 * close act only on the screen.
 */
package com.norvozo.app.business.dualselect

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.CompanySearchJobConditionActivityBinding
import com.norvozo.module_job.adapter.ConditionSelMultiAdapter
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.CompanySearchJobFilter
import com.tool.common.util.RichText

class CompanySearchJobConditionActivity : BaseActivity() {

    /**
     * The first access, the close-button listener in onCreate, inflates the layout and sets it as
     * the content view.
     */
    private val binding: CompanySearchJobConditionActivityBinding by lazy {
        CompanySearchJobConditionActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    // Leading "all" option with a placeholder id of -1
    private val allOption: DictModel = DictModel().also {
        it.id = -1
        it.label = "全部"
    }

    private val allOptionList: ArrayList<DictModel> = arrayListOf(allOption)

    private val jobNatureAdapter = ConditionSelMultiAdapter(allOptionList, 3)

    /**
     * Paired by index with allListAdapter, so both lists must keep the same length and order.
     */
    private val listViews: ArrayList<RecyclerView> by lazy {
        arrayListOf(binding.jobNatureRecycler)
    }

    private val allListAdapter: ArrayList<ConditionSelMultiAdapter> =
        arrayListOf(jobNatureAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener { onCloseClick() }
        initView()
        initData()
    }

    private fun initData() {
        showLoading()
        // Loading is cancelled before the null check, so the spinner is dismissed even when no
        // data comes back.
        DictDataManager.ins.getJobNature {
            cancelLoading()
            it?.let {
                updateDictData(it)
            }
        }
    }


    private fun initView() {
        for (index in listViews.indices) {
            setRecyclerViewSetting(listViews[index], allListAdapter[index])
        }
        binding.tvReset.setOnClickListener { onResetClick() }
        binding.tvSure.setOnClickListener { onSureClick() }
    }

    private fun setRecyclerViewSetting(mRecyclerView: RecyclerView, mAdapter: BaseQuickAdapter<DictModel, BaseViewHolder>) {
        // Three columns, and every item takes one span, so options fill rows of three.
        mRecyclerView.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.itemAnimator = null
        mRecyclerView.adapter = mAdapter
        if (mAdapter is ConditionSelMultiAdapter) {
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.changeSelect(position)
                updateTitle()
            }
        }
    }

    private fun updateDictData(dictList: DictList?) {
        // Fetched options are appended after allOption, which stays at position 0.
        dictList ?: return
        dictList.job_nature?.let {
            jobNatureAdapter.addData(it)
        }
        binding.jobNatureRecycler.requestLayout()

        // Runs only after the data is added, so pre-selected ids can match the loaded items.
        applyPreSelectFilter()
    }

    private fun onResetClick() {
        // Position 0 is the leading allOption in every adapter's list.
        allListAdapter.forEach {
            it.changeSelect(0)
        }
        binding.tvTitle.text = "筛选"
    }

    private fun onSureClick() {
        val filter = CompanySearchJobFilter()
        // Skip the "all" placeholder option
        filter.jobNature = jobNatureAdapter.getSelectedList()
            .filter { it.id > 0 }
            .toCollection(arrayListOf())
        val intent = Intent()
        intent.putExtra(BACK_DATA_KEY, filter)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onCloseClick() {
        finish()
    }

    private fun updateTitle() {
        var selectedCount = 0
        allListAdapter.forEach {
            // Sums selections across all adapters, so 2 picks give a blue "2" after the gray title
            // prefix.
            selectedCount += it.getSelectedNum()
        }
        if (selectedCount <= 0) {
            binding.tvTitle.text = "筛选"
        } else {
            binding.tvTitle.text = RichText.compose(
                RichText.decorate("筛选·")
                    .color(Color.parseColor("#333333"))
                    .asCharsequence(),
                RichText.decorate("$selectedCount")
                    .color(Color.parseColor("#2D93FA"))
                    .asCharsequence(),

            )
        }
    }

    private fun applyPreSelectFilter() {
        // Clears the selection first, so only the passed filter's ids end up selected.
        onResetClick()
        intent?.getSerializableExtra(ARGUMENT_DATA_KEY)?.let {
            (it as? CompanySearchJobFilter)?.let { filter ->
                if (!filter.jobNature.isNullOrEmpty()) {
                    jobNatureAdapter.setSelectIds(filter.jobNature!!)
                }
                // Runs whenever the extra is a CompanySearchJobFilter, even one with no job
                // natures.
                updateTitle()
            }
        }
    }

    companion object {
        /**
         * The caller reads the result under BACK_DATA_KEY and passes a prior filter under
         * ARGUMENT_DATA_KEY.
         */
        const val BACK_DATA_KEY = "condition_data"
        const val ARGUMENT_DATA_KEY = "condition_pre_select"
    }
}
