/*
 * Wraps a LiveItemHolder as a no-argument function; each call asks getViewOrNull for
 * R.id.tv_name_gp_number as a nullable TextView.
 */
package com.norvozo.module_community.adpter

import android.widget.TextView
import com.norvozo.module_community.R

internal class LiveItemHolderTvNameGpNumber(val holder:DynamicRecommendAdapter.LiveItemHolder) : () -> TextView? {
   override fun invoke(): TextView? {
    return holder.getViewOrNull(R.id.tv_name_gp_number)
   }
}
