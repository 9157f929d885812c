/*
 * Shows a list of long ad banners in a RecyclerView sized to fit all of them and rotates it one
 * step on each autoScroll call. setData sizes the container from the item count, replaces the list
 * and cancels any pending removal. autoScroll appends the first item again and scrolls to it, then
 * after 300 ms removeFirstItem drops the original first row, so the length returns to what setData
 * gave. Clicks open the item's link_url, log the click and report it through UserNetApi.
 */
package com.norvozo.app.hall.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.HallAdRecyclerContainerBinding
import com.norvozo.app.databinding.HallHomeItemAdLongBinding
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.SchemeUtils

/**
 * 说明：首页>职位大厅 广告循环
 *
 */
class HallVerticalAdLoopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        HallAdRecyclerContainerBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = CellAdapter(null)
    /**
     * Cell width is the screen width minus 30dp and height keeps a 4.3:1 ratio, so a 1080 px
     * screen where 30dp is 90 px gives 990 px by about 230 px.
     */
    private val cellWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
    private val cellHeight = cellWidth / 4.3f
    /**
     * Vertical space per row, the cell height plus 8dp, which setData multiplies by the item
     * count.
     */
    private val itemSpan =  cellHeight + DisplayUtil.dip2px(8f)
    /**
     * Bound to the main looper so the delayed removal runs on the UI thread, and setData clears
     * its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    //cell点击事件
    private fun onItemClick(pos: Int){
        val item = adapter.getItem(pos)
        SchemeUtils.openPage(item.link_url, context)
        GPLogger.hallLongBannerClickLog(item, pos)
        UserNetApi.clickReport(item.id, "ad")
    }

    private fun removeFirstItem() {
        // Changing data directly sends no notifications, so they are sent by hand at the header
        // offset.
        adapter.data.removeAt(0)
        val p = adapter.headerLayoutCount
        adapter.notifyItemRemoved(p)
        if (adapter.data.size == 0) {
            adapter.notifyDataSetChanged()
        }
        // Rebinds the remaining rows with PAYLOAD_POS_CHANGE, so the payload convert calls
        // notifyPos instead of the full convert that reloads the image.
        adapter.notifyItemRangeChanged(p, adapter.data.size - p, PAYLOAD_POS_CHANGE)
    }

    /**
     * 自动滚动
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun autoScroll(){
        // Because the same first item is appended, the list is rotated by one after the scroll and
        // the delayed removal.
        adapter.addData(adapter.getItem(0))
        val layoutManager = binding.recycler.layoutManager
        if (layoutManager != null) {
            layoutManager.scrollToPosition(adapter.data.lastIndex)
        }
        handler.postDelayed(
            {
                removeFirstItem()
            },
            300L
        )
    }

    fun setData(list: List<HallBannerItem>?){
        // A null list gives a height of 0.
        binding.root.layoutParams.height = (itemSpan * (list?.size ?: 0)).toInt()
        adapter.setList(list)
        // Stops a pending removeFirstItem from removing a row from the new list.
        handler.removeCallbacksAndMessages(null)
    }

    init {
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
        binding.recycler.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }

    inner class CellAdapter(data: MutableList<HallBannerItem>?) :
        BaseQuickAdapter<HallBannerItem, BaseViewHolder>(-1, data) {

        /**
         * The base adapter gets layout id -1, and the views come from view binding here instead.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding =
                HallHomeItemAdLongBinding.inflate(LayoutInflater.from(context), parent, false)
            return BaseItemHolder(binding)
        }

        override fun convert(holder: BaseViewHolder, item: HallBannerItem) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * Only PAYLOAD_POS_CHANGE is acted on, and any other payload leaves the row as it is.
         */
        override fun convert(holder: BaseViewHolder, item: HallBannerItem, payloads: List<Any>) {
            payloads.forEach { payload ->
                if (payload == PAYLOAD_POS_CHANGE) {
                    if (holder is BaseItemHolder) {
                        holder.notifyPos()
                    }
                }
            }
        }

        inner class BaseItemHolder(private val _binding: HallHomeItemAdLongBinding) :
            BaseViewHolder(_binding.root) {

            // 位置变更
            fun notifyPos() {
            }

            fun setData(item: HallBannerItem) {
                _binding.ivLongPic.apply {
                    // Loads content_url at the cell's pixel size.
                    LoadPicUtils.loadPortraitWithPx(
                        this,
                        item.content_url,
                        cellWidth,
                        cellHeight.toInt()
                    )
                }
            }

        }
    }

    companion object {
        const val PAYLOAD_POS_CHANGE = 100
    }
}
