/*
 * Runs the second step of a company's dual-select application: it takes an optional attachment and
 * a rapid-handling toggle, then submits the request. onCreate reads the job ids, dual-select id
 * and re-apply flag from the intent. The add-file button checks storage permission and opens the
 * system picker, and onFilePicked validates the result into selectedFilePath. On apply, a selected
 * file is uploaded first and its returned file id becomes the request's attachment. Success shows
 * a dialog, posts an event, and finishes with a result when the dialog is dismissed. cancelApply
 * holds the in-flight request's dispose so onDestroy can drop it.
 */
package com.norvozo.app.business.dualselect

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import bolts.Task
import com.norvozo.app.R
import com.norvozo.app.base.web.x5.PathUtils
import com.norvozo.app.databinding.ActivityDualSelectApplyCompanyStep2Binding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.SdkVersionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseActivity
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonUploadFileInfo
import com.tool.common.entity.ReqApplyDualSelect
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.Domain
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * 双选-企业申请第二步界面
 * 入参 ：apply_anew: boolean  是否重新申请
 *       dual_select_id
 *       job_ids
 */
class CompanyApplyStep2Activity : BaseActivity() {
    /**
     * The first access inflates the layout and calls setContentView. That first access is initView
     * in onCreate, so the content view is set there.
     */
    private val binding: ActivityDualSelectApplyCompanyStep2Binding by lazy {
        ActivityDualSelectApplyCompanyStep2Binding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Filled from intent extras in onCreate. This stays null when the extra is absent.
     */
    private var jobIds: List<String>? = null
    /**
     * Falls back to 0 when the extra is missing, and is sent as interchoice_id.
     */
    private var dualSelectId: Int = 0
    private var applyAnew: Boolean = false
    /**
     * Only the latest request's dispose is kept; each sendApplyRequest call overwrites it.
     */
    private var cancelApply: (() -> Unit)? = null

    /**
     * Null means no attachment. It is set only by onFilePicked, cleared by onDeleteFileClick, and
     * read by submitApply to decide whether to upload.
     */
    private var selectedFilePath: String? = null
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFilePicked(result)
        }

    /**
     * Entries include the leading dot and are lowercase, matching the lowercased suffix that
     * onFilePicked checks against them.
     */
    private val allowedSuffixes = arrayListOf(
        ".jpg",
        ".png",
        ".jpeg",
        ".pdf",
        ".doc",
        ".docx",
        ".xls",
        ".xlsx",
        ".zip",
        ".rar"
    )

    /**
     * Turns a stream error into a Response, so failures reach handleApplyResponse through the same
     * path as replies.
     */
    private fun toErrorResponse(it: Throwable): Response<BaseModel> {
        return it.eResponse()
    }

    private fun handleApplyResponse(
        param: ReqApplyDualSelect,
        response: Response<BaseModel>
    ) {
        // Loading is cancelled before the success check, so it ends on both success and failure.
        cancelLoading()
        if (response.succeed(failHintStr = "请求失败")) {
            val dialog = DualSelectApplySuccessDialog(this)
            // The server's msg is preferred; the built-in text is used only when the body or its
            // msg is null.
            dialog.setContent(
                response.body()?.msg
                    ?: "请耐心等待平台审核，预计1-2个工作日内完成。客服联系方式：010-00000000 或 support@company.example"
            )
            dialog.setOnDismissListener(::onSuccessDialogDismissed)
            dialog.show()
            // The event carries the id of the dual-select that was applied to.
            EventBus.getDefault().post(DualSelectApplySuccessEvent(param.interchoice_id))
        }
    }

    private fun onSuccessDialogDismissed(di: DialogInterface) {
        finishWithResult()
    }

    /**
     * The picker opens only when every storage permission is granted. A permanent denial shows a
     * dialog pointing to settings, while a plain denial does nothing and the user must tap again.
     */
    private fun requestStoragePermission() {
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String?>?, never: Boolean) {
                    if (never) {
                        AppNotification.showPermissionDialog(
                            this@CompanyApplyStep2Activity,
                            "示例应用发现您关闭了读取权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-示例应用-开启"
                        )
                    }
                }

