/*
 * Null-tolerant View helpers enlarge a touch area through the parent's TouchDelegate, set text
 * with visibility chosen by emptiness, and switch visibility; on a null receiver each does
 * nothing.
 */
package com.tool.common.expandfun

import android.graphics.Rect
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView

/**
 * Grows the hit rectangle on every side, e.g. 10,10,50,50 with 5 becomes 5,5,55,55; a parent holds
 * one delegate, so a later call replaces an earlier one.
 */
private fun expandHitRect(view: View?, expandSize: Int, parentView: View) {
    val hitView = Rect()
    view?.getHitRect(hitView)
    hitView.left -= expandSize
    hitView.top -= expandSize
    hitView.right += expandSize
    hitView.bottom += expandSize
    parentView.touchDelegate = TouchDelegate(hitView, view)
}

/**
 * fun：扩大view的touch区域
 *
 * @param expandSize 单侧需要扩展的像素值
 */
fun View?.expandTouchView(expandSize: Int = 5.dp2px()) {
    val parentView = this?.parent
    if (parentView is View) {
        // Posting waits until after layout, so getHitRect reports real bounds.
        parentView.post {
            expandHitRect(this, expandSize, parentView)
        }
    }
}

fun TextView?.setContent(text: CharSequence?, whenEmptyVisibility: Int = View.GONE) {
    this?.text = text
    // Null and zero-length text both get whenEmptyVisibility.
    if (TextUtils.isEmpty(text)) {
        this?.visibility = whenEmptyVisibility
    } else {
        this?.visibility = View.VISIBLE
    }
}

fun View?.gone() {
    if (this != null && visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View?.visible() {
    if (this != null && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View?.invisible() {
    if (this != null && visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}
