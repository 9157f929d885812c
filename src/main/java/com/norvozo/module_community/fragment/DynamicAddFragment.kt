/*
 * Drives the screen for composing a community post: it collects media, title, body, topics,
 * location, channel, privacy and posting identity, then publishes a new post, updates an edited
 * post or remote draft, or saves a draft. Views write their state into fields and the shared
 * DynamicAddViewModel, and the view model answers through LiveData that the observers route to
 * handlers. Publishing and draft saving share one path: when media still needs upload,
 * getAliYunUploadParam is requested, the observer runs the upload through DynamicAddUploadHelper,
 * and its callback calls publishDynamic or saveDraft with the uploaded files. onViewCreated must
 * run arguments, views, listeners and observers before initData, because the results initData
 * starts arrive through those observers.
 */
package com.norvozo.module_community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.norvozo.module_community.R
import com.norvozo.module_community.activity.LocationActivity
import com.norvozo.module_community.adpter.DynamicAddTopicAdapter
import com.norvozo.module_community.databinding.FragmentDynamicAddBinding
import com.norvozo.module_community.dialog.DynamicPrivateSettingDialog
import com.norvozo.module_community.dialog.DynamicSelectPublicIdentityDialog
import com.norvozo.module_community.dialog.TopicSelectDialog
import com.norvozo.module_community.entity.DynamicAddItemBean
import com.norvozo.module_community.entity.DynamicEditDataBean
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.entity.result.TopicBean
import com.norvozo.module_community.helper.DynamicAddUploadHelper
import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.model.CheckChannelModel
import com.norvozo.module_community.model.PublicDynamicModel
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.NumberConvertUtils
import com.norvozo.util_base_module.utils.SoftKeyBoardListener
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.result.TopicListResult
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.user.UserDataManager
import com.tool.common.util.AnimUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.JointUtil
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.viewmodel.AssociationJobDependentViewModel
import org.greenrobot.eventbus.EventBus
import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.optional.Action1

/**
 * 动态发布界面
 *
 */
