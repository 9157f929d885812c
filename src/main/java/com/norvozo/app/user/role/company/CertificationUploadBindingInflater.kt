/*
 * Inflates the certificate upload layout by calling the binding's static inflate(LayoutInflater)
 * through reflection, and makes its root the activity's content view.
 */
package com.norvozo.app.user.role.company

import android.app.Activity
import android.view.LayoutInflater
import com.norvozo.app.databinding.ActivityCertUploadBinding

class CertificationUploadBindingInflater(private val activity: Activity) : () -> ActivityCertUploadBinding {

    override fun invoke(): ActivityCertUploadBinding {
        val layoutInflater = activity.layoutInflater
        val bindingMethod = ActivityCertUploadBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        )
        // The receiver is null because inflate is static; each call inflates a new view tree and
        // replaces the content view.
        val bindingObj = bindingMethod.invoke(null, layoutInflater)
        val binding = bindingObj as ActivityCertUploadBinding
        activity.setContentView(binding.root)
        return binding
    }
}
