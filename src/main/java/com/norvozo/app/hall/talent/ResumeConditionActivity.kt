/*
 * Lets the user edit a resume filter and sends the edited filter back to the caller. The form is
 * built from preData and a set of option adapters, and the confirm button reads every control back
 * into a new ResumeFilterData. Each option list starts with a "不限" entry whose id is -1 and which
 * means "no filter". showPreData selects that entry when a saved value is missing or not found,
 * and submit drops it, so an unset field goes out as null. The dictionary lists arrive later
 * through loadDict, which refills the adapters and runs showPreData again. Regions and departments
 * are picked on another screen or in a dialog and written back into the views or preData.
 */
package com.norvozo.app.hall.talent

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.databinding.ResumeSearchConditionActivityBinding
import com.norvozo.app.hall.job.search.view.ConditionSelMultiAdapter
import com.norvozo.app.hall.job.search.view.ConditionSelSingleAdapter
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.Department
import com.tool.common.entity.DepartmentResult
import com.tool.common.entity.ResumeFilterData
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.JointUtil
import com.tool.common.util.ToastUtils

/**
 * 简历筛选: edits the filter of a resume list. It starts from the filter in
 * "condition_pre_select" and hands the new one back as "condition_data" with RESULT_OK.
 * "show_department" offers the department choice, "show_archive" the archive choice and
 * "show_import_where" the importer and import date.
 */
class ResumeConditionActivity : BaseActivity() {

    /**
     * Inflated on first access.
     */
    private val binding by lazy { ResumeConditionBindingInflater(this).invoke() as ResumeSearchConditionActivityBinding }

    /**
     * The working filter. Its companys, major and department have no control of their own, so
     * submit copies them into the result unchanged. reset replaces the whole object.
     */
    private var preData = ResumeFilterData()

    /**
     * Each dictionary-backed adapter starts with only the "不限" entry, so a selection can be shown
     * before the dictionary arrives.
     */
    private val genderAdapter = ConditionSelSingleAdapter(arrayListOf(allOption()))
    private val eduAdapter = ConditionSelMultiAdapter(arrayListOf(allOption()))
    private val politicsAdapter = ConditionSelMultiAdapter(arrayListOf(allOption()))
    private val commentAdapter = ConditionSelMultiAdapter(arrayListOf(allOption()))
    private val labelAdapter = ConditionSelMultiAdapter(arrayListOf(allOption()))
    /**
     * These four lists are fixed: "不限", then "是" with value "1" and id 1, then "否" with value "0"
     * and id 2.
     */
    private val meViewedAdapter = ConditionSelSingleAdapter(yesNoOptions())
    private val colleagueViewedAdapter = ConditionSelSingleAdapter(yesNoOptions())
    private val archiveAdapter = ConditionSelSingleAdapter(yesNoOptions())
    private val anewDeliverAdapter = ConditionSelSingleAdapter(yesNoOptions())

    /**
     * Holds the department tree after the first good response, so later openings skip the request.
     */
    private var departments: List<Department>? = null
    /**
     * One launcher serves all four region views, so this field records which view opened the
     * district screen.
     */
    private var regionTarget: RegionFilterView? = null
    /**
     * Disposes the latest department request in onDestroy, so its callback does not run on a
     * finished screen.
     */
    private var cancelDepartmentReq: (() -> Unit)? = null

