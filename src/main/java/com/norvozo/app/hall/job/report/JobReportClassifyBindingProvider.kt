/*
 * Inflates the job report category layout, sets its root as the activity's content view and
 * returns the binding; each call inflates it again.
 */
package com.norvozo.app.hall.job.report

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ActivityJobReportClassifyBinding

class JobReportClassifyBindingProvider(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityJobReportClassifyBinding.inflate(activity.layoutInflater).also {
            activity.setContentView(it.root)
        }
    }
}
