/*
 * Drives a photo clock-in flow. It asks for camera permission, opens the camera, passes the first
 * captured photo to observers, then uploads a watermarked image and submits the form with the
 * returned file id. The form lives in this model. A JSON copy kept in a string preference acts as
 * a draft: it is offered back on entry and cleared either when the user declines it or after a
 * successful submit. Progress is shown before upload and hidden on each failure branch and on the
 * submit response. Results reach observers through single-delivery live data set with postValue.
 */
package com.norvozo.module_mine.viewmodel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils

import com.amap.api.services.core.PoiItem
import com.norvozo.module_mine.bean.ClockInFormParamBean
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.LList
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseNavigationViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.Domain
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.storage.PreferenceStore
import com.tool.common.util.AppUtil
import com.tool.common.util.FileUtils
import com.tool.common.util.GpPathUtils
import com.tool.common.util.GsonUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

import java.io.File
import java.util.ArrayList

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ClockInViewModel(application: Application) :
    BaseNavigationViewModel(application) {
    //选中的位置
    var mSelectLocation: PoiItem? = null

    val jumpToStepTwoFragment = SingleLiveEvent<Boolean>()

    val changeLocation = SingleLiveEvent<PoiItem>()

    val locationSuccessLiveData = SingleLiveEvent<Boolean>()

    val photoSuccessLiveData = SingleLiveEvent<LocalMedia>()
    val submitFormSuccessLiveData = SingleLiveEvent<Boolean>()

    /**
     * Single form instance shared across the flow; executeUploadAndSubmit writes its photo field
     * and then submits this same object.
     */
    val clockInForm = ClockInFormParamBean()
    /**
     * Lazily created string preference under CLOCK_IN_FORM_DRAFT with a null default, holding the
     * form as JSON; this class only reads and clears it.
     */
    val clockInFormDraftStore by lazy {
        PreferenceStore.ofString(
            "CLOCK_IN_FORM_DRAFT",
            null
        )
    }

    /**
     * Offers the stored draft back. If the JSON is non-empty and parses to a non-null bean, a
     * dialog lets the user discard it or hand the parsed bean to mRightClickAction. Otherwise
     * nothing is shown.
     */
    fun checkClockInFormDraft(mActivity: Activity, mRightClickAction: Action1<ClockInFormParamBean>?) {
        //查询本地草稿
        val draftJson = clockInFormDraftStore.get()
        if (!TextUtils.isEmpty(draftJson)) {
            val bean =  GsonUtils.fromJson(draftJson, ClockInFormParamBean::class.java)
            if (bean != null) {
                val confirmDialog = ConfirmDialog(mActivity)
                confirmDialog.setContent("是否填充您上次暂存的拍照打卡信息？")
                confirmDialog.setBtn("不用了", "填充")
                confirmDialog.setLeftClickAction {
                    clockInFormDraftStore?.clear()
                    confirmDialog.dismiss()
                }
                // Unlike the discard branch, this one neither clears the draft nor dismisses the
                // dialog itself.
                confirmDialog.setRightClickAction {
                    mRightClickAction?.call(bean)
                }
                // Key handling and cancelling are both turned off, so the user has to answer
                // through a button.
                confirmDialog.setIsEnableKeyListener(false)
                confirmDialog.setCancleAble(false)
                confirmDialog.show()
            }
        }
    }


    /**
     * Compresses one file with Luban into the external-first cache directory. On success the file
     * is passed to action as given, even if null. On failure only a toast appears and action is
     * never called.
     */
    fun compressImage(context: Context, sourceFile: File, action: Action1<File>) {
        Luban.with(context)
            .load(sourceFile)
            .setTargetDir(GpPathUtils.getCacheDirPathExternalFirst() + File.separator)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(index: Int, compressFile: File?) {
                    action.call(compressFile)

                }

                private fun showCompressError() {
                    ToastUtils.show("图片压缩异常")
                }

                // The toast is moved onto the UI thread, since this callback's thread is not
                // assumed.
                override fun onError(index: Int, e: Throwable?) {
                    AppUtil.runOnUiThread(Runnable {
                        showCompressError()
                    })

                }
            }).launch()
    }

    /**
     * Shared by every camera launch. A zero-count result and cancellation are ignored; otherwise
     * only the first media item is posted.
     */
    private val resultCallback: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (LList.getCount(result) == 0) {
                    return
                }
                photoSuccessLiveData.postValue(LList.getElement(result, 0))
            }

            override fun onCancel() {}
        }

    private fun openCamera4(activity: Activity) {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .forResult(resultCallback)
    }

    /**
     * Builds a per-millisecond temp path such as <cache>/<millis>_gp_clock_in_water_mark_temp.png;
     * no file is created here.
     */
    fun getWaterMarkPicPath(): String {
        return GpPathUtils.getCacheDirPathExternalFirst() + File.separator + System.currentTimeMillis() + "_gp_clock_in_water_mark_temp.png"
    }

    /**
     * The camera opens only when the callback reports all requested permissions granted. runnable
     * then runs right after the launch call, not after a photo is taken. A permanent denial shows
     * the settings prompt; a plain denial does nothing.
     */
    fun reqPermissions(mActivity: Activity, runnable: Runnable? = null) {
        XXPermissions.with(mActivity)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (!all) {
                        return
                    }
                    openCamera4(mActivity)
                    runnable?.run()
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    if (never) {
                        showCameraPermissionDenied(mActivity)
                    }
                }
            })
    }

    private fun showCameraPermissionDenied(activity: Activity) {
        AppNotification.showPermissionDialog(
            activity,
            "国聘发现您关闭了相机权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-国聘-开启"
        )
    }

    /**
     * Asks whether to save the form on exit. Declining finishes the activity without saving, and
     * accepting runs mRightClickAction. Unlike the restore dialog, this one can be cancelled.
     */
    fun showConfirmSaveDialog(mActivity: Activity, mRightClickAction: Action0?) {
        val confirmDialog = ConfirmDialog(mActivity)
        confirmDialog.setContent("是否暂存您填写的拍照打卡信息？")
        confirmDialog.setBtn("不用了", "暂存")
        confirmDialog.setLeftClickAction {
            finishActivity(mActivity)
        }
        confirmDialog.setRightClickAction(mRightClickAction)
        confirmDialog.setIsEnableKeyListener(false)
        confirmDialog.setCancleAble(true)
        confirmDialog.show()
    }

    private fun finishActivity(activity: Activity) {
        activity.finish()
    }


    /**
     * Uploads the watermarked image and then submits clockInForm with the first returned file id
     * as its photo. Both local files, the watermarked one and the source, are deleted whether the
     * upload fails or succeeds.
     */
    fun executeUploadAndSubmit(waterMarkFile: File,sourceFilePath:String) {
        showProgress()
        CommonUploadManager.getInstance()
            .uploadImages(arrayListOf(waterMarkFile.absolutePath), Domain.CLOCK_IN_PIC_UPLOAD)
            .continueWith { task ->
                if (task.isFaulted) {
                    hideProgress()
                    ToastUtils.show("图片上传失败")
                    FileUtils.deleteFile(waterMarkFile)
                    FileUtils.deleteFile(sourceFilePath)
                    return@continueWith
                }
                FileUtils.deleteFile(waterMarkFile)
                FileUtils.deleteFile(sourceFilePath)
                val fileInfo = task.result
                // Missing ids become empty strings. An empty first id therefore takes the else
                // branch, the same as a null or empty result.
                val uploadedImages = fileInfo?.map { it.file_id ?: "" }
                val url = LList.getElement(uploadedImages, 0)
                if (!TextUtils.isEmpty(url)) {
                    clockInForm.photo = url
                    submitForm(clockInForm)
                } else {
                    hideProgress()
                    ToastUtils.show("上传后得到图片信息为空")
                }

            }
    }

    /** 正式提交，成功后清除草稿 */
    fun submitForm(param: ClockInFormParamBean) {
        // onErrorReturn turns errors into a response, so doOnNext still runs and hides progress.
        // Only a response passing succeed(true) clears the draft and posts success.
        MineNetApi.submitClockInForm(param).transformerThread().onErrorReturn {
            it.eResponse()
        }
            .doOnNext {
                hideProgress()
                if (it.succeed(true)) {
                    clockInFormDraftStore?.clear()
                    submitFormSuccessLiveData.postValue(true)
                }
            }
            .subscribe()
    }


}
