/*
 * Checks over the network whether the current user may go live, and formats counts for display.
 * checkLiveAuth sends the request, and onErrorReturn turns a stream error into an error Response
 * via eResponse. handleAuthResponse then calls either the success action, with whether a channel
 * code came back, or the error action. The two formatters return the caller's default for null or
 * zero and scale large values with one decimal.
 */
package com.norvozo.module_live.utils

import com.norvozo.module_live.entity.param.CheckLiveAuthRequestParam
import com.norvozo.module_live.entity.result.CheckLiveAuthResult
import com.norvozo.module_live.net.LiveNetApi
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.optional.Action1
import retrofit2.Response

class LiveUtils {

    companion object {

        private fun toErrorResponse(it: Throwable): Response<CheckLiveAuthResult> {
            return it.eResponse()
        }

        private fun handleAuthResponse(
            isShowToast: Boolean,
            successAction: Action1<Boolean>?,
            errorAction: Action0?,
            response: Response<CheckLiveAuthResult>
        ) {
            val succeed = response.succeed(isShowToast)
            val entity = response.body()?.data
            // 请求成功
            if (succeed) {
                // This is true only when the body, its data and a non-empty channelCode are all
                // present, so a successful response without data reports false.
                successAction?.call(!entity?.channelCode.isNullOrEmpty())
                return
            }
            // 请求失败
            errorAction?.call()
        }

        fun checkLiveAuth(
            successAction: Action1<Boolean>?,
            isShowToast: Boolean = true,
            errorAction: Action0? = null
        ) {
            // Because errors become a Response, doOnNext still runs handleAuthResponse on failure,
            // and subscribe() starts the request.
            LiveNetApi.checkLiveAuth(CheckLiveAuthRequestParam()).transformerThread()
                .onErrorReturn(LiveUtils.Companion::toErrorResponse)
                .doOnNext { handleAuthResponse(isShowToast, successAction, errorAction, it) }.subscribe()
        }


        /**
         * 格式化数据
         */
        fun getBeyondNumResult(num: Long?, defaultWhenZero: String = "0"): String {
            if (num == null || num == 0L) {
                return defaultWhenZero
            }
            // 10000 is inclusive, so 10000 takes the W branch while 9999 is printed as is.
            return if (num >= 10000) {
                "${BigDecimalUtils.divide(num, 10000f, 1)}W"
            } else {
                num.toString()
            }
        }

        /**
         * 处理热度数据
         *
         * 1.数值大于1亿，按亿显示，保留一位小数
         * 2.数值大于1万至小于1亿，按万显示，保留一位小数
         * 3.小于1万，则按原数值显示
         * 4.无热度，则显示0
         */
        fun getLiveFansNumResult(num: Long?, defaultWhenZero: String = "0"): String {
            if (num == null || num == 0L) {
                return defaultWhenZero
            }

            return when {
                // Thresholds are inclusive: 100000000 takes the 亿 branch, and 99999999 the 万
                // branch.
                num >= 100000000 -> "${BigDecimalUtils.divide(num, 100000000f, 1)}亿"
                num >= 10000 -> "${BigDecimalUtils.divide(num, 10000f, 1)}万"
                else -> num.toString()
            }
        }

    }

}
