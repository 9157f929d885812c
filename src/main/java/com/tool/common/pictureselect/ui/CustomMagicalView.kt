package com.tool.common.pictureselect.ui

import android.content.Context
import android.util.AttributeSet
import com.luck.picture.lib.magical.MagicalView

/**
 * The container of the picker's media preview page (fragment_gp_media_preview): PictureSelector's
 * MagicalView, which opens a preview from the tapped cell's bounds and shrinks it back, and lets a
 * downward drag close it.
 */
class CustomMagicalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MagicalView(context, attrs, defStyleAttr)
