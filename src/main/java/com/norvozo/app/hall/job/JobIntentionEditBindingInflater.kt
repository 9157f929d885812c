/*
 * Each time it is invoked, inflates ActivityJobIntentionEditBinding from the given activity and
 * sets its root as that activity's content view.
 */
package com.norvozo.app.hall.job

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ActivityJobIntentionEditBinding

class JobIntentionEditBindingInflater(private val activity: Activity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        return ActivityJobIntentionEditBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
    }
}
