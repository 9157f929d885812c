/*
 * Lets the user edit a profile bio and a grid of up to six proof images, then hands the edited
 * values back to the calling screen. `initialize` reads the entity from the intent, sets up the
 * grid, attaches listeners and fills the views. Picked images go through `resultCallback` into
 * `updateProofList`, which keeps one blank trailing placeholder item that opens the picker when
 * tapped. Saving first uploads items that have a `show_url` but no `id`, writes the returned ids
 * and urls back in order, then returns the text and the proof list as JSON with `RESULT_OK`. Back
 * navigation checks `isEditPic` and compares the text with the view model's
 * `originProfileContent`.
 */
package com.norvozo.module_mine.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.adapter.ProofListAdapter
import com.norvozo.module_mine.bean.PersonProfileEntity
import com.norvozo.module_mine.databinding.MineActivityPersonProfileEditBinding
import com.norvozo.module_mine.viewmodel.PersonProfileEditViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.inflate
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.CommonUploadFileInfo
import com.tool.common.entity.ProofData
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.Domain
import com.tool.common.pictureselect.ui.GPPictureSelector
import com.tool.common.ui.imagepreviewOld.ImageBean
import com.tool.common.ui.imagepreviewOld.ImageIntentBuilder
import com.tool.common.ui.imagepreviewOld.ImagePreviewActivity
import com.tool.common.ui.imagepreviewOld.ImagePreviewExtraParams
import com.tool.common.util.AppUtil
import com.tool.common.util.FileUtils
import com.tool.common.util.GsonUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

/**
 *Description:个人简介编辑页面
 */
@Route(path = "/PersonProfileEditActivity/service")
class PersonProfileEditActivity : BaseMVVMActivity<PersonProfileEditViewModel>() {
    companion object {
        /**
         * Caps the number of proof entries the picker may fill; `updateProofList` uses the same
         * value as the literal 6.
         */
        private const val MAX_PROOF_COUNT = 6
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes; any picked file larger than this is dropped and the
         * user sees a toast.
         */
        private const val MAX_FILE_SIZE = 5 * 1024 * 1024
    }

    private val binding: MineActivityPersonProfileEditBinding by inflate()
    /**
     * An entry with neither `id` nor `show_url` is the "add" placeholder. An entry with `show_url`
     * but no `id` is a local pick still waiting to be uploaded.
     */
    private val proofAdapter = ProofListAdapter(null)
    /**
     * Enforced only by truncation inside `textWatcher`, not by an input filter.
     */
    private val maxLength = 100
    /**
     * Set when proofs are added or deleted; once true, `hasUnsavedChanges` reports a change
     * whatever the text is.
     */
    var isEditPic = false
    private var pendingRunnable: Runnable? = null
    /**
     * Null when the extra is missing or has another type; `bindProfile` then returns early and the
     * screen stays empty.
     */
    private var personProfile: PersonProfileEntity? = null

    /**
     * `initParams` must run before `initData`, because `bindProfile` reads `personProfile`;
     * `initView` attaches the adapter before the list is filled.
     */
    override fun initialize() {
        initParams()
        initView()
        bindListeners()
        initData()
    }

    private fun initData() {
        bindProfile()
    }

    private fun initParams() {
        intent?.let {
            personProfile =
                it.getSerializableExtra("person_profile_entity") as? PersonProfileEntity
        }
    }

    private fun initView() {
        binding.commonTitleView.setBackgroundColor(ContextCompat.getColor(this, com.norvozo.module_mine.R.color.color_FFFFFFFF))
        // Three columns, so the maximum of six proofs fills two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(HallDecoration())
        binding.recyclerView.adapter = proofAdapter
    }

