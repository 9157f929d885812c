/*
 * Screen for adding or editing one education entry, where the user picks a degree level, school,
 * major and start and end months, then saves or deletes it through EduExpViewModel. initialize
 * wires the click handlers, subscribes to editExpLiveData, then loads the education dictionary and
 * only afterwards fills the form from mEduItem. School and major are chosen on
 * SchoolSearchActivity and come back through schoolSearchLauncher. submit checks the fields,
 * builds an EduExpParam and calls modifyExp or saveExp depending on mMode. The selected models,
 * startDate/endDate and the validated flag are state shared between the pickers, the search result
 * handler and submit.
 */
package com.norvozo.module_mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.norvozo.module_mine.view.WorkExpItemView
import com.norvozo.module_mine.viewmodel.EduExpViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.EducationConstant
import com.tool.common.dict.ui.search.SchoolSearchActivity
import com.tool.common.entity.EduExpItem
import com.tool.common.entity.EduExpParam
import com.tool.common.expandfun.visible
import com.tool.common.net.succeed
import com.tool.common.ui.PickerViewUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 编辑教育经历
 */
class EduExpEditActivity : BaseMVVMActivity<EduExpViewModel>() {

    /**
     * EDU_DATA is the key that mEduItem is bound to; the two mode values are compared against
     * mMode to choose between edit and add.
     */
    companion object {
        const val EDU_DATA = "edu_data"
        const val MODE_TYPE_EDIT = 1
        const val MODE_TYPE_ADD = 2
    }

    private val binding by lazy(EduExpEditBindingInflater(this))

    /**
     * Filled by the dictionary callback in initData, or again by showEducationPicker when the list
     * is still null or empty.
     */
    private var educationList: List<DictModel>? = null //学历
    private var selectedEducation: DictModel? = null

    /**
     * Set either from a search result or from mEduItem in fillFromItem; submit sends its value and
     * label, not the text shown in the row.
     */
    private var selectedSchool: MajorModel? = null //学校
    /**
     * Stays false until the first submit, so updateTimeWarning shows no missing-time warning
     * before the user has tried to save.
     */
    private var validated = false

    /**
     * Built once on first use; setPicker is called only at that point, so later changes to
     * educationList do not reach an existing picker.
     */
    private var educationPicker: OptionsPickerView<DictModel>? = null

    /**
     * The entry being edited. When it is null, fillFromItem leaves the form empty and edit and
     * delete send id 0.
     */
    @Autowired(name = EDU_DATA)
    @JvmField
    var mEduItem: EduExpItem? = null

    //修改的时候=1，添加的时候=2
    @Autowired(name = "mode_type")
    @JvmField
    var mMode = MODE_TYPE_ADD

    /**
     * The observer is registered before initData and before any button can fire a request, so no
     * result from the view model is missed.
     */
    override fun initialize() {
        initView()
        observeEditResult()
        initData()
    }

    /**
     * fillFromItem runs only inside the dictionary callback, so an edited entry appears only once
     * the education list has arrived.
     */
    private fun initData() {
        DictDataManager.getIns().getEducation {
            educationList = it
            fillFromItem()
        }
    }

    private fun observeEditResult() {
        // cancelLoading runs for both success and failure; failure shows the hint passed to
        // succeed, and success shows a toast and closes the screen.
        mViewModel?.editExpLiveData?.observe(this) {
            cancelLoading()
            if (it.succeed(failHintStr = "操作失败")) {
                ToastUtils.show("操作成功")
                finish()
            }
        }
    }

