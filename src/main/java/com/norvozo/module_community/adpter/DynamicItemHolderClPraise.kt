/*
 * Wraps a DynamicItemHolder as a no-argument function; each call asks getViewOrNull for
 * R.id.cl_praise as a nullable ConstraintLayout.
 */
package com.norvozo.module_community.adpter

import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_community.R

internal class DynamicItemHolderClPraise(val holder:DynamicRecommendAdapter.DynamicItemHolder) : () -> ConstraintLayout? {
   override fun invoke(): ConstraintLayout? {
    return holder.getViewOrNull(R.id.cl_praise)
   }
}
