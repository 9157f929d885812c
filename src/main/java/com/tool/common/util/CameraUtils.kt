/*
 * Checks whether cameras are busy by trying to open them through camera2, and reports a Boolean
 * through an Action1 callback where true means in use or unreachable. isCameraInUse checks the
 * front-facing cameras first and probes the back-facing ones only when the front result is not
 * true. Each side collects the ids with the matching lens facing and hands them to probeCameras,
 * which opens each id and reports once after every attempt has answered. isCameraCanUse is a
 * separate synchronous check that uses the legacy Camera API.
 */
package com.tool.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import com.tool.common.util.optional.Action1

class CameraUtils {
    companion object {
        private fun onFrontCameraChecked(
            action1: Action1<Boolean>,
            context: Context,
            isFrontCameraInUse: Boolean?
        ) {
            // A front camera in use settles the answer, so the back cameras are probed only when
            // the front result is false or null.
            if (isFrontCameraInUse == true) {
                action1.call(true)
            } else {
                isBackCameraInUse(context) { isBackCameraInUse -> isCameraInUse(action1, isBackCameraInUse) }
            }
        }

        private fun isCameraInUse(
            action1: Action1<Boolean>,
            isFrontCameraInUse: Boolean?
        ) {
            // A null result is reported as false.
            if (isFrontCameraInUse == true) {
                action1.call(true)
            } else {
                action1.call(false)
            }
        }

        @SuppressLint("MissingPermission")
        fun isBackCameraInUse(
            context: Context,
            backAction1: Action1<Boolean>
        ) {
            // A CameraAccessException while listing ids or reading characteristics skips probing
            // and reports true at once.
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                val ids = manager.cameraIdList
                // openCamera runs once for every back-facing id, and the results are combined into
                // one callback. If no id is back-facing, it reports false.
                val backIds = ArrayList<String>()
                for (id in ids) {
                    //筛选到后置
                    if (manager.getCameraCharacteristics(id)[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_BACK) {
                        backIds.add(id)
                    }
                }
                probeCameras(manager, backIds, backAction1)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
                //异常 认为占用
                backAction1.call(true)
            }
        }

        /**
         * 检查 Camera 硬件是否可用
         */
        val isCameraCanUse: Boolean
            get() {
                var canUse = true
                var mCamera: Camera? = null
                try {
                    // Opens camera 0 with the legacy API. Any exception, including one from
                    // setDisplayOrientation, makes the result false, and the camera is released
                    // only on success.
                    mCamera = Camera.open(0)
                    mCamera.setDisplayOrientation(90)
                } catch (e: Exception) {
                    canUse = false
                }
                if (canUse && mCamera != null) {
                    mCamera.release()
                }
                return canUse
            }

        @SuppressLint("MissingPermission")
        fun isCameraInUse(
            context: Context,
            action1: Action1<Boolean>
        ) {
            isFrontCameraInUse(context) { isFrontCameraInUse ->
                onFrontCameraChecked(
                    action1, context, isFrontCameraInUse
                )
            }
        }

        @SuppressLint("MissingPermission")
        fun isFrontCameraInUse(
            context: Context,
            frontAction1: Action1<Boolean>
        ) {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                val ids = manager.cameraIdList
                // Results for all front-facing ids are combined into one callback, as with the back cameras.
                val frontIds = ArrayList<String>()
                for (id in ids) {
                    //筛选到前置
                    if (manager.getCameraCharacteristics(id)[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_FRONT) {
                        frontIds.add(id)
                    }
                }
                probeCameras(manager, frontIds, frontAction1)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
                //异常 认为占用
                frontAction1.call(true)
            }
        }

        /**
         * Counts down one pending slot per open attempt, ORs the results together and calls
         * action1 once when the count reaches zero. Example: with two ids where the first opens
         * and the second errors, pending goes 2, 1, 0 and inUse goes false then true, so action1
         * receives true. An empty list reports false at once.
         */
        private fun probeCameras(
            manager: CameraManager,
            ids: List<String>,
            action1: Action1<Boolean>
        ) {
            if (ids.isEmpty()) {
                action1.call(false)
                return
            }
            var pending = ids.size
            var inUse = false
            for (id in ids) {
                openCamera(manager, id) { result ->
                    inUse = inUse || result == true
                    pending--
                    if (pending == 0) action1.call(inUse)
                }
            }
        }

        @SuppressLint("MissingPermission")
        fun openCamera(
            cameraManager: CameraManager,
            cameraId: String,
            action1: Action1<Boolean>
        ) {
            try {
                //此处的 true 表示正在使用
                cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                    override fun onOpened(camera: CameraDevice) {
                        camera.close()
                        action1.call(false)
                    }

                    override fun onDisconnected(camera: CameraDevice) {
                        camera.close()
                        action1.call(true)
                    }

                    override fun onError(camera: CameraDevice, error: Int) {
                        camera.close()
                        action1.call(true)
                    }
                }, null)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
                action1.call(true)
            }
        }
    }

}
