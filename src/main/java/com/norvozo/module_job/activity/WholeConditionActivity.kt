/*
 * Shows a filter screen for a job search: it loads dictionary lists, fills eleven option grids,
 * and returns the chosen conditions as a ConditionFilterData. Data comes from DictDataManager into
 * initList, which appends each list after a shared "All" entry (id -1) and then calls
 * initDefaultData to reset the screen and apply any preselection passed in the intent.
 * Multi-select and single-select adapters are paired by index with their RecyclerViews, and item
 * clicks and text edits recount the active conditions into the title. Industry choices from
 * ExpectIndustrySelectActivity come back through DataTransfer and are put in front of the hot
 * industries. sure() drops the All entries, checks a custom salary (id -2), and finishes with
 * RESULT_OK.
 */
package com.norvozo.module_job.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_job.adapter.ConditionSelMultiAdapter
import com.norvozo.module_job.adapter.ConditionSelSingleAdapter
import com.norvozo.module_job.databinding.JobSearchWholeConditionActivityBinding
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.ExpectIndustrySelectActivity
import com.tool.common.entity.ConditionFilterData
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.DataTransfer
import com.tool.common.util.RichText
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils

class WholeConditionActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout and also calls setContentView, so the screen
     * is set up by whichever statement touches binding first, here the close button in onCreate.
     */
    private val binding: JobSearchWholeConditionActivityBinding by lazy {
        JobSearchWholeConditionActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    companion object {
        /**
         * Intent extra read in initDefaultData as a serialized ConditionFilterData holding the
         * previous filter.
         */
        const val ARGUMENT_DATA_KEY = "condition_pre_select"
        /**
         * Result extra key under which sure() returns the built ConditionFilterData.
         */
        const val BACK_DATA_KEY = "whole_condition_data"

        //来源
        const val SOURCE = "source"
        /**
         * When the SOURCE extra equals this value, the job name and company name inputs are shown
         * and filled from the preselection; otherwise they are hidden.
         */
        const val SOURCE_REC = "rec"
    }

    //薪资自定义的配置
    private val dict_all = DictModel().apply {
        id = -1
        label = "全部"
    }
    /**
     * Appended to the salary list after the wage entries; id -2 is what sure(), initDefaultData
     * and resetSalaryPanelState check to treat salary as a custom min and max range.
     */
    private val dict_defined = DictModel().apply {
        id = -2
        label = "自定义"
        value = "0"
    }

    private val eduSelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val eduAdapter = ConditionSelMultiAdapter(eduSelections)

    private val expectWorkSelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val expectWorkAdapter = ConditionSelMultiAdapter(expectWorkSelections)

    private val salarySelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val salaryAdapter = ConditionSelSingleAdapter(salarySelections)

    private val workTypeSelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val workTypeAdapter = ConditionSelMultiAdapter(workTypeSelections)

    /**
     * Keeps the hot industries as loaded, so setSelect can rebuild the industry grid from them
     * after picks made on the full industry screen.
     */
    private val temporaryHotIndustry: ArrayList<DictModel> = ArrayList()
    private val industrySelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val industryAdapter = ConditionSelMultiAdapter(industrySelections).apply {
        // Matches the select_max_count of 3 passed to the industry picker, so both screens cap
        // industries at three.
        maxCount = 3
        maxTip = "最多选择3个行业"
    }

    private val companyTypeSelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val companyTypeAdapter = ConditionSelMultiAdapter(companyTypeSelections)

    private val companySizeSelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val companySizeAdapter = ConditionSelMultiAdapter(companySizeSelections)

    private val financingStageSelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val financingStageAdapter = ConditionSelMultiAdapter(financingStageSelections)

    private val updateTimeSelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val updateTimeAdapter = ConditionSelSingleAdapter(updateTimeSelections)

    private val highEndSelections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val highEndAdapter = ConditionSelSingleAdapter(highEndSelections)

    private val apply11Selections: ArrayList<DictModel> = arrayListOf(dict_all)
    private val apply11Adapter = ConditionSelSingleAdapter(apply11Selections)

    /**
     * Order must match adapterList, because initView pairs them by index; for example the fifth
     * recycler, industryRecycler, gets industryAdapter.
     */
    private val recyclerList: ArrayList<RecyclerView> by lazy {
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
            binding.filterRecycler,
        )
    }
    /**
     * Built at construction while binding is not yet needed; the subtype of each entry decides
     * click handling in intRecycler and counting in getSelectCountByList.
     */
    private val adapterList: ArrayList<BaseQuickAdapter<DictModel, BaseViewHolder>> =
        arrayListOf(
            eduAdapter,
            expectWorkAdapter,
            salaryAdapter,
            workTypeAdapter,
            industryAdapter,
            companyTypeAdapter,
            companySizeAdapter,
            financingStageAdapter,
            updateTimeAdapter,
            highEndAdapter,
            apply11Adapter,
        )

    private fun initData() {
        // The loading state ends in the callback, and initList runs there, so default selections
        // are applied only after the grids hold their data.
        showLoading()
        DictDataManager.getIns().getJobSearchRelated {
            cancelLoading()
            initList(it)
        }
    }

    private fun initList(list: DictList?) {
        // A null list leaves every grid with only its "All" entry and skips initDefaultData.
        list ?: return
        list.job_education?.let { eduAdapter.addData(it) }
        list.job_experience?.let { expectWorkAdapter.addData(it) }
        list.wage?.let {
            salaryAdapter.addData(it)
            // Added after the wage entries, so the custom entry is always the last salary option.
            salaryAdapter.addData(dict_defined)
        }
        list.job_nature?.let { workTypeAdapter.addData(it) }
        list.hot_industry?.let {
            // Copied before display so later calls to setSelect can restore the full hot list.
            temporaryHotIndustry.addAll(it)
            industryAdapter.addData(it)
        }
        list.company_nature?.let { companyTypeAdapter.addData(it) }
        list.company_scale?.let { companySizeAdapter.addData(it) }
        list.financing_stage?.let { financingStageAdapter.addData(it) }
        list.update_time?.let { updateTimeAdapter.addData(it) }
        list.job_tags_high_end?.let { highEndAdapter.addData(it) }
        list.is_apply?.let { apply11Adapter.addData(it) }
        // Layout is requested again after the data changes, since initView set each recycler to a
        // fixed size.
        recyclerList.forEach { it.requestLayout() }
        // Runs last because it looks up item positions, which exist only once the lists above are
        // filled.
        initDefaultData()
    }

    private fun initView() {
        binding.editJobName.addTextChangedListener(textWatcher)
        binding.editCompanyName.addTextChangedListener(companyWatcher)

        recyclerList.forEachIndexed { index, recyclerView ->
            val adapter = adapterList[index]
            intRecycler(recyclerView, adapter)
        }

        binding.tvMoreIndustry.setOnClickListener {
            //选定当前已选的热门行业
            val selects = industryAdapter.selectedList.filter { it.id > 0 }
            if (selects.isNotEmpty()) {
                // Passes the current picks to ExpectIndustrySelectActivity through DataTransfer,
                // which selectLauncher later reads back under a separate key.
                DataTransfer.openAndSet("expect_industry_argument_data", selects)
            }
            val intent = Intent(this, ExpectIndustrySelectActivity::class.java)
            intent.putExtra("select_max_count", 3)
            selectLauncher.launch(intent)
        }

        binding.tvReset.setOnClickListener {
            reset()
        }
        binding.tvSure.setOnClickListener {
            sure()
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val selectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it == null || it.resultCode != RESULT_OK) return@registerForActivityResult
            // The picker returns pairs; only the DictModel half is used, and a missing or wrongly
            // typed value ends the callback with no change.
            val selectList = DataTransfer.getAndClose(
                "expect_industry_back_data", null
            ) as? ArrayList<Pair<String, DictModel>> ?: return@registerForActivityResult
            if (selectList.isEmpty()) return@registerForActivityResult
            val list = selectList.map { pair ->
                pair.second
            }
            setSelect(list, true)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener { finish() }
        binding.ivJobClear.setOnClickListener { binding.editJobName.setText(null) }
        binding.ivCompanyClear.setOnClickListener { binding.editCompanyName.setText(null) }
        // initView runs before initData so the adapters and listeners are attached before the data
        // callback fills them.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The watchers added in initView are removed here, matching those two calls.
        binding.editJobName.removeTextChangedListener(textWatcher)
        binding.editCompanyName.removeTextChangedListener(companyWatcher)
    }

    private val textWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Any change to the job name counts as one condition while the field is not empty.
            refreshSelectCountByList()
            binding.ivJobClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private val companyWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            refreshSelectCountByList()
            binding.ivCompanyClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun intRecycler(
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<DictModel, BaseViewHolder>
    ) {
        // Three columns with every item taking one span, so the options wrap into rows of three.
        val gridLayoutManager = GridLayoutManager(this, 3)//每行N个,可通过spanSize设置整行的
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1 //每条item占1个位置
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter

        when (adapter) {
            is ConditionSelMultiAdapter -> {
                // Multi-select grids toggle the clicked item and then recount the title.
                adapter.setOnItemClickListener { any, view, i ->
                    adapter.changeSelect(i)
                    refreshSelectCountByList()
                }
            }
            is ConditionSelSingleAdapter -> {
                adapter.setOnItemClickListener { any, view, i ->
                    adapter.setSelected(i)
                    refreshSelectCountByList()
                    // Only the salary grid opens or closes the custom range panel on a click.
                    if (adapter == salaryAdapter) {
                        resetSalaryPanelState(adapter.selected)
                    }
                }
            }
            else -> {
            }
        }

    }

    /**
     * Sums non-empty text inputs, the selectedNum of each multi grid, and one for each single grid
     * whose selected position is past "All". For example, a job name, two education picks and the
     * third salary option give 1 + 2 + 1 = 4.
     */
    private fun getSelectCountByList(): Int {
        var selectCount = 0
        if (!TextUtils.isEmpty(binding.editJobName.text)) selectCount++
        if (!TextUtils.isEmpty(binding.editCompanyName.text)) selectCount++

        adapterList.forEach {
            when (it) {
                is ConditionSelMultiAdapter -> {
                    val num = it.selectedNum
                    selectCount += num
                }
                is ConditionSelSingleAdapter -> {
                    // Position 0 is "All", so only a real option counts here.
                    if (it.selectPos > 0) selectCount++
                }
            }
        }
        return selectCount
    }

    private fun refreshSelectCountByList() {
        val selectSum = getSelectCountByList()
        // With nothing chosen the title is the plain label; otherwise the count is added in a
        // second colour, such as the label followed by 4.
        if (selectSum <= 0) {
            binding.tvTitle.text = "筛选"
        } else {
            val one =
                RichText.decorate("筛选·").color(Color.parseColor("#333333")).asCharsequence()
            val two =
                RichText.decorate(selectSum.toString()).color(Color.parseColor("#BA0E14"))
                    .asCharsequence()
            binding.tvTitle.text = RichText.compose(one, two)
        }
    }

    /**
     * Clears text inputs, puts every grid back on position 0, hides and empties the custom salary
     * panel, and restores the plain title.
     */
    private fun reset() {
        binding.editJobName.setText(null)
        binding.editCompanyName.setText(null)
        adapterList.forEach {
            when (it) {
                is ConditionSelMultiAdapter -> {
                    it.changeSelect(0) //选择第0个就是全部
                }
                is ConditionSelSingleAdapter -> {
                    it.setSelected(0) //选择第0个就是全部
                }
            }
        }
        // The custom salary panel is hidden here since salary is back on "All".
        binding.definedContainer.visibility = View.GONE
        binding.editMin.setText("")
        binding.editMax.setText("")
        binding.tvTitle.text = "筛选"
    }

    /**
     * Rebuilds the industry grid as "All", then the given picks, then the remaining hot
     * industries, and marks the picks selected. Example: ten hot industries and picks X and H2
     * give All, X, H2, H1, H3 through H10, twelve entries, of which the first nine are shown.
     */
    private fun setSelect(list: List<DictModel>?, refresh: Boolean = true) {
        list ?: return
        if (list.isEmpty()) return
        val selectList = ArrayList<DictModel>()
        selectList.addAll(temporaryHotIndustry)
        // Hot entries equal to a pick are removed first so a chosen hot industry is not listed
        // twice.
        selectList.removeAll(list.toSet())
        selectList.addAll(0, list)
        selectList.add(0, dict_all)

        //选择的行业可能不在默认的热门中，如果超过九条显示九条
        val showList = if (selectList.size > 9) {
            selectList.subList(0, 9)
        } else {
            selectList
        }
        //设置到列表中
        industryAdapter.setList(showList)
        //并且设置显示当前选定的
        industryAdapter.setSelectIds(list)
        // initDefaultData passes false and refreshes once at the end of its own work.
        if (refresh) refreshSelectCountByList()
    }

    private var pageSource: String? = null
    private fun initDefaultData() {
        // Starts from a cleared state so a preselection is applied on top of "All" everywhere.
        reset()
        val preSelect =
            intent?.getSerializableExtra(ARGUMENT_DATA_KEY) as? ConditionFilterData
        // Read even when no preselection exists, because the source alone decides whether the text
        // inputs are visible.
        pageSource = intent.getStringExtra(SOURCE)
        if (pageSource == SOURCE_REC) {
            binding.llJobAndCompany.visible()
        } else {
            binding.llJobAndCompany.gone()
        }
        if (preSelect != null) {
            if (pageSource == SOURCE_REC) {
                binding.editJobName.setText(preSelect.jobName)
                binding.editCompanyName.setText(preSelect.companyName)
            }

            preSelect.edu?.let {
                if (it.isNotEmpty()) {
                    eduAdapter.setSelectIds(it)
                }
            }

            preSelect.exp?.let {
                if (it.isNotEmpty()) {
                    expectWorkAdapter.setSelectIds(it)
                }
            }

            // A salary with id -2 restores the custom panel: value "5,10" fills min with 5 and max
            // with 10, and the selected position becomes that of dict_defined.
            val salaryIndex = if (preSelect.salary?.id == -2) {
                val defined = salaryAdapter.getItemPosition(dict_defined)
                binding.definedContainer.visibility = View.VISIBLE
                val minMax = preSelect.salary?.value?.split(",")
                binding.editMin.setText(minMax?.getOrNull(0))
                binding.editMax.setText(minMax?.getOrNull(1))
                defined
            } else {
                // Finds the preselected salary by getItemPosition, which returns -1 when it is
                // null or not in the list; the selection is then left on "All".
                salaryAdapter.getItemPosition(preSelect.salary)
            }
            if (salaryIndex != -1) {
                salaryAdapter.setSelected(salaryIndex)
            }
            preSelect.jobNature?.let {
                if (it.isNotEmpty()) {
                    workTypeAdapter.setSelectIds(it)
                }
            }

            preSelect.industry?.let {
                if (it.isNotEmpty()) {
                    // Goes through setSelect so industries missing from the hot list are still
                    // shown and selected.
                    setSelect(it, false)
                }
            }

            preSelect.companyNature?.let {
                if (it.isNotEmpty()) {
                    companyTypeAdapter.setSelectIds(it)
                }
            }

            preSelect.companyScale?.let {
                if (it.isNotEmpty()) {
                    companySizeAdapter.setSelectIds(it)
                }
            }

            preSelect.financing?.let {
                if (it.isNotEmpty()) {
                    financingStageAdapter.setSelectIds(it)
                }
            }

            // The three single grids below use the same lookup, so a value that is null or no
            // longer in the dictionary keeps "All".
            val updateIndex = updateTimeAdapter.getItemPosition(preSelect.updateTime)
            if (updateIndex != -1) {
                updateTimeAdapter.setSelected(updateIndex)
            }
            val highIndex = highEndAdapter.getItemPosition(preSelect.highEnd)
            if (highIndex != -1) {
                highEndAdapter.setSelected(highIndex)
            }
            val applyIndex = apply11Adapter.getItemPosition(preSelect.filter)
            if (applyIndex != -1) {
                apply11Adapter.setSelected(applyIndex)
            }
            // Called only when a preselection exists; without one, reset has already set the plain
            // title.
            refreshSelectCountByList()
        }
    }

    private fun sure() {
        // 自定义薪资无效时不提交；"全部"不作为薪资条件
        val salaryM = salaryAdapter.selected
        val salary = if (salaryM?.id == -2) {
            // An invalid custom range shows a toast in parseSalary and returns here, so the screen
            // stays open.
            parseSalary() ?: return
        } else if (salaryM?.id == -1) {
            null
        } else {
            salaryM
        }

        val object_data = ConditionFilterData().apply {
            jobName = binding.editJobName.text.toString()
            companyName = binding.editCompanyName.text.toString()
            // Each filter with id above 0 drops the "All" entry, so an empty list means no
            // condition for that group.
            edu = eduAdapter.selectedList.filter { it.id > 0 }
            exp = expectWorkAdapter.selectedList.filter { it.id > 0 }
            this.salary = salary
            jobNature = workTypeAdapter.selectedList.filter { it.id > 0 }
            industry = industryAdapter.selectedList.filter { it.id > 0 }
            companyNature = companyTypeAdapter.selectedList.filter { it.id > 0 }
            companyScale = companySizeAdapter.selectedList.filter { it.id > 0 }
            financing = financingStageAdapter.selectedList.filter { it.id > 0 }
            // Single grids set their field only for a real option, leaving it unset when "All" is
            // selected.
            updateTimeAdapter.selected?.let {
                if (it.id > 0) updateTime = it
            }
            highEndAdapter.selected?.let {
                if (it.id > 0) highEnd = it
            }
            apply11Adapter.selected?.let {
                if (it.id > 0) filter = it
            }
        }
        val main = binding.definedContainer
        // The keyboard is closed only when the custom salary panel is visible, since only its
        // inputs may hold focus then.
        if (main.visibility == View.VISIBLE) {
            KeyboardUtils.forceCloseKeyboard(binding.editMin)
        }
        val intent = Intent()
        intent.putExtra(BACK_DATA_KEY, object_data)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun resetSalaryPanelState(model: DictModel?) {
        // A null selection leaves the panel as it is.
        if (model == null) return
        if (model.id == -2) {
            binding.definedContainer.visibility = View.VISIBLE
        } else {
            // Closing the keyboard before hiding the panel keeps it from staying open for an input
            // that is no longer shown.
            KeyboardUtils.forceCloseKeyboard(binding.editMin)
            binding.definedContainer.visibility = View.GONE
        }
    }

    /**
     * Both fields are required, must parse as Int, and min may equal max. For example, "8" and "8"
     * give "8,8". A non-numeric or out-of-range value makes toInt throw, which shows a toast and
     * returns null.
     */
    private fun parseSalary(): DictModel? {
        if (binding.editMin.text?.toString().isNullOrEmpty() || binding.editMax.text?.toString()
                .isNullOrEmpty()
        ) {
            ToastUtils.show("薪资范围请输入整数")
            return null
        }
        try {
            val min = binding.editMin.text.toString().toInt()
            val max = binding.editMax.text.toString().toInt()
            if (min > max) {
                ToastUtils.show("最高薪资需不少于最低薪资")
                return null
            }
            val model = DictModel()
            // Stored as "min,max", the form initDefaultData splits on a comma to refill the
            // inputs.
            model.value = "$min,$max"
            model.id = -2
            return model
        } catch (e: Exception) {
            ToastUtils.show("薪资范围请输入整数")
            return null
        }
    }
}
