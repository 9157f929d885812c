/*
 * Collects one work-experience entry: company, job title, job nature, company nature, place, and
 * start and end month. Two dictionary lists are fetched on start, and the option pickers built
 * from them are created on first use and then reused. Place comes back from a district-selection
 * activity through a result launcher. The first save attempt sets validationEnabled, and from then
 * on empty fields show warnings as the user edits them.
 */
package com.norvozo.module_mine.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.module_mine.databinding.ActivityHomepageWorkExpEditBinding
import com.norvozo.module_mine.view.WorkExpItemView
import com.norvozo.module_mine.viewmodel.WorkExpViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.ui.PickerViewUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.norvozo.util_base_module.func.Action0
import java.text.SimpleDateFormat
import java.util.Date

class WorkExpEditActivity : BaseMVVMActivity<WorkExpViewModel>() {

    /**
     * The first access inflates the layout and sets it as the content view, so whatever touches
     * binding first (initView, via initialize) attaches the layout.
     */
    private val binding by lazy {
        ActivityHomepageWorkExpEditBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    // 字典列表
    private var jobNatureList: List<DictModel>? = null
    private var companyNatureList: List<DictModel>? = null

    // 工作地点
    private var selectedPlace: DistrictBean? = null
    /**
     * This is registered as a field initializer so the launcher exists before the activity starts.
     * A cancelled result or an empty list leaves the current place unchanged.
     */
    private val districtLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // The as? cast yields null when the extra is missing or is not a List, and the next check
        // then returns early.
        val districtList = result.data?.getSerializableExtra("district_list") as? List<DistrictBean>
        if (districtList.isNullOrEmpty()) return@registerForActivityResult
        selectedPlace = districtList.first()
        // Only the first district is kept, which matches max_num 1 in the launch intent; a null
        // full_label becomes "" and turns the warning on.
        binding.itemPlace.setContent(selectedPlace?.full_label ?: "")
        binding.itemPlace.showWarning(binding.itemPlace.content.isNullOrEmpty())
    }

    // 校验开关及性质选择
    private var validationEnabled = false
    /**
     * Each picker is built on its first opening and shown again afterwards, so its option data is
     * the list as it was at build time.
     */
    private var jobNaturePicker: OptionsPickerView<DictModel>? = null
    private var selectedJobNature: DictModel? = null
    private var companyNaturePicker: OptionsPickerView<DictModel>? = null
    private var selectedCompanyNature: DictModel? = null

    // 任职时间
    private var startTimePicker: TimePickerView? = null
    private var endTimePicker: TimePickerView? = null
    private var startDate: Date? = null
    private var endDate: Date? = null

    /**
     * initView runs first, so the binding (and with it the content view) is ready before the
     * listeners in initData are attached.
     */
    override fun initialize() {
        initView()
        initExtra()
        initData()
    }

    private fun initData() {
        // 拉取字典
        DictDataManager.getIns().getJobNature {
            jobNatureList = it?.job_nature
        }
        DictDataManager.getIns().getCompanyNature {
            companyNatureList = it?.company_nature
        }

        binding.itemCompany.maxTipAction = Action0 {
            ToastUtils.show("单位名称请勿超过50字")
        }
        binding.itemJob.maxTipAction = Action0 {
            ToastUtils.show("职位名称请勿超过50字")
        }

        // 工作性质选择框
        binding.itemJobNature.setOnClickListener {
            showJobNaturePicker(binding.itemJobNature)
        }

        // 单位性质选择框
        binding.itemCompanyNature.setOnClickListener {
            showCompanyNaturePicker(binding.itemCompanyNature)
        }

        // 工作地点
        binding.itemPlace.setOnClickListener {
            Intent(this, DistrictActivity::class.java).apply {
                putExtra("max_num", 1)
                // The current place's value is passed as the preselection, or "" when no place has
                // been chosen yet.
                putStringArrayListExtra("selected", arrayListOf(selectedPlace?.value ?: ""))
                putExtra("SELECT_PARENT", false)
                districtLauncher.launch(this)
            }
        }
    }

    private fun showJobNaturePicker(itemView: WorkExpItemView) {
        KeyboardUtils.forceCloseKeyboard(itemView)
        // While the list is missing, the method shows loading, fetches, and calls itself again
        // from the callback so the picker opens once data arrives.
        if (jobNatureList.isNullOrEmpty()) {
            showLoading()
            DictDataManager.getIns().getJobNature {
                cancelLoading()
                jobNatureList = it?.job_nature
                showJobNaturePicker(itemView)
            }
            return
        }
        if (jobNaturePicker != null) {
            jobNaturePicker?.show()
            return
        }
        jobNaturePicker = PickerViewUtil.setCommonParam(
                OptionsPickerBuilder(this) { _, options1, _, _ ->
                    selectedJobNature = jobNatureList?.getOrNull(options1).apply {
                        itemView.setContent(this?.label ?: "")
                        itemView.showWarning(itemView.content.isNullOrEmpty())
                    }
                    false
                }, this, "工作性质")
        jobNaturePicker?.setPicker(jobNatureList)
        jobNaturePicker?.show()
    }

