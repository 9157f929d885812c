package com.norvozo.app.hall.job

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Holds one job card of the job tab's list (R.layout.job_tab_item_view).
 */
class JobCardHolder(view: View) : BaseViewHolder(view)