                override fun onGranted(permissions: MutableList<String?>?, all: Boolean) {
                    if (all) {
                        openFilePicker()
                    }
                }
            })
    }

    private fun openFilePicker() {
        // Any MIME type is offered, so type filtering happens afterwards in onFilePicked.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        filePickerLauncher.launch(intent)
    }

    private fun onAddFileClick(v: View) {
        // Ignores rapid repeat taps, so the permission request or picker is not launched twice.
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        // On TIRAMISU and later the storage-permission check is skipped and the picker opens
        // directly.
        val permitted = SdkVersionUtils.isTIRAMISU() || XXPermissions.isGranted(
            GlobalContext.getAppContext(),
            Permission.Group.STORAGE
        )
        if (!permitted) {
            requestStoragePermission()
        } else {
            openFilePicker()
        }
    }

    private fun onFilePicked(result: ActivityResult) {
        // A cancelled pick returns silently and keeps any previously chosen file.
        if (result.resultCode != RESULT_OK) {
            return
        }
        val uri: Uri? = result.data?.data
        val path: String? = uri?.let { PathUtils.getFilePathByUri(GlobalContext.getAppContext(), it) }
        if (path.isNullOrEmpty()) {
            ToastUtils.show("文件无效")
            return
        }
        // The suffix starts at the last dot. For "/sdcard/report.PDF" it is ".PDF", which passes
        // once lowercased, while the stored path keeps its case. For "/a.b/file" the suffix is
        // ".b/file", which is rejected.
        val extIndex: Int = path.lastIndexOf(".")
        if (extIndex == -1) {
            ToastUtils.show("文件无效")
            return
        }
        val suffix = path.substring(extIndex)
        if (!allowedSuffixes.contains(suffix.lowercase())) {
            ToastUtils.show("暂不支持该格式")
            return
        }
        selectedFilePath = path
        showFilePreview(suffix)
    }

    /**
     * Uploads a single-path list to the dual-select upload domain, tagged with the company module,
     * and hands the task result to onUploadFinished.
     */
    private fun uploadFileThenApply(path: String, param: ReqApplyDualSelect) {

        CommonUploadManager.getInstance()
            .uploadFile(
                arrayListOf(path),
                Domain.UPLOAD_DUAL_SELECT,
            arrayListOf(Pair("module", "interchoice-company"))
        )
            .continueWith { task ->
                onUploadFinished(param, task)
            }
    }

    private fun onUploadFinished(
        param: ReqApplyDualSelect,
        task: Task<List<CommonUploadFileInfo?>?>
    ) {
        // Only the first returned entry's file id is used.
        val fileId: String? = task.result?.firstOrNull()?.file_id
        //文件上传成功
        if (!task.isFaulted && !fileId.isNullOrEmpty()) {
            // The request goes out only when the upload did not fault and produced a non-empty id.
            // Otherwise loading ends here, because sendApplyRequest is never reached.
            param.attachment= fileId
            sendApplyRequest(param)
        } else {
            cancelLoading()
            ToastUtils.show("上传失败")
        }
    }

    private fun initView() {
        // 返回箭头 / 文案返回
        binding.ivBack.setOnClickListener { onBackIconClick(it) }
        binding.tvBack.setOnClickListener { onBackTextClick(it) }

        // 快速处理
        binding.fastHandleContainer.setOnClickListener { toggleRapidSelect(it) }

        // 添加文件
        binding.addBg.setOnClickListener {
            onAddFileButtonClick(
                it
            )
        }
        binding.ivDelete.setOnClickListener { onDeleteFileClick(it) }

        // 申请按钮
        binding.tvApply.setOnClickListener { onApplyClick(it) }
    }

    /**
     * Builds the request from the intent values, then either uploads first or sends directly.
     */
    private fun submitApply() {
        val param = ReqApplyDualSelect().apply {
            is_repeat = applyAnew
            interchoice_id = dualSelectId
            jobs_id = jobIds
        }

        val isRapidSelected: Boolean =
            binding.fastHandleContainer.isSelected
        // is_rapid is assigned only when the toggle is selected; otherwise it keeps the request
        // object's default.
        if (isRapidSelected) {
            param.is_rapid = 1
        }

        // Every path afterwards ends loading, either in handleApplyResponse or in the
        // upload-failure branch.
        showLoading()
        if (!selectedFilePath.isNullOrEmpty()) {
            uploadFileThenApply(selectedFilePath!!, param)
        } else {
            sendApplyRequest(param)
        }
    }

    private fun finishWithResult() {
        // The caller receives RESULT_OK with BACK_AND_FINISH set to 1 in the result intent.
        setResult(
            RESULT_OK,
            Intent().putExtra(BACK_AND_FINISH, 1)
        )
        finish()
    }

    private fun showFilePreview(suffix: String?) {
        if (suffix.isNullOrEmpty()) {
            return
        }
        binding.tvFileName.text = File(selectedFilePath?:"").name
        binding.ivDelete.visibility = View.VISIBLE
        val lowerSuffix = suffix.lowercase()
        // Images load the file itself into the 100dp icon. Other types hide the big icons and show
        // a 40dp type icon in iconSmall, loaded from an empty path so only the placeholder
        // resource appears.
        when (lowerSuffix) {
            ".jpg", ".png", ".jpeg" -> {
                binding.icon.visibility = View.VISIBLE
                LoadPicUtils.loadPortraitWithDp(
                    binding.icon,
                    selectedFilePath,
                    100f,
                    100f,
                    R.drawable.bg_round_trans
                )
                binding.addBg.setBackgroundResource(R.drawable.bg_round_rect_f6f6f6_4radius)
            }

            else -> {
                binding.icon.visibility = View.GONE
                binding.iconAdd.visibility = View.GONE
                binding.addBg.setBackgroundResource(R.drawable.bg_rect_stroke_dbdbdb_4dp)
                LoadPicUtils.loadPortraitWithDp(
                    binding.iconSmall,
                    "",
                    40f,
                    40f,
                    getFileIconRes(suffix)
                )
            }
        }
    }

    /**
     * Returns 0 for unknown suffixes. Since onFilePicked admits only the listed suffixes and
     * images take the other branch, every suffix reaching here from showFilePreview has a mapping.
     */
    private fun getFileIconRes(suffix: String): Int {
        return when (suffix.lowercase()) {
            ".doc", ".docx" -> R.drawable.file_icon_doc
            ".pdf" -> R.drawable.file_icon_pdf
            ".rar", ".zip" -> R.drawable.file_icon_zip
            ".xls", ".xlsx" -> R.drawable.file_icon_xls
            else -> 0
        }
    }

    private fun onBackIconClick(v: View) {
        finish()
    }

    private fun onBackTextClick(v: View) {
        finish()
    }

    private fun toggleRapidSelect(v: View) {
        // The selected state is itself the rapid flag that submitApply reads.
        v.setSelected(!v.isSelected)
    }

    private fun onAddFileButtonClick(v: View) {
        onAddFileClick(v)
    }

    /**
     * Restores the empty-picker look and clears selectedFilePath, so the next submit skips the
     * upload. Loading an empty path with a transparent placeholder wipes the images shown before.
     */
    private fun onDeleteFileClick(v: View) {
        binding.icon.visibility = View.VISIBLE
        binding.iconAdd.visibility = View.VISIBLE
        binding.ivDelete.visibility = View.GONE
        selectedFilePath = null
        binding.tvFileName.text = ""
        binding.addBg.setBackgroundResource(R.drawable.bg_round_rect_f6f6f6_4radius)
        LoadPicUtils.loadPortraitWithDp(
            binding.icon,
            "",
            100f,
            100f,
            R.drawable.bg_round_trans
        )
        LoadPicUtils.loadPortraitWithDp(
            binding.iconSmall,
            "",
            40f,
            40f,
            R.drawable.bg_round_trans
        )
    }

    private fun onApplyClick(v: View) {
        submitApply()
    }

    private fun sendApplyRequest(param: ReqApplyDualSelect) {
        // Because onErrorReturn converts errors into a Response, doOnNext, and therefore
        // handleApplyResponse, runs for both outcomes.
        val applyDisposable = JobNetApi.reqApplyDualSelect(param)
            .transformerThread()
            .onErrorReturn { toErrorResponse(it) }
            .doOnNext { response -> handleApplyResponse(param,response) }
            .subscribe()
        cancelApply = applyDisposable::dispose
    }


    /**
     * Keys for the intent extras read in onCreate and for the result extra set in
     * finishWithResult.
     */
    companion object {
        const val JOB_IDS = "job_ids"
        const val DUAL_SELECT_ID = "dual_select_id"
        const val APPLY_ANEW = "apply_anew"
        const val BACK_AND_FINISH = "back_and_finish"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first, and its binding access inflates and sets the layout before extras
        // are read.
        initView()
        jobIds= intent?.getStringArrayListExtra(JOB_IDS)
        dualSelectId = intent?.getIntExtra(DUAL_SELECT_ID, 0) ?: 0
        applyAnew = intent?.getBooleanExtra(APPLY_ANEW, false) ?: false
    }

    override fun onDestroy() {
        // Disposing the pending request keeps handleApplyResponse from running after the activity
        // is destroyed.
        cancelApply?.invoke()
        cancelApply = null
        super.onDestroy()
    }
}
