/*
 * Acts as a no-argument function that builds the selector screen's view binding and installs its
 * root as the activity's content view.
 */
package com.tool.common.pictureselect.ui

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.tool.common.databinding.ActivitySelectorSupportBinding

class ActivityBindingInflater(private val activity: Activity) : (() -> ViewBinding) {

    override fun invoke(): ViewBinding {
        // The static inflate method is found by reflection, so a changed generated signature fails
        // at runtime, not at compile time.
        val binding = ActivitySelectorSupportBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivitySelectorSupportBinding
        // The content view is set before returning, so callers get a binding already on screen.
        activity.setContentView(binding.root)
        return binding
    }
}
