/*
 * Builds an activity header for a community feed: setData parses the activity banner JSON to show
 * or hide a top image, a horizontal strip of recommended posts and a join button, then fills the
 * strip from the data's chosen posts. Each card is bound through CellAdapter and its holder, and
 * tapping a card opens the post detail page with the scene, code and activity id stored by
 * setTabData. One lazily built, muted, looping VideoView is shared by all cards, and autoPlay
 * moves it into the first fully visible card through an adapter payload when that item's type is
 * 3. When the strip comes to rest, or the host calls onAppBarScroll, the view plays or pauses
 * depending on whether the strip's top edge is on screen. The two tab labels only toggle their
 * selected state and report "new" or "hot" through switchAction, and this view does not reload the
 * list itself.
 */
package com.norvozo.module_community.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.CommunityDoingsHeadViewBinding
import com.norvozo.module_community.databinding.DynamicChoicenessRecHItemBinding
import com.norvozo.module_community.dialog.DynamicJoinWayDialog
import com.norvozo.module_community.entity.result.DynamicDoingsData
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.DynamicActiveConfig
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.entity.SecondLevelTabBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.image.ImageHandleHelper
import com.tool.common.manager.PageJumpManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.GsonUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.norvozo.module_community.view.StartSnapHelper
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

class CommunityDoingsHeadView : ConstraintLayout {

    /**
     * Inflated with this view as parent, so the layout is attached directly under this
     * ConstraintLayout. Both constructors hide it until bindActiveConfig makes it visible.
     */
    private val binding = CommunityDoingsHeadViewBinding.inflate(LayoutInflater.from(context),this)

    private val screenWidth = DisplayUtil.getScreenWidth()

    /**
     * Sizes derived from screen width. With a 1080px screen, cardWidth is 864, recOverlap is 86.4
     * and the top guide becomes 561px tall. cellHeight is (1080 - px of 39dp) / 1.79, which is 537
     * when 39dp is 117px.
     */
    private val cardWidth = screenWidth * 0.8f
    private val recOverlap = cardWidth * 0.1f
    private val cellHeight = ((screenWidth - DisplayUtil.dip2px(39f)) / 1.79f).toInt()

