/*
 * Shows an avatar full screen and, when the caller allows it, lets the user replace the avatar.
 * onCreate reads the image URL and the update flag from the intent, then initView loads the image.
 * The update flow runs in order: permission request, then a choice dialog, then camera or gallery
 * through PictureSelector. Both sources return through resultCallback, which uploads the picked
 * file. A successful upload ends the activity with RESULT_OK and the new file URL under the key
 * "url".
 */
package com.norvozo.app.im

import com.tool.common.util.optional.Action1
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import bolts.Task
import com.norvozo.app.databinding.ActivityAvatarPreviewBinding
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseActivity
import com.tool.common.entity.CommonUploadFileInfo
import com.tool.common.net.CommonUploadManager
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageFileCropEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.ui.dialog.AcquireImageDialog
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.ToastUtils

@FitBatterySelf
class ImAvatarActivity : BaseActivity() {
    companion object {
        /**
         * onCreate reads IMAGE_URL and SUPPORT_UPDATE from the launching intent.
         */
        const val IMAGE_URL = "image_url"
        const val SUPPORT_UPDATE = "support_update"
        const val UPDATE_AVATAR = "update_avatar"
    }

    /**
     * The first access calls setContentView. That first access happens in initView, so the content
     * view is not set until onCreate reaches it.
     */
    private val binding: ActivityAvatarPreviewBinding by lazy {
        ActivityAvatarPreviewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private var imageUrl = ""

    private var supportUpdate = false

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener(::onCloseClick)
        // The transparent bar is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.transparencyBar(this)
        }
        binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
        GlideEngine.createGlideEngine().loadImage(this, imageUrl, binding.image)
        // The update button is made visible only when the flag is set. Otherwise it keeps the
        // visibility set in the layout, and the click handler ignores it anyway.
        if (supportUpdate) {
            binding.tvUpdate.visibility = View.VISIBLE
        }
        binding.tvUpdate.setOnClickListener(::onUpdateClick)
    }

    private fun onUpdateClick(view: View) {
        if (supportUpdate) {
            requestCameraPermission()
        }
    }

    /**
     * Single image selection with no camera tile and no preview, in a grid of four columns. The
     * crop, compress and sandbox engines may change the file before it reaches resultCallback.
     */
    private fun openGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(ImageFileCropEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .isPreviewImage(false)
            .setImageSpanCount(4)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(resultCallback)
    }

    /**
     * The permission is asked before the camera-or-gallery dialog appears. The dialog opens only
     * if every permission in the group is granted. A partial grant does nothing, and the tip shows
     * only on a permanent denial.
     */
    private fun requestCameraPermission() {
        XXPermissions.with(this)
            .permission(Permission.Group.CameraRW)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>?, all: Boolean) {
                    if (all) showAcquireDialog()
                }

                override fun onDenied(permissions: List<String?>?, never: Boolean) {
                    if (never) showCameraPermissionTip()
                }
            })
    }

    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .forResult(resultCallback)
    }

    private fun showCameraPermissionTip() {
        AppNotification.showPermissionDialog(this, "国聘发现您关闭了相机/读取权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-国聘-开启")
    }

    private fun showAcquireDialog() {
        val dialog = AcquireImageDialog(this)
        dialog.setClickAction(Action1 { onAcquireTypeSelected(it) })
        dialog.show()
    }

    /**
     * Camera and gallery share this callback. It takes the first item, or null when the list is
     * empty or missing, and uploadAvatar rejects null.
     */
    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            val localMedia = result?.let { it.firstOrNull() }
            uploadAvatar(localMedia?.availablePath)
        }

        override fun onCancel() {

        }
    }

    private fun onAcquireTypeSelected(integer: Int?) {
        // 1 opens the camera and 2 opens the gallery. Any other value, including null, does
        // nothing.
        when (integer) {
            1 -> {
                openCamera()
            }
            2 -> {
                openGallery()
            }
        }
    }

    private fun uploadAvatar(path: String?) {
        // A missing path shows a toast and returns before the loading indicator appears.
        if (path.isNullOrEmpty()) {
            ToastUtils.show("图片无效，请重新选择")
            return
        }
        showLoading()
        CommonUploadManager.getInstance().uploadAvatar(arrayListOf(path))
            .continueWith(::onUploadFinished)
    }

    private fun onUploadFinished(task: Task<MutableList<CommonUploadFileInfo>>) {
        // Loading is cancelled first, so the indicator goes away on every outcome. A fault or a
        // missing or empty file_id counts as failure, while a missing file_url just becomes an
        // empty string.
        cancelLoading()
        val fileId = task.result?.firstOrNull()?.file_id
        val fileUrl = task.result?.firstOrNull()?.file_url ?: ""
        if (task.isFaulted || fileId == null || fileId.isEmpty()) {
            ToastUtils.show("上传失败")
        } else {
            Intent().also {
                it.putExtra("url", fileUrl)
                setResult(RESULT_OK, it)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read before initView, which depends on both values. A missing extra falls
        // back to an empty URL and to false.
        imageUrl = intent?.getStringExtra(IMAGE_URL) ?: ""
        supportUpdate = intent?.getBooleanExtra(SUPPORT_UPDATE, false) ?: false
        initView()
    }
}
