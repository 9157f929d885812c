/*
 * Lets the user pick, upload and return one company verification document: an image from the
 * camera or gallery, or an image or PDF from the system file picker. Page type, the existing
 * upload and a template URL come in through intent extras, and the page type drives the title, the
 * tip texts and which example and download controls are shown. Every pick goes through permission,
 * picker, validation and upload, and only a successful upload replaces uploadInfo and the preview.
 * Save returns uploadInfo and the page type to the caller, while the download control saves the
 * template image to the gallery.
 */
package com.norvozo.app.user.role.company

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.R
import com.norvozo.app.base.net.DownloadManager
import com.norvozo.app.base.rx.RxExecutors
import com.norvozo.app.base.web.x5.PathUtils
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityCertUploadBinding
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.GlobalContext
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseActivity
import com.tool.common.entity.CommonUploadFileInfo
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.optional.Action1
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.Domain
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.storage.StorageUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils
import com.tool.common.util.ToastUtils
import java.io.FileNotFoundException

@UnSupportCommand
class CertificationUploadActivity : BaseActivity() {
    companion object {
        const val TYPE_CERTIFICATION = 0 // 单位资质证明
        const val TYPE_AUTHORIZATION = 1 // 单位授权委托书
        const val TYPE_SERVICE_LICENSE = 2 // 人力资源服务许可证
        const val TYPE_OTHER = 3 // 其他
        const val TYPE_DISPATCH = 4 // 劳务派遣
        const val TYPE_RECRUIT = 5 // 自主招聘

        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, compared with a strict greater-than, so a file of
         * exactly that size is still accepted.
         */
        private const val MAX_FILE_SIZE = 10 * 1024 * 1024
        /**
         * Entries are matched against a lowercased suffix, so "photo.JPG" passes as ".jpg", while
         * ".gif" or ".webp" is rejected.
         */
        private val ALLOWED_SUFFIXES = arrayListOf(".jpg", ".png", ".jpeg", ".pdf")

        /**
         * These keys are read from the launching intent, and UPLOAD_INFO and PAGE_TYPE are also
         * written into the result intent in finishWithUploadInfo.
         */
        const val PAGE_TYPE = "page_type"
        const val UPLOAD_INFO = "upload_info"
        const val TEMPLATE_IMAGE_URL = "template_image_url"
    }

