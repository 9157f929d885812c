/*
 * Returns the window's android.R.id.content container when the list view's context is an Activity,
 * and null for any other context.
 */
package com.norvozo.app.hall.job.manage

import android.app.Activity
import android.view.ViewGroup

internal class ActivityContentViewProvider(private val listView: JobManageListView) : () -> ViewGroup? {
    override fun invoke(): ViewGroup? {
        return (listView.context as? Activity)?.findViewById<ViewGroup?>(android.R.id.content)
    }
}
