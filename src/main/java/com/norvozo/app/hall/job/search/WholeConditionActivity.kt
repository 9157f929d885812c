/*
 * Shows a full-screen job search filter where the user picks conditions in eleven grids, then
 * returns them to the caller as a ConditionFilterData. Each grid pairs a RecyclerView in listViews
 * with the adapter at the same index in adapterList, and every list starts with the shared 全部
 * entry at position 0. Dictionary options load asynchronously in initData. After they arrive,
 * applyPreSelect restores any filter passed in through the intent. Every selection change
 * recomputes the count in the title, and submitResult drops the 全部 and custom placeholders before
 * packing the result, finishing only when the salary input is valid.
 */
package com.norvozo.app.hall.job.search

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.JobSearchWholeConditionActivityBinding
import com.norvozo.app.hall.job.search.view.ConditionSelMultiAdapter
import com.norvozo.app.hall.job.search.view.ConditionSelSingleAdapter
import com.norvozo.util_base_module.utils.inflate
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictManager
import com.tool.common.dict.ui.ExpectIndustrySelectActivity
import com.tool.common.entity.ConditionFilterData
import com.tool.common.util.SpanHelper
import com.tool.common.util.DataHolder
import com.tool.common.util.ToastUtil
import com.xuexiang.xui.utils.KeyboardUtils

class WholeConditionActivity : BaseActivity() {

    /**
     * Intent extra keys: the result extra carries the finished ConditionFilterData back, and the
     * pre-select extra carries one in so earlier choices can be restored.
     */
    companion object {
        // 筛选用户选择好的数据
        const val WHOLE_CONDITION_DATA_KEY = "whole_condition_data"
        // 筛选预选数据
        const val CONDITION_PRE_SELECT_KEY = "condition_pre_select"
    }

    private val binding: JobSearchWholeConditionActivityBinding by inflate()
    /**
     * Placeholder shared by every grid at index 0. Its id -1 marks it as 全部, so submitResult
     * filters it out with id > 0 and resetAllSelections selects position 0 to return to it.
     */
    private val allOption = DictModel().apply {
        id = -1
        label = "全部"
    }

    /**
     * Appended after the wage options. Its id -2 is the marker that submitResult, applyPreSelect
     * and updateSalaryVisibility check to treat salary as a typed range instead of a dictionary
     * entry.
     */
    private val customSalary = DictModel().apply {
        id = -2
        label = "自定义"
        value = "0"
    }

    /**
     * Each list is handed to its adapter at construction and holds only allOption until initData
     * appends the dictionary entries.
     */
    private val eduList = arrayListOf(allOption)
    private val eduAdapter = ConditionSelMultiAdapter(eduList)

    private val experienceList = arrayListOf(allOption)
    private val experienceAdapter = ConditionSelMultiAdapter(experienceList)

    private val salaryList = arrayListOf(allOption)
    private val salaryAdapter = ConditionSelSingleAdapter(salaryList)

    private val jobNatureList = arrayListOf(allOption)
    private val jobNatureAdapter = ConditionSelMultiAdapter(jobNatureList)

    /**
     * Untouched copy of the hot industries from the dictionary, kept so applyIndustrySelection
     * rebuilds the visible list from the same base each time.
     */
    private val originIndustryList = arrayListOf<DictModel>()
    private val industryList = arrayListOf(allOption)
    /**
     * The limit of 3 matches the select_max_count passed to the industry picker.
     */
    private val industryAdapter = ConditionSelMultiAdapter(industryList).apply {
        maxCount = 3
        maxTip = "最多选择3个行业"
    }

    private val companyNatureList = arrayListOf(allOption)
    private val companyNatureAdapter = ConditionSelMultiAdapter(companyNatureList)

    private val companyScaleList = arrayListOf(allOption)
    private val companyScaleAdapter = ConditionSelMultiAdapter(companyScaleList)

    private val financingStateList = arrayListOf(allOption)
    private val financingStateAdapter = ConditionSelMultiAdapter(financingStateList)

    private val timeRangeList = arrayListOf(allOption)
    private val timeRangeAdapter = ConditionSelSingleAdapter(timeRangeList)

    private val highPaidList = arrayListOf(allOption)
    private val highPaidAdapter = ConditionSelSingleAdapter(highPaidList)

    private val onlineList = arrayListOf(allOption)
    private val onlineAdapter = ConditionSelSingleAdapter(onlineList)

    /**
     * Lazy so the binding views are read on first use in initView, not during field
     * initialization. Its order must match adapterList, because initView pairs them by index.
     */
    private val listViews by lazy {
        arrayListOf(
            binding.eduRecycler,
            binding.experienceRecycler,
            binding.salaryRecycler,
            binding.jobNatureRecycler,
            binding.industryRecycler,
            binding.companyNatureRecycler,
            binding.companyScaleRecycler,
            binding.financingRecycler,
            binding.updateTimeRecycler,
            binding.highEndRecycler,
            binding.filterRecycler
        )
    }

