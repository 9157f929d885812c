/*
 * Checks whether the app may post notifications and helps the user turn them on.
 * isNotificationEnabled reads the post-notification app op through reflection on AppOpsManager.
 * Each showPermissionDialog overload shows a NoticeDialog whose right-click handler calls
 * getAppDetailSettingIntent, which opens the system app-details settings screen for this package.
 */
package com.norvozo.ui_base_module.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import com.norvozo.ui_base_module.dialog.NoticeDialog
import com.norvozo.util_base_module.utils.GlobalContext
import java.lang.reflect.InvocationTargetException

class AppNotification {

    companion object {

        const val CHECK_OP_NO_THROW = "checkOpNoThrow"
        const val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

        /**
         * 跳到权限设置界面
         */
        fun getAppDetailSettingIntent(activity: Activity?) {
            activity ?: return
            // The app-details settings action with a package URI opens this app's system details
            // page, and FLAG_ACTIVITY_NEW_TASK starts it in a new task.
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", GlobalContext.getPackageName(), null)
            activity.startActivity(intent)
        }

        /**
         * 判断是否开启通知栏权限
         */
        fun isNotificationEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            val applicationInfo: ApplicationInfo = context.applicationInfo
            val pkg: String = context.applicationContext.packageName
            val uid: Int = applicationInfo.uid
            var appOpsClass: Class<*>? = null
            try {
                // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by name, so any of the
                // caught reflection failures ends in false instead of a crash. Other exceptions,
                // such as a failed cast, are not caught.
                appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                    CHECK_OP_NO_THROW,
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java
                )
                // The field is static, so the object passed to get is ignored.
                val opPostNotificationValue =
                    appOpsClass.getDeclaredField(OP_POST_NOTIFICATION).get(
                        Int::class.java
                    ) as Int
                // Only MODE_ALLOWED counts as enabled, and every other mode returns false.
                return (checkOpNoThrowMethod.invoke(
                    manager,
                    opPostNotificationValue,
                    uid,
                    pkg
                ) as Int) == AppOpsManager.MODE_ALLOWED
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 显示跳转对话框
         */
        fun showPermissionDialog(activity: Activity?) {
            activity ?: return
            NoticeDialog(activity).apply {
                setContent("星途发现您关闭了通知提醒，这样会错\n过交易双方的重要信息，建议您打开:\n设置-通知-星途 开启")
                setRightClick {
                    getAppDetailSettingIntent(activity)
                }
                // The dialog stays open on outside touches. This overload uses fixed text, and the
                // other one takes text from the caller.
                setCanceledOnTouchOutside(false)
                show()
            }
        }

        /**
         * JvmStatic lets Java call this overload directly on AppNotification, while the other
         * overload is reached from Java through Companion.
         */
        @JvmStatic
        fun showPermissionDialog(activity: Activity?, content: String) {
            activity ?: return
            NoticeDialog(activity).apply {
                setContent(content)
                setRightClick {
                    getAppDetailSettingIntent(activity)
                }
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }


}
