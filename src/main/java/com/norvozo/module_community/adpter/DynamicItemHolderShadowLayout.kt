/*
 * Wraps a DynamicItemHolder as a no-argument function; each call asks getViewOrNull for
 * R.id.shadowLayout as a nullable ShadowLayout.
 */
package com.norvozo.module_community.adpter

import com.norvozo.module_community.R
import com.lihang.ShadowLayout

internal class DynamicItemHolderShadowLayout(val holder:DynamicRecommendAdapter.DynamicItemHolder) : () -> ShadowLayout? {
   override fun invoke(): ShadowLayout? {
    return holder.getViewOrNull(R.id.shadowLayout)
   }
}
