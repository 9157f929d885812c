/*
 * Shows each path in the list as an image in a three-column grid, loading it from a file Uri. When
 * the adapter is attached, the RecyclerView gets a GridLayoutManager only if it has none, so a
 * layout manager the caller set is kept. Each bound cell is made square at a third of its parent's
 * measured width.
 */
package com.norvozo.app.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.ItemLayoutOuterShareImageBinding
import java.io.File

/**
 * The pictures shared into the app from another app (OuterShareToGpActivity), as square
 * thumbnails three to a row; each item is a file path.
 */
class OuterShareImageAdapter(private val mContext: Context) :
    BaseQuickAdapter<String, BaseViewHolder>(-1, null) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(mContext, SPAN_COUNT)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The adapter is built with layout id -1, so the holder is made here from the view
        // binding; attachToParent is false, which leaves adding the view to RecyclerView.
        val binding = ItemLayoutOuterShareImageBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return BaseViewHolder(binding.root)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemLayoutOuterShareImageBinding.bind(holder.itemView)
        // Example: a 1080 px wide parent gives 360 by 360 px cells, and a 1000 px parent gives 333
        // by 333 px. A parent that is not laid out yet has width 0, and the cell then keeps its
        // layout's own size.
        val parentWidth = (holder.itemView.parent as? ViewGroup)?.width ?: 0
        if (parentWidth > 0) {
            binding.sdvPic.layoutParams = binding.sdvPic.layoutParams.apply {
                width = parentWidth / SPAN_COUNT
                height = width
            }
        }
        binding.sdvPic.setImageURI(Uri.fromFile(File(item)))
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
