/*
 * Lets the user review and correct identity details prefilled from an OCR result, then runs face
 * verification and shows the server's verdict. onCreate reads the OcrInfo, channel, source, job id
 * and optional HKMT parameter from the Intent and fills the form. The verify button validates the
 * four fields and writes them back into ocrInfo. It then sends an HKMT request directly, fetches a
 * certify_id for "ALI", or initialises the SDK manager for "VELTEFEN"; both face channels go
 * through FaceAuthActivity and onFaceAuthResult. Verdicts from the HKMT, VELTEFEN and
 * verify-status requests go to handleCertifyInfo, which picks a dialog or hands off to manual
 * review. Requests live in disposables and delayed work in lazyHandler, and onDestroy clears both.
 */
package com.norvozo.app.user.auth

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.fastjson.JSON
import com.aliyun.identity.platform.api.IdentityMetaInfo
import com.aliyun.identity.platform.api.IdentityPlatform
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.router.RouterUtil
import com.norvozo.app.databinding.ActivityIdentityOcrResultBinding
import com.norvozo.app.user.entity.CertifyIdResult
import com.norvozo.app.user.entity.CertifyInfo
import com.norvozo.app.user.entity.CertifyResult
import com.norvozo.app.user.entity.HKMTCertifyParam
import com.norvozo.app.user.entity.MetaInfo
import com.norvozo.app.user.entity.OcrInfo
import com.norvozo.app.user.entity.ReqCertifyId
import com.norvozo.app.user.entity.SubmitVelteFenToken
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.app.user.role.company.CompanyAuthActivity
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.BaseModel
import com.tool.common.manager.EventManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.PickerViewUtil
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.user.entity.UserModel
import com.tool.common.util.ClickUtils
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

class IdentityOcrResultActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView. That first access is the
     * padding call in onCreate, so the view is attached right after super.onCreate.
     */
    private val binding by lazy {
        ActivityIdentityOcrResultBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Read from the "FROM_SOURCE" extra, with 2 when it is absent. A value of 3 makes onAuthPassed
     * finish without opening the pass page.
     */
    private var fromSource : Int ?= null

    // 从intent传入的job_id，认证通过时传给IdentityAuthPassActivity
    private var jobId : String  =  ""

    /**
     * Filled asynchronously by DictDataManager. While it is null or empty, the gender picker shows
     * a loading toast instead of opening.
     */
    private var genderList : List<DictModel> ?= null
    /**
     * Built on the first successful open and then reused, so the list is bound to it only once.
     */
    private var genderPicker : OptionsPickerView<DictModel> ?= null

    private var channelType : String = ""

    /**
     * When set, submit sends the HKMT verify request and skips face verification, whatever
     * channelType holds.
     */
    private var hkmtCertifyParam : HKMTCertifyParam ?= null

    /**
     * Holds only the success dialog, so onAuthPassed can dismiss it whether it is reached by a tap
     * or by the delayed call.
     */
    private var resultDialog : AuthResultDialog ?= null

    /**
     * Reset in handleCertifyInfo just before a verdict dialog appears. The show log receives it,
     * so it measures from that moment.
     */
    private var dialogShowTime : Long = System.currentTimeMillis()

    companion object{
        const val OCR_INFO = "ocr_info"
        const val HKMT_CERTIFY_PARAM = "hkmt_certify_param"//港澳台
        const val BACK_AND_FINISH = "back_and_finish"
    }

    /**
     * Always assigned in onCreate. submitIdentityInfo overwrites its fields with the edited
     * values, and every later request reads from it.
     */
    private lateinit var ocrInfo: OcrInfo

    private val disposables = CompositeDisposable()

    /**
     * Reset in onResume and logged in onPause, so each log covers one visible span of the page.
     */
    private var pageStartTime = System.currentTimeMillis()

    /**
     * Registered in a property initializer, which runs before the activity reaches STARTED, as the
     * Activity Result API requires. Both face channels launch through it.
     */
    private val faceAuthLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onFaceAuthResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bottom padding of 20 dp converted to pixels.
        binding.etName.setPadding(0,0,0,DisplayUtil.dip2px(20f))
        binding.etID.setPadding(0,0,0,DisplayUtil.dip2px(20f))
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.genderContainer.setOnClickListener {
            showGenderPicker(it)
        }
        binding.dateContainer.setOnClickListener {
            showBirthDatePicker(it)
        }
        binding.tvVerify.setOnClickListener {
            submitIdentityInfo(it)
        }
        // The safe cast yields null for a missing or wrongly typed extra, and the page then falls
        // back to an empty OcrInfo with blank fields.
        val info =
            intent?.getSerializableExtra(OCR_INFO) as? OcrInfo
        ocrInfo = info ?: OcrInfo()
        // A missing channel is treated as "ALI". Any value other than "ALI" or "VELTEFEN" makes
        // submit do nothing.
        channelType = ocrInfo.face_certify_channel?.channel_type?:"ALI"
        fromSource = intent?.getIntExtra("FROM_SOURCE",2)
        jobId = intent?.getStringExtra("job_id")?:""
        hkmtCertifyParam = intent?.getSerializableExtra(HKMT_CERTIFY_PARAM) as? HKMTCertifyParam
        // Runs before the gender list arrives. The OCR gender is seeded directly and does not
        // depend on the dictionary.
        fillOcrInfo()
        // The callback may arrive after the user taps the gender field. Until then,
        // showGenderPicker only shows a toast.
        DictDataManager.getIns().getGender {
            genderList = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending SDK retry and the 3000 ms auto-pass call, so neither runs against a
        // destroyed activity.
        lazyHandler.removeCallbacksAndMessages(null)
        // Disposes in-flight requests, so their doOnNext blocks no longer touch views or start
        // activities after destroy.
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        GPLogger.authenticationInformationShowLog(pageStartTime)
    }

    override fun onResume() {
        super.onResume()
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * Built on first show. The callback receives the chosen date, and the builder's second
     * argument is ignored.
     */
    private val birthDatePicker by lazy {
        val builder = TimePickerBuilder(this) { date, _ ->
            onBirthDatePicked(date)
        }

        with(PickerViewUtil) {
            builder.setBirthTimeParam(this@IdentityOcrResultActivity, "选择出生日期")
        }
    }

    private fun onBirthDatePicked(date: Date?) {
        // A null date is ignored, leaving the previous text. Otherwise the date is shown as
        // yyyy-MM-dd, e.g. 1990-01-05.
        date ?: return
        val dateStr = date.formatDate("yyyy-MM-dd")
        binding.tvDate.text = dateStr
    }

    private fun showBirthDatePicker(view: View) {
        // Ignores a rapid second tap on the same view so the picker is not shown twice.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // Closes the soft keyboard first so it does not cover the picker.
        KeyboardUtils.forceCloseKeyboard(binding.etID)
        birthDatePicker.show()
    }

    private fun showGenderPicker(view: View) {
        // A local copy lets the compiler smart-cast the mutable field after the null-or-empty
        // check.
        val genderList = genderList
        if (genderList.isNullOrEmpty()) {
            ToastUtils.show("加载中...")
            return
        }

        KeyboardUtils.forceCloseKeyboard(binding.etID)

        // Reuses the cached picker and returns. The code below runs only the first time.
        genderPicker.also {
            if (it != null) {
                it.show()
                return
            }
        }

        val builder = OptionsPickerBuilder(view.context) { v1, v2, v3, v4 -> onGenderSelected(v1, v2, v3, v4) }
        val genderPicker = with(PickerViewUtil) {
            builder.setCommonParam<DictModel>(view.context, "选择性别")
        }
        this.genderPicker = genderPicker
        genderPicker.setPicker(genderList)
        genderPicker.show()
    }

    private var selectedGender : DictModel ?= null
    /**
     * v2 is the selected option index. getOrNull turns an out-of-range index into null, which also
     * clears the label.
     */
    private fun onGenderSelected(v1: View?, v2: Int, v3: Int, v4: Int): Boolean {
        selectedGender = genderList?.getOrNull(v2)
        binding.tvGender.text = selectedGender?.label
        return false
    }

    // 填充编辑框和性别选择和出生日期框的数据，如果没获取到识别结果，则填充默认值。
    private fun fillOcrInfo() {
        binding.etName.setText(ocrInfo.full_name ?: "")
        binding.etID.setText(ocrInfo.cert_no ?: "")
        binding.tvGender.text = ocrInfo.gender_cn ?: ""
        // Seeds the gender from the OCR code and label, so submit sends the OCR value when the
        // user never opens the picker.
        selectedGender = DictModel()
        selectedGender?.value = ocrInfo.gender
        selectedGender?.label = ocrInfo.gender_cn
        binding.tvDate.text = ocrInfo.birth_date ?: ""
    }

    /**
     * Checks name, ID number, gender text and birth date in that order, and stops at the first
     * empty one with a toast. The gender check reads the label text, not selectedGender.
     */
    private fun submitIdentityInfo(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        KeyboardUtils.forceCloseKeyboard(binding.etID)
        val name = binding.etName.text?.toString()
        if (name.isNullOrEmpty()) {
            ToastUtils.show("请填写姓名")
            return
        }
        val id = binding.etID.text?.toString()
        if (id.isNullOrEmpty()) {
            ToastUtils.show("请填写证件号码")
            return
        }

        val gender = binding.tvGender.text?.toString()
        if (gender.isNullOrEmpty()) {
            ToastUtils.show("请选择性别")
            return
        }

        val date = binding.tvDate.text?.toString()
        if (date.isNullOrEmpty()) {
            ToastUtils.show("请选择出生日期")
            return
        }

        // Writes the edited form back into ocrInfo, because every request builder below reads its
        // fields from there.
        ocrInfo.full_name = binding.etName.text?.toString()
        ocrInfo.cert_no = binding.etID.text?.toString()
        ocrInfo.gender_cn = binding.tvGender.text?.toString()
        ocrInfo.birth_date = binding.tvDate.text?.toString()
        ocrInfo.gender = selectedGender?.value

        if (hkmtCertifyParam != null) {
            submitHkmtVerify()
        } else {
            // For a channelType that is neither "ALI" nor "VELTEFEN", nothing happens after
            // validation.
            if(channelType == "ALI"){
                submitAliCertify()
            }else if(channelType == "VELTEFEN"){
                startVelteFenAuth()
            }
        }
    }

    // 提交身份信息和设备元信息，获取人脸认证的certify_id
    private fun submitAliCertify() {
        // Stays null if the meta-info string cannot be parsed. Every MetaInfo field is then null,
        // but the request is still sent.
        var metaInfo: IdentityMetaInfo? = null
        try {
            metaInfo = JSON.parseObject(
                IdentityPlatform.getMetaInfo(GlobalContext.getAppContext()),
                IdentityMetaInfo::class.java
            )
        } catch (e: Exception) {
            // 解析失败时不带设备信息
        }

        val req = ReqCertifyId()
        req.full_name = ocrInfo.full_name
        req.cert_no = ocrInfo.cert_no
        req.gender = ocrInfo.gender
        req.birth_date = ocrInfo.birth_date
        val metaInfo1 = MetaInfo()
        metaInfo1.apdid_token = metaInfo?.apdidToken
        metaInfo1.app_name = metaInfo?.appName
        metaInfo1.app_version = metaInfo?.appVersion
        metaInfo1.bio_meta_info = metaInfo?.bioMetaInfo
        metaInfo1.device_brand = metaInfo?.deviceBrand
        metaInfo1.device_manufacturer = metaInfo?.deviceManufacturer
        metaInfo1.device_model = metaInfo?.deviceModel
        metaInfo1.device_type = metaInfo?.deviceType
        metaInfo1.identity_ver = metaInfo?.identityVer
        metaInfo1.os_version = metaInfo?.osVersion
        metaInfo1.sdk_version = metaInfo?.sdkVersion
        req.meta_info = metaInfo1

        // The loading indicator is cancelled first thing in doOnNext, before any branch runs.
        showLoading()
        // onErrorReturn turns a stream error into a response object, so failures reach doOnNext
        // and the branches below instead of ending the stream.
        val disposable = UserNetApi.reqCertifyId(req)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                cancelLoading()
                // Success leads to the face screen. Code -1013 offers cancel (button 1, logged) or
                // manual review (button 2). Code -1018 only informs. Any other failure shows the
                // server message.
                if (it.succeed(false)) {
                    val data = it.body()?.data?.certify_id
                    startFaceAuth(data)
                } else if (it.body()?.code == -1013) {
                    val dialog = AuthResultDialog(this)
                    dialog.setContent(it.body()?.msg ?: "今日认证次数已达上限", Color.parseColor("#333333"), 15f)
                    dialog.setBtnText("取消认证", "人工审核")
                    dialog.clickAction = Action1 {
                        if (it == 2) {
                            submitArtificialReview()
                        }
                        if (it == 1) {
                            logAuthResultClick()
                        }
                    }
                    dialog.show()
                } else if (it.body()?.code == -1018) {
                    val dialog = AuthResultDialog(this)
                    dialog.setContent(it.body()?.msg ?: "账号认证次数已达上限，已提交至人工审核，请耐心等候", Color.parseColor("#333333"), 15f)
                    dialog.setBtnText(null, "我知道了")
                    dialog.show()
                } else {
                    ToastUtils.show(it.body()?.msg ?: "获取信息失败")
                }
            }.subscribe()
        disposables.add(disposable)
    }

    private fun startFaceAuth(certifyId: String?) {
        // A null or empty certify_id stops here with a toast, so FaceAuthActivity is never
        // launched without one.
        if (certifyId.isNullOrEmpty()) {
            ToastUtils.show("获取信息失败")
            return
        }
        val intent = Intent(this, FaceAuthActivity::class.java)
        intent.putExtra("certify_id", certifyId)
        intent.putExtra("auth_type", channelType)
        faceAuthLauncher.launch(intent)
    }

    // 提交到人工审核
    private fun submitArtificialReview() {
        // Logs click type "1". Once the request succeeds, the manual-review page opens and this
        // page finishes; a failed request does nothing visible.
        GPLogger.authenticationResultDialogClickLog("1")
        val disposable = UserNetApi.submitArtificial()
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.succeed()) {
                    startArtificialAuth()
                }
            }.subscribe()
        disposables.add(disposable)
    }


    // 提交人脸sdk返回的验证结果
    private fun submitSdkVerify(certifyId: String, code: Int) {
        // The SDK outcome is sent as a boolean: true only for sdk_code 1000. Loading stays up on
        // 200 and -1021 and is cancelled by submitVerifyStatus or the else branch.
        showLoading()
        UserNetApi.submitSDKVerifyResult(certifyId, code == 1000)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                // A missing body maps to 0, which falls through to the else branch and its toast.
                when (it.body()?.code ?: 0) {
                    200 -> {
                        // 直接获取认证信息
                        submitVerifyStatus()
                    }
                    -1021 -> {
                        // 重试
                        scheduleSdkRetry(1, certifyId, (code == 1000))
                    }
                    else -> {
                        ToastUtils.show(it.body()?.msg ?: "获取信息失败")
                        cancelLoading()
                    }
                }
            }.subscribe().also {
                disposables.add(it)
            }
    }

    private fun onFaceAuthResult(result: ActivityResult?) {
        // Cancelled or failed face-auth results are ignored. ALI needs a certify_id, while an
        // VELTEFEN token is sent even when it is missing, as an empty string.
        if (result?.resultCode == RESULT_OK) {
            // The default of 0 for a missing sdk_code sends false to submitSdkVerify, because only
            // 1000 counts as success.
            val velteFenToken = result?.data?.getStringExtra("eid_link_token") ?: ""
            val certifyId = result?.data?.getStringExtra("certify_id")
            val code = result?.data?.getIntExtra("sdk_code", 0) ?: 0
            if (channelType == "ALI") {
                if (certifyId.isNullOrEmpty()) {
                    return
                }
                submitSdkVerify(certifyId, code)
            } else if (channelType == "VELTEFEN") {
                submitVelteFenToken(velteFenToken)
            }
        }
    }

    // 取消认证的点击日志
    private fun logAuthResultClick(){
        GPLogger.authenticationResultDialogClickLog("2")
    }

    // 点击重新认证
    private fun openIdentityAuth() {
        // Logs click type "3", then starts IdentityAuthActivity and finishes this page with the
        // result flag so the caller also closes.
        GPLogger.authenticationResultDialogClickLog("3")
        startActivity(Intent(this, IdentityAuthActivity::class.java))
        finishWithResult()
    }

    /**
     * The type is "1" for pass and "2" or "3" for the failure dialogs below. The duration is
     * measured from dialogShowTime.
     */
    private fun logAuthResultDialogShow(type : String){
        GPLogger.authenticationResultDialogShowLog(dialogShowTime,type)
    }

    private fun startVelteFenAuth(){
        // VELTEFEN needs the config carried in the OCR result. The intent below carries only
        // auth_type, with no certify_id.
        val velteFenConfig = ocrInfo.face_certify_channel?.veltefen_config_encrypt
        if(velteFenConfig == null){
            ToastUtils.show("获取初始化信息失败")
            return
        }
        FaceAuthSdkManager.ins.initVelteFen(velteFenConfig)
        val intent = Intent(this, FaceAuthActivity::class.java)
        intent.putExtra("auth_type",channelType)
        faceAuthLauncher.launch(intent)
    }

    private fun submitVelteFenToken(eidToken: String) {
        showLoading()
        val submitVelteFenToken = SubmitVelteFenToken()
        submitVelteFenToken.real_name = ocrInfo.full_name
        submitVelteFenToken.id_card_no = ocrInfo.cert_no
        submitVelteFenToken.gender = ocrInfo.gender
        submitVelteFenToken.birth_date = ocrInfo.birth_date
        submitVelteFenToken.token_id = eidToken
        // Codes -666 and -66 are ignored after loading is cancelled. A success without data falls
        // to the toast branch.
        val disposable = UserNetApi.submitVelteFenSDKVerifyToken(submitVelteFenToken)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                cancelLoading()
                if(it.succeed(false) && it.body()?.data != null){
                    it.body()?.data?.let {
                        handleCertifyInfo(it)
                    }
                } else if (it.body()?.code == -666 || it.body()?.code == -66) {
                    // 这里不处理
                } else {
                    ToastUtils.show(it.body()?.msg ?: "操作失败")
                }
            }.subscribe()
        disposables.add(disposable)
    }

    /**
     * Returns RESULT_OK with BACK_AND_FINISH set to 1, so the launching screen can recognise that
     * it should close too.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra(BACK_AND_FINISH, 1)
        setResult(RESULT_OK, intent)
        finish()
    }

    @SuppressLint("SimpleDateFormat")
    private fun Date?.formatDate(pattern: String): String {
        if (this == null) return ""
        return SimpleDateFormat(pattern).format(this)
    }

    /**
     * Reachable both from the success button and from the delayed call. Clearing lazyHandler
     * ensures that whichever runs first cancels the other.
     */
    private fun onAuthPassed() {
        resultDialog?.dismiss()
        logAuthResultDialogShow("1")
        lazyHandler.run {
            removeCallbacksAndMessages(null)
        }
        val userInfo = UserDataManager.getIns().getUserInfo()
        // A company user whose company_verification_status is not 3 goes to company verification.
        // Otherwise fromSource 3 just finishes, and other sources open the pass page with ocrInfo
        // and jobId.
        if(userInfo?.user_type == "company" && UserDataManager.getIns().getUserInfo()?.company_verification_status != 3){
            // 身份证认证通过，但企业认证未通过，直接跳到企业认证页面。
            this.startActivity(Intent(this, CompanyAuthActivity::class.java))
            finishWithResult()
        }else{
            if (fromSource == 3) {
                finishWithResult()
            } else {
                IdentityAuthPassActivity.authPass(
                    this,
                    ocrInfo,
                    fromSource,
                    jobId,
                )
                finishWithResult()
            }
        }
    }

    private fun startArtificialAuth() {
        val intent = Intent(this, IdentityArtificialActivity::class.java)
        // page_type 1 is passed to IdentityArtificialActivity, and this page finishes with the
        // result flag.
        intent.putExtra("page_type", 1)
        startActivity(intent)
        finishWithResult()
    }

    // 统一处理认证结果页面
    private fun handleCertifyInfo(info: CertifyInfo){
        // 更新显示弹框的时间
        dialogShowTime = System.currentTimeMillis()
        // States 0 and 2 are refined by verify_code, 1 is success and 4 goes to manual review. Any
        // other state shows nothing.
        when(info.verify_state){
            0,2->{
                showVerifyFailDialog(info)
            }
            // 认证成功
            1 ->{
                showAuthSuccessDialog()
            }
            // 转人工审核
            4->{
                startArtificialAuth()
            }
        }
    }

    private fun showVerifyFailDialog(info: CertifyInfo){
        // Codes 0 to 6 each have a dialog, and code 1 reuses the success path. An unknown
        // verify_code shows nothing and leaves the user on the form.
        when(info.verify_code){
            // 认证失败 - 重新认证
            0 ->{
                val dialog = AuthResultDialog(this)
                dialog.setTitle("认证失败")
                dialog.setBtnText(null,"重新认证")
                dialog.clickAction = Action1 {
                    if (it == 2) {
                        openIdentityAuth()
                    }
                    // resultDialog only ever holds the success dialog, so this acts on that dialog
                    // if one exists, not on the dialog built here.
                    resultDialog?.dismiss()
                    logAuthResultDialogShow("2")
                }
                dialog.show()
            }
            // 认证成功
            1 ->{
                showAuthSuccessDialog()
            }
            // 认证次数上限 - 引导人工审核
            2 ->{
                val dialog = AuthResultDialog(this)
                // A missing dialog_message falls back to the built-in text. Button 2 requests
                // manual review, button 1 logs a cancel, and every tap logs show type "3".
                dialog.setContent(info.dialog_message ?: "今日认证次数已达上限" , Color.parseColor("#333333") , 15f)
                dialog.setBtnText("取消认证","人工审核")
                dialog.clickAction = Action1 {
                    if (it == 2) {
                        submitArtificialReview()
                    }
                    if (it == 1) {
                        logAuthResultClick()
                    }
                    logAuthResultDialogShow("3")
                }
                dialog.show()
            }
            // 认证次数上限 - 提示帐号认证次数上限
            3 ->{
                val dialog = AuthResultDialog(this)
                dialog.setContent(info.dialog_message ?: "账号认证次数已达上限，已提交至人工审核，请耐心等候" , Color.parseColor("#333333") , 15f)
                dialog.setBtnText(null, "我知道了")
                dialog.clickAction = Action1 {
                    logAuthResultDialogShow("3")
                    if (it == 2) {
                        GPLogger.authenticationResultDialogClickLog("4")
                    }
                }
                dialog.show()
            }
            // 认证失败 - 引导联系客服
            4->{
                val dialog = AuthResultDialog(this)
                // Joins a grey notice with a clickable span. Tapping the span calls
                // RouterUtil.linkPhone with the same number that is displayed.
                val spannable = RichText.compose(
                RichText.decorate("该身份信息已绑定其他账号，如有疑问请在工作日9:00-18:00联系客服")
                    .color(Color.parseColor("#666666"))
                    .asCharsequence(),
                RichText.decorate("010-12345678")
                    .clickableWithoutUnderline({
                        RouterUtil.linkPhone(this,"010-12345678")
                    }, Color.parseColor("#666666"))
                    .asCharsequence())
                dialog.setTitle("认证失败")
                dialog.setContent(spannable)
                dialog.setContentLinkStyle()
                dialog.setBtnText(null, "我知道了")
                dialog.show()
            }
            // 认证失败
            5 ->{
                val dialog = AuthResultDialog(this)
                dialog.setTitle("认证失败")
                // A missing dialog_message shows an empty body under the failure title.
                dialog.setContent(info.dialog_message ?: "")
                dialog.setBtnText(null,"重新认证")
                dialog.clickAction = Action1 {
                    if (it == 2) {
                        openIdentityAuth()
                    }
                    logAuthResultDialogShow("2")
                }
                dialog.show()
            }
            // 认证失败 - 引导人工审核
            6 ->{
                val dialog = AuthResultDialog(this)
                // The message falls back to a suggestion text. Button 2 requests manual review and
                // button 1 logs a cancel.
                val content = info.dialog_message ?: "建议提交人工审核"
                dialog.setTitle("认证失败")
                dialog.setContent(content)
                dialog.setBtnText("取消认证","人工审核")
                dialog.clickAction = Action1 {
                    if (it == 2) {
                        submitArtificialReview()
                    }
                    if (it == 1) {
                        logAuthResultClick()
                    }
                    logAuthResultDialogShow("2")
                }
                dialog.show()
            }
        }
    }

    private fun showAuthSuccessDialog() {
        // Refreshes the user data and posts IdentityAuthSuccess with the refreshed model when it
        // arrives. This runs independently of the dialog below.
        UserInfoUtils.refreshUserInfoWithInfoCallback(Action1<UserModel?> {
            EventBus.getDefault().post(EventManager.IdentityAuthSuccess(it))
        })

        resultDialog= AuthResultDialog(this)
        resultDialog?.setTitle("认证通过")
        resultDialog?.setBtnText(null, "我知道了")
        resultDialog?.clickAction = Action1 {
            if (it == 2) {
                onAuthPassed()
                GPLogger.authenticationResultDialogClickLog("4")
            }
        }
        resultDialog?.show()
        // If the user does not tap within 3000 ms, the page advances on its own. A tap calls
        // onAuthPassed, which clears lazyHandler and so drops this callback.
        lazyHandler.postDelayed({onAuthPassed()}, 3000)
    }

    private fun submitHkmtVerify() {
        // The parameter object from the Intent is filled in place with the edited name, ID number,
        // birth date and gender code.
        val param = hkmtCertifyParam ?: return
        param.real_name = ocrInfo.full_name
        param.id_card_no = ocrInfo.cert_no
        param.birth_date = ocrInfo.birth_date
        param.gender = ocrInfo.gender
        showLoading()

        UserNetApi.reqHKMTVerify(param).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                cancelLoading()
                // Handled like the VELTEFEN response: codes -666 and -66 are silent, and success
                // without data shows a toast.
                if(it.succeed(false) && it.body()?.data != null){
                    it.body()?.data?.let {
                        handleCertifyInfo(it)
                    }
                } else if (it.body()?.code == -666 || it.body()?.code == -66) {
                    // 这里不处理
                } else {
                    ToastUtils.show(it.body()?.msg ?: "操作失败")
                }
            }.subscribe().also {
                disposables.add(it)
            }
    }

    // =======自动重新提交

    private fun submitVerifyStatus() {
        // Asks the server for the current verdict. It is the end point of the SDK submit path,
        // whether or not retries were needed.
        UserNetApi.reqVerifyStatus().transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                cancelLoading()
                if(it.succeed(false) && it.body()?.data != null){
                    it.body()?.data?.let {
                        handleCertifyInfo(it)
                    }
                } else if (it.body()?.code == -666 || it.body()?.code == -66) {
                    // 这里不处理
                } else {
                    ToastUtils.show(it.body()?.msg ?: "操作失败")
                }
            }.subscribe().also {
                disposables.add(it)
            }
    }

    private fun scheduleSdkRetry(count: Int, certifyId: String, isSuccess: Boolean) {
        // The first -1021 calls this with count 1, and each further -1021 adds 1. Counts 1 to 6
        // retry after 500 ms each; count 7 gives up and asks for the verdict. That makes at most
        // six retries.
        if (count > 6) {
            submitVerifyStatus()
            return
        } else {
            val certifyId2 = certifyId
            val isSuccess2 = isSuccess
            // Posted on lazyHandler so onDestroy and onAuthPassed can remove a retry that is still
            // pending.
            lazyHandler.postDelayed({
                retrySubmitSdkResult(count, certifyId2, isSuccess2)
            }, 500)

        }
    }

    private fun retrySubmitSdkResult(count: Int, certifyId: String, isSuccess: Boolean) {
        // Logs the attempt number in debug builds only.
        if (GlobalContext.isDebug()) {
            Log.d("Identity=submit=retry=", "$count")
        }
        // Resends the same certify_id and outcome. Code 200 fetches the verdict, -1021 schedules
        // the next retry, and anything else shows a toast and cancels loading.
        UserNetApi.submitSDKVerifyResult(certifyId, isSuccess)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                when (it.body()?.code ?: 0) {
                    200 -> {
                        submitVerifyStatus()
                    }
                    -1021 -> {
                        // 重试
                        scheduleSdkRetry(count + 1, certifyId, isSuccess)
                    }
                    else -> {
                        ToastUtils.show(it.body()?.msg ?: "获取信息失败")
                        cancelLoading()
                    }
                }

            }.subscribe().also { disposables.add(it) }
    }


}