    /**
     * The first access inflates the layout and calls setContentView, so any touch of binding also
     * installs the view; here that first happens in initView, after the extras are read.
     */
    private val binding by lazy {
        ActivityCertUploadBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var pageType = TYPE_CERTIFICATION
    /**
     * Null means nothing is uploaded; the field is set only by a successful upload or the incoming
     * extra, cleared by the delete button, and returned on save.
     */
    private var uploadInfo: CommonUploadFileInfo? = null
    private var templateImageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra falls back to the certification page.
        pageType = intent?.getIntExtra(PAGE_TYPE, TYPE_CERTIFICATION)?:TYPE_CERTIFICATION
        // The safe cast leaves uploadInfo null when the extra is absent or holds another type.
        uploadInfo = intent?.getSerializableExtra(UPLOAD_INFO) as? CommonUploadFileInfo
        templateImageUrl = intent?.getStringExtra(TEMPLATE_IMAGE_URL)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivUpload.setOnClickListener(::onUploadClick)
        // Deleting only clears the local state and reloads the placeholder with an empty URL;
        // nothing is removed on the server.
        binding.ivDelete.setOnClickListener {
            uploadInfo = null
            LoadPicUtils.loadPortraitWithDp(
                binding.ivUpload,
                "",
                220f,
                130f,
                R.drawable.upload_tip
            )
            binding.ivDelete.visibility = View.GONE
        }
        binding.tvSave.setOnClickListener(::finishWithUploadInfo)
        // The when has no else branch, so a page type outside 0 to 5 keeps whatever texts the
        // layout defines.
        when (pageType) {
            TYPE_CERTIFICATION -> {
                binding.tvTitle.text = "单位资质证明"
                binding.tvTips.text = "请上传单位资质证明"
                binding.tvExample.visibility = View.VISIBLE
                binding.tvTipsDes.text =
                    "请上传最新核准/审核的、加盖单位公章的营业执照/法人证书/许可证书等单位资质证明材料（扫描件、复印件均需盖章）"
                binding.tvNoticeDes.text =
                    "1、支持格式：JPG、PNG、PDF，文件大小10M以内\n2、最新核准/审核，营业执照与公司全称一致\n3、扫描件、复印件均需加盖单位红色公章\n4、证照图片完整清晰，不能裁剪，不能为电子版或截屏"
            }

            TYPE_AUTHORIZATION -> {
                binding.tvTitle.text = "单位授权委托书"
                binding.tvTips.text = "请上传单位授权委托书"
                binding.tvTipsDes.text =
                    "请上传账号管理员（招聘信息发布人）所在单位的授权委托书（加盖单位公章或人事部门章）"
                binding.downloadContainer.visibility = View.VISIBLE
                binding.tvNoticeDes.text =
                    "1、支持格式：JPG、PNG、PDF，文件大小10M以内\n2、下载模板后打印并加盖单位公章或人事部门公章\n3、落款日期在30日以内"
            }

            TYPE_SERVICE_LICENSE -> {
                binding.tvTitle.text = "人力资源服务许可证"
                binding.tvTips.text = "请上传人力资源服务许可证或人力资源服务备案证书"
                binding.tvExample.visibility = View.VISIBLE
                binding.tvTipsDes.text =
                    "根据《网络招聘服务管理规定》等，人力资源服务机构发布代招职位，须提供相应人力资源服务许可证。"
                binding.tvNoticeDes.text =
                    "1、支持格式：JPG、PNG、PDF，文件大小10M以内\n2、证照在有效期内，及时年检，机构名称与所认证单位全称一致\n3、复印件需加盖单位红色公章或人事部门印章（非电子章）\n4、证照图片完整清晰，不能裁剪，不能为电子版或截屏"
            }

            TYPE_OTHER -> {
                binding.tvTitle.text = "其他"
                binding.tvTips.text = "请上传其他"
                binding.tvTipsDes.text = "请上传其他补充材料，如学校请上传办学许可证。"
                binding.tvNoticeDes.text =
                    "1、支持格式：JPG、PNG、PDF，文件大小10M以内\n2、图片文字清晰，不能裁剪\n3、最新核准/审核，相关补充材料内名称需与单位全称一致\n4、彩色扫描件、复印件需加盖单位公章或人事部门印章"
            }

            TYPE_DISPATCH -> {
                binding.tvExample.visibility = View.VISIBLE
                binding.tvTitle.text = "劳务派遣经营许可证"
                binding.tvTips.text = "请上传劳务派遣经营许可证"
                binding.tvTipsDes.text =
                    "根据《网络招聘服务管理规定》等，人力资源服务机构发布劳务派遣职位，须提供相应劳务派遣经营许可证。"
                binding.tvNoticeDes.text =
                    "1、支持格式：JPG、PNG、PDF，文件大小10M以内\n2、证照在有效期内，机构名称与所认证单位全称一致\n3、复印件需加盖单位红色公章或人事部门印章（非电子章）\n4、证照图片完整清晰，不能裁剪，不能为电子版或截屏"
            }

            TYPE_RECRUIT -> {
                binding.tvTitle.text = "自主招聘承诺函"
                binding.tvTips.text = "自主招聘承诺函"
                binding.downloadContainer.visibility = View.VISIBLE
                binding.tvDownload.text = "下载自主招聘承诺函模板"
                binding.tvTipsDes.text =
                    "根据《网络招聘服务管理规定》等，人力资源服务机构发布代招职位和/或劳务派遣职位，须提供相应人力资源服务许可证和/或劳务派遣经营许可证。如无法提供则只允许为其机构本身招聘，并上传相应自主招聘承诺函。"
                binding.tvNoticeDes.text =
                    "1、支持格式：JPG、PNG、PDF，文件大小10M以内\n2、下载模板后打印并加盖单位公章或人事部门公章\n3、落款日期在30日以内"
            }
        }
        val pdf = uploadInfo?.file_url?.let {
            val url = Uri.parse(it).path
            url != null && url.lastIndexOf(".") != -1 && url.substring(url.lastIndexOf(".")).lowercase() == ".pdf"
        } == true
        if (pdf) {
            LoadPicUtils.loadPortraitWithDp(
                binding.ivUpload, "", 220f, 130f, R.drawable.pdf_file_icon
            )
        } else {
            LoadPicUtils.loadPortraitWithDp(binding.ivUpload, uploadInfo?.file_url, 220f, 130f)
        }
        // The delete button shows only when an existing upload URL is present.
        binding.ivDelete.visibility = if (uploadInfo?.file_url.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // region 示例图
        binding.tvExample.setOnClickListener {
            // tvExample is made visible only for these three page types in the when above, so
            // these are the cases in which this click can be reached.
            val d = PicExampleDialog(this)
            when (pageType) {
                TYPE_CERTIFICATION -> d.setContent(R.drawable.business_license2, "上传示例")
                TYPE_DISPATCH -> d.setContent(R.drawable.dispatch_license, "上传示例")
                TYPE_SERVICE_LICENSE -> d.setContent(R.drawable.service_license, "上传示例")
            }
            d.show()
        }
        // endregion
        binding.downloadContainer.setOnClickListener { saveTemplate(templateImageUrl) }
    }

    private fun onUploadClick(view: View) {
        // Fast repeated taps are dropped so that only one permission request and picker flow
        // starts.
        if (ClickUtils.isFastDoubleClick(view)) return
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        // The picker opens only when every permission in the group is granted; a partial grant
        // does nothing.
        XXPermissions.with(this).permission(Permission.Group.CameraRW).request(object : OnPermissionCallback{
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                if (!all) return
                showPickerDialog()
            }

            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                // A plain denial stays silent; only a permanent denial shows the dialog pointing
                // the user to the system settings.
                if (!never) return
                AppNotification.showPermissionDialog(this@CertificationUploadActivity,"云才发现您关闭了相机/读取权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-云才-开启")
            }

        })
    }

    private fun showPickerDialog() {
        AcquireImageAndFileDialog(this).apply {
            // Action codes map 1 to camera, 2 to gallery and 3 to the file picker; any other value
            // is ignored.
            setClickAction(Action1 {
                when(it) {
                    1 -> openCamera()
                    2 -> openGallery()
                    3 -> launchFilePicker()
                }
            })
        }.show()
    }
    /**
     * Registered as a property initializer, so the registration happens during construction,
     * before the activity is started, which the Activity Result API requires.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode != RESULT_OK) return@registerForActivityResult
        val fileUri: Uri? = result.data?.data
        // The returned content Uri is turned into a file-system path; a null or unresolvable
        // result is reported by handleSelectedFile.
        val path = PathUtils.getFilePathByUri(GlobalContext.getAppContext(), fileUri)
        handleSelectedFile(path)
    }

    private fun launchFilePicker() {
        // Any MIME type may be picked, so the type check is done afterwards by suffix in
        // handleSelectedFile.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        filePickerLauncher.launch(intent)
    }

    /**
     * Checks run in order: empty path, then missing dot, then suffix whitelist; images are handed
     * to uploadImage, which does its own size check, and only PDFs are size-checked here. For
     * example "/sdcard/Doc.Scan.PDF" yields ".pdf", while "/dir.v2/file" yields ".v2/file" and
     * gets the format toast.
     */
    private fun handleSelectedFile(path: String?) {
        if (path.isNullOrEmpty()) {
            ToastUtils.show("文件无效")
            return
        }
        val suffixIndex = path.lastIndexOf(".")
        if (suffixIndex == -1) {
            ToastUtils.show("文件无效")
            return
        }
        val suffix = path.substring(suffixIndex).lowercase()
        if (!ALLOWED_SUFFIXES.contains(suffix)) {
            ToastUtils.show("仅支持PDF、JPG、PNG格式")
            return
        }
        if (suffix.lowercase() != ".pdf") {
            uploadImage(path)
            return
        }
        if (FileUtils.getFileSize(path) > MAX_FILE_SIZE) {
            ToastUtils.show("文件不能超过10MB")
            return
        }
        // The PDF icon is shown only in the success branch, together with setting uploadInfo.
        showLoading()
        // Uploads a one-element list and reads only the first result entry.
        CommonUploadManager.getInstance().uploadPDF(arrayListOf(path), Domain.UPLOAD_COMPANY_AUTH_DATA)
            .continueWith {
                cancelLoading()
                val fileUrl = it.result?.firstOrNull()?.file_id
                // Failure covers both a faulted task and a missing file_id, so a reply without an
                // id leaves the previous upload in place.
                if (it.isFaulted || fileUrl.isNullOrEmpty()) {
                    ToastUtils.show("上传失败")
                    return@continueWith
                }
                LoadPicUtils.loadPortraitWithDp(
                    binding.ivUpload, "", 220f, 130f, R.drawable.pdf_file_icon
                )
                // The whole first result entry, not just its id, becomes the value returned on
                // save.
                uploadInfo = it.result?.firstOrNull()
                binding.ivDelete.visibility = View.VISIBLE
            }
    }

    /**
     * Takes one photo, compressing it and copying it into the app sandbox before the shared
     * callback receives it.
     */
    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .forResult(pictureResultCallback)
    }

    /**
     * Single selection is enforced, so the callback's firstOrNull always takes the only picked
     * image.
     */
    private fun openGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .isPreviewImage(false) // 是否可预览图片
            .setImageSpanCount(4)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(pictureResultCallback)
    }
    /**
     * Shared by camera and gallery; cancelling leaves the current upload and preview unchanged.
     */
    private val pictureResultCallback = object : OnResultCallbackListener<LocalMedia?> {
        override fun onResult(result: ArrayList<LocalMedia?>?) {
            // availablePath is the path to upload, and a null or empty value is reported by
            // uploadImage.
            val path = result?.firstOrNull()?.availablePath
            uploadImage(path)
        }
        override fun onCancel() {

        }
    }

    /**
     * Called from the picture callback and from handleSelectedFile for image suffixes, so camera,
     * gallery and file-picker images all get the same size check and upload.
     */
    private fun uploadImage(path: String?) {
        if (path.isNullOrEmpty()) {
            ToastUtils.show("图片无效，请重新选择")
            return
        }
        if (FileUtils.getFileSize(path) > MAX_FILE_SIZE) {
            ToastUtils.show("图片不能超过10MB")
            return
        }
        // The local file is previewed and uploadInfo changed only after the server returns a
        // file_id.
        showLoading()
        CommonUploadManager.getInstance().uploadImages(arrayListOf(path), Domain.UPLOAD_COMPANY_AUTH_DATA)
            .continueWith {
                cancelLoading()
                val fileUrl = it.result?.firstOrNull()?.file_id
                if (it.isFaulted || fileUrl.isNullOrEmpty()) {
                    ToastUtils.show("上传失败")
                    return@continueWith
                }
                // The preview is loaded from the local file path, not from a server URL.
                LoadPicUtils.loadPortraitWithDp(binding.ivUpload, path, 220f, 130f)
                uploadInfo = it.result?.firstOrNull()
                binding.ivDelete.visibility = View.VISIBLE
            }
    }

    // region 下载模板
    private fun saveTemplate(imageUrl: String?) {
        // An empty template URL fails at once, which is also the result when the
        // TEMPLATE_IMAGE_URL extra was not passed.
        if (imageUrl.isNullOrEmpty()) {
            ToastUtils.show("保存失败")
            return
        }
        showLoading()
        // Downloads into the cache's "images" folder under a fixed name, and on success copies the
        // file into the device gallery.
        val b = DownloadManager.DownloadModel()
        b.url = imageUrl
        b.targetFolder = StorageUtils.getCachePath("images")
        b.targetFileName = "template.png"
        b.listener = object : DownloadManager.DownloadListener {
            override fun onSuccess() {
                cancelLoading()
                try {
                    // The path is built by plain concatenation of folder and file name;
                    // insertImage returns null when the gallery insert fails and throws
                    // FileNotFoundException when the file is missing, and both end in the failure
                    // toast.
                    val savedUrl = MediaStore.Images.Media.insertImage(
                        contentResolver,
                        b.targetFolder + b.targetFileName,
                        b.targetFileName,
                        null
                    )
                    ToastUtils.show(if (savedUrl != null) "已保存到相册" else "保存失败")
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    ToastUtils.show("保存失败")
                }
            }

            override fun onFail() {
                cancelLoading()
                ToastUtils.show("保存失败")
            }

            override fun onProgress(progress: Int) {
            }
        }
        // The download runs on the IO executor, and the loading indicator is cleared in both
        // onSuccess and onFail.
        RxExecutors.Io.execute { DownloadManager.download(b) }
    }
    // endregion

    private fun finishWithUploadInfo(view: View) {
        // When nothing is uploaded, an empty CommonUploadFileInfo("", "") is returned so that the
        // caller always receives a non-null UPLOAD_INFO, together with the page type so it can
        // tell which document slot the result fills.
        if (ClickUtils.isFastDoubleClick(view)) return
        setResult(RESULT_OK, Intent().putExtra(UPLOAD_INFO, uploadInfo?: CommonUploadFileInfo("", "")).putExtra(PAGE_TYPE, pageType))
        finish()
    }
}
