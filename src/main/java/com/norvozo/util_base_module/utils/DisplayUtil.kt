/*
 * Converts between dp, sp and pixels and reads screen size, density and navigation bar height.
 * Every call goes through resources, the context or the window manager taken from GlobalContext,
 * so that must be ready before any call. Conversions round by adding 0.5 before truncating to Int.
 */
package com.norvozo.util_base_module.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

/**
 * * Function:屏幕设置util,密度转换等
 */
object DisplayUtil {

    /**
     * dip转换px
     */
    fun dip2px(dipValue: Float): Int {
        val scale = GlobalContext.getResources().displayMetrics.density
        // Example: 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28px.
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * px转换dip
     */
    fun px2dip(pxValue: Float): Int {
        val scale = GlobalContext.getResources().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * px转换sp
     */
    fun px2sp(pxValue: Float): Int {
        // scaledDensity includes the user's font size setting, so sp results can differ from dp
        // ones.
        val fontScale = GlobalContext.getResources().displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * sp转换px
     */
    fun sp2px(spValue: Float): Int {
        val fontScale = GlobalContext.getResources().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 获取当前设备宽度
     */
    /** The screen width, for callers that read it as a property. */
    val screenWidth: Int
        /**
         * JvmName stops this getter clashing on the JVM with the getScreenWidth function of the
         * same signature.
         */
        @JvmName("screenWidthValue") get() = getScreenWidth()

    /** The screen height, for callers that read it as a property. */
    val screenHeight: Int
        @JvmName("screenHeightValue") get() = getScreenHeight()

    fun getScreenWidth(): Int {
        val wm = GlobalContext.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.width
    }

    /**
     * 获取当前设备高度
     */
    fun getScreenHeight(): Int {
        val wm = GlobalContext.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.height
    }

    fun getScreenMetrics(): Point {
        val dm: DisplayMetrics = GlobalContext.getResources().displayMetrics
        val w_screen: Int = dm.widthPixels
        val h_screen: Int = dm.heightPixels
        return Point(w_screen, h_screen)
    }

    /**
     * 获取终端密度
     */
    fun getScreenDensity(): Float {
        return GlobalContext.getResources().displayMetrics.density
    }

    //获取低部导航栏高度
    fun getBottomNavigationBarHeight(activity: Activity): Int {
        var bottomBarHeight = 0
        try {
            val view =
                activity.findViewById<View>(android.R.id.navigationBarBackground)
            if (null != view) {
                // measuredHeight is 0 until layout has measured the view, and the result stays 0
                // when the activity has no such view.
                bottomBarHeight = view.measuredHeight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bottomBarHeight
    }

    /*
获取屏幕实际高度
     */
    fun getRealScreenHeight(): Int {
        val dm = DisplayMetrics()
        // getRealMetrics includes the areas taken by system bars, unlike getScreenHeight.
        GlobalContext.getWindowManager().defaultDisplay.getRealMetrics(dm)
        return dm.heightPixels
    }

}
