/*
 * Provides a no-argument factory that inflates the education-experience edit binding with an
 * activity's layout inflater and sets its root as that activity's content view.
 */
package com.norvozo.module_mine.activity

import android.app.Activity

import com.norvozo.module_mine.databinding.ActivityHomepageEduExpEditBinding

class EduExpEditBindingInflater(private val activity: Activity) :
    () -> ActivityHomepageEduExpEditBinding {

    override fun invoke(): ActivityHomepageEduExpEditBinding {
        val inflater = activity.layoutInflater

        return ActivityHomepageEduExpEditBinding.inflate(inflater).also { layout ->
            activity.setContentView(layout.root)
        }
    }
}
