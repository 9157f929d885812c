/*
 * Resizes an activity's content view when the visible window area changes, as when the soft
 * keyboard shows or hides. assistActivity creates an instance, which registers a global layout
 * listener on the first child of android.R.id.content. Each layout pass compares the bottom of the
 * visible display frame with the last value seen and, on a change, rewrites the child's height and
 * requests layout.
 */
package com.tool.common.ui.statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * 解决全局布局的问题，获得的是页面正常布局的大小，由于有虚拟按键导致获取到高度和实际高度不相符的问题
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val mChildOfContent: View
    /**
     * Last visible bottom seen; it starts at 0, so the first layout pass with a nonzero bottom
     * resizes.
     */
    private var previousUsableHeight = 0
    private val childLayoutParams: FrameLayout.LayoutParams

    init {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        mChildOfContent = content.getChildAt(0)
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        val layoutParams = mChildOfContent.layoutParams
        childLayoutParams = layoutParams as FrameLayout.LayoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != previousUsableHeight) {
            val usableHeightSansKeyboard = mChildOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // A drop of more than a quarter of the root height counts as keyboard shown. With root
            // height 2000 and visible bottom 1200 the difference 800 exceeds 500, so the height
            // becomes 1200; a bottom of 1900 gives 100, so the height becomes 2000 minus the
            // navigation bar height.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                childLayoutParams.height = usableHeightSansKeyboard - heightDifference
            } else {
                // keyboard probably just became hidden
                childLayoutParams.height =
                    usableHeightSansKeyboard - getNavigationBarHeight(mChildOfContent.context)
            }
            mChildOfContent.requestLayout()
            previousUsableHeight = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    @SuppressLint("InternalInsetResource")
    private fun getNavigationBarHeight(context: Context): Int {
        // Returns 0 on devices with a permanent menu key or when the system dimen is not found.
        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        if (!hasMenuKey) {
            val resourceId =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                return context.resources.getDimensionPixelSize(resourceId)
            }
        }
        return 0
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
