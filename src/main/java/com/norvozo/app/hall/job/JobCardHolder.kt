package com.norvozo.app.hall.job

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.entity.JobDetail

/**
 * Holds one job card of the job tab's list (R.layout.job_tab_item_view, which includes the job
 * card row job_tab_view_item). The card is bound by the job card holder of JobTabAdapter, made
 * at the first bind: the adapter also makes this holder for its empty view, which holds no card.
 */
class JobCardHolder(view: View) : BaseViewHolder(view) {

    private val card by lazy { cardAdapter.BaseItemHolder(view) }

    fun setData(item: JobDetail) {
        card.setData(item)
    }

    private companion object {
        /** Never in select mode, so the card's own select icon stays hidden. */
        val cardAdapter = JobTabAdapter(arrayListOf())
    }
}
