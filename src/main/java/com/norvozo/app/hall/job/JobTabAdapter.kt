/*
 * Keeps JobSearchAdapter's item binding but creates each default view holder from
 * job_tab_view_item, so rows in this tab use their own layout.
 */
package com.norvozo.app.hall.job

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.module_job.adapter.JobSearchAdapter
import com.tool.common.entity.JobDetail

class JobTabAdapter(list: ArrayList<JobDetail>) :
    JobSearchAdapter(list) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.job_tab_view_item))
    }

}
