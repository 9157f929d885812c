/*
 * A FrameLayout that inflates the favorite-image row and fills it from a FavoriteImageDetail: the
 * nickname, the creation time and the image loaded with Glide. It also holds an ItemDecoration
 * that adds horizontal space to the right of every item except the last.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norvozo.app.databinding.ImageCollectItemViewBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.FavoriteImageDetail

class ImageCollectListItemView : FrameLayout {
    private var data: FavoriteImageDetail? = null
    private val binding: ImageCollectItemViewBinding

    /**
     * Both constructors inflate the row layout attached to this view and make its root visible.
     */
    constructor(context: Context) : super(context) {
        binding = ImageCollectItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        setRootVisible()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ImageCollectItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        setRootVisible()
    }

    private fun setRootVisible() {
        binding.root.visibility = VISIBLE
    }

    /**
     * The given value is stored even when it is null. A null value returns early, so the previous
     * text and image stay on screen.
     */
    fun setData(data: FavoriteImageDetail?) {
        this.data = data
        if (data == null) return
        binding.tvTitle.text = data.nick_name
        binding.tvTime.text = data.create_time
        Glide.with(context)
            .load(data.image_url)
            .into(binding.ivImage)
    }


    /**
     * spacing is given in dp and converted to pixels with DisplayUtil.dip2px each time offsets are
     * computed.
     */
    class HorizontalSpaceItemDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // 判断当前view是否为最后一项
            val isLastItem = parent.adapter?.let {
                // For example, with 5 items, positions 0 to 3 get the right-hand offset and
                // position 4 gets none. With no adapter attached, no view counts as last, so every
                // view gets the offset.
                parent.getChildAdapterPosition(view) == it.itemCount - 1
            } ?: false
            if (!isLastItem) {
                // 不是最后一项时增加水平整列间隙
                outRect.right = DisplayUtil.dip2px(spacing.toFloat())
            }
        }
    }
}
