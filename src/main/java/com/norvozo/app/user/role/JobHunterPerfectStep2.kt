/*
 * A profile form step that collects name, gender, birth date, political status, current location,
 * household registration, email, highest education, graduation date, school, major and grade, then
 * posts them with UserNetApi.submitBaseInfo. Option and date pickers write straight into their
 * rows. Three activity-result launchers bring back school, major and district choices from
 * separate screens. In both paths the picked model is stored in a field and its label is copied
 * into the row. setFillData preloads a saved record and setWorkStatus decides whether the grade
 * row appears; both feed the state that submit later reads, and a successful save calls nextAction
 * so the host can move on.
 */
package com.norvozo.app.user.role

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.JobhunterPerfectItem2Binding
import com.norvozo.app.user.entity.BaseData
import com.norvozo.app.user.entity.ReqSubmitBase
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.RegUtil
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.dict.ui.EducationConstant
import com.tool.common.dict.ui.search.SchoolSearchActivity
import com.tool.common.manager.LauncherManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.PickerViewUtil
import com.tool.common.ui.widget.FillInItemView
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action2
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Date

class JobHunterPerfectStep2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * The layout is inflated with this view as its parent, so every row referenced below lives
     * inside this LinearLayout.
     */
    private val _binding =
        JobhunterPerfectItem2Binding.inflate(LayoutInflater.from(context), this)

    //性别、学历、政治面貌字典
    private var dictList: DictList? = null
    /**
     * Grade options filled by loadGradeData; showGradePicker treats a null or empty list as not
     * yet loaded.
     */
    private var gradeList: List<DictModel>? = null

    //字典是否已加载
    private var dictLoaded = false
    /**
     * Picked models, whose value codes submit sends while the rows only show their labels.
     */
    private var selectedSchool: MajorModel? = null
    private var selectedMajor: MajorModel? = null
    private var nowPlace: DistrictBean? = null
    private var household: DistrictBean? = null
    /**
     * Set only through setWorkStatus; gradeIsRequire reads it to decide whether a grade must be
     * filled.
     */
    private var currentWorkStatus: DictModel? = null
    /**
     * The birth, graduation, political and education pickers are built on first open and reused
     * afterward.
     */
    private var birthPicker: TimePickerView? = null
    private var graduatePicker: TimePickerView? = null
    private var politicsPicker: OptionsPickerView<DictModel>? = null
    private var selectedPolitical: DictModel? = null
    private var educationPicker: OptionsPickerView<DictModel>? = null

    private var selectedEducation: DictModel? = null
    private var selectedGrade: DictModel? = null
    /**
     * Null when the context is not a BaseActivity; the click handlers call launch with ?., so taps
     * on those rows then do nothing.
     */
    private val schoolLauncher: ActivityResultLauncher<Intent>?
    private val nowPlaceLauncher: ActivityResultLauncher<Intent>?
    private val householdLauncher: ActivityResultLauncher<Intent>?

    var nextAction: Action2<Int, String>? = null
    /**
     * Construction time in milliseconds, handed to GPLogger after a successful save.
     */
    var startTime = System.currentTimeMillis()


    /**
     * registerForActivityResult runs in the constructor because AndroidX only allows registering
     * before the activity is started, so this view has to be created while its host activity is
     * still being set up.
     */
    init {
        schoolLauncher =
            (context as? BaseActivity)?.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ){
                 // One launcher serves both the school and the major search. The result may carry
                 // either extra, and each extra present updates only its own field and row, so a
                 // result with just a major leaves the school untouched.
                 result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                } else {
                    val result = result.data
                    (result?.getSerializableExtra("search_result_school") as? MajorModel)
                        ?.let {
                            selectedSchool = it
                            _binding.itemGraduationCollege.content = it.label ?: ""
                            _binding.itemGraduationCollege.showWarning(_binding.itemGraduationCollege.content.isNullOrEmpty())
                        }
                    (result?.getSerializableExtra("search_result_major") as? MajorModel)
                        ?.let {
                            selectedMajor = it
                            _binding.itemMajor.content = it.label ?: ""
                            _binding.itemMajor.showWarning(_binding.itemMajor.content.isNullOrEmpty())
                        }
                }
            }
        nowPlaceLauncher =
            (context as? BaseActivity)?.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                } else {
                    val result = result.data
                    // Only the first district of the returned list is used, matching the max_num
                    // of 1 sent when the picker opens; an empty or missing list keeps the earlier
                    // choice.
                    val list = result?.getSerializableExtra("district_list") as? List<DistrictBean>
                    if (!list.isNullOrEmpty()) {
                        nowPlace = list[0]
                        _binding.itemNowPlace.content = nowPlace?.full_label ?: ""
                        _binding.itemNowPlace.showWarning(_binding.itemNowPlace.content.isNullOrEmpty())

                    }
                }
            }
        // Same handling as the current-location launcher, but it writes the household field and
        // row.
        householdLauncher =
            (context as? BaseActivity)?.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                } else {
                    val result = result.data
                    val list = result?.getSerializableExtra("district_list") as? List<DistrictBean>
                    if (!list.isNullOrEmpty()) {
                        household = list[0]
                        _binding.itemHousehold.content = household?.full_label ?: ""
                        _binding.itemHousehold.showWarning(_binding.itemHousehold.content.isNullOrEmpty())

                    }
                }
            }
        orientation = VERTICAL
        // Dictionary and grade loads start at construction so the pickers usually have data before
        // the first tap; if not, each picker retries the load itself.
        initData()
        initEvent()
    }

    private fun initData() {
        loadDictionaries()
        loadGradeData()
    }

    private fun initEvent() {
        _binding.tvNext.setOnClickListener {
            submit(it)
        }

        // This only hides the gender warning; submit shows it again while no button is checked.
        _binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != View.NO_ID) {
                _binding.tvGenderWarning.visibility = View.GONE
            }
        }

        _binding.itemBirth.setOnClickListener {
            showBirthPicker(_binding.itemBirth)
        }

        _binding.itemGraduationDate.setOnClickListener {
            showGraduatePicker(_binding.itemGraduationDate)
        }

        _binding.itemPoliticsStatus.setOnClickListener {
            showPoliticsPicker(_binding.itemPoliticsStatus)
        }

        _binding.itemEducation.setOnClickListener {
            showEducationPicker(_binding.itemEducation)
        }

        _binding.itemGrade.setOnClickListener {
            showGradePicker(_binding.itemGrade)
        }

        _binding.itemNowPlace.setOnClickListener {
            nowPlaceLauncher?.launch(Intent(context, DistrictActivity::class.java).apply {
                putExtra("max_num", 1)
                // The current choice is passed as the only preselected entry; with nothing chosen
                // yet the list holds one empty string.
                putStringArrayListExtra("selected", arrayListOf(nowPlace?.value ?: ""))
                putExtra("SELECT_PARENT", false)
            })
        }

        _binding.itemHousehold.setOnClickListener {
            householdLauncher?.launch(Intent(context, DistrictActivity::class.java).apply {
                putExtra("max_num", 1)
                putStringArrayListExtra("selected", arrayListOf(household?.value ?: ""))
                putExtra("SELECT_PARENT", false)
            })
        }

        // The college row sends search_type 1 and the major row sends 2; both results come back
        // through schoolLauncher.
        _binding.itemGraduationCollege.setOnClickListener {
            schoolLauncher?.launch(Intent(context, SchoolSearchActivity::class.java).apply {
                putExtra("search_type", 1)
            })
        }

        _binding.itemMajor.setOnClickListener {
            schoolLauncher?.launch(Intent(context, SchoolSearchActivity::class.java).apply {
                putExtra("search_type", 2)
                // The chosen education model goes along with the major search; it is null until an
                // education is picked or preloaded.
                putExtra("education", selectedEducation)
            })
        }
    }

    /**
     * Needs dictList. While the dictionary is not loaded, this toasts, starts another load and
     * returns, so the user has to tap again once the data arrives.
     */
    private fun showPoliticsPicker(item: FillInItemView) {
        if (!dictLoaded) {
            ToastUtils.show("加载中...")
            loadDictionaries()
            return
        }
        KeyboardUtils.forceCloseKeyboard(item)
        // The cached picker keeps the list it was built with, so a later dictionary reload does
        // not change its options.
        if (politicsPicker != null) {
            politicsPicker?.show()
            return
        }
        val list = dictList?.political
        politicsPicker = with(PickerViewUtil) {
            // option1 indexes list; getOrNull turns an out-of-range index into null, which empties
            // the row and raises its warning.
            OptionsPickerBuilder(context) { _, option1, _, _ ->
                selectedPolitical = list?.getOrNull(option1)
                item.content = selectedPolitical?.label ?: ""
                item.showWarning(item.content.isNullOrEmpty())
                false
            }.setCommonParam(context, "政治面貌")
        }
        politicsPicker?.setPicker(list)
        politicsPicker?.show()

    }

    /**
     * Built once. The callback ignores a null date, so the row keeps its earlier text; otherwise
     * it writes the date as yyyy-MM-dd, e.g. 1998-03-07.
     */
    private fun showBirthPicker(v: FillInItemView) {
        KeyboardUtils.forceCloseKeyboard(v)
        if (birthPicker == null) {
            birthPicker = with(PickerViewUtil) {
                TimePickerBuilder(
                    context
                ) { date2: Date?, _: View? ->
                    date2 ?: return@TimePickerBuilder
                    v.content = formatDate(date2, "yyyy-MM-dd")
                    v.showWarning(v.content.isNullOrEmpty())
                }.setBirthTimeParam(context, "出生日期")
            }
        }
        birthPicker?.show()
    }

    private fun showEducationPicker(v: FillInItemView) {
        if (!dictLoaded) {
            ToastUtils.show("加载中...")
            loadDictionaries()
            return
        }
        KeyboardUtils.forceCloseKeyboard(v)
        if (educationPicker != null) {
            educationPicker?.show()
            return
        }
        val list = dictList?.education
        educationPicker = with(PickerViewUtil) {
            OptionsPickerBuilder(context) { _, option1, _, _ ->
                selectedEducation = list?.getOrNull(option1)
                v.content = selectedEducation?.label ?: ""
                v.showWarning(v.content.isNullOrEmpty())
                // Picking an education also shows or hides the major row, and submit only requires
                // and sends a major while that row is visible.
                _binding.itemMajor.visibility =
                    if (EducationConstant.isAboveHighSchool(selectedEducation?.value)) View.VISIBLE else View.GONE
                false
            }.setCommonParam(context, "最高学历")
        }
        educationPicker?.setPicker(list)
        educationPicker?.show()

    }

    /**
     * Unlike the other option pickers, this one is rebuilt on each open, so it always shows the
     * current gradeList. An empty or null list toasts and reloads instead.
     */
    private fun showGradePicker(v: FillInItemView) {
        if (LList.isEmpty(gradeList)) {
            ToastUtils.show("加载中...")
            loadGradeData()
            return
        }
        KeyboardUtils.forceCloseKeyboard(v)
        val list = gradeList
        with(PickerViewUtil) {
            OptionsPickerBuilder(context) { _, option1, _, _ ->
                selectedGrade = list?.getOrNull(option1)
                v.content = selectedGrade?.label ?: ""
                v.showWarning(v.content.isNullOrEmpty())
                false
            }.setCommonParam<DictModel>(context, "年级")
        }
            .apply {
                setPicker(list)
                show()
            }
    }

    /**
     * Built once. The callback writes yyyy-MM, e.g. 2024-06, and a null date becomes an empty
     * string, which shows the warning.
     */
    private fun showGraduatePicker(v: FillInItemView) {
        KeyboardUtils.forceCloseKeyboard(v)
        if (graduatePicker == null) {
            val timePickerView = TimePickerBuilder(
                context
            ) { date: Date?, _: View? ->
                v.content = formatDate(date, "yyyy-MM")
                v.showWarning(v.content.isNullOrEmpty())
            }
                .setType(true, true, false, false, false, false)
            graduatePicker = with(PickerViewUtil) {
                timePickerView.setGraduateTimeParam(
                    context,
                    "毕业时间"
                )
            }
        }
        graduatePicker?.show()

    }

    /**
     * Returns an empty string for a null date; a new SimpleDateFormat with the default locale is
     * made on each call.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date?, pattern: String): String {
        if (date == null) return ""
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    //加载性别、学历、政治面貌字典
    private fun loadDictionaries() {
        // dictList and dictLoaded are set only when both the education and political lists are
        // non-empty. A partial result leaves them as they were, so the pickers keep asking for a
        // reload. Gender is not checked here, though submit reads it.
        DictDataManager.getIns().getGenderEducationPolitical {
            if (!LList.isEmpty(it?.education) && !LList.isEmpty(it?.political)) {
                dictList = it
                dictLoaded = true
            }
        }
    }

    private fun loadGradeData() {
        // gradeList takes whatever arrives, including null, which makes showGradePicker retry.
        DictDataManager.getIns().getGradeData {
            gradeList = it?.grade
        }
    }

    //是否需要填年级
    private fun gradeIsRequire(): Boolean {
        // No work status means no grade is required. Otherwise a grade is required only when the
        // status value appears in LauncherManager's gradeJobStatus.
        if (TextUtils.isEmpty(currentWorkStatus?.value)) return false
        val gradeJobStatus =
            LauncherManager.getIns().gradeJobStatus
        return gradeJobStatus.contains(currentWorkStatus?.value ?: "")
    }

    fun onPageSelected() {

    }

    private fun submit(view: View?) {
        // Taps flagged by isFastDoubleClick are dropped before any validation.
        if (ClickUtils.isFastDoubleClick(view)) return
        val checkId = _binding.genderGroup.checkedRadioButtonId

        // These ten rows are checked for emptiness. Email has its own format check below and
        // gender is a radio group, so neither is in this list.
        val vArray = arrayOf(
            _binding.itemName,
            _binding.itemBirth,
            _binding.itemPoliticsStatus,
            _binding.itemNowPlace,
            _binding.itemHousehold,

            _binding.itemEducation,
            _binding.itemGraduationDate,
            _binding.itemGraduationCollege,
            _binding.itemMajor,
            _binding.itemGrade
        )
        validateItems(*vArray)


        if (checkId == View.NO_ID) {
            _binding.tvGenderWarning.visibility = View.VISIBLE
        }
        // While the email row is disabled it is skipped and counts as valid; otherwise
        // RegUtil.isEmail decides.
        var emailChecked = true
        if (_binding.itemEmail.isEnabled) {
            emailChecked = RegUtil.isEmail(_binding.itemEmail.content)
            _binding.itemEmail.checkMode()
            _binding.itemEmail.showWarning(!emailChecked)
        }


        // A hidden major row counts as filled, so an education that isAboveHighSchool rejects can
        // be submitted without a major.
        var majorValid = true
        if (_binding.itemMajor.visibility == View.VISIBLE) {
            majorValid = _binding.itemMajor.content.isNullOrEmpty().not()
        }
        // Grade passes when it is filled or when gradeIsRequire is false. For example, with no
        // work status set, an empty grade still passes.
        var gradeValid = !_binding.itemGrade.content.isNullOrEmpty() || gradeIsRequire().not()
        // The request is built only when every check passes; otherwise nothing is sent and the
        // warnings set above stay on screen.
        if (_binding.itemName.content.isNullOrEmpty().not() && checkId != View.NO_ID && _binding.itemBirth.content.isNullOrEmpty()
                .not() && _binding.itemPoliticsStatus.content.isNullOrEmpty().not() &&
            _binding.itemNowPlace.content.isNullOrEmpty().not() &&
            _binding.itemHousehold.content.isNullOrEmpty().not() &&
            emailChecked &&
            _binding.itemEducation.content.isNullOrEmpty().not() &&
            _binding.itemGraduationDate.content.isNullOrEmpty().not() &&
            _binding.itemGraduationCollege.content.isNullOrEmpty().not() &&


            majorValid && gradeValid

        ) {
            // The checked button becomes a label, which is matched against the dictList gender
            // labels to get the code to send. If the dictionary is missing or has no match, gender
            // is sent as an empty string.
            var genderTemp = ""
            when (checkId) {
                R.id.genderMan -> genderTemp = "男"
                R.id.genderWoman -> genderTemp = "女"
            }
            var gender = ""

            dictList?.gender?.find {
                it.label == genderTemp
            }?.let {
                gender = it.value ?: ""
            }
            // Each field falls back to an empty string, so unset pickers send empty values rather
            // than nulls.
            val data = ReqSubmitBase().apply {
                work_status = currentWorkStatus?.value ?: ""
                full_name = _binding.itemName.content?:""
                this.gender = gender
                birthdate = _binding.itemBirth.content ?:""
                political = selectedPolitical?.value ?: ""
                location = nowPlace?.full_value ?: ""
                hukou = household?.full_value?:""
                email = _binding.itemEmail.content ?:""
           
                highest_education = selectedEducation?.value?:""
                highest_graduation_date = _binding.itemGraduationDate.content?:""
                highest_school = (selectedSchool?.value) ?: ""
                highest_school_cn = selectedSchool?.label ?: ""
                // Major code and name are sent only while the major row is visible; otherwise both
                // are blank even if a major was picked earlier.
                highest_major = if (_binding.itemMajor.visibility == View.VISIBLE) selectedMajor?.value ?: "" else ""
                highest_major_cn = if (_binding.itemMajor.visibility == View.VISIBLE) selectedMajor?.label ?: "" else ""
                grade = selectedGrade?.value ?: ""
                grade_cn = selectedGrade?.label ?: ""
            }
            (context as? BaseActivity)?.showLoading()
            // onErrorReturn turns errors from the call into an eResponse, so doOnNext also runs
            // for failures and the loading indicator is cancelled in that case too.
            UserNetApi
                .submitBaseInfo(data)
                .transformerThread()
                .onErrorReturn {
                    eResponse(it)
                }
                .doOnNext {
                    (context as? BaseActivity)?.cancelLoading()
                    // succeed receives the save-failure hint text. Only when it returns true does
                    // the form call nextAction with 1 and an empty string and log the step with
                    // startTime.
                    if (it.succeed(failHintStr = "保存失败，请重试")) {

                        nextAction?.call(1, "")
                        GPLogger.informationStep2ShowLog(startTime)

                    }
                }.subscribe()
        }

    }

    //验证输入
    private fun validateItems(vararg v: FillInItemView) {
        // checkMode is called with no argument here and with false in hideCheckHint; each row's
        // warning then follows whether its content is null or empty.
        v.forEach {
            it.checkMode()
            it.showWarning(it.content.isNullOrEmpty())
        }

    }

    /**
     * Clears the check state of every row, email included, and hides the gender warning, undoing
     * what submit showed.
     */
    fun hideCheckHint() {
        arrayOf(
            _binding.itemName, _binding.itemBirth,
            _binding.itemPoliticsStatus, _binding.itemNowPlace, _binding.itemHousehold, _binding.itemEmail,
            _binding.itemEducation,
            _binding.itemGraduationDate,
            _binding.itemGraduationCollege,
            _binding.itemMajor,
            _binding.itemGrade
        ).forEach {
            it.checkMode(false)
        }

        _binding.tvGenderWarning.visibility = View.GONE
    }

    /**
     * Fills the form from saved data and rebuilds the picked models from its codes and labels, so
     * submit can send them back without the user picking again. Null data or a null basic_info
     * leaves the form untouched.
     */
    fun setFillData(data: BaseData?) {

        // When verification_status equals 2, name, gender and birth date are locked once they have
        // a value. The status is read before the null checks below.
        val isPass = UserDataManager.getIns().userInfo?.verification_status==2

        data ?: return
        val baseInfo = data.basic_info ?: return
        _binding.itemName.content = baseInfo.full_name ?: ""
        if (isPass && !_binding.itemName.content.isNullOrEmpty()) _binding.itemName.setDisable()
        when (baseInfo.gender_cn) {
            "男" -> {
                _binding.genderGroup.check(_binding.genderMan.id)
            }
            "女" -> {
                _binding.genderGroup.check(_binding.genderWoman.id)
            }
        }
        // Gender is locked only when a saved label matched one of the two buttons, since otherwise
        // nothing is checked.
        if (isPass && _binding.genderGroup.checkedRadioButtonId != View.NO_ID) {
            _binding.tvGender.setTextColor(Color.parseColor("#acacac"))
            _binding.genderMan.isEnabled = false
            _binding.genderWoman.isEnabled = false
        }
        _binding.itemBirth.content = baseInfo.birthdate ?: ""
        if (isPass && !_binding.itemBirth.content.isNullOrEmpty()) _binding.itemBirth.setDisable()
        _binding.itemPoliticsStatus.content = baseInfo.political_cn ?: ""
        // The political model is made even when the saved fields are null, in which case submit
        // sends an empty code.
        selectedPolitical = DictModel().apply {
            label = baseInfo.political_cn
            value = baseInfo.political
        }
        _binding.itemNowPlace.content = baseInfo.location_cn ?: ""
        nowPlace = DistrictBean().apply {
            full_label = baseInfo.location_cn
            full_value = baseInfo.location
            // The district value is the last dot-separated segment of the full code, e.g. 1.2.3
            // gives 3. This value is what the district screen receives as its preselected entry.
            value = baseInfo.location?.split(".")?.last()
        }
        _binding.itemHousehold.content = baseInfo.hukou_cn ?: ""
        household = DistrictBean().apply {
            full_label = baseInfo.hukou_cn
            full_value = baseInfo.hukou
            value = baseInfo.hukou?.split(".")?.last()
        }
        _binding.itemEmail.content = baseInfo.email ?: ""
        // Email is locked only when an address exists and email_editable is exactly false; a null
        // flag leaves it editable.
        if (!baseInfo.email.isNullOrEmpty() && baseInfo.email_editable == false) _binding.itemEmail.setDisable()
        _binding.itemEducation.content = baseInfo.highest_education_cn ?: ""
        selectedEducation = DictModel().apply {
            label = baseInfo.highest_education_cn
            value = baseInfo.highest_education
        }
        _binding.itemGrade.content = baseInfo.grade_cn ?: ""
        selectedGrade = DictModel().apply {
            label = baseInfo.grade_cn
            value = baseInfo.grade
        }

        _binding.itemGraduationDate.content = baseInfo.highest_graduation_date ?: ""
        _binding.itemGraduationCollege.content = baseInfo.highest_school_cn ?: ""
        selectedSchool = MajorModel().apply {
            label = baseInfo.highest_school_cn
            value = baseInfo.highest_school
        }
        // The major row follows the saved education, the same way showEducationPicker sets it
        // after a pick.
        _binding.itemMajor.visibility =
            if (EducationConstant.isAboveHighSchool(selectedEducation?.value)) View.VISIBLE else View.GONE
        _binding.itemMajor.content = baseInfo.highest_major_cn ?: ""
        selectedMajor = MajorModel().apply {
            label = baseInfo.highest_major_cn
            value = baseInfo.highest_major
        }

    }

    /**
     * Stores the work status and shows the grade row only when gradeIsRequire is true. submit
     * reads the same status, so calling this before submit decides whether an empty grade passes.
     */
    fun setWorkStatus(workStatus: DictModel?) {
        this.currentWorkStatus = workStatus
        _binding.itemGrade.visibility = if (gradeIsRequire()) View.VISIBLE else View.GONE
    }

}
