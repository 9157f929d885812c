/*
 * Runs a screen that either creates a new live session or edits an existing one, depending on
 * `isEditMode`. Free-form inputs (name, start time, cover, close notice) sit in the layout, while
 * feature settings are `Cell` rows in `cellAdapter`. Clicking a row opens a dialog or fragment
 * through the view model, and results come back through LiveData observers that call
 * `updateCellContent`. `initialize` must run `initView` first, so the shared view models exist
 * before listeners and observers read them. It must run `initData` before `fillEditData`, so the
 * rows exist when edit data is written into them. `submitLive` builds one `ReqCreateLiveParam` and
 * passes it to `submitWithCover` (edit) or `submitNewLive` (create).
 */
package com.norvozo.module_live.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_live.databinding.ActivityLiveInfoEditBinding
import com.norvozo.module_live.databinding.CreateLiveFunctionItemViewBinding
import com.norvozo.module_live.dialog.LivePredictionEditDialog
import com.norvozo.module_live.entity.param.ReqCreateLiveParam
import com.norvozo.module_live.entity.result.CoverFile
import com.norvozo.module_live.entity.result.LiveDetail
import com.norvozo.module_live.viewmodel.LiveInfoEditViewModel
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.ui_base_module.util.EditTouchListener
import com.norvozo.util_base_module.utils.DateUtils
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.result.Website
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.GrayManager
import com.tool.common.ui.PickerViewUtil
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.user.UserDataManager
import com.tool.common.util.DataTransfer
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action2
import com.tool.common.viewmodel.AssociationJobDependentViewModel
import com.tool.common.viewmodel.MountProductGlobalViewModel
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

@Route(path = "/LiveInfoEditActivity/service")
class LiveInfoEditActivity : BaseMVVMActivity<LiveInfoEditViewModel>() {

    companion object {
        /**
         * Key under which the `LiveDetail` to edit is read from `DataTransfer` in `fillEditData`.
         */
        const val LIVE_EDIT = "live_edit"

        /**
         * Limits enforced by `nameWatcher` and `noticeWatcher`; the counter texts hard-code the
         * same 50 and 100, so changing a limit means changing its counter string too.
         */
        private const val MAX_NAME_LENGTH = 50
        private const val MAX_NOTICE_LENGTH = 100

        /**
         * 直播功能效果名称
         */
        private const val TYPE_ASSOCIATION_JOB = 1
        /**
         * Row identifiers; since `Cell` equality compares only `type`, each type appears at most
         * once and `getItemPosition(Cell(type))` finds its row.
         */
        private const val TYPE_PREVIEW = 2
        private const val TYPE_CONNECTIONS = 3
        private const val TYPE_WEBSITE = 4
        private const val TYPE_PRODUCT = 5
        private const val TYPE_PRIVILEGE = 6
    }

    /**
     * Filled by ARouter from the "is_edit" extra; `fillEditData` sets it back to false when no
     * detail can be found, so submission then takes the create path.
     */
    @Autowired(name = "is_edit")
    @JvmField
    var isEditMode: Boolean = false

    /**
     * The first access inflates the layout and also calls `setContentView`, so whichever code
     * touches `binding` first installs the view.
     */
    private val binding: ActivityLiveInfoEditBinding by lazy {
        ActivityLiveInfoEditBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Built on the first `showStartTimePicker` call and reused afterwards.
     */
    private var timePickerView: TimePickerView? = null
    /**
     * Set from the website dialog or preselected when the website list arrives; only its id is
     * sent on submit.
     */
    private var selectedWebsite: Website? = null
    private var watchPrivilege: LiveInfoEditViewModel.WatchPrivilege? = null

    /**
     * `selectedMedia` is a locally picked image, `coverFile` the existing network cover from edit
     * data; whenever the local path is non-empty it takes precedence in preview and submission.
     */
    private var selectedMedia: LocalMedia? = null
    private var coverFile: CoverFile? = null

    /**
     * Null in create mode; a `liveStreamingStatus` of "1" blocks editing the start time and the
     * connections row.
     */
    private var liveData: LiveDetail? = null

    /**
     * Mirror the prediction dialog state; sent as `previewFlag` "1"/"0" plus `previewContent`.
     */
    private var previewEnabled: Boolean = false
    private var previewContent: String? = null

    /**
     * 44dp converted to pixels; half of it is passed to `LoadPicUtils.getDrawable` for the
     * fallback logo.
     */
    private val avatarSize = DisplayUtil.dip2px(44f)
    private val dateFormatPattern = "yyyy-MM-dd HH:mm"
    /**
     * Truncates the name to 50 characters. Pasting 60 characters calls `setText` with the first
     * 50, which re-enters this method with length 50 and passes untouched; the cursor moves to the
     * end and the counter reads "50/50".
     */
    private val nameWatcher = object : TextWatcherAdapter() {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            var length = s?.toString()?.length ?: 0
            if (length > MAX_NAME_LENGTH) {
                binding.etLiveName.setText(s.toString().substring(0, MAX_NAME_LENGTH))
                binding.etLiveName.setSelection(MAX_NAME_LENGTH)
                length = MAX_NAME_LENGTH
            }
            binding.tvCount.text = "$length/50"
        }
    }

