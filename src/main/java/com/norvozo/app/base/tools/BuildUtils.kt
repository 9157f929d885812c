package com.norvozo.app.base.tools

import android.os.Build
import com.norvozo.app.BuildConfig
import com.tool.common.storage.PreferenceStore
import com.tool.common.util.AppContext

class BuildUtils {

    companion object {
        private val envConfigStore by lazy {
            PreferenceStore.ofInt(
                "env_config", -1
            )
        }

        /**
         * 在 0 和 1 之间切换环境配置，未设置时按当前是否为自定义环境取反
         */
        fun toggleEnv() {
            val envConfig = envConfigStore.get()
            envConfigStore.set(
                when {
                    envConfig == 0 -> 1
                    envConfig == 1 -> 0
                    isCustomEnvEnabled() -> 0
                    else -> 1
                }
            )
        }

        /**
         * 判断是否是（华为，荣耀，华为nova）手机
         */
        fun isHuaweiFamily(): Boolean {
            val buildBrand = Build.BRAND
            return buildBrand.equals("Huawei", true) ||
                    buildBrand.equals("HONOR", true) ||
                    buildBrand.equals("nova", true)
        }

        /**
         * 判断对应包体环境是否是自定义环境
         */
        fun isCustomEnvEnabled(): Boolean {
            // Build env 1 is never custom, whatever toggle value is stored.
            if (getBuildEnv() == 1) return false
            // The stored toggle (-1 means unset) only overrides the build env in debug builds;
            // otherwise only build env 3 counts as custom.
            return if (AppContext.isDebug() && envConfigStore.get() != -1) {
                envConfigStore.get() == 1
            } else {
                getBuildEnv() == 3
            }
        }

        /**
         * 测试包：自定义环境
         */
        fun isTestBuild(): Boolean = isCustomEnvEnabled()

        /** Test environment (the custom one), as the settings screen's switch shows it. */
        fun isTestEnv(): Boolean = isCustomEnvEnabled()

        fun getBuildType(): Int = getBuildEnv()

        /** Debug builds share pictures over http (https is turned into http), as the QR page does. */
        fun useHttpImageUrls(): Boolean = AppContext.isDebug()

        fun getBuildEnv(): Int {
            return BuildConfig.BUILD_ENV
        }
    }

    /** The switches that debug and test builds turn on. */
    object DebugSwitch {
        @JvmStatic
        fun isDebug(): Boolean = AppContext.isDebug()

        @JvmStatic
        fun isTestEnv(): Boolean = isCustomEnvEnabled()
    }
}
