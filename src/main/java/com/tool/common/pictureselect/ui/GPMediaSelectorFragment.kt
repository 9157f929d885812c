/*
 * Media reaches this grid through PictureSelector's loaders and a PictureImageGridAdapter, and the
 * grid follows the shared selection. beginLoadData creates a loader once: a page loader or a
 * whole-album loader. switchAlbum or loadFirstPage then fetches the first batch, and loadMore
 * appends later pages. showMedia drops each medium not of this page's kind, then replaces or
 * extends the grid. Selecting goes through confirmSelect in the common base. Every page then hears
 * onSelectedChange, which redraws the touched cells and reports to the activity only for media of
 * this page's kind. currentBucketId and mPage hold the album and page that loadMore continues
 * from.
 */
package com.tool.common.pictureselect.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.IBridgeMediaLoader
import com.luck.picture.lib.loader.LocalMediaLoader
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DateUtils
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.R
import com.tool.common.constant.Constant
import com.tool.common.databinding.FragmentGpMediaSelectorBinding
import com.tool.common.manager.PageJumpManager
import com.tool.common.pictureselect.viewmodel.GpMediaCommonViewModel

/**
 * The grid page of the app's media picker for one media type (1 images, 2 videos, 0 both): the
 * media of the current album, with the camera as the first cell when the config offers it. Tapping
 * a cell's check box selects or unselects it (PictureSelector's confirmSelect, with its limits and
 * its refusal to mix pictures and videos); tapping the cell does the same. The album title above the
 * grid opens the album list, the draft box (when a dynamic is being added and drafts exist) opens
 * the drafts, and while the grid scrolls the date of the first visible medium is shown.
 */
class GPMediaSelectorFragment : GPMediaCommonFragment(R.layout.fragment_gp_media_selector) {

    private val binding by FragmentBindingDelegate(FragmentGpMediaSelectorBinding::class.java, false)

