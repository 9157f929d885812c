/*
 * Shows a bottom sheet of share targets in a horizontal row and reports the tapped target's id
 * through callback. The init block wires the adapter and the cancel button, and the first binding
 * access sets the content view; initDialogAttrs sizes and pins the window. Any tap dismisses
 * first, and only a cell tap then calls callback.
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
import com.tool.common.util.optional.Action1

/**
 * @description 分享弹窗
 */
class CommonShareDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * These are the ids reported to callback. Cells carry these values, not their list positions.
     */
    companion object {
        const val GP = 1
        const val WX_FRIEND = 2
        const val WX_CIRCLE = 3
        const val COPY_LINK = 5
    }

    /**
     * Receives the tapped Cell.id after dismiss. If it is left null, taps only close the dialog.
     */
    var callback: Action1<Int>? = null

    /**
     * The first access inflates the layout and installs it as the content view; initView triggers
     * this during construction.
     */
    private val mBinding: CommonShareDialogBinding by lazy {
        val binding = CommonShareDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }

    private val mCells: MutableList<Cell> = arrayListOf(
        Cell("国聘", R.drawable.share_icon_guopin, GP),
        Cell("微信好友", R.drawable.share_icon_wx_friend, WX_FRIEND),
        Cell("朋友圈", R.drawable.share_icon_wx_moments, WX_CIRCLE),
        Cell("复制链接", R.drawable.share_icon_copy_link, COPY_LINK)
    )

    private val mAdapter: CellAdapter = CellAdapter(mCells)

    /**
     * Runs after mCells and mAdapter are set, because Kotlin initializes in declaration order;
     * placed above them, mAdapter would still be null.
     */
    init {
        initView()
    }

    /**
     * Looks up the id by position, e.g. tapping the fourth cell reports 5 (COPY_LINK).
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        dismiss()
        invokeCallback(mAdapter.getItem(pos).id)
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun invokeCallback(pos: Int){
        callback?.call(pos)
    }

    private fun initView() {
        mAdapter.setOnItemClickListener { adapter, v, pos -> onItemClick(adapter, v, pos) }
        val recycler = mBinding.recycler
        recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.setHasFixedSize(true)
        recycler.itemAnimator = null
        recycler.adapter = mAdapter

        mBinding.tvCancel.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Sets full screen width, a height of DisplayUtil.dip2px(200f) and bottom gravity; with no
     * window, nothing is set.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            width = DisplayUtil.getScreenWidth()
            height = DisplayUtil.dip2px(200f)
            gravity = Gravity.BOTTOM
        }
    }

    data class Cell(var content: String, var resId: Int, var id: Int)

    /**
     * Passes -1 as the layout id because onCreateDefViewHolder inflates share_cell_item itself.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {

        // four cells fill the screen width
        private val itemWidth = DisplayUtil.getScreenWidth() / 4f

        /**
         * With attachToRoot false, the parent only supplies layout params and RecyclerView
         * attaches the view.
         */
        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.share_cell_item))
        }

        /**
         * The cast holds because onCreateDefViewHolder only creates BaseItemHolder.
         */
        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).run {
                setData(item)
            }
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

            private val image = getView<ImageView>(R.id.ivImage)
            private val text = getView<TextView>(R.id.tvContent)

            /**
             * For example, a 1080 px wide screen gives 270 px per cell, so the four cells span the
             * row.
             */
            fun setData(item: Cell) {
                itemView.layoutParams.also {
                    it.width = itemWidth.toInt()
                }
                image.setImageResource(item.resId)
                text.text = item.content
            }
        }
    }
}
