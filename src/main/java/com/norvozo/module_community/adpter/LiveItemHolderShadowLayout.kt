/*
 * Wraps a LiveItemHolder as a no-argument function; each call asks getViewOrNull for
 * R.id.shadowLayout as a nullable ShadowLayout.
 */
package com.norvozo.module_community.adpter

import com.norvozo.module_community.R
import com.lihang.ShadowLayout

internal class LiveItemHolderShadowLayout(val holder:DynamicRecommendAdapter.LiveItemHolder) : () -> ShadowLayout? {
   override fun invoke(): ShadowLayout? {
    return holder.getViewOrNull(R.id.shadowLayout)
   }
}
