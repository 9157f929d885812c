package com.norvozo.app.base.font

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * A text view that draws its text (icon code points) with the app's icon font.
 */
@SuppressLint("AppCompatCustomView")
class IconFontView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    init {
        typeface = IconFont.ins.getTypeface()
    }
}
