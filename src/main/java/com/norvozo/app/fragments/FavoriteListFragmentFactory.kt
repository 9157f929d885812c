/*
 * Shows videos in a three-column grid and pages through them from VideoNetApi: the collected list
 * for type 3 and a member's published list otherwise. load fetches one page at a time, guarded by
 * the loading flag. Page 1 replaces the list and later pages are appended, while pageNum and more
 * record how far paging has gone. Scrolling to the bottom asks for pageNum + 1 while more is true.
 * A tap copies the loaded list and the paging state into MemoryCache under a key chosen by type,
 * then starts the player at the tapped position.
 */
package com.norvozo.app.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.beans.VideoResultBean
import com.norvozo.app.business.video.CountFormatter
import com.norvozo.app.business.video.VideoDataCache
import com.norvozo.app.business.video.VideoPlaySingTabActivity
import com.norvozo.app.business.video.data.VideoNetApi
import com.norvozo.app.utils.AppUtils
import com.norvozo.app.utils.ImageLoader
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.MemoryCache
import io.reactivex.disposables.CompositeDisposable

/**
 * A grid of videos: type 2 a member's published videos, type 3 the user's collected ones. Scrolled
 * to the end it loads the next page; a tap plays the list from that video (the list and its paging
 * are handed over in MemoryCache, where the player page reads them).
 */
class FavoriteListFragmentFactory : Fragment() {

    /**
     * Every page loaded so far, in order; both the grid and the player handoff read it.
     */
    private val videos = ArrayList<VideoResultBean.DataDTO.ListDTO>()
    private val disposables = CompositeDisposable()
    private var listView: RecyclerView? = null
    private var emptyView: View? = null
    /**
     * The last page that loaded successfully; it stays 0 until the first load returns.
     */
    private var pageNum = 0
    /**
     * Becomes false once a page comes back shorter than PAGE_SIZE or a load fails, which stops the
     * scroll listener from asking for more.
     */
    private var more = true
    /**
     * Set while a request is out, so repeated scroll events do not start overlapping loads.
     */
    private var loading = false

    /**
     * Without arguments the type falls back to 2, a member's videos.
     */
    private val type get() = arguments?.getInt("type") ?: 2
    private val memberId get() = arguments?.getString("memberId")

    /** What shows while the list is empty. */
    fun setEmptyView(view: View) {
        emptyView = view
    }

    /** Loads the first page (again). */
    fun setup() {
        // Before onCreateView there is no grid, so setup does nothing; onCreateView loads page 1
        // by itself.
        if (listView != null) load(1)
    }

    fun scrollToTop() {
        listView?.scrollToPosition(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val box = FrameLayout(inflater.context)
        val list = RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = Grid()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list cannot move down any further,
                    // so every scroll event at the end requests the next page while more is true.
                    if (!recyclerView.canScrollVertically(1) && more) load(pageNum + 1)
                }
            })
        }
        box.addView(list)
        // A view can have only one parent, so the empty view is detached from any earlier parent
        // before being added. It stays hidden until a load finds the list empty.
        emptyView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.visibility = View.GONE
            box.addView(it)
        }
        listView = list
        load(1)
        return box
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes pending requests so no result reaches a destroyed view; loading is
        // reset because a disposed request never clears it.
        disposables.clear()
        loading = false
        listView = null
    }

    private fun load(page: Int) {
        // A call made while a request is running is dropped, not queued, so a setup during a load
        // does not reload the first page.
        if (loading) return
        loading = true
        val call = if (type == 3) VideoNetApi.collectList(page) else VideoNetApi.personalList(memberId, page)
        // Errors are turned into a response by eResponse, so the subscriber runs on failure too
        // and always clears loading.
        disposables.add(call.transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                loading = false
                // Only code 200 counts as success, and a success reply with no list becomes an
                // empty list; any other code, or an error, gives null.
                val list = if (it.body()?.code == 200) it.body()?.data?.list.orEmpty() else null
                if (list != null) {
                    // A first page replaces everything, so setup reloads the grid from scratch.
                    if (page == 1) videos.clear()
                    videos.addAll(list)
                    pageNum = page
                    // For example, if PAGE_SIZE were 20, a page of 20 keeps more true and a page
                    // of 12 ends paging.
                    more = list.size >= VideoNetApi.PAGE_SIZE
                } else {
                    // A failed load stops paging but keeps the videos already shown.
                    more = false
                }
                listView?.adapter?.notifyDataSetChanged()
                emptyView?.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
            })
    }

    private fun play(position: Int) {
        val key = if (type == 3) "video_data_collections" else "video_data_personal"
        // The player gets a copy of the list plus a pair holding the last page number and 1 or 0
        // for whether more pages remain.
        MemoryCache.put(key, VideoDataCache.CacheData(ArrayList(videos), Pair(pageNum, if (more) 1 else 0)))
        VideoPlaySingTabActivity.start(requireContext(), type, position, "", memberId)
    }

    private inner class Grid : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = FrameLayout(parent.context).apply {
                // Each cell is 160dp tall, and its width comes from the three-column grid.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(parent.context, 160f))
                addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
                addView(TextView(parent.context), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
            }
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val video = videos[position]
            val cell = holder.itemView as FrameLayout
            // Child 0 is the cover image and child 1 the like count, in the order
            // onCreateViewHolder added them.
            ImageLoader.loadImage(cell.context, video.coverUrl, cell.getChildAt(0) as ImageView)
            (cell.getChildAt(1) as TextView).text = CountFormatter.format(video.likeNum)
            // bindingAdapterPosition is read at tap time, so the position stays right even if rows
            // have shifted since binding.
            cell.setOnClickListener { play(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = videos.size
    }

    companion object {
        /** sourceKey is kept with the arguments; type 2 a member's videos, 3 the collected ones. */
        @JvmStatic
        fun newInstance(type: Int, sourceKey: Int, memberId: String?): FavoriteListFragmentFactory =
            FavoriteListFragmentFactory().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("sourceKey", sourceKey)
                    putString("memberId", memberId)
                }
            }

        /**
         * create is a second name for newInstance and takes the same arguments.
         */
        @JvmStatic
        fun create(type: Int, sourceKey: Int, memberId: String?): FavoriteListFragmentFactory =
            newInstance(type, sourceKey, memberId)
    }
}
