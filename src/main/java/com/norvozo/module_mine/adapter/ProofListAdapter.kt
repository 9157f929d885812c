/*
 * Shows proof images in a list where an entry with neither show_url nor id is drawn as an add
 * placeholder. Every row uses proof_item through BaseItemHolder, which is why convert can cast the
 * holder. The edit flag controls whether delete icons appear. setEdit only stores the flag, so the
 * change shows on the next bind, while setList stores it together with the new data and refreshes
 * all rows.
 */
package com.norvozo.module_mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_mine.R
import com.tool.common.entity.ProofData

/**
 * The layout id -1 is never used because onCreateDefViewHolder inflates the row itself.
 */
class ProofListAdapter(data: MutableList<ProofData>?) : BaseQuickAdapter<ProofData, BaseViewHolder>(-1, data) {
    private var edit: Boolean = false
    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
            LayoutInflater.from(context).inflate(layoutResId, this, false)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = BaseItemHolder(parent.getItemView(R.layout.proof_item))
    fun setEdit(edit: Boolean) {
        this.edit = edit
    }
    fun isEdit(): Boolean {
        return edit
    }
     fun setList(
            list: List<ProofData>?,
            isEdit: Boolean
    ) {
        edit = isEdit
        super.setList(list)
        notifyDataSetChanged()
    }


    override fun convert(holder: BaseViewHolder, item: ProofData) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each view is looked up once per holder and reused on every rebind.
         */
        private val pic by lazy {
            getView<SimpleDraweeView>(R.id.pic)
        }
        private val ivAdd by lazy {
            getView<ImageView>(R.id.ivAdd)
        }
        private val ivDel by lazy {
            getView<ImageView>(R.id.ivDel)
        }
        private val rlImg by lazy {
            getView<RelativeLayout>(R.id.rlImg)
        }
         fun setData(item: ProofData) {
            // INVISIBLE keeps the image area's space while the add icon shows; returning early
            // leaves ivDel as it was.
            if (item.show_url.isNullOrEmpty() && item.id.isNullOrEmpty()) {
                ivAdd.visibility = View.VISIBLE
                rlImg.visibility = View.INVISIBLE
                return
            } else {
                rlImg.visibility = View.VISIBLE
                ivAdd.visibility = View.GONE
                pic.setImageURI(item.show_url)
            }
            ivDel.visibility = if (isEdit()) View.VISIBLE else View.GONE
        }
    }
}
