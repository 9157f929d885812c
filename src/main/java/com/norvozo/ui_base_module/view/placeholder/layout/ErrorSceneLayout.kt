/*
 * Builds the network-error placeholder view, which is the only error type. Each setter records its
 * value in an ErrorBean before handing it to SceneLayout. inflateData inflates a fresh view, then
 * reapplies the stored title, button text, image, click listener and background to it.
 */
package com.norvozo.ui_base_module.view.placeholder.layout

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvozo.ui_base_module.R
import com.norvozo.ui_base_module.view.placeholder.bean.ErrorBean

/**
 * 职责描述： 错误类型站位实现
 */
class ErrorSceneLayout(val context: Context?, val parent: ViewGroup?) : SceneLayout() {


    enum class ERROR_SCENE_TYPE {
        ERROR_NETWORK
    }

    /**
     * Fixed for the lifetime of the layout, because there is no setter to replace it.
     */
    private val errorBean = ErrorBean()

    fun inflateData() {
        setType(errorBean.type)
        if (!TextUtils.isEmpty(errorBean.title)) {
            setTitle(errorBean.title)
        }
        if (!TextUtils.isEmpty(errorBean.btnTitle)) {
            setBtnTitle(errorBean.btnTitle)
        }
        if (errorBean.imageResId != 0) {
            setImage(errorBean.imageResId)
        }
        // The listener goes on the tv_empty_refresh view, which must exist in state_error_layout.
        // mContainter is non-null here because setType has just assigned it.
        if (errorBean.listener != null) {
            val btn: View = mContainter!!.findViewById(R.id.tv_empty_refresh)
            (btn as TextView).setOnClickListener(errorBean.listener)
        }
        // A null colour passes this check and is skipped by let, and zero keeps the inflated
        // background.
        if (errorBean.backgroundColor != 0 && mContainter != null) {
            errorBean.backgroundColor?.let {
                mContainter!!.setBackgroundColor(it)
            }
        }
    }


    override fun setBackgroundColor(backgroundColor: Int): SceneLayout? {
        errorBean.backgroundColor = backgroundColor
        return super.setBackgroundColor(backgroundColor)
    }

    override fun setBtnTitle(title: String?): SceneLayout? {
        errorBean.btnTitle = title
        return super.setBtnTitle(title)
    }

    override fun setImage(resId: Int): SceneLayout? {
        errorBean.imageResId = resId
        return super.setImage(resId)
    }

    override fun setOnClickListener(listener: View.OnClickListener?): SceneLayout? {
        errorBean.listener = listener
        return super.setOnClickListener(listener)
    }

    override fun setTitle(title: String?): SceneLayout? {
        errorBean.title = title
        return super.setTitle(title)
    }

    /**
     * Replaces mContainter with a new, unattached view on each call.
     */
    fun setType(type: ERROR_SCENE_TYPE): SceneLayout? {
        errorBean.type = type
        when (type) {
            ERROR_SCENE_TYPE.ERROR_NETWORK -> {
                mContainter =
                    LayoutInflater.from(context).inflate(R.layout.state_error_layout, parent, false)
            }
        }
        return this
    }

    override val stateBean: ErrorBean? get() {
        return errorBean
    }
}
