/*
 * Shows a bottom sheet with one horizontal row of four share targets. A chosen target's id and
 * dynamicShareModel go to the app router's dynamicShare. Building the dialog runs initView from
 * the init block. Its first use of the lazy binding inflates the layout and sets it as content,
 * then the adapter and cancel button are wired. Tapping a cell closes the dialog before routing,
 * and if no dynamicShareModel is set the tap only closes it.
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
import com.tool.common.entity.DynamicShareModel
import com.tool.common.routerservice.AppRouterService

class DynamicShareDialog(context: Context) :
    CommonDialog(context, R.style.BottomDialog) {

    /**
     * One share target: label, icon and the id passed on as the share type; the id, not the row
     * position, picks the target.
     */
    data class Cell(
        var content: String,
        @DrawableRes
        var resId: Int, var id: Int
    )

    //ID
    companion object {
        //复制链接
        private const val TYPE_COPY_LINK = 5

        //本平台
        private const val TYPE_PLATFORM = 1

        //微信好友
        private const val TYPE_WX_FRIEND = 2

        //朋友圈
        private const val TYPE_WX_MOMENTS = 3
    }

    /**
     * Read only when a cell is tapped, so it can be assigned after construction as long as that is
     * before the user picks a target.
     */
    var dynamicShareModel: DynamicShareModel? = null

    /**
     * Lazy, so inflating and setContentView happen on first access, which is inside initView
     * during construction.
     */
    private val binding by lazy {
        DynamicShareDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }


    /**
     * Fixed row order: platform, friend, moments, copy link; this list is also the adapter's
     * backing data.
     */
    private val cells = arrayListOf<DynamicShareDialog.Cell>().apply {
        add(DynamicShareDialog.Cell("云帆", R.drawable.share_icon_guopin, TYPE_PLATFORM))
        add(DynamicShareDialog.Cell("微信好友", R.drawable.share_icon_wx_friend, TYPE_WX_FRIEND))
        add(DynamicShareDialog.Cell("朋友圈", R.drawable.share_icon_wx_moments, TYPE_WX_MOMENTS))
        add(DynamicShareDialog.Cell("复制链接", R.drawable.share_icon_copy_link, TYPE_COPY_LINK))
    }

    /**
     * Looks the cell up by adapter position and passes its id, so tapping the fourth cell sends 5,
     * not 3.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        dismiss()
        shareTo(cellAdapter.getItem(i).id)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Must stay above the init block: Kotlin runs initializers in declaration order, so moving
     * init above this line would leave cellAdapter null when initView uses it.
     */
    private val cellAdapter = DynamicShareDialog.CellAdapter(cells)

    /**
     * pos is a cell id; with no model set, or no router service, nothing is routed.
     */
    private fun shareTo(pos: Int) {
        dynamicShareModel?.let {
            AppRouterService.appRouterService?.dynamicShare(context, pos, it)
        }
    }

    //初始化
    private fun initView() {

        cellAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        binding.recycler.apply {
            // Four cells, each a quarter of the screen wide, add up to exactly one screen width in
            // this horizontal row.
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
     * Pins the window to the bottom at full screen width and 200 dp high; if the window or its
     * attributes are missing, the base settings stay as they are.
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
     * Passes -1 as the layout id because onCreateDefViewHolder inflates share_cell_item itself.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {

        /**
         * Computed once per adapter; a 1080 px wide screen gives 270 px per cell.
         */
        private val itemWidth = DisplayUtil.getScreenWidth() / 4f

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

            private val imageView = getView<ImageView>(R.id.ivImage)
            private val contentView = getView<TextView>(R.id.tvContent)

            fun setData(item: Cell) {
                itemView.run {
                    // Replaces the inflated width so every cell takes a quarter of the screen.
                    layoutParams.width = itemWidth.toInt()
                }
                imageView.setImageResource(item.resId)
                contentView.text = item.content
            }
        }

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.share_cell_item))
        }

        /**
         * The cast holds because onCreateDefViewHolder only ever creates BaseItemHolder.
         */
        override fun convert(holder: BaseViewHolder, item: Cell) {
            with(holder as BaseItemHolder) { setData(item) }
        }
    }
}
