/*
 * Looks up the ivPic SimpleDraweeView in a PicAdapter item holder, serving as a lazy initialiser
 * for that holder's picture view.
 */
package com.norvozo.app.hall.job.report

import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R

internal class JobReportPicViewLookup(private val holder: JobReportActivity.PicAdapter.BaseItemHolder) : () -> SimpleDraweeView {
    override fun invoke(): SimpleDraweeView {
        return holder.getView(R.id.ivPic)
    }
}
