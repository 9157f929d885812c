/*
 * Returns the hosting activity's content root view, or null when the tab view's context is not an
 * Activity.
 */
package com.norvozo.app.hall.job

import android.app.Activity
import android.view.ViewGroup

internal class ActivityContentProvider(private val tabView: JobTabView) : () -> ViewGroup? {
    override fun invoke(): ViewGroup? {
        val activity = tabView.context as? Activity
        return activity?.findViewById(android.R.id.content)
    }
}
