/*
 * Intercepts ARouter navigation and handles three routes by path before letting them through via
 * the callback. Adding a dynamic first requires passed verification. It then records a click,
 * moves any pending edit data back into DataTransfer and, when the image chooser is requested,
 * waits for camera and storage permission. The detail route continues at once and then records a
 * card click. The clock-in route waits for location permission, and every other path continues
 * unchanged.
 */
package com.tool.common.routerservice

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import bolts.Task
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.func.Action0
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.manager.ActivityTaskManager
import com.tool.common.user.UserDataManager
import com.tool.common.util.CheckPermissionUtlis
import com.tool.common.util.DataTransfer
import com.tool.common.util.ToastUtils

/**
 * Priority 1 places this interceptor among the other ARouter interceptors; the name is only a
 * label.
 */
@Interceptor(name = "页面跳转拦截器", priority = 1)
class PageJumpInterceptor : IInterceptor {
    /**
     * With a null postcard, neither onContinue nor onInterrupt is called from here.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        postcard?.let {
            when {
                TextUtils.equals(it.path, "/DynamicAddActivity/service") -> handleDynamicAddNavigation(it, callback)
                TextUtils.equals(it.path, "/DynamicDetailActivity/service") -> handleDynamicDetailNavigation(callback, it)
                TextUtils.equals(it.path, "/ClockInActivity/service") -> handleClockInNavigation(it, callback)
                else -> continueNavigation(callback, it)
            }
        }
    }

    /**
     * Verification is checked first; failing it interrupts navigation before any extras are read
     * and before DataTransfer is touched.
     */
    private fun handleDynamicAddNavigation(it: Postcard, callback: InterceptorCallback?) {
        val topActivity: Activity? = ActivityTaskManager.get().topActivity
        if (!UserDataManager.getIns().isHaveVerificationPass) {
            // ARouter may run interceptors off the main thread, so the auth page and toast are
            // posted to the UI thread while the interrupt is reported directly.
            Task.UI_THREAD_EXECUTOR.execute { showRealNameRequiredTip(topActivity) }
            callback?.onInterrupt(Throwable("要求先实名"))
        } else {
            // 取出待编辑的动态数据，继续跳转前再放回
            val editDataBean: Any? = DataTransfer.getAndClose("DYNAMIC_DETAIL_DATA", null)
            // Without a top activity there is no host for permission prompts, so the run branch
            // restores any edit data and continues without recording the click.
            topActivity?.let { activity ->
                val dynamicAddFrom = it.extras.getInt("DYNAMIC_ADD_FROM")
                val isOpenImageChooser = it.extras.getBoolean("is_open_image_chooser", false)
                val jumpToDynamicAddParam: JumpToDynamicAddParam? =
                    it.extras.getSerializable("jump_to_dynamic_add_param") as? JumpToDynamicAddParam

                AppRouterService.getAppRouterService()
                    ?.dotDynamicAddButtonClick(
                        dynamicAddFrom,
                        jumpToDynamicAddParam?.activityId,
                        jumpToDynamicAddParam?.activityName
                    )

                // Any one of the three conditions selects edit mode; for example, a param with
                // isEditMode true and no stored data still takes this branch, passing a null
                // editDataBean.
                val isEditMode = jumpToDynamicAddParam?.outerModel != null
                        || jumpToDynamicAddParam?.isEditMode == true
                        || editDataBean != null
                if (isEditMode) {
                    openDynamicAddPage(isOpenImageChooser, activity, callback, it, editDataBean)
                } else {
                    // This branch is reached only when editDataBean is null, because non-null data
                    // always forces edit mode.
                    openDynamicAddPage(isOpenImageChooser, activity, callback, it)
                }
            } ?: run {
                if (editDataBean != null) {
                    DataTransfer.openAndSet("DYNAMIC_DETAIL_DATA", editDataBean)
                }
                callback?.onContinue(it)
            }
        }
    }

    private fun showRealNameRequiredTip(activity: Activity?) {
        AppRouterService.getAppRouterService()
            ?.openIdentityAuthPage(activity)
        ToastUtils.show( "请先完成实名认证")
    }

    /**
     * onContinue runs before the extras are read, so recording the card click does not delay
     * navigation.
     */
    private fun handleDynamicDetailNavigation(callback: InterceptorCallback?, it: Postcard) {
        callback?.onContinue(it)
        val dynamicDetailFrom = it.extras.getInt("dynamic_detail_from")
        val dynamicId = it.extras.getString("dynamic_id")
        val dynamicType = it.extras.getInt("dynamic_type")
        val jumpParams = it.extras.getSerializable("DYNAMIC_DETAIL_EXTRA_PARAMS") as? DynamicDetailExtraParamBean
        AppRouterService.getAppRouterService()
            ?.dotDynamicCardClick(
                dynamicDetailFrom,
                dynamicId,
                dynamicType,
                jumpParams
            )
    }

    /**
     * When the image chooser is requested, navigation continues only from inside the permission
     * lambda; otherwise it continues immediately.
     */
    private fun openDynamicAddPage(
        isOpenImageChooser: Boolean,
        topActivity: Activity,
        callback: InterceptorCallback?,
        it: Postcard,
        editDataBean: Any? = null
    ) {
        if (isOpenImageChooser) {
            CheckPermissionUtlis.checkCameraAndStoragePermission(topActivity) {
                continueWithEditData(editDataBean, callback, it)
            }
        } else {
            continueWithEditData(editDataBean, callback, it)
        }
    }


    /**
     * Edit data is stored back under the same key before onContinue, so it is in place by the time
     * navigation proceeds.
     */
    private fun continueWithEditData(
        editDataBean: Any?,
        callback: InterceptorCallback?,
        it: Postcard
    ) {
        editDataBean?.let {
            DataTransfer.openAndSet("DYNAMIC_DETAIL_DATA", it)
        }
        callback?.onContinue(it)
    }

    /**
     * Builds a cancelable two-button confirm dialog in which the left button runs mLeftClickAction
     * and the right button runs mRightClickAction.
     */
    private fun showDraftConfirmDialog(mActivity: Activity, mLeftClickAction: Action0?, mRightClickAction: Action0?) {
        val dialog = ConfirmDialog(mActivity)
        dialog.setContent("您有尚未发布的草稿，是否继续编辑？")
        dialog.setBtn("放弃", "继续")
        dialog.setLeftClickAction(mLeftClickAction)
        dialog.setRightClickAction(mRightClickAction)
        dialog.setCancleAble(true)
        dialog.show()
    }

    /**
     * No setup is needed, because every handler reads its state from the postcard and the managers
     * on each call.
     */
    override fun init(context: Context?) {
    }

    private fun handleClockInNavigation(it: Postcard, callback: InterceptorCallback?) {
        val topActivity: Activity? = ActivityTaskManager.get().topActivity
        // With no top activity there is nothing to host a permission request, so navigation
        // continues at once.
        if (topActivity == null) {
            continueNavigation(callback, it)
            return
        }
        // Navigation continues only from the location-permission callback.
        topActivity.let { activity ->
            CheckPermissionUtlis.checkLocationPermission(activity) {
                continueNavigation(callback, it)

            }
        }
    }

    private fun continueNavigation(callback: InterceptorCallback?, it: Postcard) {
        callback?.onContinue(it)
    }
}
