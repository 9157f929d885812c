/*
 * Implements one step of a profile form that collects an expected job, industries, a workplace and
 * a salary, then submits them together. Each field item opens a picker: the job, industry and
 * district screens run through activity-result launchers, and salary uses an in-place picker. Each
 * result handler stores the choice in a field, sets the item text and its warning, and recomputes
 * whether Next is enabled. On submit, the stored choices are flattened into dot-joined strings on
 * a request. On success, the request moves the flow on through nextAction. setFillData does the
 * reverse, splitting stored strings back into the same fields to prefill the form.
 */
package com.norvozo.app.user.role

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.JobhunterPerfectItem3Binding
import com.norvozo.app.user.entity.BaseData
import com.norvozo.app.user.entity.ReqSubmitJobIntent
import com.norvozo.app.user.entity.SubmitJobIntentResult
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.dict.ui.ExpectIndustrySelectActivity
import com.tool.common.dict.ui.ExpectJobSelectActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.FillInItemView
import com.tool.common.util.ClickUtils
import com.tool.common.util.DataTransfer
import com.tool.common.util.JointUtil
import com.tool.common.util.ToastUtils

class JobHunterPerfectStep3 : PerfectStepBaseView {
    private val binding = JobhunterPerfectItem3Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Registered while the view is constructed, because androidx only accepts launchers registered
     * before the host activity is started. The job and industry pickers share this launcher, so
     * onJobResult reads back both kinds of result. If the context is not a BaseActivity, the
     * launcher is null and those clicks do nothing.
     */
    private val jobLauncher: ActivityResultLauncher<Intent>? =
        (context as? BaseActivity)?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){ result ->
            onJobResult(result)
        }
    private val districtLauncher: ActivityResultLauncher<Intent>? =
        (context as? BaseActivity)?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){ result ->
            onDistrictResult(result)
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Stores the first, second and optional third job levels; the third level is null when only
     * two levels were chosen.
     */
    private var expectJob: Triple<DictModel, DictModel, DictModel?>? = null
    private var expectIndustry: ArrayList<Pair<DictModel, DictModel>>? = null
    private var expectPlace: DistrictBean? = null
    private var expectSalary: SalaryPickerView.Salary? = null

    private var salaryPicker: SalaryPickerView? = null

    init {
        binding.tvNext.setOnClickListener(::onNextClick)
        // Starts disabled; only updateNextEnabled turns it on, once all four fields hold values.
        binding.tvNext.isEnabled = false

        binding.itemJob.setOnClickListener(::onJobClick)
        binding.itemWorkplace.setOnClickListener(::onWorkplaceClick)
        binding.itemIndustry.setOnClickListener(::onIndustryClick)
        binding.itemSalary.setOnClickListener(::onSalaryClick)
    }

    private fun onNextClick(v: View) {
        submit(v)
    }

    private fun onJobClick(v: View) {
        launchJobSelect()
    }

    private fun onWorkplaceClick(v: View) {
        districtLauncher?.let {
            val data = Intent(context, DistrictActivity::class.java)
            data.putExtra("max_num", 1)
            // Preselects the current district by its last-level value, or passes an empty string
            // when none is chosen yet.
            data.putStringArrayListExtra("selected", arrayListOf(expectPlace?.value ?: ""))
            data.putExtra("level", 3)
            it.launch(data)
        }
    }

    private fun onIndustryClick(v: View) {
        launchIndustrySelect()
    }

    private fun onSalaryClick(v: View) {
        showSalaryPicker(binding.itemSalary)
    }

    /**
     * Accepts the negotiable flag on its own; otherwise both bounds must be positive and ordered.
     * For example, 5 to 8 passes, 8 to 5 fails, and 0 to 8 fails.
     */
    private fun isSalaryValid(salary: SalaryPickerView.Salary?): Boolean {
        if (salary == null) return false
        if (salary.requirementNone) return true
        return salary.requirementMin > 0 && salary.requirementMax > 0
                && salary.requirementMax >= salary.requirementMin
    }

    private fun submit(v: View) {
        // Ignores rapid repeat taps so the request is not sent twice.
        if (ClickUtils.isFastDoubleClick(v)) return

        val submit = ReqSubmitJobIntent()
        expectJob?.let {
            // Joins the level values with dots, for example first "a", second "b" and third "c"
            // give "a.b.c"; without a third level the result is "a.b".
            submit.position = "${it.first.value}.${it.second.value}"
            it.third?.let { third ->
                submit.position += ".${third.value}"
            }
        }
        expectIndustry?.let {
            // Each industry becomes "parent.child" from its pair's values.
            submit.industry = arrayListOf<String>().also { list ->
                it.forEach {
                    list.add("${it.first.value}.${it.second.value}")
                }
            }
        }
        expectPlace?.let {
            submit.location = it.full_value
        }
        // When the salary is negotiable, min and max are left unset; otherwise only the two bounds
        // are sent.
        expectSalary?.let {
            if (it.requirementNone) {
                submit.salary_requirement_none = true
            } else {
                submit.salary_requirement_min = it.requirementMin
                submit.salary_requirement_max = it.requirementMax
            }
        }

        // On failure, the four items get their hints, and the salary toast appears only when a
        // salary was picked but the request rejects its range.
        if (!submit.checkValid()) {
            showCheckHint(binding.itemJob, binding.itemWorkplace, binding.itemIndustry, binding.itemSalary)

            if (binding.itemSalary.content.isNullOrEmpty().not() && !submit.checkSalaryValid()) {
                ToastUtils.show("请选择正确的薪资范围")
            }
            return
        }
        (context as? BaseActivity)?.showLoading()
        // onErrorReturn converts a failed call into a response, so doOnNext still runs and the
        // loading indicator is always cancelled.
        UserNetApi.submitJobIntention(submit).transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                (context as? BaseActivity)?.cancelLoading()
                if(response.succeed(failHintStr = "提交失败，请重试")) {
                    // Moves the flow on with step index 2 and the returned resume URL, or an empty
                    // string when the body lacks it.
                    nextAction?.call(2, response.body()?.data?.resume_url?:"")
                    GPLogger.informationStep3ShowLog(startTime, 1)
                }
            }.subscribe()
    }

    @SuppressLint("SetTextI18n")
    private fun setExpectIndustry(industry: ArrayList<Pair<DictModel, DictModel>>?) {
        // A null or empty selection is ignored, so the previous industries stay in place.
        if (industry.isNullOrEmpty()) return

        expectIndustry = industry
        binding.itemIndustry.content = JointUtil.joint(industry.map { it.second.label ?: "" }, 3, ",")
        binding.itemIndustry.showWarning(binding.itemIndustry.content.isNullOrEmpty())
        updateNextEnabled()
    }

    @SuppressLint("SetTextI18n")
    private fun setExpectJob(job: Triple<DictModel, DictModel, DictModel?>?) {
        if (job == null) return

        expectJob = job
        // Shows the deepest chosen level: the third label when present, otherwise the second.
        binding.itemJob.content = (job.third?.label ?: job.second.label) ?: ""
        binding.itemJob.showWarning(binding.itemJob.content.isNullOrEmpty())
        updateNextEnabled()
    }

    private fun launchIndustrySelect() {
        expectIndustry?.let {
            if(it.isEmpty().not()) {
                // Hands the current industries to the picker through DataTransfer, keeping only
                // child entries whose own id and parent id are positive.
                DataTransfer.openAndSet("expect_industry_argument_data", ArrayList(it.filter { it.second.id > 0 && it.second.parentid > 0 }.map { it.second}))
            }
        }
        jobLauncher?.let {
            val data = Intent(context, ExpectIndustrySelectActivity::class.java)
            data.putExtra("select_max_count", 3)
            it.launch(data)
        }
    }

    private fun launchJobSelect() {
        expectJob?.let {
            DataTransfer.openAndSet("expect_job_argument_data", it)
        }
        // The job picker gets its preselection through DataTransfer rather than through Intent
        // extras.
        jobLauncher?.launch(Intent(context, ExpectJobSelectActivity::class.java))
    }

    private fun onJobResult(value: ActivityResult?) {
        if (value?.resultCode != Activity.RESULT_OK) return

        // Both keys are read because the launcher is shared. A key with no data yields null, and
        // the setters ignore null, so only the screen that actually returned changes state.
        DataTransfer.getAndClose<Triple<DictModel, DictModel, DictModel?>>("expect_job_back_data", null)
            .apply { setExpectJob(this) }
        DataTransfer.getAndClose<ArrayList<Pair<DictModel, DictModel>>>("expect_industry_back_data", null)
            .apply { setExpectIndustry(this) }
    }

    private fun onDistrictResult(value: ActivityResult?) {
        if (value?.resultCode != Activity.RESULT_OK) return

        // Only the first district in the returned list is kept; an empty list leaves the current
        // workplace unchanged.
        value.data?.getSerializableExtra("district_list")?.let {
            (it as? List<*>)?.let { list ->
                if (list.isEmpty()) return@let
                expectPlace = list.firstOrNull() as DistrictBean?
                binding.itemWorkplace.content = expectPlace?.full_label ?: ""
                binding.itemWorkplace.showWarning(binding.itemWorkplace.content.isNullOrEmpty())
                updateNextEnabled()
            }
        }
    }

    private fun showSalaryPicker(view: FillInItemView) {
        // The picker is created on first use and reused afterward, so later opens keep its
        // previous state.
        salaryPicker?.show() ?: SalaryPickerView(view) {
            onSalarySelected(view, it)
        }.apply {
            salaryPicker = this
            show()
        }
    }

    private fun onSalarySelected(view: FillInItemView, data: SalaryPickerView.Salary) {
        expectSalary = data
        data.apply {
            view.content = if (requirementNone) {
                "面议"
            } else {
                "${requirementMin}K-${requirementMax}K"
            }
            view.showWarning(view.content.isNullOrEmpty())
        }
        updateNextEnabled()
    }

    private fun updateNextEnabled() {
        // Requires a job, a non-empty industry list, a place and a salary; a null industry list
        // counts as missing.
        binding.tvNext.isEnabled = expectJob != null &&
                expectIndustry?.isEmpty() == false &&
                expectPlace != null &&
                expectSalary != null
    }

    override fun setFillData(base: BaseData?) {
        if (base == null) return

        base.job_expectation?.let {
            // The stored position is split on dots. With fewer than two parts it is skipped, so
            // "a" leaves the job unset, while "a.b.c" fills all three levels, each holding only
            // its value.
            it.position?.split(".")?.let { list ->
                if (list.size < 2) return@let

                val third = list.getOrNull(2)
                expectJob = Triple(
                    DictModel().apply { value = list[0] },
                    DictModel().apply { value = list[1] },
                    third?.let { thirdValue -> DictModel().apply { value = thirdValue } }
                )
                // The job text comes from the stored display string, because the rebuilt levels
                // carry no labels.
                binding.itemJob.content = it.position_cn ?: ""
            }
            it.location?.let { value ->
                expectPlace = DistrictBean().also { bean ->
                    bean.full_label = it.location_cn
                    bean.full_value = value
                    // Keeps the last dot segment as the district value, for example "x.y.z" gives
                    // "z", which the district picker then receives as its preselection.
                    bean.value = value.split(".").lastOrNull()
                }
                binding.itemWorkplace.content = it.location_cn ?: ""
            }
            it.industry?.let { list ->
                if (list.isEmpty()) return@let

                val industry = arrayListOf<Pair<DictModel, DictModel>>()
                list.forEach {
                    it.value?.split(".")?.let { list ->
                        if (list.size == 2) {
                            industry.add(Pair(DictModel().apply { this.value = list[0] }, DictModel().apply {
                                this.value = list[1]
                                this.label = it.label
                            }))
                        }
                    }
                }

                setExpectIndustry(industry)
            }
            expectSalary = SalaryPickerView.Salary().apply {
                this.requirementNone = it.salary_requirement_none ?: false
                this.requirementMin = it.salary_requirement_min
                this.requirementMax = it.salary_requirement_max
            }
            // A stored salary that fails the range check is dropped, so the item stays empty and
            // Next stays disabled.
            if (!isSalaryValid(expectSalary)) {
                expectSalary = null
            }
            expectSalary?.let {
                val salaryContent = if (it.requirementNone) {
                    "面议"
                } else {
                    "${it.requirementMin}K-${it.requirementMax}K"
                }
                binding.itemSalary.content = salaryContent
            }
            // Needed because the job, place and salary branches set their fields directly, without
            // going through the setters that recompute the Next state.
            updateNextEnabled()
        }
    }
}
