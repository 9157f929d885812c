/*
 * Wraps a DynamicItemHolder as a no-argument function; each call asks getViewOrNull for
 * R.id.iv_video_identify as a nullable ImageView.
 */
package com.norvozo.module_community.adpter

import android.widget.ImageView
import com.norvozo.module_community.R

internal class DynamicItemHolderIvVideoIdentify(val holder:DynamicRecommendAdapter.DynamicItemHolder) : () -> ImageView? {
   override fun invoke(): ImageView? {
    return holder.getViewOrNull(R.id.iv_video_identify)
   }
}
