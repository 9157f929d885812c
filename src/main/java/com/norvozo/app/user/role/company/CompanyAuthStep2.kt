/*
 * Second step of a company authentication form, built as a view that inflates its own layout and
 * keeps each answer in a field. Answers arrive three ways: from child screens through activity
 * result launchers (parent company, district, industry), from option pickers fed by a lazily
 * loaded dictionary, and from a camera or gallery flow that uploads a logo. onPageSelect fetches
 * saved company data and setFillData copies it into both the fields and the rows. submit reads
 * those fields back, checks them in a fixed order, posts a SubmitCompanyInfo and reports step 2 on
 * success. The chosen location decides whether the park and industry rows are shown, required and
 * sent.
 */
package com.norvozo.app.user.role.company

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.CompanyAuthItem2Binding
import com.norvozo.app.user.entity.CompanyDataResult
import com.norvozo.app.user.entity.SubmitCompanyInfo
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.ui_base_module.util.EditTouchListener
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.dict.ui.ExpectIndustrySelectActivity
import com.tool.common.dict.ui.search.SchoolSearchActivity
import com.tool.common.entity.CommonUploadFileInfo
import com.tool.common.entity.CompanyInfo
import com.tool.common.entity.HaiNan
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.Domain
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.ui.PickerViewUtil
import com.tool.common.ui.dialog.AcquireImageDialog
import com.tool.common.util.ClickUtils
import com.tool.common.util.DataTransfer
import com.tool.common.util.FileUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Extends CompanyAuthStepBaseView, whose stepAction receives 0 on back and 2 after a successful
 * submit. The two constructors follow the usual Android pattern, so the view can be created in
 * code or inflated from XML.
 */
