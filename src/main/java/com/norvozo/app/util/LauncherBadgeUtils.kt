/*
 * Sets or clears the app icon's badge count on devices whose Build.BRAND matches one of three
 * brand constants, compared case-insensitively, and does nothing on other brands. Both public
 * entry points check the brand and then call sendHWBadgeNum. sendHWBadgeNum looks up the launcher
 * activity's class name through the package manager. It then sends the package, class and count in
 * a Bundle to a launcher content provider's change_badge call.
 */
package com.norvozo.app.util

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.norvozo.util_base_module.utils.GlobalContext

class LauncherBadgeUtils {
    companion object {
        private const val brandHuawei = "Huawei"
        private const val brandHonor = "HONOR"
        private const val brandNova = "nova"
        private const val brandXiaomi = "xiaomi"
        private const val brandVivo = "vivo"
        private const val brandMeizu = "Meizu"
        private const val brandOppo = "OPPO"

        /**
         * 启动页的className
         */
        private fun getLauncherClassName(context: Context): String {
            // Returns an empty string when the package has no launch intent or the intent has no
            // component.
            return getLauncherComponent(context)?.className ?: ""
        }

        /**
         * 启动页的ComponentName
         */
        private fun getLauncherComponent(context: Context):ComponentName?{
            val pm      = context.packageManager
            val intent = pm.getLaunchIntentForPackage(context.packageName)
            return intent?.component
        }

        //通过华为桌面的ContentProvider设置角标数
        private fun sendHWBadgeNum(count: Int, context: Context): Boolean {
            // Any exception from the lookup or the provider call is printed and reported as false.
            // The callers in this class ignore the result.
            return try {
                val launcherClassName = getLauncherClassName(context)
                // Without a launcher class the badge cannot be addressed, so false is returned
                // before the provider is called.
                if (TextUtils.isEmpty(launcherClassName)) {
                    return false
                }
                val bundle = Bundle()
                bundle.putString("package", context.packageName) //包名
                bundle.putString("class", launcherClassName)
                bundle.putInt("badgenumber", count)
                val mUri = Uri.parse("content://com.huawei.android.launcher.settings/badge/")
                context.contentResolver.call(mUri, "change_badge", null, bundle)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * 设置桌面角标数（华为、荣耀、nova 桌面），0 清除角标
         */
        fun setBadgeNum(context: Context, count: Int) {
            val brand = Build.BRAND
            // count is passed through unchanged, with no range check.
            if (!brandHuawei.equals(brand, true) &&
                    !brandHonor.equals(brand, true) &&
                    !brandNova.equals(brand, true)) {
                return
            }
            sendHWBadgeNum(count, context)
        }

        /**
         * Uses the same brand check as setBadgeNum, but takes the application context from
         * GlobalContext and always sends 0.
         */
        fun clearHWBadgeNum(){
            val brand = Build.BRAND
            if(!brandHuawei.equals(brand,true) &&
                    !brandHonor.equals(brand,true) &&
                    !brandNova.equals(brand,true)){
                return
            }
            val context = GlobalContext.getAppContext()
            sendHWBadgeNum(0,context)
        }

    }
}
