package com.tool.common.pictureselect.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.util_base_module.utils.inflate
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.dialog.AlbumListPopWindow
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.loader.IBridgeMediaLoader
import com.luck.picture.lib.loader.LocalMediaLoader
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.tool.common.R
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.base.BaseVpAdapter
import com.tool.common.databinding.ActivitySelectorSupportBinding
import com.tool.common.entity.ProguardKeep
import com.tool.common.pictureselect.viewmodel.GpMediaCommonViewModel
import com.tool.common.routerservice.DynamicRouterService
import com.tool.common.ui.ViewPager2Helper
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.ClickUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import java.util.Collections

@FitBatterySelf
class GPSelectorSupporterActivity : BaseMVVMActivity<GpMediaCommonViewModel>() {

    internal val binding: ActivitySelectorSupportBinding by inflate()
    private val fragments = arrayListOf<GPMediaCommonFragment>()
    private val fragmentsByType = SparseArray<GPMediaCommonFragment>()

    /**
     * 选中的类型记录 注意这里记录不会去除掉 只会在确认前更新，更多是看是否有选择项
     */
    private val selectedCounts = SparseIntArray()
    private var imageCountFormat = "最多选择%s张照片"
    private var videoCountFormat = "最多选择%s个视频"
    private var completeText = "完成"

    private var selectorConfig: SelectorConfig? = null
    private var albumListPopWindow: AlbumListPopWindow? = null
    private var mediaLoader: IBridgeMediaLoader? = null

    private var isMultiSelect = false
    /**
     * The default 1 targets the image page.
     */
    private var targetPageType = 1
    private var isAddDynamic = false

    companion object {
        const val PAGE_CONFIG = "page_config"

        private fun onSelectedItemChildClick(
            activity: GPSelectorSupporterActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            if (view.id == R.id.iv_delete) {
                // Deletion is handed to the type 1 fragment's confirmSelect instead of editing the
                // adapter here.
                activity.findFragmentByType(1)
                    ?.confirmSelect(activity.selectedAdapter.getItem(position), true)
            }
        }

        private fun onSelectedItemLongClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ): Boolean {
            val vibrator = GlobalContext.getAppContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            // Vibrates for 50 ms and returns false so the long click is not consumed; long-press
            // dragging is enabled on the same list.
            vibrator?.vibrate(50)
            return false
        }

        private fun onSelectOrderStateChanged(
            activity: GPSelectorSupporterActivity,
            source: RecyclerView.ViewHolder?,
            stateFrom: Int
        ) {
            // 拖拽结束（空闲状态）后同步选中顺序
            if (stateFrom == 0) {
                // The type 1 fragment receives the whole reordered adapter list.
                activity.findFragmentByType(1)
                    ?.onSelectOrderChange(activity.selectedAdapter.data)
            }
        }

        private fun onBackClick(activity: GPSelectorSupporterActivity, view: View) {
            // Back handling is delegated to the first page.
            activity.fragments.getOrNull(0)?.onKeyBackFragmentFinish()
        }

        private fun onCompleteClick(activity: GPSelectorSupporterActivity, view: View) {
            activity.dispatchSelectResult(view)
        }

        private fun showAlbumDropDown(activity: GPSelectorSupporterActivity, view: View) {
            activity.albumListPopWindow?.showAsDropDown(view)
        }

        private fun onAlbumsLoaded(
            activity: GPSelectorSupporterActivity,
            result: List<LocalMediaFolder>
        ) {
            activity.applyAlbumList(result)
        }

        private fun onAlbumFolderSelected(
            activity: GPSelectorSupporterActivity,
            position: Int,
            folder: LocalMediaFolder
        ) {
            // The config's current folder is set before every page switches to it.
            activity.selectorConfig?.currentLocalMediaFolder = folder
            activity.albumListPopWindow?.dismiss()
            activity.getMViewModel()?.titleLiveData?.postValue(folder.folderName)
            activity.fragments.forEach {
                it.switchAlbum(folder)
            }
        }

