/*
 * Looks up the tvDes TextView of a report category item holder, serving as the lazy initialiser
 * for its description view.
 */
package com.norvozo.app.hall.job.report

import android.widget.TextView
import com.norvozo.app.R

internal class DescViewLookup(private val holder: JobReportClassifyActivity.SimpleAdapter.BaseItemHolder) : () -> TextView {
    override fun invoke(): TextView {
        return holder.getView(R.id.tvDes)
    }
}
