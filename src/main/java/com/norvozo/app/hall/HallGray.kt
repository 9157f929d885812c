/*
 * Grays out the given views only when the launch model's theme equals 2; each view passed to
 * grayIfNeed goes to GrayManager's layer gray setting.
 */
package com.norvozo.app.hall

import android.view.View
import com.tool.common.manager.LauncherManager
import com.tool.common.ui.base.GrayManager

/**
 * @desc 灰度控制工具类
 */
class HallGray private constructor() {

    /**
     * 静态内部类持有单例
     */
    private object SingletonHolder{
        val instance = HallGray()
    }

    companion object{

        /**
         * The holder object is initialized on first access, so the single HallGray is built once
         * and shared through ins.
         */
        val ins = SingletonHolder.instance
    }

    /**
     * @desc 是否处于灰度态
     */
    private fun isGrayTheme(): Boolean {
        return LauncherManager.ins.getLaunchModel()?.let {
            it.theme == 2
        }?:false
    }

    /**
     * @desc 按条件设置灰度模式
     */
    fun grayIfNeed(vararg views: View?){
        if(isGrayTheme()){
            views.forEach {
                GrayManager.ins.setLayerGrayType(it)
            }
        }
    }
}
