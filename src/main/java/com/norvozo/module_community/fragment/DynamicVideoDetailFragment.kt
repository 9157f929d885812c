/*
 * Shows one dynamic as a full-screen looping video page and keeps its playback, overlays and
 * comment sheet in step with the pager that hosts it. Arguments are read in createViewModel, and
 * initData posts a DynamicDetailModel built from the passed bean into dynamicDetailLiveData. The
 * observer of that LiveData then finds the video file, loads the cover, sets up the player behind
 * a proxy cache URL and binds the info views. The host drives playback through onPageSelected and
 * onDetailPageResume, and isCurrentPage compares selectedDynamicUuid with this page's uuid to
 * decide whether to play or pause. While the comment bottom sheet slides, bottomSheetCallback
 * shrinks the video container using sizes measured after layout in initView, and EventBus
 * subscribers patch the in-memory bean when other screens change it.
 */
package com.norvozo.module_community.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvozo.module_community.R
import com.norvozo.module_community.constant.CommunityConstant
import com.norvozo.module_community.databinding.FragmentDynamicVideoDetailBinding
import com.norvozo.module_community.dialog.DynamicDetailRelatedJobDialog
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.helper.DynamicVideoViewHelper
import com.norvozo.module_community.log.CommunityLogger
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.model.DynamicDetailModel
import com.norvozo.module_community.utils.DynamicAnimUtils
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.module_community.viewmodel.DynamicDetailViewModel
import com.norvozo.ui_base_module.view.gesture.GestureDispatcher
import com.norvozo.ui_base_module.view.gesture.GestureView
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.visible
import com.tool.common.helper.LifecycleHelper
import com.tool.common.helper.PageExposeHelper
import com.tool.common.manager.EventManager
import com.tool.common.net.NetUtils
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.videopreview.entity.VideoPlayBean
import com.tool.common.util.AnimUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.TimeUtil
import com.tool.common.util.ToastUtils
import com.norvozo.app.business.video.ControllerWithoutFadeOut
import com.tool.common.video.ISimpleControlComponent
import com.tool.common.video.cache.ProxyVideoCacheManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * The layout is handed to the base fragment, and mViewModel is replaced in createViewModel by a
 * keyed instance, so every access goes through the nullable mViewModel.
 */
