/*
 * A TextView that switches to the shared icon font when constructed. It needs a non-null
 * AttributeSet, such as XML inflation supplies.
 */
package com.norvozo.app.business.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class IconFontView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : TextView(context, attrs) {

    init {
        typeface = IconFont.instance.getTypeface()
    }
}
