/*
 * Wraps a DynamicItemHolder as a no-argument function; each call asks getViewOrNull for
 * R.id.sdv_head as a nullable SimpleDraweeView.
 */
package com.norvozo.module_community.adpter

import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R

internal class DynamicItemHolderSdvHead(val holder:DynamicRecommendAdapter.DynamicItemHolder) : () -> SimpleDraweeView? {
   override fun invoke(): SimpleDraweeView? {
    return holder.getViewOrNull(R.id.sdv_head)
   }
}
