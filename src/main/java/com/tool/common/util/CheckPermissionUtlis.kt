/*
 * Runs a caller's Runnable once a set of runtime permissions is available. If XXPermissions
 * reports them as granted, the Runnable runs at once. Otherwise a request is started from the
 * given Activity, and a PermissionRequestCallback receives the Runnable.
 */
package com.tool.common.util

import android.Manifest
import android.app.Activity
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.SdkVersionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.GlobalContext

/**
 * 权限处理工具类
 */
class CheckPermissionUtlis {

    companion object {

        private fun runIfPermissionsGranted(
            mActivity: Activity, runnable: Runnable,
            vararg permissions: String
        ) {
            // The check uses the application context, while the request needs the Activity.
            val granted = XXPermissions.isGranted(
                GlobalContext.getAppContext(),
                permissions
            )
            if (granted) {
                runnable.run()
            } else {
                requestPermissions(mActivity, runnable, *permissions)
            }
        }

        private fun requestPermissions(
            mActivity: Activity, runnable: Runnable,
            vararg permissions: String
        ) {
            XXPermissions.with(mActivity)
                .permission(permissions)
                .request(
                    PermissionRequestCallback(
                        runnable, mActivity
                    )
                )
        }

        /**
         * Requests coarse and fine location together.
         */
        fun checkLocationPermission(mActivity: Activity, runnable: Runnable) {
            runIfPermissionsGranted(
                mActivity, runnable,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
        }

        /**
         * 获取拍照权限
         *
         * @param runnable
         */
        fun checkCameraAndStoragePermission(mActivity: Activity, runnable: Runnable) {

            // When SdkVersionUtils.isTIRAMISU() is true, the camera permission is paired with the
            // media read permissions for images and video; otherwise the Permission.Group.CameraRW
            // set is used.
            val permission: Array<out String> = if (SdkVersionUtils.isTIRAMISU()) {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else Permission.Group.CameraRW

            runIfPermissionsGranted(
                mActivity, runnable,
                *permission
            )
        }

    }
}
