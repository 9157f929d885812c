/*
 * Shows a bottom sheet of share targets in one horizontal row, each cell taking an equal share of
 * the screen width. The views are built during construction, so the caller only has to supply a
 * HomePageShareModel through setHomePageShareModel before the user taps. A tap dismisses the sheet
 * and passes the tapped cell's id, not its row position, to the app router service together with
 * that model. If no model is set, a tap only closes the sheet, and Cancel always just dismisses.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.HomePageShareDialogBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.HomePageShareModel
import com.tool.common.routerservice.AppRouterService

class HomePageShareDialog(val activity: FragmentActivity) : CommonDialog(activity, R.style.BottomDialog) {
    /**
     * id is the code forwarded to homePageShare, and it does not follow list order: the first cell
     * sends 6 and the second sends 1.
     */
    data class Cell(var content: String, var resId: Int, var id: Int)

    /**
     * The layout is given as -1 because onCreateDefViewHolder below supplies its own inflated item
     * view.
     */
    class CellAdapter(data: List<Cell>?) : BaseQuickAdapter<Cell, BaseViewHolder>(-1, data as MutableList<Cell>?) {

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val iconView: ImageView = getView(R.id.ivImage)
            private val textView: TextView = getView(R.id.tvContent)
            fun setData(item: Cell) {
                // Each item is forced to the shared width so the row spans the screen; five cells
                // on a 1080-pixel screen get 1080 / 5 = 216 pixels each.
                itemView.layoutParams.width = itemWidth
                iconView.setImageResource(item.resId)
                textView.text = item.content
            }
        }

        // Cells share the screen width evenly
        private val itemWidth = DisplayUtil.getScreenWidth() / LList.getCount(data)

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
            LayoutInflater.from(context).inflate(layoutResId, this, false)

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.share_cell_item))
        }

        /**
         * The cast holds because this adapter creates every holder in onCreateDefViewHolder as a
         * BaseItemHolder.
         */
        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).setData(item)
        }
    }

    private var shareModel: HomePageShareModel? = null

    /**
     * Being lazy, the first access inflates the layout and installs it as the dialog's content;
     * initView makes that first access during construction.
     */
    private val binding by lazy {
        HomePageShareDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val cells = arrayListOf(
        Cell("生成图片", R.mipmap.share_icon_generate_img, 6),
        Cell("国聘", R.drawable.share_icon_guopin, 1),
        Cell("微信好友", R.drawable.share_icon_wx_friend, 2),
        Cell("朋友圈", R.drawable.share_icon_wx_moments, 3),
        Cell("复制口令", R.drawable.share_icon_quick, 7),
    )
    /**
     * The list and adapter are declared above the init block, so they already exist when initView
     * runs; moving them below init would leave them null at that point.
     */
    private val adapter = CellAdapter(cells)

    init {
        initView()
    }

    private fun handleItemClick(position: Int) {
        dismiss()
        // The row position is mapped to the cell's own id, so tapping row 0 shares with id 6.
        val id = adapter.getItem(position).id
        shareToPlatform(id)
    }

    private fun handleCancelClick() {
        dismiss()
    }

    private fun shareToPlatform(pos: Int) {
        if (shareModel == null) return
        val service = AppRouterService.getAppRouterService()
        // requireNotNull cannot throw here because of the early return above; a null service turns
        // the share into a silent no-op.
        service?.homePageShare(activity, pos, requireNotNull(shareModel))
    }

    private fun initView() {
        adapter.setOnItemClickListener { _, _, position -> handleItemClick(position) }
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            itemAnimator = null
            setAdapter(this@HomePageShareDialog.adapter)
        }
        binding.tvCancel.setOnClickListener {
            handleCancelClick()
        }
    }

    /**
     * After the base setup runs, the window spans the full screen width, is fixed at 200 dp
     * converted to pixels and is pinned to the bottom edge.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            width = DisplayUtil.getScreenWidth()
            height = (DisplayUtil.dip2px(200f))
            gravity = Gravity.BOTTOM
        }
    }

    fun setHomePageShareModel(model: HomePageShareModel?) {
        this.shareModel = model
    }

    fun getHomePageShareModel(): HomePageShareModel? {
        return this.shareModel
    }

}
