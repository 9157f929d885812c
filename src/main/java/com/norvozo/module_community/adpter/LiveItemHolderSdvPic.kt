/*
 * Wraps a LiveItemHolder as a no-argument function; each call asks getViewOrNull for R.id.sdv_pic
 * as a nullable SimpleDraweeView.
 */
package com.norvozo.module_community.adpter

import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R

internal class LiveItemHolderSdvPic(val holder:DynamicRecommendAdapter.LiveItemHolder) : () -> SimpleDraweeView? {
   override fun invoke(): SimpleDraweeView? {
    return holder.getViewOrNull(R.id.sdv_pic)
   }
}
