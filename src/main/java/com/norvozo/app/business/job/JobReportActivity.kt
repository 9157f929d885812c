/*
 * Collects a report about a job and posts it to the server. The job id, the source and the report
 * category come from the launching intent. The form holds a description capped at 300 characters,
 * an email, optional extra text and up to six local photos. The photos sit in a three-column grid
 * backed by `cells`, where a trailing type-2 entry is the add tile; tapping that tile checks
 * permissions and opens PictureSelector, and `onActivityResult` rebuilds `cells`. On submit, the
 * `submitting` flag blocks repeat taps. Each photo is uploaded to Qiniu with a token fetched
 * ahead, and after every upload callback returns, the comma-joined URLs go into the report body.
 */
package com.norvozo.app.business.job

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.Dialog.ActionSheetDialog
import com.norvozo.app.Enum.QiNiuBucketNameEnum
import com.norvozo.app.R
import com.norvozo.app.base.entity.GPBaseModel
import com.norvozo.app.base.entity.ProguardKeep
import com.norvozo.app.beans.UploadTokenBean
import com.norvozo.app.business.job.entity.JobReportBody
import com.norvozo.app.business.job.entity.ReportInfo
import com.norvozo.app.helper.settings.AppSettingsNavigator
import com.norvozo.app.http.net.HttpCallback3
import com.norvozo.app.http.net.PublicAPIUtils
import com.norvozo.app.permissions.PermissionCallback
import com.norvozo.app.permissions.PermissionConstants
import com.norvozo.app.permissions.PermissionRequest
import com.norvozo.app.user.UserDataManager
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.utils.AppUtils
import com.norvozo.app.utils.DESCryptography
import com.norvozo.app.utils.DialogUtils
import com.norvozo.app.utils.QiniuUploader
import com.norvozo.app.utils.ToastUtils2
import com.norvozo.app.widget.DialogItemList
import com.norvozo.app.widget.MaxLengthInputFilter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadOptions
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.AppContext
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils
import com.tool.common.util.TextWatcherAdapter
import com.norvozo.ui_base_module.util.EditTouchListener as EditTextScrollListener

import io.reactivex.functions.Consumer

import retrofit2.Response

class JobReportActivity : FragmentActivity() {

    /**
     * picStr is a local file path for a picked photo (type 0); the add tile uses type 2 with an
     * empty picStr.
     */
    data class CellModel(var picStr: String, var type: Int = 0) : ProguardKeep

    /**
     * The -1 layout id is never inflated by this adapter, because onCreateDefViewHolder picks the
     * layout itself from the view type.
     */
    class PicAdapter(list: MutableList<CellModel>?) :
        BaseQuickAdapter<CellModel, BaseViewHolder>(-1, list) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Type 2 gets the add-tile layout; every other type, including 0, gets the photo
            // layout.
            return if (viewType != 2) {
                BaseItemHolder(inflateItemView(parent, R.layout.job_report_pic_item))
            } else {
                BaseItemHolder(inflateItemView(parent, R.layout.job_report_pic_item_add))
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The view type is the cell's own type field, so the two layouts map directly to 0 and
            // 2; the non-null assertion assumes the position is in range.
            return getItem(position)!!.type
        }

        override fun convert(holder: BaseViewHolder, item: CellModel) {
            (holder as BaseItemHolder).bind(item)
        }

