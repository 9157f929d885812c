/*
 * Shows a filter page of eight condition groups, each a grid list with a leading "全部" entry, and
 * returns the choices to the calling Activity. Dictionary data loads asynchronously; once it
 * arrives the lists are filled and any previous selection passed in the starting Intent is
 * restored. Every click updates a shared count in the title. Industry choices can be widened
 * through a separate selection page whose result rewrites the industry list. On confirm, the real
 * picks are packed into a ConditionFilterData and returned with RESULT_OK.
 */
package com.norvozo.app.hall.job.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.databinding.JobSearchMoreConditionActivityBinding
import com.norvozo.module_job.adapter.ConditionSelMultiAdapter
import com.norvozo.module_job.adapter.ConditionSelSingleAdapter
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.ExpectIndustrySelectActivity
import com.tool.common.entity.ConditionFilterData
import com.tool.common.util.DataTransfer
import com.tool.common.util.RichText

/**
 * Selection state lives in the adapters, so reset, restore and submit all read from and write to
 * the adapters.
 */
class MoreConditionActivity: BaseActivity() {

    /**
     * Keys for the pre-selected ConditionFilterData in the incoming Intent and for the result
     * Intent.
     */
    companion object {
        const val ARGUMENT_DATA_KEY = "condition_pre_select"
        const val BACK_DATA_KEY = "more_condition_data"
    }

    /**
     * The first access inflates the layout and sets it as the content view. That first access is
     * in onCreate after super.onCreate.
     */
    private val binding by lazy { JobSearchMoreConditionActivityBinding.inflate(layoutInflater).apply { setContentView(root) } }

    // 默认都项
    private val allOption = DictModel().apply { id = -1; label = "全部" }

    // 职位性质列表数据
    private val jobNatureList = arrayListOf(allOption)
    /**
     * Each list is passed to its adapter at construction and starts with the shared allOption (id
     * -1) at position 0.
     */
    private val jobNatureAdapter = ConditionSelMultiAdapter(jobNatureList)
    // 行业列表数据
    private val hotIndustryList:ArrayList<DictModel> = arrayListOf()
    private val industryList = arrayListOf(allOption)
    /**
     * Industry allows at most three picks, the same limit sent to the industry selection page.
     */
    private val industryAdapter = ConditionSelMultiAdapter(industryList).apply { maxCount = 3; maxTip = "最多选择3个行业"  }
    // 企业性质
    private val companyNatureList = arrayListOf(allOption)
    private val companyNatureAdapter = ConditionSelMultiAdapter(companyNatureList)
    // 企业规模
    private val companyScaleList = arrayListOf(allOption)
    private val companyScaleAdapter = ConditionSelMultiAdapter(companyScaleList)
    // 融资阶段
    private val financingList = arrayListOf(allOption)
    private val financingAdapter = ConditionSelMultiAdapter(financingList)

    // 更新时间列表数据
    private val updateTimeList = arrayListOf(allOption)
    /**
     * Single-choice groups treat position 0 ("全部") as no choice.
     */
    private val updateTimeAdapter = ConditionSelSingleAdapter(updateTimeList)
    // 高端人才库
    private val highEndList = arrayListOf(allOption)
    private val highEndAdapter = ConditionSelSingleAdapter(highEndList)
    // 不支持投递
    private val filterList = arrayListOf(allOption)
    private val filterAdapter = ConditionSelSingleAdapter(filterList)

    /**
     * The order of these views must match adapters index by index, because initView pairs them by
     * position.
     */
    private val recyclerViews by lazy { arrayListOf(binding.jobNatureRecycler, binding.industryRecycler, binding.companyNatureRecycler
        , binding.companyScaleRecycler, binding.financingRecycler, binding.updateTimeRecycler, binding.highEndRecycler, binding.filterRecycler) }

    private val adapters = arrayListOf(jobNatureAdapter, industryAdapter, companyNatureAdapter, companyScaleAdapter, financingAdapter,
        updateTimeAdapter, highEndAdapter, filterAdapter)