    private val adapterList = arrayListOf(
        eduAdapter,
        experienceAdapter,
        salaryAdapter,
        jobNatureAdapter,
        industryAdapter,
        companyNatureAdapter,
        companyScaleAdapter,
        financingStateAdapter,
        timeRangeAdapter,
        highPaidAdapter,
        onlineAdapter
    )

    /**
     * initView runs first so every RecyclerView already has its adapter and click handlers when
     * the dictionary callback adds data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener { finish() }
        initView()
        initData()
    }

    private fun initData() {
        showLoading()
        // Loading is cancelled before the null check. A null result therefore leaves the spinner
        // off, every grid showing only 全部, and applyPreSelect not run.
        DictManager.instance.getConditionDict {
            cancelLoading()
            it?.let {
                it.job_education?.let { eduAdapter.addData(it) }
                it.job_experience?.let { experienceAdapter.addData(it) }
                // customSalary is added only when the dictionary has wage entries, so without them
                // the custom range option never appears.
                it.wage?.let {
                    salaryAdapter.addData(it)
                    salaryAdapter.addData(customSalary)
                }

                // 职位性质
                it.job_nature?.let { jobNatureAdapter.addData(it) }
                // 行业
                it.hot_industry?.let {
                    // Hot industries go into both the backup list and the adapter.
                    originIndustryList.addAll(it)
                    industryAdapter.addData(it)
                }

                // 公司性质
                it.company_nature?.let { companyNatureAdapter.addData(it) }
                // 公司规模
                it.company_scale?.let { companyScaleAdapter.addData(it) }
                // 融资阶段
                it.financing_stage?.let { financingStateAdapter.addData(it) }
                // 发布时间
                it.update_time?.let { timeRangeAdapter.addData(it) }
                // 高端职位
                it.job_tags_high_end?.let { highPaidAdapter.addData(it) }
                it.is_apply?.let { onlineAdapter.addData(it) }
                listViews.forEach {
                    it.requestLayout()
                }
                // Runs last because it locates preselected items by their position in the
                // now-filled adapters.
                applyPreSelect()
            }
        }
    }

    /**
     * 应用预选的筛选条件
     */
    private fun applyPreSelect() {
        // Clears everything first so fields absent from the pre-select data end on 全部. If the
        // extra is missing or not a ConditionFilterData, the method stops after this reset.
        resetAllSelections()
        @Suppress("DEPRECATION")
        val preData = intent?.getSerializableExtra(CONDITION_PRE_SELECT_KEY) as? ConditionFilterData ?: return
        preData.edu?.takeIf { it.isNotEmpty() }?.let { eduAdapter.setSelectedItems(it) }
        preData.exp?.takeIf { it.isNotEmpty() }?.let { experienceAdapter.setSelectedItems(it) }
        // A custom salary is recognised by id -2 and mapped to the position of the local
        // customSalary instance, and its stored range is shown in the edit boxes.
        val salaryIndex = if (preData.salary != null &&
            preData.salary?.id == -2) {
            val index = salaryAdapter.getItemPosition(customSalary)
            binding.definedContainer.visibility = View.VISIBLE
            // Splits the "min,max" form written by buildCustomSalary. For "3,8" the boxes get 3
            // and 8, and a missing part sets null text.
            val list = preData.salary?.value?.split(",")
            binding.editMin.setText(list?.getOrNull(0))
            binding.editMax.setText(list?.getOrNull(1))
            index
        }
        else {
            salaryAdapter.getItemPosition(preData.salary)
        }

        // getItemPosition returns -1 when the item is null or not in the data. In that case the
        // reset selection of position 0 stays.
        if (salaryIndex != -1) salaryAdapter.setSelected(salaryIndex)

        preData.jobNature?.takeIf { it.isNotEmpty() }?.let { jobNatureAdapter.setSelectedItems(it) }
        // Refresh is skipped here because updateFilterTitle runs once at the end of this method.
        preData.industry?.takeIf {
            it.isNotEmpty()
        }?.let { applyIndustrySelection(preData.industry, false) }

        preData.companyNature?.takeIf { it.isNotEmpty() }?.let {
            companyNatureAdapter.setSelectedItems(it)
        }
        preData.companyScale?.takeIf { it.isNotEmpty() }?.let { companyScaleAdapter.setSelectedItems(it) }
        preData.financing?.takeIf { it.isNotEmpty() }?.let { financingStateAdapter.setSelectedItems(it) }
        val timeIndex = timeRangeAdapter.getItemPosition(preData.updateTime)
        if (timeIndex != -1) timeRangeAdapter.setSelected(timeIndex)

        val highPaidIndex = highPaidAdapter.getItemPosition(preData.highEnd)
        if (highPaidIndex != -1) highPaidAdapter.setSelected(highPaidIndex)
        val applyIndex = onlineAdapter.getItemPosition(preData.filter)
        if (applyIndex != -1) onlineAdapter.setSelected(applyIndex)
        // 刷新一下
        updateFilterTitle()
    }