        fun inflateItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        }

        /**
         * Scans from the last cell backwards, since the add tile is normally last; an empty list
         * returns false.
         */
        fun hasAddItem(): Boolean {
            var i = data.size - 1
            while (i >= 0) {
                if (data[i].type == 2) {
                    return true
                }
                i--
            }
            return false
        }

        inner class BaseItemHolder(view: View) :
            BaseViewHolder(view) {

            private val ivPic: SimpleDraweeView by lazy { getView<SimpleDraweeView>(R.id.ivPic) }

            fun bind(item: CellModel) {
                if (item.type == 2) {
                    // An empty URI clears any image a recycled holder still shows from an earlier
                    // photo cell.
                    ivPic.setImageURI("")
                } else {
                    ivPic.setImageURI("file://" + item.picStr)
                }
            }

        }
    }


    private val etDetailDes by lazy { findViewById<EditText>(R.id.etDetailDes) }
    private val etEmail by lazy { findViewById<EditText>(R.id.etEmail) }
    private val tvStrNum by lazy { findViewById<TextView>(R.id.tvStrNum) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val tvSubmit by lazy { findViewById<TextView>(R.id.tvSubmit) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.ivBack) }
    private val tvClassify by lazy { findViewById<TextView>(R.id.tvClassify) }
    private val tvClassifyDes by lazy { findViewById<TextView>(R.id.tvClassifyDes) }
    private val tvPhone by lazy { findViewById<TextView>(R.id.tvPhone) }
    private val etInfoReplenish by lazy { findViewById<EditText>(R.id.etInfoReplenish) }
    private val etContactReplenish by lazy { findViewById<EditText>(R.id.etContactReplenish) }

    /**
     * Holds the decrypted, unmasked phone number; the screen shows only a masked copy, and the
     * report sends this value.
     */
    private var phone = ""
    /**
     * The account email, unmasked; when non-empty, etEmail shows a masked copy and is locked, and
     * submission uses this value instead of the field.
     */
    private var email = ""
    /**
     * Starts with only the add tile, so a size above 1 means at least one photo has been picked.
     */
    private val cells: ArrayList<CellModel> = arrayListOf(CellModel("", 2))
    private val adapter: PicAdapter = PicAdapter(cells)
    /**
     * Falls back to 0 when the launching intent carries no job_id extra.
     */
    private var jobId: Int = 0
    private var source = ""

    private var reportInfo: ReportInfo? = null

    private var uploadToken: UploadTokenBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_report)
        jobId = intent?.getIntExtra("job_id", 0) ?: 0
        source = intent?.getStringExtra("job_source") ?: ""
        // May stay null, in which case the category views show nothing and report_type becomes 0.
        reportInfo = intent?.getParcelableExtra("report_category")

        initView()
        // The token is fetched early with ifContinue false, so a failure here is silent;
        // submission fetches it again if it is still missing.
        getUploadToken(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        etDetailDes.removeTextChangedListener(detailWatcher)
        etEmail.removeTextChangedListener(emailWatcher)
    }

    private fun initView() {
        ivBack.setOnClickListener { finish() }
        etDetailDes.setOnTouchListener(EditTextScrollListener(etDetailDes))
        etInfoReplenish.setOnTouchListener(EditTextScrollListener(etInfoReplenish))
        etDetailDes.addTextChangedListener(detailWatcher)
        etEmail.addTextChangedListener(emailWatcher)
        // Limits the email field to 26 characters and shows the number_exceed string when input
        // goes past that.
        etEmail.filters = arrayOf<InputFilter>(
            MaxLengthInputFilter(
                26, this, AppContext.getString(
                    R.string.number_exceed
                )
            )
        )
        setupRecyclerView()

        tvSubmit.setOnClickListener { onSubmitClick(it) }
        tvClassify.text = reportInfo?.value
        tvClassifyDes.text = reportInfo?.note

        fillUserInfo()
        // Runs after fillUserInfo so that a prefilled account email already counts toward enabling
        // submit.
        updateSubmitState()
    }

    /**
     * When the text goes over 300 characters, setText truncates it and fires this watcher again;
     * that second pass sees exactly 300 and takes the counter branch. For example, pasting 320
     * characters keeps the first 300, with the cursor at the end.
     */
    private val detailWatcher = object : TextWatcherAdapter() {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            val textNum: Int
            if (s != null) {
                textNum = s.length
                if (textNum > 300) {
                    val ss = s.subSequence(0, 300)
                    etDetailDes.setText(ss)
                    etDetailDes.setSelection(ss.length)
                    tvStrNum.text = "300/300"
                } else {
                    tvStrNum.text = "$textNum/300"
                }
                updateSubmitState()
            }
        }
    }

    private val emailWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) = updateSubmitState()
    }

    private fun fillUserInfo() {
        val userInfo = UserDataManager.instance.userInfo2
        if (userInfo != null) {
            if (!userInfo.phone.isNullOrEmpty()) {
                phone = DESCryptography.des_cbc_decrypt(userInfo.phone)
            }
            if (phone.length > 7) {
                tvPhone.text = phone.replaceRange(3, 7, "****")
            }

            if (!userInfo.email.isNullOrEmpty()) {
                var desEmail = userInfo.email
                this.email = desEmail
                val indexOfAt = desEmail.indexOf("@")
                if (indexOfAt > 2) {
                    var star = ""
                    repeat(indexOfAt - 2) { star += "*" }
                    desEmail = desEmail.replaceRange(2, indexOfAt, star)
                }
                etEmail.setText(desEmail)
                // The field is locked because its text is now the masked copy; the real address is
                // kept in email.
                etEmail.isEnabled = false
            }
        }
    }

    private fun onSubmitClick(view: View) {
        // Checked before the fast-click filter, so a tap during an upload or request always
        // explains why nothing happens.
        if (submitting) {
            ToastUtils2.showToast("正在提交，请稍后")
            return
        }
        if (ClickUtils.isFastClick(view)) return
        // The format check applies only to a typed email; a prefilled account email skips it
        // because the field holds masked text.
        if (email.isEmpty() && !AppUtils.isEmail(etEmail.text.toString().trim())) {
            ToastUtils2.showToast(AppContext.getString(R.string.input_email_number))
            return
        }

        val des = etDetailDes.text?.toString()?.trim()
        if (des.isNullOrEmpty()) {
            ToastUtils2.showToast("请填写具体情况说明")
            return
        }
        AppUtils.showLoading(this)
        // From here, submitting stays true until onUploadFailed or the report response resets it.
        submitting = true
        // 先上传图片
        imageUrls.clear()
        // With only the add tile present, the upload step is skipped and the report is sent with
        // no images.
        if (cells.size > 1) {
            uploadImages()
        } else {
            uploadSuccess()
        }
    }

    private var submitting = false
    
    /**
     * Builds the request from current field values plus the URLs collected in imageUrls. An
     * exception while filling the body is swallowed, so the fields after it keep their defaults
     * and the request is still sent.
     */
    private fun uploadSuccess() {
        // 提交数据
        val des = etDetailDes.text?.toString()?.trim() ?: ""
        val bean = JobReportBody()
        try {
            bean.jobs_id = jobId
            bean.report_type = reportInfo?.key?.toInt() ?: 0
            bean.telephone = phone
            bean.content = des
            bean.source = source
            // A typed email is used only when the account has none.
            bean.email = if (email.isEmpty()) etEmail.text.toString() else email
            val imageUrls = getImageUrls()
            // images and the extra fields are set only when non-empty, so they otherwise keep
            // whatever default JobReportBody gives them.
            if (imageUrls.isNotEmpty()) {
                bean.images = imageUrls
            }
            val infoContent = etInfoReplenish.text?.toString()?.trim()
            if (!infoContent.isNullOrEmpty()) {
                bean.extra_content = infoContent
            }
            val contactContent = etContactReplenish.text?.toString()?.trim()
            if (!contactContent.isNullOrEmpty()) {
                bean.extra_contact = contactContent
            }
        } catch (_: Exception) {
        }
        // onErrorReturn turns a network error into a response, so this handler runs in both cases
        // and always clears the loading state and submitting. A server code of 1 counts as
        // success: the activity then returns RESULT_OK with back_and_finish set to 0 and finishes.
        UserNetApi.reportJob(bean).transformerThread().onErrorReturn { it.eResponse() }.doOnNext(Consumer<Response<GPBaseModel>> {
            var isOk = false
            if (it.body()?.code == 1) {
                isOk = true
            }
            AppUtils.dismissLoading()
            submitting = false
            ToastUtils2.showToast(it.body()?.msg ?: "")
            if (isOk) {
                val intent = Intent().apply {
                    putExtra("back_and_finish", 0)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }).subscribe()
    }


    private fun setupRecyclerView() {
        // Three columns, so six cells fill two rows.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.setHasFixedSize(true)

        recyclerView.adapter = adapter

        // Registers ivDel as a clickable child view, so taps on it reach the child click listener
        // below and not the item click listener.
        adapter.addChildClickViewIds(R.id.ivDel)
        adapter.setOnItemChildClickListener(object: OnItemChildClickListener {
            override  fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.ivDel) {
                    removeCell(position)
                }
            }
        })
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)
            // Only the add tile reacts to a tap; photo cells are removed through their ivDel view.
            if (model.type != 2) {
                return@OnItemClickListener
            }
            if (PermissionRequest.hasPermissions(
                    this, arrayOf(PermissionConstants.Group.CAMERA_AND_STORAGE)
                )) {
                showPhotoSourceDialog()
            } else {
                requestPermission()
            }
        })
    }

    private fun showPhotoSourceDialog() {
        ActionSheetDialog.show(
            this, "", AppContext.getString(R.string.photos),
            AppContext.getString(R.string.choose_from_album),
            object :
                DialogItemList.ItemClickListener<String> {
                override fun onItemClick(
                    dialog: Dialog,
                    view: View,
                    s: String?,
                    position: Int
                ) {
                    // The person_cancel view opens the gallery picker and the person_hiding view
                    // opens the camera; the dialog closes after any tap.
                    when (view.id) {
                        R.id.person_cancel -> {
                            selectPhoto()
                        }
                        R.id.person_hiding -> {
                            shootPhoto()
                        }
                    }
                    dialog.dismiss()
                }
            })
    }

    /**
     * Checks untrimmed text, so whitespace alone enables the button; onSubmitClick then trims the
     * text and rejects it.
     */
    private fun updateSubmitState() {
        val des = etDetailDes.text?.toString()
        val email = etEmail.text?.toString()
        tvSubmit.isEnabled = !des.isNullOrEmpty() && !email.isNullOrEmpty()
    }

    /**
     * selectList is removed at the same position as the cell, which keeps the two lists
     * index-aligned while the add tile stays last. With six items, the grid may be full with no
     * add tile, so one is appended after removal if missing.
     */
    private fun removeCell(position: Int) {
        val data = adapter.getItem(position)
        if (adapter.itemCount == 6) {
            adapter.remove(data!!)
            selectList.removeAt(position)
            if (!adapter.hasAddItem()) {
                adapter.addData(CellModel("", 2))
            }

        } else {
            adapter.remove(data!!)
            selectList.removeAt(position)
            if (adapter.itemCount == 3) {
                // When three items are left, the grid drops to one row, and a relayout is
                // requested after 500 ms.
                recyclerView.postDelayed({
                    recyclerView.requestLayout()
                }, 500)
            }
        }
    }

    private fun uploadImages() {
        // Without a token, the token is fetched with ifContinue true, and its success callback
        // calls back into this method.
        if (uploadToken == null) {
            getUploadToken(true)
            return
        }
        val localPics = ArrayList<String>()
        for (cellModel in cells) {
            if (cellModel.type == 2) continue
            localPics.add(cellModel.picStr)
        }
        if (localPics.isEmpty()) {
            imageUrls.clear()
            uploadSuccess()
            return
        }

        val userInfo = UserDataManager.instance.userInfo2
        val memberId = userInfo?.memberId ?: ""
        // One timestamp serves the whole batch, so keys differ only by the trailing index: three
        // photos end in 0, 1 and 2 after the memberId.
        val tempTimeStamp = System.currentTimeMillis()
        val fileKeys = ArrayList<String>()
        for (item in localPics.indices) {
            fileKeys.add("android_$tempTimeStamp$memberId$item")
        }

        // Each completion callback increments this counter; when it reaches the photo count, every
        // upload has reported back, whatever the order.
        var uploadCount = 0
        for (i in localPics.indices) {
            val key = fileKeys[i]
            QiniuUploader.getInstance().uploadManager.put(
                localPics[i], key, uploadToken?.data?.uploadToken,
                UpCompletionHandler { _, responseInfo, _ ->
                    uploadCount++
                    if (!responseInfo.isOK) {
                        // A failed upload's key is dropped, so the report is still sent with the
                        // URLs of the photos that succeeded.
                        fileKeys.remove(key)
                    }
                    if (uploadCount == localPics.size) {
                        imageUrls.clear()
                        for (fileKey in fileKeys) {
                            // Each URL is the token's imageUrl prefix followed by the file key.
                            imageUrls.add("${uploadToken?.data?.imageUrl}$fileKey")
                        }
                        uploadSuccess()
                    }
                }, UploadOptions(null, null, false, EmptyProgressHandler, null))
        }
    }

    /**
     * ifContinue tells a submit-time fetch, which must resume uploading or report failure, from
     * the silent prefetch in onCreate.
     */
    private fun getUploadToken(ifContinue: Boolean) {
        PublicAPIUtils.getInstance(AppContext.getAppContext()).getUploadToken(
            QiNiuBucketNameEnum.Bucket_Name_users.getBucketName(),
            object :
                HttpCallback3<UploadTokenBean?> {
                override fun success(bean: UploadTokenBean?) {
                    uploadToken = bean
                    if (ifContinue) {
                        // A successful call that returns no token is treated as an upload failure,
                        // so uploadImages never loops back to fetching a token.
                        if (uploadToken == null) {
                            onUploadFailed("上传失败")
                            return
                        }
                        uploadImages()
                    }
                }

                override fun failed(message: String?) {
                    if (ifContinue) {
                        onUploadFailed(message ?: "上传失败")
                    }
                }
            })
    }
    
    /**
     * Undoes the state set by onSubmitClick so the user can submit again.
     */
    private fun onUploadFailed(msg: String) {
        AppUtils.dismissLoading()
        submitting = false
        ToastUtils2.showToast(msg)
    }


    /**
     * Joins URLs with commas and no trailing separator: ["a", "b"] becomes "a,b", and an empty
     * list gives "".
     */
    private fun getImageUrls(): String {
        if (imageUrls.isEmpty()) {
            return ""
        }
        var urls = ""
        for (i in imageUrls.indices) {
            urls += imageUrls[i]
            if (i != imageUrls.size - 1) {
                urls += ","
            }
        }
        return urls
    }

    /**
     * Cleared at the start of each submit and refilled once all upload callbacks have returned.
     */
    private val imageUrls: ArrayList<String> = ArrayList()

    /**
     * Passed back to the picker as the preselection, so reopening it keeps earlier choices; each
     * picker result replaces it entirely.
     */
    private val selectList: ArrayList<LocalMedia> = ArrayList()

    /**
     * Up to six images, matching the grid's limit; request code 188 is the one onActivityResult
     * checks.
     */
    private fun selectPhoto() {
        PictureSelector.create(this@JobReportActivity)
            .openGallery(SelectMimeType.ofImage())
            .theme(R.style.picture_white_style)
            .maxSelectNum(6)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(SelectModeConfig.MULTIPLE) // 多选 or 单选
            .previewImage(true)// 是否可预览图片
            .isCamera(false)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩
            .glideOverride(160, 160)// glide 加载宽高
            .withAspectRatio(1, 1)// 裁剪比例
            .hideBottomControls(true)// 是否隐藏uCrop工具栏
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
            .circleDimmedLayer(false)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框
            .showCropGrid(false)// 是否显示裁剪矩形网格
            .openClickSound(false)// 是否开启点击声音
            .selectionMedia(selectList)// 是否传入已选图片
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .forResult(188)
    }

    private fun shootPhoto() {
        PictureSelector.create(this@JobReportActivity)
            .openCamera(SelectMimeType.ofImage())
            .theme(R.style.picture_white_style)
            .maxSelectNum(6)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(SelectModeConfig.MULTIPLE) // 多选 or 单选
            .previewImage(true)// 是否可预览图片
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩
            .glideOverride(160, 160)// glide 加载宽高
            .withAspectRatio(1, 1)// 裁剪比例
            .hideBottomControls(true)// 是否隐藏uCrop工具栏
            .isGif(false)// 是否显示gif图片
            .selectionMedia(selectList)// 是否传入已选图片
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .showCropFrame(true)// 是否显示裁剪矩形边框
            .showCropGrid(false)// 是否显示裁剪矩形网格
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(false)// 裁剪是否可放大缩小图片
            .forResult(188)

    }

    /**
     * Rebuilds the photo cells from the picker result. Files over 5 * 1024 * 1024 = 5,242,880
     * bytes are also removed from selectList, so they are not preselected next time, and a single
     * toast reports that any were dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            selectList.clear()
            val result = PictureSelector.obtainMultipleResult(data)
            if (result != null) {
                selectList.addAll(result)
            }
            val arr = ArrayList<CellModel>()
            var needRemove = false
            val iterator = selectList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (FileUtils.getFileSize(next.path) > 5 * 1024 * 1024) {
                    // 去掉大于 5 M的图片
                    iterator.remove()
                    needRemove = true
                } else {
                    arr.add(CellModel(next.path, 0))
                }
            }
            updateCells(arr)
            if (needRemove) {
                ToastUtils2.showToast("单张图片不能超过5MB")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The add tile is appended only below six photos: four photos give five cells, while six
     * photos give six cells and no tile.
     */
    private fun updateCells(list: ArrayList<CellModel>) {
        if (list.size < 6) {
            list.add(CellModel("", 2))
        }
        cells.clear()
        cells.addAll(list)
        adapter.setList(cells)
        recyclerView.requestLayout()
    }

    /**
     * A no-op cancel handler for the permission dialog.
     */
    private object EmptyCancelListener : DialogUtils.CancelListener {
        override fun onCancel() {
            // Do nothing
        }
    }

    /**
     * A no-op progress handler; upload completion is tracked only through the completion
     * callbacks.
     */
    private object EmptyProgressHandler : UpProgressHandler {
        override fun progress(key: String?, percent: Double) {
            // Do nothing
        }
    }
    
    /**
     * A plain denial does nothing; only a permanent denial shows the settings dialog, and only a
     * full grant opens the photo source dialog.
     */
    private fun requestPermission() {
        val request = PermissionRequest.create(this)
        request.permissions(arrayOf(PermissionConstants.Group.CAMERA_AND_STORAGE))
        request.request(object : PermissionCallback {
            override fun onDenied(permissions: List<String>?, neverAskAgain: Boolean) {
                if (neverAskAgain) {
                    showCameraPermissionDialog()
                }
            }

            override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                if (allGranted) {
                    showPhotoSourceDialog()
                }
            }
        })
    }
    
    /**
     * Confirming the dialog opens the app's system settings page through AppSettingsNavigator;
     * cancelling does nothing.
     */
    private fun showCameraPermissionDialog() {
        DialogUtils.getInstance().showSendToOpticFinishDialog(
            this,
            "国聘发现您关闭了相机/读取权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-国聘-开启",
            "",
            "",
            false,
            object : DialogUtils.ActionListener {
                override fun onEnter() {
                    AppSettingsNavigator.open(this@JobReportActivity)
                }
            }, EmptyCancelListener
        )
    }
    
}
