/*
 * A frame layout that inflates its empty-state layout into itself from either constructor and lets
 * callers replace the message text.
 */
package com.norvozo.app.user.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.norvozo.app.R

class UserHomeEmptyView : FrameLayout {
    constructor(context: Context)  : super(context) {
        LayoutInflater.from(context).inflate(R.layout.user_home_empty_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.user_home_empty_view, this)
    }

    /**
     * A null text is ignored, leaving whatever the layout or an earlier call set.
     */
    fun setText(text: String?) {
        text?.let {
            val tvEmpty = findViewById<TextView>(R.id.tvEmpty)
            tvEmpty.text = it
        }
    }
}
