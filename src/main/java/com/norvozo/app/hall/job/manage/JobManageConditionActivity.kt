/*
 * Builds a filter screen for a job management list and returns the user's choices to the caller as
 * a JobManageFilter. It offers three option grids (job nature, which allows several choices, and
 * push time and ability, which allow one each) plus department and company pickers. onCreate wires
 * the views, then initData loads the dictionary options; only after they arrive does
 * restoreSelection reset everything and reapply the filter passed in. Every change recounts the
 * active conditions into the title through updateTitleCount. The two picker dialogs are created
 * once and reused, with selectedDepartments and selectedCompanies holding what they show.
 */
package com.norvozo.app.hall.job.manage

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.CompanyJobSearchConditionActivityBinding
import com.norvozo.app.hall.talent.CompanyTreeSelectDialog
import com.norvozo.app.hall.talent.DepartmentSelectDialog
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.module_job.adapter.ConditionSelMultiAdapter
import com.norvozo.module_job.adapter.ConditionSelSingleAdapter
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.Department
import com.tool.common.entity.DepartmentResult
import com.tool.common.entity.JobManageFilter
import com.tool.common.entity.ProjectCompanyData
import com.tool.common.entity.ReqProjectComListParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.JointUtil
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1

class JobManageConditionActivity : BaseActivity() {

    /**
     * BACK_DATA_KEY names the result extra written in submitFilter. ARGUMENT_DATA_KEY names the
     * incoming filter that restoreSelection reads.
     */
    companion object {
        const val BACK_DATA_KEY = "condition_data"
        const val ARGUMENT_DATA_KEY = "condition_pre_select"
    }


    private var projectId: String? = null
    private var selectedDepartments: List<Department>? = null
    private var selectedCompanies: List<ProjectCompanyData>? = null


    private var departmentDialog: DepartmentSelectDialog? = null
    /**
     * Disposes the latest department tree request. onDestroy invokes it so a late response does
     * not create a dialog on a finished activity.
     */
    private var cancelDepartmentRequest: (() -> Unit)? = null
    private var companyDialog: CompanyTreeSelectDialog? = null


