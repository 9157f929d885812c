/*
 * Shows a home announcement image dialog at most once per ad id per user within a cache window,
 * plus an animated variant with no such check. The image path hops threads in a fixed order: a
 * background task reads the id last shown for the current user, the main thread compares it and
 * shows the dialog, then another background task stores the shown id with a three-day lifetime. A
 * dialog only appears when the stored id differs from the incoming one and the activity is still
 * usable.
 */
package com.norvozo.app.helper

import android.app.Activity
import android.text.TextUtils
import bolts.Task
import com.norvozo.app.hall.dialog.HomeAdsDialog
import com.norvozo.app.hall.dialog.HomeSvgaAdsDialog
import com.norvozo.util_base_module.utils.ActivityUtils
import com.tool.common.constant.CacheKey
import com.tool.common.entity.result.HomeAdsInfoBean
import com.tool.common.storage.cache.ACache
import com.tool.common.user.UserDataManager
import com.tool.common.util.AppUtil

class HomeAdsHelper {

    companion object {

        /**
         * 展示公告弹窗
         * @param mActivity
         * @param adsImageUrl 广告图链接
         * @param jumpUrl 点击跳转链接
         */
        fun checkIsShowHomeAdsDialog(
            mActivity: Activity,
            adsId: String?,
            adsImageUrl: String?,
            jumpUrl: String?,
        ) {
            // Null or empty values for either the image URL or the id end the call here, before
            // any cache read or thread switch.
            if (TextUtils.isEmpty(adsImageUrl) || TextUtils.isEmpty(adsId)) {
                return
            }

            // The cache read runs off the main thread; only the comparison and dialog work come
            // back to the UI thread.
            Task.BACKGROUND_EXECUTOR.execute {
                checkCachedAdsOnUi(adsId, mActivity, adsImageUrl, jumpUrl)
            }
        }

        private fun checkCachedAdsOnUi(
            adsId: String?,
            mActivity: Activity,
            adsImageUrl: String?,
            jumpUrl: String?
        ) {
            // The key includes the user id, so each user has their own record of which ad was last
            // shown.
            val cachedAdsId = ACache.get().getAsString(
                CacheKey.getHomeAdsShowCacheKeyWithUserId(UserDataManager.getIns().userId)
            )
            // The dialog must be built and shown on the main thread, so the comparison is posted
            // there with the value already read.
            AppUtil.runOnUiThread {
                showAdsIfValid(cachedAdsId, adsId, mActivity, adsImageUrl, jumpUrl)
            }
        }

        private fun showAdsIfValid(
            cachedAdsId: String?,
            adsId: String?,
            mActivity: Activity,
            adsImageUrl: String?,
            jumpUrl: String?
        ) {
            // TextUtils.equals treats two nulls as equal, but adsId is non-empty here, so a
            // missing cache entry (null) always counts as different and shows the dialog.
            if (!TextUtils.equals(cachedAdsId, adsId)) {
                if (ActivityUtils.isValid(mActivity)) {
                    // The !! cannot fail here because the entry method already returned on an
                    // empty image URL.
                    showAdsDialog(mActivity, adsId, adsImageUrl!!, jumpUrl)
                }
            }
        }

        private fun showAdsDialog(
            mActivity: Activity,
            adsId: String?,
            adsImageUrl: String,
            jumpUrl: String?
        ) {
            HomeAdsDialog(mActivity, adsImageUrl, jumpUrl).apply {
                dismissWhenTouchOutside = true
                show()
            }
            // The id is recorded as soon as the dialog is shown, whether or not the user taps it.
            Task.BACKGROUND_EXECUTOR.execute {
                saveAdsShown(adsId)
            }
        }

        /**
         * 记录本轮已展示的广告，3天后可再次展示
         */
        private fun saveAdsShown(adsId: String?) {
            // (24 * 60 * 60) * 3 = 259200, the seconds in three days; once the entry expires the
            // read returns no match and the same id can show again.
            ACache.get().put(
                CacheKey.getHomeAdsShowCacheKeyWithUserId(UserDataManager.getIns().userId),
                adsId,
                (24 * 60 * 60) * 3
            )
        }

        /**
         * 展示动态公告弹窗
         */
        fun showHomeAnimAdsDialog(
            mActivity: Activity,
            bean: HomeAdsInfoBean
        ) {
            // Unlike the image path, this shows immediately on the calling thread with no cache or
            // activity check.
            HomeSvgaAdsDialog(mActivity).apply {
                setData(bean)
                show()
            }
        }
    }
}
