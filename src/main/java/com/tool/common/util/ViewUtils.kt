/*
 * View helpers for moving a view to a new parent, measuring vertical gaps between views from
 * window coordinates, and deciding whether a touch outside an editor should hide the keyboard.
 * They also widen hit areas with a TouchDelegate and raise ViewPager2's swipe threshold by
 * reflection. saveViewToGallery saves a snapshot of a view to the gallery. tempLocation is one
 * shared array, exposed as TEMP_LOC and overwritten by each isShouldHideInput call.
 */
package com.tool.common.util

import android.graphics.Rect
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvozo.util_base_module.utils.BitmapUtil
import com.norvozo.util_base_module.utils.GlobalContext
import java.lang.reflect.Field
import jp.wasabeef.richeditor.ScrollRichEditor

class ViewUtils {
    companion object {
        private val tempLocation = intArrayOf(0, 0)

        /**
         * Grows the hit rect on all four sides in the parent's coordinates: (10,10,50,50) with
         * extraSpace 20 becomes (-10,-10,70,70). A parent holds one delegate, so a later call
         * replaces the earlier one.
         */
        private fun expandTouchDelegate(view: View, extraSpace: Int, parent: View) {
            val bounds = Rect()
            view.getHitRect(bounds)
            bounds.top -= extraSpace
            bounds.bottom += extraSpace
            bounds.left -= extraSpace
            bounds.right += extraSpace
            parent.touchDelegate = TouchDelegate(bounds, view)
        }

        /**
         * Reaches ViewPager2's inner RecyclerView through its private field and overwrites that
         * RecyclerView's private touch slop with 80 pixels. If either field lookup fails, the
         * exception is ignored and the default slop stays.
         */
        fun changeViewPagerTouchSlop(viewPager2: ViewPager2) {
            try {
                val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                recyclerViewField.isAccessible = true
                val recyclerView = recyclerViewField.get(viewPager2) as RecyclerView

                val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                touchSlopField.isAccessible = true
                // 扩大触摸滑动阈值,减少误触翻页
                touchSlopField.set(recyclerView, 80)
            } catch (ignored: Exception) {
            }
        }

        fun checkAndAddView(parent: ViewGroup?, child: View?) {
            if (parent != null && child != null) {
                // Detaching first matters because addView throws if the child still has a parent.
                removeViewFormParent(child)
                parent.addView(child)
            }
        }


        //        高度计算
        fun getSecondViewTopSpaceOfFirstViewBottom(firstView: View, secondView: View): Int {
            val array = IntArray(2)
            firstView.getLocationInWindow(array)
            val one = array[1]
            secondView.getLocationInWindow(array)
            val two = array[1]
            // Gap from the first view's bottom to the second view's top: first at y=100 with
            // height 50 and second at y=180 gives 180-100-50=30. The result is negative when the
            // views overlap.
            return two - one - firstView.height
        }

        fun getSpaceBetweenTwoViewsBottom(firstView: View, secondView: View): Int {
            val array = IntArray(2)
            firstView.getLocationInWindow(array)
            val one = array[1]
            secondView.getLocationInWindow(array)
            val two = array[1]
            // Gap between the two bottoms: with the numbers above and a second view of height 40,
            // this gives 220-150=70.
            return (two + secondView.height) - one - firstView.height
        }

        fun getSpaceBetweenTwoViewsTop(firstView: View, secondView: View): Int {
            val array = IntArray(2)
            firstView.getLocationInWindow(array)
            val one = array[1]
            secondView.getLocationInWindow(array)
            val two = array[1]
            // Gap between the two tops; with the same views this is 80.
            return (two) - one
        }

        val TEMP_LOC: IntArray
            get() {
                return tempLocation
            }

        /**
         * 是否隐藏键盘
         */
        fun isShouldHideInput(v: View, event: MotionEvent): Boolean {
            // Any other view type always returns false. A touch exactly on an edge counts as
            // outside because the comparisons are strict: with left 0 and right 100, x=100 returns
            // true.
            if (v is EditText || v is ScrollRichEditor) {
                val location = TEMP_LOC
                v.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + v.getHeight()
                val right = left + v.getWidth()
                return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
            }
            return false
        }

        fun removeViewFormParent(v: View?) {
            if (v == null) {
                return
            }
            val parent: ViewParent? = v?.parent
            // Only a ViewGroup parent can remove a child, so a view whose parent is any other
            // ViewParent, or none, is left attached.
            if (parent is ViewGroup) {
                parent?.removeView(v)
            }
        }

        fun removeViewFromParentIfGone(vararg views: View?) {
            views.forEach {
                // INVISIBLE views and null entries stay where they are; only GONE views are
                // detached.
                if (it?.visibility == View.GONE) {
                    removeViewFormParent(it)
                }
            }
        }

        fun saveViewToGallery(view: View, successToast: String = "已保存至本地", failToast: String = "保存失败", titleStr: String = "星桥图片", descriptionStr: String = "星桥图片") {
            val bag = BitmapUtil.getBitmapFromView(view)
            val savedUrl = MediaStore.Images.Media.insertImage(
                GlobalContext.getContentResolver(),
                bag,
                titleStr,
                descriptionStr
            )
            // insertImage returns null when the insert fails, which selects the failure toast.
            ToastUtils.show(if (savedUrl != null) successToast else failToast)
        }


        fun setTextWithSelection(editText: EditText, text: String?) =
            editText.run {
                setText(text)
                // Reads the text back after setting it, so a null text puts the cursor at 0 and
                // any other text puts it at the end.
                setSelection(this.text.toString().length)
            }

        fun setTouchDelegate(view: View?, expandTouchWidth: Int) {
            if (view == null) return
            (view.parent as? View)?.apply {
                // Posting defers the work until after the pending layout, so getHitRect sees final
                // bounds. A parent that is not a View gets no delegate.
                post {
                    expandTouchDelegate(view, expandTouchWidth, this)
                }
            }
        }

        fun setVisibility(visibility: Int, vararg views: View?) {
            views.forEach {
                // Null entries are skipped.
                it?.apply {
                    this.visibility = visibility
                }
            }
        }

        fun checkAndAddView(parent: ViewGroup?, child: View?, layoutParams: ViewGroup.LayoutParams?) {
            if (parent != null && child != null) {
                removeViewFormParent(child)
                // Same detach-then-add order as the other overload, passing the given layout
                // params to addView.
                parent.addView(child, layoutParams)
            }
        }
    }
}
