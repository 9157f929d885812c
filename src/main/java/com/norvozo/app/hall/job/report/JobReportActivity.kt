/*
 * Collects a job report and sends it. The report holds a category passed in by the starting
 * intent, a required detail text capped at 300 characters, an email, optional extra text and
 * contact, and up to six local images taken by camera or picked from the gallery. Picked images
 * live in cellList as CellModel entries, followed by an add cell while there is room, and
 * PicAdapter shows that list in a three-column grid. On submit the form is checked; any images are
 * uploaded first and their returned file ids are kept in uploadedImageIds, and only then does
 * submitReport build a JobReportBody and send it. The submitting flag blocks a second submission
 * until the upload fails or the report response arrives.
 */
package com.norvozo.app.hall.job.report

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityJobReportBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.hall.job.report.JobReportActivity.PicAdapter.Companion.TYPE_ADD
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.ui_base_module.util.EditTouchListener
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.RegUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.JobReportBody
import com.tool.common.entity.ProguardKeep
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.Domain
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.ui.CustomCoinNameFilter
import com.tool.common.ui.dialog.AcquireImageDialog
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import retrofit2.Response

class JobReportActivity : BaseActivity() {

    /**
     * Read from the REPORT_CATEGORY extra in onCreate. Its label and note fill the header, and its
     * value and label go into the body. When it is null, all of these are empty.
     */
    private var reportCategory: DictModel? = null
    /**
     * Set before the upload or send starts, and cleared when the upload fails or when the report
     * response arrives. While it is true, submit() only shows a toast.
     */
    private var submitting = false

    private val binding: ActivityJobReportBinding by lazy { JobReportBindingProvider(this).invoke() as ActivityJobReportBinding }

    /**
     * Filled from the stored user profile by fillUserInfo and sent as the telephone, even when it
     * is empty.
     */
    private var phone = ""
    /**
     * Unmasked profile email. When it is non-empty, the field is disabled and shows a masked copy,
     * so submit skips the format check and submitReport sends this value instead of the field
     * text. When it is empty, the user types an email.
     */
    private var email = ""

    /**
     * Starts with only the add cell, so an empty grid still offers a way to pick images. The same
     * list is given to picAdapter as its data.
     */
    private val cellList = arrayListOf(CellModel("", TYPE_ADD))
    private val picAdapter = PicAdapter(cellList)

    private var jobId = ""
    private var jobName = ""

    // 上传成功的图片ID列表
    private var uploadedImageIds = ArrayList<String>()

