/*
 * Edits or adds one job intention, picking job, industry, workplace, salary and preference labels
 * in child screens and sending them to JobNetApi. The intent's mode extra decides whether the
 * screen prefills from a passed JobIntention and saves by modify, or starts empty and saves by
 * add. Each launcher's result lands in the selectedJob, selectedIndustries, workplace, salary and
 * favorMap fields, which the submit methods read back into a JobIntentionParam. Save requests are
 * kept in pendingRequests so onDestroy can dispose them.
 */
package com.norvozo.app.hall.job

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivityJobIntentionEditBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.user.role.SalaryPickerView
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.dict.ui.ExpectIndustrySelectActivity
import com.tool.common.dict.ui.ExpectJobSelectActivity
import com.tool.common.entity.JobIntention
import com.tool.common.entity.JobIntentionParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.FillInItemView
import com.tool.common.util.DataTransfer
import com.tool.common.util.JointUtil
import com.tool.common.util.ToastUtils

class JobIntentionEditActivity : BaseActivity() {

    /**
     * Id of the intention being edited; set only by fillIntention and sent by modify and delete
     * requests, with delete falling back to 0 when null.
     */
    private var intentionId: Int? = null
    /**
     * First, second and optional third job level; the last non-null level's value is the key used
     * by getJobCode and favorMap.
     */
    private var selectedJob: Triple<DictModel, DictModel, DictModel?>? = null

