/*
 * A frame layout that inflates the empty_view layout into itself in both constructors and lets
 * callers change the text of its tvEmpty view.
 */
package com.norvozo.app.business.main.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.norvozo.app.R

class EmptyView : FrameLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.empty_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.empty_view, this)
    }

    /**
     * A null argument leaves the shown text unchanged; tvEmpty is looked up on each call, so
     * empty_view must contain it.
     */
    fun setText(text: String?) {
        if (text != null) {
            val textView: TextView = findViewById(R.id.tvEmpty)
            textView.text = text
        }
    }
}