class CompanyAuthStep2 : CompanyAuthStepBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private lateinit var _binding: CompanyAuthItem2Binding
    /**
     * Feeds most of the pickers. It stays null until loadDict's callback delivers a non-null list,
     * and checkDictLoaded starts that load on first use.
     */
    private var dictList: DictList? = null
    private var parentCompany: MajorModel? = null
    private var location: DistrictBean? = null
    private var nature: DictModel? = null
    /**
     * Industry choice held as (first, second) model pairs. Only index 0 is read, and submit joins
     * the two values with a dot.
     */
    private var industryPairs: ArrayList<Pair<DictModel, DictModel>>? = null
    private var scale: DictModel? = null
    private var park: DictModel? = null
    private var industryHn: DictModel? = null
    private var humanResources: DictModel? = null
    private var businessScope: DictModel? = null
    private var capitalUnit: DictModel? = null
    private var financingStage: DictModel? = null
    /**
     * Set only after a successful upload, so a failed upload keeps any earlier logo. submit sends
     * its file_id.
     */
    private var logoFile: CommonUploadFileInfo? = null
    /**
     * These launchers exist only when the context is a BaseActivity. Otherwise they are null, and
     * the matching rows do nothing when tapped.
     */
    private val schoolSearchLauncher: ActivityResultLauncher<Intent>?
    private val districtLauncher: ActivityResultLauncher<Intent>?
    private val industryLauncher: ActivityResultLauncher<Intent>?
    private var naturePicker: OptionsPickerView<DictModel>? = null
    /**
     * This picker and the ones around it are built on the first tap and then reused. Each keeps
     * the option list it captured when it was created.
     */
    private var scalePicker: OptionsPickerView<DictModel>? = null
    private var parkPicker: OptionsPickerView<DictModel>? = null
    private var industryHnPicker: OptionsPickerView<DictModel>? = null
    private var humanResourcesPicker: OptionsPickerView<DictModel>? = null
    private var businessScopePicker: OptionsPickerView<DictModel>? = null
    private var capitalPicker: OptionsPickerView<DictModel>? = null
    private var financingPicker: OptionsPickerView<DictModel>? = null
    private var establishedTimePicker: TimePickerView? = null

    /**
     * Caps the introduction at 2000 characters and keeps the counter in step. Pasting 2005
     * characters calls setText with the first 2000, which re-enters this method at length 2000 and
     * shows 2000/2000. The outer call then also shows 2000/2000 through coerceAtMost.
     */
    private val mWatcher by lazy {
        object : TextWatcherAdapter() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                val length = s?.toString()
                if (length.isNullOrEmpty()) {
                    _binding.tvCount.text = "0/2000"
                    return
                }
                if (length.length > 2000) {
                    _binding.etCompanyIntroduce.setText(length.subSequence(0, 2000))
                    _binding.etCompanyIntroduce.setSelection(2000)
                }
                _binding.tvCount.text = "${length.length.coerceAtMost(2000)}/2000"
            }
        }
    }

    /**
     * Registration happens during construction because AndroidX requires activity result callbacks
     * to be registered before the activity is started; registering later throws.
     */
    init {
        _binding =
            CompanyAuthItem2Binding.inflate(LayoutInflater.from(getContext()), this, true)
        schoolSearchLauncher = (getContext() as? BaseActivity)?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onCompanySearchResult
        )
        districtLauncher = (getContext() as? BaseActivity)?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onDistrictResult
        )
        industryLauncher = (getContext() as? BaseActivity)?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onIndustryResult
        )
        // bindListeners only attaches handlers. hrOptions and resultCallback are initialised
        // further down, but they are first read from click handlers, after construction has
        // finished.
        bindListeners()
    }

    private fun bindListeners() {
        _binding.etStreet.setPadding(0, 0, 0, 0)
        _binding.etDoorplate.setPadding(0, 0, 0, 0)
        _binding.etCapitalInput.setPadding(0, 0, 0, 0)
        _binding.etCompanyIntroduce.setOnTouchListener(EditTouchListener(_binding.etCompanyIntroduce))
        _binding.tvBack.setOnClickListener(::onBackClick)
        _binding.tvNext.setOnClickListener(::onNextClick)
        _binding.itemCompanySuper.setOnClickListener(::onSchoolClick)
        _binding.itemLocation.setOnClickListener(::onLocationClick)
        _binding.itemIndustry.setOnClickListener(::onIndustryClick)
        _binding.itemNature.setOnClickListener(::onNatureClick)
        _binding.itemScale.setOnClickListener(::onScaleClick)
        _binding.itemParkHn.setOnClickListener(::onParkClick)
        _binding.itemIndustryHn.setOnClickListener(::onIndustryHnClick)
        _binding.itemTime.setOnClickListener(::onTimeClick)
        _binding.itemFinancing.setOnClickListener(::onFinancingClick)
        _binding.tvMoneyUnit.setOnClickListener(::onMoneyUnitClick)
        _binding.itemHr.setOnClickListener(::onHrClick)
        _binding.itemHumanResources.setOnClickListener(::onHumanResourcesClick)
        _binding.ivLogo.setOnClickListener(::onLogoClick)
    }

    /**
     * Hands the current selection to the industry screen before launching it. Only pairs whose
     * second model has a positive id and parentid are passed, and the screen is asked for at most
     * one item with dict type 1.
     */
    private fun onIndustryClick(v: View) {
        if (!industryPairs.isNullOrEmpty()) {
            val list = ArrayList<Pair<DictModel, DictModel>>()
            for (item in industryPairs!!) {
                if (item.second.id > 0 && item.second.parentid > 0) {
                    list.add(item)
                }
            }
            DataTransfer.openAndSet(
                "expect_industry_argument_data",
                list.map { it.second }
            )
        }
        industryLauncher?.let {
            val intent = Intent(context, ExpectIndustrySelectActivity::class.java)
            intent.putExtra("select_max_count", 1)
            intent.putExtra("dict_type", 1)
            it.launch(intent)
        }
    }

    /**
     * Replaces the whole selection with what the industry screen left in DataTransfer. A missing
     * entry gives null, which clears the row text.
     */
    private fun onIndustryResult(result: ActivityResult?) {
        if (result == null || result.resultCode != Activity.RESULT_OK) return
        industryPairs = DataTransfer.getAndClose<ArrayList<Pair<DictModel, DictModel>>>(
            "expect_industry_back_data",
            null
        )
        _binding.itemIndustry.setContent(industryPairs?.getOrNull(0)?.second?.label)
    }

    /**
     * Opens the district screen for a single choice. It preselects the current location's value,
     * or an empty string when none is set.
     */
    private fun onLocationClick(v: View) {
        districtLauncher?.let {
            val intent = Intent(context, DistrictActivity::class.java)
            intent.putExtra("max_num", 1)
            intent.putStringArrayListExtra(
                "selected",
                arrayListOf(location?.value ?: "")
            )
            intent.putExtra("SELECT_PARENT", false)
            it.launch(intent)
        }
    }

    /**
     * Keeps only the first district returned, then re-checks the park rows, since the location
     * decides whether they are shown.
     */
    private fun onDistrictResult(result: ActivityResult?) {
        if (result == null || result.resultCode != Activity.RESULT_OK) return
        val list =
            result.data?.getSerializableExtra("district_list") as? List<DistrictBean>
        if (list.isNullOrEmpty()) return
        location = list.firstOrNull()
        _binding.itemLocation.setContent(location?.full_label ?: "")
        updateParkVisibility()
    }

    /**
     * Passes search type 3 to the search screen; the result arrives in onCompanySearchResult.
     */
    private fun onSchoolClick(v: View) {
        schoolSearchLauncher?.let {
            val intent = Intent(context, SchoolSearchActivity::class.java)
            intent.putExtra("search_type", 3)
            it.launch(intent)
        }
    }

    /**
     * Ignores cancels and results without a MajorModel, so the previous parent company stays in
     * place.
     */
    private fun onCompanySearchResult(result: ActivityResult?) {
        if (result == null || result.resultCode != Activity.RESULT_OK) return
        val major =
            result.data?.getSerializableExtra("search_result_company") as? MajorModel
                ?: return
        parentCompany = major
        _binding.itemCompanySuper.setContent(parentCompany?.label ?: "")
    }

    /**
     * Pattern shared by every dictionary picker: read the list, return after requesting a load
     * while dictList is null, hide the keyboard, then reuse or build the picker. The confirm
     * callback maps the chosen index back with getOrNull, so an out-of-range index clears the
     * choice instead of throwing.
     */
    private fun onNatureClick(v: View) {
        // The list is read before the load check, but it is only used once checkDictLoaded has
        // confirmed that dictList is present.
        val list = dictList?.company_nature
        if (checkDictLoaded()) return
        KeyboardUtils.forceCloseKeyboard(_binding.itemNature)
        if (naturePicker != null) {
            naturePicker?.show()
            return
        }
        naturePicker = PickerViewUtil.setCommonParam(
            OptionsPickerBuilder(context) { v1, options1, option2, options3 ->
                nature = list?.getOrNull(options1)
                _binding.itemNature.setContent(nature?.label ?: "")
                false
            },
            context,
            "单位性质"
        )
        naturePicker?.setPicker(list)
        naturePicker?.show()
    }

    /**
     * Same flow as onNatureClick, over company_scale.
     */
    private fun onScaleClick(v: View) {
        val list = dictList?.company_scale
        if (checkDictLoaded()) return
        KeyboardUtils.forceCloseKeyboard(_binding.itemScale)
        if (scalePicker != null) {
            scalePicker?.show()
            return
        }
        scalePicker = PickerViewUtil.setCommonParam(
            OptionsPickerBuilder(context) { v1, options1, option2, options3 ->
                scale = list?.getOrNull(options1)
                _binding.itemScale.setContent(scale?.label ?: "")
                false
            },
            context,
            "单位规模"
        )
        scalePicker?.setPicker(list)
        scalePicker?.show()
    }

    /**
     * Same flow over park_hn. The row itself is visible only for locations accepted by
     * updateParkVisibility.
     */
    private fun onParkClick(v: View) {
        val list = dictList?.park_hn
        if (checkDictLoaded()) return
        KeyboardUtils.forceCloseKeyboard(_binding.itemParkHn)
        if (parkPicker != null) {
            parkPicker?.show()
            return
        }
        parkPicker = PickerViewUtil.setCommonParam(
            OptionsPickerBuilder(context) { v1, options1, option2, options3 ->
                park = list?.getOrNull(options1)
                _binding.itemParkHn.setContent(park?.label ?: "")
                false
            },
            context,
            "所属重点园区"
        )
        parkPicker?.setPicker(list)
        parkPicker?.show()
    }

    /**
     * Same flow over industry_hn, and it shares that row's visibility rule.
     */
    private fun onIndustryHnClick(v: View) {
        val list = dictList?.industry_hn
        if (checkDictLoaded()) return
        KeyboardUtils.forceCloseKeyboard(_binding.itemIndustryHn)
        if (industryHnPicker != null) {
            industryHnPicker?.show()
            return
        }
        industryHnPicker = PickerViewUtil.setCommonParam(
            OptionsPickerBuilder(context) { v1, options1, option2, options3 ->
                industryHn = list?.getOrNull(options1)
                _binding.itemIndustryHn.setContent(industryHn?.label ?: "")
                false
            },
            context,
            "所属产业"
        )
        industryHnPicker?.setPicker(list)
        industryHnPicker?.show()
    }

    private fun onTimeClick(v: View) {
        showEstablishedTimePicker(_binding.itemTime)
    }

    private fun onFinancingClick(v: View) {
        showFinancingPicker(_binding.itemFinancing)
    }

    private fun onMoneyUnitClick(v: View) {
        showMoneyUnitPicker(_binding.tvMoneyUnit)
    }

    private fun onHrClick(v: View) {
        showHrPicker(_binding.itemHr)
    }

    /**
     * This row edits the business scope from the hr_business_scope dictionary. It is visible only
     * when the HR answer has id 1.
     */
    private fun onHumanResourcesClick(v: View) {
        showBusinessScopePicker(_binding.itemHumanResources)
    }

    /**
     * Drops double taps before asking for permissions.
     */
    private fun onLogoClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return
        requestCameraPermission()
    }

    /**
     * Opens the image dialog only when every requested permission is granted. A permanent denial
     * shows a dialog that points to system settings; a one-off denial does nothing.
     */
    private fun requestCameraPermission() {
        XXPermissions.with(context)
            .permission(Permission.Group.CameraRW)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        showImageDialog()
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    if (never) {
                        AppNotification.showPermissionDialog(
                            context as? Activity,
                            "职达发现您关闭了相机/读取权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-职达-开启"
                        )
                    }
                }
            })

    }

    /**
     * The dialog reports 1 for the camera and 2 for the gallery; any other value is ignored.
     */
    private fun showImageDialog() {
        val dialog = AcquireImageDialog(context)
        dialog.setClickAction(Action1<Int> { integer ->
            if (integer == 1) {
                openCamera3()
            } else if (integer == 2) {
                openGallery3()
            }
        })

        dialog.show()
    }

    /**
     * Both image routes compress the picture and copy it into the sandbox, then share
     * resultCallback.
     */
    private fun openCamera3() {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .forResult(resultCallback)
    }

    /**
     * Gallery mode allows one image, hides the camera tile and skips preview, so a selection goes
     * straight to resultCallback.
     */
    private fun openGallery3() {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .isPreviewImage(false)
            .setImageSpanCount(4)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(resultCallback)
    }

    /**
     * Uploads the first item's available path. An empty result reaches uploadLogo as null and
     * shows the invalid-image toast. Cancelling does nothing.
     */
    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            uploadLogo(result?.firstOrNull()?.availablePath)
        }

        override fun onCancel() {

        }
    }

    /**
     * Checks the path, then the size, before anything else. The limit is 3 × 1024 × 1024 =
     * 3,145,728 bytes. The preview is drawn from the local file before the upload starts.
     */
    private fun uploadLogo(path: String?) {
        if (path.isNullOrEmpty()) {
            ToastUtils.show("图片无效，请重新选择")
            return
        }
        if (FileUtils.getFileSize(path) > 1024 * 1024 * 3) {
            ToastUtils.show("图片不能超过3MB")
            return
        }
        LoadPicUtils.loadPortraitWithDp(_binding.ivLogo, path, 80f, 80f)
        (context as? BaseActivity)?.showLoading()
        CommonUploadManager.getInstance()
            .uploadImages(arrayListOf(path), Domain.UPLOAD_COMPANY_AUTH_LOGO)
            .continueWith { task ->
                (context as? BaseActivity)?.cancelLoading()
                // A faulted task, or a first entry without a file_id, counts as failure; only
                // success replaces logoFile.
                if (task.isFaulted || task.result?.firstOrNull()?.file_id.isNullOrEmpty()) {
                    ToastUtils.show("上传失败")
                } else {
                    logoFile = task.result?.firstOrNull()
                }
            }
    }

    private fun onBackClick(v: View) {
        goBack()
    }

    private fun onNextClick(v: View) {
        submit(v)
    }

    /**
     * Reads every field first, then validates, then builds and posts the request. Nothing is sent
     * unless every check passes.
     */
    private fun submit(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return
        val companyName = _binding.itemCompany.getContent()
        val superCompany = parentCompany?.value
        val areaCode = location?.full_value
        val areaCn = location?.full_label
        val street = _binding.etStreet.text?.toString()?.trim()
        val doorplate = _binding.etDoorplate.text?.toString()?.trim()
        val nature = nature?.value
        // Joins the first pair's values with a dot: first value C and second value C13 give C.C13.
        // No selection gives an empty string, which fails validation.
        val industry =
            if (industryPairs.isNullOrEmpty()) "" else "${industryPairs!![0].first.value}.${industryPairs!![0].second.value}"
        val industryCn = industryPairs?.getOrNull(0)?.second?.label ?: ""
        val scale = scale?.value
        val park = park?.value
        val industryHn = industryHn?.value
        val creditCode = _binding.itemCreditCode.getContent()
        val legalPerson = _binding.itemLegalPerson.getContent()
        // The HR answer is checked by its label, so either picked option satisfies validation.
        val humanResourcesPart = humanResources?.label ?: ""
        val logoFileId = logoFile?.file_id
        val companyIntroduce = _binding.etCompanyIntroduce.text?.toString()?.trim()
        val time = _binding.itemTime.getContent()
        val capital = _binding.etCapitalInput.text?.toString()?.trim()
        val monetaryUnit = capitalUnit?.value
        val financingStage = financingStage?.value

        // validateFields returns true when something is missing, after showing that field's
        // message. The park and industry pair is required only when updateParkVisibility reports
        // the rows as shown. Fields are checked in the listed order, and only the first missing
        // one is reported.
        var notEmptyValid = if (updateParkVisibility()) {
            validateFields(
                companyName to "请填写单位全称",
                areaCode to "请选择单位注册地",
                nature to "请选择单位性质",
                industry to "请选择所属行业",
                scale to "请选择单位规模",
                park to "请选择所属重点园区",
                industryHn to "请选择所属产业",
                creditCode to "请填写统一社会信用代码",
                legalPerson to "请填写单位法人",
                humanResourcesPart to "单位是否从事人力资源服务经营活动",
                companyIntroduce to "请填写单位介绍"
            )
        } else {
            validateFields(
                companyName to "请填写单位全称",
                areaCode to "请选择单位注册地",
                nature to "请选择单位性质",
                industry to "请选择所属行业",
                scale to "请选择单位规模",
                creditCode to "请填写统一社会信用代码",
                legalPerson to "请填写单位法人",
                humanResourcesPart to "单位是否从事人力资源服务经营活动",
                companyIntroduce to "请填写单位介绍"
            )
        }
        if (notEmptyValid) return

        // Business scope is required only when the HR answer has id 1. For any other answer it is
        // set to null, so a leftover choice is not sent.
        var showBusiness = humanResources?.id == 1
        var inputBusiness = businessScope?.value
        if (showBusiness && inputBusiness.isNullOrEmpty()) {
            ToastUtils.show("请选择业务范围")
            return
        }
        if (!showBusiness) {
            inputBusiness = null
        }
        // The introduction is trimmed before counting, so 19 characters padded with spaces still
        // fail.
        if ((companyIntroduce?.length ?: 0) < 20) {
            ToastUtils.show("单位介绍至少20字")
            return
        }

        // The HaiNan block is built only for locations that show the park rows; otherwise it is
        // null.
        val hainan =
            if (updateParkVisibility()) HaiNan(
                this.park?.value,
                this.park?.label,
                this.industryHn?.value,
                this.industryHn?.label
            ) else null

        val info = SubmitCompanyInfo()
        info.name = companyName
        info.parent_id = superCompany
        info.area_code = areaCode
        info.area_cn = areaCn
        info.address = street
        info.house_number = doorplate
        info.nature = nature
        info.industry = industry
        info.industry_cn = industryCn
        info.scale = scale
        info.social_code = creditCode
        info.hainan = hainan
        info.legal_person = legalPerson
        info.logo = logoFileId
        info.introduction = companyIntroduce
        info.established_time = time
        // Capital that cannot be parsed, such as 12a, becomes null instead of failing; 12.5
        // becomes 12.5f.
        info.registered_capital = capital?.toFloatOrNull()
        info.capital_currency_unit = monetaryUnit
        info.financing_stage = financingStage
        info.human_resources = inputBusiness

        val activity = context as? BaseActivity
        activity?.showLoading()
        // Errors are turned into responses by eResponse, so an error still reaches doOnNext, which
        // cancels the loading indicator. Only a response passing succeed() advances to step 2.
        UserNetApi.perfectCompanyInfo(info)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                (context as? BaseActivity)?.cancelLoading()
                if (it.succeed().not()) {
                    return@doOnNext
                }
                stepAction?.call(2)
            }
            .subscribe()
    }

    /**
     * HR answers come from the fixed hrOptions list, so no dictionary load is needed. Choosing an
     * answer calls refreshHumanResources, which shows or hides the business scope row.
     */
    private fun showHrPicker(itemView: CompanyAuthCellView) {
        KeyboardUtils.forceCloseKeyboard(itemView)
        if (humanResourcesPicker != null) {
            humanResourcesPicker?.show()
            return
        }
        var mList = hrOptions
        humanResourcesPicker = PickerViewUtil.setCommonParam(
            OptionsPickerBuilder(context) { v1, options1, option2, options3 ->
                humanResources = mList?.getOrNull(options1)
                itemView.setContent(humanResources?.label ?: "")
                refreshHumanResources()
                false
            },
            context,
            "单位是否从事人力资源服务经营活动"
        )
        humanResourcesPicker?.setPicker(mList)
        humanResourcesPicker?.show()
    }

    private fun showBusinessScopePicker(itemView: CompanyAuthCellView) {
        val list = dictList?.hr_business_scope
        if (checkDictLoaded()) return
        KeyboardUtils.forceCloseKeyboard(itemView)
        if (businessScopePicker != null) {
            businessScopePicker?.show()
            return
        }
        businessScopePicker = PickerViewUtil.setCommonParam(
            OptionsPickerBuilder(context) { v1, options1, option2, options3 ->
                businessScope = list?.getOrNull(options1)
                itemView.setContent(businessScope?.label ?: "")
                false
            },
            context,
            "业务范围"
        )
        businessScopePicker?.setPicker(list)
        businessScopePicker?.show()
    }

    /**
     * Shows the business scope row only for id 1, then rewrites its text from businessScope. That
     * choice is kept even while the row is hidden.
     */
    private fun refreshHumanResources() {
        if (humanResources?.id == 1) {
            _binding.itemHumanResources.visibility = VISIBLE
        } else {
            _binding.itemHumanResources.visibility = GONE
        }
        _binding.itemHumanResources.setContent(businessScope?.label ?: "")
    }

    /**
     * Two fixed answers with ids 1 and 2. Id 1 is the answer that unlocks the business scope row
     * here and in submit.
     */
    private val hrOptions: ArrayList<DictModel>

    init {
        val hrOptions1 = DictModel()
        hrOptions1.id = 1
        hrOptions1.label = "从事"

        val hrOptions2 = DictModel()
        hrOptions2.id = 2
        hrOptions2.label = "不从事"
        hrOptions = arrayListOf(hrOptions1, hrOptions2)
    }

    /**
     * The chosen date goes only into the row text, as yyyy-MM-dd. submit reads it back from there,
     * and a null date leaves the row unchanged.
     */
    private fun showEstablishedTimePicker(itemView: CompanyAuthCellView) {
        KeyboardUtils.forceCloseKeyboard(itemView)
        if (establishedTimePicker == null) {
            establishedTimePicker =
                PickerViewUtil.setRegisterTimeParam(
                    TimePickerBuilder(
                        context
                    ) { date, v ->
                        if (date == null) return@TimePickerBuilder
                        itemView.setContent(formatDate(date, "yyyy-MM-dd"))
                    },
                    context,
                    "成立时间"
                )
        }
        establishedTimePicker?.show()
    }

    /**
     * A null date gives an empty string.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date?, pattern: String = "yyyy-MM-dd"): String {
        if (date == null) return ""
        return SimpleDateFormat(pattern).format(date)
    }

    /**
     * When the dictionary is missing, this starts a load, shows a loading toast and returns true.
     * Callers then return early, so the user has to tap again once the data arrives.
     */
    private fun checkDictLoaded(): Boolean {
        if (dictList == null) {
            loadDict()
            ToastUtils.show("加载中...")
            return true
        }
        return false
    }

    /**
     * Each pair is a value and its message, and both null and empty values fail. Returns true at
     * the first failure, or false when every value is filled.
     */
    private fun validateFields(vararg pairs: Pair<String?, String>): Boolean {
        for (pair in pairs) {
            if (pair.first.isNullOrEmpty()) {
                ToastUtils.show(pair.second)
                return true
            }
        }
        return false
    }

    /**
     * The watcher is attached only while the view is in a window and removed on detach, so its
     * lifetime matches the view's.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        _binding.etCompanyIntroduce.addTextChangedListener(mWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding.etCompanyIntroduce.removeTextChangedListener(mWatcher)
    }

    /**
     * Each time the page is selected, it scrolls to the top and reloads saved data. A successful
     * response without data is filled from an empty CompanyInfo, which clears the fields. Here
     * succeed is called with false, while submit calls it without arguments.
     */
    override fun onPageSelect() {
        scrollTo(0, 0)
        UserNetApi.reqCompanyData()
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.succeed(false)) {
                    val data = it.body()
                    setFillData(data?.data ?: CompanyInfo())
                }
            }
            .subscribe()
    }

    override fun sendLog() {
        GPLogger.companyAuthStep2ShowLog(startTime)
    }

    /**
     * The result goes through setDictData, which ignores null. dictList then stays null, and the
     * next tap retries the load.
     */
    private fun loadDict() {
        DictDataManager.getIns().getCompanyAuthRelated {
            setDictData(it)
        }
    }

    /**
     * Public, so dictionary data can also be pushed in from outside. A null argument never clears
     * an existing list.
     */
    fun setDictData(dictList: DictList?) {
        if (dictList == null) return
        this.dictList = dictList
    }

    /**
     * Rebuilds every selection model from the saved data, keeping only value and label, and
     * mirrors each into its row. The company name row becomes editable only when no name is
     * stored.
     */
    private fun setFillData(data: CompanyInfo?) {
        if (data == null) return
        _binding.itemCompany.setContent(data.name)
        _binding.itemCompany.setEditEnable(data.name.isNullOrEmpty())
        parentCompany = if (data.parent_id.isNullOrEmpty()) null else MajorModel().also {
            it.value = data.parent_id
            it.label = data.parent_name
        }
        _binding.itemCompanySuper.setContent(parentCompany?.label)
        location = if (data.area_code.isNullOrEmpty()) null else DistrictBean().also {
            it.full_value = data.area_code
            it.full_label = data.area_cn
        }
        _binding.itemLocation.setContent(location?.full_label ?: "")
        _binding.etStreet.setText(data.address)
        _binding.etDoorplate.setText(data.house_number)
        nature = if (data.nature.isNullOrEmpty()) null else DictModel().also {
            it.value = data.nature
            it.label = data.nature_cn
        }
        _binding.itemNature.setContent(nature?.label)

        var industryPairs: ArrayList<Pair<DictModel, DictModel>>? = null
        // Splits industry on dots and needs at least two parts. C.C13 gives first value C and
        // second value C13, labelled with industry_cn. A single part leaves no selection, and only
        // the second model gets a label.
        data.industry?.split(".")?.let {
            if (it.size >= 2) {
                industryPairs = arrayListOf(DictModel().also { model ->
                    model.value = it[0]
                } to DictModel().also { model ->
                    model.value = it[1]
                    model.label = data.industry_cn
                })
            }
        }
        this.industryPairs = industryPairs
        _binding.itemIndustry.setContent(this.industryPairs?.getOrNull(0)?.second?.label)

        scale = if (data.scale.isNullOrEmpty()) null else DictModel().also {
            it.value = data.scale
            it.label = data.scale_cn
        }
        _binding.itemScale.setContent(scale?.label)
        park = if (data.hainan?.park.isNullOrEmpty()) null else DictModel().also {
            it.value = data.hainan?.park
            it.label = data.hainan?.park_cn
        }
        _binding.itemParkHn.setContent(park?.label)
        industryHn = if (data.hainan?.industry.isNullOrEmpty()) null else DictModel().also {
            it.value = data.hainan?.industry
            it.label = data.hainan?.industry_cn
        }
        _binding.itemIndustryHn.setContent(industryHn?.label)

        // Empty, or the text null in any letter case, means no answer: the HR choice is cleared
        // and businessScope becomes an empty model. Any other value selects the id 1 answer and
        // loads the value as the business scope.
        if (data.human_resources.isNullOrEmpty() || data.human_resources?.lowercase() == "null") {
            humanResources = null
            businessScope = DictModel().also {
                it.value = ""
                it.label = ""
            }
        } else {
            humanResources = DictModel().also {
                it.id = 1
                it.label = "从事"
            }
            businessScope = DictModel().also {
                it.value = data.human_resources
                it.label = data.human_resources_cn
            }
        }
        _binding.itemHr.setContent(humanResources?.label ?: "")
        refreshHumanResources()
        _binding.itemCreditCode.setContent(data.social_code)
        _binding.itemLegalPerson.setContent(data.legal_person)
        // Keeps both the file id, which submit sends, and the display URL, which is loaded into
        // the image.
        logoFile = if (data.logo.isNullOrEmpty()) null else CommonUploadFileInfo(
            data.logo,
            data.show_logo
        )
        LoadPicUtils.loadPortraitWithDp(_binding.ivLogo, logoFile?.file_url, 80f, 80f)
        _binding.etCompanyIntroduce.setText(data.introduction)
        _binding.itemTime.setContent(data.established_time)
        _binding.etCapitalInput.setText(data.registered_capital?.toString())
        // Matches the stored unit by value in the dictionary, or else falls back to the entry
        // labelled with the default unit text. When dictList is null, both give null while the
        // label still shows that default text.
        capitalUnit = if (data.capital_currency_unit.isNullOrEmpty()) {
            dictList?.capital_currency_unit?.firstOrNull { it.label == "万人民币" }
        } else {
            dictList?.capital_currency_unit?.firstOrNull { it.value == data.capital_currency_unit }
        }
        _binding.tvMoneyUnit.text = capitalUnit?.label ?: "万人民币"
        financingStage = if (data.financing_stage.isNullOrEmpty()) null else DictModel().also {
            it.value = data.financing_stage
            it.label = data.financing_stage_cn
        }
        _binding.itemFinancing.setContent(financingStage?.label)

        // Runs last, after location is set, so the park rows match the saved area.
        updateParkVisibility()
    }

    /**
     * 控制海南自贸区相关字段是否展示
     */
    private fun updateParkVisibility(): Boolean {
        // Shows the park and industry rows when the location's full_value contains .460000
        // anywhere. A missing location gives an empty string and hides them. submit uses the
        // returned flag to pick its validation list and to decide whether to send HaiNan data.
        val value = location?.full_value ?: ""
        var show = value.indexOf(".460000") >= 0
        _binding.itemParkHn.visibility = if (show) VISIBLE else GONE
        _binding.itemIndustryHn.visibility = if (show) VISIBLE else GONE
        return show
    }

    /**
     * Confirming writes the label straight into this TextView instead of a cell row. When dictList
     * is null, the currency unit picker requests a load first, like the others.
     */
    private fun showMoneyUnitPicker(tView: TextView) {
        val list = dictList?.capital_currency_unit
        if (checkDictLoaded()) return
        KeyboardUtils.forceCloseKeyboard(tView)
        if (capitalPicker != null) {
            capitalPicker?.show()
            return
        }
        capitalPicker = PickerViewUtil.setCommonParam(
            OptionsPickerBuilder(context) { v1, options1, option2, options3 ->
                capitalUnit = list?.getOrNull(options1)
                tView.text = capitalUnit?.label ?: ""
                false
            },
            context,
            "资金"
        )
        capitalPicker?.setPicker(list)
        capitalPicker?.show()
    }

    private fun showFinancingPicker(itemView: CompanyAuthCellView) {
        val list = dictList?.financing_stage
        if (checkDictLoaded()) return
        KeyboardUtils.forceCloseKeyboard(itemView)
        if (financingPicker != null) {
            financingPicker?.show()
            return
        }
        financingPicker = PickerViewUtil.setCommonParam(
            OptionsPickerBuilder(context) { v1, options1, option2, options3 ->
                financingStage = list?.getOrNull(options1)
                itemView.setContent(financingStage?.label ?: "")
                false
            },
            context,
            "融资阶段"
        )
        financingPicker?.setPicker(list)
        financingPicker?.show()
    }

    /**
     * Reports 0 to stepAction and clears none of this step's fields.
     */
    private fun goBack() {
        stepAction?.call(0)
    }
}
