/*
 * Wraps a DynamicItemHolder as a no-argument function; each call asks getViewOrNull for
 * R.id.tv_praise_num as a nullable TextView.
 */
package com.norvozo.module_community.adpter

import android.widget.TextView
import com.norvozo.module_community.R

internal class DynamicItemHolderTvPraiseNum(val holder:DynamicRecommendAdapter.DynamicItemHolder) : () -> TextView? {
   override fun invoke(): TextView? {
    return holder.getViewOrNull(R.id.tv_praise_num)
   }
}
