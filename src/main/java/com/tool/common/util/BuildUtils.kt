/*
 * Reads build constants from the app's generated BuildConfig class by reflection, caches some of
 * them in initBuildInfo, and decides which domain environment number to use. initBuildInfo must
 * run before pkgEnv, getDomainEnv or isTest, because those read the lateinit application that it
 * stores. getDomainEnv combines the BUILD_ENV constant, a debug check and a persisted override
 * written by changeEnv. The brand properties compare Build.BRAND against fixed strings, ignoring
 * case.
 */
package com.tool.common.util

import android.app.Application
import android.os.Build
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.storage.PreferenceStore

class BuildUtils {
    companion object {
        private const val HUAWEI_BRAND = "Huawei"
        private const val HONOR_BRAND = "HONOR"
        private const val NOVA_BRAND = "nova"
        private const val XIAOMI_BRAND = "xiaomi"
        private const val REDMI_BRAND = "redmi"
        private const val VIVO_BRAND = "vivo"
        private const val OPPO_BRAND = "OPPO"
        private const val MEIZU_BRAND = "MEIZU"

        private const val BUILD_ENV_KEY = "BUILD_ENV"
        private const val DEBUG_KEY = "DEBUG"
        private const val APPLICATION_ID_KEY = "APPLICATION_ID"
        private const val VERSION_CODE_KEY = "VERSION_CODE"
        private const val VERSION_NAME_KEY = "VERSION_NAME"

        private lateinit var applicaiton: Application
        /**
         * Persisted override for the domain environment, created on first use. -1 means no
         * override has been set, and getDomainEnv treats it as absent.
         */
        private val envConfigStore: PreferenceStore.IntStore by lazy {
            PreferenceStore.ofInt("domain_env_config", -1)
        }

        /**
         * getDomainEnv uses the stored value only while pkgEnv is not 1 and GlobalContext reports
         * debug.
         */
        fun changeEnv(env: Int) {
            envConfigStore.set(env)
        }

        fun getBoolean(app: Application, key: String): Boolean {
            try {
                // The class name is built from the runtime package name, and field[null] reads a
                // static field. A missing class or field, or a value that is not a Boolean, ends
                // in false.
                val cls = Class.forName(app.packageName + ".BuildConfig")
                val field = cls.getField(key)
                val value = field[null]
                if (value is Boolean) {
                    return value
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * A BUILD_ENV of 1 wins. Otherwise a debug build with a stored override returns that
         * override, and every other case gets 3. Example: with BUILD_ENV 2, a debug build and a
         * stored 4, the result is 4; the same case without debug gives 3.
         */
        fun getDomainEnv(): Int {
            return when {
                pkgEnv == 1 -> {
                    1
                }
                GlobalContext.isDebug() && envConfigStore.get() != -1 -> {
                    envConfigStore.get()
                }
                else -> {
                    3
                }
            }

        }

        /**
         * Uses the same reflective lookup as getBoolean, but any failure or non-Int value yields
         * 1. So a build without BUILD_ENV makes pkgEnv 1, and getDomainEnv then returns 1.
         */
        fun getInt(app: Application, key: String): Int {
            try {
                val cls = Class.forName(app.packageName + ".BuildConfig")
                val field = cls.getField(key)
                val value = field[null]
                if (value is Int) {
                    return value
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 1
        }

        /**
         * Read by reflection again on every access rather than cached; it throws if initBuildInfo
         * has not yet set the application.
         */
        val pkgEnv: Int
            get() = getInt(applicaiton, BUILD_ENV_KEY)

        /**
         * Falls back to an empty string on any failure or non-String value.
         */
        fun getString(app: Application, key: String): String {
            try {
                val cls = Class.forName(app.packageName + ".BuildConfig")
                val field = cls.getField(key)
                val value = field[null]
                if (value is String) {
                    return value
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Holds the DEBUG constant from the last initBuildInfo call and is false until then.
         */
        private var isDebug = false

        var applicationId = ""
            private set


        var versionCode: Int = 0
            private set

        var versionName: String = ""
            private set

        /**
         * Stores the application for later pkgEnv reads and caches four BuildConfig fields. Each
         * field takes its getter's fallback (false, an empty string or 1) when it is missing.
         */
        fun initBuildInfo(app: Application) {
            applicaiton = app
            isDebug = getBoolean(app, "DEBUG")
            applicationId = getString(app, "APPLICATION_ID")
            versionCode = getInt(app, "VERSION_CODE")
            versionName = getString(app, "VERSION_NAME")
        }

        fun isDebug(): Boolean {
            return isDebug
        }

        /**
         * 判断是否是测试环境
         */
        val isTest: Boolean
            get() = getDomainEnv() == 3

        /**
         * 判断手机是否是华为
         */
        val isHuaWei: Boolean
            get() = HUAWEI_BRAND.equals(
                Build.BRAND,
                ignoreCase = true
            ) || NOVA_BRAND.equals(Build.BRAND, ignoreCase = true)

        /**
         * 判断手机是否是荣耀
         */
        val isHonor: Boolean
            get() = HONOR_BRAND.equals(Build.BRAND, ignoreCase = true)

        /**
         * 判断手机是否是小米
         */
        val isXiaomi: Boolean
            get() = XIAOMI_BRAND.equals(
                Build.BRAND,
                ignoreCase = true
            ) || REDMI_BRAND.equals(Build.BRAND, ignoreCase = true)

        val isVivo: Boolean
            /**
             * 判断手机是否是vivo
             */
            get() = VIVO_BRAND.equals(Build.BRAND, ignoreCase = true)

        val isOppo: Boolean
            /**
             * 判断手机是否是oppo
             */
            get() = OPPO_BRAND.equals(Build.BRAND, ignoreCase = true)

        val isMeiZu: Boolean
            /**
             * 判断手机是否是魅族
             */
            get() = MEIZU_BRAND.equals(Build.BRAND, ignoreCase = true)
    }
}
