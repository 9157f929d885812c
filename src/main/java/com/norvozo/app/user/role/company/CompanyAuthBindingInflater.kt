/*
 * Inflates the company auth layout by calling the binding's static inflate(LayoutInflater) through
 * reflection, and makes its root the activity's content view.
 */
package com.norvozo.app.user.role.company

import android.app.Activity
import android.view.LayoutInflater
import com.norvozo.app.databinding.ActivityCompanyAuthBinding

class CompanyAuthBindingInflater(private val activity: Activity) : () -> ActivityCompanyAuthBinding {

    override fun invoke(): ActivityCompanyAuthBinding {
        val layoutInflater = activity.layoutInflater
        val bindingMethod = ActivityCompanyAuthBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        )
        // The receiver is null because inflate is static; the call only needs the activity's
        // inflater.
        val bindingObj = bindingMethod.invoke(null, layoutInflater)
        val binding = bindingObj as ActivityCompanyAuthBinding
        activity.setContentView(binding.root)
        return binding
    }
}
