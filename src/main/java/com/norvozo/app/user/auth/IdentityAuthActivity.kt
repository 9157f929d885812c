/*
 * Runs the identity verification upload screen. The user picks an ID card or another certificate
 * type, then supplies two card photos, plus a selfie for other certificates. Photos come from the
 * camera or gallery through PictureSelector, are size-checked, and are stored in one of three path
 * fields chosen by selectedImageSlot. Submitting uploads the required files in parallel and
 * collects the returned file records, then either requests OCR for ID cards or builds a certify
 * parameter for other certificates. Both routes open IdentityOcrResultActivity through one
 * launcher. The companion auth entry queries verification status first and opens this screen only
 * for state 0.
 */
package com.norvozo.app.user.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivityIdentityAuthBinding
import com.norvozo.app.user.entity.AuthCard
import com.norvozo.app.user.entity.HKMTCertifyParam
import com.norvozo.app.user.entity.LocalFileData
import com.norvozo.app.user.entity.UploadFileInfo
import com.norvozo.app.user.entity.UploadResult
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.app.user.role.RoleSelectActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageFileCropEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.ui.PickerViewUtil
import com.tool.common.ui.dialog.AcquireImageDialog
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * 身份证认证页
 */
class IdentityAuthActivity : BaseActivity() {

    // ========================= 视图绑定 =========================
    private val binding by lazy { IdentityAuthBindingInflater(this).invoke() as ActivityIdentityAuthBinding }

    // ========================= 数据属性 =========================
    private var fromSource: Int? = null    // 来源
    /**
     * Forwarded unchanged to the result page; empty when the extra is missing.
     */
    private var jobId: String = ""    // job_id
    /**
     * Null until a successful card type load; showCardTypePicker reads it and reloads when it is
     * null or empty.
     */
    private var cardTypes: List<AuthCard>? = null    // 证件类型
    /**
     * Null means no other-certificate type has been chosen; its id becomes card_type in the
     * certify parameter.
     */
    private var selectedCard: AuthCard? = null    // 已选择证件类型
    /**
     * Decides how many photos are required (2 for type 1, 3 for type 2) and which follow-up runs
     * after upload.
     */
    private var authType: Int = 1     // 1 身份证， 2 其他证件
    /**
     * Set when submitUpload starts and cleared by whichever step ends the flow, so a second tap on
     * next is refused meanwhile.
     */
    private var uploading: Boolean = false    // 是否正在上传

    // ========================= 状态属性 =========================
    private var selectedImageSlot: Int = 1 // 1=图片A, 2=图片B, 3=自拍(Z)
    /**
     * Empty means no photo chosen yet; a path is stored only after it passes the size check.
     */
    private var frontImagePath: String = ""        // 图片A路径
    private var backImagePath: String = ""         // 图片B路径
    private var facePhotoPath: String = ""         // 图片Z路径
    /**
     * Holds the upload and OCR subscriptions so onDestroy can stop them.
     */
    private val disposables = CompositeDisposable()

    // ========================= 对话框 =========================
    private var cardTypePicker: OptionsPickerView<AuthCard>? = null
    private val uploadSampleDialog by lazy { UploadSampleDialog(this) }
    private val facePhotoSampleDialog by lazy { UploadFacePhotoSampleDialog(this) }
    /**
     * The camera or gallery choice made in this dialog is passed on as cameraType to
     * openImagePicker.
     */
    private val acquireImageDialog  by lazy { AcquireImageDialog(this).apply {
        this.setClickAction { type->
            openImagePicker(type)
        }
    } }

