/*
 * Builds a job filter panel where the user picks job natures in a three-column grid, departments
 * from a dialog loaded over the network, and companies from a tree dialog that appears only when a
 * project is selected. Picks are held in natureAdapter, selectedDepartment and selectedCompany
 * until confirm. Confirming copies them into savedSelection and hands them to selectAction. Making
 * the view visible restores that snapshot, which throws away edits that were never confirmed. Both
 * dialogs are created on first open and reused after that.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.JobFilterSelectBinding
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.module_job.adapter.ConditionSelMultiAdapter
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.Department
import com.tool.common.entity.ProjectCompanyData
import com.tool.common.entity.ReqProjectComListParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.JointUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1

class JobSelectView : FrameLayout {

    /**
     * Built only after the first department request succeeds with data. Later opens push the
     * current selection into it and show it without another request.
     */
    private var departmentDialog: DepartmentSelectDialog? = null
    private var companyDialog: CompanyTreeSelectDialog? = null

    /**
     * Receives the confirmed filters: the chosen natures without the "all" entry, then departments
     * and companies. The last two are null when nothing is chosen.
     */
    var selectAction: Action1<Triple<MutableList<DictModel>, MutableList<Department>?, MutableList<ProjectCompanyData>?>>? =
        null

    private val binding =
        JobFilterSelectBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The "all" entry always sits at index 0. Dictionary natures are appended after it, so
     * changeSelect(0) in reset always targets it.
     */
    private val natureOptions = ArrayList<DictModel>().apply {
        add(DictModel().apply {
            id = -1
            label = "全部"
        })
    }
    private val natureAdapter = ConditionSelMultiAdapter(natureOptions)
    private var selectedDepartment: MutableList<Department>? = null
    private var selectedCompany: MutableList<ProjectCompanyData>? = null
    /**
     * Read once in initData. A null or empty value hides the company row, so showCompanyDialog
     * cannot be reached.
     */
    private var projectId: String? = null
    // selection restored whenever the view becomes visible again
    private var savedSelection: Triple<List<DictModel>, MutableList<Department>?, MutableList<ProjectCompanyData>?> = Triple(
        listOf(natureOptions[0]), null, null
    )

    private fun onConfirm(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return
        // The adapter's list is stored unfiltered, so the "all" entry can be restored later. For
        // example, if entries -1 and 3 are selected, savedSelection keeps both, but selectAction
        // gets only 3.
        savedSelection = Triple(
            natureAdapter.selectedList, selectedDepartment, selectedCompany
        )
        // the "all" option (id -1) is not passed on
        selectAction?.call(
            Triple(
                savedSelection.first.filter{it.id>-1}.toMutableList(), selectedDepartment, selectedCompany
            )
        )
    }

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)


    /**
     * Kotlin runs property initialisers and init blocks in declaration order. Binding, the adapter
     * and savedSelection are declared above, so they already exist when initView and initData use
     * them.
     */
    init {
        initView()
        initData()
    }


    private fun initData() {
        projectId = RecruitProjectDataManager.ins.curSelItem.id
        ViewUtils.setVisibility(
            if (projectId.isNullOrEmpty()) View.GONE else View.VISIBLE,
            binding.tvCompanyTitle, binding.companyContainer
        )
        // Selects "all" and clears both text rows before the dictionary data arrives.
        reset()
        // Job natures arrive in a callback and are appended after "all". A null result or a null
        // job_nature leaves only "all" in the grid.
        DictDataManager.ins.getJobManageSearchRelated { data ->
            if (data != null) {
                data.job_nature?.let {
                    natureAdapter.addData(it)
                    binding.natureRecycler.requestLayout()
                }

            }
        }
    }

    private fun showDepartmentDialog(v: View) {
        var dialog = departmentDialog
        if (ClickUtils.isFastDoubleClick(v)) return
        // Pushes the current selection into the reused dialog before showing it, so the dialog
        // reflects clears made in this view.
        if (departmentDialog != null) {
            dialog?.setSelectList(selectedDepartment)
            dialog?.show()
            return
        }
        (context as? BaseActivity)?.showLoading()
        UserNetApi.reqDepartmentTree()
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                (context as? BaseActivity)?.cancelLoading()
                if (it.succeed(failHintStr = "请求失败")) {
                    val depts = it.body()?.data?.list
                    // Only the first root's children are checked for emptiness, but the whole
                    // depts list is handed to the dialog.
                    val result = depts?.getOrNull(0)?.children
                    if (result == null || result.isEmpty()) {
                        ToastUtils.show("未查询到部门信息")
                        return@doOnNext
                    }
                    dialog = DepartmentSelectDialog(context).apply {
                        // The dialog's confirm writes its choice back through setDepartment, which
                        // also refreshes the text and the clear icon.
                        sureAction = Action1 {
                            setDepartment(it?.toMutableList())
                        }
                        setSelectList(selectedDepartment)
                        setData(depts!!)
                    }
                    departmentDialog = dialog
                    dialog?.show()

                }
            }.subscribe()
    }


    /**
     * Mirrors setDepartment but labels each entry with show_name. A null show_name becomes an
     * empty label.
     */
    private fun setCompany(departmentList: MutableList<ProjectCompanyData>?) {
        this.selectedCompany = departmentList
        var departments: MutableList<String>? = null
        if (departmentList != null) {
            departments = ArrayList(departmentList.size)
            for (element in departmentList) {
                departments.add(element.show_name ?: "")
            }
        }
        binding.tvCompany.text = JointUtil.joint(departments, "，")
        // The clear icon is shown only when the joined text is non-empty, so null or an empty list
        // hides it.
        binding.ivCompanyClear.visibility =
            if (binding.tvCompany.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setDepartment(departmentList: MutableList<Department>?) {
        this.selectedDepartment = departmentList
        var departments: MutableList<String>? = null
        if (departmentList != null) {
            departments = ArrayList(departmentList.size)
            for (element in departmentList) {
                departments.add(element.name ?: "")
            }
        }
        binding.tvBranch.text = JointUtil.joint(departments, "，")
        binding.ivBranchClear.visibility =
            if (binding.tvBranch.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Changes only the live picks. savedSelection is untouched until the next confirm.
     */
    private fun reset() {
        natureAdapter.changeSelect(0)
        setDepartment(null)
        setCompany(null)


    }

    private fun showCompanyDialog(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return
        // Unlike the department path, the dialog is shown before its selection is set.
        if (companyDialog != null) {
            companyDialog?.show()
            companyDialog?.setSelectList(selectedCompany)
            return
        }
        val param: ReqProjectComListParam = ReqProjectComListParam()
        param.project_id = projectId
        param.overall_type = "job"
        // No loading indicator here. The dialog is cached only when this callback delivers it.
        CompanyTreeSelectDialog.show(context, param) { dialog ->
            companyDialog = dialog
            companyDialog?.setSelectList(selectedCompany)
            companyDialog?.selectAction = Action1 {
                setCompany(it)
            }
        }
    }


    fun initView() {
        this.isClickable = true
        val layoutManager =
            GridLayoutManager(context, 3)
        // Every item takes one span, so each row holds three options.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })
        binding.natureRecycler.layoutManager = layoutManager
        binding.natureRecycler.setHasFixedSize(true)
        // No item animator is set, so selection changes redraw without change animations.
        binding.natureRecycler.itemAnimator = null
        binding.natureRecycler.adapter = natureAdapter
        natureAdapter.setOnItemClickListener { _, _, position ->
            natureAdapter.changeSelect(position)
        }
        binding.partContainer.setOnClickListener {
            showDepartmentDialog(it)
        }
        binding.ivBranchClear.setOnClickListener {
            setDepartment(null)
        }
        binding.companyContainer.setOnClickListener {
            showCompanyDialog(it)
        }
        binding.ivCompanyClear.setOnClickListener {
            setCompany(null)
        }
        binding.tvReset.setOnClickListener {
            reset()
        }
        binding.tvSure.setOnClickListener {
            onConfirm(it)
        }
    }

    /**
     * Restores the last confirmed picks each time the view is made visible. Before any confirm,
     * that means only "all" with no department or company.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            natureAdapter.setSelectIds(savedSelection.first)
            setDepartment(savedSelection.second)
            setCompany(savedSelection.third)
        }
    }

}
