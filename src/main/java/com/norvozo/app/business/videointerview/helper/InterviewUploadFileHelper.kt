/*
 * Lets the user choose a document, pick one gallery image or take a photo, then checks its
 * extension and size and uploads it through CommonUploadManager. Documents go through the
 * ActivityResultLauncher supplied by the host, while uploadFile is public and takes a local path
 * directly. Images come back through resultCallback into uploadImage. Each entry point wraps its
 * launch step in a lambda. The lambda runs at once when no permission is needed or all are held,
 * and otherwise runs after requestPermissions gets every permission. Callers follow progress
 * through loadingAction and receive the result as an InterviewUploadModel through
 * uploadFinishAction.
 */
package com.norvozo.app.business.videointerview.helper

import android.Manifest
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import bolts.Task
import com.norvozo.app.business.videointerview.chat.ChatPanelView
import com.norvozo.app.business.videointerview.entity.InterviewUploadModel
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.guava.Supplier
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.SdkVersionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.GlobalContext
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.entity.MeetingFileUploadFileInfo
import com.tool.common.net.CommonUploadManager
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.util.FileUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import java.util.Locale

class InterviewUploadFileHelper(
    val mActivity: FragmentActivity,
    private val selectFileLauncher: ActivityResultLauncher<Intent>,
) {
    /**
     * Called with true just before an upload starts and with false as soon as it ends, whether it
     * succeeds or fails.
     */
    var loadingAction: Action1<Boolean>? = null
    /**
     * Receives the uploaded item only when the server returned a non-empty URL. Nothing is
     * delivered on failure or validation errors.
     */
    var uploadFinishAction: Action1<InterviewUploadModel>? = null
    /**
     * When it yields true, takePhoto shows a toast instead of opening the camera. When it is null,
     * the camera is treated as free.
     */
    var isOpenCameraSupplier: Supplier<Boolean>? = null

    /**
     * An extra MIME type added to the gallery query in selectPic, next to the PNG and JPEG types.
     */
    private val imageMimeType = "image/jpg"
    private fun requestPermissions(
        function: () -> Unit,
        permissions: Array<String>,
        permissionName: String,
    ) {
        // function runs only when all permissions are granted. Only a permanent denial shows a
        // dialog, built with permissionName, and every other denial is silent.
        XXPermissions.with(mActivity)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>?, all: Boolean) {
                    if (all) {
                        function()
                    }
                }

                override fun onDenied(permissions: List<String>?, never: Boolean) {
                    if (never) {
                        AppNotification.showPermissionDialog(
                            mActivity,
                            "星途发现您关闭了$permissionName" + "权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：" +
                                    "设置-权限管理-星途-开启"
                        )
                    }
                }
            }
            )
    }

    //选择文件
    fun selectFile() {
        val fileMimeType = arrayOf(
            "application/pdf",
            "application/zip",
            "application/x-zip-compressed",
            "application/x-rar-compressed",
            "application/rar",
            "application/octet-stream",
            "application/vnd.ms-word",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/x-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        )
        val function: () -> Unit = {
            val chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)
            chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
            chooseFile.type = "*/*"
            chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, fileMimeType)
            selectFileLauncher.launch(chooseFile)
        }
        val permissions = Permission.Group.STORAGE
        // Storage permission is requested only below TIRAMISU and only when it is not already
        // held. Otherwise the picker opens at once.
        if (!SdkVersionUtils.isTIRAMISU() &&
            !XXPermissions.isGranted(GlobalContext.getAppContext(), permissions)
        ) {
            requestPermissions(function, permissions, "读取")
        } else function()
    }

    //选择图片
    fun selectPic() {
        // Allows a single image with no camera tile and no preview, and delivers the result to
        // resultCallback.
        val function: () -> Unit = {
            PictureSelector.create(
                mActivity
            ).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(ImageFileCompressEngine())
                .setSandboxFileEngine(ImageSandboxFileEngine())
                .setQueryOnlyMimeType(PictureMimeType.ofPNG(), PictureMimeType.ofJPEG(), imageMimeType)
                .isPreviewImage(false)
                .setImageSpanCount(4)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(resultCallback)
        }
        val permissions = Permission.Group.STORAGE
        if (!SdkVersionUtils.isTIRAMISU() &&
            !XXPermissions.isGranted(GlobalContext.getAppContext(), permissions)
        ) {
            requestPermissions(function, permissions, "读取")
        } else function()
    }

    //拍摄
    fun takePhoto() {
        val function: () -> Unit = {
            if (isOpenCameraSupplier?.get() == true) {
                ToastUtils.show("正在使用摄像头，请关闭后再试")
            } else {
                PictureSelector.create(mActivity)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(ImageFileCompressEngine())
                    .setSandboxFileEngine(ImageSandboxFileEngine())
                    .forResult(resultCallback)
            }
        }
        // Below TIRAMISU the camera group also covers storage. From TIRAMISU on only CAMERA is
        // requested, and the dialog text is chosen to match.
        var permissions = Permission.Group.CameraRW
        if (SdkVersionUtils.isTIRAMISU()) {
            permissions = arrayOf(Manifest.permission.CAMERA)
        }
        // Unlike the two pickers, the grant check runs on every version, because CAMERA is always
        // needed.
        if (!XXPermissions.isGranted(GlobalContext.getAppContext(), permissions)) {
            requestPermissions(function, permissions, if (SdkVersionUtils.isTIRAMISU()) "相机" else "相机/读取")
        } else {
            function()
        }
    }


    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Only the first item is used. A null or empty result gives a null path, which
            // uploadImage rejects with a toast. onCancel leaves no other effect.
            val localPath = result?.firstOrNull()?.availablePath
            uploadImage(localPath)
        }

        override fun onCancel() {

        }
    }

    private fun uploadImage(fileUrl: String?) {
        //进行上传
        if (fileUrl.isNullOrEmpty()) {
            ToastUtils.show("图片无效，请重新选择")
            return
        }
        // The extension starts at the last dot anywhere in the path, so "/sdcard/a.b/photo" gives
        // ".b/photo" and fails the format check below.
        val fileType = fileUrl.lastIndexOf(".")
        if (fileType == -1) {
            ToastUtils.show("图片无效，请重新选择")
            return
        }
        val fileMimeType = fileUrl.substring(fileType)
        // The extension is lowercased first, so "IMG.JPG" is checked as ".jpg".
        if (!ChatPanelView.supportImageFormat.contains(fileMimeType.lowercase(Locale.ROOT))) {
            ToastUtils.show("仅支持png、jpg格式的图片")
            return
        }
        // The limit is 10 * 1024 * 1024 = 10485760. The comparison is strict, so a file of exactly
        // that size passes.
        if (FileUtils.getFileSize(fileUrl) > 10 * 1024 * 1024) {
            ToastUtils.show("图片大小不可超过10M")
            return
        }
        //开始上传
        loadingAction?.call(true)
        CommonUploadManager.getInstance()
            .uploadFileOfMeeting(arrayListOf(fileUrl), "image/*")
            .continueWith {
                // The local path is carried into the continuation so the finished model can
                // reference the original file.
                onImageUploaded(fileUrl, it)
            }
    }

    // 上传图片结果
    private fun onImageUploaded(filePath: String, task: Task<List<MeetingFileUploadFileInfo>>) {
        // Loading is turned off before the outcome is checked, so it is hidden on both paths.
        loadingAction?.call(false)
        // An empty result list, a first item without a URL, or a faulted task all count as
        // failure.
        if (task.result?.firstOrNull()?.url.isNullOrEmpty() || task.isFaulted) {
            ToastUtils.show("上传失败")
        } else {
            // Built from the first returned item only, tagged "image", with the server URL, the
            // local path, and the server name and size.
            uploadFinishAction?.call(
                InterviewUploadModel(
                    "image",
                    task.result?.firstOrNull()?.url,
                    filePath,
                    task.result?.firstOrNull()?.name,
                    task.result?.firstOrNull()?.size
                )
            )
            Log.d("uploadInfo.url======", task.result?.firstOrNull()?.url ?: "")
        }
    }


    //上传文件
    fun uploadFile(fileUrl: String?) {
        //进行上传
        if (fileUrl.isNullOrEmpty()) {
            ToastUtils.show("文件无效")
            return
        }
        val fileType = fileUrl.lastIndexOf(".")
        if (fileType == -1) {
            ToastUtils.show("文件无效")
            return
        }
        val fileMimeType = fileUrl.substring(fileType)
        if (!ChatPanelView.supportFileFormat.contains(fileMimeType.lowercase(Locale.ROOT))) {
            ToastUtils.show("仅支持zip，rar，pdf，doc，xls，ppt格式的文件")
            return
        }
        // The limit is 1024 * 1024 * 50 = 52428800, five times the image limit, and is also
        // compared strictly.
        if (FileUtils.getFileSize(fileUrl) > 1024 * 1024 * 50) {
            ToastUtils.show("文件大小不可超过50M")
            return
        }
        //开始上传
        loadingAction?.call(true)
        CommonUploadManager.getInstance()
            .uploadFileOfMeeting(arrayListOf(fileUrl), "multipart/form-data")
            .continueWith {
                onFileUploaded(fileUrl, it)
            }

    }

    // 上传文件结果
    private fun onFileUploaded(filePath: String, task: Task<List<MeetingFileUploadFileInfo>>) {
        loadingAction?.call(false)
        // The same failure rule as onImageUploaded: an empty list, a missing URL or a faulted task
        // shows the failure toast.
        if (task.result?.firstOrNull()?.url.isNullOrEmpty() || task.isFaulted) {
            ToastUtils.show("上传失败")
        } else {
            // The same model as for images, but tagged "file".
            uploadFinishAction?.call(
                InterviewUploadModel(
                    "file",
                    task.result?.firstOrNull()?.url,
                    filePath,
                    task.result?.firstOrNull()?.name,
                    task.result?.firstOrNull()?.size
                )
            )
            Log.d("uploadInfo.url======", task.result?.firstOrNull()?.url ?: "")
        }
    }


}
