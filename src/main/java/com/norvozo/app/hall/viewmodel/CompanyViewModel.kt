/*
 * Backs the company-side personal profile screen. It loads recruiter home-page data into a
 * LiveData, sends single-field edits of the company contact's profile to the server, and handles
 * avatar picking and company switching. Every edit method runs the same chain: build a param with
 * one field set, show progress, call the API, turn stream errors into a response with
 * onErrorReturn, then on success update the cached user data (where the method does so), toast and
 * post the new value to a one-shot event. Avatar changes flow reqPermissions →
 * showSelectPhotoDialog → a default avatar or a camera/gallery pick → resultListener →
 * uploadAndSubmit → editAvatar. Company changes flow showSelectCompany → switchCompany, or through
 * the add button → loadCompanyList → a pending-review dialog or switchCompany with id "0".
 */
package com.norvozo.app.hall.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.hall.dialog.CompanyUnAuthDialog
import com.norvozo.app.hall.dialog.SwitchCompanyDialog
import com.norvozo.app.hall.mine.CompanyAcquireImageDialog
import com.norvozo.app.hall.mine.CompanyContactsEditDialog
import com.norvozo.app.im.IMTools
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.module_mine.bean.EditCompanyUserInfoParam
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tool.common.base.BaseViewModel
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.BaseResponse
import com.tool.common.entity.CommonUploadFileInfo
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.ProofData
import com.tool.common.entity.SimpleCompanyInfo
import com.tool.common.entity.UserCompanyInfo
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageFileCropEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.user.UserDataManager
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.norvozo.util_base_module.func.Action0

/**
 * Progress is shown before each request and hidden in doOnNext; because onErrorReturn turns any
 * error into a response value, doOnNext still runs on failure and the spinner is always hidden.
 */
class CompanyViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the last successful result of requestRecruitHomePageData; a failed request leaves the
     * previous value in place.
     */
    val recruitPersonInfoLiveData = MutableLiveData<HomePageUser>()

    //修改昵称
    val editNickNameLiveData = SingleLiveEvent<String>()

    //修改头像
    val editAvatarLiveData = SingleLiveEvent<String>()

    //修改性别
    val editGenderLiveData = SingleLiveEvent<DictModel>()

    //修改职务
    val editDutiesTitleLiveData = SingleLiveEvent<String>()

    //修改手机号
    val editMobilePhoneLiveData = SingleLiveEvent<String>()

    //修改邮箱
    val editEmailLiveData = SingleLiveEvent<String>()

    //修改微信号
    val modifyWechatLiveData = SingleLiveEvent<String>()

    //修改其他联系方式
    val editOtherContactsLiveData = SingleLiveEvent<String>()

    //修改个人简介
    val editProfileLiveData = SingleLiveEvent<String>()

    //修改证明材料
    val modifyProolData = SingleLiveEvent<List<ProofData>>()


    /**
     * Null until home-page data has arrived, or when that data has no company_info.
     */
    val companyInfo: UserCompanyInfo?
        get() = recruitPersonInfoLiveData.value?.company_info


    /**
     * 查询后台企业列表
     */
    private fun loadCompanyList(mActivity: Activity) {
        showProgress()
        UserNetApi.reqCompanyList()
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                hideProgress()
                // A failed response leaves companyList empty, so the code falls through to the
                // new-company branch below rather than stopping.
                val succ = it.succeed(false)
                val companyList = ArrayList<SimpleCompanyInfo>()
                if (succ){
                    it.body()?.data?.list?.let { list->
                        companyList.addAll(list)
                    }
                }
                // When findUnAuthCompany returns a company, only the review dialog is shown and
                // the return skips the new-company switch; the dialog's right button switches to
                // that pending company.
                val authCompany = SimpleCompanyInfo.findUnAuthCompany(companyList)
                if (authCompany!=null){
                    // 存在待审核的企业
                    CompanyUnAuthDialog(mActivity).apply {
                        setData(authCompany)
                        rightClick = Action0 {
                            switchCompany(mActivity,authCompany)
                        }
                    }.show()
                    return@doOnNext
                }
                // 没有待审核的企业
                // 新建企业
                val addCompany = SimpleCompanyInfo()
                // A company with id "0" is sent to switchCompany, so the switch request carries
                // "0" as its company id.
                addCompany.company_id = "0"
                switchCompany(mActivity,addCompany)
            }.subscribe()
    }


    /**
     * 上传图片并提交接口
     */
    private fun uploadAndSubmit(path: String?) {
        // Covers a picker result with no item or no available path; the user is asked to pick
        // again and nothing is uploaded.
        if (path.isNullOrEmpty()) {
            ToastUtils.show("图片无效，请重新选择")
            return
        }
        showProgress()
        // Uploads a one-element list; continueWith runs on both success and failure, so progress
        // is hidden either way.
        CommonUploadManager.getInstance().uploadCompanyAvatar(arrayListOf(path)).continueWith {
            hideProgress()
            // Only the first upload result is used; if the result is not a list, infos is null and
            // file_id is null, which ends in the failure toast.
            val infos = it.result as? List<CommonUploadFileInfo>
            var file_id = infos?.firstOrNull()?.file_id
            var file_url = infos?.firstOrNull()?.file_url ?: ""
            // A faulted task or a missing file id both count as failure; on success file_url falls
            // back to "", so editAvatar never receives a null url from here.
            if (it.isFaulted || file_id.isNullOrEmpty()) {
                ToastUtils.show("上传失败")
            } else {
                editAvatar(file_id, file_url)
            }
        }
    }

    /**
     * Makes no request itself: it opens an edit dialog prefilled with value (or "" when null),
     * capped at maxLength characters (50 by default), and hands the caller's action to the dialog
     * to receive the entered text.
     */
    fun contactsClick(context: Context, title: String, value: String?, errMsg: String?, maxLength: Int = 50, mConfirmAction: Action1<String>?) {
        CompanyContactsEditDialog(context).apply {
            setContent(value ?: "", title, maxLength, errMsg)
            confirmAction = mConfirmAction
        }.show()
    }

    /**
     * Sends only the avatar file id; on success caches both id and url, updates the IM face url
     * and posts the url to editAvatarLiveData.
     */
    fun editAvatar(file_id: String?, file_url: String?) {
        val param = EditCompanyUserInfoParam()
        param.avatar = file_id
        showProgress()
        MineNetApi.editCompanyPersonInfo(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                hideProgress()
                if (it.succeed()) {
                    UserDataManager.getIns().saveCompanyContacts(avatar = file_id, show_avatar = file_url)
                    // The IM profile is touched only when both values are present, e.g. a default
                    // avatar with id and url set; an upload whose url came back empty skips it.
                    if(!file_id.isNullOrEmpty() && !file_url.isNullOrEmpty()){
                        IMTools.setUserFaceUrl(V2TIMManager.getInstance().loginUser,file_url)
                    }
                    ToastUtils.show("修改成功")
                    editAvatarLiveData.postValue(file_url)
                }
            }.subscribe()
    }

    /**
     * Same request pattern with only title set; on success the title is cached and posted.
     */
    fun editDutiesTitle(dutiesTitle: String) {
        val param = EditCompanyUserInfoParam()
        param.title = dutiesTitle
        showProgress()
        MineNetApi.editCompanyPersonInfo(param)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }
                .doOnNext {
                    hideProgress()
                    if (it.succeed()) {
                        UserDataManager.getIns().saveCompanyContacts(title = dutiesTitle)
                        ToastUtils.show("修改成功")
                        editDutiesTitleLiveData.postValue(dutiesTitle)
                    }
                }.subscribe()

    }



    /**
     * Same request pattern with only email set; on success the email is cached and posted.
     */
    fun editEmail(email: String) {
        val param = EditCompanyUserInfoParam()
        param.email = email
        showProgress()
        MineNetApi.editCompanyPersonInfo(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                hideProgress()
                if (it.succeed()) {
                    UserDataManager.getIns().saveCompanyContacts(email = email)
                    ToastUtils.show("修改成功")
                    editEmailLiveData.postValue(email)
                }
            }.subscribe()

    }

    /**
     * Sends the DictModel's value but posts the whole model, so observers get both value and
     * label; unlike the contact edits, no cache write happens here.
     */
    fun editGender(genderSel: DictModel) {
        val param = EditCompanyUserInfoParam()
        param.gender = genderSel.value
        showProgress()
        MineNetApi.editCompanyPersonInfo(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                hideProgress()
                if (it.succeed(true)) {
                    ToastUtils.show("修改成功")
                    editGenderLiveData.postValue(genderSel)
                }
            }.subscribe()
    }


    /**
     * Same request pattern with only mobile set; on success the number is cached and posted.
     */
    fun editMobilePhone(mobilePhone: String) {
        val param = EditCompanyUserInfoParam()
        param.mobile = mobilePhone
        showProgress()
        MineNetApi.editCompanyPersonInfo(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                hideProgress()
                if (it.succeed()) {
                    UserDataManager.getIns().saveCompanyContacts(mobile = mobilePhone)
                    ToastUtils.show("修改成功")
                    editMobilePhoneLiveData.postValue(mobilePhone)
                }
            }.subscribe()

    }

    /**
     * On success the nickname is cached and also pushed to the IM SDK as the current login user's
     * nickname.
     */
    fun editNickName(nickName: String) {
            val param = EditCompanyUserInfoParam()
            param.nick_name = nickName
            showProgress()
            MineNetApi.editCompanyPersonInfo(param)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }
                .doOnNext {
                    hideProgress()
                    if (it.succeed(true)) {
                        UserDataManager.getIns().saveCompanyContacts(nick_name = nickName)
                        IMTools.setUserNickName(V2TIMManager.getInstance().loginUser,nickName)
                        ToastUtils.show("修改成功")
                        editNickNameLiveData.postValue(nickName)
                    }
                }.subscribe()
    }

    /**
     * Same request pattern with only other_contacts set; on success it is cached and posted.
     */
    fun editOtherContacts(otherContacts: String) {
        val param = EditCompanyUserInfoParam()
        param.other_contacts = otherContacts
        showProgress()
        MineNetApi.editCompanyPersonInfo(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                hideProgress()
                if (it.succeed()) {
                    UserDataManager.getIns().saveCompanyContacts(other_contacts = otherContacts)
                    ToastUtils.show("修改成功")
                    editOtherContactsLiveData.postValue(otherContacts)
                }
            }.subscribe()

    }

    /**
     * Bio and proof ids go in one request; on success both events are posted and nothing is
     * cached.
     */
    fun editPersonProfile(personProfile: String, proofDataList: List<ProofData>) {
        val idList = mutableListOf<String>()
        // Skips proofs without an id: proofs with ids "a", null and "b" give ["a","b"], while the
        // full list of three is still posted to modifyProolData.
        proofDataList.forEach {
            if (!it.id.isNullOrEmpty()) {
                idList.add(it.id ?: "")
            }
        }
        val param = EditCompanyUserInfoParam()
        param.bio = personProfile
        param.proof = idList
        showProgress()
        MineNetApi.editCompanyPersonInfo(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                hideProgress()
                if (it.succeed(true)) {
                    ToastUtils.show("修改成功")
                    editProfileLiveData.postValue(personProfile)
                    modifyProolData.postValue(proofDataList)
                }
            }.subscribe()
    }

    /**
     * Same request pattern with only wechat set; on success it is cached and posted to
     * modifyWechatLiveData.
     */
    fun editWechat(wechat: String) {
        val param = EditCompanyUserInfoParam()
        param.wechat = wechat
        showProgress()
        MineNetApi.editCompanyPersonInfo(param)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }
            .doOnNext {
                hideProgress()
                if (it.succeed()) {
                    UserDataManager.getIns().saveCompanyContacts(wechat = wechat)
                    ToastUtils.show("修改成功")
                    modifyWechatLiveData.postValue(wechat)
                }
            }.subscribe()

    }

    /**
     * Shared by both pickers; only the first selected item's availablePath is uploaded, and
     * cancelling does nothing.
     */
    private val resultListener = object : OnResultCallbackListener<LocalMedia?> {
        override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
            uploadAndSubmit(result?.firstOrNull()?.availablePath)
        }

        override fun onCancel() {

        }

    }

    /**
     * Gallery picking of one image in a four-column grid, with preview and the camera tile turned
     * off, passed through the crop, compress and sandbox engines.
     */
    private fun openGalleryPicker(mActivity: Activity) {
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(ImageFileCropEngine())
                .setCompressEngine(ImageFileCompressEngine())
                .setSandboxFileEngine(ImageSandboxFileEngine())
                .isPreviewImage(false)
                .setImageSpanCount(4)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(resultListener)
    }

    /**
     * Camera capture using the same crop, compress and sandbox engines as the gallery path.
     */
    private fun openCameraPicker(mActivity: Activity) {
        PictureSelector.create(mActivity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(ImageFileCropEngine())
                .setCompressEngine(ImageFileCompressEngine())
                .setSandboxFileEngine(ImageSandboxFileEngine())
                .forResult(resultListener)
    }

    private fun showPermissionDeniedDialog(mActivity: Activity) {
        AppNotification.showPermissionDialog(mActivity, "优才发现您关闭了相机/读取权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-优才-开启")
    }


    /**
     * The photo dialog opens only when every requested permission is granted; a partial grant does
     * nothing, and a denial shows the settings prompt only when it is permanent.
     */
    fun reqPermissions(mActivity: Activity) {
        XXPermissions.with(mActivity)
            .permission(Permission.Group.CameraRW)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        showSelectPhotoDialog(mActivity)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        showPermissionDeniedDialog(mActivity)
                    }
                }
            })
    }

    /**
     * On success the body's data is posted as is, which may be null; on failure nothing is posted.
     */
    fun requestRecruitHomePageData(imId: String) {
        showProgress()
        MineNetApi.reqRecruitHomePageUserData(imId).transformerThread().onErrorReturn {
            it.eResponse<BaseResponse<HomePageUser>>()
        }.doOnNext {
            hideProgress()
            if (it.succeed(true)) {
                val userData = it.body()?.data
                recruitPersonInfoLiveData.postValue(userData)
            }
        }.subscribe()
    }

    /**
     * 切换公司
     */
    private fun switchCompany(mActivity: Activity,companyInfo: SimpleCompanyInfo?) {
        // A null company is ignored before any progress is shown.
        if (companyInfo==null){
            return
        }
        showProgress()
        // A null company_id is sent as "".
        UserNetApi.switchCompany(companyInfo.company_id?:"")
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext {
                hideProgress()
                if (it.succeed()){
                    // The response data is handed to LoginUtils.saveLoginThenJump together with
                    // the activity and 4.
                    LoginUtils.saveLoginThenJump(it.body()?.data, mActivity, 4)
                }
            }.subscribe()
        // This log call runs right after the request is subscribed, so it fires whether or not the
        // switch later succeeds.
        GPLogger.switchCompanyClickLog("2")
    }

    /**
     * 弹出选择公司弹窗
     */
    fun showSelectCompany(mActivity: Activity) {
        // With no cached companies the dialog is not shown at all, so the add-company path cannot
        // be reached from here.
        val companyList = UserDataManager.getIns().companyList
        if (companyList.isEmpty()){
            return
        }
        val dialog = SwitchCompanyDialog(mActivity)
        dialog.setData(companyList.toMutableList(),UserDataManager.getIns().companyId)
        // A null selection, or picking the company that is already current, makes no request.
        dialog.sureAction = Action1 { info ->
            if (info==null){
                return@Action1
            }
            if (info.company_id!=UserDataManager.getIns().companyId){
                // 切换公司
                switchCompany(mActivity,info)
            }
        }
        // The add button does not create a company directly; loadCompanyList first checks for a
        // company still waiting for review.
        dialog.addAction = Action0 {
            // 添加公司
            loadCompanyList(mActivity)
        }
        dialog.show()
    }

    /**
     * Progress covers the fetch of the default contact avatar; the dialog is built only in that
     * callback.
     */
    fun showSelectPhotoDialog(mActivity: Activity) {
        showProgress()
        DictDataManager.getIns().getCompanydDefaultContactAvatar {
            hideProgress()
            val avatarDialog = CompanyAcquireImageDialog(mActivity)
            // The current avatar id is read from the cached user info so the dialog can show the
            // present choice.
            avatarDialog.setDefaultAvatar(it?.default_contact_avatar, UserDataManager.getIns().userInfo?.duties?.avatar)
            avatarDialog.setAvatarClickAction {
                // Choosing a default avatar whose id matches the current one skips the request.
                if (it.file_id != UserDataManager.getIns().userInfo?.duties?.avatar) {
                    editAvatar(it.file_id, it.file_url)
                }
            }
            avatarDialog.setClickAction {
                // Action 1 opens the camera and 2 the gallery; any other value does nothing.
                when (it) {
                    1 -> {
                        openCameraPicker(mActivity)
                    }
                    2 -> {
                        openGalleryPicker(mActivity)
                    }
                }
            }
            avatarDialog.show()
        }
    }




}
