/*
 * Wraps a DynamicItemHolder as a no-argument function; each call asks getViewOrNull for
 * R.id.tv_private_tag as a nullable TextView.
 */
package com.norvozo.module_community.adpter

import android.widget.TextView
import com.norvozo.module_community.R

internal class DynamicItemHolderTvPrivateTag(val holder:DynamicRecommendAdapter.DynamicItemHolder) : () -> TextView? {
   override fun invoke(): TextView? {
    return holder.getViewOrNull(R.id.tv_private_tag)
   }
}