    /**
     * This mirrors showJobNaturePicker for company nature; that field is not among those submit
     * checks.
     */
    private fun showCompanyNaturePicker(itemView: WorkExpItemView) {
        KeyboardUtils.forceCloseKeyboard(itemView)
        if (companyNatureList.isNullOrEmpty()) {
            showLoading()
            DictDataManager.getIns().getCompanyNature {
                cancelLoading()
                companyNatureList = it?.company_nature
                showCompanyNaturePicker(itemView)
            }
            return
        }
        if (companyNaturePicker != null) {
            companyNaturePicker?.show()
            return
        }
        companyNaturePicker = PickerViewUtil.setCommonParam(
                OptionsPickerBuilder(this) { _, options1, _, _ ->
                    selectedCompanyNature = companyNatureList?.getOrNull(options1).apply {
                        itemView.setContent(this?.label ?: "")
                        itemView.showWarning(itemView.content.isNullOrEmpty())
                    }
                    false
                }, this, "单位性质")

        companyNaturePicker?.setPicker(companyNatureList)
        companyNaturePicker?.show()
    }

    private fun initExtra() {

    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = "添加工作经历"
        binding.tvTimeStart.setOnClickListener { showStartTimePicker(it) }
        binding.tvTimeEnd.setOnClickListener { showEndTimePicker(it) }
        binding.tvSave.setOnClickListener { submit(it) }
    }

    /**
     * Calling this switches validationEnabled on for good, then marks each passed item as warning
     * if its content is null or empty.
     */
    private fun validateItems(vararg itemViews: WorkExpItemView) {
        validationEnabled = true
        itemViews.forEach { itemView ->
            itemView.checkMode()
            itemView.showWarning(itemView.content.isNullOrEmpty())
        }
    }


    private fun showStartTimePicker(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // The flags enable only the first two fields, year and month in the builder's order, so a
        // pick carries month precision.
        if (startTimePicker == null) {
            startTimePicker = TimePickerBuilder(this) { date, _ ->
                onStartTimePicked(date, view)
            }.setType(true, true, false, false, false, false).let { builder ->
                PickerViewUtil.setTimeParam(builder, this, "入职时间")
            }
        }
        startTimePicker?.show()
    }

    private fun onStartTimePicked(date: Date?, view: View) {
        if (date == null) return
        // A pick is rejected only when it is after endDate and in a different month. A start later
        // in the same month as the end passes, because both format to the same yyyy-MM string.
        if (endDate?.before(date) == true && formatMonth(endDate) != formatMonth(date)) {
            ToastUtils.show("开始时间不能大于结束时间")
            return
        }
        startDate = date
        binding.tvTimeStart.text = formatMonth(startDate)
        updateTimeWarning()
    }

    private fun showEndTimePicker(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        if (endTimePicker == null) {
            endTimePicker = TimePickerBuilder(this) { date, _ ->
                onEndTimePicked(date, view)
            }.setType(true, true, false, false, false, false).let { builder ->
                PickerViewUtil.setTimeParam(builder, this, "离职时间")
            }
        }
        endTimePicker?.show()
    }

    private fun onEndTimePicked(date: Date?, view: View) {
        if (date == null) return
        // The same month rule applies here: an end earlier than the start but in the same month is
        // accepted.
        if (startDate?.after(date) == true && formatMonth(startDate) != formatMonth(date)) {
            ToastUtils.show("结束时间不能小于开始时间")
            return
        }
        endDate = date
        binding.tvTimeEnd.text = formatMonth(endDate)
        updateTimeWarning()
    }

    /**
     * The check reads the displayed text rather than startDate and endDate, which is the same
     * thing because those texts are set only from the stored dates.
     */
    private fun updateTimeWarning() {
        if (!validationEnabled) return
        val start = binding.tvTimeStart.text
        val end = binding.tvTimeEnd.text
        binding.tvTimeWarning.visibility = if (start.isNullOrEmpty() || end.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatMonth(date: Date?): String {
        // A null date gives "", so a comparison against a picked month never matches when no bound
        // is set.
        if (date == null) return ""
        return try {
            SimpleDateFormat("yyyy-MM").format(date)
        } catch (e: Exception) {
            ""
        }
    }

    // 保存：校验必填项
    private fun submit(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        validateItems(binding.itemCompany, binding.itemJob, binding.itemJobNature)
        updateTimeWarning()
        // The month range is checked first, then company, job and job nature content; either
        // failure returns with the warnings already showing.
        if (binding.tvTimeStart.text.isNullOrEmpty() || binding.tvTimeEnd.text.isNullOrEmpty()) {
            return//不符合提交条件
        }
        if (binding.itemCompany.content?.length == 0 || binding.itemJob.content?.length == 0 || binding.itemJobNature.content.isNullOrEmpty()) {
            return//不符合提交条件
        }
    }
}
