/*
 * Provides the dynamic page's stateless helpers: count formatting, a network fetch of draft
 * counts, a ViewModel key builder, and time text. getTime and getYDM both parse with the shared
 * yyyy-MM-dd HH:mm:ss formatter. Both return an empty string on null or unparsable input. getTime
 * then chooses its wording by comparing the parsed time with the current day and year.
 */
package com.norvozo.module_community.utils

import android.annotation.SuppressLint
import com.norvozo.module_community.entity.result.DynamicDraftNumResult
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.tool.common.base.BaseViewModel
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.optional.Action2
import java.text.SimpleDateFormat
import java.util.Calendar

class DynamicUtils {

    companion object {
        /**
         * Millisecond units used by getTime to turn a same-day difference into minutes or hours.
         */
        private const val ONE_MINUTE_MILLIS = 1000 * 60L
        private const val ONE_HOUR_MILLIS = ONE_MINUTE_MILLIS * 60L

        /**
         * Same prefix as ViewModelProvider's default key, so keys built from it share that
         * provider's naming scheme.
         */
        private const val DEFAULT_KEY =
            "androidx.lifecycle.ViewModelProvider.DefaultKey"

        /**
         * 将动态所有时间转换成统一的：
         * 1.当天的时间显示 刚刚、几分钟前、几小时前
         * 2.不是当天，但同一年：昨天显示 昨天 HH:mm，其他显示 MM-dd
         * 3.不同年 yyyy-MM-dd
         */
        @SuppressLint("SimpleDateFormat")
        private val HOUR_MINUTE_FORMAT = SimpleDateFormat("HH:mm")

        @SuppressLint("SimpleDateFormat")
        private val MONTH_DAY_FORMAT = SimpleDateFormat("MM-dd")

        @SuppressLint("SimpleDateFormat")
        private val MONTH_DAY_TIME_FORMAT = SimpleDateFormat("MM-dd HH:mm")

        @SuppressLint("SimpleDateFormat")
        private val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        @SuppressLint("SimpleDateFormat")
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")

        /**
         * 超过1万的显示为x.x万，超过1亿的显示为x.x亿，页面接口数据显示
         * @param defaultWhenZero 接口返回值为0时的显示
         */
        fun getBeyondNumResult(num: Long?, defaultWhenZero: String = "0"): String {
            // Null and 0 both return defaultWhenZero. From 10000 the value is divided by 10000
            // with scale argument 1 and suffixed 万; from 100000000 it is divided by 100000000 and
            // suffixed 亿. Values below 10000, including negatives, print as they are; for example,
            // 9999 gives "9999".
            return if (num == null || num == 0L) {
                defaultWhenZero
            } else if (num >= 100000000) {
                "${BigDecimalUtils.divide(num, 100000000f, 1)}亿"
            } else if (num >= 10000) {
                "${BigDecimalUtils.divide(num, 10000f, 1)}万"
            } else {
                "$num"
            }
        }

        /**
         * 获取动态草稿箱个数
         */
        fun getDynamicDraftNum(
            numAction: Action2<Int, Int>?
        ) {
            // onErrorReturn turns a failure into a response item via eResponse, so doOnNext still
            // runs and the stream does not end in an error.
            CommunityNetApi.getDynamicDraftNum()
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }
                .doOnNext {
                    // The callback fires only when succeed is true; on failure numAction is never
                    // called.
                    val succeed = it.succeed(false)
                    val result = it.body()
                    val data = result?.data
                    if (succeed) {
                        // Missing data, personal or org values are reported as 0, so a successful
                        // empty body gives (0, 0).
                        numAction?.call(data?.personal ?: 0, (data?.org ?: 0))
                    }
                }
                .subscribe()
        }

        /**
         * Compares year, month and day of month only, so the time of day is ignored.
         */
        private fun isSameDay(t1: Calendar, t2: Calendar): Boolean {
            return t1[Calendar.YEAR] == t2[Calendar.YEAR] && t1[Calendar.MONTH] == t2[Calendar.MONTH] && t1[Calendar.DAY_OF_MONTH] == t2[Calendar.DAY_OF_MONTH]
        }

        /**
         * Builds the key as prefix, class canonical name, then dynamicDetailUUId and dynamicId
         * joined by an underscore. Each detail and dynamic pair gets its own key, and a null id
         * appears as the text "null".
         */
        fun <T : BaseViewModel?> getDynamicViewModelKey(
            dynamicDetailUUId: String?,
            dynamicId: String?,
            modelClass: Class<T>
        ): String = "$DEFAULT_KEY:${modelClass.canonicalName}:${dynamicDetailUUId}_${dynamicId}"

        fun getTime(dateStr: String?): String {
            return try {
                // A null dateStr makes the elvis return leave getTime at once with ""; a parse
                // failure throws and is caught below, also giving "".
                val parse = dateStr?.let {
                    DATE_TIME_FORMAT.parse(it)
                } ?: return ""
                val calendar = Calendar.getInstance()
                calendar.time = parse

                val now = Calendar.getInstance()
                // Starts as the current time; it is moved back one day only when the date falls in
                // the current year.
                val yesterday = Calendar.getInstance()

                if (isSameDay(calendar, now)) {
                    // With now at 15:30, 15:29:30 gives "刚刚", 15:05 gives "25分钟前" and 12:00 gives
                    // "3小时前", since integer division rounds down. A later time on the same day
                    // gives a negative diff and also shows "刚刚".
                    val diff = now.timeInMillis - calendar.timeInMillis
                    if (diff < ONE_MINUTE_MILLIS) {
                        "刚刚"
                    } else if (diff < ONE_HOUR_MILLIS) {
                        "${diff / ONE_MINUTE_MILLIS}分钟前"
                    } else {
                        "${diff / ONE_HOUR_MILLIS}小时前"
                    }
                } else if (calendar[Calendar.YEAR] == now[Calendar.YEAR]){
                    // Yesterday is only checked inside the same-year branch, so a previous-day
                    // time viewed on the first day of a year takes the different-year branch and
                    // shows yyyy-MM-dd.
                    yesterday.add(Calendar.DATE, -1)
                    if (isSameDay(calendar, yesterday)) {
                        "昨天 ${HOUR_MINUTE_FORMAT.format(parse)}"
                    } else {
                        "${MONTH_DAY_FORMAT.format(parse)}"
                    }
                } else {
                    "${DATE_FORMAT.format(parse)}"
                }

            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Reformats a full date-time string to date only by dropping the time part; null or
         * unparsable input gives "".
         */
        fun getYDM(dateStr: String?): String {
            return try {
                val parse = dateStr?.let {
                    DATE_TIME_FORMAT.parse(it)
                } ?: return ""
                "${DATE_FORMAT.format(parse)}"

            } catch (e: Exception) {
                ""
            }
        }
    }

}