    /**
     * Same truncation for the close notice with the 100 limit; for example, 120 characters become
     * 100 and the counter reads "100/100".
     */
    private val noticeWatcher = object : TextWatcherAdapter() {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            var length = s?.toString()?.length ?: 0
            if (length > MAX_NOTICE_LENGTH) {
                binding.etCloseNotice.setText(s.toString().substring(0, MAX_NOTICE_LENGTH))
                binding.etCloseNotice.setSelection(MAX_NOTICE_LENGTH)
                length = MAX_NOTICE_LENGTH
            }
            binding.tvCloseNoticeCount.text = "$length/100"
        }
    }

    /**
     * Starts empty; `initData` fills it and the website observer may insert one more row.
     */
    private val cellAdapter = CellAdapter(null)

    //招聘官网列表
    private val websiteList: ArrayList<Website> by lazy {
        ArrayList()
    }


    //有修改内容直接修改
    private fun submitWithCover(param: ReqCreateLiveParam) {
        if (coverFile == null && selectedMedia?.availablePath.isNullOrEmpty()) {
            ToastUtils.show("请上传5M以下的直播封面图")
            return
        }
        // Identifies the session being edited; an empty string is used when no detail is held.
        param.liveSessionNo = liveData?.liveSessionNo ?: ""
        if (selectedMedia?.availablePath.isNullOrEmpty()) {
            mViewModel?.reqSubmitWithNetImage(param, coverFile!!)
        } else {
            mViewModel?.uploadImageThenSubmit(param, selectedMedia!!, true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fillEditData() {
        if (!isEditMode) {
            return
        }
        // The detail is taken out of DataTransfer and removed there, then kept in a holder that
        // survives recreation. If nothing was stored, the screen falls back to create mode.
        val holder = ViewModelProvider(this)[LiveEditHolder::class.java]
        // True after activity recreation. In that case the shared job and product id lists, held
        // by activity-scoped view models, already contain the detail's ids, so they are not
        // appended again.
        val restored = holder.detail != null
        val data: LiveDetail = (holder.detail ?: DataTransfer.getAndClose<LiveDetail>(LIVE_EDIT, null))
            ?.also { holder.detail = it } ?: run {
            isEditMode = false
            return
        }
        // `liveData` and `holder.detail` are the same object, so later writes to `liveData` fields
        // (such as `productIds` in the observers) also survive recreation.
        liveData = data
        binding.commonTitleView.setTitleText("编辑直播")
        binding.tvCreate.text = "保存"
        binding.etLiveName.setText(data.sessionName)
        binding.tvCount.text = "${data.sessionName?.length ?: 0}/50"
        data.startTime?.let {
            binding.tvStartTime.text = it
        }
        // The network cover is kept only when it has a small URL; otherwise `coverFile` stays null
        // and `submitWithCover` requires a newly picked image.
        if (!data.coverFile?.smallUrl.isNullOrEmpty()) {
            coverFile = data.coverFile
            binding.tvEditCover.visible()
            LoadPicUtils.loadPortraitWithDp(binding.ivCover, coverFile?.smallUrl, 110f, 146f)
        }
        binding.etCloseNotice.setText(data.closePreview)
        binding.tvCloseNoticeCount.text = "${data.closePreview?.length ?: 0}/100"

        data.bindingJobs?.apply {
            if (!restored) {
                mViewModel?.dependentViewModel?.associationJobIdList?.addAll(this)
            }
            // Counts the shared list rather than `bindingJobs`, so after recreation the row shows
            // the current selection.
            val count = LList.getCount(mViewModel?.dependentViewModel?.associationJobIdList)
            updateCellContent(TYPE_ASSOCIATION_JOB, if (count > 0) "已关联${count}个职位" else "暂未关联")
        }

        // The string "1" means the preview is enabled; any other value or null means disabled.
        previewEnabled = data.previewFlag == "1"
        previewContent = data.previewContent
        updateCellContent(TYPE_PREVIEW, if (previewEnabled) "开启" else "未开启")

        // Rebuilds the selected dictionary entry from the stored count. "0" gets the fixed no-mic
        // label, while any other value is its own label; for example, "3" displays as "3".
        if (!data.connectMicCount.isNullOrEmpty()) {
            mViewModel?.let { viewModel ->
                val dictModel = DictModel()
                dictModel.value = data.connectMicCount
                dictModel.label = if (dictModel.value == "0") "不使用连麦" else dictModel.value
                updateCellContent(TYPE_CONNECTIONS, dictModel.label)
                viewModel.selectConnectMicCount = dictModel
            }
        }

        data.productIds?.let {
            if (!restored) {
                mViewModel?.mountProductGlobalViewModel?.mountProductIdList?.addAll(it)
            }
            // Counts `data.productIds`, which the mount observer keeps in sync with the shared id
            // list.
            val count = LList.getCount(data.productIds)
            updateCellContent(TYPE_PRODUCT, if (count > 0) "已挂载${count}个商品" else "未挂载")
        }

        // A privilege is only matched when the gray flag is on. If no entry's id equals
        // `viewLimit`, the default set in `initData` remains.
        if (GrayManager.isShowWatchPrivilege()) {
            data.viewLimit?.let { privilege ->
                mViewModel?.getWatchPrivilegeList()?.firstOrNull {
                    it.id == privilege
                }?.apply {
                    watchPrivilege = this
                    updateCellContent(TYPE_PRIVILEGE, content)
                }

            }
        }
    }

    /**
     * Only the name, the start time and a locally picked cover count. In edit mode, a prefilled
     * name already makes this true, so back always asks for confirmation there.
     */
    private fun hasUnsavedChanges(): Boolean {
        return !binding.etLiveName.text?.toString().isNullOrEmpty()
                || !binding.tvStartTime.text?.toString().isNullOrEmpty()
                || !selectedMedia?.availablePath.isNullOrEmpty()
    }


    private fun bindListeners() {
        binding.commonTitleView.setLeftIconClickAction { onBackPressed() }
        binding.tvStartTime.setOnClickListener { showStartTimePicker() }
        // Three cases: with no local image and no network cover, the picker opens; with only a
        // network cover, it is previewed using small and full URLs; with a local image, that file
        // is previewed.
        binding.ivCover.setOnClickListener {
            //闲置状态隐藏键盘
            KeyboardUtils.forceCloseKeyboard(binding.etLiveName)
            if (selectedMedia?.availablePath.isNullOrEmpty()) {
                if (coverFile?.smallUrl.isNullOrEmpty()) {
                    mViewModel?.selectPic(this)
                } else {
                    PreviewImageActivity.launch(
                        this@LiveInfoEditActivity, PreviewImageIntentBuilder.with(this)
                            .enableIndicator(false)
                            .enableSaveImg(true)
                            .images(
                                arrayListOf(
                                    PreviewImageBean(
                                        coverFile?.smallUrl, coverFile?.url
                                    )
                                )
                            )
                            .params(PreviewExtraParams(0)).build()
                    )

                }
            } else {
                PreviewImageActivity.launch(
                    this@LiveInfoEditActivity, PreviewImageIntentBuilder.with(this)
                        .enableIndicator(false)
                        .enableSaveImg(true)
                        .images(
                            arrayListOf(
                                PreviewImageBean(
                                    true, selectedMedia?.availablePath
                                )
                            )
                        )
                        .params(PreviewExtraParams(0)).build()
                )
            }

        }
        // Always opens the picker, replacing whichever cover is shown.
        binding.tvEditCover.setOnClickListener {
            //闲置状态隐藏键盘
            KeyboardUtils.forceCloseKeyboard(binding.etLiveName)
            mViewModel?.selectPic(this)
        }
        cellAdapter.setOnItemClickListener { _, _, position ->
            when (cellAdapter.getItem(position).type) {
                TYPE_ASSOCIATION_JOB -> {
                    //闲置状态隐藏键盘
                    KeyboardUtils.forceCloseKeyboard(binding.etLiveName)
                    mViewModel?.showAddAssociationJobFragment(supportFragmentManager)
                }
                TYPE_PREVIEW -> {
                    showPredictionDialog()

                }
                // Locked while the session's streaming status is "1". A cached list is re-posted
                // with `first = true`, so the observer opens the dialog; with no cache, a fetch is
                // made with `true` so its result opens the dialog.
                TYPE_CONNECTIONS -> {
                    if (liveData?.liveStreamingStatus == "1") {
                        return@setOnItemClickListener
                    }
                    val list = mViewModel?.liveNumberConnectionsLiveData?.value?.second
                    if (LList.getCount(list) > 0) {
                        mViewModel?.liveNumberConnectionsLiveData?.postValue(Pair(true, list))
                    } else {
                        mViewModel?.getLiveNumberConnections(true)
                    }
                }
                TYPE_WEBSITE -> {
                    mViewModel?.showSelectWebsiteDialog(
                        this,
                        websiteList,
                        selectedWebsite
                    ) { website: Website? ->
                        selectedWebsite = website
                        updateCellContent(TYPE_WEBSITE, website?.title)
                    }
                }
                // The loading state is cleared in the `mountProductListData` observer, which then
                // opens the mount fragment.
                TYPE_PRODUCT -> {
                    //闲置状态隐藏键盘
                    KeyboardUtils.forceCloseKeyboard(binding.etLiveName)
                    showLoading()
                    mViewModel?.reqLiveMountProductList(liveData?.liveSessionNo)

                }
                TYPE_PRIVILEGE -> {
                    mViewModel?.showSelectPrivilegeDialog(
                        this,
                        watchPrivilege
                    ) { privilege: LiveInfoEditViewModel.WatchPrivilege? ->
                        watchPrivilege = privilege
                        updateCellContent(TYPE_PRIVILEGE, watchPrivilege?.content)
                    }
                }
            }
        }
        binding.tvCreate.setOnClickListener { submitLive() }
    }

    private fun observeViewModel() {
        mViewModel?.showOrHideProgress?.observe(this) {
            if (it == true) {
                showLoading()
            } else {
                cancelLoading()
            }
        }
        // Recounts the shared job list after the association fragment finishes, with the same
        // labels as `fillEditData`.
        mViewModel?.dependentViewModel?.finishAssociationJobLiveData?.observe(this) {
            if (it == true) {
                val count = LList.getCount(mViewModel?.dependentViewModel?.associationJobIdList)
                updateCellContent(TYPE_ASSOCIATION_JOB, if (count > 0) "已关联${count}个职位" else "暂未关联")
            }
        }
        // Also copies the shared id list into `liveData.productIds`, keeping the detail in step
        // with the selection.
        mViewModel?.mountProductGlobalViewModel?.finishMountProductLiveData?.observe(this) { success ->
            if (success == true) {
                val count = LList.getCount(mViewModel?.mountProductGlobalViewModel?.mountProductIdList)

                liveData?.productIds = mViewModel?.mountProductGlobalViewModel?.mountProductIdList

                updateCellContent(TYPE_PRODUCT, if (count > 0) "已挂载${count}个商品" else "未挂载")
            }
        }
        mViewModel?.selectPicLiveData?.observe(this) {
            selectedMedia = it
            if (it?.availablePath.isNullOrEmpty()) {
                binding.tvEditCover.gone()
                binding.ivCover.setImageURI("")
            } else {
                binding.tvEditCover.visible()
                binding.ivCover.setImageURI("file://${selectedMedia?.availablePath}")
            }
        }
        // Expects a pair of success flag and message; only a success shows the message and closes
        // the screen.
        mViewModel?.submitLiveData?.observe(this@LiveInfoEditActivity) {
            if (it != null && it.first == true) {
                ToastUtils.show(it.second)
                finish()
            }
        }
        // Every emission caches the list in the LiveData. Only emissions whose first value is true
        // open the selection dialog, whose choice is stored as `selectConnectMicCount` for
        // submission.
        mViewModel?.liveNumberConnectionsLiveData?.observe(this) {
            val list = it?.second
            if (LList.getCount(list) == 0) {
                ToastUtils.show("暂无数据")
                return@observe
            }
            if (it?.first == true) {
                mViewModel?.showSelectLiveNumberConnectionsDialog(
                    this,
                    list
                ) { dictModel ->
                    mViewModel?.selectConnectMicCount = dictModel
                    updateCellContent(TYPE_CONNECTIONS, dictModel?.label)
                }
            }
        }
        // The website row is added only when the list is non-empty, and only the first id in
        // `officialWebsiteIds` is preselected. With rows job, preview, connections, product, the
        // connections row is at 2, so the website row goes to 3.
        mViewModel?.websiteListLiveData?.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            websiteList.addAll(it)
            val cell = Cell(TYPE_WEBSITE, "招聘官网", "未挂载")
            val officialId = liveData?.officialWebsiteIds?.getOrNull(0)
            val website = it.firstOrNull { website ->
                website.id == officialId
            }
            if (website != null) {
                selectedWebsite = website
                cell.content = selectedWebsite?.title
            }
            cellAdapter.getItemPosition(
                Cell(TYPE_CONNECTIONS)
            ).let { position ->
                cellAdapter.addData(position + 1, cell)
            }
            // The recycler has fixed size set, so adapter inserts do not remeasure it; this forces
            // a layout so the new row gets space.
            binding.recycler.requestLayout()
        }
        // Null means the fetch failed. On success, the server's ids and streaming status are
        // copied into `liveData`, and a new `ArrayList` copy of the shared id list is passed to
        // the fragment.
        mViewModel?.mountProductListData?.observe(this) { data ->
            cancelLoading()
            if (data == null) {
                ToastUtils.show("获取挂载商品失败")
                return@observe
            }
            LList.getCount(data.productIds)
            liveData?.productIds = data.productIds
            liveData?.productIdsUps = data.productIdsUps
            liveData?.liveStreamingStatus = data.liveStreamingStatus
            mViewModel?.showMountProductFragment(
                supportFragmentManager, liveData, data,
                mViewModel?.mountProductGlobalViewModel?.mountProductIdList?.let { ArrayList(it) }
            )
        }
    }

    /**
     * 刷新属性
     */
    private fun updateCellContent(type: Int, content: String?) {
        // Looks the row up by type only. A type with no row, such as the product row when its gray
        // flag is off, is silently ignored.
        val position = cellAdapter.getItemPosition(Cell(type))
        if (position == -1) {
            return
        }
        cellAdapter.getItem(position).content = content
        //item状态改变刷新
        cellAdapter.notifyItemChanged(position)
    }

    private fun finishActivity() {
        finish()
    }

    @SuppressLint("SimpleDateFormat")
    private fun showStartTimePicker() {
        // Start time cannot change once streaming status is "1".
        if (liveData?.liveStreamingStatus == "1") {
            return
        }
        KeyboardUtils.forceCloseKeyboard(binding.etLiveName)
        // The picker shows year through minute with no seconds, matching `dateFormatPattern`.
        if (timePickerView == null) {
            timePickerView =
                PickerViewUtil.setLiveStartTimeParam(
                    TimePickerBuilder(this, null).setType(
                        true, true, true, true, true, false
                    ), this, "开播时间"
                ) { date: Date? ->
                    onStartTimeSelected(date)
                }
        }
        timePickerView?.show()
    }

    private fun onStartTimeSelected(date: Date?) {
        if (date == null) {
            return
        }
        // `submitNewLive` parses this text back with the same pattern, so the two must stay
        // identical.
        val dateFormat = SimpleDateFormat(dateFormatPattern)
        binding.tvStartTime.text = dateFormat.format(date)
    }

    private fun showPredictionDialog() {
        // The dialog is seeded with the current state, and on confirm it writes the new values
        // back and refreshes the row.
        val dialog = LivePredictionEditDialog(this)
        dialog.setContent(previewEnabled, previewContent)
        dialog.confirmAction = Action2 { isOpen: Boolean, preview: String? ->
            previewEnabled = isOpen
            previewContent = preview
            updateCellContent(TYPE_PREVIEW, if (previewEnabled) "开启" else "未开启")
        }
        dialog.show()
    }

    private fun initData() {
        // Loads the connection options up front, so the row click can reuse the cached list.
        mViewModel?.getLiveNumberConnections()

        val companyInfo = UserDataManager.getIns().getUserInfo()
        var officialNickname: CharSequence? = companyInfo?.official_nickname
        // Falls back to the company display name when the official nickname is null or empty.
        if (officialNickname.isNullOrEmpty()) {
            officialNickname = companyInfo?.company_show_name
        }
        binding.tvNick.text = officialNickname


        // Built lazily, so the generated drawable is only created when there is no logo URL.
        val drawable by lazy {
            LoadPicUtils.getDrawable(
                companyInfo?.company_id,
                companyInfo?.company_name,
                avatarSize / 2,
                26f
            )
        }
        if (companyInfo?.show_logo.isNullOrEmpty()) {
            binding.ivLogo.setImageDrawable(drawable)
        } else {
            LoadPicUtils.loadPortraitWithDp(binding.ivLogo, companyInfo?.show_logo, 44f, 44f)
        }
        // Three base rows. Product and privilege rows depend on gray flags, and the website row is
        // inserted later by its observer.
        val list = java.util.ArrayList(
            listOf(
                Cell(TYPE_ASSOCIATION_JOB, "关联职位", "暂未关联"),
                Cell(TYPE_PREVIEW, "直播预告", "未开启"),
                Cell(TYPE_CONNECTIONS, "连麦人数", mViewModel?.selectConnectMicCount?.label),
            )
        )
        if (GrayManager.isShowLiveSellProduct()) {
            list.add(Cell(TYPE_PRODUCT, "商品", "未挂载"))
        }
        if (GrayManager.isShowWatchPrivilege()) {
            // Default privilege with id "0"; `fillEditData` may replace it with the stored one.
            watchPrivilege = LiveInfoEditViewModel.WatchPrivilege("公开", "0")
            list.add(Cell(TYPE_PRIVILEGE, "观看权限", watchPrivilege?.content))
        }
        cellAdapter.setList(list)
        mViewModel?.reqWebsiteList()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Obtained with this activity as owner, so they survive recreation like `LiveEditHolder`.
        // They must be set before `observeViewModel` and `fillEditData` dereference them.
        mViewModel?.dependentViewModel =
            ViewModelProvider(this)[AssociationJobDependentViewModel::class.java]
        mViewModel?.mountProductGlobalViewModel =
            ViewModelProvider(this)[MountProductGlobalViewModel::class.java]
        binding.etLiveName.setPadding(0, 0, 0, 0)
        binding.etCloseNotice.setPadding(0, 0, 0, DisplayUtil.dip2px(21f))
        binding.etCloseNotice.setOnTouchListener(
            EditTouchListener(binding.etCloseNotice)
        )
        binding.recycler.layoutManager = LinearLayoutManager(this@LiveInfoEditActivity)
        binding.recycler.setHasFixedSize(true)
        // Without an item animator, `notifyItemChanged` from `updateCellContent` redraws rows
        // without a change animation.
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = cellAdapter
    }

    private fun submitLive() {
        //闲置状态隐藏键盘
        KeyboardUtils.forceCloseKeyboard(binding.etLiveName)
        val name = binding.etLiveName.text?.toString()
        val time = binding.tvStartTime.text?.toString()
        // The name is checked before the time, so only the first missing field is reported.
        if (name.isNullOrEmpty()) {
            ToastUtils.show("请输入直播名称")
            return
        }
        if (time.isNullOrEmpty()) {
            ToastUtils.show("请选择开播时间")
            return
        }

        val param = ReqCreateLiveParam().apply {
            this.sessionName = name
            this.startTime = time
            this.previewFlag = if (previewEnabled) "1" else "0"
            this.previewContent = this@LiveInfoEditActivity.previewContent
            this.bindingJobs = mViewModel?.dependentViewModel?.associationJobIdList
            // A missing or empty selection is sent as "0".
            this.connectMicCount =
                if (TextUtils.isEmpty(mViewModel?.selectConnectMicCount?.value)) "0" else mViewModel?.selectConnectMicCount?.value
            // `officialWebsiteIds` is only set when a website with a non-empty id is chosen.
            if (!selectedWebsite?.id.isNullOrEmpty()) {
                officialWebsiteIds = mutableListOf(selectedWebsite?.id ?: "")
            }
            productIds = mViewModel?.mountProductGlobalViewModel?.mountProductIdList
            viewLimit = watchPrivilege?.id
            this.closePreview = binding.etCloseNotice.text?.toString()
        }
        if (isEditMode) {
            submitWithCover(param)
        } else {
            submitNewLive(param)
        }
    }

    private fun submitNewLive(param: ReqCreateLiveParam) {
        // A new session always needs a locally picked cover.
        if (selectedMedia?.availablePath.isNullOrEmpty()) {
            ToastUtils.show("请上传5M以下的直播封面图")
            return
        }

        // With the preview on, the start must be at least 15 minutes ahead. At 10:00, a start of
        // 10:10 gives 600000 ms, which is below 900000, so it is rejected. An unparsable time
        // becomes 0 and is rejected as well.
        if (previewEnabled) {
            val startLongTime: Long = DateUtils.strToDate(
                param.startTime, dateFormatPattern
            )?.time ?: 0L
            val nowLongTime = System.currentTimeMillis()
            if (startLongTime - nowLongTime < 15 * 60 * 1000) {
                ToastUtils.show("开播时间请选择15分钟以后的时间。")
                return
            }
        }
        mViewModel?.uploadImageThenSubmit(param, selectedMedia!!)
    }

    override fun initialize() {
        initView()
        bindListeners()
        observeViewModel()
        initData()
        fillEditData()

    }

    override fun onBackPressed() {
        // If the user confirms discarding changes, the screen closes; otherwise it stays open.
        if (hasUnsavedChanges()) {
            val dialog = ConfirmDialog(this)
            dialog.setContent("内容未保存，是否放弃修改？")
            dialog.setBtn(right = "放弃修改")
            dialog.setRightClickAction { finishActivity() }
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * The watchers are attached only between `onResume` and `onPause`, so they are added once per
     * resume; text set while paused skips truncation.
     */
    override fun onPause() {
        super.onPause()
        binding.etLiveName.removeTextChangedListener(nameWatcher)
        binding.etCloseNotice.removeTextChangedListener(noticeWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.etLiveName.addTextChangedListener(nameWatcher)
        binding.etCloseNotice.addTextChangedListener(noticeWatcher)
    }

    /**
     * `equals` and `hashCode` use only `type`, so `Cell(type)` works as a lookup key whatever the
     * title and content are.
     */
    data class Cell(
        val type: Int,
        var title: String? = null,
        var content: String? = null,

        ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != Cell::class.java) return false
            return type == (other as Cell).type
        }


        override fun hashCode(): Int {
            return type
        }
    }


    /**
     * Activity-scoped holder for the edit detail, which `DataTransfer` no longer holds after its
     * first read.
     */
    class LiveEditHolder : ViewModel() {
        var detail: LiveDetail? = null
    }

    /**
     * The layout id -1 is unused because `onCreateDefViewHolder` inflates a binding instead.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                CreateLiveFunctionItemViewBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        /**
         * The cast holds because every holder comes from `onCreateDefViewHolder`.
         */
        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).setData(item)

        }

        inner class BaseItemHolder(val _binding: CreateLiveFunctionItemViewBinding) :
            BaseViewHolder(_binding.root) {

            fun setData(item: Cell) {
                _binding.tvTitle.text = item.title
                _binding.tvContent.text = item.content
            }
        }
    }
}
