/*
 * Shows a message in a centered, long-duration toast that reuses one inflated layout for every
 * call. show cancels the previous toast, builds a fresh one, moves the shared view into it and
 * then sets the text. A null or empty message shows nothing. adjustToastParams reaches the toast's
 * private window parameters by reflection to resize and restyle it.
 */
package com.norvozo.app.util

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.norvozo.app.R
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.util.ViewUtils

@SuppressLint("InflateParams")
class DialogStyleToast private constructor() {
    private var toast: Toast? = null
    /**
     * Inflated once, on first use, with the application context, and kept for all toasts, so it
     * must be detached before each reuse.
     */
    private val toastView: View by lazy {
        LayoutInflater.from(GlobalContext.getAppContext()).inflate(R.layout.layout_dialog_style_toast, null)
    }
    private val tvText: TextView by lazy { toastView.findViewById(R.id.tvContent) }

    private fun createToast(): Toast {
        val mToast = Toast(GlobalContext.getAppContext())
        mToast.setGravity(Gravity.CENTER, 0, 0)
        mToast.duration = Toast.LENGTH_LONG
        return mToast
    }

    @SuppressLint("SoonBlockedPrivateApi")
    private fun adjustToastParams(toast: Toast) {
        var mParams: WindowManager.LayoutParams? = null
        try {
            val toastClass = toast.javaClass
            // Reads the private mTN field and then its mParams. If either is missing or
            // inaccessible, the exception is printed and mParams stays null, so nothing is
            // changed.
            val progField = toastClass.getDeclaredField("mTN")
            progField.isAccessible = true
            val tn = progField[toast]
            val tnClass: Class<*> = tn.javaClass
            val paramsField = tnClass.getDeclaredField("mParams")
            paramsField.isAccessible = true
            mParams = paramsField[tn] as WindowManager.LayoutParams
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        mParams?.let {
            it.alpha = 1.0f
            it.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(60f)
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            it.format = PixelFormat.TRANSLUCENT
            it.type = WindowManager.LayoutParams.TYPE_TOAST
            it.packageName = GlobalContext.getAppContext().packageName
        }
    }

    fun show(content: String?) {
        if (content.isNullOrEmpty()) return
        // Cancelling first keeps a rapid second call from waiting behind the earlier toast.
        toast?.cancel()
        toast = createToast()
        // The shared view may still be attached from the previous toast, so it is detached before
        // being handed to the new one.
        ViewUtils.removeViewFormParent(toastView)
        toast?.setView(toastView)
        tvText.text = content
        toast?.show()
    }

    /**
     * SingletonHolder 是一个典型的单例持有者。
     */
    private object SingletonHolder {
        private val toaster = DialogStyleToast()
        fun getInstance(): DialogStyleToast {
            return toaster
        }
    }

    companion object {
        /**
         * 获取单例
         */
        val ins: DialogStyleToast
            get() = SingletonHolder.getInstance()
    }
}
