/*
 * Acts as a factory function: each invoke builds a new CommonNavigator on the view's context with
 * skim-over and pivot scrolling on, touch-following off, and no clipping.
 */
package com.norvozo.app.hall.home

import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

internal class CommonNavigatorFactory(private val view: View) : () -> CommonNavigator {
    override fun invoke(): CommonNavigator {
        return CommonNavigator(view.context).apply {
            isSkimOver = true
            isFollowTouch = false
            isEnablePivotScroll = true
            clipChildren = false
            clipToPadding = false
        }
    }
}
