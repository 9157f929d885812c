/*
 * Holds the state of a personal profile screen and sends each profile edit to the server as a
 * partial update. Each edit method fills only its own fields of an EditPersonInfoParam and shows
 * progress. It calls editPersonInfo off the main thread and turns errors into a response with
 * onErrorReturn, so doOnNext always runs and hides progress. Only on success does it post the
 * user's chosen value to the matching SingleLiveEvent. Changing the avatar runs in order:
 * reqPermissions, showSelectPhotoDialog, camera or gallery, resultCallback, uploadAndSubmit, then
 * updateAvatar. requestPersonInfo fills personInfoLiveData, which getPersonInfoData and
 * userProfileInfo read.
 */
package com.norvozo.app.hall.viewmodel

import android.app.Activity
import android.app.Application
import com.norvozo.app.hall.model.EditCurrentAddressModel
import com.norvozo.app.hall.model.ModifyAvatarModel
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.module_mine.bean.EditPersonInfoParam
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseViewModel
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.entity.MajorModel
import com.tool.common.entity.PersonInfoResult
import com.tool.common.entity.ProofData
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageFileCropEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.ui.dialog.AcquireImageDialog
import com.tool.common.util.optional.Action1
import com.tool.common.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date

class PersonalViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Filled only by requestPersonInfo on success, so it stays null until the first successful
     * load and keeps the last good data after a failed reload.
     */
    val personInfoLiveData = SingleLiveEvent<PersonInfoResult.PersonInfoData>()

    /**
     * These events carry the value the user picked, not data read back from the server, and each
     * one is posted only after the server accepts the edit.
     */
    val editSchoolNameLiveData = SingleLiveEvent<MajorModel>()
    val editGenderLiveData= SingleLiveEvent<DictModel>()
    val editBirthdateLiveData= SingleLiveEvent<String>()
    val editCurrentAddressLiveData= SingleLiveEvent<EditCurrentAddressModel>()
    val editProfileLiveData= SingleLiveEvent<String>()
    val modifyAvatarLiveData= SingleLiveEvent<ModifyAvatarModel>()
    //修改求职状态
    val modifyWorkStatusLiveData= SingleLiveEvent<DictModel>()

    /**
     * Posted by modifyNickname with the text that was sent, once the request succeeds.
     */
    val modifyNicknameLiveData = SingleLiveEvent<String>()

    //修改证明资料
    val modifyProolData = SingleLiveEvent<List<ProofData>>()

    /**
     * 编辑自我介绍
     */
    fun editProfile(profile:String,proofDataList:List<ProofData>){
        // Keeps only proofs with a non-empty id, so ids of "a", "" and null give a list holding
        // just "a".
        var proofIds = mutableListOf<String>()
        proofDataList?.forEach {
            if (it.id?.isNotEmpty() == true){
                proofIds.add(it.id?:"")
            }
        }
        // Only bio and proof are set here, so this request sends the introduction and the proof
        // list together.
        var editPersonInfoParam = EditPersonInfoParam().apply {
            bio = profile
            proof = proofIds
        }
        // Progress is shown before the request and hidden in doOnNext. Because onErrorReturn turns
        // a failure into a response, the progress is hidden on both success and error.
        showProgress()
        MineNetApi.editPersonInfo(editPersonInfoParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                // On failure nothing is posted, so observers keep showing the previous value.
                if (it.succeed(true)){
                    editProfileLiveData.postValue(profile)
                    //修改成功后，通知页面刷新资料
                    modifyProolData.postValue(proofDataList)
                }
            }   .subscribe()
    }

    fun editSchoolName(schoolSel: MajorModel){
        var editPersonInfoParam = EditPersonInfoParam().apply {
            // The label goes in as the display name and the value as the code, from the same
            // selection.
            school_cn = schoolSel.label
            school_code = schoolSel.value
        }
        showProgress()
        MineNetApi.editPersonInfo(editPersonInfoParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                if (it.succeed(true)){
                    editSchoolNameLiveData.postValue(schoolSel)
                }
            }   .subscribe()
    }

    fun editGender(genderSel: DictModel){
        var editPersonInfoParam = EditPersonInfoParam().apply {
            gender = genderSel.value
        }
        showProgress()
        MineNetApi.editPersonInfo(editPersonInfoParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                if (it.succeed(true)){
                    editGenderLiveData.postValue(genderSel)
                }
            }   .subscribe()
    }

    fun editBirthdate(formatDate: String){
        var editPersonInfoParam = EditPersonInfoParam().apply {
            birthdate = formatDate
        }
        showProgress()
        MineNetApi.editPersonInfo(editPersonInfoParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                if (it.succeed(true)){
                    editBirthdateLiveData.postValue(formatDate)
                }
            }   .subscribe()
    }

    fun editCurrentAddress(nowPlace: DistrictBean) {
        var editPersonInfoParam = EditPersonInfoParam().apply {
            area_cn = nowPlace.full_label
            area_code = nowPlace.full_value
        }
        showProgress()
        MineNetApi.editPersonInfo(editPersonInfoParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                if (it.succeed(true)){
                    // Unlike the other edits, the display text comes from area_cn in the response
                    // body. It is null if the body or data is missing, and the DistrictBean the
                    // user picked is passed along with it.
                    editCurrentAddressLiveData.postValue(EditCurrentAddressModel(it.body()?.data?.area_cn,nowPlace))
                }
            }   .subscribe()
    }

    /**
     * 上传头像
     */
    private fun updateAvatar(picId:String,localPixPath:String,pixPath:String) {
        // This method calls no showProgress of its own. It closes the progress that
        // uploadAndSubmit opened before the upload.
        var editPersonInfoParam = EditPersonInfoParam().apply {
            avatars = picId
        }
        MineNetApi.editPersonInfo(editPersonInfoParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                if (it.succeed()){
                    // Both the local file path and the uploaded URL are posted, so the page can
                    // show either one.
                    modifyAvatarLiveData.postValue(ModifyAvatarModel(localPixPath,pixPath))
                }
            }   .subscribe()
    }

    /**
     * 修改姓名
     */
    fun modifyNickname(nickname:String){
        var editPersonInfoParam = EditPersonInfoParam().apply {
            nick_name = nickname
        }
        showProgress()
        MineNetApi.editPersonInfo(editPersonInfoParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                if (it.succeed()){
                    modifyNicknameLiveData.postValue(nickname)
                }
            }   .subscribe()
    }

    fun modifyWorkStatus(workStatusSel: DictModel?){
        // A null selection returns at once, with no request and no progress shown.
        if (workStatusSel == null)return
        var editPersonInfoParam = EditPersonInfoParam().apply {
            job_status = workStatusSel.value
        }
        showProgress()
        MineNetApi.editPersonInfo(editPersonInfoParam)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                if (it.succeed()){
                    modifyWorkStatusLiveData.postValue(workStatusSel)
                }
            }   .subscribe()
    }




    /**
     * 日期格式化
     */
    fun formatDate(date: Date?, pattern: String): String {
        // A null date gives an empty string instead of throwing.
        if (date == null) {
            return ""
        }
        // A new formatter is built on each call with the default locale. For example, the pattern
        // "yyyy-MM-dd" gives a four-digit year, month and day joined by hyphens.
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(date)
    }


    /**
     * Returns the current value at the time of the call. It is null before requestPersonInfo has
     * succeeded.
     */
    fun getPersonInfoData(): PersonInfoResult.PersonInfoData? {
        return personInfoLiveData.value
    }

    /**
     * Read again on each access. It is null when there is no data yet or when the data has no
     * personal_info.
     */
    val userProfileInfo: PersonInfoResult.UserProfileInfo?
        get() = personInfoLiveData.value?.personal_info

     fun requestPersonInfo() {
        showProgress()
        UserNetApi.getPersonInfo()
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                hideProgress()
                val succeed = it.succeed(true)
                val data = it.body()?.data
                if (succeed) {
                    // Posted only when the call succeeds, but data may still be null if the body
                    // or its data is missing.
                    personInfoLiveData.postValue(data)
                }
            }
            .subscribe()
    }

    /**
     * Used by both the camera and the gallery. Only the first result's availablePath is used, and
     * a null or empty result gives a null path, which uploadAndSubmit rejects with a toast.
     */
    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            val pixPath = result?.firstOrNull()?.availablePath
            uploadAndSubmit(pixPath)
        }

        // Cancelling does nothing. No progress has been shown yet at this point, so there is
        // nothing to hide.
        override fun onCancel() {

        }
    }

    /**
     * Entry point for changing the avatar. It asks for the camera group of permissions before any
     * picker can open.
     */
    fun reqPermissions(mActivity:Activity) {
        XXPermissions.with(mActivity)
            .permission(
                Permission.Group.CameraRW
            )
            .request(object :
                OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    // The photo dialog opens only when every permission is granted. A partial
                    // grant does nothing.
                    if (all) {//同意所有权限
                        showSelectPhotoDialog(mActivity)
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    // Only a permanent denial shows the dialog that points to the settings. An
                    // ordinary denial is silent, so the user can tap again to be asked again.
                    if (never) {//拒绝并且不再询问
                        showCameraPermissionDialog(mActivity)
                    }
                }
            })


    }

    private fun showCameraPermissionDialog(mActivity: Activity) {
        AppNotification.showPermissionDialog(
            mActivity,
            "国聘发现您关闭了相机/读取权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-国聘-开启"
        )
    }

    fun showSelectPhotoDialog(mActivity: Activity){
        AcquireImageDialog(mActivity).apply {
            // Action code 1 opens the camera and 2 opens the gallery. Any other code is ignored.
            setClickAction(Action1 {
                when(it){
                    1 -> {
                        openCamera2(mActivity)
                    }
                    2 -> {
                        openGallery2(mActivity)
                    }
                    else -> {

                    }
                }
            })
        }.show()
    }




    private fun openCamera2(mActivity: Activity){
        // The camera path sets crop, compress and sandbox engines but no image engine, unlike the
        // gallery path below.
        PictureSelector.create(mActivity)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine( ImageSandboxFileEngine())
            .forResult(resultCallback)
    }


    /**
     * PictureSelector图片选择
     */
    private fun openGallery2(mActivity: Activity) {
        // Limited to one image, shown in four columns with no camera tile, so the callback gets at
        // most one item.
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(ImageFileCropEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine( ImageSandboxFileEngine())
            .isPreviewImage(false)   // 是否可预览图片 true or false
            .setImageSpanCount(4)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(resultCallback)
    }




    fun uploadAndSubmit(pixPath:String?) {
        // Rejects a null or empty path before showing any progress, so no progress needs closing
        // here.
        if (pixPath.isNullOrEmpty()) {
            ToastUtils.show("图片无效，请重新选择")
            return
        }
        showProgress()
        // Uploads a list with the single path. continueWith runs whether the upload succeeded or
        // failed.
        CommonUploadManager.getInstance().uploadAvatar(arrayListOf(
            pixPath
        )).continueWith {
            // Only the first uploaded file is read, and a null result leaves both the id and the
            // URL unset.
            val fileId = it.result?.firstOrNull()?.file_id
            val fileUrl = it.result?.firstOrNull()?.file_url ?: ""
            // A faulted upload or a missing file id ends the flow here and closes the progress, so
            // editPersonInfo is never called.
            if (it.isFaulted || fileId.isNullOrEmpty()) {
                hideProgress()
                ToastUtils.show("上传失败")
            } else {
                //上传成功后更新头像
                updateAvatar(fileId,pixPath,fileUrl)
            }
        }
    }
}
