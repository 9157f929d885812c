/*
 * Supplies app identity strings. The version name comes from the package manager and the channel
 * from WalleChannelReader; each is stored in a companion field. A cached field is read again on
 * later calls until it holds a non-empty value. getUA builds a device description from Build
 * fields. isAvailable checks whether a given package name appears among the installed packages.
 */
package com.tool.common.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.norvozo.util_base_module.utils.GlobalContext
import com.meituan.android.walle.WalleChannelReader
import java.util.ArrayList

class VersionUtil {
    companion object{

        /**
         * 版本名称
         */
        private var cachedVersionName = ""

        /** The app's version name, for callers that read it as a property. */
        val appVersionName: String
            /**
             * The distinct JVM name keeps this getter from clashing with getAppVersionName(),
             * which has the same JVM signature.
             */
            @JvmName("appVersionNameValue") get() = getAppVersionName()
        // 自定义渠道key
        private const val WALL_CHANNEL_KEY = "norvozo"

        /**
         * Cached channel; it is filled on the first getChannel call.
         */
        private var channelName = ""

        private fun readChannel(): String {
            // Falls back to the key string itself when the reader finds no channel.
            return WalleChannelReader.getChannel(GlobalContext.getAppContext(), WALL_CHANNEL_KEY) ?: WALL_CHANNEL_KEY
        }


        fun getAppVersionName(): String {
            if (cachedVersionName.isNotEmpty()) {
                return cachedVersionName
            }
            // Any failure is swallowed and the cache stays empty, so the next call tries the
            // lookup again.
            try {
                val pkManager: PackageManager = GlobalContext.getPackageManager()
                val packInfo: PackageInfo = pkManager.getPackageInfo(GlobalContext.getPackageName(), 0)
                cachedVersionName = packInfo.versionName
            } catch (e: Exception) {
            }
            return cachedVersionName
        }

        fun getChannel(): String {
            if (channelName.isNotEmpty()) {
                return channelName
            }
            channelName = readChannel()
            return channelName
        }

        /**
         * For model "M1", release "14", SDK 34 and manufacturer "Maker", this yields "M1_Android
         * 14 API 34 Maker".
         */
        fun getUA(): String {
            val sb = StringBuilder().apply {
                append(Build.MODEL)
                append("_")
                append("Android")
                append(" ")
                append(Build.VERSION.RELEASE)
                append(" API ")
                append(Build.VERSION.SDK_INT)
                append(" ")
                append(Build.MANUFACTURER)
            }
            return sb.toString()
        }

        /**
         * Walks every package the package manager returns. On recent Android versions that list is
         * limited by package visibility rules, so a package that is installed but not visible
         * reports false.
         */
        fun isAvailable(context: Context, packageName: String): Boolean {
            //获取packagemanager
            val packageManager = context.packageManager
            //获取所有已安装程序的包信息
            val installedPackages = packageManager.getInstalledPackages(0)
            //用于存储所有已安装程序的包名
            val installedPackageNames =
                ArrayList<String>().apply { installedPackages.forEach { packageInfo -> add(packageInfo.packageName) }  }
            //从集合中判断是否已安装这个程序
            return installedPackageNames.contains(packageName) //true 为已安装
        }
    }
}