    /**
     * Registered as a field initializer so registration happens before the Activity starts.
     */
    private val industryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onIndustryResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        initView()
        initData()
    }

    private fun initData() {
        showLoading()
        // The callback fills the lists and then restores the selection, so the restore only runs
        // after the data is present.
        DictDataManager.getIns().getJobSearchRelated { pDictList ->
            cancelLoading()
            bindDictData(pDictList)
        }
    }

    private fun initView() {
        // Pairs each RecyclerView with the adapter at the same index.
        for (i in 0 until recyclerViews.size) { setupRecyclerView(recyclerViews[i], adapters[i]) }
        binding.tvMoreIndustry.setOnClickListener(this::onMoreIndustryClick)
        binding.tvReset.setOnClickListener(this::onResetClick)
        binding.tvSure.setOnClickListener(this::onSureClick)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: BaseQuickAdapter<DictModel, *>) {
        // Every item spans 1 of 3 columns, giving a fixed three-column grid.
        recyclerView.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // The adapter type decides whether a click toggles an item (multi) or selects one position
        // (single).
        when (adapter) {
            is ConditionSelMultiAdapter -> adapter.setOnItemClickListener { _, _, pos -> onMultiItemClick(adapter, pos) }
            is ConditionSelSingleAdapter -> adapter.setOnItemClickListener { _, _, pos -> onSingleItemClick(adapter, pos) }
        }
    }

    private fun onMultiItemClick(adapter: ConditionSelMultiAdapter, pos: Int) {
        adapter.changeSelect(pos)
        updateTitle()
    }

    private fun onSingleItemClick(adapter: ConditionSelSingleAdapter, pos: Int) {
        adapter.setSelected(pos)
        updateTitle()
    }

    /**
     * Multi groups add their selectedNum. Single groups add 1 only when the chosen position is
     * past "全部". For example, 2 industries plus a chosen update time gives "筛选·3".
     */
    private fun updateTitle() {
        var totalSel = 0
        adapters.forEach {
            when (it) {
                is ConditionSelMultiAdapter -> {
                    totalSel += it.selectedNum
                }
                is ConditionSelSingleAdapter -> {
                    totalSel += if (it.selectPos > 0) 1 else 0
                }
            }
        }
        if (totalSel <= 0) {
            binding.tvTitle.text = "筛选"
        } else {
            val prefix = RichText.decorate("筛选·").color(Color.parseColor("#333333")).asCharsequence()
            val sel = RichText.decorate(totalSel.toString()).color(Color.parseColor("#BA0E14")).asCharsequence()
            binding.tvTitle.text = RichText.compose(prefix, sel)
        }
    }

    private fun onMoreIndustryClick(view: View) {
        // 打开行业选择
        val selected = industryAdapter.selectedList.filter { it.id > 0 }
        if (selected.isNotEmpty()) {
            DataTransfer.openAndSet("expect_industry_argument_data", selected)
        }
        // The select_max_count of 3 matches the maxCount set on industryAdapter.
        industryLauncher.launch(Intent(this, ExpectIndustrySelectActivity::class.java).apply { putExtra("select_max_count", 3) })
    }

    private fun onResetClick(view: View) {
        // 重置已选
        resetSelection()
    }

    private fun onSureClick(view: View) {
        // 回传数据
        submitResult()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Passes position 0, the "全部" entry, to every adapter and resets the title to its plain text.
     */
    private fun resetSelection() {
        adapters.forEach {
            when (it) {
                is ConditionSelMultiAdapter -> {
                    it.changeSelect(0)
                }
                is ConditionSelSingleAdapter -> {
                    it.setSelected(0)
                }
            }
        }
        binding.tvTitle.text = "筛选"
    }

    private fun submitResult() {
        val back = ConditionFilterData()

        // Each filter by id > 0 removes allOption, so an empty list means no restriction for that
        // group.
        back.jobNature = jobNatureAdapter.selectedList.filter { it.id > 0 }
        back.industry = industryAdapter.selectedList.filter { it.id > 0 }
        back.companyNature = companyNatureAdapter.selectedList.filter { it.id > 0 }
        back.companyScale = companyScaleAdapter.selectedList.filter { it.id > 0 }
        back.financing = financingAdapter.selectedList.filter { it.id > 0 }
        // A single group sets its field only for a real entry; choosing "全部" leaves the field
        // unset.
        updateTimeAdapter.selected?.let { if (it.id > 0) { back.updateTime = it } }
        highEndAdapter.selected?.let { if (it.id > 0) { back.highEnd = it } }
        filterAdapter.selected?.let { if (it.id > 0) { back.filter = it } }

        val intent = Intent().apply { putExtra(BACK_DATA_KEY, back) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Cancelled or failed results are ignored. The returned pairs are reduced to their DictModel
     * values, and an empty list changes nothing.
     */
    private fun onIndustryResult(result: ActivityResult?) {
        if (result == null || result.resultCode != Activity.RESULT_OK) return
        DataTransfer.getAndClose<List<Pair<Int, DictModel>>>("expect_industry_back_data", null)?.map { it.second }
            ?. takeIf { it.isNotEmpty() } ?. also { applyIndustrySelection(it) }
    }

    private fun bindDictData(dictList: DictList?) {
        // A null dictionary leaves every list holding only "全部", and no selection is restored.
        if (dictList == null) return
        // 赋值
        dictList.job_nature ?. let { jobNatureAdapter.addData(it) }
        dictList.hot_industry ?.let { list ->
            hotIndustryList.addAll(list)
            industryAdapter.addData(list)
        }
        dictList.company_nature ?.let { companyNatureAdapter.addData(it) }
        dictList.company_scale ?.let { companyScaleAdapter.addData(it) }
        dictList.financing_stage ?.let { financingAdapter.addData(it) }
        dictList.update_time ?.let { updateTimeAdapter.addData(it) }
        dictList.job_tags_high_end ?.let { highEndAdapter.addData(it) }
        dictList.is_apply ?. let { filterAdapter.addData(it) }
        recyclerViews.forEach { it.requestLayout() }  // 触发 RecyclerView 重新布局
        // Runs after every list is filled, because restored positions and ids must exist in the
        // adapters.
        restoreSelection()
    }

    private fun restoreSelection() {
        // 重置
        resetSelection()
        // 赋值选中数据
        val preResult = intent?.getSerializableExtra(ARGUMENT_DATA_KEY) as? ConditionFilterData ?: return
        if (!preResult.jobNature.isNullOrEmpty()) jobNatureAdapter.setSelectIds(preResult.jobNature!!)
        // Passes refreshTitle false because updateTitle runs once at the end of this method.
        if (!preResult.industry.isNullOrEmpty()) applyIndustrySelection(preResult.industry, false)
        if (!preResult.companyNature.isNullOrEmpty()) companyNatureAdapter.setSelectIds(preResult.companyNature!!)
        if (!preResult.companyScale.isNullOrEmpty()) companyScaleAdapter.setSelectIds(preResult.companyScale!!)
        if (!preResult.financing.isNullOrEmpty()) financingAdapter.setSelectIds(preResult.financing!!)
        // Single groups are restored only when the saved item is found in the adapter; a position
        // of -1 leaves the group on "全部".
        updateTimeAdapter.getItemPosition(preResult.updateTime).takeIf { it != -1 }?.let { updateTimeAdapter.setSelected(it) }
        highEndAdapter.getItemPosition(preResult.highEnd).takeIf { it != -1 }?.let { highEndAdapter.setSelected(it) }
        filterAdapter.getItemPosition(preResult.filter).takeIf { it != -1 }?.let { filterAdapter.setSelected(it) }
        updateTitle()
    }

    /**
     * Rebuilds the industry list as "全部", then the selected industries, then the remaining hot
     * ones, cut to 9 entries. For example, with 10 hot industries and 2 picks, one of which is
     * hot, the list holds 1 + 2 + 9 = 12 entries and is cut to "全部", the 2 picks and 6 hot ones.
     */
    private fun applyIndustrySelection(selList: List<DictModel>?, refreshTitle: Boolean = true) {
        if (selList.isNullOrEmpty()) return
        val industryListCopy = ArrayList<DictModel>().apply {
            addAll(hotIndustryList)
            // Removes the picks from the hot copy before putting them in front, so a picked hot
            // industry does not appear twice.
            removeAll(selList.toSet())
            addAll(0, selList)
            add(0, allOption)
        }.let { if (it.size > 9) it.subList(0, 9) else it }
        industryAdapter.setList(industryListCopy)
        // The picks are placed within the first three positions after "全部", so the cut to 9 never
        // drops a selected item, even at the three-pick limit.
        industryAdapter.setSelectIds(selList)
        if (refreshTitle) updateTitle()
    }


}
