/*
 * Uses the job search adapter's list and selection behaviour, but inflates every row from
 * job_tab_view_item and wraps it in the inherited item holder.
 */
package com.norvozo.module_job.fragment

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_job.R
import com.norvozo.module_job.adapter.JobSearchAdapter
import com.tool.common.entity.JobDetail

class JobCardListAdapter(list: ArrayList<JobDetail>) : JobSearchAdapter(list) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.job_tab_view_item))
    }
}
