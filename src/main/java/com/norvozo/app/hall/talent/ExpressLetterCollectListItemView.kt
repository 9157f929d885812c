/*
 * Provides a list item view that shows a favorite's title, plus a RecyclerView decoration that
 * adds horizontal space between items. The view inflates its layout into itself and keeps the last
 * detail passed to setData.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.databinding.ExpressLetterCollectItemViewBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.FavoriteImageDetail

class ExpressLetterCollectListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        ExpressLetterCollectItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var detail: FavoriteImageDetail? = null

    init {
        showRoot()
    }

    private fun showRoot() {
        binding.root.visibility = View.VISIBLE
    }

    /**
     * A null detail is stored, but the title text from the previous call stays unchanged.
     */
    fun setData(detail: FavoriteImageDetail?) {
        this.detail = detail
        if (detail == null) {
            return
        }
        detail.let {
            binding.tvTitle.text = it.title
        }

    }

    /**
     * spacing is given in dp and converted to pixels on every call. Example: with 3 items and
     * spacing 8, positions 0 and 1 get a right offset of dip2px(8), and position 2 gets none.
     */
    class HorizontalSpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // 判断当前 item 是否是最后一项
            val isLastItem = parent.adapter?.let { adapter ->
                val itemCount = adapter.itemCount
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                childAdapterPosition == itemCount - 1
            } ?: false

            // 如果是最后一项，右侧不设置边距
            if (!isLastItem) {
                outRect.right = DisplayUtil.dip2px(spacing.toFloat())
            }
        }
    }
}