class DynamicAddFragment :
    BaseMVVMFragment<DynamicAddViewModel>(R.layout.fragment_dynamic_add) {
    /**
     * View binding for the whole page; every handler reads widgets and current input from it, so
     * it can only be used while the fragment's view exists.
     */
    private val binding: FragmentDynamicAddBinding by FragmentBindingDelegate(FragmentDynamicAddBinding::class.java, false)

    /**
     * 软键盘监听
     */
    private var keyBoardListener: SoftKeyBoardListener? = null

    /**
     * 键盘是否显示
     */
    private var isKeyBoardShown = false

    /**
     * 公开身份
     * Y-个人  N-机构
     */
    private var publicIdentityFlag: String? = null

    /**
     * 动态上传
     */
    private lateinit var uploadHelper: DynamicAddUploadHelper

    /**
     * 位置信息
     */
    private var poiItem: PoiItem? = null

    /**
     * 频道数据
     */
    private var channel: ChannelBean? = null

    /**
     * 动态发布来源
     */
    private var fromType: Int? = null

    /**
     * 话题 adapter
     */
    private val topicAdapter by lazy {
        // Created lazily, on first use in initView or updateTopicList; the callback assigned to
        // removeAction checks the adapter's data and shows the add-topic entry again once the
        // count reaches 0.
        DynamicAddTopicAdapter(mActivity).apply {
            removeAction = Action0 {
                if (LList.getCount(data) == 0) {
                    binding.layoutContent.tvAddTopic.visible()
                }
            }
        }
    }

    /**
     * 公开/私密设置
     */
    private var isPublic: Boolean? = true

    companion object {

        /**
         * Writes uploadMediaType into the caller's bundle under upload_media_type, which
         * initArguments reads back with 2 as fallback; the caller's own bundle is modified and
         * becomes the fragment's arguments.
         */
        fun getInstance(bundle: Bundle, uploadMediaType: Int): DynamicAddFragment {
            val fragment = DynamicAddFragment()
            bundle.putInt("upload_media_type", uploadMediaType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Keeps the title counter against 20 current, and refreshes the save-draft button only when
     * the title flips between empty and non-empty, since only that change can alter hasContent
     * through the title. Example: '' to 'a' refreshes the button and shows 1/20, while 'a' to 'ab'
     * only updates the counter to 2/20.
     */
    private val titleWatcher = object : TextWatcherAdapter() {

        var beforeText: String? = null

        override fun afterTextChanged(s: Editable?) {
            if (s == null || s.isEmpty()) {
                binding.layoutContent.tvTitleCount.text = "0/20"
                if (!TextUtils.isEmpty(beforeText)) {
                    refreshSaveDraftButton()
                }
            } else {
                binding.layoutContent.tvTitleCount.text = "${s.length}/20"
                if (TextUtils.isEmpty(beforeText)) {
                    refreshSaveDraftButton()
                }
            }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            // Captured before every edit so afterTextChanged can tell whether the text was empty
            // before this change.
            beforeText = s?.toString()
        }
    }

    /**
     * Shows the topic chips or the add-topic entry depending on whether any topics remain; a null
     * or empty list hides the chip row and is still handed to the adapter, replacing whatever it
     * showed.
     */
    private fun updateTopicList(selectList: ArrayList<TopicListResult.TopicBean>?) {
        if (LList.getCount(selectList) > 0) {
            binding.layoutContent.rvTopicList.visible()
            binding.layoutContent.tvAddTopic.gone()
        } else {
            binding.layoutContent.rvTopicList.gone()
            binding.layoutContent.tvAddTopic.visible()
        }
        topicAdapter.setNewInstance(selectList)
    }

    /**
     * Same empty/non-empty edge detection as the title watcher, but the body also takes part in
     * canPublish, so both buttons are refreshed; the counter runs against 1000. Example: deleting
     * the only character of 'x' takes beforeText 'x' to empty text, so both buttons refresh and
     * the counter shows 0/1000.
     */
    private val contentWatcher = object : TextWatcherAdapter() {

        var beforeText: String? = null

        override fun afterTextChanged(s: Editable?) {
            if (s == null || s.isEmpty()) {
                binding.tvContentCount.text = "0/1000"
                if (!TextUtils.isEmpty(beforeText)) {
                    refreshPublishButton()
                    refreshSaveDraftButton()
                }
            } else {
                binding.tvContentCount.text = "${s.length}/1000"
                if (TextUtils.isEmpty(beforeText)) {
                    refreshPublishButton()
                    refreshSaveDraftButton()
                }

            }

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            beforeText = s?.toString()
        }
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires; the
     * returned result goes to onLocationResult.
     */
    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onLocationResult(it) }

    /**
     * Enabled from creation and added in initEventListener against viewLifecycleOwner, so it is
     * removed with the view; every system back press goes through handleBack.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }
    /**
     * Reacts to keyboard changes only while the title or body has focus, so a keyboard opened by
     * some other input leaves the layout alone; isKeyBoardShown is still updated in every case
     * because handleBack and onAssociationJobFinish read it.
     */
    private val keyBoardChangeListener = object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        override fun keyBoardHide(height: Int) {
            isKeyBoardShown = false
            // 更新下面布局
            if (!binding.layoutContent.etContent.isFocused && !binding.layoutContent.etTitle.isFocused) {
                return
            }
            // On hide, the floating layer goes away and the bottom bar and privacy-agreement view
            // fade back in over 100 ms from the alpha 0 set on show, then the app bar expands
            // again.
            binding.clFloatLayer.gone()
            binding.clBottom.visible()
            binding.communityPrivacyAgreeView.visible()
            binding.clBottom.animate().alpha(1f).setDuration(100).start()
            binding.communityPrivacyAgreeView.animate().alpha(1f).setDuration(100).start()
            // 更新头部
            binding.appBarLayout.setExpanded(true, true)
        }

        override fun keyBoardShow(height: Int) {
            // On show, the floating layer appears, the body counter is shown only when the body is
            // the focused field, and the bottom bar and agreement view are hidden with alpha reset
            // to 0 so the next hide can fade them in; the app bar collapses.
            isKeyBoardShown = true
            // 更新下面按钮
            if (!binding.layoutContent.etContent.isFocused && !binding.layoutContent.etTitle.isFocused) {
                return
            }
            // 启动悬浮
            binding.clFloatLayer.visible()

            if (binding.layoutContent.etContent.isFocused) {
                binding.tvContentCount.visible()
            } else {
                binding.tvContentCount.gone()
            }

            binding.clBottom.gone()
            binding.communityPrivacyAgreeView.gone()
            binding.clBottom.alpha = 0f
            binding.communityPrivacyAgreeView.alpha = 0f
            // 更新头部
            binding.appBarLayout.setExpanded(false, true)
        }
    }

    /**
     * 重置频道
     */
    private fun resetChannelSelection() {
        // Restores the placeholder text, default color and right arrow, and rebinds the arrow to
        // open the channel picker, replacing the clear handler that updateChannel installs; the
        // publish button is refreshed because an empty channel turns it off.
        binding.layoutContent.tvSelectChannel.text = "选择频道"
        binding.layoutContent.tvSelectChannel.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.color_FF333333
            )
        )
        binding.layoutContent.ivSelectChannelArrowRight.setImageResource(R.mipmap.icon_dynamic_small_arrow_right)
        binding.layoutContent.ivSelectChannelArrowRight.setOnClickListener { onChannelArrowClick(it) }
        refreshPublishButton()
    }

    /**
     *  检查发布条件是否满足
     */
    private fun checkPublishConditions(): Boolean {
        // Returns true when publishing must stop. Checks run in order: at least one media item, a
        // non-empty body, a selected channel, then privacy agreement; the first failure shows its
        // own feedback and the later checks are skipped.
        if (getMViewModel()?.isSelectMedia(getMediaItems()) == false) {
            getMViewModel()?.showAtLeastOneMediaTipDialog(mActivity)
            return true
        }
        if (TextUtils.isEmpty(binding.layoutContent.etContent.text)) {
            AnimUtil.playShakeAnim(binding.layoutContent.etContent, mActivity)
            ToastUtils.show("请添加正文")
            return true
        }
        if (getMViewModel()?.isChannelNotEmpty(channel) != true) {
            ToastUtils.show("请选择频道")
            return true
        }
        // The agreement dialog's callback calls clickPublish, which clicks tvAdd again, so every
        // check runs once more from the start after the user agrees.
        if (binding.communityPrivacyAgreeView.isAgree() == false) {
            binding.communityPrivacyAgreeView.showCommunityPolicyTipDialog(mActivity) {
                clickPublish()
            }
            return true
        }
        return false
    }

    /**
     * 自动保存草稿
     */
    private fun saveDraftAfterUpload() {
        // Chooses how a draft is saved. pair holds the items still needing upload plus a media
        // type; when nothing needs upload, filterSelectMediaWithType gives the already-uploaded
        // items and their type. With type 3 and a remote item whose cover must be reset, only that
        // cover is uploaded through getAliYunUploadParam(true, itemBean). Otherwise the draft is
        // saved at once with that type. When uploads are pending, getAliYunUploadParam(true)
        // starts them and the observer saves the draft afterwards.
        val pair = getMViewModel()?.getNeedUploadImageOrVideoData(getMediaItems())
        if (LList.getCount(pair?.first) == 0) {
            // 已经是上传过的数据 直接保存草稿
            val p = getMViewModel()?.filterSelectMediaWithType(getMediaItems())
            if (LList.getCount(p?.first) > 0) {
                val mediaModel = p?.first?.firstOrNull()
                val itemBean = mediaModel?.data as? DynamicAddItemBean
                if (pair?.second == 3 && itemBean?.isRemoteAndReSetCoverImg() == true) {  // 视频需要重新上传封面
                    getMViewModel()?.getAliYunUploadParam(true, itemBean)
                } else {
                    // p is non-null here because its first list was counted above zero just
                    // before.
                    saveDraft(null, p!!.second, null)
                }
            } else {
                // No media is selected at all, so a text-only draft is saved with media type 2,
                // the same value initArguments uses as its default.
                saveDraft(null, 2, null)
            }
        } else {
            // 获取上传视频或者图片需要的参数
            getMViewModel()?.getAliYunUploadParam(true)
        }
    }

    /**
     * 触发发布操作
     */
    private fun clickPublish() {
        // Goes through tvAdd's click listener so every publish entry point, including the
        // agreement dialog callback, passes through onPublishClick and its checks.
        binding.tvAdd.performClick()
    }

    /**
     * 公开设置
     */
    private fun showPrivateSettingDialog(isPublic: Boolean?) {
        // The dialog opens with the current setting preselected and reports the choice back to
        // updatePrivacy.
        DynamicPrivateSettingDialog(mActivity).apply {
            selectAction = Action1 {
                updatePrivacy(it)
            }
            setSelectItem(isPublic)
        }.show()
    }

    /**
     * 公开设置
     */
    private fun updatePrivacy(isPublic: Boolean?) {
        // Only true counts as public; false and null both show the private label and icon, while
        // isPublic keeps the exact value that is passed to the upload helper.
        this.isPublic = isPublic
        if (isPublic == true) {
            binding.layoutContent.ivIsPublic.setImageResource(R.mipmap.dynamic_icon_set_public)
            binding.layoutContent.tvIsPublic.text = "公开·所有人可见"
        } else {
            binding.layoutContent.ivIsPublic.setImageResource(R.mipmap.dynamic_icon_set_private)
            binding.layoutContent.tvIsPublic.text = "私密·仅自己可见"
        }
    }

    /**
     * 公开身份选择
     */
    private fun showPublicIdentityDialog(isPerson: Boolean?) {
        // The dialog returns a pair: first == true means personal and anything else organisation;
        // a null or empty second becomes an empty display name.
        DynamicSelectPublicIdentityDialog(mActivity).apply {
            selectAction = Action1 {
                updatePublicIdentity(it.first == true, if (TextUtils.isEmpty(it.second)) "" else it.second)
            }
            setSelectItem(isPerson)
        }.show()
    }

    /**
     * 更新社区动态呈现的身份
     *
     * @param isPersonal 是否是个人
     * @param showText 展示的文字
     */
    private fun updatePublicIdentity(isPersonal: Boolean, showText: String?) {
        // Sets publicIdentityFlag to Y for personal or N for organisation; this flag goes into
        // every publish and draft request, and N also selects queryType 1 for the detail page and
        // the organisation variant of the draft-saved tip. Example: updatePublicIdentity(false,
        // name) stores N and shows the name with the organisation suffix.
        if (isPersonal) {
            publicIdentityFlag = "Y"
            binding.layoutContent.tvPublicIdentity.text = "$showText（个人）"
        } else {
            publicIdentityFlag = "N"
            binding.layoutContent.tvPublicIdentity.text = "$showText（机构国聘号）"
        }
        binding.layoutContent.tvPublicIdentity.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.color_FF4267B2
            )
        )
        // 编辑时不允许修改
        if (getMViewModel()?.isEditMode == true) {
            // The arrow is hidden while editing to match onPublicIdentityClick, which ignores taps
            // in edit mode.
            binding.layoutContent.ivArrowPublicIdentity.gone()
        } else {
            binding.layoutContent.ivArrowPublicIdentity.visible()
        }
    }

    /**
     * 更新频道
     */
    private fun updateChannel(selectChannel: ChannelBean?) {
        // A channel counts as set only when isChannelNotEmpty says so; otherwise the placeholder
        // state is restored. When set, the arrow becomes a delete icon whose click clears the
        // channel through onChannelClear. The publish button is refreshed here only in the empty
        // branch, so callers that pass a real channel refresh it themselves.
        this.channel = selectChannel
        if (getMViewModel()?.isChannelNotEmpty(channel) != true) {
            resetChannelSelection()
        } else {
            binding.layoutContent.tvSelectChannel.text = channel?.channelName
            binding.layoutContent.tvSelectChannel.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF4267B2
                )
            )
            binding.layoutContent.ivSelectChannelArrowRight.setImageResource(R.mipmap.dynamic_icon_delete_2)
            binding.layoutContent.ivSelectChannelArrowRight.setOnClickListener { onChannelClear(it) }
        }
    }

    /**
     * 位置选择
     */
    private fun onLocationClick(v: View) {
        // Double taps are dropped so only one picker starts; the current poiItem is passed under
        // back_result, the same key onLocationResult reads the choice from.
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        val intent = Intent(requireActivity(), LocationActivity::class.java)
        intent.putExtra("back_result", poiItem)
        locationLauncher.launch(intent)
    }

    /**
     * 获取发布动态的数据
     */
    internal fun publishDynamic(
        fileList: List<UploadFileEntity>?,
        uploadMediaType: Int,
        remoteVideoSetCoverImg: UploadFileEntity? = null
    ) {
        // Collects the current form and picks one of three submission paths. Topic ids come from
        // adapter entries whose paramId is non-empty. In edit mode the post under editDataBean's
        // trendsId is updated; with a remote draft that draft's trendsId is published; otherwise a
        // fresh publish runs. The boolean first argument tells the helper which of the two update
        // paths it serves, and an empty trendsId makes either path return without a request.
        val title = binding.layoutContent.etTitle.text.toString()
        val content = binding.layoutContent.etContent.text.toString()

        val paramIds = ArrayList<String>()
        topicAdapter.data.filter {
            !TextUtils.isEmpty(it.paramId)
        }.forEach {
            paramIds.add(it.paramId.toString())
        }

        //1、编辑 更新 2-远程草稿 更新 3-正常发布
        if (getMViewModel()?.isEditMode == true) {
            val trendsId = getMViewModel()?.editDataBean?.trendsId
            if (TextUtils.isEmpty(trendsId)) {
                return
            }
            uploadHelper.executeEditOrRemoteDraftPublic(
                true,
                trendsId!!,
                remoteVideoSetCoverImg,
                getMediaItems(),
                fileList,
                uploadMediaType,
                title,
                content,
                isPublic,
                paramIds,
                poiItem,
                publicIdentityFlag,
                channel
            )
        } else {
            // 远程草稿
            if (getMViewModel()?.isUseRemoteDraft() == true) {
                val trendsId = getMViewModel()?.remoteDraftDataBean?.trendsId
                if (TextUtils.isEmpty(trendsId)) {
                    return
                }
                uploadHelper.executeEditOrRemoteDraftPublic(
                    false,
                    trendsId!!,
                    remoteVideoSetCoverImg,
                    getMediaItems(),
                    fileList,
                    uploadMediaType,
                    title,
                    content,
                    isPublic,
                    paramIds,
                    poiItem,
                    publicIdentityFlag,
                    channel
                )
            } else {
                // A fresh publish needs uploaded files; when fileList is null or empty this path
                // returns without calling the helper.
                if (LList.getCount(fileList) == 0) {
                    return
                }
                // 正常发布逻辑
                uploadHelper.executePublic(
                    fileList!!,
                    uploadMediaType,
                    title,
                    content,
                    isPublic,
                    paramIds,
                    poiItem,
                    publicIdentityFlag,
                    channel
                )
            }
        }
    }

    /**
     * 保存草稿数据
     */
    internal fun saveDraft(
        fileList: List<UploadFileEntity>?,
        uploadMediaType: Int,
        remoteVideoSetCoverImg: UploadFileEntity? = null
    ) {
        // Builds the same form data as publishDynamic but always calls executeSaveDraft; only a
        // remote draft keeps its trendsId, so saving a new post passes null.
        val title = binding.layoutContent.etTitle.text.toString()
        val content = binding.layoutContent.etContent.text.toString()

        val paramIds = ArrayList<String>()
        topicAdapter.data.filter {
            !TextUtils.isEmpty(it.paramId)
        }.forEach {
            paramIds.add(it.paramId.toString())
        }
        // 非远程草稿 需要重新创建远程草稿
        val trendsId = if (getMViewModel()?.isUseRemoteDraft() == true) {
            getMViewModel()?.remoteDraftDataBean?.trendsId
        } else {
            null
        }

        uploadHelper.executeSaveDraft(
            trendsId,
            remoteVideoSetCoverImg,
            getMediaItems(),
            fileList,
            uploadMediaType,
            title,
            content,
            isPublic,
            paramIds,
            poiItem,
            publicIdentityFlag,
            channel
        )
    }

    /**
     * 显示添加话题
     */
    private fun showTopicSelectDialog() {
        // setData is called after show so the dialog receives the current topics as its selection;
        // confirming replaces the whole topic list with the dialog's result.
        TopicSelectDialog(mActivity).apply {
            confirmAction = Action1 {
                updateTopicList(it)
            }
            show()
            setData(topicAdapter.data)
        }
    }

    /**
     * 关联职位的跳转处理
     */
    private fun onAssociationJobClick(v: View) {
        // The association job picker runs as a child fragment; its result returns through the
        // dependent view model's finishAssociationJobLiveData to onAssociationJobFinish.
        getMViewModel()?.showAddAssociationJobFragment(childFragmentManager)
    }

    /**
     * 频道选择 点击
     */
    private fun onChannelClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        // Passes the current channel so the picker knows the present choice; the selection comes
        // back through finishSelectChannelLiveData to onChannelSelected.
        getMViewModel()?.showSelectChannelDialogFragment(childFragmentManager, channel)
    }

    /**
     * 标题焦点变化
     */
    private fun onTitleFocusChanged(hasFocus: Boolean) {
        // Focusing the title hides the body counter; the keyboard listener applies the same rule
        // when the keyboard opens.
        if (hasFocus) {
            binding.tvContentCount.gone()
        }
    }

    /**
     * 正文焦点变化
     */
    private fun onContentFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Recomputes the counter from the body's current length before showing it, so a body
            // of 37 characters shows 37/1000 as soon as it gains focus.
            binding.tvContentCount.text = "${binding.layoutContent.etContent.text?.length ?: 0}/1000"
            binding.tvContentCount.visible()
        }
    }

    /**
     * 点击发布
     */
    private fun onPublishClick(v: View) {
        // 发布逻辑
        if (checkPublishConditions()) {
            return
        }
        // After the checks pass, pair tells whether any selected media still needs uploading. With
        // nothing pending, a type-3 remote item that needs a new cover gets only the cover
        // uploaded through getAliYunUploadParam(false, itemBean), and other cases publish at once
        // with the type from filterSelectMediaWithType. With uploads pending,
        // getAliYunUploadParam() requests parameters and the aliYunUploadParamLiveData observer
        // uploads and then calls publishDynamic.
        val pair = getMViewModel()?.getNeedUploadImageOrVideoData(getMediaItems())
        if (LList.getCount(pair?.first) == 0) {
            // 已经是上传过的数据 直接发布
            val p = getMViewModel()?.filterSelectMediaWithType(getMediaItems())
            if (LList.getCount(p?.first) > 0) {
                val mediaModel = p?.first?.firstOrNull()
                val itemBean = mediaModel?.data as? DynamicAddItemBean
                if (pair?.second == 3 && itemBean?.isRemoteAndReSetCoverImg() == true) {  // 视频需要重新上传封面
                    getMViewModel()?.getAliYunUploadParam(false, itemBean)
                } else {
                    publishDynamic(null, p!!.second, null)
                }
            }
        } else {
            // 获取上传视频或者图片需要的参数
            getMViewModel()?.getAliYunUploadParam()
        }
    }

    /**
     * 公开设置点击
     */
    private fun onPrivacyClick(v: View) {
        showPrivateSettingDialog(isPublic)
    }

    /**
     * 点击隐藏键盘
     */
    private fun onHideKeyboardClick(v: View) {
        KeyboardUtils.hideSoftInput(mActivity)
    }

    /**
     *  刷新按钮状态
     */
    private fun onRefreshButtonClick() {
        // Invoked through mediaListView.refreshButtonUIAction; both buttons are refreshed because
        // media takes part in both canPublish and hasContent.
        refreshPublishButton()
        refreshSaveDraftButton()
    }

    /**
     * 添加话题
     */
    private fun onAddTopicClick(v: View) {
        // Rapid repeat taps are ignored so the topic dialog opens once.
        if (ClickUtils.isFastDoubleClick(v)) return
        showTopicSelectDialog()
    }

    /**
     *  动态发布/更新/远程草稿 发布
     */
    private fun onPublicDynamicResult(model: PublicDynamicModel?) {
        // For an edit the id is taken from editDataBean; otherwise model.dynamicId is used, with
        // null becoming an empty string. Any open detail page for that id is closed by event
        // before the detail page is opened with queryType 1 for identity N and 0 otherwise.
        if (model != null) {
            val dynamicId = if (model.isEditModel) {
                getMViewModel()?.editDataBean?.trendsId
            } else {
                model.dynamicId ?: ""
            }
            if (dynamicId != null) {
                EventBus.getDefault().post(DynamicEventManager.CloseDynamicDetail(dynamicId))
                PageJumpManager.Community.openDynamicDetailPageWithExtraParam(
                    5,
                    dynamicId,
                    model.type ?: 2,
                    DynamicDetailExtraParamBean().apply {
                        queryType = if (TextUtils.equals(publicIdentityFlag, "N")) 1 else 0
                    }
                )
            }
        }

        // Builds the list types to refresh: always 2 and 13, plus 14 for type 2 or 15 for type 3,
        // with a null model counted as type 2. Example: type 3 gives [2, 13, 15]. The activity
        // finishes in every case, including a null model.
        val type = model?.type ?: 2
        val typeList = arrayListOf(2, 13)
        when (type) {
            2 -> {
                typeList.add(14)
            }

            3 -> {
                typeList.add(15)
            }
        }
        EventBus.getDefault().post(DynamicEventManager.RefreshMyDynamicList(typeList))
        mActivity.finish()

    }

    /**
     * 编辑或者远程草稿未上传视频 设置封面
     */
    private fun onChooseCoverImg(media: LocalMedia?) {
        binding.mediaListView.renderVideoCoverImg(media)
    }

    /**
     * 媒体选择数据
     */
    private fun onChooseMedia(list: List<LocalMedia>?) {
        // renderSelectMedia combines the new picks with the items already shown; its callback
        // replaces the list and refreshes both buttons. Files shared in through setLocalFiles
        // reach this same path.
        getMViewModel()?.renderSelectMedia(mActivity, getMediaItems(), list)
        { data, parentTypeModel ->
            binding.mediaListView.setNewInstance(data)
            // 更新按钮
            refreshPublishButton()
            refreshSaveDraftButton()
        }
    }

    /**
     * 执行返回
     */
    private fun onExecuteBackPress(b: Boolean?) {
        // Only true triggers back handling; null and false are ignored.
        if (b == true) {
            handleBack()
        }
    }


    /**
     * 关联职位结果更新
     */
    private fun onAssociationJobFinish(b: Boolean?) {
        // Refreshes the job label from the shared id list; if the keyboard was up when the picker
        // opened, it is toggled back so editing can continue.
        if (b == true) {
            refreshAssociationJobView()
            if (isKeyBoardShown) {
                KeyboardUtils.toggleSoftInput()
            }
        }
    }

    /**
     * 频道选择结果
     */
    private fun onChannelSelected(bean: ChannelBean?) {
        // A null result is ignored so the current channel stays; the publish button is refreshed
        // here because updateChannel does not do so for a non-empty channel.
        if (null != bean) {
            updateChannel(bean)
            refreshPublishButton()
        }
    }

    /**
     * 频道接口 自动选中
     */
    private fun onChannelListResult(model: CheckChannelModel?) {
        model?.isSuccess
        // Checks whether the channel saved with an edited post or remote draft still exists among
        // the children of the returned channel groups. isFound starts true when the request did
        // not succeed, so a failed lookup keeps the saved channel; on success it turns true only
        // on a channelCode match, and the labeled run lets the first match leave both loops.
        val channel = model?.channelBean
        val renderData = model?.isRenderEditData
        val renderDataForRemoteDraft = model?.isRenderRemoteDraftData
        val channelList = model?.channelList
        var isFound = model?.isSuccess != true
        run breaking@{
            channelList?.forEach {
                val list = it.children
                if (list != null) {
                    list.find { it1 ->
                        TextUtils.equals(it1.channelCode, channel?.channelCode)
                    }?.let { bean ->
                        isFound = true
                        return@breaking
                    }
                }
            }
        }
        // When the saved channel is missing, its code and name are cleared on the bean before
        // filling, so the form opens without a channel and publishing needs a new choice. A result
        // flagged for neither edit nor remote-draft rendering falls back to the share path.
        if (renderData == true) {
            if (!isFound) {
                getMViewModel()?.editDataBean?.channelCode = null
                getMViewModel()?.editDataBean?.channelName = null
            }
            fillDynamicDetail(getMViewModel()?.editDataBean)
        } else if (renderDataForRemoteDraft == true) {
            if (!isFound) {
                getMViewModel()?.remoteDraftDataBean?.channelCode = null
                getMViewModel()?.remoteDraftDataBean?.channelName = null
            }
            fillDynamicDetail(getMViewModel()?.remoteDraftDataBean)
        } else {
            fillFromOuterShare()
        }
    }

    /**
     * 草稿保存成功
     */
    private fun onDraftSaved(model: PublicDynamicModel?) {
        // The tip is told whether the draft was saved under organisation identity N.
        getMViewModel()?.showDynamicDraftSaveSuccessTip(mActivity, TextUtils.equals(publicIdentityFlag, "N"))
    }

    /**
     * 是否有内容
     */
    private fun hasContent(): Boolean {
        // Content means selected media, a non-empty body or a non-empty title; topics, location,
        // channel and job links alone do not count, so they are dropped without the exit dialog.
        val hasData =
            getMViewModel()?.isSelectMedia(getMediaItems()) == true || !TextUtils.isEmpty(
                binding.layoutContent.etContent.text.toString()
            ) || !TextUtils.isEmpty(
                binding.layoutContent.etTitle.text.toString()
            )
        return hasData
    }

    private fun initArguments() {
        val argument = arguments
        // Bundle.getInt returns 0 for a missing key, so fromType is null only when there are no
        // arguments; upload_media_type falls back to 2.
        this.fromType = argument?.getInt("DYNAMIC_ADD_FROM")
        val type = argument?.getInt("upload_media_type", 2)
        type?.apply {
            getMViewModel()?.uploadMediaType = this
        }
        // Seeds the shared association job id list from the post or remote draft being edited,
        // before initData's fill calls refreshAssociationJobView to show the count.
        if (getMViewModel()?.isEditMode == true) {
            // 依赖信息数据初始化
            val editDataBean = getMViewModel()?.editDataBean
            editDataBean?.bindingJobs?.apply {
                getMViewModel()?.dependentViewModel?.associationJobIdList?.addAll(this)
            }
        } else {
            if (getMViewModel()?.isUseRemoteDraft() == true) {
                // 依赖信息数据初始化
                getMViewModel()?.remoteDraftDataBean?.bindingJobs?.apply {
                    getMViewModel()?.dependentViewModel?.associationJobIdList?.addAll(this)
                }
            }
        }
    }

    private fun initData() {
        // Topics passed in from the entry point are kept only when both id and name are non-empty,
        // then converted to the adapter's bean with topicId as paramId.
        getMViewModel()?.jumpToDynamicAddParam?.apply {
            val topicList = this.topicList?.filter {
                !TextUtils.isEmpty(it.topicId) && !TextUtils.isEmpty(it.topicName)
            }
            if (LList.getCount(topicList) > 0) {
                val list = ArrayList<TopicListResult.TopicBean>()

                topicList?.forEach {
                    list.add(TopicListResult.TopicBean().apply {
                        paramId = it.topicId
                        paramName = it.topicName
                    })
                }
                updateTopicList(list)
            }
        }
        // 页面信息初始化
        if (getMViewModel()?.isNeedRenderEditData() == true) {
            // An edited post or remote draft with a saved channel is filled only after
            // getChannelList checks that channel; the result comes back through
            // channelListLiveData to onChannelListResult, which then calls fillDynamicDetail.
            // Without a channel the form is filled at once, and a new post is filled from shared
            // content.
            val editDataBean = getMViewModel()?.editDataBean
            if (editDataBean?.isHaveChannel() == true) {
                getMViewModel()?.getChannelList(
                    ChannelBean().apply {
                        channelCode = getMViewModel()?.editDataBean?.channelCode
                        channelName = getMViewModel()?.editDataBean?.channelName
                    }, true, false
                )
            } else {
                fillDynamicDetail(getMViewModel()?.editDataBean)
            }
        } else {
            if (getMViewModel()?.isUseRemoteDraft() == true) {
                val remoteDraftDataBean = getMViewModel()?.remoteDraftDataBean
                if (remoteDraftDataBean?.isHaveChannel() == true) {
                    getMViewModel()?.getChannelList(
                        ChannelBean().apply {
                            channelCode = getMViewModel()?.remoteDraftDataBean?.channelCode
                            channelName = getMViewModel()?.remoteDraftDataBean?.channelName
                        }, false, true
                    )
                } else {
                    fillDynamicDetail(getMViewModel()?.remoteDraftDataBean)
                }
            } else {
                fillFromOuterShare()
            }
        }
    }

    private fun initEventListener() {
        // Watchers are attached before initData fills the fields, so text filled in from an edited
        // post or draft also passes through them.
        binding.layoutContent.etTitle.addTextChangedListener(titleWatcher)
        binding.layoutContent.etContent.addTextChangedListener(contentWatcher)
        binding.layoutContent.etTitle.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                onTitleFocusChanged(hasFocus)

            }
        binding.layoutContent.etContent.onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                onContentFocusChanged(b)

            }
        // 发布
        binding.tvAdd.setOnClickListener {
            onPublishClick(it)
        }
        binding.layoutContent.clIsPublic.setOnClickListener {
            onPrivacyClick(it)
        }
        binding.tvFinish.setOnClickListener {
            onHideKeyboardClick(it)

        }
        binding.mediaListView.refreshButtonUIAction = Action0 {
            onRefreshButtonClick()

        }
        binding.layoutContent.clAddTopic.setOnClickListener {
            onAddTopicClick(it)

        }
        binding.layoutContent.clSelectLocation.setOnClickListener {
            onLocationClick(it)

        }
        binding.layoutContent.clPublicIdentity.setOnClickListener {
            onPublicIdentityClick(it)

        }
        binding.layoutContent.centerTvAssociationJob.setOnClickListener {
            onAssociationJobClick(it)

        }
        binding.layoutContent.clSelectChannel.setOnClickListener {
            onChannelClick(it)

        }
        // Save draft goes through exitPage(false): with content it shows the confirm dialog, and
        // without content it does nothing, because finishing only happens for back presses.
        binding.tvSaveDraft.setOnClickListener {
            exitPage(false)
        }
        // The returned listener is kept so onDestroyView can detach it.
        keyBoardListener = SoftKeyBoardListener.setListener(mActivity, keyBoardChangeListener)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun initLiveDataObserve() {
        // The triple carries the upload parameters, an optional item whose cover alone needs
        // upload, and whether the flow saves a draft; checkUploadParam returning true stops the
        // flow. With an item, only its cover is uploaded and the first returned file becomes
        // remoteVideoSetCoverImg; otherwise the pending media is uploaded and the files go to
        // saveDraft or publishDynamic.
        getMViewModel()?.aliYunUploadParamLiveData?.observe(this) {
            val first = it?.first
            val item = it?.second
            val isSaveDraft = it?.third
            if (getMViewModel()?.checkUploadParam(first) == true) {
                return@observe
            }
            if (item != null) {
                // 远程草稿下直接上传视频封面
                uploadHelper.executeRemoteVideoCoverImgUpload(first, item) { coverImgFile, uploadMediaType ->
                    if (isSaveDraft == true) {
                        saveDraft(null, uploadMediaType, coverImgFile.firstOrNull())
                    } else {
                        publishDynamic(null, uploadMediaType, coverImgFile.firstOrNull())
                    }
                }
            } else {
                // The pending list is read again when the parameters arrive, so it reflects the
                // media shown at that moment; an empty list ends the flow.
                val pair = getMViewModel()?.getNeedUploadImageOrVideoData(getMediaItems())
                val uploadList = pair?.first
                if (LList.getCount(uploadList) == 0) {
                    return@observe
                }
                uploadHelper.executeUpload(
                    first,
                    uploadList!!,
                    pair!!.second
                ) { files, uploadMediaType ->
                    if (isSaveDraft == true) {
                        saveDraft(files, uploadMediaType, null)
                    } else {
                        publishDynamic(files, uploadMediaType, null)
                    }
                }
            }
        }
        getMViewModel()?.publicDynamicLiveData?.observe(this) {
            onPublicDynamicResult(it)
        }
        getMViewModel()?.chooseVideoCoverImgLiveData?.observe(this) {
            onChooseCoverImg(it)
        }
        getMViewModel()?.chooseVideoOrPictrueLiveData?.observe(viewLifecycleOwner) {

            onChooseMedia(it)
        }
        getMViewModel()?.executeBackPressLiveData?.observe(this) {
            onExecuteBackPress(it)
        }
        getMViewModel()?.dependentViewModel?.finishAssociationJobLiveData?.observe(this) {
            onAssociationJobFinish(it)
        }
        getMViewModel()?.finishSelectChannelLiveData?.observe(this) {
            onChannelSelected(it)
        }
        getMViewModel()?.channelListLiveData?.observe(this) {
            onChannelListResult(it)
        }
        getMViewModel()?.saveDraftSuccessLiveData?.observe(viewLifecycleOwner) {
            onDraftSaved(it)
        }
    }

    /**
     * 页面UI
     */
    private fun initView() {
        // The title loses its padding and the body gets 5 dp top and bottom padding; topic chips
        // are spaced 8 dp apart.
        binding.layoutContent.etTitle.setPadding(0, 0, 0, 0)
        binding.layoutContent.etContent.setPadding(
            0,
            DisplayUtil.dip2px(5f),
            0,
            DisplayUtil.dip2px(5f)
        )
        binding.layoutContent.rvTopicList.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(8.dp2px(), 0)
                .build()
        )
        binding.layoutContent.rvTopicList.adapter = topicAdapter
        // Job row and save-draft visibility are decided once here; save draft is hidden in edit
        // mode, where exitPage also skips the confirm dialog.
        if (getMViewModel()?.isShowAssociationJobEnter() == true) {
            binding.layoutContent.clAssociationJob.visible()
        } else {
            binding.layoutContent.clAssociationJob.gone()
        }
        val isEditMode = getMViewModel()?.isEditMode == true
        if (isEditMode) {
            binding.tvSaveDraft.gone()
        } else {
            binding.tvSaveDraft.visible()
        }
    }

    /**
     * 检查发布按钮是否可用
     */
    private fun canPublish(): Boolean {
        // Only used to color the publish button: it needs media, a non-empty body and a channel,
        // but not privacy agreement, which checkPublishConditions enforces on click.
        val hasData = getMViewModel()?.isSelectMedia(getMediaItems()) == true &&
                !TextUtils.isEmpty(
                    binding.layoutContent.etContent.text.toString()
                ) && getMViewModel()?.isChannelNotEmpty(channel) == true
        return hasData
    }

    /**
     *  退出页面
     */
    private fun exitPage(isClickExit: Boolean) {
        // isClickExit is true for back presses and false for the save-draft button. In edit mode
        // or with no content nothing is kept, so a back press finishes the activity directly.
        // Otherwise the confirm dialog gets the save callback and the remote draft's trendsId,
        // which is null when no remote draft is in use.
        if (getMViewModel()?.isEditMode == true || !hasContent()) {
            if (isClickExit) {
                mActivity.finish()
            }
        } else {
            getMViewModel()?.showConfirmExitDialog(mActivity, isClickExit, {
                clickPublish2()
            }, getMViewModel()?.remoteDraftDataBean?.trendsId)
        }
    }

    // 退出并保存草稿
    private fun clickPublish2() {
        // Saving on exit uses the same upload-first path as publishing, ending in saveDraft.
        saveDraftAfterUpload()
    }

    /**
     * 位置选择结果
     */
    private fun onLocationResult(result: ActivityResult?) {
        // A cancelled picker leaves the current location; an OK result replaces it, and a result
        // without a titled PoiItem clears it in updateLocation.
        if (result?.resultCode == Activity.RESULT_OK) {
            val data = result.data
            updateLocation(data?.getParcelableExtra<PoiItem>("back_result"))
        }
    }


    /**
     * 公开身份跳转处理
     */
    private fun onPublicIdentityClick(v: View) {
        // Identity cannot change while editing or without the permission; the dialog preselects
        // personal when the flag is Y or still unset.
        if (getMViewModel()?.isEditMode == true) {
            return
        }
        if (getMViewModel()?.isHaveSelectPublicIdentityAuth() != true) {
            return
        }
        showPublicIdentityDialog(TextUtils.equals(publicIdentityFlag, "Y") || publicIdentityFlag.isNullOrEmpty())
    }

    /**
     * 频道箭头点击
     */
    private fun onChannelArrowClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        // The arrow forwards to the row's click so both paths go through onChannelClick and its
        // double-tap guard.
        binding.layoutContent.clSelectChannel.performClick()
    }


    /**
     * 频道文字 点击消除
     */
    private fun onChannelClear(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        // channel is cleared before resetChannelSelection so its publish refresh already sees no
        // channel.
        this.channel = null
        resetChannelSelection()
    }

    /**
     * 位置信息
     */
    private fun updateLocation(poiItem: PoiItem?) {
        // A location without a title counts as none. The label is shortened by
        // JointUtil.textMaxLength with limit 9 and '...', and color and left icon switch between
        // selected and default states.
        this.poiItem = if (TextUtils.isEmpty(poiItem?.title)) null else poiItem
        binding.layoutContent.centerTvSelectLocation.text = if (this.poiItem == null) "位置" else {
            JointUtil.textMaxLength(
                this.poiItem!!.title,
                9,
                "..."
            ) ?: ""
        }
        binding.layoutContent.centerTvSelectLocation.setTextColor(
            ContextCompat.getColor(
                mActivity,
                if (this.poiItem == null) R.color.color_FF333333 else R.color.color_FF4267B2
            )
        )
        binding.layoutContent.centerTvSelectLocation.setCompoundDrawablesWithIntrinsicBounds(
            if (this.poiItem == null) R.mipmap.dynamic_icon_channel_select_false else R.mipmap.dynamic_icon_channel_select_true,
            0,
            0,
            0
        )
    }

    /**
     * 处理返回
     */
    private fun handleBack() {
        // A back press first hides an open keyboard; only a back press with the keyboard hidden
        // reaches exitPage.
        if (isKeyBoardShown) {
            KeyboardUtils.hideSoftInput(mActivity)
        } else {
            exitPage(true)
        }
    }

    /**
     * 获取已选媒体数据
     */
    private fun getMediaItems(): List<DynamicAddItemModel<*>> {
        // Reads the media models straight from the list view, so every media check works on what
        // is displayed.
        return binding.mediaListView.getListData()
    }

    override fun createViewModel(factory: ViewModelProvider?) {
        // Uses the activity-scoped view model so state such as editDataBean and
        // jumpToDynamicAddParam held at activity scope is seen here; the association job view
        // model is also activity-scoped and attached to it. uploadHelper is built here and must
        // exist before any publish or draft call.
        mViewModel = getActivityViewModel(DynamicAddViewModel::class.java)
        getMViewModel()?.dependentViewModel = ViewModelProvider(mActivity).get(
            AssociationJobDependentViewModel::class.java
        )
        uploadHelper = DynamicAddUploadHelper(mActivity, getMViewModel())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the keyboard listener that initEventListener registered against the activity.
        keyBoardListener?.apply {
            SoftKeyBoardListener.onDestroy(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: arguments set uploadMediaType and job ids first, views and listeners are
        // ready before observers, and observers are active before initData starts channel requests
        // or posts shared media.
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    /**
     * 刷新关联职位展示
     */
    private fun refreshAssociationJobView() {
        // Any linked job ids switch the row to highlighted styling with a count label, e.g. three
        // ids give 职位·3; zero or a null list restores the default label.
        val list = getMViewModel()?.dependentViewModel?.associationJobIdList
        val count = LList.getCount(list)
        if (count > 0) {
            binding.layoutContent.clAssociationJob.setBackgroundResource(R.drawable.bg_color_f2f7ff_corner_100)
            binding.layoutContent.centerTvAssociationJob.text = "职位·$count"
            binding.layoutContent.centerTvAssociationJob.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF4267B2
                )
            )

            binding.layoutContent.centerTvAssociationJob.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.dynamic_icon_association_job_select_true,
                0,
                0,
                0
            )
        } else {
            binding.layoutContent.clAssociationJob.setBackgroundResource(R.drawable.bg_color_f6f6f6_corner_100)
            binding.layoutContent.centerTvAssociationJob.text = "关联职位"
            binding.layoutContent.centerTvAssociationJob.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
            binding.layoutContent.centerTvAssociationJob.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.dynamic_icon_association_job_select_false,
                0,
                0,
                0
            )
        }
    }

    /**
     * 设置发布按钮状态
     */
    private fun refreshPublishButton() {
        val canPublish = canPublish()
        // Only the background changes; taps still reach onPublishClick, which runs the full
        // checks.
        binding.tvAdd.setBackgroundResource(if (canPublish) R.drawable.bg_button_press_corner_4 else R.drawable.bg_round_rect_f3988e_4radius)
    }

    /**
     * 设置保存草稿按钮状态
     */
    private fun refreshSaveDraftButton() {
        val hasContent = hasContent()
        // Unlike publish, save draft is actually disabled without content, with grey text and
        // icon.
        binding.tvSaveDraft.isEnabled = hasContent
        binding.tvSaveDraft.setTextColor(
            ContextCompat.getColor(
                mActivity,
                if (hasContent) R.color.color_FF333333 else R.color.color_FF999999
            )
        )
        binding.tvSaveDraft.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (hasContent) R.mipmap.dynamic_icon_save_draft else R.mipmap.dynamic_icon_save_draft_gray,
            0,
            0
        )
    }

    /**
     * 设置标题
     */
    private fun setTitleText(title: String?) {
        ViewUtils.setTextWithSelection(binding.layoutContent.etTitle, title)
    }

    /**
     * 设置内容文本
     */
    private fun setContentText(content: String?) {
        ViewUtils.setTextWithSelection(binding.layoutContent.etContent, content)
    }

    /**
     * 设置本地文件
     */
    private fun setLocalFiles(filePathList: ArrayList<String>?) {
        val list = ArrayList<DynamicAddItemModel<*>>()
        // The media list is reset to a one-element list before any shared files are handled.
        list.add(DynamicAddItemModel(0, ""))
        binding.mediaListView.setNewInstance(list)
        if (LList.getCount(filePathList) > 0) {
            var localMediaList: List<LocalMedia>? = null
            filePathList?.let {
                // Shared paths become LocalMedia and are posted to chooseVideoOrPictrueLiveData,
                // so they enter onChooseMedia like a user pick; postValue delivers them on the
                // main thread after this call returns.
                localMediaList = getMViewModel()?.generateLocalMedia(mActivity, filePathList)
            }
            if (LList.getCount(localMediaList) > 0) {
                getMViewModel()?.chooseVideoOrPictrueLiveData?.postValue(localMediaList)

            }
        }
    }

    /**
     * 填充数据
     */
    private fun fillDynamicDetail(dynamicDetail: DynamicEditDataBean?) {
        if (dynamicDetail == null) {
            return
        }
        // Fills every part of the form from an edited post or remote draft: media models from
        // type, files and cover, title and body, job label, topics marked selected, location,
        // channel, privacy and identity, then refreshes both buttons once everything is set.
        val list =
            getMViewModel()?.createRemoteItemModel(
                dynamicDetail.type,
                dynamicDetail.files,
                dynamicDetail.coverImageFile
            )
        binding.mediaListView.setNewInstance(list)
        setTitleText(dynamicDetail.title)
        setContentText(dynamicDetail.content)
        refreshAssociationJobView()
        val selectList = ArrayList<TopicListResult.TopicBean>()
        dynamicDetail.topics?.forEach { topic: TopicBean ->
            selectList.add(TopicListResult.TopicBean().apply {
                paramId = topic.paramId
                paramName = topic.paramName
                isSelected = true
            })
        }
        updateTopicList(selectList)
        // The saved address becomes the PoiItem title, so an empty address leaves the location
        // unset in updateLocation.
        updateLocation(
            PoiItem(
                "",
                LatLonPoint(
                    NumberConvertUtils.getDouble(dynamicDetail.latitude),
                    NumberConvertUtils.getDouble(dynamicDetail.longitude)
                ),
                dynamicDetail.locationAddress,
                ""
            ).apply {
                this.provinceName =
                    if (!TextUtils.isEmpty(dynamicDetail.province)) dynamicDetail.province else ""
                this.cityName = if (!TextUtils.isEmpty(dynamicDetail.city)) dynamicDetail.city else ""
            }
        )
        updateChannel(if (dynamicDetail.isHaveChannel()) ChannelBean().apply {
            channelCode = dynamicDetail.channelCode
            channelName = dynamicDetail.channelName
        } else null)
        // privacySetting 1 means public; any other value, including null, shows private.
        updatePrivacy(dynamicDetail.privacySetting == 1)
        // With identity permission, isBlueV true shows the organisation name with N and any other
        // value the user nickname with Y; without the permission the flag is forced to Y and the
        // row hidden.
        if (getMViewModel()?.isHaveSelectPublicIdentityAuth() == true) {
            val isPerson = dynamicDetail.isBlueV() != true
            updatePublicIdentity(
                isPerson,
                if (isPerson) UserDataManager.ins.userNickName else UserDataManager.ins.officalNickName
            )
            binding.layoutContent.clPublicIdentity.visible()
        } else {
            publicIdentityFlag = "Y"
            binding.layoutContent.clPublicIdentity.gone()
        }
        refreshPublishButton()
        refreshSaveDraftButton()
    }

    /**
     * 填充外部分享数据
     */
    private fun fillFromOuterShare() {
        // Used for new posts: shared files, if any, seed the media list. With identity permission
        // the default is organisation unless fromType is 5, which selects personal; without it the
        // flag is Y and the row is hidden.
        val filePathList = getMViewModel()?.jumpToDynamicAddParam?.outerModel?.filePathList
        setLocalFiles(filePathList)
        refreshAssociationJobView()
        if (getMViewModel()?.isHaveSelectPublicIdentityAuth() == true) {
            if (fromType == null || fromType != 5) {
                updatePublicIdentity(false, UserDataManager.ins.officalNickName)
            } else {
                updatePublicIdentity(true, UserDataManager.ins.userNickName)
            }
            binding.layoutContent.clPublicIdentity.visible()
        } else {
            publicIdentityFlag = "Y"
            binding.layoutContent.clPublicIdentity.gone()
        }
    }
}