    private var adapter: PictureImageGridAdapter? = null
    private var mLoader: IBridgeMediaLoader? = null
    /**
     * The page last asked for in paging mode: loadFirstPage sets it back to 1, and loadMore raises
     * it before each request.
     */
    private var mPage = 1
    /**
     * -1 stands for no chosen album: beginLoadData passes it when the config holds no current
     * album.
     */
    private var currentBucketId = -1L
    /**
     * Makes beginLoadData start the load only once per view; onViewCreated clears it, so a
     * recreated view loads again.
     */
    private var dataLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataLoaded = false
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        initTitle()
        // The draft box follows isAddDynamic right away, and the dot stays hidden until a real
        // count comes in.
        handleDynamicDraftCount(0)
        // Without read permission the grid stays empty here, and a later beginLoadData still runs
        // because dataLoaded is still false.
        if (PermissionChecker.isCheckReadStorage(config.chooseMode, requireContext())) {
            beginLoadData()
        }
    }

    override fun onFragmentResume() {
        // On each resume the root view is made focusable and focused again, so its key listener
        // gets the back key.
        setRootViewKeyListener(requireView())
    }

    private fun initRecycler() {
        // A span count of 0 or less in the config falls back to 4 columns.
        val spanCount = if (config.imageSpanCount > 0) config.imageSpanCount else 4
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recycler.addItemDecoration(GridSpacingItemDecoration(spanCount, DisplayUtil.dip2px(2f), false))
        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        val gridAdapter = PictureImageGridAdapter(requireContext(), config)
        gridAdapter.isDisplayCamera = config.isDisplayCamera
        gridAdapter.setOnItemClickListener(object : PictureImageGridAdapter.OnItemClickListener {
            override fun openCameraClick() {
                openCamera()
            }

            override fun onItemClick(selectedView: View, position: Int, media: LocalMedia) {
                toggle(media)
            }

            override fun onItemLongClick(itemView: View, position: Int) {
            }

            // A cell that shows as selected (isSelected true) is unselected, and any other cell is
            // selected; the adapter gets confirmSelect's answer.
            override fun onSelected(selectedView: View, position: Int, media: LocalMedia): Int {
                return confirmSelect(media, selectedView.isSelected)
            }
        })
        binding.recycler.adapter = gridAdapter
        adapter = gridAdapter

        // Load-more is only on in paging mode; after each page, isHasMore decides whether it stays
        // on.
        binding.recycler.setEnabledLoadMore(config.isPageStrategy)
        binding.recycler.setOnRecyclerViewPreloadListener { loadMore() }
        binding.recycler.setOnRecyclerViewScrollStateListener(object :
            com.luck.picture.lib.interfaces.OnRecyclerViewScrollStateListener {
            override fun onScrollFast() {
                showCurrentDataTime()
            }

            override fun onScrollSlow() {
                binding.tvCurrentDataTime.visibility = View.GONE
            }
        })
        binding.recycler.setOnRecyclerViewScrollListener(object :
            com.luck.picture.lib.interfaces.OnRecyclerViewScrollListener {
            override fun onScrolled(dx: Int, dy: Int) {
                // While the date label is showing, it follows the first visible cell as the grid
                // moves.
                if (binding.tvCurrentDataTime.visibility == View.VISIBLE) showCurrentDataTime()
            }

            override fun onScrollStateChanged(state: Int) {
                // State 0 is RecyclerView's idle state, so the label hides once scrolling stops.
                if (state == 0) binding.tvCurrentDataTime.visibility = View.GONE
            }
        })
    }

    private fun toggle(media: LocalMedia) {
        val selected = config.selectedResult.contains(media)
        val result = confirmSelect(media, selected)
        if (result != -1) {
            // A medium that is not in the adapter's data (index -1) gets no redraw.
            val index = adapter?.data?.indexOf(media) ?: -1
            if (index >= 0) adapter?.notifyItemPositionChanged(index)
        }
    }

    private fun showCurrentDataTime() {
        val data = adapter?.data ?: return
        val first = binding.recycler.firstVisiblePosition
        // With the camera in cell 0, grid position p shows data[p - 1]. First visible 5 shows
        // data[4], and first visible 0 gives -1, so getOrNull returns null and no label is set.
        val offset = if (adapter?.isDisplayCamera == true) 1 else 0
        val media = data.getOrNull(first - offset) ?: return
        binding.tvCurrentDataTime.text = DateUtils.getDataFormat(requireContext(), media.dateAddedTime)
        binding.tvCurrentDataTime.visibility = View.VISIBLE
    }

    private fun initTitle() {
        // The ViewModel belongs to the activity, so every page shows the same album title and
        // arrow state.
        val viewModel = ViewModelProvider(requireActivity()).get(GpMediaCommonViewModel::class.java)
        viewModel.titleLiveData.observe(viewLifecycleOwner) { binding.tvTitle.text = it }
        // The arrow turns 180 degrees while titleArrowLiveData holds true, and a null value counts
        // as false.
        viewModel.titleArrowLiveData.observe(viewLifecycleOwner) { open ->
            binding.titleArrow.rotation = if (open == true) 180f else 0f
        }
        // The title and the arrow both hand the tap to clickFolderAction.
        val openAlbums = View.OnClickListener { clickFolderAction?.call(it) }
        binding.tvTitle.setOnClickListener(openAlbums)
        binding.titleArrow.setOnClickListener(openAlbums)
        binding.draftContainer.setOnClickListener {
            PageJumpManager.Community.openDynamicDraftPage(Constant.DynamicDraftType.TYPE_ALL)
        }
    }

    override fun handleDynamicDraftCount(count: Int) {
        // Calls that come before the view exists do nothing; onViewCreated calls again with 0.
        if (view == null) return
        binding.draftContainer.visibility = if (isAddDynamic) View.VISIBLE else View.GONE
        // With isAddDynamic true, count 3 shows the box and the dot, and count 0 shows the box
        // alone.
        binding.draftDot.visibility = if (isAddDynamic && count > 0) View.VISIBLE else View.GONE
    }

    override fun beginLoadData() {
        if (view == null || dataLoaded) return
        dataLoaded = true
        // The loader is made once and kept; it is a page loader when isPageStrategy is set,
        // otherwise a whole-album loader.
        if (mLoader == null) {
            mLoader = if (config.isPageStrategy) {
                LocalMediaPageLoader(requireContext(), config)
            } else {
                LocalMediaLoader(requireContext(), config)
            }
        }
        val folder = config.currentLocalMediaFolder
        // With no current album, loadFirstPage(-1L) runs; in whole-album mode it then falls back
        // to the first folder.
        if (folder != null) switchAlbum(folder) else loadFirstPage(-1L)
    }

    override fun switchAlbum(folder: LocalMediaFolder) {
        if (view == null) return
        currentBucketId = folder.bucketId
        // In whole-album mode, a folder that already carries media is shown without a new query;
        // paging mode or an empty folder queries the loader.
        if (!config.isPageStrategy && folder.data.isNotEmpty()) {
            showMedia(ArrayList(folder.data), false)
            return
        }
        loadFirstPage(folder.bucketId)
    }

    private fun loadFirstPage(bucketId: Long) {
        val loader = mLoader ?: return
        currentBucketId = bucketId
        mPage = 1
        if (!config.isPageStrategy) {
            loader.loadAllAlbum { folders ->
                val folder = folders.firstOrNull { it.bucketId == bucketId } ?: folders.firstOrNull()
                showMedia(ArrayList(folder?.data ?: emptyList()), false)
            }
            return
        }
        loader.loadPageMediaData(bucketId, mPage, pageSize(), object : OnQueryDataResultListener<LocalMedia>() {
            override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                // Load-more stays on only while the loader reports further pages.
                binding.recycler.setEnabledLoadMore(isHasMore)
                showMedia(result, false)
            }
        })
    }

    private fun loadMore() {
        val loader = mLoader ?: return
        if (!config.isPageStrategy || !binding.recycler.isEnabledLoadMore) return
        // Raised before the request, so after the first page (1) the first loadMore asks for page
        // 2.
        mPage++
        loader.loadPageMediaData(currentBucketId, mPage, pageSize(), object : OnQueryDataResultListener<LocalMedia>() {
            override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                binding.recycler.setEnabledLoadMore(isHasMore)
                showMedia(result, true)
            }
        })
    }

    /**
     * A page size of 0 or less in the config falls back to 60.
     */
    private fun pageSize(): Int = if (config.pageSize > 0) config.pageSize else 60

    /** Puts the media of this page's kind in the grid, after the ones there when appending. */
    private fun showMedia(result: ArrayList<LocalMedia>, append: Boolean) {
        // Results that arrive after the activity is destroyed or the view is gone are dropped.
        if (ActivityCompatHelper.isDestroy(activity) || view == null) return
        val own = result.filterTo(ArrayList()) { isOwnKind(it) }
        val gridAdapter = adapter ?: return
        if (append) {
            // The adapter's list is copied, and the new page goes after the media already shown.
            val data = ArrayList(gridAdapter.data)
            data.addAll(own)
            gridAdapter.setDataAndDataSetChanged(data)
        } else {
            gridAdapter.setDataAndDataSetChanged(own)
            // A fresh list starts at the top of the grid.
            binding.recycler.scrollToPosition(0)
        }
    }

    override fun onSelectedChange(isAdd: Boolean, media: LocalMedia) {
        val currentMedia = media
        val isAddRemove = isAdd
        adapter?.let { gridAdapter ->
            gridAdapter.data.forEachIndexed { index, media ->
                if (media == currentMedia || config.selectedResult.contains(media) || media.isChecked) {
                    gridAdapter.notifyItemPositionChanged(index)
                }
            }
        }
        // On the image or video page, a change to media of the other kind is not reported; a page
        // of both kinds reports every change.
        if (isOwnKind(currentMedia)) notifySelectChange(currentMedia, isAddRemove)
    }

    override fun onSelectOrderChange(list: List<LocalMedia>) {
        super.onSelectOrderChange(list)
        // After a reorder, any selection number may have changed, so every cell is redrawn.
        adapter?.notifyDataSetChanged()
    }

    override fun dispatchCameraMediaResult(media: LocalMedia) {
        // A capture of the other kind leaves this page's grid and callbacks untouched.
        if (!isOwnKind(media)) return
        val gridAdapter = adapter ?: return
        val data = ArrayList(gridAdapter.data)
        // The new capture goes first in the list, so it sits right after the camera cell.
        data.add(0, media)
        gridAdapter.setDataAndDataSetChanged(data)
        super.dispatchCameraMediaResult(media)
        // The capture is selected unless it already is; confirmSelect can still refuse it over the
        // limits or over mixing kinds.
        if (!config.selectedResult.contains(media)) confirmSelect(media, false)
    }

    companion object {
        /** A grid page of the given media type (1 images, 2 videos, 0 both). */
        fun newInstance(mediaType: Int): GPMediaSelectorFragment {
            val fragment = GPMediaSelectorFragment()
            // mMediaType reads this argument back.
            fragment.arguments = Bundle().apply { putInt(ARG_MEDIA_TYPE, mediaType) }
            return fragment
        }
    }
}
