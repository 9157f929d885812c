/*
 * Runs the article-composing screen: a title field, a rich-text editor, topic chips, a cover, a
 * channel, public or private visibility and a publishing identity, with buttons to preview, save a
 * draft or publish. onViewCreated calls initArguments, initView, initEventListener,
 * initLiveDataObserve and initData in that order, so every LiveData observer exists before
 * initData may ask the view model for a channel check whose result decides whether edit data, a
 * remote draft or default state is rendered. Keyboard show and hide events move a floating tool
 * layer and the rich-text style container, and hide or fade in the bottom bar. Publishing and
 * draft saving first upload any local cover through the upload-parameter LiveData, then hand
 * title, HTML, topics, flags and channel to DynamicArticleAddUploadHelper, whose success LiveData
 * opens the detail page or shows a draft tip.
 */
package com.norvozo.module_community.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintProperties
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.norvozo.module_community.R
import com.norvozo.module_community.activity.DynamicArticlePreviewActivity
import com.norvozo.module_community.adpter.DynamicAddTopicAdapter
import com.norvozo.module_community.databinding.FragmentDynamicArticleAddBinding
import com.norvozo.module_community.dialog.DynamicPrivateSettingDialog
import com.norvozo.module_community.dialog.DynamicSelectPublicIdentityDialog
import com.norvozo.module_community.dialog.TopicSelectDialog
import com.norvozo.module_community.entity.ArticleCoverEntity
import com.norvozo.module_community.entity.ArticlePreviewData
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.helper.DynamicArticleAddUploadHelper
import com.norvozo.module_community.helper.DynamicArticleViewHelper
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.model.CheckChannelModel
import com.norvozo.module_community.model.PublicDynamicModel
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.SoftKeyBoardListener
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.result.TopicListResult
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.user.UserDataManager
import com.tool.common.util.AnimUtil
import com.tool.common.util.AppUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.tool.common.viewmodel.AssociationJobDependentViewModel
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.UUID
import com.norvozo.util_base_module.func.Action0

/**
 * 动态添加模块-发布文章-的主fragment逻辑
 */
