package com.norvozo.module_mine.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norvozo.module_mine.databinding.ActivityHomepagePersonalBinding

/** Inflates the binding through its static inflate method and sets it as the activity's content view */
class PersonalHomePageBindingInflater(private val activity: Activity) :
    Function0<ViewBinding> {
    /**
     * Reflection means a missing or changed static inflate(LayoutInflater) on the binding class
     * fails at runtime, not at compile time.
     */
    override fun invoke(): ViewBinding {
        val binding = ActivityHomepagePersonalBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java
            )
            .invoke(null, activity.layoutInflater) as ActivityHomepagePersonalBinding
        // Each call sets the content view, so calling this twice replaces the activity's whole
        // view tree.
        activity.setContentView(binding.root)
        return binding
    }

}