    // inflated on first access and set as the content view
    private val binding by lazy {
        // initView touches binding first in onCreate, so the content view is set before any
        // listener is attached.
        ActivityJobIntentionEditBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var salaryPicker: SalaryPickerView? = null
    private var salary: SalaryPickerView.Salary? = null
    private var selectedIndustries: ArrayList<Pair<DictModel, DictModel>>? = null
    private var workplace: DistrictBean? = null

    companion object {
        const val MODE_TYPE = "mode_type"
        const val INTENTION_DATA = "intention_data"
        const val INTENTION_ACTION = "intention_action"

        // 编辑
        const val MODE_TYPE_EDIT = 1

        // 添加
        const val MODE_TYPE_ADD = 2
    }

    /**
     * Shared by the job and industry pickers, so both transfer keys are read on every OK result;
     * showJob and showIndustry return early on null or empty input, leaving the other field
     * unchanged.
     */
    private val industryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode != RESULT_OK) return@registerForActivityResult
            // 期望行业岗位选择
            val job =
                DataTransfer.getAndClose<Triple<DictModel, DictModel, DictModel?>?>(
                    "expect_job_back_data", null
                )
            val industry =
                DataTransfer.getAndClose<ArrayList<Pair<DictModel, DictModel>>?>(
                    "expect_industry_back_data", null
                )
            showJob(job)
            showIndustry(industry)
        }
    private val workplaceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode != RESULT_OK) return@registerForActivityResult
            // Only the first district is kept; an empty or missing list leaves the current
            // workplace untouched.
            val list = result.data?.getSerializableExtra("district_list") as? List<DistrictBean>
            if (list.isNullOrEmpty()) return@registerForActivityResult
            // 期望工作地
            this.workplace = list.firstOrNull()
            binding.itemWorkplace.content = this.workplace?.full_label ?: ""
            binding.itemWorkplace.showWarning(binding.itemWorkplace.content.isNullOrEmpty())
        }
    private val favorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode != RESULT_OK) return@registerForActivityResult
            // 求职偏好
            showFavor(it.data?.getStringArrayListExtra("select_label"))
        }
    /**
     * Preference labels kept per job code, so switching jobs shows the labels chosen earlier for
     * that job, or none.
     */
    private val favorMap = HashMap<String?, ArrayList<String>?>()

    /**
     * Disposers for add and modify requests, run in onDestroy.
     */
    private val pendingRequests = ArrayList<() -> Unit>()

    private var modeType = MODE_TYPE_ADD
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Initialized at construction and reset in each onResume, so the value logged in onPause is
     * the start of the latest visible period.
     */
    private var startTime = System.currentTimeMillis()
    override fun onPause() {
        super.onPause()
        GPLogger.jobIntentionEditLog(startTime, if (modeType == MODE_TYPE_ADD) "add" else "edit")
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        pendingRequests.forEach { it() }
        pendingRequests.clear()
        super.onDestroy()
    }

    private fun initView() {
        binding.ivBack.let {
            it.setOnClickListener {
                finish()
            }
        }
        binding.itemJob.setOnClickListener {
            openJobSelect()
        }
        binding.itemFavor.setOnClickListener {
            if (selectedJob == null) {
                // Preferences depend on the job code, so they cannot be picked before a job.
                ToastUtils.show("请先选择期望职位")
                return@setOnClickListener
            }
            favorLauncher.launch(
                Intent(this, JobIntentionFavorActivity::class.java).also { intent ->
                    intent.putExtra("job_code", getJobCode())
                    // Passes the labels already stored for this job code so the picker opens with
                    // them selected.
                    intent.putStringArrayListExtra("select_label", favorMap[getJobCode()])
                })
        }
        binding.itemWorkplace.setOnClickListener {
            // 期望工作地
            workplaceLauncher.launch(
                Intent(this, DistrictActivity::class.java).also { intent ->
                    intent.putExtra("max_num", 1)
                    intent.putStringArrayListExtra(
                        "selected", arrayListOf(workplace?.value ?: "")
                    )
                    intent.putExtra("level", 3)
                })
        }
        binding.itemIndustry.setOnClickListener {
            openIndustrySelect()
        }
        binding.itemSalary.setOnClickListener {
            // 期望月薪
            showSalaryPicker(binding.itemSalary)
        }
        // A missing intent or extra falls back to add mode.
        modeType = intent?.getIntExtra(MODE_TYPE, MODE_TYPE_ADD) ?: MODE_TYPE_ADD
        binding.tvTitle.text = if (modeType == MODE_TYPE_EDIT) {
            // 编辑
            "编辑求职意向"
        } else {
            // 添加
            "添加求职意向"
        }
        if (modeType == MODE_TYPE_EDIT) binding.tvDel.visibility = View.VISIBLE
        if (modeType == MODE_TYPE_EDIT) {
            // A missing or non-JobIntention extra makes fillIntention return at once, leaving the
            // form empty in edit mode.
            fillIntention(intent?.getSerializableExtra(INTENTION_DATA) as? JobIntention)
            binding.tvSave.setOnClickListener {
                // 编辑
                submitModify()
            }
            binding.tvDel.setOnClickListener {
                val dialog = TwoBtnDialog(this)
                dialog.setContent("是否确定删除？", "取消", "删除")
                dialog.setRightClick {
                    deleteJobIntention()
                }
                dialog.show()
            }
        } else {
            binding.tvSave.setOnClickListener {
                // 添加
                submitAdd()
            }
        }
    }

    private fun submitAdd() {
        // The param is rebuilt from field state on each save, so fields never picked stay unset
        // and checkValid decides whether the save goes ahead.
        val param = JobIntentionParam()
        param.position_alias = binding.itemName.content
        selectedJob?.let {
            // Values are joined with dots, e.g. first "10", second "20", third "30" gives
            // "10.20.30"; without a third level it is "10.20".
            param.position = "${it.first.value}.${it.second.value}"
            it.third?.let { third ->
                param.position = "${param.position}.${third.value}"
            }
        }
        param.location = workplace?.full_value
        param.industry = selectedIndustries?.map {
            "${it.first.value}.${it.second.value}"
        }
        salary?.let {
            if (it.requirementNone) {
                // A negotiable salary is sent as salary_none 1 with both bounds 0; a chosen range
                // is sent as 2 with the picked min and max.
                param.salary_none = 1
                param.salary_requirement_min = 0
                param.salary_requirement_max = 0
            } else {
                param.salary_none = 2
                param.salary_requirement_min = it.requirementMin
                param.salary_requirement_max = it.requirementMax
            }
        }
        // An empty list is sent when no labels are stored for the current job code.
        param.job_prefer = favorMap[getJobCode()] ?: ArrayList()
        if (!param.checkValid()) {
            // Only the job item is re-checked and warned about when validation fails.
            markEmptyFields(binding.itemJob)
            return
        }
        showLoading()
        // Errors are mapped into a response by eResponse, so doOnNext still runs, hides the
        // loading state, and finishes only on success.
        val request = JobNetApi.addJobIntention(param).transformerThread().onErrorReturn {
            it.eResponse()
        }.doOnNext {
            cancelLoading()
            if (it.succeed()) {
                // INTENTION_ACTION 1 is sent back with RESULT_OK on success.
                setResult(RESULT_OK, Intent().putExtra(INTENTION_ACTION, 1))
                finish()
            }
        }.subscribe()
        pendingRequests.add { request.dispose() }
    }

    private fun submitModify() {
        val param = JobIntentionParam()
        // Same flow as submitAdd, except the param carries intentionId and goes to
        // modifyJobIntention.
        param.id = intentionId
        param.position_alias = binding.itemName.content
        selectedJob?.let {
            param.position = "${it.first.value}.${it.second.value}"
            it.third?.let { third ->
                param.position = "${param.position}.${third.value}"
            }
        }
        param.location = workplace?.full_value
        param.industry = selectedIndustries?.map {
            "${it.first.value}.${it.second.value}"
        }
        salary?.let {
            if (it.requirementNone) {
                param.salary_none = 1
                param.salary_requirement_min = 0
                param.salary_requirement_max = 0
            } else {
                param.salary_none = 2
                param.salary_requirement_min = it.requirementMin
                param.salary_requirement_max = it.requirementMax
            }
        }
        param.job_prefer = favorMap[getJobCode()] ?: ArrayList()
        if (!param.checkValid()) {
            markEmptyFields(binding.itemJob)
            return
        }
        showLoading()
        val request = JobNetApi.modifyJobIntention(param).transformerThread().onErrorReturn {
            it.eResponse()
        }.doOnNext {
            cancelLoading()
            if (it.succeed()) {
                setResult(RESULT_OK, Intent().putExtra(INTENTION_ACTION, 1))
                finish()
            }
        }.subscribe()
        pendingRequests.add { request.dispose() }
    }

    private fun fillIntention(data: JobIntention?) {
        if (data == null) return
        intentionId = data.id
        binding.itemName.content = data.position_alias ?: ""
        // 期望职位
        val posList = data.position?.split(".")
        if ((posList?.size ?: 0) >= 2) {
            val third = posList?.getOrNull(2)
            selectedJob = Triple(
                DictModel().apply {
                    this.value = posList?.getOrNull(0)
                },
                DictModel().apply {
                    this.value = posList?.getOrNull(1)
                },
                if (third == null) {
                    null
                } else {
                    DictModel().apply {
                        this.value = third
                    }
                })
            // The rebuilt models carry only values, so the display text comes from position_cn,
            // not their labels.
            binding.itemJob.content = data.position_cn ?: ""
        }

        // 求职偏好
        showFavor(data.job_prefer)
        // 期望工作地
        DistrictBean().let {
            it.label = data.location_cn
            // For a location such as "1.2.3", value becomes "3" and full_value keeps the whole
            // string sent on save.
            it.value = data.location?.split(".")?.lastOrNull()
            it.full_value = data.location
            workplace = it
            binding.itemWorkplace.content = data.location_cn ?: ""
        }
        // 期望行业岗位
        val industry = ArrayList<Pair<DictModel, DictModel>>().apply {
            data.industry?.forEach {
                // Each industry value "parent.child" yields a parent model holding only a value
                // and a child model carrying the value and the display label.
                val split = it.value?.split(".")
                val dic1 = DictModel().apply {
                    this.value = split?.getOrNull(0)
                }
                val dic2 = DictModel().apply {
                    this.value = split?.getOrNull(1)
                    this.label = it.label
                }
                this.add(Pair(dic1, dic2))
            }
        }
        showIndustry(industry)
        // 期望月薪
        if (data.salaryValid()) {
            salary = SalaryPickerView.Salary().apply {
                // Only salary_none equal to 1 counts as negotiable; null or any other value means
                // a range.
                requirementNone = (data.salary_none != null && data.salary_none == 1)
                requirementMin = data.salary_requirement_min ?: 0
                requirementMax = data.salary_requirement_max ?: 0
            }
            binding.itemSalary.content = if (salary?.requirementNone == true) {
                "面议"
            } else {
                // Equal bounds show one number, e.g. 8 and 8 give "8" plus data.unit; otherwise
                // "8-12" plus the unit.
                if (salary?.requirementMin == salary?.requirementMax) {
                    "${salary?.requirementMin}${data.unit}"
                } else {
                    "${salary?.requirementMin}-${salary?.requirementMax}${data.unit}"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showJob(job: Triple<DictModel, DictModel, DictModel?>?) {
        // 期望行业岗位
        job ?: return
        selectedJob = job
        // Shows the deepest level's label, falling back to the second level's label, then an empty
        // string.
        binding.itemJob.content = job.third?.label ?: job.second.label ?: ""
        binding.itemJob.showWarning(binding.itemJob.content.isNullOrEmpty())
        // 求职偏好
        showFavor(favorMap[getJobCode()])
    }

    private fun getJobCode(): String {
        // Returns the third level's value, else the second's, else an empty string; with no job
        // selected it returns an empty string.
        return (if (selectedJob != null) {
            selectedJob?.third?.value ?: selectedJob?.second?.value ?: ""
        } else selectedJob?.second?.value) ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun showIndustry(industry: ArrayList<Pair<DictModel, DictModel>>?) {
        if (industry.isNullOrEmpty()) return
        // 期望行业岗位
        selectedIndustries = industry
        // Second-level labels are joined through JointUtil with the arguments 3 and ",".
        binding.itemIndustry.content = JointUtil.joint(industry.map {
            it.second.label ?: ""
        }, 3, ",")
        binding.itemIndustry.showWarning(binding.itemIndustry.content.isNullOrEmpty())
    }

    private fun openJobSelect() {
        // 期望行业岗位
        if (selectedJob != null) {
            // The current selection is handed to the picker through DataTransfer before launch.
            DataTransfer.openAndSet("expect_job_argument_data", selectedJob!!)
        }
        industryLauncher.launch(
            Intent(
                this, ExpectJobSelectActivity::class.java
            )
        )
    }

    private fun openIndustrySelect() {
        // 期望行业岗位
        if (!selectedIndustries.isNullOrEmpty()) {
            // Only entries whose second element has a positive id and parentid are passed, with
            // null counted as 0.
            DataTransfer.openAndSet("expect_industry_argument_data", selectedIndustries!!.filter {
                (it.second.id ?: 0) > 0 && (it.second.parentid ?: 0) > 0
            }.map {
                it.second
            })
        }
        // 期望行业岗位
        industryLauncher.launch(
            Intent(
                this, ExpectIndustrySelectActivity::class.java
            ).also {
                // The picker is allowed at most 3 industries.
                it.putExtra("select_max_count", 3)
            })
    }

    private fun showSalaryPicker(itemView: FillInItemView) {
        // The picker is built once and reused, so later taps reopen it.
        salaryPicker?.let {
            it.show()
            return
        }
        // 月薪
        salaryPicker = SalaryPickerView(itemView) { salary ->
            this.salary = salary

            // Picked values display with the fixed suffix 千, e.g. 8 and 12 give "8-12千", while
            // prefilled values use data.unit.
            itemView.content = if (salary.requirementNone) {
                "面议"
            } else {
                if (salary.requirementMin == salary.requirementMax) {
                    "${salary.requirementMin}千"
                } else {
                    "${salary.requirementMin}-${salary.requirementMax}千"
                }
            }
            itemView.showWarning(itemView.content.isNullOrEmpty())
        }
        salaryPicker!!.show()
    }

    private fun markEmptyFields(vararg items: FillInItemView) {
        items.forEach {
            // checkMode is called before the warning is set from whether the content is empty.
            it.checkMode()
            it.showWarning(it.content.isNullOrEmpty())
        }
    }

    private fun showFavor(favor: ArrayList<String>?) {
        // Stores the labels under the current job code, so selectedJob must already be set to file
        // them under the right job.
        favorMap[getJobCode()] = favor
        // Labels are joined with a full-width comma; a null list goes to JointUtil as is.
        binding.itemFavor.content = JointUtil.joint(favor, "，")
        binding.itemFavor.showWarning(binding.itemFavor.content.isNullOrEmpty())
    }

    private fun deleteJobIntention() {
        showLoading()
        // Called from the dialog's right button; on success it returns the same RESULT_OK and
        // INTENTION_ACTION 1 as a save and finishes.
        JobNetApi.delJobIntention(intentionId ?: 0).transformerThread().onErrorReturn {
            it.eResponse()
        }.doOnNext {
            cancelLoading()
            if (it.succeed()) {
                setResult(RESULT_OK, Intent().putExtra(INTENTION_ACTION, 1))
                finish()
            }
        }.subscribe()
    }
}
