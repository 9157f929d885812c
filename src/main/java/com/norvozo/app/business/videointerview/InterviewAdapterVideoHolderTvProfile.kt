/*
 * Wraps a VideoHolder as a no-argument function that looks up its tvProfile TextView through
 * getView on every call.
 */
package com.norvozo.app.business.videointerview

import android.widget.TextView

import com.norvozo.app.R

internal class InterviewAdapterVideoHolderTvProfile(
    private val holder: InterviewAdapter.VideoHolder
) : () -> TextView {
    override fun invoke(): TextView {
        return holder.getView(R.id.tvProfile)
    }
}
