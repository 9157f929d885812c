/*
 * Acts as a no-argument function that inflates a JobSearchActivityBinding and installs its root as
 * the activity's content view.
 */
package com.norvozo.app.hall.job.search

import android.app.Activity
import android.view.LayoutInflater
import com.norvozo.app.databinding.JobSearchActivityBinding

class JobSearchActivityInflater(private val thisInflate: Activity):()->JobSearchActivityBinding{
    override fun invoke(): JobSearchActivityBinding {
        // Calls the binding's static inflate(LayoutInflater) reflectively and shows its root view.
        val dataBinding = JobSearchActivityBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisInflate.layoutInflater) as JobSearchActivityBinding
        // Each call inflates a fresh view tree and replaces the activity's content.
        thisInflate.setContentView(dataBinding.root)
        return dataBinding
    }
}
