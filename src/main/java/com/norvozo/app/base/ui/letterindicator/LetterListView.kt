/*
 * Shows the letters A to Z as a vertical list inside a frame layout. Each constructor inflates
 * letter_list_view into this view, then gives its RecyclerView a linear layout manager, a
 * LetterAdapter over the letters and a touch listener that passes every touch to onListTouch.
 */
package com.norvozo.app.base.ui.letterindicator

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.R
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

@SuppressLint("ClickableViewAccessibility")
class LetterListView : FrameLayout {

    private val letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList()
    private val adapter = LetterAdapter(letters)
    private var selectedIndex = -1

    /**
     * Looked up by id on each access rather than stored, so it can only be read after the layout
     * has been inflated into this view.
     */
    private val letterRecyclerView: RecyclerView
        get() = findViewById(R.id.letterRecyclerView)

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.letter_list_view, this)
        letterRecyclerView.layoutManager = XLinearLayoutManager(context)
        letterRecyclerView.adapter = adapter
        letterRecyclerView.setOnTouchListener { view, motionEvent -> this.onListTouch(view, motionEvent) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.letter_list_view, this)
        letterRecyclerView.layoutManager = XLinearLayoutManager(context)
        letterRecyclerView.adapter = adapter
        letterRecyclerView.setOnTouchListener { view, motionEvent -> this.onListTouch(view, motionEvent) }
    }

    // Consumes every touch on the letter list.
    private fun onListTouch(view: View, motionEvent: MotionEvent): Boolean {
        return true
    }
}
