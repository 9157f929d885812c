/*
 * Exposes a VideoHolder's videoContainer FrameLayout as a supplier function that resolves the view
 * through getView every time it is invoked.
 */
package com.norvozo.app.business.videointerview

import android.widget.FrameLayout

import com.norvozo.app.R

internal class InterviewAdapterVideoHolderVideoContainer(
    private val holder: InterviewAdapter.VideoHolder
) : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        return holder.getView(R.id.videoContainer)
    }
}