    private fun handleBack() {
        // The keyboard is hidden before either the exit dialog opens or the screen closes.
        KeyboardUtils.hideSoftInput(binding.etProfile)
        if (hasUnsavedChanges()) {
            mViewModel?.showConfirmExitDialog(this)
        } else {
            finish()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun bindListeners() {
        // Goes through `onBackPressed`, so the unsaved-change check also applies to the title's
        // back icon.
        binding.commonTitleView.setLeftIconClickAction { onBackPressed() }
        binding.commonTitleView.setRightTextClickAction {
            val content = binding.etProfile.text.toString()
            // An empty bio makes the save action do nothing, with no message shown.
            if (TextUtils.isEmpty(content)) {
                return@setRightTextClickAction
            }
            if (!hasUnsavedChanges()) {
                // With nothing changed, the screen closes without `setResult`, so the caller gets
                // Android's default `RESULT_CANCELED`.
                finish()
                return@setRightTextClickAction
            }

            // 传递数据到展示页
            val data = proofAdapter.data
            // An item is pending upload when it has a `show_url` but no server `id`; only local
            // picks from `updateProofList` match this, and they always carry a `local_path`.
            val checkUpload = data.any {
                !TextUtils.isEmpty(it.show_url) && TextUtils.isEmpty(it.id)
            }
            if (checkUpload) {
                //上传图片
                showLoading("证明材料上传中...")
                val uploadImgList = data.filter {
                    !TextUtils.isEmpty(it.show_url) && TextUtils.isEmpty(it.id)
                }.map { it.local_path!! }
                uploadImage(uploadImgList) {
                    // 上传结果按待上传条目的顺序一一对应
                    var uploadIndex = 0
                    // Results are matched to pending items by position. For example, with [server
                    // A, local B, local C, placeholder], index 0 goes to B and index 1 to C. If
                    // fewer results come back, the items left over keep an empty id.
                    for (item in data) {
                        if (TextUtils.isEmpty(item.id) && !TextUtils.isEmpty(item.show_url)) {
                            if (it!!.size >= (uploadIndex + 1)) {
                                val fileInfo = it[uploadIndex]
                                item.id = fileInfo.file_id
                                item.show_url = fileInfo.file_url
                            }
                            uploadIndex++
                        }
                    }
                    //数据上传完毕
                    cancelLoading()
                    // This filter drops the placeholder and any item whose upload got no result,
                    // so only entries with both an id and a url are returned.
                    val listData = data.filter {
                        !TextUtils.isEmpty(it.id) && !TextUtils.isEmpty(it.show_url)
                    }
                    val resultIntent = Intent()
                    resultIntent.putExtra("person_profile_content", content)
                    resultIntent.putExtra(
                        "person_profile_proof",
                        GsonUtils.toJson(listData)
                    )
                    setResult(RESULT_OK, resultIntent)
                    KeyboardUtils.hideSoftInput(binding.etProfile)
                    finish()
                }
            } else {
                // Same result as the upload branch, built straight from items that already have
                // ids.
                val listData = data.filter {
                    !TextUtils.isEmpty(it.id) && !TextUtils.isEmpty(it.show_url)
                }
                val resultIntent = Intent()
                resultIntent.putExtra("person_profile_content", content)
                resultIntent.putExtra(
                    "person_profile_proof",
                    GsonUtils.toJson(listData)
                )
                setResult(RESULT_OK, resultIntent)
                KeyboardUtils.hideSoftInput(binding.etProfile)
                finish()
            }
        }
        binding.etProfile.addTextChangedListener(textWatcher)
        proofAdapter.setOnItemClickListener { adapter, _, position ->
            //传递数据到展示页
            val item = proofAdapter.getItem(position)
            // Tapping the placeholder opens the picker; tapping a real item opens the preview.
            if (TextUtils.isEmpty(item.id) && TextUtils.isEmpty(item.show_url)) {
                pickImages()
            } else {
                val asNetImgList = ArrayList<ImageBean>()
                val data = proofAdapter.data
                // The preview list skips entries without a `show_url`. Because the placeholder is
                // always last, the adapter position of a real item is also its index in this list.
                data.forEach { if (it != null && !TextUtils.isEmpty(it.show_url)) asNetImgList.add(ImageBean(it.show_url, "")) }
                ImagePreviewActivity.launch(
                    this,
                    ImageIntentBuilder.with(this)
                        .enableIndicator(true)
                        .enableSaveImg(true)
                        .images(asNetImgList)
                        .params(ImagePreviewExtraParams(position))
                        .build()
                )
            }
        }
        proofAdapter.addChildClickViewIds(com.norvozo.module_mine.R.id.ivDel)
        proofAdapter.setOnItemChildClickListener { _, view, position ->
            proofAdapter.removeAt(position)
            isEditPic = true
            val data = proofAdapter.data
            val checkNextAdd = if (data.size > 0) {
                val lastItem = data[data.size - 1]
                (!TextUtils.isEmpty(lastItem.show_url) || !TextUtils.isEmpty(lastItem.id))
            } else {
                false
            }
            if (checkNextAdd) {
                proofAdapter.addData(ProofData())
            }
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        if (isEditPic) return true
        val content = binding.etProfile.text.toString()
        // A null original bio is treated as an empty string, so an untouched empty field counts as
        // unchanged.
        val originContent = mViewModel?.originProfileContent ?: ""
        return !TextUtils.equals(originContent, content)
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingRunnable?.let { AppUtil.removeHandlerCallbacks(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key also goes through the unsaved-change check instead of finishing
        // the screen directly.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Empty text greys out the save text and resets the counter.
            if (s == null || s.isEmpty()) {
                binding.commonTitleView.setRightTextColor(ContextCompat.getColor(this@PersonProfileEditActivity, com.norvozo.module_mine.R.color.color_FF999999))
                binding.tvCount.text = "0/${maxLength}"
            } else {
                binding.commonTitleView.setRightTextColor(ContextCompat.getColor(this@PersonProfileEditActivity, com.norvozo.module_mine.R.color.color_FF333333))
                // For example, pasting 120 characters keeps the first 100. Setting that text fires
                // this watcher again with 100 characters, and the counter is read back from the
                // field after the truncation.
                if (s.length > maxLength) {
                    val spilt = s.toString().substring(0, maxLength)
                    ViewUtils.setTextWithSelection(binding.etProfile, spilt)
                    ToastUtils.show("最多允许输入${maxLength}个字符")
                }
                binding.tvCount.text = "${binding.etProfile.text.toString().length}/${maxLength}"
            }
        }
    }

    private fun bindProfile() {
        val entity = personProfile ?: return
        // Stored before the text is set, so `hasUnsavedChanges` compares later edits against the
        // loaded bio.
        mViewModel?.originProfileContent = entity.bio
        // Only when `editable` is true does the save text become visible. In the other case the
        // field is made non-focusable further down, and only the final else branch gives it a
        // click toast.
        if (entity.editable == true) {
            // 可编辑状态
            if (entity.bio_status == 2) {
                // 审核不通过
                val reasonStr = if (TextUtils.isEmpty(entity.reason)) "" else "原因：" + entity.reason + "，"
                binding.tvTip.text = "审核不通过，${reasonStr}请修改后重新保存"

            } else {
                binding.tvTip.text = "15天内允许修改1次"
            }
            binding.commonTitleView.setRightTextVisibility(View.VISIBLE)
            binding.etProfile.setOnClickListener(null)
        } else {
            // 不允许编辑
            if (entity.bio_status == 3) {
                // 审核中
                binding.tvTip.text = "审核中"
                binding.etProfile.setOnClickListener(null)
            } else if (entity.bio_status == 2) {
                // 审核不通过
                val reasonStr = if (TextUtils.isEmpty(entity.reason)) "" else "原因：" + entity.reason + "，"
                binding.tvTip.text = "审核不通过，${reasonStr}请修改后重新保存"
                binding.etProfile.setOnClickListener(null)
            } else {
                binding.tvTip.text = "15天内允许修改1次"
                binding.etProfile.setOnClickListener {
                    ToastUtils.show("15天内只能修改1次")
                }
            }
            binding.commonTitleView.setRightTextVisibility(View.GONE)
        }
        // Setting the text fires `textWatcher`, which updates the counter and the save-text
        // colour.
        if (!TextUtils.isEmpty(entity.bio)) ViewUtils.setTextWithSelection(
            binding.etProfile,
            entity.bio
        )
        // A null `editable` is treated like false.
        binding.etProfile.isFocusable = entity.editable == true
        binding.etProfile.isFocusableInTouchMode = entity.editable == true
        binding.etProfile.isLongClickable = entity.editable == true

        val proof = entity.proof
        // This must run after the save-text visibility is set above, because `updateProofList`
        // uses that visibility to decide whether to add the placeholder.
        updateProofList(if (proof.isNullOrEmpty()) null else ArrayList(proof), null)
    }

    private fun pickImages() {
        val data = proofAdapter.data
        // The placeholder counts in `data`, so it is added back here. For example, two real items
        // plus the placeholder give 6 - 3 = 3, then +1 = 4 more images allowed.
        var maxCount = MAX_PROOF_COUNT - LList.getCount(data)
        if (data.size > 0) {
            val lastItem = data[data.size - 1]
            if (TextUtils.isEmpty(lastItem.show_url) && TextUtils.isEmpty(lastItem.id)) {
                maxCount++
            }
        }
        KeyboardUtils.hideSoftInput(binding.etProfile)
        GPPictureSelector.create(this, SelectMimeType.ofImage())
            .withCompressImage()
            .setMaxImageSelectNum(maxCount)
            .forResult(resultCallback)
    }

    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.let {
                // An empty result changes nothing. `isEditPic` is set even if every picked file is
                // later rejected as too large.
                if (it.size < 1) return
                updateProofList(null, it)
                isEditPic = true
            }
        }

        // Cancelling leaves the list as it was.
        override fun onCancel() {

        }
    }

    /**
     * Rebuilds the adapter's own data list in place. It removes the trailing placeholder, appends
     * server proofs by copying their `id` and `show_url`, appends local picks under the size
     * limit, and then adds a placeholder back when editing is allowed and fewer than six entries
     * remain.
     */
    private fun updateProofList(
        proofList: ArrayList<ProofData>?,
        mLocalMediaList: ArrayList<LocalMedia>?,
    ) {
        var isSuper = false
        val dataNew = proofAdapter.data

        if (dataNew.size > 0) {
            val lastItem = dataNew[dataNew.size - 1]
            // Only `show_url` is checked, so any trailing item without a url is removed here.
            if (TextUtils.isEmpty(lastItem.show_url)) {
                dataNew.removeAt(dataNew.size - 1)
            }
        }

        if (!proofList.isNullOrEmpty()) {
            proofList.forEach { item ->
                val proofData = ProofData()
                proofData.id = item.id
                proofData.show_url = item.show_url
                dataNew.add(proofData)
            }
        }

        if (!mLocalMediaList.isNullOrEmpty()) {
            mLocalMediaList.forEach {
                val path = it.availablePath
                // The size is measured on `availablePath`, which is also stored as `local_path`
                // for upload, while `path` becomes the display url.
                if (FileUtils.getFileSize(path) > MAX_FILE_SIZE) {
                    isSuper = true
                } else {
                    val proofData = ProofData()
                    proofData.show_url = it.path
                    proofData.local_path = path
                    dataNew.add(proofData)
                }
            }
        }

        if (binding.commonTitleView.rightTextVisibility == View.VISIBLE && dataNew.size < 6) {
            dataNew.add(ProofData())
        }

        // The second argument tells the adapter whether the save text, and so edit mode, is
        // visible.
        proofAdapter.setList(dataNew, binding.commonTitleView.rightTextVisibility == View.VISIBLE)
        proofAdapter.notifyDataSetChanged()
        if (isSuper) {
            ToastUtils.show("单张图片不能超过5MB")
        }

    }


    inner class HallDecoration : RecyclerView.ItemDecoration() {
        private val spacing = DisplayUtil.dip2px(1f)

        @Deprecated("Deprecated in Java")
        override fun getItemOffsets(
            outRect: Rect,
            itemPosition: Int,
            parent: RecyclerView,
        ) {
            // The Rect set operator receives left, top and right as 0 and bottom as 0, so grid
            // items get no extra spacing.
            outRect[spacing * 0, spacing * 0, 0] = 0
        }
    }


    /**
     * 上传图片 传的是图片的路径
     */
    fun uploadImage(paths: List<String>, action: Action1<List<CommonUploadFileInfo>>?) {
        // With no paths, the user sees a toast and `action` is never called.
        if (paths.isEmpty()) {
            ToastUtils.show("图片无效，请重新选择")
            return
        }
        // `action` receives the task's result once the upload task completes, and the save handler
        // maps that list back onto its pending items by order.
        CommonUploadManager.getInstance().uploadImages(paths, Domain.UPLOAD_PROOF).continueWith {
            action?.call(it.result)
        }
    }

}
