/*
 * Shows each letter of an index bar as a small centred TextView made in code, one row per Char of
 * the given list, which is copied so the adapter holds its own list.
 */
package com.norvozo.app.base.ui.letterindicator

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One row per letter of the index bar.
 */
class LetterAdapter(letters: List<Char>) :
    BaseQuickAdapter<Char, BaseViewHolder>(-1, letters.toMutableList()) {

    /**
     * Builds every row here rather than inflating one, since the adapter is given -1 as its layout
     * id; convert casts itemView to TextView because of this.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            textSize = 11f
            setTextColor(Color.parseColor("#666666"))
        }
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: Char) {
        (holder.itemView as TextView).text = item.toString()
    }
}
