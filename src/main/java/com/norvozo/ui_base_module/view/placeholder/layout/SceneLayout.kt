/*
 * Fills a placeholder view's image, tip text, refresh button and background inside the container
 * held in mContainter, which must be set before any setter has effect. Each setter finds its child
 * by id, does nothing when the container or child is absent, and returns this so calls can chain.
 */
package com.norvozo.ui_base_module.view.placeholder.layout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvozo.ui_base_module.R
import com.norvozo.ui_base_module.view.placeholder.bean.BaseStateBean

open class SceneLayout {

    var mContainter: View? = null

    /**
     * Each read builds a new BaseStateBean, so two reads never give the same instance.
     */
    open val stateBean: BaseStateBean?
        get() = BaseStateBean()

    /// 设置图片
    open fun setImage(resId: Int): SceneLayout? {
        this.mContainter?.findViewById<ImageView>(R.id.iv_top_view)?.setImageResource(resId)
        return this
    }

    /// 设置主标题
    open fun setTitle(title: String?): SceneLayout? {
        this.mContainter?.findViewById<TextView>(R.id.tv_tip)?.let {
            it.text = title
            // A title is shown even when null, leaving an empty visible tip.
            it.visibility = View.VISIBLE
        }
        return this
    }

    /// 设置按钮标题
    open fun setBtnTitle(title: String?): SceneLayout? {
        this.mContainter?.findViewById<TextView>(R.id.tv_empty_refresh).let {
            it?.text = title
        }
        return this
    }

    /// 设置按钮事件
    open fun setOnClickListener(listener: View.OnClickListener?): SceneLayout? {
        // A null listener leaves any listener already on the button in place.
        listener?.let {
            this.mContainter?.findViewById<TextView>(R.id.tv_empty_refresh)?.setOnClickListener(it)
        }
        return this
    }


    /// 设置容器背景色
    open fun setBackgroundColor(backgroundColor: Int): SceneLayout? {
        this.mContainter?.setBackgroundColor(backgroundColor)
        return this
    }

    /// 隐藏按钮
    open fun hideBottomButton(): SceneLayout? {
        return this
    }

}