    private val layoutManager by lazy {
        // 水平滚动
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * This list is the same instance the adapter holds, so setData clears and refills it before
     * calling setList.
     */
    private val trendsList = ArrayList<DynamicRecommendBean>()

    /**
     * 创建适配器
     */
    private val cellAdapter = CellAdapter(trendsList, cellHeight)

    /**
     * recyclerView当前选中的tab
     */
    private var currentTab = "new"

    /**
     * 切换recyclerView tab的标签
     */
    var switchAction: Action1<String>? = null

    /**
     * 背景图
     */
    var wholeBg: SimpleDraweeView? = null

    /**
     * Supplies tabScene, tabCode and activityId to the detail page that opens when a card is
     * tapped.
     */
    private var tabData: SecondLevelTabBean? = null

    private val playStateListener by lazy { PlayStateListener() }

    constructor(context: Context) : super(context) {
        binding.root.gone()
        initView()
        // -1 makes sure the first onAppBarScroll call is not skipped as a repeat.
        lastOffset = -1
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.root.gone()
        initView()
        lastOffset = -1
    }

    private var activeConfig: DynamicActiveConfig? = null

    /**
     * 活动配置/图片
     */
    private fun bindActiveConfig(activeConfigJson: String?) {
        // The view is shown as soon as any banner data arrives, even when the config turns out to
        // be null and every section is hidden below.
        binding.root.visible()
        activeConfig = GsonUtils.fromJson(activeConfigJson ?: "", DynamicActiveConfig::class.java)
        // 背景图
        wholeBg?.apply { LoadPicUtils.loadPortraitFitWH(this, activeConfig?.backgroundImage ?: "") }

        if (activeConfig == null) {
            binding.topGroup.gone()
            binding.recContainer.gone()
            binding.btnJoin.gone()
            return
        }

        // 头图
        val topImg = activeConfig?.topBackgroundImage
        // Each section is shown only when its image URL is non-empty. Sizes use fixed aspect
        // ratios: on a 1080px screen the top image is 1080x864, and with 16dp = 48px the choice
        // background is 1032x287.
        if (topImg.isNullOrEmpty()) {
            binding.topGroup.gone()
        } else {
            binding.topGroup.visible()
            val ww = screenWidth
            val hh = screenWidth / 1.25f
            LoadPicUtils.loadPortraitWithPx(binding.topBg,topImg,ww  , hh.toInt())
        }
        // 精选推荐背景
        val choiceBgImg = activeConfig?.choiceBackgroundImage
        if (choiceBgImg.isNullOrEmpty()) {
            binding.recContainer.gone()
        } else {
            binding.recContainer.visible()
            val ww = screenWidth - DisplayUtil.dip2px(16f)
            val hh = ww / 3.59f
            LoadPicUtils.loadPortraitWithPx(binding.choiceBg,choiceBgImg, ww , hh.toInt())
        }
        //参加按钮背景
        val buttonImg = activeConfig?.buttonImage
        if (buttonImg.isNullOrEmpty()) {
            binding.btnJoin.gone()
        } else {
            binding.btnJoin.visible()
            // With 18dp = 54px on a 1080px screen, the button is 1026 wide and 149 tall (1026 /
            // 6.87).
            val ww = screenWidth - DisplayUtil.dip2px(18f)
            val hh = ww / 6.87f
            LoadPicUtils.loadPortraitWithPx(binding.btnJoin,buttonImg,ww  , hh.toInt())

        }
    }

    /**
     * 后台区分 1个人 2企业
     */
    private fun mapUserType(userType: String?): String {
        // Only the exact string "company" maps to "2". Null and any other value map to "1".
        return if (TextUtils.equals("company", userType)) {
            "2"
        } else {
            "1"
        }
    }

    private var lastOffset: Int

    private fun openTrendsDetail(trends: DynamicRecommendBean?) {
        // A card without a trendsId opens nothing. A missing type falls back to 2.
        if (trends == null || trends.trendsId == null) return
        val trendsId = trends.trendsId ?: ""
        val type = trends.type ?: 2
        val extraBean = DynamicDetailExtraParamBean()
        extraBean.tabScene = tabData?.tabScene
        extraBean.tabCode = tabData?.tabCode
        extraBean.activityId = tabData?.activityId
        extraBean.activityRelationBusinessType =  "0"
        PageJumpManager.Community.openDynamicDetailPageWithExtraParam(16, trendsId, type, extraBean)
    }

    private var videoView: VideoView? = null

    /**
     * Builds the shared player only once. onDetachedFromWindow sets it back to null so that a
     * later playVideo builds a fresh one.
     */
    private fun ensureVideoView() {
        if (videoView != null) return
        // 视频播放
        videoView = VideoView(context).apply {
            // Black background plus the alpha set to 0 in playVideo keeps the cell's cover visible
            // until PlayStateListener reports STATE_PREPARED.
            this.setPlayerBackgroundColor(Color.BLACK)
            // 切换渲染模式
            this.setRenderViewFactory(TextureRenderViewFactory.create())
            // 使用缩放模式
            this.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            this.setLooping(true)
            // 不需要声音
            this.setMute(true)
            this.addOnStateChangeListener(playStateListener)
        }
    }

    private fun initView() {
        // 根据卡片宽度计算
        val topGuideParams = binding.topGuide.layoutParams as? LayoutParams
        topGuideParams?.let {
            it.height = (cardWidth * 0.65).toInt()
        }
        val recContainerParams = binding.recContainer.layoutParams as? LayoutParams
        recContainerParams?.let {
            // A negative top margin pulls the recommended strip up over the element above by 10%
            // of the card width.
            it.topMargin = -recOverlap.toInt()
        }

        binding.ivRank.setOnClickListener {
            if(ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            PageJumpManager.Community.openDynamicTopListPage(doingsData?.activityId!!)
        }
        // The initial selection matches currentTab = "new".
        binding.tvNew.isSelected = true
        binding.tvSynthesize.isSelected = false

        binding.btnJoin.setOnClickListener {
            if(ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            showJoinDialog(it)
        }
        binding.tvNew.setOnClickListener {
            // 点击新动态
            selectTab("new")
        }
        binding.tvSynthesize.setOnClickListener {
            // 点击热门动态
            selectTab("hot")
        }
        binding.recycler.layoutManager = layoutManager
        // 滑动后吸附到起始位置
        StartSnapHelper().attachToRecyclerView(binding.recycler)
        binding.recycler.adapter = cellAdapter
        cellAdapter.addChildClickViewIds(R.id.bg_view)
        cellAdapter.setOnItemChildClickListener { adapter, v, position ->
            if(v.id == R.id.bg_view){
                openTrendsDetail(cellAdapter.getItem(position))
            }
        }

        // 列表滚动监听
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The strip plays only after it stops scrolling, and only if the leftmost
                        // visible item is fully shown or the last item is fully visible.
                        val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        // 计算view是否可见
                        val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (firstCompletelyVisible == firstVisible || lastCompletelyVisible == layoutManager.itemCount - 1) {
                            autoPlay()
                        }

                    }
                }
            }
        })
    }

    /**
     * getLocalVisibleRect gives the part of the recycler that is not clipped. A top of 0 means the
     * strip's top edge is on screen, so a strip scrolled partly off the top counts as not visible.
     */
    private fun isListVisible(): Boolean {
        val rect = Rect()
        binding.recycler.getLocalVisibleRect(rect)
        return rect.top == 0
    }

    private fun showJoinDialog(view: View) {
        val activity = context as? Activity
        val dialog = DynamicJoinWayDialog(context)
        if (activity != null) {
            val imageHandleHelper = ImageHandleHelper(activity)
            dialog.imageHandleHelper = imageHandleHelper
        }
        // The dialog gets an ImageHandleHelper only when the context is an Activity.
        dialog.setContent(doingsData?.joinWay ?: "")
        dialog.show()
    }

    private fun selectTab(tab: String) {
        // Tapping the tab that is already selected does nothing. The callback fires before the
        // labels update, and a value other than "new" or "hot" would change currentTab without
        // changing either label.
        if (currentTab == tab) return
        currentTab = tab
        switchAction?.call(currentTab)
        when(currentTab){
            "new" -> {
                binding.tvNew.isSelected = true
                binding.tvSynthesize.isSelected = false
            }
            "hot" -> {
                binding.tvNew.isSelected = false
                binding.tvSynthesize.isSelected = true
            }
        }
    }
    /**
     * 自动播放 看当前是否滚动到列表头
     */
    fun autoPlay() {
        if (!isListVisible()) return
        // NO_POSITION (-1) or an index outside the list gives null from getItemOrNull, so canPlay
        // is false. Type 3 is the same type that shows the play icon in a card.
        val currentPostion = layoutManager.findFirstCompletelyVisibleItemPosition()
        val cellData: DynamicRecommendBean? = cellAdapter.getItemOrNull(currentPostion)
        val canPlay = cellData?.type == 3
        if(!canPlay)return
        // The payload makes the adapter run the payload overload of convert instead of a full
        // rebind, which calls playVideo on that holder.
        cellAdapter.notifyItemChanged(currentPostion, PAYLOAD_PLAY_VIDEO)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are cleared here only, because pauseVideo keeps the player and its listener
        // for reuse.
        videoView?.let {
            it.release()
            ViewUtils.removeViewFormParent(it)
            it.clearOnStateChangeListeners()
        }
        videoView = null
    }

    fun onAppBarScroll(offset: Int) {
        // Repeated offsets are ignored. Each new offset either plays or pauses depending on
        // isListVisible.
        if (lastOffset == offset) return
        lastOffset = offset
        if (isListVisible()) {
            autoPlay()
        } else {
            pauseVideo()
        }
    }

    /**
     * 暂停视频
     */
    fun pauseVideo() {
        // Does nothing unless the player is currently attached to a card. Releasing and detaching
        // it lets a later playVideo start it again from an empty container.
        if (videoView?.parent == null) return
        videoView?.let {
            it.release()
            ViewUtils.removeViewFormParent(it)
        }
    }

    /**
     * Forces the next onAppBarScroll to be handled even if its offset equals the last one.
     */
    fun resetOffset() {
        lastOffset = -1
    }

    private var doingsData: DynamicDoingsData? = null

    fun setData(data: DynamicDoingsData?) {
        doingsData = data
        // The rank entry is shown only when leaderboardList has entries.
        binding.ivRank.visibility = if (doingsData?.leaderboardList.isNullOrEmpty()) GONE else VISIBLE
        // This must run before the list code, because bindActiveConfig decides whether
        // recContainer is visible, and the list is filled only in that case.
        bindActiveConfig(doingsData?.activityBannerJson)
        if (binding.recContainer.visibility == VISIBLE) {
            trendsList.clear()
            doingsData?.choiceTrends?.let { trendsList.addAll(it) }
            cellAdapter.setList(trendsList)
            // Even with a choice background, the strip stays hidden when there are no chosen
            // posts.
            if(trendsList.isEmpty()){
                binding.recContainer.gone()
            }
        }
        // A join button image without joinWay text hides the button, because the dialog would have
        // nothing to show.
        if (binding.btnJoin.visibility == VISIBLE && doingsData?.joinWay.isNullOrEmpty()) {
            binding.btnJoin.gone()
        }
    }

    fun setTabData(data: SecondLevelTabBean?) {
        tabData = data
    }

    inner class CellAdapter(data: MutableList<DynamicRecommendBean>?, val cellWidth: Int) : BaseQuickAdapter<DynamicRecommendBean, BaseViewHolder>(-1, data) {

        /**
         * The -1 layout id passed to the super class is never inflated. Each holder is built from
         * the view binding here instead.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = DynamicChoicenessRecHItemBinding.inflate(LayoutInflater.from(context),parent,false)
            return BaseItemHolder(binding)
        }

        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // When a card scrolls away, its holder releases and removes any player it holds.
            if(holder is BaseItemHolder){
                holder.onDetached()
            }
        }

        override fun convert(holder: BaseViewHolder, item: DynamicRecommendBean) {
            val holderT = holder as BaseItemHolder
            holderT.setData(item)
        }

        /**
         * Only payload updates land here. Payloads other than PAYLOAD_PLAY_VIDEO are ignored and
         * the card is not rebound.
         */
        override fun convert(holder: BaseViewHolder, item: DynamicRecommendBean, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload == PAYLOAD_PLAY_VIDEO) {
                    val holderT = holder as BaseItemHolder
                    holderT.playVideo(item)
                }
            }
        }

        inner class BaseItemHolder(private val binding: DynamicChoicenessRecHItemBinding) : BaseViewHolder(binding.root) {

            /**
             * 获取视频文件
             */
            private fun findVideoFile(item: DynamicRecommendBean?): DynamicRemoteFileInfoBean? {
                // Returns the first file whose resourceType is "video". Returns null when files is
                // null, empty or has no video.
                var videoFile: DynamicRemoteFileInfoBean? = null
                if (LList.getCount(item?.files) > 0) {
                    for (fileInfo in item?.files!!) {
                        if (fileInfo.resourceType == "video") {
                            videoFile = fileInfo
                            break
                        }
                    }
                }
                return videoFile
            }

            fun onDetached(){
                // Only a VideoView at index 0 counts. Other children are left in place.
                val child0 = binding.videoContainer.getChildAt(0)
                val player: VideoView? = child0 as? VideoView
                player?.let {
                    player.release()
                    binding.videoContainer.removeAllViews()
                }
            }

            fun playVideo(item: DynamicRecommendBean) {
                // A card that already holds the player is not restarted, so repeated autoPlay
                // calls on the same card do nothing.
                if (binding.videoContainer.childCount > 0) {
                    // 已经添加视频
                    return
                }
                ensureVideoView()
                val player = videoView
                player?.let {
                    // Detaching the shared player from whichever card held it before means only
                    // one card plays at a time. release resets any earlier playback before the new
                    // URL is set.
                    ViewUtils.removeViewFormParent(it)
                    it.release()
                    it.setAlpha(0f)
                    binding.videoContainer.addView(it)
                    val videoFileInfo = findVideoFile(item)
                    val videoUrl = videoFileInfo?.url ?: ""
                    it.setUrl(videoUrl)
                    it.start()
                }
            }

            fun setData(item: DynamicRecommendBean) {
                val params = binding.bgView.layoutParams as? ConstraintLayout.LayoutParams
                params?.width = cellWidth
                val coverFile = item.coverImageFile
                // Cover height is 4/3 of the width, so a 537 width loads a 537x716 image.
                LoadPicUtils.loadPortraitWithPx(binding.ivCover,coverFile?.smallUrl,cellWidth,(cellWidth*4/3f).toInt())
                // A title that is null or empty falls back to content.
                binding.tvContent.text = if (item.title.isNullOrEmpty()) item.content else item.title ?: ""
                binding.ivPlay.visibility = if (item.type == 3) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 播放状态监听
     */
    private inner class PlayStateListener : BaseVideoView.OnStateChangeListener {
        override fun onPlayerStateChanged(playerState: Int) {

        }

        /**
         * Reveals the player only once it is prepared, hiding the blank frame shown while the
         * video loads.
         */
        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                BaseVideoView.STATE_PREPARED -> {
                    videoView?.alpha = 1f
                }
            }
        }
    }

    companion object {
        /**
         * Marker passed as the notifyItemChanged payload to ask a card to start video.
         */
        private const val PAYLOAD_PLAY_VIDEO = 101
    }
}
