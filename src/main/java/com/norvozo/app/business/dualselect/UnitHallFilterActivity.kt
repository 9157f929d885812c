/*
 * Runs a filter screen with nine filter items and hands the chosen filters back to the caller.
 * Initial selections and most option lists come from intent extras. Four option lists load
 * asynchronously, and the content stays hidden until that load finishes. Each FilterItemView
 * reports changes through a listener that updates a per-type count cache, and the title shows the
 * sum of those counts. Four items open a picker activity from "check all" and merge its result
 * into their selection. Confirming returns one FilterSelectBean per non-empty item.
 */
package com.norvozo.app.business.dualselect

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.norvozo.app.R
import com.norvozo.app.business.bean.FilterSelectBean
import com.norvozo.app.business.constant.FilterConstant
import com.norvozo.app.business.constant.FilterConstant.FilterType
import com.norvozo.app.business.view.FilterItemView
import com.norvozo.app.business.view.FilterItemView.FilterEventListener
import com.norvozo.app.databinding.ActivityUnitHallFilterBinding
import com.norvozo.app.hall.talent.MajorClassifySelectActivity
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.dict.ui.ExpectIndustrySelectActivity
import com.tool.common.dict.ui.ExpectJobMultiSelectActivity
import com.tool.common.entity.DictionNaryBean
import com.tool.common.util.ClickUtils
import com.tool.common.util.DataTransfer
import com.tool.common.util.RichText
import java.util.ArrayList
import java.util.HashMap

class UnitHallFilterActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so initView's first
     * use of binding is what attaches the layout to the screen.
     */
    private val binding: ActivityUnitHallFilterBinding by lazy {
        ActivityUnitHallFilterBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * 各项筛选选中条数缓存，key 为 [FilterType.value]
     */
    private val selectCounts = SparseArray<Int>()

    /**
     * 外部传入的初始筛选数据
     */
    private val initialFilters = ArrayList<FilterSelectBean>()

    /**
     * 筛选项视图缓存，key 为 [FilterType.value]
     */
    private val filterItemViews = SparseArray<FilterItemView>()

    /**
     * 字典数据（从外部传入）
     */
    private var dictionary: DictionNaryBean? = null

    /**
     * [DistrictActivity][com.tool.common.dict.ui.DistrictActivity] 返回结果回调
     */
    private val districtLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleDistrictResult(result) }

    /**
     * Holds the first district from the latest successful district picker result. It is only read
     * back to build the area selection in handleDistrictResult.
     */
    private var selectedDistrict: DistrictBean? = null

    /**
     * [MajorClassifySelectActivity] 返回结果回调
     */
    private val majorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleMajorResult(result) }

    /**
     * [com.tool.common.dict.ui.ExpectIndustrySelectActivity] 返回结果回调
     */
    private val industryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleIndustryResult(result) }

    /**
     * [com.tool.common.dict.ui.ExpectJobMultiSelectActivity] 返回结果回调
     */
    private val jobLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleJobResult(result) }

    /**
     * The four launchers are registered in field initializers, before the activity starts, which
     * the Activity Result API requires. Listeners are bound before the async load begins.
     * renderFilters syncs the counts itself once the data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        initView()
        bindListeners()
        initData()
    }

    /**
     * If an extra is missing or has another type, the safe cast yields null. Then dictionary stays
     * null or initialFilters stays empty, and items render with no options or no initial
     * selection.
     */
    private fun readIntentExtras() {
        dictionary = intent.getSerializableExtra("dictionary") as? DictionNaryBean
        val beanList = intent.getSerializableExtra("filter_select_bean_list")
                as? ArrayList<FilterSelectBean>
        beanList?.let { initialFilters.addAll(it) }
    }

    /**
     * filterItemViews is the single registry that syncSelectCounts, collectSelectedFilters and
     * resetAllFilters iterate. An item not put here is never counted, returned or reset.
     */
    private fun initView() {
        binding.nestedScroolView.visibility = View.INVISIBLE
        binding.clBottom.visibility = View.INVISIBLE

        // 注册各筛选项视图
        filterItemViews.put(FilterType.AREA.getValue(), binding.filterItemArea)
        filterItemViews.put(FilterType.EDUCATION.getValue(), binding.filterItemEducation)
        filterItemViews.put(FilterType.MAJOR.getValue(), binding.filterItemMajor)
        filterItemViews.put(FilterType.UNIT_NATURE.getValue(), binding.filterItemUnitNature)
        filterItemViews.put(FilterType.UNIT_SCALE.getValue(), binding.filterItemUnitScale)
        filterItemViews.put(FilterType.FINANCING_STATE.getValue(), binding.filterItemFinancingState)
        filterItemViews.put(FilterType.INDUSTRY.getValue(), binding.filterItemIndustry)
        filterItemViews.put(FilterType.JOB_TYPE.getValue(), binding.filterItemJobType)
        filterItemViews.put(FilterType.UPDATE_TIME.getValue(), binding.filterItemUpdateTime)
    }

    /**
     * The loading indicator shown here is cancelled at the start of onFilterDataLoaded, whatever
     * data comes back.
     */
    private fun initData() {
        showLoading()
        DictDataManager.getIns().getUnitHallFilterRelated { dictList -> onFilterDataLoaded(dictList) }
    }

    /**
     * Each of the four lists is copied into a new ArrayList before rendering. A null dictList
     * leaves all four null, and those items render without options. The content is made visible
     * either way.
     */
    private fun onFilterDataLoaded(dictList: DictList?) {
        cancelLoading()

        val dictionaryData = DictList().apply {
            job_education = dictList?.job_education?.let { ArrayList(it) }
            company_nature = dictList?.company_nature?.let { ArrayList(it) }
            company_scale = dictList?.company_scale?.let { ArrayList(it) }
            financing_stage = dictList?.financing_stage?.let { ArrayList(it) }
        }

        // Education, unit nature, unit scale and financing use the freshly loaded lists. Area,
        // major, industry, job type and update time use the dictionary passed in the intent.
        renderFilters(dictionaryData)

        binding.nestedScroolView.visibility = View.VISIBLE
        binding.clBottom.visibility = View.VISIBLE
    }

    /**
     * 渲染所有筛选项
     */
    private fun renderFilters(dictionaryData: DictList?) {
        // 意向地区
        binding.filterItemArea.renderData(
            FilterType.AREA, dictionary?.district,
            findInitialFilter(FilterType.AREA), FilterConstant.noLimit
        )
        // 学历
        binding.filterItemEducation.renderData(
            FilterType.EDUCATION, dictionaryData?.job_education as MutableList<DictModel>?,
            findInitialFilter(FilterType.EDUCATION), FilterConstant.noLimit
        )
        // 专业方向
        binding.filterItemMajor.renderData(
            FilterType.MAJOR, dictionary?.job_major,
            findInitialFilter(FilterType.MAJOR), FilterConstant.noLimit
        )
        // 单位性质
        binding.filterItemUnitNature.renderData(
            FilterType.UNIT_NATURE, dictionaryData?.company_nature as MutableList<DictModel>?,
            findInitialFilter(FilterType.UNIT_NATURE), FilterConstant.noLimit
        )
        // 单位规模
        binding.filterItemUnitScale.renderData(
            FilterType.UNIT_SCALE, dictionaryData?.company_scale as MutableList<DictModel>?,
            findInitialFilter(FilterType.UNIT_SCALE), FilterConstant.noLimit
        )
        // 融资状态
        binding.filterItemFinancingState.renderData(
            FilterType.FINANCING_STATE, dictionaryData?.financing_stage as MutableList<DictModel>?,
            findInitialFilter(FilterType.FINANCING_STATE), FilterConstant.noLimit
        )
        // 意向行业
        binding.filterItemIndustry.renderData(
            FilterType.INDUSTRY, dictionary?.industry,
            findInitialFilter(FilterType.INDUSTRY), FilterConstant.noLimit
        )
        // 意向职位
        binding.filterItemJobType.renderData(
            FilterType.JOB_TYPE, dictionary?.category,
            findInitialFilter(FilterType.JOB_TYPE), FilterConstant.noLimit
        )
        // 更新时间
        binding.filterItemUpdateTime.renderData(
            FilterType.UPDATE_TIME, dictionary?.update_time_after_convert,
            findInitialFilter(FilterType.UPDATE_TIME), FilterConstant.noLimit
        )

        // Counts are synced only after every item has rendered its initial selection, so the title
        // already shows the incoming total when the content appears.
        syncSelectCounts()
    }

    /**
     * Only area, major, industry and job type implement onClickCheckAll. Every item calls
     * onFilterChanged on a selection change.
     */
    private fun bindListeners() {
        binding.ivClose.setOnClickListener { v -> onCloseClick(v) }
        binding.tvReset.setOnClickListener { v -> onResetClick(v) }
        binding.tvSure.setOnClickListener { v -> onSureClick(v) }

        // 意向地区
        binding.filterItemArea.setOnFilterEventListener(object : FilterEventListener {
            override fun onChooseChange() {
                onFilterChanged(binding.filterItemArea, FilterType.AREA)
            }

            override fun onClickCheckAll() {
                // The district picker is limited to one choice. It receives the currently selected
                // codes, each taken as the text after the last "." of the selected value. For
                // example, "10.20.30" becomes "30". A value with no "." is passed whole.
                val intent = Intent(this@UnitHallFilterActivity, DistrictActivity::class.java)
                intent.putExtra("max_num", 1)
                val selected = arrayListOf<String>()
                binding.filterItemArea.getSelectList()?.forEach { entry ->
                    entry.value.value?.substringAfterLast(".")?.let { selected.add(it) }
                }
                intent.putStringArrayListExtra("selected", selected)
                districtLauncher.launch(intent)
            }
        })

        // 学历
        binding.filterItemEducation.setOnFilterEventListener(object : FilterEventListener {
            override fun onChooseChange() {
                onFilterChanged(binding.filterItemEducation, FilterType.EDUCATION)
            }
        })

        // 专业方向
        binding.filterItemMajor.setOnFilterEventListener(object : FilterEventListener {
            override fun onChooseChange() {
                onFilterChanged(binding.filterItemMajor, FilterType.MAJOR)
            }

            override fun onClickCheckAll() {
                // The selection map's values are flattened into a list. If the item has no
                // selection map, the list is null and an empty major list is sent below.
                val selectList = binding.filterItemMajor.getSelectList()?.let { selectMap ->
                    val list = ArrayList<DictModel>(selectMap.size)
                    selectMap.forEach { entry ->
                        list.add(entry.value)
                    }
                    return@let list
                }
                // The selections are converted to MajorModel by copying id, label and value, then
                // sent as an intent extra with a limit of ten choices.
                val selectMajorList = arrayListOf<MajorModel>()
                selectList?.forEach {
                    selectMajorList.add(MajorModel().apply {
                        id = it.id
                        label = it.label
                        value = it.value
                    })
                }
                val intent = Intent(this@UnitHallFilterActivity, MajorClassifySelectActivity::class.java)
                intent.putExtra("major_classify_argument_data", selectMajorList)
                intent.putExtra("max_select_num", 10)
                majorLauncher.launch(intent)
            }
        })

        // 单位性质
        binding.filterItemUnitNature.setOnFilterEventListener(object : FilterEventListener {
            override fun onChooseChange() {
                onFilterChanged(binding.filterItemUnitNature, FilterType.UNIT_NATURE)
            }
        })

        // 单位规模
        binding.filterItemUnitScale.setOnFilterEventListener(object : FilterEventListener {
            override fun onChooseChange() {
                onFilterChanged(binding.filterItemUnitScale, FilterType.UNIT_SCALE)
            }
        })

        // 融资状态
        binding.filterItemFinancingState.setOnFilterEventListener(object : FilterEventListener {
            override fun onChooseChange() {
                onFilterChanged(binding.filterItemFinancingState, FilterType.FINANCING_STATE)
            }
        })

        // 意向行业
        binding.filterItemIndustry.setOnFilterEventListener(object : FilterEventListener {
            override fun onChooseChange() {
                onFilterChanged(binding.filterItemIndustry, FilterType.INDUSTRY)
            }

            override fun onClickCheckAll() {
                val selectList = binding.filterItemIndustry.getSelectList()?.let { selectMap ->
                    val list = ArrayList<DictModel>(selectMap.size)
                    selectMap.forEach { entry ->
                        list.add(entry.value)
                    }
                    return@let list
                }
                // Current industry selections reach the picker through DataTransfer under a fixed
                // key, and only when there is at least one. The picker's answer is read back in
                // handleIndustryResult under a different key.
                if (selectList != null && selectList.isNotEmpty()) {
                    DataTransfer.openAndSet("expect_industry_argument_data", selectList)
                }

                selectList?.size
                val intent = Intent(this@UnitHallFilterActivity, ExpectIndustrySelectActivity::class.java)
                intent.putExtra("select_max_count", 10)
                industryLauncher.launch(intent)
            }
        })

        // 意向职位
        binding.filterItemJobType.setOnFilterEventListener(object : FilterEventListener {
            override fun onChooseChange() {
                onFilterChanged(binding.filterItemJobType, FilterType.JOB_TYPE)
            }

            override fun onClickCheckAll() {
                val dataList = binding.filterItemJobType.getSelectList()?.let { selectMap ->
                    val list = ArrayList<DictModel>(selectMap.size)
                    selectMap.forEach { entry ->
                        list.add(entry.value)
                    }
                    return@let list
                }
                // Job type works like industry. The selections go out through DataTransfer when
                // non-empty, and the reply comes back in handleJobResult.
                if (dataList != null && dataList.isNotEmpty()) {
                    DataTransfer.openAndSet("expect_multi_job_argument_data", dataList)
                }
                val intent = Intent(this@UnitHallFilterActivity, ExpectJobMultiSelectActivity::class.java)
                intent.putExtra("max_select_num", 10)
                jobLauncher.launch(intent)
            }
        })

        // 更新时间
        binding.filterItemUpdateTime.setOnFilterEventListener(object : FilterEventListener {
            override fun onChooseChange() {
                onFilterChanged(binding.filterItemUpdateTime, FilterType.UPDATE_TIME)
            }
        })
    }

    /**
     * Repeated fast taps are ignored, so the screen finishes only once.
     */
    private fun onCloseClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return

        finish()
    }

    private fun onResetClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return

        resetAllFilters()
    }

    /**
     * The result uses the same extra key that readIntentExtras reads. A caller can pass the
     * returned list straight back in to reopen the screen with the same selections.
     */
    private fun onSureClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return

        val result = Intent().apply {
            putExtra("filter_select_bean_list", collectSelectedFilters())
        }
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Only this item's cached count is replaced. The title is then recomputed from all cached
     * counts.
     */
    private fun onFilterChanged(filterItemView: FilterItemView, filterType: FilterType) {
        selectCounts.put(filterType.getValue(), filterItemView.getSelectCount())
        updateTitle()
    }

    /**
     * 同步所有筛选项已选条数到缓存，并刷新标题
     */
    private fun syncSelectCounts() {
        // Every registered item's count is read from its view and overwrites the cached value for
        // its type.
        for (i in 0 until filterItemViews.size()) {
            val filterTypeValue = filterItemViews.keyAt(i)
            val filterItemView = filterItemViews.valueAt(i)
            selectCounts.put(filterTypeValue, filterItemView.getSelectCount())
        }
        updateTitle()
    }

    /**
     * 根据各筛选项已选条数之和刷新标题
     */
    private fun updateTitle() {
        // The title is the sum of all cached counts. For example, area 1 plus education 2 gives
        // "筛选·3", with the number in a separate colour. A total of zero or less shows the plain
        // title.
        var totalCount = 0
        for (i in 0 until selectCounts.size()) {
            selectCounts.keyAt(i)
            totalCount += selectCounts.valueAt(i)
        }
        if (totalCount <= 0) {
            binding.tvTitle.text = "筛选"
        } else {
            binding.tvTitle.text = RichText.compose(
                RichText.decorate("筛选·").color(ContextCompat.getColor(this, R.color.color_333333))
                    .asCharsequence(),
                RichText.decorate(totalCount.toString()).color(ContextCompat.getColor(this, R.color.color_FF2D93FA))
                    .asCharsequence()
            )
        }
    }

    /**
     * 收集所有筛选项的选中结果
     */
    private fun collectSelectedFilters(): ArrayList<FilterSelectBean> {
        // Items with a null or empty selection are skipped, so an untouched screen returns an
        // empty list. Each bean stores the type's int value and the map returned by the view.
        val resultList = ArrayList<FilterSelectBean>()
        for (i in 0 until filterItemViews.size()) {
            val filterTypeValue = filterItemViews.keyAt(i)
            val filterItemView = filterItemViews.valueAt(i)
            val selectList = filterItemView.getSelectList()
            if (selectList == null || selectList.size <= 0) {
                continue
            }
            val mapBean = FilterSelectBean()
            mapBean.filterType = filterTypeValue
            mapBean.selectList = selectList
            resultList.add(mapBean)
        }
        return resultList
    }

    /**
     * 重置所有筛选项
     */
    private fun resetAllFilters() {
        // Every view is reset and the count cache is cleared, so the title falls back to the plain
        // text.
        for (i in 0 until filterItemViews.size()) {
            filterItemViews.valueAt(i).resetSelect()
        }
        selectCounts.clear()
        updateTitle()
    }

    /**
     * 根据目标类型从初始数据中查找对应的筛选结果
     */
    private fun findInitialFilter(targetFilterType: FilterType): FilterSelectBean? {
        // The first bean whose filterType matches wins, and later duplicates for the same type are
        // ignored. Beans with a null filterType never match.
        for (item in initialFilters) {
            if (item.filterType != null && item.filterType == targetFilterType.getValue()) {
                return item
            }
        }
        return null
    }

    /**
     * [com.tool.common.dict.ui.DistrictActivity] 返回结果处理
     */
    private fun handleDistrictResult(result: ActivityResult?) {
        // A cancelled or non-OK result, a missing list, or an empty list leaves the current area
        // selection unchanged.
        if (result == null || result.resultCode != RESULT_OK) return

        val districtList = result.data?.getSerializableExtra("district_list") as? List<DistrictBean> ?: return
        if (districtList.isEmpty()) {
            return
        }

        // Only the first district is used, in line with the one-item limit sent to the picker. Its
        // full_value becomes both the DictModel value and the map key.
        selectedDistrict = districtList.firstOrNull()
        val dictModel = selectedDistrict?.let { bean ->
            DictModel().apply {
                value = bean.full_value
                label = bean.label
            }
        }

        // When dictModel is null, null is passed instead of a map. Otherwise the map holds one
        // entry keyed by the value, or "" when the value is null.
        binding.filterItemArea.insertAndUpdateSelectData(dictModel?.let { model -> HashMap<String, DictModel>().apply { this[model.value ?: ""] = model } })
    }

    /**
     * [com.tool.common.dict.ui.ExpectIndustrySelectActivity] 返回结果处理
     */
    private fun handleIndustryResult(result: ActivityResult?) {
        if (result == null || result.resultCode != RESULT_OK) {
            return
        }

        // Each returned pair contributes only its DictModel. A null or empty reply leaves the
        // industry selection unchanged.
        val dataList: ArrayList<Pair<*, DictModel>>? = DataTransfer.getAndClose("expect_industry_back_data", null)
        if (dataList.isNullOrEmpty()) {
            return
        }

        val industrySelectList = ArrayList<DictModel>(dataList.size)
        dataList.forEach {
            industrySelectList.add(it.second)
        }
        // Entries are keyed by value, with "" for a null value. Models that share a key collapse
        // to the last one in the list.
        val map = HashMap<String, DictModel>()
        industrySelectList.forEach {
            map[it.value ?: ""] = it
        }

        binding.filterItemIndustry.insertAndUpdateSelectData(map)
    }

    /**
     * [com.tool.common.dict.ui.ExpectJobMultiSelectActivity] 返回结果处理
     */
    private fun handleJobResult(result: ActivityResult?) {
        if (result == null || result.resultCode != RESULT_OK) {
            return
        }
        // The reply is keyed by value in the same way as industry, with later duplicates replacing
        // earlier ones, before being merged into the job type item.
        val jobSelectList: List<DictModel> = DataTransfer.getAndClose<List<DictModel>>("expect_job_back_data", null)
        val insertData = HashMap<String, DictModel>()
        jobSelectList.forEach {
            insertData[it.value ?: ""] = it
        }

        binding.filterItemJobType.insertAndUpdateSelectData(insertData)
    }

    /**
     * [MajorClassifySelectActivity] 返回结果处理
     */
    private fun handleMajorResult(result: ActivityResult?) {
        if (result == null || result.resultCode != RESULT_OK) {
            return
        }

        // Each returned MajorModel becomes a DictModel with the same id, label and value. If the
        // extra is missing, an empty map is passed to the view.
        val majorList = result.data?.getSerializableExtra("major_classify_select") as? ArrayList<MajorModel>
        val insertData = HashMap<String, DictModel>()
        majorList?.forEach {
            val key = it.value ?: ""
            insertData[key] = DictModel().apply {
                id = it.id
                label = it.label
                value = it.value
            }
        }
        binding.filterItemMajor.insertAndUpdateSelectData(insertData)
    }

}
