/*
 * Collects a report about the item identified by dynamicId: it shows the chosen report category,
 * fills the phone and a masked email from the logged-in user, and takes a description capped at
 * 300 characters, optional extra info and contact, and up to six images. Images are picked into
 * selectList and shown as grid cells in picList, where a trailing TYPE_ADD cell opens the picker.
 * Submitting either reports at once or first fetches upload parameters, batch-uploads the images
 * to OSS and then reports with their file info. The submitting flag blocks repeat submits until
 * the view model's result LiveData, an upload failure or view destruction clears it.
 */
package com.norvozo.module_community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicReportBinding
import com.norvozo.module_community.entity.param.ReportUploadOssEntity
import com.norvozo.module_community.entity.param.ReqDynamicReportParam
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.module_community.viewmodel.DynamicReportViewModel
import com.norvozo.ui_base_module.util.EditTouchListener
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.RegUtil
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.param.PublishDynamicParam
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.manager.AliyunUploadManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.ui.GPPictureSelector
import com.tool.common.ui.CustomCoinNameFilter
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils
import io.reactivex.disposables.Disposable
import java.io.File
import kotlin.jvm.JvmField

/**
 * Suppresses the lint warning for text built by string concatenation, such as the "$ql/300"
 * counter.
 */
@SuppressLint("SetTextI18n")
class DynamicReportFragment :
    BaseMVVMFragment<DynamicReportViewModel>(R.layout.fragment_dynamic_report) {

    private val binding by FragmentBindingDelegate(FragmentDynamicReportBinding::class.java, false)
    /**
     * Holds the unmasked address from the user profile; while it is non-empty, the email field is
     * disabled, submit skips the email format check, and reportDynamic sends no email.
     */
    private var mobile = ""
    private var email = ""

    companion object {
        fun getInstance(bundle: Bundle): DynamicReportFragment {
            val fragment = DynamicReportFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val REPORT_CATEGORY = "report_category"
        /**
         * One dp in pixels, computed once; initView multiplies it for the edit text paddings.
         */
        private val padding = DisplayUtil.dip2px(1f)
        /**
         * countWatcher truncates to this length, but the counter label hardcodes "/300", so both
         * must change together.
         */
        private const val MAX_TEXT_LENGTH = 300

        /**最大选中图片数目 */
        private const val MAX_PIC_COUNT = 6

        /**表格列数目 */
        private const val GRID_SPAN_COUNT = 3

        /**
         * 5 × 1024 × 1024 = 5,242,880 bytes; a file larger than this is dropped, one of exactly
         * this size is kept.
         */
        private const val MAX_FILE_SIZE = 5 * 1024 * 1024
    }

    @JvmField
    @Autowired(name = "dynamic_id")
    var dynamicId: String? = null

    @JvmField
    @Autowired(name = REPORT_CATEGORY)
    var reportCategory: DictModel? = null

    /**
     * Starts with a single add cell, so an empty grid still shows the picker button.
     */
    private val picList = arrayListOf(CellModel("", PicAdapter.TYPE_ADD))
    private val picAdapter = PicAdapter(picList)
    private var submitting = false

    /**
     * picStr is a local file path for picture cells; type is 0 for a picture and TYPE_ADD for the
     * picker cell.
     */
    data class CellModel(var picStr: String, var type: Int = 0) : ProguardKeep

    /**
     * The watchers are attached only between onResume and onPause, so fillUserInfo's setText
     * during onViewCreated does not reach them; initView calls updateSubmitState itself for that
     * reason.
     */
    override fun onPause() {
        super.onPause()
        binding.etDetailDes.removeTextChangedListener(countWatcher)
        binding.etEmail.removeTextChangedListener(submitWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.etDetailDes.addTextChangedListener(countWatcher)
        binding.etEmail.addTextChangedListener(submitWatcher)
    }

    /**
     * Disposes the parameter request and cancels upload tasks before the view goes away, and
     * resets submitting so a recreated view can submit again.
     */
    override fun onDestroyView() {
        paramRequest?.dispose()
        paramRequest = null
        AliyunUploadManager.ins.cancelTasks(uploadTasks)
        uploadTasks = null
        submitting = false
        super.onDestroyView()
    }

    private val submitWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            updateSubmitState()
        }
    }

    /**
     * When the text exceeds 300 characters, setText re-enters this watcher with exactly 300
     * characters, which then sets the label and button state; e.g. pasting to 350 characters
     * leaves 300 and shows "300/300".
     */
    private val countWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            val l = s.length
            var ql = l
            if (l > MAX_TEXT_LENGTH) {
                val newText = s.subSequence(0, MAX_TEXT_LENGTH)
                binding.etDetailDes.setText(newText)
                binding.etDetailDes.setSelection(newText.length)
                ql = MAX_TEXT_LENGTH
            }
            binding.tvStrNum.text = "$ql/300"
            updateSubmitState()
        }
    }

    //region init
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run first because it assigns mViewModel, which initLiveDataObserve
        // dereferences.
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Scoped to the activity, so the same view model instance is returned to anything that
        // requests it from that activity.
        mViewModel = ViewModelProvider(mActivity)[DynamicReportViewModel::class.java]
        binding.etDetailDes.setOnTouchListener(EditTouchListener(binding.etDetailDes))
        binding.etDetailDes.setPadding(padding * 10, padding * 10, padding * 10, padding * 22)
        binding.etInfoReplenish.setOnTouchListener(EditTouchListener(binding.etInfoReplenish))
        binding.etInfoReplenish.setPadding(padding * 10, padding * 10, padding * 10, padding * 10)

        binding.etEmail.filters = arrayOf<InputFilter>(CustomCoinNameFilter(26, context, "字数超出限制"))
        binding.etEmail.setPadding(0, 0, 0, 0)
        binding.etContactReplenish.setPadding(0, 0, 0, 0)

        initRecyclerView()
        binding.tvSubmit.setOnClickListener {
            submit(it)
        }
        // With no reportCategory both text views get null.
        binding.tvClassify.text = reportCategory?.label
        binding.tvClassifyDes.text = reportCategory?.note
        fillUserInfo()
        updateSubmitState()
    }

    private fun fillUserInfo() {
        val userInfo = UserDataManager.ins.getUserInfo() ?: return
        mobile = userInfo.mobile ?: ""
        binding.tvPhone.text = mobile

        val emailTemp = userInfo.email ?: return
        if (emailTemp.isEmpty()) {
            return
        }
        email = emailTemp
        val pos = emailTemp.indexOf("@")
        val result = if (pos > 2) {
            var asterisk = ""
            for (i in 2 until pos) {
                asterisk += "*"
            }
            emailTemp.replaceRange(2, pos, asterisk)
        } else {
            emailTemp
        }
        binding.etEmail.setText(result)
        binding.etEmail.isEnabled = false
    }

    /**
     * Checks untrimmed text, so whitespace alone enables the button; submit then rejects it after
     * trimming.
     */
    private fun updateSubmitState() {
        val detailDes = binding.etDetailDes.text?.toString()
        val emailText = binding.etEmail.text?.toString()
        binding.tvSubmit.isEnabled = !detailDes.isNullOrEmpty() && !emailText.isNullOrEmpty()
    }

    private fun initData() {

    }

    private fun initEventListener() {}

    private fun initLiveDataObserve() {
        // Any result, success or failure, ends the loading state and clears submitting; only a
        // non-null successful result posts Pair(3, null) to processLiveData.
        mViewModel?.reportResultLiveData?.observe(
            viewLifecycleOwner
        ) {
            cancelLoading()
            val result = !(it == null || !it.isSuccess())
            submitting = false
            if (result) {
                mViewModel?.processLiveData?.postValue(Pair(3, null))
            }
        }
    }

    private fun initRecyclerView() {
        // Three columns with at most six cells gives at most two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = picAdapter
        // Registering ivDel is needed for the child click listener below to receive its clicks.
        picAdapter.addChildClickViewIds(R.id.ivDel)
        picAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDel) {
                removePic(position)
            }
        }
        // Clicks on picture cells are ignored; only the add cell closes the keyboard and opens the
        // picker.
        picAdapter.setOnItemClickListener { _, _, position ->
            if (picAdapter.getItem(position).type != PicAdapter.TYPE_ADD) {
                return@setOnItemClickListener
            }
            KeyboardUtils.forceCloseKeyboard(binding.root)
            selectPictures()
        }
    }
    //endregion


    //region 点击事件
    private val selectList = ArrayList<LocalMedia>()
    /**
     * 选择图片
     */
    private fun selectPictures() {
        // Each pick replaces the whole selection rather than appending to it, and the picker is
        // limited to MAX_PIC_COUNT images.
        GPPictureSelector.create(this, SelectMimeType.ofImage())
            .withCompressImage()
            .setMaxImageSelectNum(MAX_PIC_COUNT)
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    /*当前已选中的图片集合*/
                    selectList.clear()
                    if (result?.isNotEmpty() == true) selectList.addAll(result)
                    val temp = ArrayList<CellModel>()
                    var hasBigFile: Boolean = false
                    // Removing oversized files from selectList while adding the rest to temp keeps
                    // both lists aligned index by index, which removePic relies on; e.g. picking
                    // four images with one of 6 MB leaves three in each, plus an add cell.
                    val iterator = selectList.iterator()
                    while (iterator.hasNext()) {
                        val it = iterator.next()
                        val path = it.availablePath
                        val fileSize: Long = FileUtils.getFileSize(path)
                        if (fileSize > MAX_FILE_SIZE) {
                            iterator.remove()
                            hasBigFile = true
                        } else {
                            temp.add(CellModel(path))
                        }
                    }
                    refreshPicList(temp)
                    if (hasBigFile) ToastUtils.show("单张图片不能超过5MB")
                }

                override fun onCancel() {}
            })
    }

    //endregion

    //region 网络交互
    private fun submit(view: View) {
        // Guards run in order: an in-progress submit, a fast double click, an invalid typed email
        // when no stored email exists, and an empty trimmed description.
        if (submitting) {
            ToastUtils.show("正在提交，请稍后")
            return
        }
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        if (email.isEmpty() && !RegUtil.isEmail(binding.etEmail.text.toString().trim())) {
            ToastUtils.show("请填写正确的邮箱号!")
            return
        }

        val detailDes = binding.etDetailDes.text?.toString()?.trim()
        if (detailDes.isNullOrEmpty()) {
            ToastUtils.show("请填写具体情况说明")
            return
        }
        KeyboardUtils.forceCloseKeyboard(binding.root)
        showLoading()
        submitting = true
        // Non-empty selectList means images must be uploaded first; otherwise the report goes out
        // with no files.
        if (selectList.size > 0) {
            uploadFiles()
        } else {
            reportDynamic(null)
        }
    }

    private var uploadTasks: List<OSSAsyncTask<*>>? = null
    private var paramRequest: Disposable? = null

    /**
     * onErrorReturn turns a stream error into a response, so doOnNext handles both outcomes; only
     * a successful response with data and a bucket name proceeds to prepareUpload, and every other
     * case ends loading and clears submitting.
     */
    private fun uploadFiles() {
        val uploadFileEntityList = selectList.map { localMedia ->
            UploadFileEntity().also { it.localMedia = localMedia }
        }

        paramRequest = transformerThread(CommunityNetApi.getAliYunUploadParam())
            .onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                val succeed = response.succeed(failHintStr = "获取上传参数失败")
                val data = response.body()?.data
                if (succeed && data != null && data.ossBucketName != null) {
                    prepareUpload(data, uploadFileEntityList)
                    return@doOnNext
                }
                cancelLoading()
                submitting = false
            }.subscribe()
    }

    private fun prepareUpload(
        aliYunParamData: AliYunUploadParamResult.AliYunParamData,
        afterFilterList: List<UploadFileEntity>,
    ) {
        // Missing credential fields are passed as empty strings.
        val credentialProvider = AliyunUploadManager.ins.createOSSCredentialProvider(
            aliYunParamData.accessKeyId ?: "",
            aliYunParamData.accessKeySecret ?: "",
            aliYunParamData.securityToken ?: ""
        )
        val ossClient =
            AliyunUploadManager.ins.getOssClient(aliYunParamData.ossEndpoint ?: "", credentialProvider)
        startOssUpload(afterFilterList, ossClient, aliYunParamData)
    }

    private fun startOssUpload(
        uploadFileEntityList: List<UploadFileEntity>,
        ossClient: OSSClient,
        aliYunParamData: AliYunUploadParamResult.AliYunParamData,
    ) {
        // With an empty appId the prefix is "file/public/android_dynamic_report"; with appId "7"
        // it becomes "file/public/7/android_dynamic_report", since File.separator is "/" on
        // Android.
        val finalPathPrefix = "file/public/" + (if (TextUtils.isEmpty(aliYunParamData.appId))
            "android_dynamic_report" else aliYunParamData.appId + File.separator + "android_dynamic_report")
        // The returned tasks are kept so onUploadFailed and onDestroyView can cancel them;
        // ossBucketName was checked non-null in uploadFiles before this point.
        uploadTasks = AliyunUploadManager.ins.asyncBatchUpload(
            ossClient,
            aliYunParamData.ossBucketName!!,
            finalPathPrefix,
            uploadFileEntityList,
            {
                logUploadProgress(it)
            },
            {
                onUploadSuccess(it)
            },
            {
                onUploadFailed(it)
            })
    }
    /**
     * Progress is only logged; the UI shows just the loading state.
     */
    private fun logUploadProgress(percent: Float) {
        Log.d("---------", "-----------------progress：$percent")
    }

    /**
     * Receives the uploaded entities, whose object names and metadata reportDynamic turns into the
     * request's file list.
     */
    private fun onUploadSuccess(list: List<UploadFileEntity>) {
        reportDynamic(list)
    }

    /**
     * Cancels any remaining tasks in the batch; errorMsg is not shown, only a generic toast.
     */
    private fun onUploadFailed(errorMsg: String) {
        AliyunUploadManager.ins.cancelTasks(uploadTasks)
        ToastUtils.show("图片上传失败")
        cancelLoading()
        submitting = false
    }
    /**
     * Reads the form fields at call time, so after an upload this is the text present when the
     * upload finished, not when submit was pressed.
     */
    private fun reportDynamic(fileList: List<UploadFileEntity>?) {
        val reportContent = binding.etDetailDes.text?.toString()?.trim() ?: ""
        val reqDynamicReportParam = ReqDynamicReportParam()
        reqDynamicReportParam.trendsId = dynamicId
        reqDynamicReportParam.reportTypeId = reportCategory?.value
        reqDynamicReportParam.reportContent = reportContent
        // The typed email is sent only when the profile had none; a stored email is never put in
        // the request.
        if (email.isEmpty()) {
            reqDynamicReportParam.email = binding.etEmail.text.toString().trim()
        }

        // Optional fields are set only when non-empty after trimming, otherwise they stay at their
        // defaults.
        val s4 = binding.etInfoReplenish.text?.toString()?.trim()
        if (!s4.isNullOrEmpty()) {
            reqDynamicReportParam.toReportInfo = s4
        }
        val s2 = binding.etContactReplenish.text?.toString()?.trim()
        if (!s2.isNullOrEmpty()) {
            reqDynamicReportParam.otherMobile = s2
        }
        // Each uploaded entity becomes an OssFileInfoBean whose path is the OSS object name; the
        // list is wrapped in ReportUploadOssEntity.
        if (!fileList.isNullOrEmpty()) {
            val ossFileInfoBeans = fileList.map {
                PublishDynamicParam.OssFileInfoBean().apply {
                    this.size = it.fileSize
                    this.fileType = it.fileType
                    this.resourceType = it.resourceType
                    this.path = it.objectName
                    this.uploadTime = it.uploadTime
                    this.fileName = it.fileName
                    this.width = it.width
                    this.height = it.height
                    this.acl = it.acl
                    this.coverUrl = it.coverUrl
                }
            }
            val reportUploadOssEntity = ReportUploadOssEntity().also { it.fileIds = ossFileInfoBeans }
            reqDynamicReportParam.__ossFiles__ = reportUploadOssEntity
        }
        mViewModel?.report(reqDynamicReportParam)
    }

    //endregion

    private fun refreshPicList(cellList: ArrayList<CellModel>) {
        // The add cell is appended only with fewer than six pictures, so a full grid has none.
        if (cellList.size < MAX_PIC_COUNT) {
            cellList.add(CellModel("", PicAdapter.TYPE_ADD))
        }
        picList.clear()
        picList.addAll(cellList)
        picAdapter.setList(picList)
        binding.recyclerView.requestLayout()
    }

    /**
     * pos indexes both the adapter and selectList, which lines up because the add cell is always
     * last. An itemCount of six means six pictures or five plus the add cell; in either case the
     * add cell is restored if absent. When removal leaves three cells, the grid drops from two
     * rows to one and a layout is requested after 500 ms.
     */
    private fun removePic(pos: Int) {
        val remove = picAdapter.getItem(pos)
        if (picAdapter.itemCount == MAX_PIC_COUNT) {
            picAdapter.remove(remove)
            selectList.removeAt(pos)
            if (!picAdapter.hasAddIcon()) {
                picAdapter.addData(CellModel("", PicAdapter.TYPE_ADD))
            }
        } else {
            picAdapter.remove(remove)
            selectList.removeAt(pos)
            if (picAdapter.itemCount == MAX_PIC_COUNT - 3) {
                binding.recyclerView.postDelayed({ binding.recyclerView.requestLayout() }, 500)
            }
        }
    }

    /**
     * The layout id -1 is unused because onCreateDefViewHolder picks a layout per view type.
     */
    class PicAdapter(data: MutableList<CellModel>?) :
        BaseQuickAdapter<CellModel, BaseViewHolder>(-1, data) {

        companion object {

            const val TYPE_ADD = 2
        }

        override fun getItemViewType(position: Int): Int {
            return getItem(position).type
        }

        /**
         * Scans from the end, where the add cell sits when present.
         */
        fun hasAddIcon(): Boolean {
            for (i in data.size - 1 downTo 0) {
                if (data[i].type == TYPE_ADD) {
                    return true
                }
            }
            return false
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return if (viewType == TYPE_ADD) {
                BaseItemHolder(parent.getItemView(R.layout.dynamic_report_pic_item_add))
            } else {
                BaseItemHolder(parent.getItemView(R.layout.dynamic_report_pic_item))
            }
        }

        /**
         * The cast holds because onCreateDefViewHolder creates only BaseItemHolder instances.
         */
        override fun convert(holder: BaseViewHolder, item: CellModel) {

            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * Looked up once per holder; both item layouts must contain an ivPic view.
             */
            private val ivPic by lazy { getView<SimpleDraweeView>(R.id.ivPic) }
            fun setData(item: CellModel) {
                if (item.type == TYPE_ADD) {
                    ivPic.setImageURI("")
                } else {
                    ivPic.setImageURI("file://" + item.picStr)
                }

            }
        }
    }
}
