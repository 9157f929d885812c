/*
 * Inflates the job report layout, sets its root as the activity's content view and returns the
 * binding; each call inflates it again.
 */
package com.norvozo.app.hall.job.report

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ActivityJobReportBinding

class JobReportBindingProvider(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityJobReportBinding.inflate(activity.layoutInflater).also {
            activity.setContentView(it.root)
        }
    }
}
