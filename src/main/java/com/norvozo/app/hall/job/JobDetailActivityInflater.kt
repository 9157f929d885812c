/*
 * Function object that inflates the job detail layout with the activity's inflater, sets it as the
 * content view and returns the binding.
 */
package com.norvozo.app.hall.job

import android.app.Activity
import com.norvozo.app.databinding.ActivityJobDetailBinding

class JobDetailActivityInflater(private val activity: Activity) : () -> ActivityJobDetailBinding {
    override fun invoke(): ActivityJobDetailBinding {
        val binding = ActivityJobDetailBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }
}
