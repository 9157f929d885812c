/*
 * Inflates the search-condition screen layout on demand and makes its root the given activity's
 * content view.
 */
package com.norvozo.app.hall.talent

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.norvozo.app.databinding.ResumeSearchConditionActivityBinding

class ResumeConditionBindingInflater(
    private val activity: Activity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding =
        ResumeSearchConditionActivityBinding.inflate(activity.layoutInflater).also {
            activity.setContentView(it.root)
        }
}
