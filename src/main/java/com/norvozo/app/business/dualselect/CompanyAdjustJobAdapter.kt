/*
 * Adapter for a job list with multi-selection, where selected jobs are tracked by id in selectIds.
 * An id of null is treated as "" throughout. The view holder is built in onCreateDefViewHolder
 * from its own layout, so the -1 layout id passed to the base class is not what inflates rows.
 * Each selection method changes selectIds first and then notifies rows. BaseItemHolder is an inner
 * class and reads selectIds directly when it binds a row.
 */
package com.norvozo.app.business.dualselect

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.tool.common.entity.JobDetail
import com.tool.common.fresco.util.LoadPicUtils
import java.text.SimpleDateFormat

class CompanyAdjustJobAdapter(data: MutableList<JobDetail>?) :
    BaseQuickAdapter<JobDetail, BaseViewHolder>(-1, data) {
    /**
     * Lets initSelected take effect only the first time it is called on this adapter.
     */
    private var inited = false
    val selectIds = ArrayList<String>()
    fun selectAll() {
        selectIds.clear()
        // Items without an id all add "", so they count as selected together.
        this.data.forEach { item ->
            selectIds.add(item.id ?: "")
        }
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Toggles the id of the item at pos and redraws only that row.
     */
    fun changeSelected(pos: Int) {
        val item = getItem(pos)
        if (selectIds.contains(item.id ?: "")) {
            selectIds.remove(item.id ?: "")
        } else {
            selectIds.add(item.id ?: "")
        }
        notifyItemChanged(pos)
    }

    fun initSelected(list: List<String>?) {
        // Later calls are ignored even if the first call passed a null or empty list. It does not
        // notify rows, so it suits being called before data is shown.
        if (inited) {
            return
        }
        inited = true
        if (list.isNullOrEmpty()) {
            return
        }
        selectIds.clear()
        selectIds.addAll(list)
    }

    fun setSelectedList(ids: List<String>) {
        selectIds.clear()
        selectIds.addAll(ids)
        notifyItemRangeChanged(0, itemCount)
    }

    fun unSelectAll() {
        selectIds.clear()
        notifyItemRangeChanged(0, itemCount)
    }

    fun isSelectAll(): Boolean {
        val itemCount = itemCount
        // Rejects early on size. For example, with 3 items and 2 ids it returns false without
        // scanning. The loop then checks each item's id, because duplicates can make the size
        // match while an id is still missing.
        if (itemCount == 0 || selectIds.size < itemCount) {
            return false
        }
        this.data.forEach { item ->
            if (!selectIds.contains(item.id ?: "")) {
                return false
            }
        }
        return true
    }

    /**
     * Builds the custom holder that convert later casts to BaseItemHolder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            parent.getItemView(R.layout.dual_select_company_jobs_adjust)
        )
    }

    override fun convert(holder: BaseViewHolder, item: JobDetail) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each view is looked up once per holder, on first use.
         */
        private val tvName by lazy { getView<TextView>(R.id.tv_name) }
        private val tvNature by lazy { getView<TextView>(R.id.tv_nature) }
        private val ivHead by lazy { getView<SimpleDraweeView>(R.id.iv_head) }
        private val tvContact by lazy { getView<TextView>(R.id.tv_contact) }
        private val tvTime by lazy { getView<TextView>(R.id.tv_time) }
        private val ivSelect by lazy { getView<ImageView>(R.id.iv_select) }
        private val tvStatus by lazy { getView<TextView>(R.id.tv_status) }
        private fun updateStatus(item: JobDetail) {
            // Status 1 gets one label and background. Any other value, including null, gets the
            // other.
            if (item.status == 1) {
                tvStatus.text = "在线中"
                tvStatus.setBackgroundResource(R.drawable.bg_round_rect_f0faeb_2radius)
            } else {
                tvStatus.text = "已下线"
                tvStatus.setBackgroundResource(R.drawable.bg_round_rect_f3f3f3_2radius)
            }
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: JobDetail) {
            tvName.text = item.job_name
            updateStatus(item)
            tvNature.text = item.card_merge_text
            LoadPicUtils.loadPortraitWithDp(ivHead, item.contact_user_avatars, 30f, 30f)
            tvContact.text = item.contact_user_name
            tvTime.text = "发布于${formatTime(item.start_time)}"
            // The check mark reflects selectIds at bind time, so selection changes need a row
            // notify to show up.
            ivSelect.isSelected = selectIds.contains(item.id ?: "")
        }

        @SuppressLint("SimpleDateFormat")
        private fun formatTime(time: String?): String {
            if (time == null) return ""
            // Reformats a "yyyy-MM-dd HH:mm:ss" string to "MM.dd HH:mm". A null input, a failed
            // parse or any exception gives an empty string.
            return try {
                val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val sdfOut = SimpleDateFormat("MM.dd HH:mm")
                sdfIn.parse(time)?.let {
                    sdfOut.format(it)
                } ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }

}