    /**
     * Recomputes the submit button state on every email edit.
     */
    private val submitWatcher by lazy {
        object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        }
    }

    /**
     * Cuts the detail text to MAX_DETAIL_LENGTH and updates the counter. The setText call runs
     * this watcher again with the shorter text, which then passes the length check. For example,
     * pasting 320 characters leaves 300 and shows 300/300.
     */
    private val strNumWatcher by lazy {
        @SuppressLint("SetTextI18n")
        object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                val length = s.length
                if (length > MAX_DETAIL_LENGTH) {
                    s.subSequence(0, MAX_DETAIL_LENGTH).let {
                        binding.etDetailDes.setText(it)
                        binding.etDetailDes.setSelection(it.length)
                    }
                }
                // The /300 here is written by hand and matches MAX_DETAIL_LENGTH.
                binding.tvStrNum.text = "${length.coerceAtMost(MAX_DETAIL_LENGTH)}/300"
                updateSubmitState()
            }
        }
    }

    /**
     * Receives camera and gallery results. Each result replaces the whole previous selection
     * rather than adding to it.
     */
    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            selectList.clear()
            result?.let { selectList.addAll(it) }
            var hasOvserSize = false
            val newCellList = java.util.ArrayList<CellModel>()
            // An iterator lets oversized images be removed from selectList during the walk, so
            // selectList stays aligned index for index with the new image cells. For example,
            // picking images of 2MB, 6MB and 1MB drops the 6MB one, builds two cells and shows the
            // toast once.
            val iterator = selectList.iterator()
            while (iterator.hasNext()) {
                val image = iterator.next()
                val availablePath = image.availablePath
                val fileSize = FileUtils.getFileSize(availablePath)
                if (fileSize > MAX_IMAGE_SIZE) {
                    hasOvserSize = true
                    iterator.remove()
                } else {
                    newCellList.add(
                        CellModel(availablePath)
                    )
                }
            }
            // updateCellList appends the add cell when fewer than six images remain.
            updateCellList(newCellList)
            if (hasOvserSize) {
                ToastUtils.show("单张图片不能超过5MB")
            }
        }

        override fun onCancel() {

        }
    }

    /**
     * LocalMedia items from the latest pick, without the oversized ones.
     */
    private var selectList = ArrayList<LocalMedia>()

    /**
     * Captures one image. The image is compressed and copied to the sandbox, then delivered
     * through resultCallback.
     */
    private fun openCamera5() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .forResult(resultCallback)
    }

    /**
     * Shown only after the permission has been denied for good, and points the user to the system
     * settings.
     */
    private fun showCameraPermissionDialog() {
        AppNotification.showPermissionDialog(
            this,
            "优职发现您关闭了相机/读取权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-优职-开启"
        )
    }

    /**
     * Returns early when no user info is stored, which leaves phone and email empty.
     */
    private fun fillUserInfo() {
        val userData = UserDataManager.ins.userInfo ?: return
        phone = userData.mobile ?: ""
        binding.tvPhone.setText(phone)
        if (userData.email.isNullOrEmpty().not()) {
            email = userData.email!!
            val indexOf = email.indexOf("@")
            var emailTmp = email
            if (indexOf > 2) {
                var repAt = ""
                for (index in 2 until indexOf) {
                    repAt += "*"
                }
                emailTmp = emailTmp.replaceRange(2, indexOf, repAt)
            }
            binding.etEmail.setText(emailTmp)
            binding.etEmail.isEnabled = false
        }
    }

    /**
     * Action 1 opens the camera and action 2 opens the gallery. Any other code does nothing.
     */
    private fun showAcquireImageDialog() {
        val dialog = AcquireImageDialog(this)
        dialog.setClickAction {
            when (it) {
                1 -> {
                    openCamera5()
                }
                2 -> {
                    openGallery4()
                }
            }
        }
        dialog.show()
    }

    /**
     * The checks run in order: in-flight guard, fast double click, email, then detail. Loading and
     * state are reset only after all of them pass.
     */
    private fun submit(v: View) {
        if (submitting) {
            ToastUtils.show("正在提交，请稍后")
            return
        }
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }

        // 校验邮箱
        val emailStr = binding.etEmail.text.toString().trim()
        // The format check runs only when the profile gave no email. A masked prefilled email
        // would not pass it.
        if (email.isEmpty() && !RegUtil.isEmail(emailStr)) {
            ToastUtils.show("请填写正确的邮箱号!")
            return
        }

        // 校验具体情况说明
        val detailDes = binding.etDetailDes.text?.toString()?.trim()
        if (detailDes.isNullOrEmpty()) {
            ToastUtils.show("请填写具体情况说明")
            return
        }

        showLoading()
        submitting = true
        // Drops ids left over from an earlier failed attempt so they are not sent again.
        uploadedImageIds.clear()

        // More than one cell means at least one image is present. uploadImages2 also filters out
        // the add cell and goes straight to submitReport if nothing remains.
        if (cellList.size > 1) {
            // 有图片需要上传
            uploadImages2()
        } else {
            // 无图片直接提交
            submitReport()
        }
    }

    /**
     * The button is enabled only when both the detail field and the email field hold text. The
     * text is not trimmed, so spaces alone enable it, and submit() then rejects them.
     */
    private fun updateSubmitState() {
        val detailDes = binding.etDetailDes.text?.toString()
        val email = binding.etEmail.text?.toString()
        binding.tvSubmit.isEnabled = detailDes.isNullOrEmpty().not() && email.isNullOrEmpty().not()
    }

    /**
     * Uploads the file paths of all non-add cells, in grid order.
     */
    private fun uploadImages2() {
        val images = cellList.filter { it.type != TYPE_ADD }
            .map { it.picStr }
        if (images.isEmpty()) {
            uploadedImageIds.clear()
            submitReport()
            return
        }
        // A failed task ends the flow and releases the guard. A successful one goes on to
        // submitReport.
        CommonUploadManager.getInstance().uploadImages(images, Domain.JOB_REPORT)
            .continueWith { task ->
                if (task.isFaulted) {
                    cancelLoading()
                    submitting = false
                    ToastUtils.show("图片上传失败")
                } else {
                    // 上传成功，获取图片ID列表
                    val fileIds = task.result?.map { it.file_id ?: "" }
                    if (!fileIds.isNullOrEmpty()) {
                        uploadedImageIds.addAll(fileIds)
                    }
                    submitReport()
                }
            }
    }

    /**
     * Listeners are wired first, then user info is filled in, then the button state is computed.
     * This order lets the first state reflect any prefilled email.
     */
    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.etDetailDes.setOnTouchListener(EditTouchListener(binding.etDetailDes))
        // paddingUnit is one dp in pixels, so these values are dp counts.
        binding.etDetailDes.setPadding(paddingUnit * 10, paddingUnit * 10, paddingUnit * 10, paddingUnit * 22)
        binding.etInfoReplenish.setOnTouchListener(EditTouchListener(binding.etInfoReplenish))
        binding.etInfoReplenish.setPadding(paddingUnit * 10, paddingUnit * 10, paddingUnit * 10, paddingUnit * 10)
        binding.etDetailDes.addTextChangedListener(strNumWatcher)
        binding.etEmail.addTextChangedListener(submitWatcher)
        binding.etEmail.filters = arrayOf(CustomCoinNameFilter(26, this,"字数超出限制"))
        binding.etEmail.setPadding(0, 0, 0, 0)
        binding.etContactReplenish.setPadding(0, 0, 0, 0)
        setupRecyclerView()
        binding.tvSubmit.setOnClickListener {
            submit(it)
        }

        // With no category, both header texts are empty.
        binding.tvClassify.text = reportCategory?.label
        binding.tvClassifyDes.text = reportCategory?.note

        // 预填充用户信息
        fillUserInfo()
        updateSubmitState()
    }

    /**
     * The add cell is appended only while there are fewer than MAX_IMAGE_COUNT images. For
     * example, 4 images give 5 cells, and 6 images give 6 cells with no add cell.
     */
    private fun updateCellList(newCellList: ArrayList<CellModel>) {
        if (newCellList.size < MAX_IMAGE_COUNT) {
            newCellList.add(CellModel("", TYPE_ADD))
        }
        cellList.clear()
        cellList.addAll(newCellList)
        picAdapter.setList(cellList)
        // Asks for a new layout so the grid height follows the new row count.
        binding.recyclerView.requestLayout()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, COLUMN_COUNT)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = picAdapter
        picAdapter.addChildClickViewIds(R.id.ivDel)
        // A tap on a delete icon calls removeCell with that adapter position.
        picAdapter.setOnItemChildClickListener { _, view, position: Int ->
            if (view.id == R.id.ivDel) {
                removeCell(position)
            }
        }
        // Only the add cell starts the permission request. Taps on image cells are ignored.
        picAdapter.setOnItemClickListener { _, _, position ->
            if (picAdapter.getItem(position).type != TYPE_ADD) {
                return@setOnItemClickListener
            }
            requestCameraPermission()
        }

    }

    /**
     * Multi-pick up to MAX_IMAGE_COUNT, with no camera tile and no preview. The same callback
     * replaces the selection.
     */
    private fun openGallery4() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine()).isPreviewImage(false)
            .setImageSpanCount(4).setMaxSelectNum(MAX_IMAGE_COUNT)
            .isDisplayCamera(false)
            .forResult(resultCallback)
    }

    /**
     * Six items can mean six images, or five images plus the add cell. In both cases the add cell
     * is restored after removal if it is missing. For example, deleting one of six images leaves
     * five images plus a new add cell.
     */
    private fun removeCell(pos: Int) {
        val item = picAdapter.getItem(pos)
        if (picAdapter.itemCount == MAX_IMAGE_COUNT) { // 如果没有增加Item那么删除完一个增加一个增加cell
            picAdapter.remove(item)
            selectList.removeAt(pos)
            if (picAdapter.hasAddIcon().not()) {
                picAdapter.addData(CellModel("", TYPE_ADD))
            }
        } else {
            picAdapter.remove(item)
            selectList.removeAt(pos)
            // When the count drops to COLUMN_COUNT the grid shrinks to one row, and the layout is
            // requested again after 500 ms.
            if (picAdapter.itemCount == COLUMN_COUNT) {
                binding.recyclerView.postDelayed({
                    binding.recyclerView.requestLayout()
                }, 500L)
            }
        }
    }

    /**
     * Builds the body from the form fields and uploadedImageIds. Images are set only when at least
     * one id came back.
     */
    private fun submitReport() {
        val reportContent = binding.etDetailDes.text?.toString()?.trim() ?: ""
        val body = JobReportBody()
        try {
            body.job_id = jobId
            body.job_name = jobName
            body.report_type = reportCategory?.value ?: ""
            body.report_type_cn = reportCategory?.label ?: ""
            body.telephone = phone
            body.content = reportContent
            // The profile email takes priority. Otherwise the raw field text is sent.
            body.email = email.ifEmpty {
                binding.etEmail.text.toString()
            }

            if (uploadedImageIds.isNotEmpty()) {
                body.images = ArrayList(uploadedImageIds)
            }

            // Optional fields are left out when they are blank after trimming.
            val extraContent = binding.etInfoReplenish.text?.toString()?.trim()
            if (extraContent.isNullOrEmpty().not()) {
                body.extra_content = extraContent
            }

            val extraContact = binding.etContactReplenish.text?.toString()?.trim()
            if (extraContact.isNullOrEmpty().not()) {
                body.extra_contact = extraContact
            }
        } catch (e: Exception) {

        }

        // Errors are mapped into a response by eResponse, so doOnNext still runs and clears the
        // loading state and the guard.
        JobNetApi.reportJob(body).transformerThread().onErrorReturn { it.eResponse() }
            .doOnNext { data ->
                cancelLoading()
                submitting = false
                // On success this opens the success screen, returns RESULT_OK to the caller with
                // back_and_finish set to 0, and finishes.
                if (data.succeed(failHintStr = "提交失败")) {
                    startActivity(Intent(this, JobReportSuccessActivity::class.java))
                    val intent = Intent().apply {
                        putExtra("back_and_finish", 0)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            .subscribe()
    }

    /**
     * The image dialog opens only when every permission in the group is granted. A partial grant
     * does nothing.
     */
    private fun requestCameraPermission() {
        XXPermissions.with(this)
            .permission(Permission.Group.CameraRW)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        showAcquireImageDialog()
                    }
                }

                // Only a permanent denial shows the settings dialog. A plain denial does nothing.
                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    if (never) {
                        showCameraPermissionDialog()
                    }
                }
            })
    }

    /**
     * The extras are read before initView because initView shows the category.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        jobId = intent?.getStringExtra("job_id") ?: ""
        jobName = intent?.getStringExtra("job_name") ?: ""
        reportCategory = intent?.getSerializableExtra(REPORT_CATEGORY) as? DictModel
        initView()
    }

    /**
     * Detaches the watchers that initView attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.etDetailDes.removeTextChangedListener(strNumWatcher)
        binding.etEmail.removeTextChangedListener(submitWatcher)
    }

    /**
     * For image cells picStr is a local file path, and for the add cell it is empty. type is 0 for
     * images and TYPE_ADD for the add cell.
     */
    data class CellModel(var picStr: String, var type: Int = 0) : ProguardKeep

    /**
     * The layout id passed is -1. Item views are inflated by view type in onCreateDefViewHolder.
     */
    class PicAdapter(data: MutableList<CellModel>?) :
        BaseQuickAdapter<CellModel, BaseViewHolder>(-1, data) {
        /**
         * The cell's type is the view type, so the add cell and image cells use different layouts.
         */
        override fun getDefItemViewType(position: Int): Int {
            return getItem(position).type
        }

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(context).inflate(layoutResId, this, false)
        }

        /**
         * Scans from the end, where the add cell is placed.
         */
        fun hasAddIcon(): Boolean {
            for (position in data.size - 1 downTo 0) {
                if (data[position].type == TYPE_ADD) {
                    return true
                }
            }
            return false
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return if (viewType == TYPE_ADD) {
                BaseItemHolder(parent.getItemView(R.layout.job_report_pic_item_add))
            } else {
                BaseItemHolder(parent.getItemView(R.layout.job_report_pic_item))
            }

        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * setData runs for both cell types, so both layouts need an ivPic view.
             */
            private val picView: SimpleDraweeView by lazy {
                getView<SimpleDraweeView>(R.id.ivPic)
            }

            fun setData(item: CellModel) {
                if (item.type == TYPE_ADD) {
                    // Clears any image left on a reused view.
                    picView.setImageURI("")
                } else {
                    picView.setImageURI("file://${item.picStr}")
                }
            }
        }

        companion object {
            /**
             * Kept different from the default image type 0.
             */
            const val TYPE_ADD = 2
        }

        override fun convert(holder: BaseViewHolder, item: CellModel) {
            // The cast holds because onCreateDefViewHolder creates only BaseItemHolder.
            val itemHolder = holder as BaseItemHolder
            itemHolder.setData(item)
        }
    }

    companion object {
        /**
         * Intent extra key for the DictModel category.
         */
        const val REPORT_CATEGORY = "report_category"

        /**
         * One dp in pixels, used as the padding step.
         */
        private val paddingUnit = DisplayUtil.dip2px(1f)

        private const val MAX_DETAIL_LENGTH = 300

        private const val MAX_IMAGE_COUNT = 6
        private const val COLUMN_COUNT = 3
        /**
         * 5 * 1024 * 1024 = 5242880, compared with the FileUtils.getFileSize result for each
         * picked image.
         */
        private const val MAX_IMAGE_SIZE = 5 * 1024 * 1024
    }
}