class DynamicArticleAddFragment : BaseMVVMFragment<DynamicAddViewModel>(R.layout.fragment_dynamic_article_add) {
    /**
     * Created lazily on first use; removeAction shows the add-topic prompt again when the
     * adapter's data count is zero at the moment the callback runs, so removing the last chip
     * restores the prompt.
     */
    private val _topicAdapter: DynamicAddTopicAdapter by lazy {
        DynamicAddTopicAdapter(mActivity).apply {
            removeAction = Action0 {
                if (LList.getCount(data) == 0) {
                    _binding.tvAddTopic.visible()
                }
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment arguments, from which initArguments reads the
         * "DYNAMIC_ADD_FROM" entry.
         */
        fun getInstance(bundle: Bundle): DynamicArticleAddFragment {
            return DynamicArticleAddFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Built in initView from the activity and the binding; initEventListener calls
     * renderRichTextEvent on it, so initView must run first.
     */
    private lateinit var viewHelper: DynamicArticleViewHelper
    /**
     * Registered in initEventListener and handed to SoftKeyBoardListener.onDestroy in
     * onDestroyView.
     */
    private var softKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Set by keyBoardListener before the show or hide handlers run; onBackPress, onFinishClick and
     * onAssociationJobFinished branch on it.
     */
    private var keyboardShown: Boolean = false
    /**
     * "Y" for a personal identity, "N" for the organisation identity, null until
     * updatePublicIdentity or one of the render paths sets it; sent with drafts and publishes and
     * used for the detail page query type.
     */
    private var personalPublicFlag: String? = null
    /**
     * Created in createViewModel, which runs before onViewCreated, so the upload paths below can
     * use it without a null check.
     */
    internal lateinit var dynamicArticleUploadHelper: DynamicArticleAddUploadHelper
    private val _binding by FragmentBindingDelegate(FragmentDynamicArticleAddBinding::class.java, false)
    /**
     * Same binding as _binding, exposed to other classes in this module.
     */
    internal val binding: FragmentDynamicArticleAddBinding get() = _binding
    /**
     * Holds the channel shown in the channel chip; canPublish and validateInput both require it to
     * pass isChannelNotEmpty.
     */
    private var selectedChannel: ChannelBean? = null
    /**
     * Either a locally picked LocalMedia or a remote cover file; null once the cover is deleted,
     * which makes publishing go ahead without a cover.
     */
    private var coverEntity: ArticleCoverEntity? = null
    /**
     * Set to true only when the font-style button is tapped; when the keyboard then hides,
     * onKeyboardHide reopens the style container instead of collapsing the float layer.
     */
    private var floatLayerShown: Boolean = false

    /**
     * 从哪个页面跳转过来的
     */
    private var fromType: Int? = null

    /**
     * Releases the keyboard listener; the back-press callback needs no release because it was
     * added with viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        softKeyBoardListener?.let {
            SoftKeyBoardListener.onDestroy(it)
        }
    }

    /**
     * The order matters: arguments and view model state first, then views, listeners and
     * observers, and only then initData, whose channel check answers through channelListLiveData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    /**
     * 初始化一参数
     */
    private fun initArguments() {
        // Bundle.getInt returns 0 when the key is missing, so fromType is 0 in that case and null
        // only when there are no arguments; initDefaultState compares it with 5.
        fromType = arguments?.getInt("DYNAMIC_ADD_FROM")

        // Seeds the shared association-job id list from the edited item or from the remote draft,
        // so updateAssociationJobView can show the count when that data is rendered.
        if (mViewModel?.isEditMode == true) {
            mViewModel?.editDataBean?.bindingJobs?.let {
                mViewModel?.dependentViewModel?.associationJobIdList?.addAll(it)
            }
        } else {
            mViewModel?.remoteDraftDataBean?.bindingJobs?.let {
                mViewModel?.dependentViewModel?.associationJobIdList?.addAll(it)
            }
        }
    }

    /**
     * The first back press with the keyboard open only closes the keyboard; the next one goes on
     * to the exit flow.
     */
    private fun onBackPress() {
        if (keyboardShown) {
            KeyboardUtils.hideSoftInput(mActivity)
            return
        }
        exitEditor(true)
    }

    /**
     * Sets the editor placeholder, a 16 font size and the text colour before any HTML is loaded.
     */
    private fun setupEditor() {
        _binding.editorContent.setPlaceholder("请添加正文")
        _binding.editorContent.setEditorFontSize(16)
        _binding.editorContent.setEditorFontColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
    }

    /**
     * 返回键拦截
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // A second press inside the AppUtil.isDoubleClick(1000) window is dropped, so one burst of
        // presses cannot run the exit flow twice.
        override fun handleOnBackPressed() {
            //防止快速点击关闭两个页面
            if (AppUtil.isDoubleClick(1000)) {
                return
            }
            onBackPress()
        }
    }

    private val keyBoardListener = object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        // keyboardShown is updated before delegating so the handlers and later clicks see the new
        // state.
        override fun keyBoardShow(height: Int) {
            keyboardShown = true
            onKeyboardShow(height)
        }

        override fun keyBoardHide(height: Int) {
            keyboardShown = false
            onKeyboardHide(height)
        }
    }

    /**
     * While the keyboard is up the float layer is pinned to the parent bottom, and the style
     * container gets the keyboard's height (a height of 800 px makes the container 800 px tall),
     * so it can later take the keyboard's place at the same size.
     */
    private fun onKeyboardShow(height: Int) {
        _binding.clFloatLayer.gone()
        ConstraintProperties(_binding.articleRichTextStyleContainer).constrainHeight(height).apply()
        ConstraintProperties(_binding.clFloatLayer).connect(ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0).apply()
        _binding.articleRichTextStyleContainer.gone()
        // The float layer reappears 100 ms later; floatLayerShown is cleared so a plain keyboard
        // hide collapses it unless the font-style button sets the flag again.
        AppUtil.runOnUiThreadDelayed({
            showFloatLayer()
        }, 100)
        floatLayerShown = false
        //将主容器底部内边距恢复为40dp
        _binding.clScrollContent.setPadding(0, 0, 0, DisplayUtil.dip2px(40f))
        // A hide followed quickly by a show would leave showBottomBarTask pending; removing it and
        // hiding the bar at once keeps the bar from showing over the keyboard.
        AppUtil.removeHandlerCallbacks(showBottomBarTask)
        hideBottomBarTask.run()
        // Asks the editor whether it has input focus, which shows or hides the font-style and
        // insert-image buttons.
        _binding.editorContent.isInputFocused { hasFocus ->
            onEditorFocusChange(hasFocus)
        }
        _binding.editorContent.refreshTextColor()//键盘弹出时设置选中的文字颜色处理
        _binding.editorContent.refreshTextBgColor()//键盘弹出时设置文字背景颜色的处理
    }

    /**
     * The font-style and insert-image tools are offered only while the rich-text body has focus;
     * titleFocusChange hides them when the title takes focus.
     */
    private fun onEditorFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            _binding.ivFontStyleSet.visible()
            _binding.ivInsertImg.visible()
        } else {
            _binding.ivFontStyleSet.gone()
            _binding.ivInsertImg.gone()
        }
    }

    /**
     * If the font-style button caused the hide, the float layer is anchored above the style
     * container, and after 100 ms the container is shown and the scroll content's bottom padding
     * set to the reported height so text stays above the panel; otherwise the float layer is
     * collapsed. In both cases the bottom bar returns after 100 ms.
     */
    private fun onKeyboardHide(height: Int) {
        if (floatLayerShown) {
            ConstraintProperties(_binding.clFloatLayer).connect(ConstraintSet.BOTTOM, _binding.articleRichTextStyleContainer.id, ConstraintSet.TOP, 0).apply()
            AppUtil.runOnUiThreadDelayed({
                restoreFloatLayer(height)
            }, 100)
            _binding.editorContent.refreshQuery()
        } else {
            hideFloatLayer()
        }
        AppUtil.runOnUiThreadDelayed(showBottomBarTask, 100)
    }

    /**
     * 隐藏浮动展示容器
     */
    private fun hideFloatLayer() {
        // Anchors the float layer's bottom to view id 0, which is ConstraintSet.PARENT_ID, then
        // hides both panels.
        ConstraintProperties(_binding.clFloatLayer).connect(ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0).apply()
        //隐藏浮动容器
        floatLayerShown = false
        _binding.articleRichTextStyleContainer.gone()
        _binding.clFloatLayer.gone()
        //将主容器底部内边距恢复为40dp
        _binding.clScrollContent.setPadding(0, 0, 0, DisplayUtil.dip2px(40f))
    }

    /**
     * 显示浮动展示容器
     */
    private fun showFloatLayer() {
        _binding.clFloatLayer.visible()
    }

    /**
     * Runs from the delayed task in onKeyboardHide; the padding equals the height reported on
     * keyboard hide.
     */
    private fun restoreFloatLayer(height: Int) {
        _binding.articleRichTextStyleContainer.visible()
        _binding.clScrollContent.setPadding(0, 0, 0, height)
    }

    /**
     * Held as a field so the same Runnable instance can be cancelled with
     * AppUtil.removeHandlerCallbacks.
     */
    private val showBottomBarTask = Runnable {
        showBottomBar()
    }

    /**
     * Run directly from onKeyboardShow rather than posted, so the bar hides without delay.
     */
    private val hideBottomBarTask = Runnable {
        hideBottomBar()
    }

    /**
     * hideBottomBar leaves both views at alpha 0, so making them visible and animating to 1 over
     * 100 ms fades them in.
     */
    private fun showBottomBar() {
        _binding.clBottom.visible()
        _binding.communityPrivacyAgreeView.visible()
        _binding.clBottom.animate().alpha(1f).setDuration(100).start()
        _binding.communityPrivacyAgreeView.animate().alpha(1f).setDuration(100).start()
    }

    /**
     * Alpha is reset to 0 so the next showBottomBar starts its fade from transparent.
     */
    private fun hideBottomBar() {
        _binding.clBottom.gone()
        _binding.communityPrivacyAgreeView.gone()
        _binding.clBottom.alpha = 0f
        _binding.communityPrivacyAgreeView.alpha = 0f
    }

    /**
     * 标题的文本监听
     */
    private val mEtTitleWatcher = object : TextWatcherAdapter() {
        var beforeText: String? = null
        override fun afterTextChanged(s: Editable?) {
            // An empty or null title uses normal weight and shows 0 of 30; any text switches to
            // bold and shows its length, for example "abc" shows 3/30.
            if (s == null || s.isEmpty()) {
                _binding.etTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                _binding.tvTitleCount.text = "0/30"
                if (!TextUtils.isEmpty(beforeText)) {
                    refreshPublishButton()
                    refreshSaveDraftButton()
                }
            } else {
                _binding.etTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                _binding.tvTitleCount.text = "${s.length}/30"
                if (TextUtils.isEmpty(beforeText)) {
                    refreshPublishButton()
                    refreshSaveDraftButton()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            beforeText = s?.toString()
        }

    }

    /**
     * 更新发布按钮样式
     */
    private fun refreshPublishButton() {
        // The editor reports its plain text and whether it holds an image through a callback, and
        // the style is decided there.
        _binding.editorContent.getTextContentAndIsHaveImage { dynamicContent, isHaveRichImage ->
            updatePublishButtonStyle(dynamicContent, isHaveRichImage)
        }
    }

    /**
     * Only the background changes; the button stays clickable and onAddClick runs the full
     * validation either way.
     */
    private fun updatePublishButtonStyle(dynamicContent: String?, isHaveRichImage: Boolean) {
        _binding.tvAdd.setBackgroundResource(
            if (canPublish(dynamicContent, isHaveRichImage))
                R.drawable.bg_button_press_corner_4
            else R.drawable.bg_round_rect_f3988e_4radius
        )
    }

    /**
     * 存草稿
     */
    internal fun saveDraft(dynamicHtmlContent: String?, fileList: List<UploadFileEntity>? = null, remoteVideoSetCoverImg: DynamicRemoteFileInfoBean? = null) {
        // Topics with an empty paramId are dropped; the remote draft's trendsId is passed, or null
        // when no remote draft bean exists, together with the current visibility, identity and
        // channel.
        val title = _binding.etTitle.text.toString()
        val topics: ArrayList<String> = _topicAdapter.data.filter { TextUtils.isEmpty(it.paramId).not() }.map { it.paramId.toString() } as ArrayList<String>
        dynamicArticleUploadHelper.executeSaveDraft(
            mViewModel?.remoteDraftDataBean?.trendsId,
            remoteVideoSetCoverImg,
            fileList, title,
            dynamicHtmlContent,
            publicFlag,
            topics,
            personalPublicFlag,
            selectedChannel
        )
    }

    /**
     * 添加文章时发布
     */
    internal fun publishDynamic(dynamicHtmlContent: String?, fileList: List<UploadFileEntity>? = null, remoteVideoSetCoverImg: DynamicRemoteFileInfoBean? = null) {
        // In edit mode the edited item's trendsId is required and the call returns silently when
        // it is empty; otherwise executePublic receives the remote draft's trendsId, null when
        // there is none.
        val title = _binding.etTitle.text.toString()
        val topics = _topicAdapter.data.filter { TextUtils.isEmpty(it.paramId).not() }.map { it.paramId.toString() } as ArrayList<String>

        if (mViewModel?.isEditMode == true) {
            val trendsId = mViewModel?.editDataBean?.trendsId
            if (TextUtils.isEmpty(trendsId)) return
            this.dynamicArticleUploadHelper.executeEdit(
                mViewModel?.editDataBean?.trendsId!!,
                remoteVideoSetCoverImg,
                fileList,
                title,
                dynamicHtmlContent,
                publicFlag,
                topics,
                personalPublicFlag,
                selectedChannel
            )
        } else {
            //如果远程草稿有草稿id则存上
            this.dynamicArticleUploadHelper.executePublic(
                mViewModel?.remoteDraftDataBean?.trendsId,
                remoteVideoSetCoverImg,
                fileList,
                title,
                dynamicHtmlContent,
                publicFlag,
                topics,
                personalPublicFlag,
                selectedChannel
            )
        }
    }

    /**
     * checkContent answers through a callback, so the draft button is styled once the editor has
     * reported its content.
     */
    private fun refreshSaveDraftButton() {
        checkContent { isHaveContent ->
            updateSaveDraftStyle(isHaveContent)
        }
    }

    /**
     * Only gaining focus is handled; the tools come back through the editor focus check that runs
     * when the keyboard next shows.
     */
    private val titleFocusChange = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            _binding.ivFontStyleSet.gone()
            _binding.ivInsertImg.gone()
            return@OnFocusChangeListener
        }
    }

    /**
     * Unlike the publish button, the draft button is disabled when nothing is filled in; a null
     * answer counts as no content.
     */
    private fun updateSaveDraftStyle(isHaveContent: Boolean?) {
        _binding.tvSaveDraft.isEnabled = isHaveContent == true
        _binding.tvSaveDraft.setTextColor(ContextCompat.getColor(mActivity, if (isHaveContent == true) R.color.color_FF333333 else R.color.color_FF999999))
        _binding.tvSaveDraft.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (isHaveContent == true) {
                R.mipmap.dynamic_icon_save_draft
            } else {
                R.mipmap.dynamic_icon_save_draft_gray
            },
            0,
            0
        )

    }

    /**
     * Starts as public; the privacy dialog may hand back null, which setPublicFlag displays as
     * private.
     */
    private var publicFlag: Boolean? = true

    /**
     * The view model is taken from the activity, and the association-job view model from the
     * activity's provider, so fragments opened through childFragmentManager share the same job
     * list; the upload helper is built from both.
     */
    override fun createViewModel(vmProvider: ViewModelProvider?) {
        mViewModel = getActivityViewModel(DynamicAddViewModel::class.java)
        mViewModel?.dependentViewModel = ViewModelProvider(mActivity).get(AssociationJobDependentViewModel::class.java)
        dynamicArticleUploadHelper = DynamicArticleAddUploadHelper(mActivity, mViewModel)
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // The title's padding is cleared and the editor configured before the topic list gets its
        // 8 dp horizontal spacing and the adapter.
        viewHelper = DynamicArticleViewHelper(mActivity, _binding)
        _binding.etTitle.setPadding(0, 0, 0, 0) // 标题设置padding为0

        setupEditor()
        _binding.rvTopicList.run {
            addItemDecoration(
                UltraSpaceItemDecoration.Builder()
                    .dividerWidth(8.dp2px(), DividerItemDecoration.HORIZONTAL).build()
            )
            adapter = _topicAdapter
        }


        // The association-job chip is shown only when the view model allows it.
        if (mViewModel?.isShowAssociationJobEnter() == true) {
            _binding.clAssociationJob.visible()
        } else {
            _binding.clAssociationJob.gone()
        }
        //通过编辑进入的无编辑草稿
        val isEditMode = mViewModel?.isEditMode == true
        // Drafts cannot be saved while editing a published item, which matches exitEditor skipping
        // the draft prompt in edit mode.
        _binding.tvSaveDraft.run {
            if (isEditMode) {
                gone()
            } else {
                visible()
            }
        }
    }

    /**
     * The label is the given name followed by the personal or organisation suffix; the arrow is
     * hidden in edit mode because onPublicIdentityClick ignores taps there.
     */
    private fun updatePublicIdentity(isPerson: Boolean, showText: String?) {
        if (isPerson) {
            personalPublicFlag = "Y"
            _binding.tvPublicIdentity.text = "$showText（个人）"
        } else {
            personalPublicFlag = "N"
            _binding.tvPublicIdentity.text = "$showText（机构云帆号）"
        }
        _binding.tvPublicIdentity.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF4267B2))
        if (mViewModel?.isEditMode == true) {
            _binding.ivArrowPublicIdentity.gone()
        } else {
            _binding.ivArrowPublicIdentity.visible()
        }
    }

    /**
     * The cover counts as set when the local media still passes isHaveThisFile or the remote file
     * has a non-empty smallUrl; then the chip is highlighted and the delete icon shown. Passing
     * null clears both state and chip.
     */
    private fun setCover(articleCoverEntity: ArticleCoverEntity?) {
        coverEntity = articleCoverEntity
        if (mViewModel?.isHaveThisFile(coverEntity?.localCoverImgMedia) == true || coverEntity?.remoteCoverImageFile?.let { TextUtils.isEmpty(it.smallUrl).not() } == true) {
            _binding.ivSetCover.setImageResource(R.mipmap.dynamic_icon_set_cover_of_article_select_true)
            _binding.tvSetCover.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF4267B2))
            _binding.clSetCover.setBackgroundResource(R.drawable.bg_color_f2f7ff_corner_100)
            _binding.ivCoverDel.visible()
        } else {
            _binding.ivSetCover.setImageResource(R.mipmap.dynamic_icon_set_cover_of_article)
            _binding.tvSetCover.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
            _binding.clSetCover.setBackgroundResource(R.drawable.bg_color_f6f6f6_corner_100)
            _binding.ivCoverDel.gone()
        }

    }

    /**
     * 初始化事件监听
     */
    private fun initEventListener() {
        // The title watcher and the view helper's rich-text events are wired first, then the
        // editor callbacks and the click listeners.
        _binding.etTitle.addTextChangedListener(mEtTitleWatcher)
        viewHelper.renderRichTextEvent()

        /**
         * 正文变化时刷新按钮状态
         */
        _binding.editorContent.setOnTextChangeListener { text -> onEditorTextChanged(text) }

        /**
         * 富文本首次载入时监听
         */
        _binding.editorContent.setOnInitialLoadListener { isReady -> onEditorInitialLoad(isReady) }

        /**
         * 标题获得焦点时隐藏富文本工具按钮
         */
        _binding.etTitle.onFocusChangeListener = titleFocusChange

        _binding.tvAdd.setOnClickListener {
            onAddClick(it)
        }

        /**
         * 公开设置
         */
        _binding.clIsPublic.setOnClickListener {
            onPublicClick(it)
        }

        /**
         * 编辑封面
         */
        _binding.clSetCover.setOnClickListener {
            onCoverClick(it)
        }

        _binding.tvFinish.setOnClickListener {
            onFinishClick(it)
        }

        _binding.clAddTopic.setOnClickListener {
            onAddTopicClick(it)
        }

        _binding.clPublicIdentity.setOnClickListener {
            onPublicIdentityClick(it)
        }

        _binding.centerTvAssociationJob.setOnClickListener {
            onAssociationJobClick(it)
        }

        _binding.clSelectChannel.setOnClickListener {
            onChannelSelectClick(it)
        }

        _binding.tvPreview.setOnClickListener {
            onPreviewClick(it)
        }

        _binding.tvSaveDraft.setOnClickListener {
            onSaveDraftClick(it)
        }

        _binding.ivFontStyleSet.setOnClickListener {
            onFontStyleClick(it)
        }

        _binding.ivInsertImg.setOnClickListener {
            onInsertImageClick(it)
        }

        _binding.ivCoverDel.setOnClickListener {
            onCoverDeleteClick(it)
        }

        // Keyboard events reach keyBoardListener from here until onDestroyView releases the
        // listener.
        softKeyBoardListener = SoftKeyBoardListener.setListener(mActivity, keyBoardListener)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }


    /**
     * Clearing the cover means the next publish or draft goes ahead with no cover file.
     */
    private fun onCoverDeleteClick(view: View) {
        setCover(null)
    }

    /**
     * Closes the keyboard and the float layer before the picker opens; chosen pictures come back
     * through chooseRichTextPictrueLiveData.
     */
    private fun onInsertImageClick(view: View) {
        KeyboardUtils.hideSoftInput(mActivity)
        hideFloatLayer()
        mViewModel?.chooseRichTextPictrue(mActivity)
    }

    /**
     * The flag must be set before the keyboard hides so onKeyboardHide opens the style container
     * instead of collapsing the float layer.
     */
    private fun onFontStyleClick(it: View) {
        floatLayerShown = true
        KeyboardUtils.hideSoftInput(mActivity)
    }

    /**
     * false marks a draft-save request instead of a back press, which is passed on to the confirm
     * dialog.
     */
    private fun onSaveDraftClick(view: View) {
        exitEditor(false)
    }

    /**
     * Preview checks only the title and the editor HTML; it does not require a channel or the
     * privacy agreement.
     */
    private fun onPreviewClick(view: View) {
        val title = _binding.etTitle.text.toString();
        val content = _binding.editorContent.html
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请先填写标题")
            return
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请先填写正文")
            return
        }
        val previewEntity = buildPreviewData()
        DynamicArticlePreviewActivity.preview(requireContext(), previewEntity)
    }

    /**
     * Copies the current title, editor HTML, topic list and identity flag into the preview entity.
     */
    private fun buildPreviewData(): ArticlePreviewData {
        return ArticlePreviewData().apply {
            title = _binding.etTitle.text.toString()
            content = _binding.editorContent.html
            topics = _topicAdapter.data
            personalPublic = personalPublicFlag
        }
    }

    /**
     * A fast repeated tap on the topic chip is ignored so only one dialog opens.
     */
    private fun onAddTopicClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        showTopicDialog()
    }

    /**
     * The dialog receives the current topics after show(); the confirmed list replaces the
     * adapter's data through setTopics.
     */
    private fun showTopicDialog() {
        val dialog = TopicSelectDialog(mActivity).apply {
            confirmAction = Action1 { topicList ->
                onTopicsConfirmed(topicList)
            }
            show()
            setData(_topicAdapter.data)
        }
    }

    /**
     * A null or empty confirmed list clears the chips and brings back the add-topic prompt.
     */
    private fun onTopicsConfirmed(topicList: ArrayList<TopicListResult.TopicBean>?) {
        setTopics(topicList)
    }

    /**
     * 富文本加载完毕
     */
    private fun onEditorInitialLoad(isReady: Boolean) {
        showLoading()
        // 当富文本加载完毕时，显示出来
        AppUtil.runOnUiThreadDelayed({
            showEditorContent()
        }, 350)
    }

    private fun showEditorContent() {
        _binding.nestedScrollView.visible()
        cancelLoading()
    }

    /**
     * 正文变化时刷新发布和存草稿按钮
     */
    private fun onEditorTextChanged(text: String?) {
        // Both buttons depend on the body, so each body change restyles both.
        refreshPublishButton()
        refreshSaveDraftButton()
    }

    /**
     * With the style panel open and the keyboard hidden, tapping finish toggles the keyboard back
     * on, and onKeyboardShow then collapses the panel; otherwise it closes the keyboard.
     */
    private fun onFinishClick(it: View) {
        if (floatLayerShown) {
            if (!keyboardShown) {
                KeyboardUtils.toggleSoftInput()
            }
        } else {
            KeyboardUtils.hideSoftInput(mActivity)
        }

    }

    /**
     * Ignored in edit mode and for users without identity selection rights; the dialog preselects
     * personal when the flag is "Y" or empty, so a flag of "N" preselects the organisation
     * identity.
     */
    private fun onPublicIdentityClick(it: View?) {
        if (mViewModel?.isEditMode == true) return
        if (mViewModel?.isHaveSelectPublicIdentityAuth() != true) return
        showPublicIdentityDialog(personalPublicFlag == "Y" || TextUtils.isEmpty(personalPublicFlag))
    }

    private fun showPublicIdentityDialog(isPerson: Boolean?) {
        val dialog = DynamicSelectPublicIdentityDialog(mActivity).apply {
            selectAction = Action1 { result ->
                onPublicIdentitySelected(result)
            }
            setSelectItem(isPerson)
            show()
        }
    }

    /**
     * A null or empty label becomes "", so the text shows only the suffix.
     */
    private fun onPublicIdentitySelected(result: Pair<Boolean, String?>) {
        updatePublicIdentity(result.first, if (TextUtils.isEmpty(result.second)) "" else result.second)
    }

    private fun onAssociationJobClick(it: View) {
        mViewModel?.showAddAssociationJobFragment(childFragmentManager)
    }

    /**
     * A remote cover with a smallUrl opens the image preview; otherwise the cover picker opens,
     * preselecting the local media only while isHaveThisFile still finds it.
     */
    private fun onCoverClick(it: View?) {
        if (coverEntity?.remoteCoverImageFile != null && TextUtils.isEmpty(coverEntity?.remoteCoverImageFile?.smallUrl).not()) {
            mViewModel?.let {
                //去看图
                val imageList = arrayListOf<PreviewImageBean>()
                imageList.add(PreviewImageBean(coverEntity?.remoteCoverImageFile?.smallUrl, coverEntity?.remoteCoverImageFile?.url))
                it.openImagePreview(mActivity, imageList, 0)
            }
        } else {
            mViewModel?.let {
                val selectList = if (mViewModel?.isHaveThisFile(coverEntity?.localCoverImgMedia) == true) arrayListOf(coverEntity?.localCoverImgMedia!!) else arrayListOf()
                it.chooseArticleCoverImg(mActivity, 4f, 3f, selectList)
            }
        }

    }

    /**
     * Validation needs the editor's text and image state, which arrive through a callback.
     */
    private fun onAddClick(view: View) {
        _binding.editorContent.getTextContentAndIsHaveImage { dynamicContent, isHaveRichImage ->
            onAddValidated(dynamicContent, isHaveRichImage)
        }
    }

    /**
     * 文章发布
     */
    private fun onAddValidated(dynamicContent: String?, isHaveRichImage: Boolean) {

        if (validateInput(dynamicContent, isHaveRichImage)) return;

        if (mViewModel?.isHaveThisFile(coverEntity?.localCoverImgMedia) == true) {//私有本地图片
            mViewModel?.getAliYunUploadParamOfArticle(false)
        } else {
            //没有媒体文件需要上传或者媒体文件本身就是远程附件
            publishDynamic(_binding.editorContent.html, remoteVideoSetCoverImg = coverEntity?.remoteCoverImageFile)
        }
    }

    /**
     * 检查必填项，如果有空值，则提示错误并返回true
     */
    private fun validateInput(dynamicContent: String?, isHaveRichImage: Boolean): Boolean {
        if (TextUtils.isEmpty(_binding.etTitle.text.toString())) {
            // 滑动到顶部
            _binding.nestedScrollView.fullScroll(ScrollView.FOCUS_UP)
            // 抖动动画
            AnimUtil.playShakeAnim(_binding.etTitle, mActivity)
            ToastUtils.show("请输入标题")
            return true
        }

        // A body counts as filled when it has text or an image, so a body made only of an image
        // passes.
        if (TextUtils.isEmpty(dynamicContent) && (!isHaveRichImage)) {
            // 抖动动画
            AnimUtil.playShakeAnim(_binding.editorContent, mActivity)
            ToastUtils.show("请输入正文")
            return true
        }

        if (mViewModel?.isChannelNotEmpty(selectedChannel) != true) {
            //滚动到底部
            _binding.nestedScrollView.fullScroll(ScrollView.FOCUS_DOWN)
            ToastUtils.show("请选择频道")
            return true
        }

        if (!_binding.communityPrivacyAgreeView.isAgree()) {
            _binding.communityPrivacyAgreeView.showCommunityPolicyTipDialog(mActivity) {
                clickAddButton()
            }
            return true
        }

        return false
    }

    /**
     * performClick routes through tvAdd's listener, so onAddClick re-reads the editor state.
     */
    private fun clickAddButton() {
        _binding.tvAdd.performClick()
    }

    /**
     * 退出编辑，编辑模式下直接关闭，否则有内容时弹出确认退出框
     */
    private fun exitEditor(isClickExit: Boolean) {
        if (mViewModel?.isEditMode == true) {
            if (isClickExit) {
                mActivity.finish()
            }
        } else {
            checkContent {
                onExitConfirmed(isClickExit, it)
            }
        }
    }

    /**
     * With content present the view model shows the confirm dialog, passing the remote draft id
     * and publishFromExit as the save action; with nothing entered the page closes.
     */
    private fun onExitConfirmed(isClickExit: Boolean, isHaveContent: Boolean?) {
        if (isHaveContent == true) {
            mViewModel?.showConfirmExitDialog(mActivity, isClickExit, {
                publishFromExit()
            }, mViewModel?.remoteDraftDataBean?.trendsId)
        } else {
            mActivity.finish()
        }
    }

    /**
     * 依据存草稿提示而执行存草稿
     */
    private fun publishFromExit() {
        if (mViewModel?.isHaveThisFile(coverEntity?.localCoverImgMedia) == true) {
            mViewModel?.getAliYunUploadParamOfArticle(true)
        } else {
            saveDraft(_binding.editorContent.html, remoteVideoSetCoverImg = coverEntity?.remoteCoverImageFile)
        }
    }

    /**
     * A list with at least one topic shows the chip row and hides the prompt; null or empty does
     * the opposite, and the adapter gets the list either way.
     */
    private fun setTopics(topicList: MutableList<TopicListResult.TopicBean>?) {
        if (LList.getCount(topicList) > 0) {
            _binding.rvTopicList.visible()
            _binding.tvAddTopic.gone()
        } else {
            _binding.rvTopicList.gone()
            _binding.tvAddTopic.visible()
        }
        _topicAdapter.setNewInstance(topicList)
    }

    /**
     * 封面选择了或者添加了图片后都会走到这一步
     */
    private fun onCoverMediaChosen(it: LocalMedia?) {
        val entity = ArticleCoverEntity().apply {
            localCoverImgMedia = it
            remoteCoverImageFile = null
        }
        setCover(entity)
    }

    /**
     * 初始化LiveData监听
     */
    private fun initLiveDataObserve() {
        /**
         * 上传封面参数事件监听
         */
        mViewModel?.aliYunUploadParamOfArticleDraftLiveData?.observe(viewLifecycleOwner) {
            // The pair carries the upload parameters and whether the request came from saving a
            // draft (true) or publishing (false).
            val uploadParam = it?.first
            val isSaveDraft = it?.second
            if (mViewModel?.checkUploadParam(uploadParam) == true) return@observe
            // The cover is checked again because it may have been deleted or become unavailable
            // while the parameters were requested.
            if (mViewModel?.isHaveThisFile(coverEntity?.localCoverImgMedia) != true) return@observe
            // One upload entry is built for the cover, with a random UUID and the local media.
            val fileList = arrayListOf<UploadFileEntity>().apply {
                this += UploadFileEntity().apply {
                    uuid = UUID.randomUUID().toString()
                    localMedia = coverEntity?.localCoverImgMedia
                }
            }

            //上传文章封面
            if (LList.getCount(fileList) == 0) return@observe
            // When the upload callback runs, the same fileList is passed on and
            // remoteVideoSetCoverImg is left null, so the uploaded local file is the cover that
            // gets sent.
            dynamicArticleUploadHelper.executeUpload(uploadParam, fileList, 2, { _, _ ->
                // 封面上传后按来源存草稿或发布
                if (isSaveDraft == true) {
                    saveDraft(_binding.editorContent.html, fileList)
                } else {
                    publishDynamic(_binding.editorContent.html, fileList)
                }
            })
        }



        /**
         * 上传富文本参数事件监听
         */
        mViewModel?.aliYunUploadParamOfRichTextLiveData?.observe(viewLifecycleOwner) {
            // The pair carries the upload parameters and the pictures chosen for the body.
            val uploadParam = it?.first
            val mediaList = it?.second
            if (mViewModel?.checkUploadParam(uploadParam) == true) return@observe
            //没有可上传的图片则忽略
            if (LList.getCount(mediaList) == 0) return@observe
            // Each picture becomes its own upload entry with a random UUID.
            val fileList = arrayListOf<UploadFileEntity>().apply {
                mediaList?.forEach { item ->
                    this += UploadFileEntity().apply {
                        uuid = UUID.randomUUID().toString()
                        localMedia = item
                    }
                }
            }
            if (LList.getCount(fileList) == 0) return@observe
            // After the upload, the helper is asked for the image URLs, which come back through
            // getInsertImageUrlFromAliyunLiveData and are inserted by insertImages.
            dynamicArticleUploadHelper.executeUpload(uploadParam, fileList, 2, { _, _ ->
                dynamicArticleUploadHelper.getInsertImageUrlFromAliyun(fileList)
            })
        }
        /**
         * 插入图片到富文本容器事件
         */
        mViewModel?.getInsertImageUrlFromAliyunLiveData?.observe(viewLifecycleOwner) {
            insertImages(it)
        }

        mViewModel?.publicDynamicLiveData?.observe(viewLifecycleOwner) {
            onPublicDynamicSuccess(it)
        }

        mViewModel?.saveDraftSuccessLiveData?.observe(viewLifecycleOwner) {
            showDraftSaveSuccess(it)
        }

        mViewModel?.chooseArticleCoverImgLiveData?.observe(viewLifecycleOwner) {
            onCoverMediaChosen(it)
        }

        mViewModel?.chooseRichTextPictrueLiveData?.observe(viewLifecycleOwner) {
            onRichTextPicturesChosen(it)
        }

        // Lets other components start the same back-press path as the system back button.
        mViewModel?.executeBackPressLiveData?.observe(viewLifecycleOwner) {
            onBackPressedEvent(it)
        }

        // Fires when the shared association-job fragment finishes, so the chip count can be
        // refreshed.
        mViewModel?.dependentViewModel?.apply {
            finishAssociationJobLiveData?.observe(viewLifecycleOwner) {
                onAssociationJobFinished(it)
            }
        }

        mViewModel?.finishSelectChannelLiveData?.observe(viewLifecycleOwner) {
            onChannelSelectFinished(it)
        }

        mViewModel?.channelListLiveData?.observe(viewLifecycleOwner) {
            onChannelListChecked(it)
        }

    }

    /**
     * Looks for the saved channel's code among the children of every first-level channel.
     * return@forEach only ends the current lambda call, so the scan goes on over the remaining
     * first-level entries; useChannelInfo is only tested for null.
     */
    private fun onChannelListChecked(it: CheckChannelModel?) {
        val isSuccess = it?.isSuccess == true
        val lastCheckChannel = it?.channelBean
        val isRenderEditData = it?.isRenderEditData
        val isRenderRemoteDraftData: Boolean? = it?.isRenderRemoteDraftData

        val channelList = it?.channelList

        var useChannelInfo: ChannelBean? = null

        channelList?.forEach { firstLevel ->
            var secondLevel: ChannelBean? = null
            firstLevel.children?.forEach { child ->
                if (TextUtils.equals(child.channelCode, lastCheckChannel?.channelCode)) {
                    secondLevel = child
                }
            }

            if (secondLevel != null) {
                useChannelInfo = firstLevel
                return@forEach
            }
        }
        // The saved channel is kept when it was found or the request failed. If the request
        // succeeded and code "X" is under no first-level channel, the bean's code and name are
        // cleared, so rendering shows no channel.
        val useUserChannel = useChannelInfo != null || !isSuccess
        if (isRenderEditData == true) {//渲染编辑信息
            if (!useUserChannel) {
                mViewModel?.editDataBean?.channelCode = null
                mViewModel?.editDataBean?.channelName = null
            }
            loadEditData()
        } else if (isRenderRemoteDraftData == true) {//渲染远程草稿
            if (!useUserChannel) {
                mViewModel?.remoteDraftDataBean?.channelCode = null
                mViewModel?.remoteDraftDataBean?.channelName = null
            }
            loadRemoteDraft()
        } else {
            // Neither render flag is set, so default state is applied.
            initDefaultState()
        }
    }

    /**
     * A null result (dialog closed without a choice) changes nothing; otherwise the chip is
     * updated and the publish style refreshed.
     */
    private fun onChannelSelectFinished(it: ChannelBean?) {
        it?.let {
            setSelectedChannel(it)
            refreshPublishButton()
        }
    }

    /**
     * Only a true result refreshes the chip; when the keyboard was showing, toggleSoftInput is
     * called.
     */
    private fun onAssociationJobFinished(it: Boolean?) {
        if (it == true) {
            updateAssociationJobView()
            if (keyboardShown) {
                KeyboardUtils.toggleSoftInput()
            }
        }
    }

    /**
     * The label carries the id count; three ids give a label ending in "·3", and an empty or null
     * list restores the default chip.
     */
    private fun updateAssociationJobView() {
        val jobCount = LList.getCount(mViewModel?.dependentViewModel?.associationJobIdList)
        if (jobCount > 0) {
            _binding.clAssociationJob.setBackgroundResource(R.drawable.bg_color_f2f7ff_corner_100)
            _binding.centerTvAssociationJob.text = "职位·${jobCount}"
            _binding.centerTvAssociationJob.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF4267B2))
            _binding.centerTvAssociationJob.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dynamic_icon_association_job_select_true, 0, 0, 0)
        } else {
            _binding.clAssociationJob.setBackgroundResource(R.drawable.bg_color_f6f6f6_corner_100)
            _binding.centerTvAssociationJob.text = "关联职位"
            _binding.centerTvAssociationJob.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
            _binding.centerTvAssociationJob.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dynamic_icon_association_job_select_false, 0, 0, 0)
        }
    }

    /**
     * 检查是否已填写内容：标题、正文或图片
     */
    private fun checkContent(callback: Action1<Boolean>) {
        _binding.editorContent.getTextContentAndIsHaveImage { dynamicContent, isHaveRichImage ->
            onContentChecked(callback, dynamicContent, isHaveRichImage)
        }
    }

    /**
     * An empty title and empty text with an image still yield true; only an empty title, empty
     * text and no image yield false.
     */
    private fun onContentChecked(callback: Action1<Boolean>, dynamicContent: String?, isHaveRichImage: Boolean?) {
        callback.call(!TextUtils.isEmpty(_binding.etTitle.text.toString()) || !(TextUtils.isEmpty(dynamicContent) && (isHaveRichImage != true)))
    }


    /**
     * All three must hold; a title and body with no channel selected give false and the muted
     * background.
     */
    private fun canPublish(dynamicContent: String?, isHaveRichImage: Boolean): Boolean {
        val haveTitle = !TextUtils.isEmpty(_binding.etTitle.text.toString())
        val haveContent = !(TextUtils.isEmpty(dynamicContent) && (isHaveRichImage != true))
        val haveChannel = mViewModel?.isChannelNotEmpty(selectedChannel) == true
        return haveTitle && haveContent && haveChannel
    }

    /**
     * Reached from the arrow icon when no channel is set; it forwards to the channel row's own
     * click handler.
     */
    private fun onChannelViewClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        _binding.clSelectChannel.performClick()
    }

    /**
     * Opens the channel picker with the current channel; its choice returns through
     * finishSelectChannelLiveData.
     */
    private fun onChannelSelectClick(it: View?) {
        if (ClickUtils.isFastDoubleClick(it)) {
            return
        }
        mViewModel?.showSelectChannelDialogFragment(childFragmentManager, selectedChannel)
    }

    /**
     * With a channel the arrow becomes a delete icon that clears it; with none the chip is reset.
     * The icon's click listener is replaced on every call, so it always matches the icon shown.
     */
    private fun setSelectedChannel(selectChannel: ChannelBean?) {
        selectedChannel = selectChannel
        if (mViewModel?.isChannelNotEmpty(selectedChannel) == true) {
            _binding.tvSelectChannel.text = selectedChannel?.channelName
            _binding.tvSelectChannel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF4267B2))
            _binding.ivSelectChannelArrowRight.setImageResource(R.mipmap.dynamic_icon_delete_2)
            _binding.ivSelectChannelArrowRight.setOnClickListener {
                onChannelClearClick(it)
            }
        } else {
            resetChannelView()
        }
    }

    /**
     * resetChannelView also refreshes the publish button, which then loses its active style.
     */
    private fun onChannelClearClick(it: View) {
        if (ClickUtils.isFastDoubleClick(it)) return
        selectedChannel = null
        resetChannelView()
    }

    /**
     * Restores the placeholder text, colour and arrow, and points the arrow back at the picker.
     */
    private fun resetChannelView() {
        _binding.tvSelectChannel.text = "选择频道"
        _binding.tvSelectChannel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
        _binding.ivSelectChannelArrowRight.setImageResource(R.mipmap.icon_dynamic_small_arrow_right)
        _binding.ivSelectChannelArrowRight.setOnClickListener {
            onChannelViewClick(it)
        }
        refreshPublishButton()
    }

    /**
     * Only a true value runs the back-press path.
     */
    private fun onBackPressedEvent(it: Boolean?) {
        if (it == true) {
            onBackPress()
        }
    }

    /**
     * Each URL gets a paragraph before and after it, so the images stand on their own lines.
     */
    private fun insertImages(it: List<String?>?) {
        it?.forEach { url ->
            _binding.editorContent.insertParagraph()
            _binding.editorContent.insertImageMatchParent(url)
            _binding.editorContent.insertParagraph()
        }

    }

    /**
     * An empty or null selection is dropped; otherwise upload parameters are requested, and the
     * rich-text observer uploads the pictures.
     */
    private fun onRichTextPicturesChosen(it: List<LocalMedia>?) {
        if (LList.getCount(it) == 0) return
        it?.let {
            mViewModel?.getAliYunUploadParamOfRichText(it)
        }
    }

    private fun onPrivateSettingSelected(isPublic: Boolean?) {
        setPublicFlag(isPublic)
    }

    /**
     * Only true shows public; false or null shows private, and the value is stored as given.
     */
    private fun setPublicFlag(isPublic: Boolean?) {
        publicFlag = isPublic
        if (isPublic == true) {
            _binding.ivIsPublic.setImageResource(R.mipmap.dynamic_icon_set_public)
            _binding.tvIsPublic.text = "公开"
        } else {
            _binding.ivIsPublic.setImageResource(R.mipmap.dynamic_icon_set_private)
            _binding.tvIsPublic.text = "私密"
        }
    }

    private fun onPublicClick(it: View?) {
        showPrivateSettingDialog(publicFlag)
    }

    /**
     * The dialog preselects the current flag; its result goes through setPublicFlag.
     */
    private fun showPrivateSettingDialog(isPublic: Boolean?) {
        val dialog = DynamicPrivateSettingDialog(mActivity).apply {
            selectAction = Action1 { result ->
                onPrivateSettingSelected(result)
            }
            setSelectItem(isPublic)
            show()
        }
    }

    private fun setTitle(title: String?) {
        ViewUtils.setTextWithSelection(_binding.etTitle, title)
    }

    /**
     * Replaces the whole editor body with the given HTML.
     */
    private fun setEditorHtml(content: String?) {
        _binding.editorContent.html = content
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        mViewModel?.jumpToDynamicAddParam?.apply {
            topicList?.filter { !TextUtils.isEmpty(it.topicId) && !TextUtils.isEmpty(it.topicName) }
                ?.let {
                    if (LList.getCount(it) > 0) {
                        val topicList = arrayListOf<TopicListResult.TopicBean>()
                        it.forEach {
                            topicList += TopicListResult.TopicBean().apply {
                                paramId = it.topicId
                                paramName = it.topicName
                            }
                        }
                        setTopics(topicList)
                    }
                }
        }


        // Edit data or a remote draft that has a channel is rendered only after getChannelList
        // answers through channelListLiveData, with the flag pair (true, false) or (false, true)
        // marking which one; without a channel it is rendered at once.
        if (mViewModel?.isNeedRenderEditData() == true) {
            if (mViewModel?.editDataBean?.isHaveChannel() == true) {
                mViewModel?.let {
                    it.getChannelList(ChannelBean().apply {
                        channelCode = it.editDataBean?.channelCode
                        channelName = it.editDataBean?.channelName
                    }, true, false)
                }
            } else {
                loadEditData()
            }
        } else if (mViewModel?.isUseRemoteDraft() == true) {
            if (mViewModel?.remoteDraftDataBean?.isHaveChannel() == true) {
                mViewModel?.let {
                    it.getChannelList(ChannelBean().apply {
                        channelCode = it.remoteDraftDataBean?.channelCode
                        channelName = it.remoteDraftDataBean?.channelName
                    }, false, true)
                }
            } else {
                loadRemoteDraft()
            }
        } else {
            initDefaultState()
        }
    }

    /**
     * With identity rights, a fromType of 5 starts with the personal identity and user nickname
     * and any other value with the organisation identity; without rights the flag is "Y" and the
     * identity row is hidden.
     */
    private fun initDefaultState() {
        updateAssociationJobView()
        if (mViewModel?.isHaveSelectPublicIdentityAuth() == true) {
            if (fromType?.toInt() == 5) {
                updatePublicIdentity(true, UserDataManager.ins.userNickName)
            } else {
                updatePublicIdentity(false, UserDataManager.ins.officalNickName)
            }
            _binding.clPublicIdentity.visible()
        } else {
            personalPublicFlag = "Y"
            _binding.clPublicIdentity.gone()
        }
        refreshPublishButton()
        refreshSaveDraftButton()
    }

    /**
     * Renders the item being edited: title, body, job count, topics marked selected, remote cover,
     * channel, visibility where only privacySetting 1 means public, and an identity taken from
     * isBlueV, then restyles both buttons.
     */
    private fun loadEditData() {
        mViewModel?.let { viewModel ->
            viewModel.editDataBean?.apply editData@{
                setTitle(title)
                setEditorHtml(content)
                /**
                 * 渲染关联职位
                 */
                updateAssociationJobView()
                val topicList = arrayListOf<TopicListResult.TopicBean>()
                topics?.forEach {
                    topicList += TopicListResult.TopicBean().apply {
                        paramId = it.paramId
                        paramName = it.paramName
                        isSelected = true
                    }
                }
                setTopics(topicList)
                val coverEntity = ArticleCoverEntity().also {
                    it.remoteCoverImageFile = coverImageFile
                }
                setCover(coverEntity)


                setSelectedChannel(
                    if (isHaveChannel()) ChannelBean().apply {
                        channelCode = this@editData.channelCode
                        channelName = this@editData.channelName
                    } else null
                )
                setPublicFlag(privacySetting?.toInt() == 1)

                if (viewModel.isHaveSelectPublicIdentityAuth()) {
                    val isPerson = !isBlueV()
                    updatePublicIdentity(isPerson, if (isPerson) UserDataManager.ins.userNickName else UserDataManager.ins.officalNickName)
                    _binding.clPublicIdentity.visible()
                } else {
                    personalPublicFlag = "Y"
                    _binding.clPublicIdentity.gone()
                }
                refreshPublishButton()
                refreshSaveDraftButton()
            }
        }
    }

    /**
     * Mirrors loadEditData for a remote draft, except that the channel needs both a non-empty code
     * and a non-empty name.
     */
    private fun loadRemoteDraft() {
        mViewModel?.let { viewModel ->
            viewModel.remoteDraftDataBean?.apply draftData@{
                setTitle(title)
                setEditorHtml(content)
                /**
                 * 同步关联职位
                 */
                updateAssociationJobView()
                val topicList = arrayListOf<TopicListResult.TopicBean>()
                topics?.forEach {
                    topicList += TopicListResult.TopicBean().apply {
                        paramId = it.paramId
                        paramName = it.paramName
                        isSelected = true
                    }
                }
                setTopics(topicList)
                val coverEntity = ArticleCoverEntity().also {
                    it.remoteCoverImageFile = coverImageFile
                }
                setCover(coverEntity)
                setSelectedChannel(
                    if (TextUtils.isEmpty(channelCode).not() && TextUtils.isEmpty(channelName).not()) ChannelBean().apply {
                        channelCode = this@draftData.channelCode
                        channelName = this@draftData.channelName
                    } else null
                )
                setPublicFlag(privacySetting?.toInt() == 1)
                if (viewModel.isHaveSelectPublicIdentityAuth()) {
                    val isPerson = !isBlueV()
                    updatePublicIdentity(isPerson, if (isPerson) UserDataManager.ins.userNickName else UserDataManager.ins.officalNickName)
                    _binding.clPublicIdentity.visible()
                } else {
                    personalPublicFlag = "Y"
                    _binding.clPublicIdentity.gone()
                }
                refreshPublishButton()
                refreshSaveDraftButton()
            }
        }
    }

    /**
     * 草稿保存成功
     */
    private fun showDraftSaveSuccess(it: PublicDynamicModel?) {
        mViewModel?.showDynamicDraftSaveSuccessTip(mActivity, TextUtils.equals(personalPublicFlag, "N"))
    }

    /**
     * -编辑场景下返回动态id
     * -新建场景下返回动态id
     */
    private fun onPublicDynamicSuccess(it: PublicDynamicModel?) {
        it?.let {
            val trendsId = if (it.isEditModel) {
                mViewModel?.editDataBean?.trendsId
            } else {
                it.dynamicId ?: ""
            }
            var type = it.type?.toInt() ?: 2
            if (trendsId != null) {
                /**
                 * 关闭已打开的该动态详情页
                 */
                EventBus.getDefault().post(DynamicEventManager.CloseDynamicDetail(trendsId))
                /**
                 * 打开动态详情页
                 */
                PageJumpManager.Community.openDynamicDetailPageWithExtraParam(5, trendsId, type, DynamicDetailExtraParamBean().apply {
                    queryType = if (TextUtils.equals(personalPublicFlag, "N")) {
                        1
                    } else {
                        0
                    }
                })
            }
        }
        //刷新我的动态列表并关闭当前页面
        EventBus.getDefault().post(DynamicEventManager.RefreshMyDynamicList(arrayListOf(2, 13, 16)))
        mActivity.finish()
    }
}
