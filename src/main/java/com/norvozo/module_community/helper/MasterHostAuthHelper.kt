/*
 * Decides whether to show a one-time authentication guide dialog and records that it has been
 * shown. The two public check methods first filter by the current user's role. They then read a
 * per-user cache flag on a background executor and switch to the UI thread to show the dialog only
 * when the flag is empty and the activity is still valid. After showing, the flag is written back
 * in the background with an expiry, so later checks stay quiet until it lapses. The dialog's right
 * button opens the authentication page that matches the same authType.
 */
package com.norvozo.module_community.helper

import android.app.Activity
import android.text.TextUtils
import bolts.Task
import com.norvozo.module_community.dialog.MasterHostAuthGuideDialog
import com.norvozo.util_base_module.utils.ActivityUtils
import com.tool.common.manager.PageJumpManager
import com.tool.common.storage.cache.ACache
import com.tool.common.user.UserDataManager
import com.tool.common.util.AppUtil
import com.norvozo.util_base_module.func.Action0

/**
 * 猎头认证、GP号认证弹窗
 */
class MasterHostAuthHelper {
    companion object{

        /**
         * Checks only test whether the cached string is empty, so any non-empty value works as the
         * shown marker.
         */
        private const val CACHE_FLAG = "1"

        private fun checkGpNumberGuide(mActivity: Activity){
            val gpKey = buildCacheKey("GP_NUMBER_AUTH_GUIDE")
            // Runs on the background executor, so the cache read stays off the main thread; the
            // dialog is then built on the UI thread.
            val isGp = ACache.get().getAsString(gpKey)
            AppUtil.runOnUiThread {
                if (TextUtils.isEmpty(isGp)){
                    // Validity is checked inside the UI-thread block because the activity may have
                    // finished while the background read ran.
                    if (ActivityUtils.isValid(mActivity)){
                        showAuthGuideDialog(mActivity,2)
                    }
                }
            }
        }

        private fun checkMasterHostGuide(mActivity: Activity){
            val bottomAuthKey = buildCacheKey("MASTER_HOST_AUTH_GUIDE")
            val isBottomAuth = ACache.get().getAsString(bottomAuthKey)
            AppUtil.runOnUiThread {
                if (TextUtils.isEmpty(isBottomAuth)){
                    if (ActivityUtils.isValid(mActivity)){
                        showAuthGuideDialog(mActivity,1)
                    }
                }
            }
        }

        /**
         * 校验机构是否已展示过GP号认证弹窗
         * @param mActivity 跳转身份认证需要
         */
        fun checkIsShowGpNumberAuthDialog(mActivity: Activity){
            // Only accounts that are not official and are super or senior admins get this guide;
            // every other account returns before any cache work.
            if (!UserDataManager.ins.isOfficial() && (UserDataManager.ins.isSuperAdmin() || UserDataManager.ins.isSeniorAdmin())){
                Task.BACKGROUND_EXECUTOR.execute {
                    checkGpNumberGuide(mActivity)
                }
            }
        }

        /**
         * 校验是否需要展示猎头认证弹窗
         * @param mActivity 跳转身份认证需要
         */
        fun checkIsShowMasterHostDialog(mActivity: Activity){
            if (UserDataManager.ins.isBole()){//已认证过，不再提示
                return
            }
            Task.BACKGROUND_EXECUTOR.execute {
                checkMasterHostGuide(mActivity)
            }
        }

        /**
         * 统一用im号来存储
         */
        private fun buildCacheKey(cacheKey:String):String{
            // Prefixing with the IM id keeps flags separate per account; for example an id of u1
            // gives u1_MASTER_HOST_AUTH_GUIDE.
            return UserDataManager.ins.userImId+"_"+cacheKey
        }

        /**
         * @param mActivity 跳转猎头认证时需要传入
         * @param authType 1：猎头，2：GP号认证
         */
        private fun showAuthGuideDialog(mActivity: Activity,authType:Int){
            val authGuideDialog = MasterHostAuthGuideDialog(mActivity,authType)
            authGuideDialog.dismissWhenTouchOutside = false
            // The click handler reuses the dialog's authType, so the page opened always matches
            // the dialog shown.
            authGuideDialog.rightClickAction = Action0 {
                openAuthPageByType(authType)
            }
            authGuideDialog.show()
            // 弹窗展示后本地记录，三天内不再提示
            val cacheKey = if (authType == 1) "MASTER_HOST_AUTH_GUIDE" else "GP_NUMBER_AUTH_GUIDE"
            // The flag is written right after show(), not on the button click, so closing the
            // dialog without acting also suppresses it.
            Task.BACKGROUND_EXECUTOR.execute {
                markGuideShown(cacheKey)
            }
        }

        private fun markGuideShown(cacheKey: String){
            // The lifetime is 3*24*60*60 = 259,200.
            ACache.get().put(buildCacheKey(cacheKey),CACHE_FLAG, 3 * 24 * 60 * 60)
        }

        private fun openAuthPageByType(authType:Int){
            // An authType other than 1 or 2 matches no branch, so the button does nothing.
            when (authType) {
                1 -> {
                    PageJumpManager.Mine.openAuthTalentScoutPage()
                }
                2 -> {
                    PageJumpManager.Mine.openAuthOrganizationPage()
                }
            }
        }
    }

}
