/*
 * Singleton that keeps a persisted "0"/"1" home page gray flag and applies or removes a gray
 * filter on views through ViewGrayHelper; applyGray only reads the flag, while setColorMode
 * updates it and repaints the views passed in.
 */
package com.norvozo.app.config

import android.view.View
import com.tool.common.storage.PreferenceStore
import com.tool.common.ui.base.ViewGrayHelper

class HomeHallGray private constructor() {

    companion object {

        val instance: HomeHallGray = HomeHallGrayHolder.getInstance()

    }

    private object HomeHallGrayHolder {

        private val instance = HomeHallGray()

        fun getInstance() = instance

    }

    /**
     * Stored as a string; the default "0" means no gray filter.
     */
    private val grayConfig by lazy { PreferenceStore.stringStore("homepage_gray_config", "0") }

    /**
     * 确定是否需要应用灰色布滤镜
     */
    fun applyGray(view: View?) {
        view ?: return
        if (grayConfig.get() == "1") {
            ViewGrayHelper.getInstance().setGray(view)
        }
    }

    /**
     * 配色模式变化时保存配置并切换各视图的灰色滤镜
     */
    fun setColorMode(homePageColorMode: HomePageColorMode?, vararg views: View) {
        homePageColorMode ?: return
        // An unchanged mode returns early, so neither the store nor the views are touched.
        if (homePageColorMode.data == grayConfig.get()) {
            return
        }
        val isGrayMode = homePageColorMode?.data == "1"
        // Example: data "1" stores "1" and grays each view; data "0" stores "0" and clears the
        // filter on each view.
        grayConfig.set(if (isGrayMode) "1" else (homePageColorMode?.data ?: "0"))
        views.forEach {
            if (isGrayMode) {
                ViewGrayHelper.getInstance().setGray(it)
            } else {
                ViewGrayHelper.getInstance().clearGray(it)
            }
        }
    }

}
