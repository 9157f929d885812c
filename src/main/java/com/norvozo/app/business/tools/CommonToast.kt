/*
 * Shows one centred, long-duration toast at a time, using a single inflated custom layout. Each
 * show call cancels the previous toast, builds a new one, detaches the shared view from its old
 * parent and attaches it, then sets the text. setParams reaches into the toast's private window
 * parameters by reflection to set size, alpha, format and type. If those fields are not found, it
 * prints the error and the toast keeps its defaults.
 */
package com.norvozo.app.business.tools

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.norvozo.app.R
import com.tool.common.util.ViewUtils
import com.norvozo.app.utils.AppUtils
import com.tool.common.util.AppContext

@SuppressLint("InflateParams")
class CommonToast private constructor() {

    private object InstanceHolder {
        val mInstance = CommonToast()
    }

    companion object {

        val instance = InstanceHolder.mInstance
    }

    /**
     * Inflated once with no parent and reused by every toast, which is why show must detach it
     * first.
     */
    private val toastView: View by lazy { LayoutInflater.from(AppContext.getAppContext()).inflate(R.layout.layout_common_toast, null) }

    private var toast: Toast? = null

    private val tvText: TextView by lazy { toastView.findViewById<TextView>(R.id.tv_text) }


    fun show(text: String?) {
        // Null text shows nothing and leaves any toast already on screen.
        if (text != null) {
            toast?.cancel()
            toast = createToast()
            // A View can have only one parent, and this one may still belong to the cancelled
            // toast.
            ViewUtils.removeViewFormParent(toastView)
            toast?.view = toastView
            tvText.text = text
            toast?.show()
        }
    }

    private fun createToast(): Toast {
        val toast = Toast(AppContext.getAppContext())
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        setParams(toast)
        return toast
    }

    @SuppressLint("DiscouragedPrivateApi")
    private fun setParams(toast: Toast) {
        var mParams: WindowManager.LayoutParams? = null
        try {
            // Follows Toast.mTN and then its mParams field to get the LayoutParams used for the
            // toast window.
            val mTN = toast::class.java.getDeclaredField("mTN")
            mTN.isAccessible = true
            val mTNO = mTN.get(toast)
            val mParamsField = mTNO.javaClass.getDeclaredField("mParams")
            mParamsField.isAccessible = true
            mParams = mParamsField.get(mTNO) as WindowManager.LayoutParams
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // The width is the screen width less 60dp: a 1080px screen at density 3 gives 1080 − 180 =
        // 900px.
        if (mParams != null) {
            //窗口透明度
            mParams.alpha = 1f
            //窗口宽度、高度（单位像素）
            mParams.width = AppUtils.getScreenWidth(AppContext.getAppContext()) - AppUtils.dp2px(AppContext.getAppContext(), 60f)
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            //gravity 窗体位置
            mParams.gravity = Gravity.CENTER
            //format 像素格式
            mParams.format = PixelFormat.TRANSLUCENT
            //type 窗口类型
            mParams.type = WindowManager.LayoutParams.TYPE_TOAST
            //设置包名
            mParams.packageName = AppContext.getAppContext().packageName
        }
    }
}