    /**
     * The first access inflates the layout and calls setContentView. initView reaches it through
     * listViews, so that first call is what puts the layout on screen.
     */
    private val binding: CompanyJobSearchConditionActivityBinding by lazy {
        CompanyJobSearchConditionActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)

        }
    }


    /**
     * One shared instance sits at position 0 of every option list. Its id of -1 lets submitFilter
     * drop it, and resetting to position 0 means selecting it.
     */
    private val allOption = DictModel().apply {
        id = -1
        label = "全部"
    }

    private val pushTimeOptions = mutableListOf(
        allOption,
        DictModel().apply {
            id = 1
            label = "近7天"
            value = "7"
        },
        DictModel().apply {
            id = 2
            label = "近30天"
            value = "30"
        },
    )

    private val abilityOptions = mutableListOf(
        allOption,
        DictModel().apply {
            id = 1
            label = "我发布的"
            value = "1"
        },
        DictModel().apply {
            id = 2
            label = "我负责的"
            value = "3"
        },
        DictModel().apply {
            id = 3
            label = "协作给我的"
            value = "2"
        }
    )


    /**
     * Holds only the all option at first. applyDictList appends the loaded job_nature entries
     * after it.
     */
    private val jobNatureOptions = arrayListOf(allOption)


    private val jobNatureAdapter = ConditionSelMultiAdapter(jobNatureOptions)
    private val pushTimeAdapter = ConditionSelSingleAdapter(pushTimeOptions)
    private val abilityAdapter = ConditionSelSingleAdapter(abilityOptions)

    /**
     * The order must match adapters, because initView pairs each view with the adapter at the same
     * index.
     */
    private val listViews: ArrayList<RecyclerView> by lazy {
        arrayListOf(
            binding.jobNatureRecycler,
            binding.pushTimeRecycler,
            binding.abilityRecycler
        )
    }

    private val adapters = arrayListOf<BaseQuickAdapter<DictModel, BaseViewHolder>>(
        jobNatureAdapter,
        pushTimeAdapter,
        abilityAdapter
    )


    /**
     * Selects position 0, the all option, in each grid and clears both pickers. It sets the plain
     * title directly rather than recounting, since nothing is left to count.
     */
    private fun resetConditions() {
        adapters.forEach { adapter ->
            when (adapter) {
                is ConditionSelMultiAdapter -> adapter.changeSelect(0)
                is ConditionSelSingleAdapter -> adapter.setSelected(0)
            }
        }
        selectedDepartments = null
        binding.tvBranch.text = ""
        binding.ivBranchClear.visibility = View.GONE

        selectedCompanies = null
        binding.tvCompany.text = ""
        binding.ivCompanyClear.visibility = View.GONE


        binding.tvTitle.text = "筛选"
    }

    /**
     * Shows the names joined by a full-width comma and shows the clear icon only when that text is
     * non-empty. restoreSelection passes updateCount = false and recounts once at the end.
     */
    private fun updateCompanies(list: List<ProjectCompanyData>?, updateCount: Boolean) {
        selectedCompanies = list
        binding.tvCompany.text = JointUtil.joint(list?.map { it.show_name ?: "" }, "，")
        binding.ivCompanyClear.visibility = if (binding.tvCompany.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (updateCount) {
            updateTitleCount()
        }
    }

    private fun applyDictList(dictList: DictList?) {
        // Even without dictionary data, the incoming filter is still applied, because the push
        // time and ability lists are built in code.
        if (dictList == null) {
            restoreSelection()
            return
        }
        dictList.job_nature?.let { jobNatureAdapter.addData(it) }

        // setHasFixedSize(true) stops adapter changes from resizing the lists, so a layout pass is
        // forced after new items are appended.
        listViews.forEach { it.requestLayout() }
        restoreSelection()
    }

    private fun updateDepartments(list: List<Department>?, updateCount: Boolean) {
        selectedDepartments = list
        binding.tvBranch.text = JointUtil.joint(list?.map { it.name ?: "" }, "，")
        binding.ivBranchClear.visibility =
            if (binding.tvBranch.text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        if (updateCount) {
            updateTitleCount()
        }
    }

    private fun showCompanyDialog(it: View?) {

        if (ClickUtils.isFastDoubleClick(it)) {
            return
        }

        // Later opens reuse the dialog and pass it a fresh copy of the current selection, so edits
        // inside the dialog do not change selectedCompanies until selectAction reports them.
        if (companyDialog != null) {
            companyDialog?.show()
            companyDialog?.setSelectList(selectedCompanies?.toMutableList())
            return
        }


        val param = ReqProjectComListParam().apply {
            project_id = projectId
            overall_type = "job"
        }
        // The dialog arrives through the callback and is stored there. Its selectAction writes the
        // choice back and recounts the title.
        CompanyTreeSelectDialog.show(this@JobManageConditionActivity, param) {
            companyDialog = it
            it?.setSelectList(selectedCompanies?.toMutableList())
            companyDialog?.selectAction = Action1 { list ->
                updateCompanies(list, true)
            }
        }
    }

    private fun showDepartmentDialog(v: View?) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }

        if (departmentDialog != null) {
            departmentDialog?.setSelectList(selectedDepartments)
            departmentDialog?.show()
            return
        }

        showLoading()
        // onErrorReturn turns a failure into an ordinary response, so doOnNext always runs and the
        // loading indicator is always cancelled.
        val disposable = transformerThread(UserNetApi.reqDepartmentTree())
            .onErrorReturn {
                eResponse(it)
            }.doOnNext {
                cancelLoading()

                val result = it.body()
                if (it.succeed(false, "请求失败")) {

                    // Only the first root's children are checked, but setData gets the whole tree.
                    // If that root has no children, a toast is shown and no dialog is kept, so the
                    // next click requests the tree again.
                    val list = result?.data?.list?.getOrNull(0)?.children
                    if (list.isNullOrEmpty()) {
                        ToastUtils.show("未查询到部门信息")
                        return@doOnNext
                    }

                    departmentDialog = DepartmentSelectDialog(this@JobManageConditionActivity).apply {
                        sureAction = Action1 { list ->
                            updateDepartments(list, true)
                        }
                        setSelectList(selectedDepartments)
                        setData(result?.data?.list!!)
                    }
                    departmentDialog?.show()
                }
            }.subscribe()
        cancelDepartmentRequest = { disposable.dispose() }
    }

    private fun submitFilter() {
        val filter = JobManageFilter().apply {
            department = selectedDepartments
            companys = selectedCompanies
            // id -1 is the "all" option and is not sent back
            job_nature = jobNatureAdapter.selectedList.filter { it.id > -1 }
            pushTimeAdapter.selected?.let {
                // A null id counts as -1. The all option therefore leaves push_time null rather
                // than sending it.
                if ((it.id ?: -1) > -1) {
                    push_time = it
                }
            }
            abilityAdapter.selected?.let {
                if ((it.id ?: -1) > -1) {
                    ability = it
                }
            }
        }

        Intent().also { intent ->
            intent.putExtra(BACK_DATA_KEY, filter)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Each single-choice grid adds 1 when its selection is past position 0, and the job nature
     * grid adds its selectedNum. Non-empty branch and company texts add 1 each. For example, two
     * natures, one push time and one company give 4, shown as the title text followed by a
     * coloured count.
     */
    private fun updateTitleCount() {
        var total = 0

        adapters.forEach { adapter ->
            when (adapter) {
                is ConditionSelMultiAdapter -> total += adapter.selectedNum
                is ConditionSelSingleAdapter -> {
                    if (adapter.selectPos > 0) {
                        total += 1
                    }
                }
            }
        }

        if (!binding.tvBranch.text.isNullOrEmpty()) {
            total += 1
        }

        if (!binding.tvCompany.text.isNullOrEmpty()) {
            total += 1
        }


        if (total <= 0) {
            binding.tvTitle.text = "筛选"
        } else {
            val titleText = RichText.compose(
                RichText.decorate("筛选·").color(Color.parseColor("#333333")).asCharsequence(),
                RichText.decorate("$total").color(Color.parseColor("#E01616")).asCharsequence()
            )
            binding.tvTitle.text = titleText
        }

    }

    private fun initData() {

        // The company section is shown only when the current project has a non-empty id. The same
        // id is sent in the company request.
        projectId = RecruitProjectDataManager.ins.curSelItem.id
        ViewUtils.setVisibility(
            if (projectId.isNullOrEmpty()) View.GONE else View.VISIBLE,
            binding.tvCompanyTitle,
            binding.companyContainer
        )

        showLoading()
        // Loading is cancelled before the options are applied, whether or not the dictionary came
        // back.
        DictDataManager.ins.getJobManageSearchRelated {
            cancelLoading()
            applyDictList(it)
        }
    }

    private fun initView() {

        listViews.forEachIndexed { index, recyclerView ->
            setupRecyclerView(recyclerView, adapters[index])
        }

        binding.ivClose.setOnClickListener { finish() }
        binding.companyContainer.setOnClickListener {
            showCompanyDialog(it)
        }
        binding.ivCompanyClear.setOnClickListener {
            updateCompanies(null, true)
        }
        binding.partContainer.setOnClickListener {
            showDepartmentDialog(it)
        }
        binding.ivBranchClear.setOnClickListener {
            updateDepartments(null, true)
        }
        binding.tvReset.setOnClickListener {
            resetConditions()
        }
        binding.tvSure.setOnClickListener {
            submitFilter()
        }
    }

    private fun restoreSelection() {
        resetConditions()
        // With no incoming filter, the screen stays in the reset state. For push time and ability,
        // an entry not found in its list (position -1) leaves the all option selected.
        val filter = intent?.getSerializableExtra(ARGUMENT_DATA_KEY) as? JobManageFilter
        filter?.let { selected ->
            updateDepartments(selected.department, false)
            updateCompanies(selected.companys, false)
            selected.job_nature?.takeIf { it.isNotEmpty() }?.let { selectedNature ->
                jobNatureAdapter.setSelectIds(selectedNature)
            }
            selected.push_time?.let { pushTimeSelected ->
                val pos = pushTimeAdapter.getItemPosition(pushTimeSelected)
                if (pos != -1) {
                    pushTimeAdapter.setSelected(pos)
                }
            }
            selected.ability?.let { abilitySelected ->
                val pos = abilityAdapter.getItemPosition(abilitySelected)
                if (pos != -1) {
                    abilityAdapter.setSelected(pos)
                }
            }
            // Recounts once, after all restored parts are in place.
            updateTitleCount()
        }
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<DictModel, BaseViewHolder>
    ) {
        // Three columns, with every item taking a single span.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setHasFixedSize(true)
        // With no item animator, no change animation runs when a tap refreshes the selected items.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter

        when (adapter) {
            is ConditionSelMultiAdapter -> {
                adapter.setOnItemClickListener { _, _, position ->
                    adapter.changeSelect(position)
                    updateTitleCount()
                }
            }

            is ConditionSelSingleAdapter -> {
                adapter.setOnItemClickListener { _, _, position ->
                    adapter.setSelected(position)
                    updateTitleCount()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views and adapters are attached first, so the dictionary callback in initData always
        // finds them ready.
        initView()
        initData()
    }

    override fun onDestroy() {
        cancelDepartmentRequest?.invoke()
        cancelDepartmentRequest = null
        super.onDestroy()
    }
}
