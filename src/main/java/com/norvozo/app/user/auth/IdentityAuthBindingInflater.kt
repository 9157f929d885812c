/*
 * Supplies a deferred ViewBinding factory that inflates the identity-auth layout and sets it as
 * the activity's content view when invoked.
 */
package com.norvozo.app.user.auth

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ActivityIdentityAuthBinding

class IdentityAuthBindingInflater(private val activity: Activity) :
    Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        return ActivityIdentityAuthBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
    }
}