    // ========================= 结果回调 =========================
    private val ocrResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onOcrResultReturned(result)
    }

    // ========================= 图片选择回调 =========================
    private val pictureResultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Only the first item is used; the gallery is limited to one selection anyway.
            val media = result?.firstOrNull() ?: return
            val path = media.availablePath
            if (path.isNullOrEmpty()) {
                ToastUtils.show("图片不存在")
                return
            }
            // MAX_FILE_SIZE is 2 * 1024 * 1024 = 2,097,152 bytes, so a 2,100,000-byte photo is
            // rejected and the slot keeps its previous image.
            if (FileUtils.getFileSize(path) > MAX_FILE_SIZE) {
                ToastUtils.show("图片不能超过2MB")
                return
            }

            when (selectedImageSlot) {
                1 -> {
                    frontImagePath = path
                    LoadPicUtils.loadPortraitWithDp(binding.imageA, frontImagePath, 240f, 140f)
                }
                2 -> {
                    backImagePath = path
                    LoadPicUtils.loadPortraitWithDp(binding.imageB, backImagePath, 240f, 140f)
                }
                3 -> {
                    facePhotoPath = path
                    LoadPicUtils.loadPortraitWithDp(binding.imageZ, facePhotoPath, 240f, 140f)
                }
            }
        }

        override fun onCancel() {}
    }

    // ========================= 埋点 =========================
    private var pageStartTime: Long = System.currentTimeMillis()

    // =====================================================================
    //  生命周期方法
    // =====================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntentExtras()
        FaceAuthSdkManager.ins.initAli()
        initView()
        // Silent preload with no spinner and no picker, so the card type list is usually ready
        // before the user asks for it.
        loadAuthCards(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing a running upload ends in its disposed branch, which resets state without a
        // failure toast.
        disposables.clear()
    }

    override fun onBackPressed() {
        backOrFinish()
    }

    // =====================================================================
    //  埋点
    // =====================================================================

    override fun onPause() {
        super.onPause()
        // Logs the span since the last onResume; resetting pageStartTime there keeps each visible
        // period measured separately.
        GPLogger.authenticationUploadShowLog(pageStartTime)
    }

    override fun onResume() {
        super.onResume()
        pageStartTime = System.currentTimeMillis()
    }


    // =====================================================================
    //  初始化
    // =====================================================================

    private fun parseIntentExtras() {
        // FROM_SOURCE falls back to 2 when the extra is absent.
        fromSource = intent?.getIntExtra("FROM_SOURCE", 2)
        jobId = intent?.getStringExtra("job_id") ?: ""
    }

    private fun initView() {
        binding.apply {
            // 事件监听器
            ivBack.setOnClickListener { onBackClick(it) }
            tvSample1.setOnClickListener { onSample1Click(it) }
            tvSample2.setOnClickListener { onSample2Click(it) }
            tvNext.setOnClickListener { onNextClick(it) }
            imageA.setOnClickListener { onImageAClick(it) }
            imageB.setOnClickListener { onImageBClick(it) }
            imageZ.setOnClickListener { onImageZClick(it) }


            val userInfo = UserDataManager.ins.userInfo
            // The role switch and exit bar is shown only to company users.
            bottomContainer.setVisibility(if (userInfo?.user_type == "company") View.VISIBLE else View.GONE)
            tvSwitchRole.setOnClickListener { onSwitchRoleClick(it) }
            tvExit.setOnClickListener { onExitClick(it) }

            // 初始化认证类型选择
            setAuthType(1)
            option1.setOnClickListener { onOption1Click(it) }
            option2.setOnClickListener { onOption2Click(it) }
            tvOtherCert.setOnClickListener { onOtherCertClick(it) }
        }
    }

    // =====================================================================
    //  返回键处理
    // =====================================================================

    private fun backOrFinish() {
        val userInfo = UserDataManager.ins.userInfo
        // Company users go to role selection with a cleared task, which removes this page and
        // everything beneath it; other users simply leave this page.
        if (userInfo?.user_type == "company") {
            val intent = Intent(this, RoleSelectActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            finish()
        }
    }

    // =====================================================================
    //  退出登录
    // =====================================================================

    private fun showLogoutDialog(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return

        val dialog = TwoBtnDialog(this)
        dialog.setContent("确定退出登录？")
        dialog.setRightClick { confirmLogout() }
        dialog.show()
    }

    private fun confirmLogout() {
        logout()
    }

    private fun logout() {
        LoginUtils.logout(this)
        finish()
    }

    // =====================================================================
    //  点击事件
    // =====================================================================

    private fun onBackClick(v: View) {
        backOrFinish()
    }

    private fun onOption1Click(v: View) {
        // Re-tapping the already selected option is ignored; for option 2 this keeps setAuthType
        // from reopening the picker.
        if (v.isSelected) return
        setAuthType(1)
    }

    private fun onOption2Click(v: View) {
        if (v.isSelected) return
        setAuthType(2)
    }

    private fun onOtherCertClick(v: View) {
        // If types are not loaded yet, this fetches them first and opens the picker afterwards.
        showCardTypePicker()
    }

    private fun onSample1Click(v: View) {
        showSampleDialog(1, v)
    }

    private fun onSample2Click(v: View) {
        showSampleDialog(2, v)
    }

    private fun onNextClick(v: View) {
        submitUpload()
    }

    private fun onImageAClick(v: View) {
        showAcquireImageDialog(v)
    }

    private fun onImageBClick(v: View) {
        showAcquireImageDialog(v)
    }

    private fun onImageZClick(v: View) {
        showAcquireImageDialog(v)
    }

    private fun onSwitchRoleClick(v: View) {
        switchRole(v)
    }

    private fun onExitClick(v: View) {
        showLogoutDialog(v)
    }

    // =====================================================================
    //  身份证证明 结果处理
    // =====================================================================

    private fun launchCertifyResult(list: List<UploadFileInfo>){
        // The certify route ends the upload flow here, because the success branch of submitUpload
        // leaves the flag and loader set.
        uploading = false
        cancelLoading()

        // The type stamped onto each record by uploadFile picks the field that receives its
        // file_id; a null id becomes an empty string.
        val param = HKMTCertifyParam().apply {
            card_type = selectedCard?.id
            for (item in list) {
                when(item.type){
                    1 -> {
                        back_cardid = item.file_id ?: ""
                    }
                    2-> {
                        front_cardid = item.file_id ?: ""
                    }
                    3-> {
                        face_pic = item.file_id ?: ""
                    }
                }
            }
        }
        val intent = Intent(this, IdentityOcrResultActivity::class.java)
        intent.putExtra("hkmt_certify_param", param)
        intent.putExtra("FROM_SOURCE", fromSource)
        intent.putExtra("job_id", jobId)
        // Sends file ids and the card id instead of OCR data; the outcome comes back through
        // onOcrResultReturned.
        ocrResultLauncher.launch(intent)
    }
    // =====================================================================
    //  OCR 结果处理
    // =====================================================================

    private fun onOcrResultReturned(result: ActivityResult?) {
        // Only RESULT_OK with back_and_finish equal to 1 closes this page; a cancel or any other
        // value keeps it open with the chosen photos intact.
        if (result?.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val backAndFinish = data?.getIntExtra("back_and_finish", 0) ?: 0
            if (backAndFinish == 1) {
                finish()
            }
        }
    }

    // =====================================================================
    //  身份证认证流程-step1: 获取证件类型
    // =====================================================================

    private fun loadAuthCards(needUpdateView: Boolean) {
        // A spinner appears only for a user-triggered load, but cancelLoading runs in both cases.
        if (needUpdateView) showLoading()
        UserNetApi.reqAuthCards()
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                cancelLoading()
                if (response.succeed(needUpdateView)) {
                    cardTypes = response.body()?.data?.getCard_type_list()
                    // After a user-triggered fetch this reopens the picker; an empty list leaves
                    // it closed, so there is no reload cycle.
                    if (needUpdateView && !cardTypes.isNullOrEmpty()) {
                        showCardTypePicker()
                    }
                }
            }
            .subscribe()
    }

    // =====================================================================
    //  身份证认证流程-step2: 调用OCR
    // =====================================================================

    private fun requestOcr(list: List<UploadFileInfo>) {
        // Only types 1 and 2 are read; a selfie record would be ignored for OCR.
        var front_cardid: String =""
        var back_cardid: String =""
        for (item in list) {
            when(item.type){
                1 -> {
                    back_cardid = item.file_id ?: ""
                }
                2 -> {
                    front_cardid = item.file_id ?: ""
                }
            }
        }

        val ocrDisposable = UserNetApi.reqOcrInfo(front_cardid, back_cardid)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                uploading = false
                cancelLoading()
                if (response.succeed(failHintStr = "识别失败，请尝试更换照片重试")) {
                    val data = response.body()?.data
                    // A successful response without data clears the loader and opens nothing.
                    if(data != null){
                        val intent = Intent(this, IdentityOcrResultActivity::class.java)
                        intent.putExtra("ocr_info", data)
                        intent.putExtra("FROM_SOURCE", fromSource)
                        intent.putExtra("job_id", jobId)
                        ocrResultLauncher.launch(intent)
                    }
                }
            }
            .subscribe()
        disposables.add(ocrDisposable)
    }

    // =====================================================================
    //  选择证件类型 PickerView
    // =====================================================================

    @SuppressLint("SetTextI18n")
    private fun showCardTypePicker() {
        val types = cardTypes
        // With no types, this loads them with needUpdateView true, and that load calls back here
        // once it succeeds with a non-empty list.
        if (types.isNullOrEmpty()) {
            loadAuthCards(true)
            return
        }

        // An existing picker is shown again instead of being rebuilt.
        cardTypePicker?.let { picker ->
            picker.show()
            return@showCardTypePicker
        }

        // 创建新的 Picker
        cardTypePicker = PickerViewUtil.setCommonParam(
            OptionsPickerBuilder(this) { _, o1, _, _ ->
                selectedCard = types.getOrNull(o1)
                // The label shows the chosen name followed by a '>' marker.
                binding.tvOtherCert.text = "${selectedCard?.name}>"
                false
            },
            this,
            "证件类型"
        )
        cardTypePicker!!.setPicker(types)
        // Dismissing before any card was ever chosen falls back to ID card mode; once a card is
        // chosen, later dismissals keep type 2.
        cardTypePicker!!.setOnDismissListener {
            if (selectedCard == null) {
                setAuthType(1)
            }
        }
        cardTypePicker!!.show()
    }

    // =====================================================================
    //  选择图片 PictureSelector
    // =====================================================================

    private fun openImagePicker(cameraType: Int) {
        // The selfie slot is not cropped, while both card slots are cropped to a 12:7 ratio.
        val engine = if (selectedImageSlot ==3){
            null
        }else{
            // 裁剪
            ImageFileCropEngine(12f, 7f,true)
        }
        // 1 opens the camera and 2 opens the gallery; any other value does nothing.
        when (cameraType) {
            1 -> {// 拍照
                PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCropEngine(engine)
                    .setCompressEngine(ImageFileCompressEngine())
                    .setSandboxFileEngine(ImageSandboxFileEngine())
                    .forResult(pictureResultCallback)
            }
            2 -> {// 相册
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCropEngine(engine)
                    .setCompressEngine(ImageFileCompressEngine())
                    .setSandboxFileEngine(ImageSandboxFileEngine())
                    .isPreviewImage(false)
                    .setImageSpanCount(4)
                    .setMaxSelectNum(1)
                    .isDisplayCamera(false)
                    .forResult(pictureResultCallback)
            }
        }
    }

    // =====================================================================
    //  显示相应示例图-dialog
    // =====================================================================

    private fun showSampleDialog(type: Int, v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return
        // Type 1 shows the card sample and type 2 shows the selfie sample; the double-click check
        // runs first.
        if (type == 1) {
            uploadSampleDialog.show()
        } else if(type == 2){
            facePhotoSampleDialog.show()
        }
    }

    private fun showAcquireImageDialog(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return
        // The tapped view decides the slot; an unknown id keeps the previous slot.
        selectedImageSlot = when (v.id) {
            R.id.imageA -> 1
            R.id.imageB -> 2
            R.id.imageZ -> 3
            else -> selectedImageSlot
        }
        acquireImageDialog.show()
    }

    // =====================================================================
    //  设置 认证类型
    // =====================================================================

    private fun setAuthType(type: Int) {
        authType = type
        // ID card mode hides the selfie area. An existing facePhotoPath is kept but no longer
        // required.
        if (type == 1) {
            binding.option1.isSelected = true
            binding.option2.isSelected = false
            binding.clTip2Container.gone()
            binding.imageZContainer.gone()
            binding.tvTipTitle1.text = "请上传身份证照片"
        } else if(type == 2) {
            binding.option1.isSelected = false
            binding.option2.isSelected = true
            binding.clTip2Container.visible()
            binding.imageZContainer.visible()
            binding.tvTipTitle1.text = "请上传证件照片"
            // Entering type 2 with no card chosen opens the picker; dismissing it without a choice
            // switches back through setAuthType(1).
            if(selectedCard == null){
                showCardTypePicker()
            }
        }
    }

    // =====================================================================
    //  企业->个人 角色切换
    // =====================================================================

    private fun switchRole(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) return

        showLoading()
        // On success the returned data is saved through saveLoginThenJump and this page closes; on
        // failure the page stays.
        UserNetApi.switchRole("personal")
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                cancelLoading()
                if (response.succeed()) {
                    LoginUtils.saveLoginThenJump(response.body()?.data, this, 5)
                    finish()
                }
            }
            .subscribe()
    }

    // =====================================================================
    //  上传
    // =====================================================================

    private fun submitUpload() {
        // Refuses re-entry while an upload or its follow-up step is still running.
        if (uploading) {
            ToastUtils.show("上传中，请稍后")
            return
        }

        // Both card photos are required in both modes; only the message wording depends on
        // authType.
        if (frontImagePath.isEmpty() || backImagePath.isEmpty()) {
            ToastUtils.show(if (authType == 1) "请选择身份证图片" else "请选择证件照片")
            return
        }

        // The selfie is required only for the other-certificate mode.
        if (authType != 1 && facePhotoPath.isEmpty()) {
            ToastUtils.show("请选择自拍照")
            return
        }

        uploading = true
        showLoading("上传中...")

        val files = ArrayList<UploadFileInfo>()
        var disposed = false
        // The number of successful uploads expected, compared in doFinally: 2 for ID card, 3
        // otherwise.
        val requiredCount = if(authType == 1) 2 else 3

        // 创建上传数据源
        val uploadSource = if (authType == 1) {
            Observable.just(
                LocalFileData(frontImagePath,1),
                LocalFileData(backImagePath,2),
            )
        } else {
            Observable.just(
                LocalFileData(frontImagePath,1),
                LocalFileData(backImagePath,2),
                LocalFileData(facePhotoPath,3))
        }

        // 链式上传
        val disposable = uploadSource
            .flatMap { file ->
                uploadFile(file)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                if (response.succeed(false)) {
                    response.body()?.data?.let { files.add(it) }
                }
            }
            .doOnDispose {
                // doFinally also runs after disposal. Disposal reaches doOnDispose before
                // doFinally's action, so this flag lets it tell a cancel from a failure.
                disposed = true
            }
            .doFinally {
                // Example: in type 2, if front and back succeed but the selfie fails, files.size
                // is 2, not 3, so the failure toast shows and nothing is submitted.
                when {
                    disposed -> {
                        uploading = false
                        cancelLoading()
                    }
                    files.size != requiredCount -> {
                        uploading = false
                        cancelLoading()
                        ToastUtils.show("上传失败，请重试")
                    }
                    else -> {
                        // On success the flag and loader stay set; requestOcr or
                        // launchCertifyResult clears them when its step ends.
                        if(authType== 1){
                            requestOcr(files)
                        }else if(authType == 2){
                            launchCertifyResult(files)
                        }

                    }
                }
            }
            .subscribe()
        disposables.add(disposable)
    }

    private fun uploadFile(file: LocalFileData): Observable<Response<UploadResult>> {
        return UserNetApi.uploadIDCard(file.filePath)
            .map { response ->
                response.body()?.data?.type = file.type
                response
            }
            .onErrorReturn { it.eResponse() }
            .subscribeOn(Schedulers.io())
    }

    // =====================================================================
    //  伴生对象
    // =====================================================================

    companion object {
        /**
         * 2 MiB in bytes, checked against each picked photo.
         */
        private const val MAX_FILE_SIZE = 2 * 1024 * 1024L

        fun auth(context: Context?, fromSource: Int, jobId: String = "") {
            // A null context makes the call a no-op.
            if (context == null) return

            (context as? BaseActivity)?.showLoading()

            UserNetApi.reqVerifyStatus()
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext { res ->
                    (context as? BaseActivity)?.cancelLoading()
                    val model = res.body()?.data
                    // Needs both non-null data and a successful response; otherwise it toasts the
                    // server msg, or a default when msg is null.
                    if (model != null && res.succeed(false)) {
                        // States other than 0, 1, 2 and 4 only hide the spinner and open nothing.
                        when (model.verify_state) {
                            0 -> {
                                val intent = Intent(context, IdentityAuthActivity::class.java)
                                intent.putExtra("FROM_SOURCE", fromSource)   // 来源
                                intent.putExtra("job_id", jobId)   // job_id
                                context.startActivity(intent)
                            }

                            1 -> {
                                IdentityAuthPassActivity.authPass(context, model.idcard_info, fromSource, jobId)
                            }

                            2 -> {
                                val intent = Intent(context, IdentityArtificialActivity::class.java)
                                intent.putExtra("page_type", 2)
                                intent.putExtra("fail_hint", model.message)
                                intent.putExtra("FROM_SOURCE", fromSource)   // 来源
                                // A null can_zune_certification is passed as true, so retry is
                                // allowed by default.
                                intent.putExtra("can_retry", model.can_zune_certification ?: true)
                                context.startActivity(intent)
                            }

                            4 -> {
                                val intent = Intent(context, IdentityArtificialActivity::class.java)
                                // State 4 opens the same page with page_type 1 and no failure
                                // message.
                                intent.putExtra("page_type", 1)
                                intent.putExtra("FROM_SOURCE", fromSource)   // 来源
                                context.startActivity(intent)
                            }
                        }
                    } else {
                        val msg = res.body()?.msg ?: "请求失败"
                        ToastUtils.show(msg)
                    }
                }
                .subscribe()
        }
    }
}