    private fun initView() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            tvTitle.text = "添加教育经历"
            itemEdu.setOnClickListener {
                showEducationPicker(itemEdu)
            }
            itemSch.setOnClickListener {
                // School and major both require an education level first; the major search also
                // sends selectedEducation to the search screen.
                if (itemEdu.content.isNullOrEmpty()) {
                    ToastUtils.show("请先选择学历")
                    return@setOnClickListener
                }
                startSchoolSearch()
            }
            itemMajor.setOnClickListener {
                if (itemEdu.content.isNullOrEmpty()) {
                    ToastUtils.show("请先选择学历")
                    return@setOnClickListener
                }
                startMajorSearch()
            }
            tvTimeStart.setOnClickListener {
                showEnrollTimePicker(it)
            }
            tvTimeEnd.setOnClickListener {
                showGraduateTimePicker(it)
            }
            tvDel.setOnClickListener { deleteExp(it) }
            tvSave.setOnClickListener { submit(it) }
            // The delete button is shown only in edit mode.
            if (mMode == MODE_TYPE_EDIT) {
                tvDel.visible()
            }
        }
    }

    private fun submit(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        // Marks the form as validated and flags each empty row, so the field warnings and the time
        // warning appear together.
        validateItems(
            binding.itemEdu,
            binding.itemSch,
            binding.itemMajor
        )
        updateTimeWarning()
        val b1 = !binding.tvTimeStart.text.isNullOrEmpty() && !binding.tvTimeEnd.text.isNullOrEmpty()
        val b2 = !binding.itemEdu.content.isNullOrEmpty()
        val b3 = !binding.itemSch.content.isNullOrEmpty()
        // The major counts as required only while its row is visible, which depends on the chosen
        // education level.
        val b4 = if (binding.itemMajor.isVisible) {
            !binding.itemMajor.content.isNullOrEmpty()
        } else {
            true
        }
        if (b1 && b2 && b3 && b4) {
            val param = EduExpParam()
            param.education = selectedEducation?.value
            param.education_cn = selectedEducation?.label
            param.school = selectedSchool?.value
            param.school_cn = selectedSchool?.label
            if (binding.itemMajor.isVisible) {
                param.major = selectedMajor?.value
                param.major_cn = selectedMajor?.label
            }
            param.period_start = binding.tvTimeStart.text?.toString()
            param.period_end = binding.tvTimeEnd.text?.toString()
            if (mMode == MODE_TYPE_EDIT) {
                // An edit without a loaded item falls back to id 0.
                param.id = mEduItem?.id ?: 0
            }
            showLoading()
            if (mMode == MODE_TYPE_EDIT) {
                mViewModel?.modifyExp(param)
            } else {
                mViewModel?.saveExp(param)
            }
        }

    }

    private fun showEducationPicker(edu: WorkExpItemView) {
        // The condition is true when the list is null or empty. The method then fetches the
        // dictionary with a loading indicator and calls itself again to build the picker.
        if (educationList?.isNullOrEmpty() != false){
            showLoading()
            DictDataManager.getIns().getEducation {
                cancelLoading()
                educationList = it
                showEducationPicker(edu)
            }
            return
        }
        // Reuses the existing picker if there is one; otherwise it builds, fills and shows a new
        // one.
        educationPicker?.show() ?: let {
            educationPicker = with(PickerViewUtil) {
                OptionsPickerBuilder(this@EduExpEditActivity) { v, options1, options2, options3 ->
                    selectedEducation = educationList?.getOrNull(options1)
                    val ss = selectedEducation?.label ?: ""
                    edu.setContent(ss)
                    edu.showWarning(edu.content.isNullOrEmpty())
                    // Choosing a level shows or hides the major row, which in turn changes whether
                    // submit requires and sends a major.
                    binding.itemMajor.isVisible =
                        EducationConstant.isAboveHighSchool(selectedEducation?.value)
                    false
                }.setCommonParam<DictModel>(this@EduExpEditActivity, "学历")
            }
            educationPicker?.setPicker(educationList)
            educationPicker?.show()
        }

    }

    private fun startSchoolSearch() {
        schoolSearchLauncher.launch(
            Intent(
                this,
                SchoolSearchActivity::class.java
            ).also {
                // search_type 1 asks the shared search screen for schools; startMajorSearch uses 2
                // for majors.
                it.putExtra("search_type", 1)
            })
    }

    private fun startMajorSearch() {
        schoolSearchLauncher.launch(
            Intent(
                this,
                SchoolSearchActivity::class.java
            ).also {
                it.putExtra("search_type", 2)
                it.putExtra("education", selectedEducation)
            })
    }

    /**
     * Registered while the field is initialised, because AndroidX requires
     * registerForActivityResult to be called before the activity is started.
     */
    private val schoolSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The school and major extras are checked separately; only the ones that came back
            // non-null replace the current selection.
            if (it.resultCode == RESULT_OK) {
                val schModel =
                    it.data?.getSerializableExtra("search_result_school") as? MajorModel
                val majorModel =
                    it.data?.getSerializableExtra("search_result_major") as? MajorModel
                if (schModel != null) {
                    selectedSchool = schModel
                    binding.itemSch.setContent(selectedSchool?.label ?: "")
                    binding.itemSch.showWarning(binding.itemSch.content.isNullOrEmpty())
                }
                if (majorModel != null) {
                    selectedMajor = majorModel
                    binding.itemMajor.setContent(selectedMajor?.label ?: "")
                    binding.itemMajor.showWarning(binding.itemMajor.content.isNullOrEmpty())
                }
            }
        }
    private var selectedMajor: MajorModel? = null

    private fun validateItems(vararg views: WorkExpItemView) {
        validated = true
        views.forEach {
            it.checkMode()
            it.showWarning(it.content.isNullOrEmpty())
        }
    }

    /**
     * Each time picker is built once and reused. Its callback compares against the other picker's
     * last chosen date.
     */
    private var graduateTimePicker: TimePickerView? = null
    private var endDate: Date? = null
    private fun showGraduateTimePicker(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        graduateTimePicker ?: let {
            graduateTimePicker = with(PickerViewUtil) {
                TimePickerBuilder(this@EduExpEditActivity) { time, view ->
                    time?.also {
                        // A rejection needs both a later start and a different month. For example,
                        // start 2021-09 with end 2021-05 is refused, while identical yyyy-MM
                        // strings always pass.
                        if (startDate?.after(time) == true && formatMonth(startDate) != formatMonth(
                                time
                            )
                        ) {
                            ToastUtils.show("结束时间不能小于开始时间")
                            return@TimePickerBuilder
                        }
                        // Kept so the enrollment picker can run the mirror-image check.
                        endDate = time
                        binding.tvTimeEnd.text = formatMonth(time)
                        updateTimeWarning()
                    }

                }.setType(true, true, false, false, false, false)
                    .setGraduateTimeParam(this@EduExpEditActivity, "毕业时间")
            }
        }
        graduateTimePicker?.show()
    }

    /**
     * Returns an empty string for null or on any formatting error; a date in September 2021
     * becomes "2021-09".
     */
    private fun formatMonth(time: Date?): String {
        return try {
            time?.let {
                SimpleDateFormat("yyyy-MM").format(it)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private var enrollTimePicker: TimePickerView? = null

    private var startDate: Date? = null
    private fun showEnrollTimePicker(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        enrollTimePicker ?: let {
            enrollTimePicker = with(PickerViewUtil) {
                TimePickerBuilder(this@EduExpEditActivity) { time, view ->
                    time?.also {
                        // Mirrors the graduate check: a start after the chosen end is refused
                        // unless both fall in the same month.
                        if (endDate?.let { end -> time.after(end) } == true && formatMonth(endDate) != formatMonth(time)) {
                            ToastUtils.show("开始时间不能大于结束时间")
                            return@TimePickerBuilder
                        }
                        startDate = time
                        binding.tvTimeStart.text = formatMonth(time)
                        updateTimeWarning()
                    }

                }.setType(true, true, false, false, false, false)
                    .setGraduateTimeParam(this@EduExpEditActivity, "入校时间")
            }
        }
        enrollTimePicker?.show()
    }

    private fun updateTimeWarning() {
        if (validated.not()) return
        // The time warning is visible when either month is still empty, and only after the first
        // submit.
        val filled =
            binding.tvTimeStart.text.isNullOrEmpty().not() && binding.tvTimeEnd.text.isNullOrEmpty()
                .not()
        binding.tvTimeWarning.isVisible = !filled
    }

    @SuppressLint("SimpleDateFormat")
    private fun fillFromItem() {
        // Builds fresh DictModel and MajorModel objects from the item's code and label fields, so
        // the selections match what the form displays.
        mEduItem?.also { item ->
            DictModel().also {
                it.value = item.education
                it.label = item.education_cn
            }.also {
                selectedEducation = it
            }
            MajorModel().also {
                it.value = item.school
                it.label = item.school_cn
            }.also {
                selectedSchool = it
            }
            MajorModel().also {
                it.value = item.major
                it.label = item.major_cn
            }.also {
                selectedMajor = it
            }
            binding.itemEdu.setContent(selectedEducation?.label ?: "")
            binding.itemSch.setContent(selectedSchool?.label ?: "")
            binding.itemMajor.setContent(selectedMajor?.label ?: "")
            binding.tvTimeStart.text = item.period_start
            binding.tvTimeEnd.text = item.period_end
            // Applies the same major visibility rule as the education picker, based on the stored
            // education value.
            binding.itemMajor.isVisible =
                EducationConstant.isAboveHighSchool(selectedEducation?.value)
            val inputFormat = SimpleDateFormat("yyyy-MM")
            // parse throws on an empty or malformed period. The exception is swallowed, which
            // leaves startDate or endDate unset and skips that side of the picker range checks.
            try {
                startDate = inputFormat.parse(item.period_start ?: "")
                endDate = inputFormat.parse(item.period_end ?: "")
            } catch (e: Exception) {
            }
        }
    }

    private fun deleteExp(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        showLoading()
        // Shows loading and asks the view model to delete by the item's id, falling back to 0 when
        // mEduItem is null.
        mViewModel?.delExp(mEduItem?.id ?: 0)
    }
}