    /**
     * 重置
     */
    private fun resetAllSelections() {
        // Position 0 is allOption in every adapter, so this puts each grid back on 全部. Multi
        // adapters go through selectItem and single ones through setSelected.
        adapterList.forEach {
            when (it) {
                is ConditionSelMultiAdapter -> it.selectItem(0)
                is ConditionSelSingleAdapter -> it.setSelected(0)
            }
        }
        // Hides the custom range and empties its boxes so a later submit does not read old
        // numbers.
        binding.definedContainer.visibility = View.GONE
        binding.editMin.setText("")
        binding.editMax.setText("")
        binding.tvTitle.text = "筛选"
    }

    private fun initView() {
        listViews.forEachIndexed { index, recyclerView ->
            setupRecyclerView(recyclerView, adapterList[index])
        }
        binding.tvMoreIndustry.setOnClickListener {
            // 传递行业
            val dataList = industryAdapter.getSelectedItems().filterTo(arrayListOf()) { it.id > 0 }
            if (dataList.isNotEmpty()) DataHolder.put<List<DictModel>>(
                "expect_industry_argument_data",
                dataList
            )
            selectIndustry.launch(
                android.content.Intent(
                    this@WholeConditionActivity,
                    ExpectIndustrySelectActivity::class.java
                ).apply {
                    putExtra("select_max_count", 3)
                })
        }
        binding.tvReset.setOnClickListener { resetAllSelections() }
        binding.tvSure.setOnClickListener { submitResult() }
    }

