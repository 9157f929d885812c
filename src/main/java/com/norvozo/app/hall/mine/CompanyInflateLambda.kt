/*
 * Acts as a no-argument function that inflates the company screen's binding for a given activity.
 * It also installs that binding as the activity's content view. Each call creates a new binding
 * and resets the content view.
 */
package com.norvozo.app.hall.mine

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ActivityCompanyBinding

internal class CompanyInflateLambda(private val activity: Activity) :
    () -> ViewBinding {
    // Inflates the binding reflectively and sets it as the activity's content view
    override fun invoke(): ViewBinding {
        val binding = ActivityCompanyBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityCompanyBinding
        activity.setContentView(binding.root)
        return binding
    }
}