    /**
     * Registered as a field initializer, before the activity is created, as
     * registerForActivityResult requires. A result other than RESULT_OK leaves the region as it
     * was.
     */
    private val districtLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode != RESULT_OK) return@registerForActivityResult
            // A missing extra, or one that is not a list, gives null, and that null is passed on
            // to setData.
            @Suppress("UNCHECKED_CAST")
            val list = result.data?.getSerializableExtra("district_list") as? List<DistrictBean>
            regionTarget?.setData(list)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra("condition_pre_select") as? ResumeFilterData)?.let { preData = it }
        // preData must already be set here, because initView ends by calling showPreData.
        initView()
        // Runs after initView, so the showPreData in its callback lands on views that are already
        // bound.
        loadDict()
    }

    override fun onDestroy() {
        // The request is disposed before super.onDestroy, and the reference is dropped so it is
        // not invoked twice.
        cancelDepartmentReq?.invoke()
        cancelDepartmentReq = null
        super.onDestroy()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener { finish() }
        binding.tvReset.setOnClickListener { reset() }
        binding.tvSure.setOnClickListener { submit() }

        // Each grid has 3 columns. Multi adapters toggle an item on click; single adapters set one
        // selected item.
        setupGrid(binding.genderRecycler, genderAdapter)
        setupGrid(binding.eduRecycler, eduAdapter)
        setupGrid(binding.politicsRecycler, politicsAdapter)
        setupGrid(binding.commentRecycler, commentAdapter)
        setupGrid(binding.labelRecycler, labelAdapter)
        setupGrid(binding.meViewedRecycler, meViewedAdapter)
        setupGrid(binding.colleagueViewedRecycler, colleagueViewedAdapter)
        setupGrid(binding.archiveRecycler, archiveAdapter)
        setupGrid(binding.anewDeliverRecycler, anewDeliverAdapter)

        // The archive, department and import sections are hidden unless the caller asks for them.
        val showArchive = intent.getBooleanExtra("show_archive", false)
        binding.tvArchive.visibility = if (showArchive) View.VISIBLE else View.GONE
        binding.archiveRecycler.visibility = if (showArchive) View.VISIBLE else View.GONE
        val showDepartment = intent.getBooleanExtra("show_department", false)
        binding.partContainer.visibility = if (showDepartment) View.VISIBLE else View.GONE
        binding.tvPartTitle.visibility = if (showDepartment) View.VISIBLE else View.GONE
        val showImport = intent.getBooleanExtra("show_import_where", false)
        binding.llImport.visibility = if (showImport) View.VISIBLE else View.GONE

        // The option lists are built again on each click: 16..60 gives 45 ages, and 0..30 gives 31
        // work-year options.
        binding.ageLeft.setOnClickListener { binding.ageLeft.showSelect("最小年龄", rangeOptions(16, 60, "岁")) }
        binding.ageRight.setOnClickListener { binding.ageRight.showSelect("最大年龄", rangeOptions(16, 60, "岁")) }
        binding.expLeft.setOnClickListener { binding.expLeft.showSelect("最少工作年限", rangeOptions(0, 30, "年")) }
        binding.expRight.setOnClickListener { binding.expRight.showSelect("最多工作年限", rangeOptions(0, 30, "年")) }

        binding.graduateTime.initData("毕业时间", "开始时间", "结束时间", 2)
        binding.deliverTime.initData("投递时间", "开始时间", "结束时间", 3)
        binding.importTime.initData("导入日期", "开始时间", "结束时间", 3)

        // All four region views use the same picker; openDistrict records which view asked.
        listOf(binding.nowPlace, binding.householdPlace, binding.nativePlace, binding.studentPlace).forEach { view ->
            view.setOnClickListener { openDistrict(view) }
        }

        binding.tvBranch.setOnClickListener { openDepartments() }
        // Clearing goes through showDepartments(null), which also sets preData.department to null.
        binding.ivBranchClear.setOnClickListener { showDepartments(null) }
        // Companies can only be cleared on this screen, never picked.
        binding.ivCompanyClear.setOnClickListener {
            preData.companys = null
            showCompanies()
        }
        binding.ivImportUserClear.setOnClickListener { binding.editImportUser.setText("") }

        // This first pass runs while the adapters hold only "不限". A saved education such as
        // [bachelor] finds no match, so "不限" is selected until loadDict refills the list and this
        // runs again.
        showPreData()
    }

    /**
     * A change animation is turned off so that selection toggles redraw at once.
     */
    private fun setupGrid(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recycler.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = ResumeConditionSpanSizeLookup()
        }
        recycler.itemAnimator = null
        recycler.adapter = adapter
        when (adapter) {
            is ConditionSelMultiAdapter -> adapter.setOnItemClickListener { _, _, position -> adapter.selectItem(position) }
            is ConditionSelSingleAdapter -> adapter.setOnItemClickListener { _, _, position -> adapter.setSelected(position) }
        }
    }

    /** The choices of gender, education, politics, comments and tags come from the dictionary. */
    private fun loadDict() {
        // A null dictionary leaves the "不限"-only lists and the current selections as they are.
        DictDataManager.ins.getResumeSearchRelated(null) { dict: DictList? ->
            dict ?: return@getResumeSearchRelated
            fill(genderAdapter, dict.gender)
            fill(eduAdapter, dict.education)
            fill(politicsAdapter, dict.political)
            fill(commentAdapter, dict.resume_comment)
            fill(labelAdapter, dict.resume_tag)
            showPreData()
        }
    }

    /**
     * "不限" is put back at index 0, which the index-0 fallbacks in selectSingle and selectMulti
     * rely on.
     */
    private fun fill(adapter: ConditionSelSingleAdapter, list: List<DictModel>?) {
        adapter.setList(listOf(allOption()) + list.orEmpty())
    }

    /**
     * Same as the single-choice overload, for multi-select adapters.
     */
    private fun fill(adapter: ConditionSelMultiAdapter, list: List<DictModel>?) {
        adapter.setList(listOf(allOption()) + list.orEmpty())
    }

    /**
     * Called from initView, from the loadDict callback and from reset, so it must be safe to run
     * more than once.
     */
    private fun showPreData() {
        selectSingle(genderAdapter, preData.gender)
        selectMulti(eduAdapter, preData.highest_education)
        selectMulti(politicsAdapter, preData.political)
        selectMulti(commentAdapter, preData.comment)
        selectMulti(labelAdapter, preData.tag)
        selectSingle(meViewedAdapter, preData.is_viewed)
        selectSingle(colleagueViewedAdapter, preData.peer_viewed)
        selectSingle(archiveAdapter, preData.is_archive)
        selectSingle(anewDeliverAdapter, preData.is_anew_deliver)
        // 0 and Int.MAX_VALUE are the open ends that range writes, so they show as empty. For
        // example, a saved age of [0, 30] shows only the maximum, 30岁.
        binding.ageLeft.select = preData.age?.getOrNull(0)?.takeIf { it != 0 }?.let { ResumeAgeShowView.PickerModel(it, "${it}岁") }
        binding.ageRight.select = preData.age?.getOrNull(1)?.takeIf { it != Int.MAX_VALUE }?.let { ResumeAgeShowView.PickerModel(it, "${it}岁") }
        binding.expLeft.select = preData.work_years?.getOrNull(0)?.takeIf { it != 0 }?.let { ResumeAgeShowView.PickerModel(it, "${it}年") }
        binding.expRight.select = preData.work_years?.getOrNull(1)?.takeIf { it != Int.MAX_VALUE }?.let { ResumeAgeShowView.PickerModel(it, "${it}年") }
        binding.graduateTime.setDate(preData.highest_graduation_date1)
        binding.deliverTime.setDate(preData.create_time1)
        binding.importTime.setDate(preData.import_time1)
        binding.nowPlace.setData(preData.location, false)
        binding.householdPlace.setData(preData.hukou, false)
        binding.nativePlace.setData(preData.family_home, false)
        binding.studentPlace.setData(preData.place_of_exam, false)
        binding.editImportUser.setText(preData.import_user_name)
        showDepartments(preData.department)
        showCompanies()
    }

    /**
     * Matching uses DictModel equality. A null model, or one not in the list, selects index 0, the
     * "不限" entry.
     */
    private fun selectSingle(adapter: ConditionSelSingleAdapter, model: DictModel?) {
        val index = if (model == null) 0 else adapter.data.indexOf(model)
        adapter.setSelected(if (index < 0) 0 else index)
    }

    /**
     * If none of the saved items is found, data[0] ("不限") is selected. This needs a non-empty
     * list, which the constructors and fill always give.
     */
    private fun selectMulti(adapter: ConditionSelMultiAdapter, list: List<DictModel>?) {
        val found = list.orEmpty().mapNotNull { m -> adapter.data.firstOrNull { it == m } }
        adapter.setSelectedItems(if (found.isEmpty()) listOf(adapter.data[0]) else found)
    }

    /**
     * The district screen gets a limit of 5 and the view's current values; a null value is sent as
     * an empty string.
     */
    private fun openDistrict(view: RegionFilterView) {
        regionTarget = view
        districtLauncher.launch(Intent(this, DistrictActivity::class.java).apply {
            putExtra("max_num", 5)
            putStringArrayListExtra("selected", ArrayList(view.modelList.orEmpty().map { it.value ?: "" }))
        })
    }

    /**
     * After a first good load, the cached tree opens the dialog at once with no request.
     */
    private fun openDepartments() {
        val cached = departments
        if (cached != null) {
            showDepartmentDialog(cached)
            return
        }
        showLoading()
        // eResponse turns an error into a response, so doOnNext still runs and the loading
        // indicator is closed. A failed response just ends there with no message.
        val req = UserNetApi.reqDepartmentTree().transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                cancelLoading()
                if (!it.succeed()) return@doOnNext
                val list = it.body()?.data?.list
                // A tree counts only if its first node has children. Otherwise a toast is shown
                // and nothing is cached, so the next tap sends the request again.
                if (list.isNullOrEmpty() || list.getOrNull(0)?.children.isNullOrEmpty()) {
                    ToastUtils.show("未查询到部门信息")
                    return@doOnNext
                }
                departments = list
                showDepartmentDialog(list)
            }.subscribe()
        // Keeps the dispose handle of the most recent request only.
        cancelDepartmentReq = { req.dispose() }
    }

    private fun showDepartmentDialog(list: List<Department>) {
        DepartmentSelectDialog(this).apply {
            setData(list)
            // The current departments are pre-selected in the dialog. Confirming writes the choice
            // through showDepartments.
            setSelectList(preData.department)
            sureAction = com.tool.common.util.optional.Action1 { showDepartments(it) }
        }.show()
    }

    /**
     * The only place that sets preData.department. Names are joined with a full-width comma, and
     * the clear icon shows only when something is selected.
     */
    private fun showDepartments(list: List<Department>?) {
        preData.department = list
        binding.tvBranch.text = JointUtil.joint(list.orEmpty().map { it.name ?: "" }, "，")
        binding.ivBranchClear.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun showCompanies() {
        val companies = preData.companys
        // show_name is preferred, then name, then an empty string.
        binding.tvCompany.text = JointUtil.joint(companies.orEmpty().map { it.show_name ?: it.name ?: "" }, "，")
        binding.ivCompanyClear.visibility = if (companies.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The three date views are cleared first. showPreData then resets every other control from the
     * empty filter.
     */
    private fun reset() {
        preData = ResumeFilterData()
        listOf(binding.graduateTime, binding.deliverTime, binding.importTime).forEach { it.clear() }
        showPreData()
    }

    private fun submit() {
        val times = listOf(binding.graduateTime, binding.deliverTime, binding.importTime)
        // A date range that has content but fails valid blocks the submit, and a toast is shown.
        if (times.any { it.hasContent() && !it.valid() }) {
            ToastUtils.show("请选择完整的时间范围")
            return
        }
        val ageMin = binding.ageLeft.select?.value
        val ageMax = binding.ageRight.select?.value
        val expMin = binding.expLeft.select?.value
        val expMax = binding.expRight.select?.value
        val data = ResumeFilterData().apply {
            // Examples: a minimum of 35 with no maximum gives [35, Int.MAX_VALUE]; 40 and 25 give
            // [25, 40]; no ends at all gives null.
            age = range(ageMin, ageMax)
            work_years = range(expMin, expMax)
            gender = genderAdapter.getSelectedItem()?.takeIf { it.id != ALL_ID }
            // ifEmpty turns a selection of only "不限" into null, so the field stays unset.
            highest_education = eduAdapter.getSelectedItems().filter { it.id != ALL_ID }.ifEmpty { null }
            political = politicsAdapter.getSelectedItems().filter { it.id != ALL_ID }.ifEmpty { null }
            comment = commentAdapter.getSelectedItems().filter { it.id != ALL_ID }.ifEmpty { null }
            tag = labelAdapter.getSelectedItems().filter { it.id != ALL_ID }.ifEmpty { null }
            is_viewed = meViewedAdapter.getSelectedItem()?.takeIf { it.id != ALL_ID }
            peer_viewed = colleagueViewedAdapter.getSelectedItem()?.takeIf { it.id != ALL_ID }
            is_archive = archiveAdapter.getSelectedItem()?.takeIf { it.id != ALL_ID }
            is_anew_deliver = anewDeliverAdapter.getSelectedItem()?.takeIf { it.id != ALL_ID }
            // An empty region list also goes out as null.
            location = binding.nowPlace.modelList?.ifEmpty { null }
            hukou = binding.householdPlace.modelList?.ifEmpty { null }
            family_home = binding.nativePlace.modelList?.ifEmpty { null }
            place_of_exam = binding.studentPlace.modelList?.ifEmpty { null }
            major = preData.major
            // Each date range goes out twice, as its content strings with empties removed and as
            // its dates with nulls removed.
            highest_graduation_date = binding.graduateTime.getContent().filter { it.isNotEmpty() }.ifEmpty { null }
            highest_graduation_date1 = binding.graduateTime.getDate().filterNotNull().ifEmpty { null }
            create_time = binding.deliverTime.getContent().filter { it.isNotEmpty() }.ifEmpty { null }
            create_time1 = binding.deliverTime.getDate().filterNotNull().ifEmpty { null }
            import_time = binding.importTime.getContent().filter { it.isNotEmpty() }.ifEmpty { null }
            import_time1 = binding.importTime.getDate().filterNotNull().ifEmpty { null }
            // A name that is blank after trimming becomes null.
            import_user_name = binding.editImportUser.text?.toString()?.trim()?.ifEmpty { null }
            department = preData.department
            companys = preData.companys
        }
        // The caller reads the new filter from "condition_data".
        setResult(RESULT_OK, Intent().putExtra("condition_data", data))
        finish()
    }

    /** An end left open goes out as 0 or Int.MAX_VALUE, which the restore does not show; min above max is swapped. */
    private fun range(min: Int?, max: Int?): ArrayList<Int>? {
        // With neither end chosen, the whole range is left unset.
        if (min == null && max == null) return null
        val low = min ?: 0
        val high = max ?: Int.MAX_VALUE
        return arrayListOf(minOf(low, high), maxOf(low, high))
    }

    companion object {
        /**
         * Marks the "不限" entry in every list. submit filters on this id, not on the label.
         */
        private const val ALL_ID = -1

        /**
         * A new instance is made on each call, so every adapter gets its own entry.
         */
        private fun allOption() = DictModel().apply {
            id = ALL_ID
            label = "不限"
            value = ""
        }

        private fun yesNoOptions() = arrayListOf(
            allOption(),
            DictModel().apply { id = 1; label = "是"; value = "1" },
            DictModel().apply { id = 2; label = "否"; value = "0" }
        )

        /**
         * The range is inclusive at both ends.
         */
        private fun rangeOptions(from: Int, to: Int, unit: String) =
            (from..to).map { ResumeAgeShowView.PickerModel(it, "$it$unit") }
    }
}
