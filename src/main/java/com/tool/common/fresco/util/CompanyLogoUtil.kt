package com.tool.common.fresco.util

import android.graphics.drawable.Drawable

/**
 * The logo shown for a company without one: its first letter on a soft colour picked by its id
 * (see [LoadPicUtils.getDrawable]).
 */
object CompanyLogoUtil {

    fun createDefaultLogo(companyId: String?, companyName: String?, radius: Int, textSize: Float): Drawable =
        LoadPicUtils.getDrawable(companyId, companyName, radius, textSize)
}