    /**
     * 行业选择器的返回
     */
    private val selectIndustry = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            // The result is read from DataHolder as a list of pairs, and only the DictModel half
            // is used. An empty or missing list leaves the current selection as it is.
            @Suppress("UNCHECKED_CAST")
            val data = DataHolder.get("expect_industry_back_data", null) as? ArrayList<Pair<String, DictModel>>
            if (!data.isNullOrEmpty()) {
                applyIndustrySelection(data.map { it.second })
            }
        }
    }

    /**
     * 设置行业选择的结果
     */
    private fun applyIndustrySelection(models: List<DictModel>?, refreshView: Boolean = true) {
        // 按照最新选择的行业提取前9个显示
        if (models.isNullOrEmpty()) return
        // Rebuilds the industry grid as 全部, then the chosen models, then the remaining backup
        // entries, cut to nine. Example: with 12 hot industries and 2 chosen, one of them among
        // the hot ones, 12 minus 1 is 11, plus 2 is 13, plus 全部 is 14, so the grid keeps 全部, the 2
        // chosen and the first 6 others.
        val dataList = arrayListOf<DictModel>()
        dataList.addAll(originIndustryList)
        // removeAll matches by equals, so a chosen entry equal to a hot one is not listed twice.
        dataList.removeAll(models)
        dataList.addAll(0, models)
        dataList.add(0, allOption)
        val newList = if (dataList.size > 9) {
            // 收缩一下
            dataList.subList(0, 9)
        } else dataList

        // setList runs before setSelectedItems so the selection is applied to the rebuilt list.
        industryAdapter.setList(newList)
        industryAdapter.setSelectedItems(models)
        if (refreshView) updateFilterTitle()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: BaseQuickAdapter<DictModel, BaseViewHolder>) {
        // Three columns with every item taking one span, so options fill rows of three.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
        recyclerView.apply {
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            // No item animator, so selection changes redraw without the default change animation.
            itemAnimator = null
            this.adapter = adapter
            // The click handler is chosen by adapter type. Each click updates the selection and
            // then the title count.
            when (adapter) {
                is ConditionSelMultiAdapter -> adapter.setOnItemClickListener { _, _, position ->
                    adapter.selectItem(position)
                    updateFilterTitle()
                }
                is ConditionSelSingleAdapter -> adapter.setOnItemClickListener { _, _, position ->
                    adapter.setSelected(position)
                    updateFilterTitle() // 单选也要更新计数
                    // 根据是否选中“自定义”切换自定义区域
                    if (adapter == salaryAdapter) {
                        val selected = salaryAdapter.getSelectedItem()
                        updateSalaryVisibility(selected)
                    }
                }
            }
        }
    }

    private fun submitResult() {
        // 处理薪资逻辑
        var salaryModel = salaryAdapter.getSelectedItem()
        // Salary has three outcomes. An id of -2 builds a range from the edit boxes and aborts the
        // submit if the input is invalid. An id of -1 (全部) sends no salary. Any other entry is
        // sent as it is.
        if (salaryModel?.id == -2) {
            // 构建薪资区间模型
            salaryModel = buildCustomSalary()
            if (salaryModel == null) {
                return
            }
        } else if (salaryModel?.id == -1) {
            salaryModel = null
        }
        // 收集所有选中项
        val conditionData = ConditionFilterData().apply {
            // Filtering by id > 0 removes allOption from each multi selection, so choosing only 全部
            // yields an empty list.
            edu = eduAdapter.getSelectedItems().filter { it.id > 0 }
            exp = experienceAdapter.getSelectedItems().filter { it.id > 0 }

            salary = salaryModel
            jobNature = jobNatureAdapter.getSelectedItems().filter { it.id > 0 }
            industry = industryAdapter.getSelectedItems().filter { it.id > 0 }
            companyNature = companyNatureAdapter.getSelectedItems().filter { it.id > 0 }
            companyScale = companyScaleAdapter.getSelectedItems().filter { it.id > 0 }
            financing = financingStateAdapter.getSelectedItems().filter { it.id > 0 }
            val timeRange = timeRangeAdapter.getSelectedItem()
            // Single choices are assigned only when an entry with a positive id is picked.
            // Otherwise the field keeps whatever ConditionFilterData starts with.
            if ((timeRange?.id ?: 0) > 0) updateTime = timeRange
            val highPaid = highPaidAdapter.getSelectedItem()
            if ((highPaid?.id ?: 0) > 0) highEnd = highPaid
            val online = onlineAdapter.getSelectedItem()
            if ((online?.id ?: 0) > 0) filter = online
        }
        // 收起键盘
        if (binding.definedContainer.visibility == View.VISIBLE) KeyboardUtils.forceCloseKeyboard(binding.editMin)

        // 返回数据给父页面
        val intent = android.content.Intent()
        // This is the same ConditionFilterData type that applyPreSelect reads from
        // CONDITION_PRE_SELECT_KEY, so a result can be passed back in to restore the choices.
        intent.putExtra(WHOLE_CONDITION_DATA_KEY, conditionData)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 构建自定义薪资
     */
    private fun buildCustomSalary(): DictModel? {
        // Both boxes must be filled. Otherwise a toast asks for whole numbers and null is
        // returned, which stops submitResult and keeps the page open.
        if (binding.editMin.text?.toString().isNullOrEmpty() ||
            binding.editMax.text?.toString().isNullOrEmpty()
        ) {
            ToastUtil.show("薪资范围请输入整数")
            return null
        }
        // Non-numeric or out-of-range Int text makes toInt throw. It shows a toast and returns null.
        return try {
            val min = binding.editMin.text.toString().toInt()
            val max = binding.editMax.text.toString().toInt()
            // Equal bounds pass. For min 10 and max 5 a toast is shown and null returned, while 3
            // and 8 give a model with value "3,8" and id -2.
            if (min > max) {
                ToastUtil.show("最高薪资需不少于最低薪资")
                null
            } else {
                DictModel().apply {
                    value = "$min,$max"
                    id = -2
                }
            }
        } catch (e: Exception) {
            ToastUtil.show("薪资范围请输入整数")
            null
        }
    }

    /**
     * 切换显示和隐藏自定义薪资
     */
    private fun updateSalaryVisibility(selected: DictModel?) {
        if (selected == null) return
        // Compared by id, so any item with id -2 opens the custom area.
        val isCustom = selected.id == customSalary.id
        if (isCustom) {
            binding.definedContainer.visibility = View.VISIBLE
        } else {
            // Closes the keyboard before hiding the area. The typed numbers stay in the boxes but
            // are read only if custom is selected again.
            KeyboardUtils.forceCloseKeyboard(binding.editMin)
            binding.definedContainer.visibility = View.GONE
        }
    }


    private fun updateFilterTitle() {
        var selectedCount = 0
        // Multi adapters add whatever count they report. A single adapter adds one when its
        // position is past 0, that is, when it is not on 全部.
        adapterList.forEach { adapter ->
            when (adapter) {
                is ConditionSelMultiAdapter -> selectedCount += adapter.getSelectedCount()
                is ConditionSelSingleAdapter -> if (adapter.getSelectPos() > 0) selectedCount++
            }
        }
        // A zero count gives plain 筛选. Otherwise the number follows 筛选· in its own color, so a
        // count of 3 shows as 筛选·3.
        binding.tvTitle.text = if (selectedCount <= 0) "筛选"
        else SpanHelper.concat(
            SpanHelper.of("筛选·").setTextColor(Color.parseColor("#333333")).build(),
            SpanHelper.of("$selectedCount").setTextColor(Color.parseColor("#BA0E14")).build()
        )
    }
}
