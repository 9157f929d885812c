/*
 * A form for reporting another user: it shows the chosen report category, the user's phone and a
 * masked email, a description box capped at 300 characters, and a three-column grid of up to six
 * picked images. Picker results pass through a size filter into selectList, and cellList is
 * rebuilt from them with a trailing "add" cell. On submit, a guard stops repeat submissions, then
 * any images are uploaded, their file ids are collected into attachmentIds, and a
 * ContactReportRequestParam goes to the view model. The view model's result LiveData clears the
 * loading state and isSubmitting. Text watchers exist only between onResume and onPause.
 */
package com.norvozo.app.im.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import bolts.Continuation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentUserReportBinding
import com.norvozo.app.im.viewmodel.UserReportViewModel
import com.norvozo.ui_base_module.util.EditTouchListener
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.CommonUploadFileInfo
import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.param.ContactReportRequestParam
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.Domain
import com.tool.common.pictureselect.ui.GPPictureSelector
import com.tool.common.ui.CustomCoinNameFilter
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils

/**
 * 用户举报
 */
class UserReportFragment : BaseMVVMFragment<UserReportViewModel>(R.layout.fragment_user_report) {
    companion object {
        /**
         * The bundle becomes the fragment's arguments.
         */
        fun getInstance(bundle: Bundle): UserReportFragment {
            return UserReportFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Public so callers can put the category under this key; it is also the Autowired name of
         * reportCategory.
         */
        const val REPORT_CATEGORY = "report_category"
        private const val MAX_DESC_LENGTH = 300 //描述限制字符数
        private const val MAX_PIC_COUNT = 6 //图片数限制
        private const val GRID_SPAN_COUNT = 3 // 每行-列
        /**
         * This is 5,242,880 bytes, compared in resultCallback with FileUtils.getFileSize; larger
         * files are dropped from the selection.
         */
        private const val MAX_PIC_SIZE = 5 * 1024 * 1024 // 图片大小限制

        /**
         * One dp in pixels, computed once and multiplied for the description padding (10 dp on
         * three sides, 22 dp at the bottom).
         */
        private val unitPadding = DisplayUtil.dip2px(1f).toInt()
    }

    /**
     * Set in submit before any upload, and cleared by the result observer or by an upload failure;
     * while true, further taps on submit only show a toast.
     */
    private var isSubmitting = false
    private val binding: FragmentUserReportBinding by FragmentBindingDelegate(FragmentUserReportBinding::class.java, false)

    /**
     * Hold the unmasked values; the email field itself shows a masked copy.
     */
    private var mobile: String = ""
    private var email: String = ""

    //当前页面图片数据
    private val cellList: MutableList<CellModel> = arrayListOf(CellModel("", PicAdapter.TYPE_ADD))
    /**
     * The adapter wraps the same cellList instance, which starts with a single add cell;
     * updateCellList clears and refills that list before calling setList.
     */
    private val picAdapter: PicAdapter = PicAdapter(cellList)

    // 图片上传结果
    private var attachmentIds = ArrayList<String>()

    /**
     * initView must run before initLiveDataObserve, because it assigns mViewModel, which the
     * observer setup reads through a safe call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun initLiveDataObserve() {
        // Any result ends the loading state and unlocks submitting; a null result counts as
        // failure, and only success posts Pair(3, null) to processLiveData.
        mViewModel?.reportResultLiveData?.observe(viewLifecycleOwner) {
            cancelLoading()
            val isSuccess = it?.isSuccess() ?: false
            isSubmitting = false
            if (isSuccess) {
                mViewModel?.processLiveData?.postValue(Pair(3, null))
            }
        }
    }

    private fun initEventListener() {
    }

    private fun initData() {
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // The view model comes from the activity's provider, so its instance is scoped to the
        // activity rather than this fragment.
        mViewModel = ViewModelProvider(mActivity).get(UserReportViewModel::class.java)

        //处理滑动显示
        binding.etDetailDes.setOnTouchListener(EditTouchListener(binding.etDetailDes))
        binding.etDetailDes.setPadding(
            unitPadding * 10,
            unitPadding * 10,
            unitPadding * 10,
            unitPadding * 22,
        )

        // Caps the email field with CustomCoinNameFilter at 26, passing a "too many characters"
        // message.
        binding.etEmail.filters = arrayOf(CustomCoinNameFilter(26, context, "字数超出限制"))
        binding.etEmail.setPadding(0, 0, 0, 0)
        binding.etContactReplenish.setPadding(0, 0, 0, 0)

        setupRecyclerView()

        binding.tvSubmit.setOnClickListener {
            submit(it)
        }
        // With no category argument, both text views are set to null.
        binding.tvClassify.text = reportCategory?.label
        binding.tvClassifyDes.text = reportCategory?.note

        fillUserInfo()

        // Sets the initial enabled state, because the watchers that keep it current are attached
        // only later, in onResume.
        updateSubmitButton()
    }

    /**
     * describe: 填写用户的联系方式
     */
    private fun fillUserInfo() {
        // Without user info the method returns early, leaving mobile and email empty and the email
        // field editable.
        val userInfo = UserDataManager.getIns().userInfo ?: return
        mobile = userInfo.mobile ?: ""
        binding.tvPhone.text = mobile
        val userEmail = userInfo.email
        if (userEmail.isNullOrEmpty()) {
            return
        }
        email = userEmail
        var mEmail = userEmail
        val distance = mEmail.indexOf("@")
        if (distance > 2) {
            var star = ""
            for (i in 2 until distance) {
                star += "*"
            }
            mEmail = mEmail.replaceRange(2, distance, star)
        }
        binding.etEmail.setText(mEmail)
        binding.etEmail.isEnabled = false
    }

    /**
     * describe: 图片选择
     */
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = picAdapter
        picAdapter.addChildClickViewIds(R.id.ivDel)
        // Only the delete icon is registered as a clickable child, so it is the only branch.
        picAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDel -> {
                    removePic(position = position)
                }
            }
        }
        // Taps on image cells are ignored; only the add cell closes the keyboard and opens the
        // picker.
        picAdapter.setOnItemClickListener { _, _, position ->
            if (picAdapter.getItem(position).type != PicAdapter.TYPE_ADD) {
                return@setOnItemClickListener
            }
            KeyboardUtils.forceCloseKeyboard(binding.root)
            openPicSelector()
        }
    }

    /**
     * describe: 删除图片
     */
    private fun removePic(position: Int) {
        // With six items the grid holds six images and no add cell, so after a removal the add
        // cell is put back. selectList is indexed by the same position because the add cell is
        // always the last item.
        val delItem = picAdapter.getItem(position)
        if (picAdapter.itemCount == 6) {
            picAdapter.remove(delItem)
            selectList.removeAt(position)
            if (!picAdapter.hasAddIcon()) {
                picAdapter.addData(CellModel("", PicAdapter.TYPE_ADD))
            }
            return
        }
        picAdapter.remove(delItem)
        selectList.removeAt(position)
        //删除后剩三项时需要刷新一下RecyclerView的布局
        if (picAdapter.itemCount == GRID_SPAN_COUNT) {
            // When three items remain, a layout pass is requested after 500 ms.
            binding.recyclerView.postDelayed({
                binding.recyclerView.requestLayout()
            }, 500)
        }
    }

    /**
     * 监听输入框输入文字的字数
     */
    private val strNumWatcher = object : TextWatcherAdapter() {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            // A paste that reaches 350 characters is cut to the first 300, the cursor moves to the
            // end and the counter reads "300/300"; setText fires the watcher again with length
            // 300, which does not truncate again.
            var strNum = s.length
            if (strNum > MAX_DESC_LENGTH) {
                val sub = s.subSequence(0, MAX_DESC_LENGTH)
                binding.etDetailDes.setText(sub)
                binding.etDetailDes.setSelection(sub.length)
                strNum = MAX_DESC_LENGTH
            }
            binding.tvStrNum.text = "$strNum/$MAX_DESC_LENGTH"
            updateSubmitButton()
        }
    }
    /**
     * Attached to the email field, so editing it also re-evaluates the submit button.
     */
    private val submitTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }
    }

    /**
     * picStr is a local file path for image cells and empty for the add cell; type is 0 for images
     * and PicAdapter.TYPE_ADD for the placeholder.
     */
    data class CellModel(var picStr: String, var type: Int = 0) : ProguardKeep {
    }

    /**
     * describe: 图片展示列表适配器
     */
    class PicAdapter(data: MutableList<CellModel>?) :
        BaseQuickAdapter<CellModel, BaseViewHolder>(-1, data) {
        companion object {
            const val TYPE_ADD: Int = 2
        }

        /**
         * The cell type doubles as the view type, which picks the layout in onCreateDefViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return getItem(position).type
        }

        /**
         * Scans from the end, where updateCellList and removePic place the add cell.
         */
        fun hasAddIcon(): Boolean {
            for (index in data.size - 1 downTo 0) {
                if (data[index].type == TYPE_ADD) {
                    return true
                }
            }
            return false
        }

        /**
         * Views come from this method, chosen by view type: the add layout for TYPE_ADD and the
         * picture layout for every other type.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                TYPE_ADD -> BaseItemHolder(parent.getItemView(R.layout.dynamic_report_pic_item_add))
                else -> BaseItemHolder(parent.getItemView(R.layout.dynamic_report_pic_item))
            }
        }

        /**
         * Every holder this adapter creates is a BaseItemHolder, which is what the cast relies on.
         */
        override fun convert(holder: BaseViewHolder, item: CellModel) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * Looked up once per holder and reused on every rebind.
             */
            private val ivPic by lazy {
                getView<SimpleDraweeView>(R.id.ivPic)
            }

            fun setData(item: CellModel) {
                if (item.type == TYPE_ADD) {
                    ivPic.setImageURI("")
                } else {
                    ivPic.setImageURI("file://${item.picStr}")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Watchers are removed here and re-added in onResume, so each is registered only once
        // while the fragment is resumed.
        binding.etDetailDes.removeTextChangedListener(strNumWatcher)
        binding.etEmail.removeTextChangedListener(submitTextWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.etDetailDes.addTextChangedListener(strNumWatcher)
        binding.etEmail.addTextChangedListener(submitTextWatcher)
    }

    private val resultCallback =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Each picker result replaces the whole selection. Oversized files are removed
                // from selectList through the iterator, so selectList and the rebuilt cells stay
                // aligned by index.
                selectList.clear()
                result?.let {
                    selectList.addAll(it)
                }
                var hasOversize = false // 是否有图片大小超过最大限制

                val list = ArrayList<CellModel>()
                val iterator = selectList.iterator()
                while (iterator.hasNext()) {
                    val media = iterator.next()
                    val path = media.availablePath
                    val fileSize = FileUtils.getFileSize(path)
                    if (fileSize > MAX_PIC_SIZE) {
                        iterator.remove()
                        hasOversize = true
                        continue
                    }
                    list.add(CellModel(path))
                }
                updateCellList(list)

                if (hasOversize) {
                    // One toast is shown however many files were dropped.
                    ToastUtils.show("单张图片不能超过5MB")
                }
            }

            override fun onCancel() {
            }
        }
    private var selectList: ArrayList<LocalMedia> = ArrayList()

    /**
     * describe: 打开图片选择器
     */
    private fun openPicSelector() {
        // Limits the picker to MAX_PIC_COUNT compressed images.
        GPPictureSelector.create(
            this, SelectMimeType.ofImage()
        ).withCompressImage()
            .setMaxImageSelectNum(MAX_PIC_COUNT)
            .forResult(resultCallback)
    }

    private fun updateCellList(newCells: ArrayList<CellModel>) {
        // For example, four images give five cells with a trailing add cell, while six images
        // leave no add cell.
        if (newCells.size < MAX_PIC_COUNT) {
            newCells.add(CellModel("", PicAdapter.TYPE_ADD))
        }
        cellList.clear()
        cellList.addAll(newCells)
        picAdapter.setList(cellList)
        binding.recyclerView.requestLayout()
    }

    /**
     * describe: 提交举报
     */
    private fun submitReport() {
        // Fields that are null or blank after trimming are sent as empty; attachments are set only
        // when ids exist, and the contact only when it is non-empty.
        val strDetailDes = binding.etDetailDes.text?.toString()?.trim() ?: ""

        // 联系方式 选填
        val contactReplenish = binding.etContactReplenish.text?.toString()?.trim() ?: ""

        val param = ContactReportRequestParam()
        param.report_type = reportCategory?.value
        param.reported_user_im_id = imId
        param.description = strDetailDes
        if (LList.getCount(attachmentIds) > 0) {
            param.attachments = attachmentIds
        }
        if (!TextUtils.isEmpty(contactReplenish)) {
            param.reporter_contact = contactReplenish
        }

        mViewModel?.report(param)
    }

    private fun updateSubmitButton() {
        val strDetailDes = binding.etDetailDes.text?.toString()
        val strPhone = binding.etEmail.text?.toString()
        // The check uses untrimmed text, so whitespace-only text still enables the button; submit
        // then rejects a blank description.
        binding.tvSubmit.isEnabled = !strDetailDes.isNullOrEmpty() && !strPhone.isNullOrEmpty()
    }

    @Autowired(name = "im_id")
    @JvmField
    var imId: String? = null

    @Autowired(name = REPORT_CATEGORY)
    @JvmField
    var reportCategory: DictModel? = null

    /**
     * The checks run in order: the in-flight guard, the double-click throttle, then the
     * description check. Only after all of them pass do the loading state and the lock turn on.
     */
    private fun submit(view: View) {
        if (isSubmitting) {
            ToastUtils.show("正在提交，请稍后")
            return
        }

        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }

        val parseRoom = binding.etDetailDes.text?.toString()?.trim()
        if (parseRoom.isNullOrEmpty()) {
            ToastUtils.show("请填写具体情况说明")
            return
        }

        KeyboardUtils.forceCloseKeyboard(binding.root)

        showLoading()
        isSubmitting = true
        // Clears ids left over from an earlier attempt, because uploadPics appends to this list.
        attachmentIds.clear()
        if (selectList.size > 0) {
            uploadPics()
            return
        }
        submitReport()
    }

    /**
     * describe: 上传图片
     */
    private fun uploadPics() {
        // Wraps each selected LocalMedia in an UploadFileEntity before the paths for upload are
        // gathered.
        val pickedList = ArrayList<UploadFileEntity>(selectList.size)
        selectList.forEach {
            val uploadFileEntity = UploadFileEntity()
            uploadFileEntity.localMedia = it
            pickedList.add(uploadFileEntity)
        }

        val uploadPaths = ArrayList<String>()

        pickedList.forEach {
            val localMedia = it.localMedia
            var localMediaPath = localMedia?.originalPath ?: ""
            if (!TextUtils.isEmpty(localMediaPath) && cellList.none { cell -> cell.type != PicAdapter.TYPE_ADD }) {
                uploadPaths.add(localMediaPath)
            }
        }

        //预览图或者上传图片的实际路径
        for (cell in cellList) {
            // Each image cell adds its picStr, which holds the picker's availablePath.
            if (cell.type != PicAdapter.TYPE_ADD) {
                uploadPaths.add(cell.picStr)
            }
        }

        //设置图片上传的结果ID
        if (uploadPaths.isEmpty()) {
            //attachmentIds设置为空集合，然后去提交举报
            attachmentIds.clear()
            // With no paths, the report is sent without attachments.
            submitReport()
            return
        }

        // Uploads the paths with Domain.UPLOAD_PUBLIC and "report". On failure the loading state
        // and lock are reset and the report is not sent.
        CommonUploadManager.getInstance()
            .uploadImages(uploadPaths, Domain.UPLOAD_PUBLIC, "report")
            .continueWith(Continuation<List<CommonUploadFileInfo>, Unit> { task ->

                if (task.isFaulted) {
                    cancelLoading()
                    isSubmitting = false
                    ToastUtils.show("图片上传失败")
                    return@Continuation
                }

                val infoList = task.result
                // A missing file_id becomes an empty string, so the id list keeps one entry per
                // returned info.
                val fileIdList = infoList?.map {
                    it.file_id ?: ""
                }
                if (!fileIdList.isNullOrEmpty()) {
                    attachmentIds.addAll(fileIdList)
                }

                submitReport()
            })
    }
}
