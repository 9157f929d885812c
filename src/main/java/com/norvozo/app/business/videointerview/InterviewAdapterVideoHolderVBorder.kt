/*
 * Adapts a VideoHolder into a function that returns its vBorder view, typed as VoiceBorderView, by
 * asking the holder on each call.
 */
package com.norvozo.app.business.videointerview

import com.norvozo.app.R
import com.norvozo.app.business.videointerview.offcut.VoiceBorderView

internal class InterviewAdapterVideoHolderVBorder(
    private val holder: InterviewAdapter.VideoHolder
) : () -> VoiceBorderView {
    override fun invoke(): VoiceBorderView {
        return holder.getView(R.id.vBorder)
    }
}