        private fun applyDynamicDraftCount(
            activity: GPSelectorSupporterActivity,
            imageDraftNum: Int,
            videoDraftNum: Int
        ) {
            activity.fragments.forEach {
                // Fragments receive a single total: image drafts plus video drafts.
                it.handleDynamicDraftCount(imageDraftNum + videoDraftNum)
            }
        }
    }

    /**
     * mediaType is 1 or 2, media is the single item that changed (null on restore), and data is
     * the full selected list for that type.
     */
    class SelectActionModel(
        val mediaType: Int,
        val media: LocalMedia?,
        val isAdd: Boolean,
        val data: ArrayList<LocalMedia>?,
    ) : ProguardKeep

    /**
     * Fragment changes always pass resetSelect true, so selectedResult mirrors the latest list.
     */
    private val changeAction by lazy {
        Action1<SelectActionModel> { actionModel ->
            updateSelectState(actionModel, true)
        }
    }

    private val cameraResultAction by lazy {
        Action1<LocalMedia> { data ->
            insertCameraMedia(data)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectState(
        actionModel: SelectActionModel,
        resetSelect: Boolean
    ) {
        // Counts are kept per media type (1 = image, 2 = video). Entries are overwritten, never
        // removed, so a type that drops to zero stays in the array as 0.
        selectedCounts.put(actionModel.mediaType, actionModel.data?.size ?: 0)
        // SparseIntArray.get returns 0 for a missing key, so a type that never reported counts as
        // nothing selected.
        val imageCount = selectedCounts.get(1)
        val videoCount = selectedCounts.get(2)
        // Images take priority. If both types have counts, only the image text and count are
        // shown; dispatchSelectResult follows the same order.
        if (imageCount != 0) {
            binding.tvCount.text = String.format(imageCountFormat, selectorConfig?.maxSelectNum)
            // The "·N" suffix is shown only when more than one item may be picked. With
            // maxSelectNum 9 and 3 images the button reads "完成·3".
            if ((selectorConfig?.maxSelectNum ?: 0) > 1) {
                binding.tvComplete.text = "${completeText}·${imageCount}"
            } else {
                binding.tvComplete.text = completeText
            }
            binding.selectContainer.visibility = View.VISIBLE
        } else if (videoCount != 0) {
            // In chooseMode 2 the video limit comes from maxSelectNum; in any other mode it comes
            // from maxVideoSelectNum.
            val imageNum: Int? =
                if (selectorConfig!!.chooseMode == 2) selectorConfig?.maxSelectNum else selectorConfig?.maxVideoSelectNum
            binding.tvCount.text =
                String.format(videoCountFormat, imageNum)
            binding.tvComplete.text = completeText
            binding.selectContainer.visibility = View.VISIBLE
        } else {
            binding.selectContainer.visibility = View.GONE
        }

        // When resetSelect is true, the fragment's full list replaces
        // selectorConfig.selectedResult. The false path is only used when restoring, where data
        // already is selectedResult, so the strip is filled from it instead.
        if (resetSelect) {
            selectorConfig?.selectedResult?.clear()
            selectorConfig?.selectedResult?.addAll(actionModel.data ?: ArrayList())
        } else {
            if (actionModel.mediaType == 1 && isMultiSelect) {
                binding.recyclerView.visibility = View.VISIBLE
                selectedAdapter.setList(ArrayList<LocalMedia>().apply {
                    // The data is copied into a new list so the strip's adapter does not share the
                    // config's selectedResult list.
                    this.addAll(actionModel.data!!)
                })
            }
        }
        // Incremental strip updates only happen for single image add or remove events in
        // multi-select mode. Restore calls pass a null media and skip this block.
        if (actionModel.mediaType == 1
            && actionModel.media != null
            && isMultiSelect
        ) {
            if (actionModel.isAdd) {
                selectedAdapter.addData(actionModel.media)
                // Scrolls to the last item so a newly added item is visible.
                binding.recyclerView.scrollToPosition(selectedAdapter.itemCount - 1)
            } else {
                selectedAdapter.remove(actionModel.media)
            }
            // The strip is hidden again once its last item is removed.
            binding.recyclerView.visibility =
                if (selectedAdapter.itemCount <= 0) View.GONE else View.VISIBLE
        }
    }

    private val selectedAdapter: PictureSelectedHorizontalAdapter =
        PictureSelectedHorizontalAdapter(null)

    private fun setupAlbumPopWindow() {
        albumListPopWindow = AlbumListPopWindow.buildPopWindow(this, selectorConfig)
        albumListPopWindow!!.setOnPopupWindowStatusListener(object :
            AlbumListPopWindow.OnPopupWindowStatusListener {
            override fun onShowPopupWindow() {
                // The title arrow is not toggled when the selector is limited to the sandbox
                // directory.
                if (selectorConfig?.isOnlySandboxDir != true) {
                    getMViewModel()?.titleArrowLiveData?.postValue(true)
                }
            }

            override fun onDismissPopupWindow() {
                if (selectorConfig?.isOnlySandboxDir != true) {
                    getMViewModel()?.titleArrowLiveData?.postValue(false)
                }
            }
        })
        bindAlbumWindowListener()
    }

    /**
     * 初始化已选的列表
     */
    private fun setupSelectedList() {
        selectorConfig?.apply {
            // The strip of selected items is used only for chooseMode 0 or 1 with a limit above
            // one. Every other case returns before any listener is attached.
            this@GPSelectorSupporterActivity.isMultiSelect = this.chooseMode <= 1 && this.maxSelectNum > 1
        }
        if (!isMultiSelect) return
        binding.recyclerView.layoutManager = XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = selectedAdapter
        selectedAdapter.addChildClickViewIds(R.id.iv_delete)
        selectedAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                onSelectedItemChildClick(this@GPSelectorSupporterActivity, adapter, view, position)
            }
        })
        selectedAdapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                return onSelectedItemLongClick(adapter, view, position)
            }
        })
        binding.recyclerView.setLongPressDragEnabled(true)
        binding.recyclerView.setOnItemMoveListener(object : OnItemMoveListener {
            override fun onItemMove(
                srcHolder: RecyclerView.ViewHolder,
                targetHolder: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = srcHolder.adapterPosition
                val toPosition = targetHolder.adapterPosition
                // Each move swaps neighbouring entries in the adapter's own list as the drag
                // passes over them. The new order is sent to the fragment only when the drag ends,
                // in onSelectOrderStateChanged.
                Collections.swap(selectedAdapter.data, fromPosition, toPosition)
                selectedAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
            }
        })
        binding.recyclerView.setOnItemStateChangedListener { source, stateFrom ->
            onSelectOrderStateChanged(this@GPSelectorSupporterActivity, source, stateFrom)
        }
    }

    private val fragmentAdapter: BaseVpAdapter by lazy { BaseVpAdapter(this) }

    private fun setupViewPager() {
        val titles = arrayListOf<String>()
        val chooseModeList = arrayListOf<Int>()

        // chooseMode 0 builds three pages with types 1, 2 and 100. chooseModeList holds the same
        // types in page order, so an index in it is a page index. Other modes build one page with
        // no title and leave chooseModeList empty.
        when (selectorConfig?.chooseMode) {
            0 -> {
                fragments.add(GPMediaSelectorFragment.newInstance(1))
                fragments.add(GPMediaSelectorFragment.newInstance(2))// 添加视频选择页面
                fragments.add(GPArticleSelectFragment.newInstance(100))

                fragmentsByType.put(1, fragments[0])
                fragmentsByType.put(2, fragments[1])
                fragmentsByType.put(100, fragments[2])

                titles.addAll(
                    listOf("图片", "视频", "文章"))
                chooseModeList.addAll(
                    listOf(1, 2, 100))
            }
            100 -> {
                fragments.add(GPArticleSelectFragment.newInstance(100))
                fragmentsByType.put(selectorConfig!!.chooseMode, fragments[0])
                titles.add("")
            }
            else -> {
                fragments.add(GPMediaSelectorFragment.newInstance(selectorConfig!!.chooseMode))
                fragmentsByType.put(selectorConfig!!.chooseMode, fragments[0])
                titles.add("")
            }
        }
        // With a single page there is nothing to switch between, so the tab indicator is hidden.
        if (fragments.size <= 1) {
            binding.magicIndicator.visibility = View.GONE
        }
        fragments.forEach {
            it.isAddDynamic = this@GPSelectorSupporterActivity.isAddDynamic
            it.changeAction = changeAction
            it.cameraResultAction = cameraResultAction
            it.clickFolderAction = Action1<View> { view ->
                showAlbumDropDown(this@GPSelectorSupporterActivity, view)
            }
        }
        val initViewPager =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                        lineWidth = UIUtil.dip2px(context, 9.0).toFloat()
                        startInterpolator = AccelerateDecelerateInterpolator()

                        val startColor = ContextCompat.getColor(
                            context!!,
                            R.color.common_base_ff6B48
                        )
                        val endColor = ContextCompat.getColor(
                            context,
                            R.color.common_base_ff464457
                        )

                        setColors(startColor, endColor)
                    }
                    return indicator
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context).apply {
                        text = titles[index]
                        textSize = 15f
                        normalColor = ContextCompat.getColor(context!!, R.color.common_base_ffffff_A3a0b3)
                        selectedColor = ContextCompat.getColor(context, R.color.common_base_ffffff)
                        setOnClickListener { binding.viewPager2.currentItem = index }
                    }
                    return colorTransitionPagerTitleView
                }
            }
        val mCommonNavigator = CommonNavigator(this)
        mCommonNavigator.isAdjustMode = true // 隐藏标题栏的空白
        mCommonNavigator.isSkimOver = true// 丝滑滑动
        mCommonNavigator.adapter = initViewPager

        // Swiping is disabled; pages change only through a title click or setCurrentItem.
        binding.viewPager2.isUserInputEnabled = false
        // Keeps every page attached, so switching tabs does not recreate fragments or lose their
        // state.
        binding.viewPager2.offscreenPageLimit = fragments.size
        binding.magicIndicator.setNavigator(mCommonNavigator)
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager2)

        fragmentAdapter.setNewFragments(fragments)
        binding.viewPager2.adapter = fragmentAdapter

        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val fragment = fragments.getOrNull(position)
                // The article page gets the dark back icon and a light status bar. Media pages get
                // the white icon and a dark status bar.
                if (fragment is GPArticleSelectFragment) {
                    binding.ivBack.setImageResource(R.drawable.activity_back)
                    BatteryFitUtil.setStatusBarLightMode(this@GPSelectorSupporterActivity)
                } else {
                    binding.ivBack.setImageResource(R.drawable.activity_back_white)
                    BatteryFitUtil.setStatusBarDarkMode(this@GPSelectorSupporterActivity)
                }
            }
        })

        // indexOf is -1 when the type is absent, which includes every single-page mode, and 0 is
        // already the current page. Only a later page needs to be selected.
        if (chooseModeList.indexOf(targetPageType) > 0) {
            binding.viewPager2.setCurrentItem(chooseModeList.indexOf(targetPageType), false)
        }
    }

    /**
     * 加载本地相册
     */
    private fun loadLocalMedia() {
        // The page strategy picks the paged loader; otherwise all media is loaded at once.
        mediaLoader = if (selectorConfig!!.isPageStrategy) {
            LocalMediaPageLoader(GlobalContext.getAppContext(), selectorConfig)
        } else {
            LocalMediaLoader(GlobalContext.getAppContext(), selectorConfig)
        }
        mediaLoader?.loadAllAlbum {
            onAlbumsLoaded(this@GPSelectorSupporterActivity, it)
        }
    }

    /**
     * 请求读权限
     */
    private fun requestReadPermission() {
        val ofAll = SelectMimeType.ofAll()
        // If access is already granted this returns at once; albums are still loaded by the
        // earlier loadLocalMedia call in initialize.
        val isReadPermission = PermissionChecker.isCheckReadStorage(ofAll, this)
        if (isReadPermission) {
            return
        }
        val READ_EXTERNAL_STORAGE =
            PermissionConfig.getReadPermissionArray(GlobalContext.getAppContext(), ofAll)

        XXPermissions.with(this).permission(READ_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {

                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    // Data is loaded only when every requested permission is granted. A partial
                    // grant does nothing here.
                    if (all) {
                        fragments.forEach {
                            it.beginLoadData()
                        }
                        loadLocalMedia()
                    }
                }

                override fun onDenied(
                    permission: MutableList<String>,
                    never: Boolean
                ) {
                    // Only the first page is told about the denial.
                    fragments.getOrNull(0)?.handlePermissionDenied(READ_EXTERNAL_STORAGE)
                }

            })
    }

    private fun initSelectorConfig() {
        selectorConfig = SelectorProviders.getInstance().selectorConfig
        intent?.getSerializableExtra(PAGE_CONFIG)?.let {
            val pageConfig = it as? GPPictureSelector.PageConfig
            // A null or empty value from PageConfig keeps the default text.
            imageCountFormat = pageConfig?.leftTextImage.takeUnless { it.isNullOrEmpty() } ?: imageCountFormat
            completeText = pageConfig?.rightText.takeUnless { it.isNullOrEmpty() } ?: completeText
            val isCacheCropPath = pageConfig?.previewExistCover ?: false
            targetPageType = pageConfig?.targetPageType ?: targetPageType
            isAddDynamic = pageConfig?.isAddDynamic ?: isAddDynamic
            // Cover preview is requested only when a crop engine is configured.
            if (isCacheCropPath) {
                if (selectorConfig?.cropFileEngine != null) {
                    getMViewModel()?.previewCropLiveData?.postValue(true)
                }
            }
        }
    }

    private fun initView() {
        // The transparent bar and back-icon margin are applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.transparencyBar(this)
            BatteryFitUtil.fitBatteryMargin(binding.ivBack)
        }
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.ps_color_grey)

        binding.ivBack.setOnClickListener {
            onBackClick(this, it)
        }
        binding.tvComplete.setOnClickListener {
            onCompleteClick(this, it)
        }
    }

    private fun bindAlbumWindowListener() {
        albumListPopWindow?.setOnIBridgeAlbumWidget { position, folder ->
            onAlbumFolderSelected(this, position, folder)
        }
    }

    private fun loadDynamicDraftCount() {
        if (isAddDynamic) {
            DynamicRouterService.getDynamicRouterService()
                ?.getDynamicDraftNum { imageDraftNum, videoDraftNum ->
                    applyDynamicDraftCount(this, imageDraftNum, videoDraftNum)
                }
        }
    }

    private fun restoreSelectedMedia() {
        val initData = selectorConfig?.selectedResult ?: return
        if (initData.isEmpty()) return
        // The media type is decided by the first restored item only. Video maps to type 2 only in
        // modes 0 and 2, which have a video page; otherwise it maps to type 1.
        val videoSelect = PictureMimeType.isHasVideo(initData.getOrNull(0)?.mimeType)
        val mediaType = if (videoSelect) {
            if (selectorConfig?.chooseMode == 0 || selectorConfig?.chooseMode == 2) {
                2
            } else {
                1
            }
        } else {
            1
        }
        updateSelectState(SelectActionModel(mediaType, null, false, initData), false)
        // Page 1 is the video page only in the three-page layout of chooseMode 0.
        if (videoSelect && fragments.size > 1) {
            binding.viewPager2.setCurrentItem(1, false)
        } else {
            binding.viewPager2.setCurrentItem(0, false)
        }
    }

    private fun dispatchSelectResult(view: View) {
        // Fast repeated taps are ignored so the result is dispatched once.
        if (!ClickUtils.isFastDoubleClick(view)) {
            val imageCount = selectedCounts.get(1)
            val videoCount = selectedCounts.get(2)
            if (imageCount != 0) {
                findFragmentByType(1)?.dispatchTransformResult()
            } else if (videoCount != 0) {
                findFragmentByType(2)?.dispatchTransformResult()
            }
        }
    }

    private fun findFragmentByType(type: Int): GPMediaCommonFragment? {
        // Fragments are matched by their own mMediaType first, then by the type key registered in
        // setupViewPager.
        return fragments.find { it.mMediaType == type } ?: fragmentsByType.get(type)
    }

    private fun applyAlbumList(result: List<LocalMediaFolder>) {
        // The album callback can arrive after the activity is gone.
        if (ActivityCompatHelper.isDestroy(this)) return
        // An empty album list leaves the title and the popup unchanged.
        if (result.isNotEmpty()) {
            val firstFolder = result[0]
            selectorConfig?.currentLocalMediaFolder = firstFolder
            getMViewModel()?.titleLiveData?.postValue(firstFolder.folderName)
            albumListPopWindow?.bindAlbumData(result)
        }
    }

    private fun insertCameraMedia(data: LocalMedia?) {
        if (data == null) return
        val albumListPopWindow = albumListPopWindow ?: return
        val albumList = albumListPopWindow.albumList
        // With no folders yet, a "camera roll" folder is created at index 0 with bucketId -1 and
        // used as the all-media folder.
        val allFolder = if (albumListPopWindow.folderCount == 0) {
            val folder = LocalMediaFolder()
            folder.folderName = getString(R.string.ps_camera_roll)
            folder.firstImagePath = ""
            folder.bucketId = -1
            albumList.add(0, folder)
            folder
        } else {
            albumListPopWindow.getFolder(0)
        }
        allFolder.firstImagePath = data.path
        allFolder.firstMimeType = data.mimeType
        allFolder.bucketId = -1
        allFolder.folderTotalNum += 1

        // The all-media folder becomes current when no folder is chosen or the current one is
        // empty.
        if (selectorConfig!!.currentLocalMediaFolder == null || selectorConfig!!.currentLocalMediaFolder!!.folderTotalNum == 0) {
            selectorConfig!!.currentLocalMediaFolder = allFolder
        }
        var targetFolder: LocalMediaFolder? = null
        for (i in albumList.indices) {
            val folder = albumList[i]
            // The photo's folder is matched by name. If no name matches, a new folder is appended.
            if (TextUtils.equals(folder.folderName, data.parentFolderName)) {
                targetFolder = folder
                break
            }
        }
        if (targetFolder == null) {
            targetFolder = LocalMediaFolder()
            albumList.add(targetFolder)
        }
        targetFolder.folderName = data.parentFolderName
        // An existing bucketId is kept; it is replaced only when it is -1 or 0.
        if (targetFolder.bucketId == -1L || targetFolder.bucketId == 0L) {
            targetFolder.bucketId = data.bucketId
        }
        targetFolder.folderTotalNum += 1
        targetFolder.firstImagePath = data.path
        targetFolder.firstMimeType = data.mimeType
        // Rebinding makes the popup show the updated counts and covers.
        albumListPopWindow.bindAlbumData(albumList)
    }

    override fun finish() {
        // The exit animation is read from selectorConfig's style and skipped if no config was
        // loaded.
        super.finish()
        SelectorProviders.getInstance().destroy()
        if (selectorConfig != null) {
            overridePendingTransition(
                0,
                selectorConfig!!.selectorStyle.windowAnimationStyle.activityExitAnimation
            )
        }
    }

    /**
     * Order matters. The config must exist before views and pages are built. Pages must exist
     * before the selected list and restore use them. The popup must exist before albums arrive and
     * are bound to it.
     */
    override fun initialize() {
        initSelectorConfig()
        initView()
        setupViewPager()
        setupSelectedList()
        setupAlbumPopWindow()
        loadLocalMedia()
        requestReadPermission()
        restoreSelectedMedia()
        loadDynamicDraftCount()
    }

    override fun onBackPressed() {
        // Routing through the back icon gives the system back key the same handling as the
        // on-screen button.
        binding.ivBack.performClick()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (selectorConfig == null) return
        // selector专辑数据保存
        selectorConfig!!.addAlbumDataSource(albumListPopWindow?.albumList)
    }

}
