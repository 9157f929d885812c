/*
 * Shows a bottom-sheet dialog with a horizontal row of share targets for a live preview and passes
 * the tapped target's id, together with shareModel, to the app router service. Constructing the
 * dialog runs initView, which inflates the binding, sets the content view and wires the adapter
 * and the cancel button. Every tap closes the dialog before sharing. shareModel must be set before
 * the user taps, or the tap only closes the dialog.
 */
package com.tool.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.CommonShareDialogBinding
import com.tool.common.entity.LivePreviewShareModel
import com.tool.common.routerservice.AppRouterService

class LivePreviewShareDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Lazy, so the first access (from initView during construction) inflates the layout and calls
     * setContentView as a side effect.
     */
    private val binding:CommonShareDialogBinding by lazy {
        CommonShareDialogBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * List order is display order; the third value is the id passed to the router, not the row
     * position.
     */
    private val cells = arrayListOf(
        Cell("职通",R.drawable.share_icon_guopin,1),
        Cell("微信好友",R.drawable.share_icon_wx_friend,2),
        Cell("朋友圈",R.drawable.share_icon_wx_moments,3),
        Cell("复制链接",R.drawable.share_icon_copy_link,5))

    /**
     * Initializers and init run in textual order, so this must stay above init or initView would
     * see a null adapter.
     */
    private val adapter = CellAdapter(cells)
    var shareModel : LivePreviewShareModel? = null
    init {
        initView()
    }


    /**
     * Looks up the item through this dialog's adapter field rather than the generic parameter, so
     * it gets a typed Cell.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dismiss()
        share(this.adapter.getItem(position).id)
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Does nothing if shareModel is null or the router service is unavailable.
     */
    private fun share(pos: Int) {
        shareModel?.let {
            AppRouterService.getAppRouterService()?.livePreviewShare(context,pos,it)
        }
    }
    private fun initView() {
        adapter.setOnItemClickListener(this::onItemClick)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            // Animations are turned off for this fixed row of cells.
            itemAnimator = null
            adapter = this@LivePreviewShareDialog.adapter
        }
        binding.tvCancel.setOnClickListener(this::onCancelClick)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let { params ->
            params.width = DisplayUtil.getScreenWidth()
            // The height is 200dp converted to pixels, so it looks the same on any screen density.
            params.height = DisplayUtil.dip2px( 200f)
            params.gravity = Gravity.BOTTOM
        }
    }

    /**
     * The -1 layout id is never inflated, because onCreateDefViewHolder inflates share_cell_item
     * itself.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {
        /**
         * The screen width is split into four parts to match the four cells; a 1080px screen gives
         * 270px cells that fill the row.
         */
        private val cellWidth = DisplayUtil.getScreenWidth() / 4f

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val icon: ImageView = getView(R.id.ivImage)
            private val text: TextView = getView(R.id.tvContent)

            fun setData(item: Cell) {
                // Each bind overwrites the inflated width; toInt truncates, so a few pixels may be
                // left over.
                itemView.layoutParams.width = cellWidth.toInt()
                icon.setImageResource(item.resId)
                text.text = item.content
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.share_cell_item))
        }

        /**
         * This cast always holds, because onCreateDefViewHolder only creates BaseItemHolder.
         */
        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).setData(item)
        }
    }

    data class Cell(var content:String,var resId:Int,var id:Int)


}
