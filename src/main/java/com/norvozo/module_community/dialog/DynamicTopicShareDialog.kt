/*
 * Shows the same four-cell bottom share row as DynamicShareDialog, but for a topic. A tapped
 * cell's id goes with topicShareModel to the router's dynamicTopicShare. The init block calls
 * initView, and its first use of the lazy binding inflates the layout and sets it as content. That
 * call then attaches the adapter and the cancel handler. A tap dismisses before routing, and with
 * no topicShareModel set it only dismisses.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicShareDialogBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.DynamicTopicShareModel
import com.tool.common.routerservice.AppRouterService

class DynamicTopicShareDialog(context: Context) :
    CommonDialog(context, R.style.BottomDialog) {

    data class Cell(
        var content: String,
        @DrawableRes
        var resId: Int, var id: Int
    )

    /**
     * Only read at tap time, so it may be assigned after the dialog is built but before a cell is
     * chosen.
     */
    var topicShareModel: DynamicTopicShareModel? = null

    private val binding by lazy {
        DynamicShareDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }


    /**
     * Ids 1, 2, 3 and 5 are sent as share types in this fixed order, so index and id differ for
     * the last cell.
     */
    private val cells = arrayListOf<Cell>().apply {
        add(Cell("云帆", R.drawable.share_icon_guopin, 1))
        add(Cell("微信好友", R.drawable.share_icon_wx_friend, 2))
        add(Cell("朋友圈", R.drawable.share_icon_wx_moments, 3))
        add(Cell("复制链接", R.drawable.share_icon_copy_link, 5))
    }

    /**
     * getItem maps the row position to its cell, so position 3 (copy link) sends id 5.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        dismiss()
        shareTo(cellAdapter.getItem(i).id)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Has to be initialized before the init block below calls initView; declaring it above init
     * guarantees that.
     */
    private val cellAdapter = CellAdapter(cells)

    private fun shareTo(pos: Int) {
        topicShareModel?.let {
            AppRouterService.appRouterService?.dynamicTopicShare(context, pos, it)
        }
    }

    //初始化
    private fun initView() {

        cellAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = cellAdapter
        }

        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    init {
        initView()
    }

    /**
     * Full-width, 200 dp tall window docked at the bottom; returns without changes when there is
     * no window or no attributes.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        val window = window ?: return
        val layoutParams = window.attributes ?: return
        layoutParams.width = DisplayUtil.getScreenWidth()
        layoutParams.height = DisplayUtil.dip2px(200f)
        layoutParams.gravity = Gravity.BOTTOM
    }

    /**
     * The -1 layout id is never used for inflating, since onCreateDefViewHolder inflates
     * share_cell_item directly.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {

        /**
         * One quarter of the screen width, e.g. 1440 px gives 360 px per cell.
         */
        private val itemWidth = DisplayUtil.getScreenWidth() / 4f

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

            private val imageView = getView<ImageView>(R.id.ivImage)
            private val contentView = getView<TextView>(R.id.tvContent)

            /**
             * Resets the width on every bind, so recycled views keep the quarter-screen size.
             */
            fun setData(item: Cell) {
                itemView.run {
                    layoutParams.width = itemWidth.toInt()
                }
                imageView.setImageResource(item.resId)
                contentView.text = item.content
            }
        }

        /**
         * attachToRoot is false so the RecyclerView adds the view itself while the parent still
         * supplies its layout params.
         */
        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.share_cell_item))
        }

        /**
         * The cast cannot fail, because every holder comes from onCreateDefViewHolder as a
         * BaseItemHolder.
         */
        override fun convert(holder: BaseViewHolder, item: Cell) {
            with(holder as BaseItemHolder) { setData(item) }
        }
    }
}