class DynamicVideoDetailFragment :
    BaseMVVMFragment<DynamicDetailViewModel>(R.layout.fragment_dynamic_video_detail) {
    private val binding: FragmentDynamicVideoDetailBinding by FragmentBindingDelegate(
        FragmentDynamicVideoDetailBinding::class.java,
        true
    )
    /**
     * Assigned in initView, which runs before the listeners are registered, so seekBarListener can
     * always use it.
     */
    private lateinit var viewHelper: DynamicVideoViewHelper
    private var dynamicId: String? = null
    private var dynamicDetailUuid: String? = null
    /**
     * Read once from the arguments. A non-empty value makes bindDynamicData open the comment sheet
     * on the current page, and the value is forwarded to the comment fragment together with
     * replyId.
     */
    private var commentId: String? = null
    private var replyId: String? = null
    /**
     * Stays 0 until the post in initView measures the container. Both onSlide and setViewChange do
     * nothing while it is 0. For example, if collapsedHeight plus extraHeight is 800 and the
     * container is 1600 high, minScale is 0.5 and scaleRange becomes 0.5.
     */
    private var minScale = 0f         // 最小缩放比
    private var scaleRange = 0f          // 可缩放范围
    /**
     * Height of clVideoContainer at full size, measured after the first layout. The wide-video
     * branch of onSlide interpolates between this value and collapsedHeight, which is the screen
     * height minus slideLayerHeight minus the status bar, set in initView.
     */
    private var containerHeight = 0     // 容器高度
    /**
     * Holds the fragment created by the latest showCommentFragment. A new call replaces it in
     * bottomSheetParent, and a collapse or hide of the sheet removes it from the child fragment
     * manager.
     */
    private var commentFragment: DynamicVideoCommentFragment? = null
    /**
     * Looked up by R.id.video_view in initView and null before that. Page switching, taps and the
     * back-press logic use this reference, while setupVideoPlayer configures the player through
     * binding.videoView.
     */
    private var videoView: VideoView? = null
    /**
     * Filled in by controlComponent.attach once the component is added to the controller in
     * setupVideoPlayer. Until then every progress call on it is skipped.
     */
    private var controlWrapper: ControlWrapper? = null

    //可滑动高度
    private var collapsedHeight: Int = 0
    // 视频是否为窄高视频（高宽比大于可滑动区域的高宽比）
    private var isTallVideo: Boolean = true
    /**
     * Keeps the original, non-proxy URL so the buffering handler can check whether a cache file
     * already exists for it.
     */
    private var videoUrl: String? = null
    /**
     * Null until the pager calls onPageSelected, and isCurrentPage treats null as selected. A page
     * that is never told about selection therefore behaves as the current one.
     */
    private var selectedDynamicUuid: String? = null
    private var dynamicInfo: DynamicRecommendBean? = null
    private var relatedJobDialog: DynamicDetailRelatedJobDialog? = null
    /**
     * Set only when onDetailPageResume(false) actually pauses a playing video. It lets the later
     * resume restart only what this code paused, and leaves alone a video the user paused.
     */
    private var pausedByDetailPage = false  // 详情页不可见时是否暂停了播放
    /**
     * saveExposeStartTime runs on exposure, and the saved start time plus the current time are
     * logged when the page hides.
     */
    private val pageExposeHelper by lazy {
        PageExposeHelper(0)
    }
     /**
      * Overwritten in initArguments by getInt("dynamic_detail_from"). Bundle.getInt returns 0 for
      * a missing key, so 1 is kept only when the fragment has no arguments.
      */
     private var fromSource = 1


    /**
     * Added to the controller in setupVideoPlayer. It turns player state changes into cover and
     * spinner visibility and turns progress ticks into the seek bar and time labels.
     */
    private val controlComponent: ISimpleControlComponent =
        object : ISimpleControlComponent {
            override fun attach(controlWrapper: ControlWrapper) {
                super.attach(controlWrapper)
                this@DynamicVideoDetailFragment.controlWrapper = controlWrapper
            }

            override fun getView(): View? {
                return super.getView()
            }

            override fun onLockStateChanged(isLocked: Boolean) {
                super.onLockStateChanged(isLocked)
            }

            // The cover is hidden as soon as preparing starts. The spinner is shown while
            // preparing and hidden on error, prepared, paused and completed. Progress updates
            // start only when prepared or playing and stop otherwise.
            override fun onPlayStateChanged(playState: Int) {
                super.onPlayStateChanged(playState)
                when (playState) {
                    VideoView.STATE_ERROR -> {
                        binding.progressBarVideo.gone()
                        controlWrapper?.stopProgress()
                        ToastUtils.show("播放出错！")
                    }
                    VideoView.STATE_PREPARING -> {
                        binding.sdvVideoCover.gone()
                        binding.progressBarVideo.visible()
                    }
                    VideoView.STATE_PREPARED -> {
                        binding.sdvVideoCover.gone()
                        binding.progressBarVideo.gone()
                        controlWrapper?.startProgress()
                    }
                    VideoView.STATE_PLAYING -> {
                        binding.sdvVideoCover.gone()
                        controlWrapper?.startProgress()
                        binding.ivPauseIcon.gone()
                        // Playback can reach the playing state after the user has moved to another
                        // page. Pausing here and showing the pause icon keeps a non-selected page
                        // silent.
                        if (!isCurrentPage()) {
                            videoView?.run {
                                pause()
                                AnimUtil.setPauseButtonAnim(binding.ivPauseIcon)
                            }
                        }
                    }
                    VideoView.STATE_PAUSED -> {
                        binding.progressBarVideo.gone()
                        controlWrapper?.stopProgress()
                    }
                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        binding.progressBarVideo.gone()
                        controlWrapper?.stopProgress()
                    }
                    VideoView.STATE_BUFFERING -> {
                        // While buffering, the spinner is shown only when the URL is not empty and
                        // no cache file exists for the original URL. Fully cached videos therefore
                        // buffer without it.
                        if (!TextUtils.isEmpty(videoUrl) && !ProxyVideoCacheManager.isVideoCacheFileExists(
                                mActivity,
                                videoUrl
                            )
                        ) {
                            binding.progressBarVideo.visible()
                        }
                    }
                    VideoView.STATE_BUFFERED -> {
                        // The spinner is hidden after buffering only while the network is
                        // connected, so when offline it stays visible.
                        if (NetUtils.isNetworkConnected(mActivity)) {
                            binding.progressBarVideo.gone()
                        }
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
                super.onPlayerStateChanged(playerState)
            }

            override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
                super.onVisibilityChanged(isVisible, anim)
            }

            // Maps the position onto the seek bar range. For example, a duration of 60000, a
            // position of 15000 and a max of 1000 give 15000 / 60000 × 1000 = 250. Both time
            // labels get the values divided by 1000 with integer division, so 15500 becomes 15.
            override fun setProgress(duration: Int, position: Int) {
                super.setProgress(duration, position)
                if (binding.seekBar == null) {
                    return
                }
                if (duration > 0) {
                    binding.seekBar.isEnabled = true
                    val pos: Int =
                        (position * 1.0 / duration * binding.seekBar.max).toInt()
                    binding.seekBar.progress = pos
                    binding.videoTimeView.setCurTime(TimeUtil.fenToString(position / 1000).toString())
                    binding.videoTimeView.setTotalTime(TimeUtil.fenToString(duration / 1000).toString())
                } else {
                    // With no known duration, for example before preparation, seeking is turned
                    // off. The same happens in initView.
                    binding.seekBar.isEnabled = false
                }
            }
        }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, so initArguments can read it when the
         * ViewModel is created.
         */
        fun getInstance(bundle: Bundle): DynamicVideoDetailFragment {
            val fragment = DynamicVideoDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Arguments must be read first because the ViewModel key is built from dynamicDetailUuid and
     * dynamicId. Fragments showing different dynamics therefore ask for differently keyed
     * instances.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider?) {
        initArguments()
        mViewModel = getActivityViewModel(
            DynamicUtils.getDynamicViewModelKey(
                dynamicDetailUuid,
                dynamicId,
                DynamicDetailViewModel::class.java
            ), DynamicDetailViewModel::class.java
        )
    }


    /**
     * Passed to each comment fragment in showCommentFragment. Settled states go to setViewChange,
     * and continuous drags resize the video in onSlide.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            setViewChange(newState)
        }

        // slideOffset runs from 0 when collapsed to 1 when expanded, and negative offsets are
        // ignored. For a tall video the container is scaled from the top edge: with minScale 0.5
        // and an offset of 0.5, the scale is 0.5 + 0.5 × 0.5 = 0.75.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset >= 0 && minScale > 0) {
                val scale = BigDecimalUtils.subtract(1f, slideOffset)
                binding.clVideoContainer.pivotY = 0f
                if (isTallVideo) {
                    binding.clVideoContainer.scaleX = minScale + (scaleRange) * 1f * (scale)
                    binding.clVideoContainer.scaleY = minScale + (scale) * 1f * (scaleRange)
                } else {
                    // A wide video keeps full width and shrinks its height instead. With
                    // containerHeight 1600, collapsedHeight 1000 and an offset of 0.5, the height
                    // is 1600 − 0.5 × 600 = 1300. At offset 0 it is pinned back to the bottom view
                    // with a height of 0, which is the constraint-driven size.
                    if (containerHeight > 0) {
                        val layoutParams = binding.clVideoContainer.layoutParams
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            if (slideOffset == 0f) {
                                layoutParams.bottomToTop = R.id.dynamicDetailBottomView
                                layoutParams.height = 0
                            } else {
                                layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                                layoutParams.height =
                                    (containerHeight - slideOffset * (containerHeight - collapsedHeight)).toInt()
                            }
                            binding.clVideoContainer.layoutParams = layoutParams
                        }
                    }
                }

            }

        }
    }

    /**
     * Snaps the video to its final size when the sheet settles, and does nothing before minScale
     * is measured. Expanded posts false and collapsed or hidden posts true to the activity
     * ViewModel's user-input flag. The dragging and settling states are left to onSlide.
     */
    fun setViewChange(newState: Int) {
        if (minScale <= 0) {
            return
        }
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                mViewModel?.getDynamicDetailActivityViewModel(mActivity)?.userInputEnableLiveData?.postValue(
                    false
                )

                // The expanded size mirrors the end point of onSlide: scale minScale for tall
                // videos, and a fixed collapsedHeight for wide ones.
                if (isTallVideo) {
                    binding.clVideoContainer.scaleX = minScale
                    binding.clVideoContainer.scaleY = minScale
                } else {
                    val layoutParams = binding.clVideoContainer.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.height = collapsedHeight
                        binding.clVideoContainer.layoutParams = layoutParams
                    }
                }

                binding.bottomSheetParent.visible()
                binding.dynamicDetailTopView.gone()
            }
            BottomSheetBehavior.STATE_SETTLING,
            BottomSheetBehavior.STATE_DRAGGING -> {
            }
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HIDDEN -> {
                mViewModel?.getDynamicDetailActivityViewModel(mActivity)?.userInputEnableLiveData?.postValue(
                    true
                )

                // Both the scale and the constraint are reset, because either branch of onSlide
                // may have changed them.
                binding.clVideoContainer.scaleX = 1f
                binding.clVideoContainer.scaleY = 1f

                val layoutParams = binding.clVideoContainer.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.bottomToTop = R.id.dynamicDetailBottomView
                    layoutParams.height = 0
                }

                // Closing the sheet brings the top bar back and removes the comment fragment, so
                // the next showCommentFragment starts from a new instance.
                binding.bottomSheetParent.gone()
                binding.dynamicDetailTopView.visible()
                commentFragment?.run {
                    this@DynamicVideoDetailFragment.childFragmentManager.beginTransaction().remove((this)).commitAllowingStateLoss()
                }
            }
        }
    }
    
    /**
     * initView has to run first, because it sets viewHelper, videoView, collapsedHeight and the
     * root padding that the listeners, observers and bindings read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    /**
     * Runs from createViewModel, before the view exists. Removing comment_id and reply_id from the
     * arguments bundle means a fragment restored from those saved arguments does not open the
     * comment sheet again.
     */
    private fun initArguments() {
        arguments?.let {
            dynamicId = it.getString("dynamic_id")
            dynamicDetailUuid = it.getString("dynamic_detail_uuid")
            commentId = it.getString("comment_id")
            replyId = it.getString("reply_id")
            fromSource = it.getInt("dynamic_detail_from")
            it.remove("comment_id")
            it.remove(("reply_id"))
            dynamicInfo = it.getSerializable("dynamic_detail_info") as DynamicRecommendBean?
        }
    }

    /**
     * The original privacy and collect values are stored on the ViewModel. Then the bean from the
     * arguments is posted as the detail model, and the observer registered in initLiveDataObserve
     * binds it.
     */
    private fun initData() {
        mViewModel?.originalPrivacySetting = dynamicInfo?.privacySetting
        mViewModel?.originalMeCollect = dynamicInfo?.meCollect
        mViewModel?.dynamicDetailLiveData?.postValue(DynamicDetailModel(dynamicInfo))
    }

     /**
      * The logger receives the page start time saved on exposure and the current time taken at
      * hide, together with the dynamic's ids and fromSource. Nothing is logged when no bean was
      * passed.
      */
     private fun initEventListener() {
         // 曝光处理
         LifecycleHelper().observe(viewLifecycleOwner, object : LifecycleHelper.ExposureObserver {
             override fun onExposure() {
                 super.onExposure()
                 pageExposeHelper.saveExposeStartTime()

             }
             override fun onHide() {
                 super.onHide()
                 dynamicInfo?.let {
                     CommunityLogger.dotDynamicDetailExpose(fromSource,
                         it.trendsId,
                         it.type,
                         it.imId,
                         it.userIdentity,
                         pageExposeHelper.formatExposeStartTime,
                         pageExposeHelper.currentFormatTime)
                 }
             }
         })

        // The entrance value 1 opens the comment sheet with the editor. Any other value or null
        // opens it without the editor.
        binding.dynamicDetailBottomView.setClickCommentEntrance { input ->
            showCommentFragment(input != null && input == 1)
        }

        binding.bottomSheetParent.setOnClickListener {
            commentFragment?.hide()
        }

        // Fast double taps are ignored. The toggle depends on whether dynamicVideoInfoView is
        // currently visible, and it switches the icon, the info and shadow views, the job card and
        // the audit reason together.
        binding.ivChangeIcon.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(binding.ivChangeIcon)) {
                return@setOnClickListener
            }
            if (binding.dynamicVideoInfoView.visibility != View.VISIBLE) {
                binding.ivChangeIcon.setImageResource(R.mipmap.dynamic_icon_outer)
                AnimUtil.setAlphaAndVisibility(binding.dynamicVideoInfoView, true)
                AnimUtil.setAlphaAndVisibility(binding.viewBottomShadow, true)
                mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean?.let { dynamicRecommendBean ->
                    updateAuditReason(dynamicRecommendBean)
                }
                binding.jobCardView.visible()
            } else {
                binding.ivChangeIcon.setImageResource(R.mipmap.dynamic_icon_inner)
                AnimUtil.setAlphaAndVisibility(binding.dynamicVideoInfoView, false)
                AnimUtil.setAlphaAndVisibility(binding.viewBottomShadow, false)
                binding.tvAuditReason.gone()
                binding.jobCardView.gone()
            }
        }

        // The large praise animation plays only for a praise, not an unpraise, and only while the
        // comment sheet is closed.
        binding.dynamicDetailBottomView.setClickPraiseAction1 { isPraise ->
            if (isPraise == true && binding.bottomSheetParent.visibility == View.GONE) {
                DynamicAnimUtils.setBigPraiseAnim(binding.ivBigPraise)
            }
        }

        binding.gestureView.setOnGestureListener(gestureListener)
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)

        // Tied to viewLifecycleOwner, so the callback is removed with the view. Each page in a
        // pager registers one, so onPageSelected and bindDynamicData switch isEnabled so that only
        // the current page handles back presses.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )
    }

    /**
     * If the comment sheet is open, back closes it. Otherwise back finishes the hosting activity.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (commentFragment?.isAdded == true && commentFragment?.isShowing() == true) {
                commentFragment?.hide()
            } else {
                mActivity.finish()
            }
        }
    }


    private fun initLiveDataObserve() {
        mViewModel?.showOrHideProgress?.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                t ?: return
                if (t) {
                    showLoading()
                } else {
                    cancelLoading()
                }
            }
        })

        // A model without a bean shows a toast and binds nothing. A bean binds the video first and
        // then the info views, which also make clRoot visible.
        mViewModel?.dynamicDetailLiveData?.observe(viewLifecycleOwner, object : Observer<DynamicDetailModel?> {
                override fun onChanged(t: DynamicDetailModel?) {
                    t ?: return
                    val dynamicRecommendBean = t.dynamicRecommendBean ?: run {
                        ToastUtils.show("详情数据不存在")
                        return
                    }

                    bindVideoInfo(dynamicRecommendBean)
                    bindDynamicData(dynamicRecommendBean)
                }
            })

        mViewModel?.commentTotalCountLiveData?.observe(viewLifecycleOwner) { totalCount ->
            binding.dynamicDetailBottomView.setCommentCount(totalCount)
        }

        // Receives the size the ViewModel fetched when the file had no usable width or height, and
        // picks the video scale type again with it.
        mViewModel?.fetchVideoWidthAndHeightLiveData?.observe(viewLifecycleOwner) { info ->
            info?.apply {
                applyVideoScaleType(this)
            }
        }

        // Any emission opens the dialog, whatever the emitted value is.
        mViewModel?.relatedJobsShowLiveData?.observe(viewLifecycleOwner) {
            showRelatedJobDialog()
        }
    }

    /**
     * The dialog is built once with the bean from the arguments and reused afterwards, so later
     * changes to the bean do not reach it.
     */
    private fun showRelatedJobDialog() {
        if (null == relatedJobDialog) {
            relatedJobDialog = DynamicDetailRelatedJobDialog(requireContext()).apply {
                setData(dynamicInfo)
            }
        }
        relatedJobDialog?.show()

    }

    /**
     * The EventBus registration here is paired with the unregister in onDestroyView. The root
     * stays invisible until bindDynamicData shows it, and its top padding keeps content below the
     * status bar.
     */
    private fun initView() {
        EventBus.getDefault().register(this)

        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(false)
            statusBarColor(R.color.color_FF000000)
            init()
        }
        viewHelper = DynamicVideoViewHelper(binding)
        videoView = rootView.findViewById(R.id.video_view)
        binding.clRoot.invisible()
        binding.clRoot.setPadding(0, BatteryFitUtil.getStatusBarHeight(mActivity), 0, 0)
        binding.dynamicDetailTopView.setIsVideoTopView(true)
        binding.dynamicDetailBottomView.setBlackTheme(true)
        // Height left for the video when the sheet is expanded. For example, a screen of 2400 with
        // slideLayerHeight 800 and a status bar of 100 gives 1500.
        collapsedHeight = (DisplayUtil.getScreenHeight() - CommunityConstant.slideLayerHeight) - BatteryFitUtil.getStatusBarHeight(mActivity)

        // The container height is only known after layout, so the scale values are computed in a
        // posted runnable. For example, collapsedHeight 1500 plus an extraHeight of 100 over a
        // height of 3200 gives minScale 0.5.
        binding.clVideoContainer.post {
            containerHeight = binding.clVideoContainer.height
            minScale = BigDecimalUtils.divide(collapsedHeight + CommunityConstant.extraHeight, containerHeight, 2)
            scaleRange = BigDecimalUtils.subtract(1f, minScale)
        }

        binding.seekBar.isEnabled = false
    }



    /**
     * True when no page has been selected yet, or when the selected uuid is this page's uuid.
     */
    private fun isCurrentPage(): Boolean {
        return TextUtils.isEmpty(selectedDynamicUuid) || TextUtils.equals(
            selectedDynamicUuid,
            dynamicDetailUuid
        )
    }

    /**
     * The header is hidden and a new comment fragment replaces whatever is in bottomSheetParent.
     * commitAllowingStateLoss runs asynchronously, so the callback is assigned before the
     * transaction executes.
     */
    private fun showCommentFragment(showEdit: Boolean) {
        binding.bottomSheetParent.visible()
        binding.dynamicDetailTopView.gone()
        val bundle = Bundle().apply {
            putString("dynamic_id", dynamicId)
            putString("comment_id", commentId)
            putString("reply_id", replyId)
            putBoolean("show_edit", showEdit)
            putString("dynamic_detail_uuid", dynamicDetailUuid)
        }
        val notesCommentFragment = DynamicVideoCommentFragment.getInstance(bundle)
        commentFragment = notesCommentFragment
        childFragmentManager.beginTransaction()
            .replace(binding.bottomSheetParent.id, notesCommentFragment)
            .commitAllowingStateLoss()
        notesCommentFragment.callback = bottomSheetCallback
    }

    fun releaseVideo() {
        videoView?.release()
    }

    /**
     * onDestroyView runs judgeRefreshListWhenExit, releases the player and undoes the EventBus
     * registration made in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel?.run {
            judgeRefreshListWhenExit()
        }
        releaseVideo()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 列表选中回调
     */
    fun onPageSelected(selectDynamicDetailUUID: String) {
        // Every page is told the new selection. The back callback is disabled first and turned on
        // again only for the matching page. Nothing else happens until the fragment is added and
        // its detail model holds a bean.
        selectedDynamicUuid = selectDynamicDetailUUID
        backPressCallback.isEnabled = false
        if (!isAdded) {
            return
        }
        val dynamicRecommendBean =
            mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean ?: return

        videoView?.let { videoView ->
            if (isCurrentPage()) {
                // The job card is shown for every audit status except 2. The same rule is used in
                // bindDynamicData.
                if (dynamicRecommendBean.auditStatus == null || dynamicRecommendBean.auditStatus != 2) {
                    binding.jobCardView.show()
                }

                binding.sdvVideoCover.gone()
                videoView.visible()
                backPressCallback.isEnabled = true
                val fileInfo = findVideoFile(dynamicRecommendBean)
                val videoUrl = fileInfo?.url
                // The cover is already hidden and the back callback enabled when an unusable URL
                // is found, so the toast is the only feedback.
                if (fileInfo == null || TextUtils.isEmpty(videoUrl)) {
                    ToastUtils.show("播放链接无效")
                    return
                }

                // An idle player has never started, so it is started. A paused player resumes, and
                // its pause icon is hidden. Other states, such as preparing, are left alone.
                if (videoView.currentPlayState == VideoView.STATE_IDLE) {
                    videoView.start()
                } else if (videoView.currentPlayState == VideoView.STATE_PAUSED) {
                    videoView.resume()
                    binding.ivPauseIcon.gone()
                }
            } else {
                // Pages that are not selected show their cover and pause only if they are playing.
                binding.sdvVideoCover.visible()
                videoView.invisible()
                if (videoView.currentPlayState == VideoView.STATE_PLAYING) {
                    videoView.pause()
                }
            }
        }
    }

    // =========== 视频相关 ===========
    private fun bindVideoInfo(data: DynamicRecommendBean) {
        // Returns early when there is no video file or its URL is empty, and the cover then stays
        // hidden. A missing or zero width or height asks the ViewModel to fetch the size, and the
        // reply arrives through fetchVideoWidthAndHeightLiveData.
        val videoFileInfo = findVideoFile(data)
        val videoUrl = videoFileInfo?.url
        // 视频相关内容
        if (videoFileInfo == null || TextUtils.isEmpty(videoUrl)) {
            return
        }

        binding.sdvVideoCover.visible()

        // 获取视频宽高
        val videoWidth = videoFileInfo.videoWidth
        val videoHeight = videoFileInfo.videoHeight
        val invalidSize = videoWidth == null || videoHeight == null || videoWidth == 0 || videoHeight == 0
        if (invalidSize) {
            mViewModel?.fetchVideoWidthAndHeight(
                mActivity,
                VideoPlayBean(videoUrl!!, false),
                videoFileInfo
            )
        }

        //video cover
        loadCover(data.coverImageFile ?: videoFileInfo)
        // The cover image file is preferred, and the video file is used when there is none. The
        // player is then set up, whether or not the size was valid.
        setupVideoPlayer(videoFileInfo)
    }

    /**
     * The cover scale type comes from the ViewModel, using the video view's size, which is 0
     * before layout. The image is set only when a scale type is returned.
     */
    private fun loadCover(videoFileInfo: DynamicRemoteFileInfoBean) {
        val sdvVideoCover = binding.sdvVideoCover
        val coverScaleType = mViewModel?.getCoverScaleTypeByImageSize(
            videoView?.width ?: 0,
            videoView?.height ?: 0,
            videoFileInfo
        )
        coverScaleType?.run {
            sdvVideoCover.hierarchy.actualImageScaleType = this
            sdvVideoCover.setImageURI(videoFileInfo.smallUrl)
        }
    }

    /**
     * A single tap toggles pause and resume and the pause icon. Vertical drags on either half are
     * handed to GestureDispatcher, and the other gestures do nothing.
     */
    private val gestureListener = object : GestureView.GestureListener {
        override fun onSingleTap() {
            videoView?.apply {
                if (isPlaying) {
                    pause()
                    AnimUtil.setPauseButtonAnim(binding.ivPauseIcon)
                } else {
                    resume()
                    binding.ivPauseIcon.gone()
                }
            }
        }

        override fun onDoubleTap() {
        }

        override fun onHorizontalDistance(startX: Float, nowX: Float) {
        }

        override fun onLeftVerticalDistance(startY: Float, nowY: Float) {
            GestureDispatcher.dispatchHorizontalDistance(this, startY, nowY)
        }

        override fun onRightVerticalDistance(startY: Float, nowY: Float) {
            GestureDispatcher.dispatchVerticalDistance(this, startY, nowY)
        }

        override fun onGestureEnd(isHorizontalScroll: Boolean) {
        }
    }

    /**
     * progress acts as a flag. It is set to the bar position when a drag starts and to -1 after
     * the seek is applied, so a stop without a matching start does not seek.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {

        var progress = 0

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                this.progress = progress
                val duration = binding.videoView.duration
                val max = binding.seekBar.max
                // Preview of the target time while dragging. For example, progress 250 with a
                // duration of 60000 and a max of 1000 gives 15000, and the label shows 15000 /
                // 1000 = 15.
                val newPosition = if (max > 0) progress * duration / max else 0L
                viewHelper.switchSeekbarStyle(true)
                binding.videoTimeView.setCurTime(TimeUtil.fenToString(newPosition / 1000).toString())
            }
        }

        // The bottom content is swapped for the time view, and progress updates stop so
        // setProgress does not move the thumb while the user holds it.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            this.progress = seekBar.progress
            binding.clBottomWholeContent.invisible()
            binding.videoTimeView.visible()
            controlWrapper?.stopProgress()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (this.progress >= 0) {
                videoView?.run {
                    // The seek uses the bar's final position, resumes playback if it was paused
                    // and starts progress updates again.
                    val newPosition = duration * binding.seekBar.progress / binding.seekBar.max
                    controlWrapper?.seekTo(newPosition)
                    controlWrapper?.startProgress()
                    if (currentPlayState == VideoView.STATE_PAUSED) {
                        resume()
                    }
                }
                this.progress = -1
            }
            viewHelper.switchSeekbarStyle(false)
            binding.clBottomWholeContent.visible()
            binding.videoTimeView.invisible()
        }
    }

    /**
     * Returns the first file whose resourceType is "video". It returns null when files is null or
     * empty, or when no entry matches.
     */
    private fun findVideoFile(data: DynamicRecommendBean): DynamicRemoteFileInfoBean? {
        if (LList.getCount(data.files) > 0) {
            for (fileInfoBean in data.files!!) {
                if (fileInfoBean.resourceType == "video") {
                    return fileInfoBean
                }
            }
        }
        return null
    }


    private fun setupVideoPlayer(videoFileInfo: DynamicRemoteFileInfoBean) {
        val videoView = binding.videoView
        videoView.setPlayerBackgroundColor(Color.BLACK)
        videoView.setRenderViewFactory(TextureRenderViewFactory.create())

        // 判断视频是窄高还是宽高（窄高：视频高宽比大于可滑动区域的高宽比；宽高：否则）
        val videoWidth = videoFileInfo.videoWidth
        // isTallVideo, which defaults to true, is recomputed only when collapsedHeight and both
        // sizes are positive. For example, a 1080×1920 video has a ratio of 1.78. Against a
        // collapsed area of (1500 + 60) / 1080 = 1.44 it counts as tall and is scaled, otherwise
        // it would be resized.
        val videoHeight = videoFileInfo.videoHeight
        if (collapsedHeight > 0 && videoWidth != null && videoHeight != null && videoWidth > 0 && videoHeight > 0) {
            val videoRatio = BigDecimalUtils.divide(videoHeight.toFloat(), videoWidth, 2)
            val collapsedRatio = BigDecimalUtils.divide(
                collapsedHeight + DisplayUtil.dip2px(20f),
                DisplayUtil.getScreenWidth(),
                2
            )
            // 如果视频高度比例 > 可滑动区域比例，则为窄高视频
            isTallVideo = videoRatio > collapsedRatio
        }

        // 根据视频宽高设置缩放类型
        applyVideoScaleType(videoFileInfo)

        // The video loops. A controller built for the view's context receives controlComponent,
        // which sets controlWrapper when it is attached.
        videoView.setLooping(true)
        val controller: BaseVideoController = ControllerWithoutFadeOut(videoView.context)
        videoView.setVideoController(controller)
        controller.addControlComponent(controlComponent, true)

        videoUrl = videoFileInfo.url
        // The player gets the proxy URL from the cache manager, while videoUrl keeps the original
        // URL for the cache check in STATE_BUFFERING.
        val proxyVideoCacheManager = ProxyVideoCacheManager.getProxy(mActivity)
        val proxyUrl = proxyVideoCacheManager.getProxyUrl(videoUrl)
        binding.videoView.setUrl(proxyUrl)
        // Only the selected page starts playing. The other pages keep their cover until
        // onPageSelected picks them.
        if (isCurrentPage()) {
            binding.videoView.start()
            binding.videoView.visible()
            binding.sdvVideoCover.gone()
        }
    }

    /**
     * 根据视频宽高应用合适的视频缩放类型
     */
    private fun applyVideoScaleType(videoFileInfo: DynamicRemoteFileInfoBean) {
        // Uses the view's current size, which is 0 before layout. The scale type is applied only
        // when the ViewModel returns one.
        videoView?.let { videoView ->
            mViewModel?.getVideoScreenScaleTypeByVideoSize(
                videoView.width,
                videoView.height,
                videoFileInfo
            )?.run {
                videoView.setScreenScaleType(this)
            }
        }
    }

    /**
     * The reason line is shown only for auditStatus 2 with a non-empty auditReason. It is hidden
     * in every other case.
     */
    private fun updateAuditReason(dynamicRecommendBean: DynamicRecommendBean) {
        if (dynamicRecommendBean.auditStatus != null && dynamicRecommendBean.auditStatus == 2  && !TextUtils.isEmpty(dynamicRecommendBean.auditReason)) {
            binding.tvAuditReason.text = "原因：${dynamicRecommendBean.auditReason}"
            binding.tvAuditReason.visible()
        } else {
            binding.tvAuditReason.gone()
        }
    }

    // ================ data bind ================
    private fun bindDynamicData(data: DynamicRecommendBean) {
        // Each view gets the bean. Taps in the info view open the comment sheet without the
        // editor, and taps in the bottom view open the related-job dialog.
        binding.dynamicDetailTopView.setData(data)
        binding.dynamicVideoInfoView.setData(data) {
            showCommentFragment(false)
        }
        binding.dynamicDetailBottomView.setData(data) {
            showRelatedJobDialog()
        }

        binding.jobCardView.setData(data)
        updateAuditReason(data)

        binding.clRoot.visible()
        // On the current page, binding also enables back handling. When a comment id came in the
        // arguments, it opens the comment sheet directly.
        if (isCurrentPage()) {
            if (data.auditStatus == null || data.auditStatus != 2) {
                binding.jobCardView.show()
            }

            backPressCallback.isEnabled = true
            if (!commentId.isNullOrEmpty()) {
                showCommentFragment(false)
            }
        }
    }

    // ============= 事件订阅 ===========
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDynamicInfo(event: DynamicEventManager.UpdateDynamicInfo) {
        // Only events whose trendsId matches this page's bean are applied, and only the bottom
        // view is rebound with the new bean.
        val dynamicRecommendBean =
            mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean ?: return
        event.dynamicRecommendBean?.let { newDynamic ->
            if (TextUtils.equals(dynamicRecommendBean.trendsId, newDynamic.trendsId)) {
                binding.dynamicDetailBottomView.setData(newDynamic)
            }
        }
    }

    /**
     * Copies the new privacy setting into the shared bean only when the event's trendsId matches,
     * then refreshes the private-state display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetPrivateOrPublic(event: DynamicEventManager.SetPrivateOrPublic) {
        val dynamicRecommendBean =
            mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean ?: return
        event.model.apply {
            if (!TextUtils.equals(trendsId, dynamicRecommendBean.trendsId)) {
                return
            }

            dynamicRecommendBean.privacySetting = privacySetting
            binding.dynamicVideoInfoView.updatePrivateState(dynamicRecommendBean)
        }
    }

    /**
     * On a matching trendsId, the pin flag is stored and a RefreshMyDynamicList event with a fixed
     * list of values is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPinTop(event: DynamicEventManager.PinTop) {
        val dynamicRecommendBean =
            mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean ?: return
        event.model.apply {
            if (!TextUtils.equals(trendsId, dynamicRecommendBean.trendsId)) {
                return
            }
            dynamicRecommendBean.isUserTop = isUserTop
            EventBus.getDefault().post(
                DynamicEventManager.RefreshMyDynamicList(
                    arrayListOf(2, 13, 15, 7, 8)
                )
            )
        }
    }


    /**
     * Matches by the author's IM id. The follow state is stored as 1 for following and 0
     * otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendAttention(attention: EventManager.FriendAttention) {
        val dynamicRecommendBean =
            mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean ?: return

        attention.model.apply {
            if (!TextUtils.equals(this.userImId, dynamicRecommendBean.imId)) {
                return
            }
            dynamicRecommendBean.meFollow = if (this.isAttention == true) 1 else 0
            binding.dynamicVideoInfoView.updateAttentionState(dynamicRecommendBean)
        }
    }

    /**
     * Matches by orgId. Unlike meFollow, favorited is stored as 1 for followed and 2 otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyAttention(attention: EventManager.CompanyAttention) {

        val dynamicRecommendBean =
            mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean ?: return

        attention.model.apply {
            if (!TextUtils.equals(this.orgId, dynamicRecommendBean.orgId)) {
                return
            }
            dynamicRecommendBean.favorited = if (this.isAttention == true) 1 else 2
            binding.dynamicVideoInfoView.updateAttentionState(dynamicRecommendBean)

        }
    }

    /**
     * Finishes the hosting activity when the closed dynamic's trendsId equals this page's
     * trendsId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDynamicDetail(closeDynamicDetail: DynamicEventManager.CloseDynamicDetail) {
        val dynamicRecommendBean =
            mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean ?: return
        if (TextUtils.equals(closeDynamicDetail.trendsId, dynamicRecommendBean.trendsId)) {
            mActivity.finish()
        }
    }

    /**
     * 详情页 onResume/onPause
     */
    fun onDetailPageResume(resume: Boolean) {
        // Acts only on the current page with a loaded bean. A pause records pausedByDetailPage
        // only when it stops actual playback, and a video that is already paused returns without
        // changing the flag. A resume restarts playback only if that flag is set, the player is
        // not already playing and a usable URL exists, and then clears the flag.
        if (isCurrentPage()) {
            val dynamicRecommendBean =
                mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean ?: return
            videoView?.let { videoView ->
                if (resume) {
                    if (!pausedByDetailPage) {
                        return
                    }
                    if (videoView.currentPlayState == VideoView.STATE_PLAYING) {
                        return
                    }
                    val fileInfo = findVideoFile(dynamicRecommendBean)
                    val videoUrl = fileInfo?.url
                    if (fileInfo == null || TextUtils.isEmpty(videoUrl)) {
                        return
                    }

                    if (videoView.currentPlayState == VideoView.STATE_IDLE) {
                        videoView.start()
                    } else if (videoView.currentPlayState == VideoView.STATE_PAUSED) {
                        videoView.resume()
                        binding.ivPauseIcon.gone()
                    }
                    pausedByDetailPage = false
                } else {
                    if (videoView.currentPlayState == VideoView.STATE_PAUSED) {
                        return
                    }
                    if (videoView.currentPlayState == VideoView.STATE_PLAYING) {
                        pausedByDetailPage = true
                        videoView.pause()
                    } else {
                        pausedByDetailPage = false
                    }
                }
            }
        }
    }
}
