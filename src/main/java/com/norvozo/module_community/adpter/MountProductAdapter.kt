/*
 * Binds RoomProduct rows to the item_mount_product layout and keeps their selection in a
 * caller-supplied list of product ids. Each row shows name, price and cover. The productTag value
 * sets the member-price label and the price colour. The liveDetail value decides whether the push
 * button or the finished label is shown. changeSelect toggles one id and redraws that row, while
 * executeSelectAll adds or removes every id and redraws all rows. Both set-up fields must be
 * assigned before the rows are meaningful.
 */
package com.norvozo.module_community.adpter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_live.entity.result.LiveDetail
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.result.RoomProduct

class MountProductAdapter :
    BaseQuickAdapter<RoomProduct, BaseViewHolder>(R.layout.item_mount_product) {
    /**
     * Selected product ids, edited in place so the caller sees every change; while null, rows show
     * unselected and the selection methods do nothing.
     */
    var allSelectList: ArrayList<String>? = null
    var liveDetail: LiveDetail? = null
    override fun convert(holder: BaseViewHolder, item: RoomProduct) {
        val ivSelect by lazy { holder.getView(R.id.ivSelect) as View }
        val tvName by lazy { holder.getView(R.id.tvName) as TextView }
        val tvMemberPrice by lazy { holder.getView(R.id.tvMemberPrice) as TextView }
        val tvPrice by lazy { holder.getView(R.id.tvPrice) as TextView }
        val ivCover by lazy { holder.getView(R.id.iv_cover) as SimpleDraweeView }
        val tvPush by lazy { holder.getView(R.id.tv_push) as TextView }
        val tvFinishPush by lazy { holder.getView(R.id.tv_finish_push) as TextView }
        // A null list or a null id counts as unselected.
        ivSelect.isSelected = allSelectList?.contains(item.productId)==true
        tvName.text = item.productName
        tvPrice.text = "¥${item.amount_2}"
        ivCover.setImageURI(item.coverImg)
        // A tag of exactly "1" shows the member label with a gold price, and any other tag, null
        // included, hides it and uses red.
        tvMemberPrice.visibility=if (item.productTag.equals("1")) View.VISIBLE else View.GONE
        tvPrice.setTextColor(Color.parseColor(if (item.productTag.equals("1")) "#dfab5c" else "#ff0000"))
        // products already pushed in this live show the finished label instead of the push button
        val isP = liveDetail ?.productIdsUps ?.contains(item.productId)==true
        // Without a liveDetail neither push control is shown.
        if (liveDetail != null) {
            if (isP) {
                tvPush.visibility = View.GONE
                tvFinishPush.visibility = View.VISIBLE
            } else {
                tvPush.visibility = View.VISIBLE
                tvFinishPush.visibility = View.GONE
            }
        } else {
            tvPush.visibility = View.GONE
            tvFinishPush.visibility = View.GONE
        }
    }

    fun changeSelect(pos: Int) {
        val lst = allSelectList
        if (lst == null) {
            return
        }

        val item = getItemOrNull(pos)
        val productId = item ?.productId
        // Rows with a null or empty id cannot be selected.
        if (productId.isNullOrEmpty()) {
            return
        }

        // Toggles the id, so a selected row becomes unselected and the reverse, and only the row
        // at pos is redrawn.
        if (lst.contains(productId)) {
            lst.remove(productId)
            notifyItemChanged(pos)
        } else {
            lst.add(productId)
            notifyItemChanged(pos)
        }
    }

    fun executeSelectAll(isSelect: Boolean) {
        // An empty list returns without any redraw.
        if (LList.getCount(data)==0)
            return
        data.forEach {
            if (it.productId.isNullOrEmpty()) {
                return@forEach
            }

            val lst = allSelectList ?: return@forEach

            if (isSelect) {
                // The contains check keeps the list free of duplicate ids.
                if (!lst.contains(it.productId)) {
                    lst.add(it.productId!!)
                }
            } else {
                if (lst.contains(it.productId))
                    lst.remove(it.productId)
            }
        }

        // One full redraw after the loop, even when the list is null and nothing changed.
        notifyDataSetChanged()
    }
}
