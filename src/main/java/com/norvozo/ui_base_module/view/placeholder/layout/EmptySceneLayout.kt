/*
 * Builds the empty-state placeholder view from an EmptyBean. Each setter records its value in the
 * bean before passing it to SceneLayout. inflateData then inflates a fresh view for the bean's
 * type and reapplies the stored title, image and background, so values set before a show survive
 * the rebuild. The listener, button text and bottom height are read only inside setType, so they
 * must be set before inflateData to take effect.
 */
package com.norvozo.ui_base_module.view.placeholder.layout

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvozo.ui_base_module.R
import com.norvozo.ui_base_module.view.placeholder.bean.BaseStateBean
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean

/**
 * 职责描述： 空站位实现类
 */
class EmptySceneLayout(val context: Context?, val parent: ViewGroup?) : SceneLayout() {

    enum class EMPTY_SCENE_TYPE {
        EMPTY_DEFAULT,
        EMPTY_DEFAULT_WITH_CLICK_BUTTON
    }

    private var bottomButton: TextView? = null
    private var emptyBean: EmptyBean = EmptyBean()


    override val stateBean: BaseStateBean? get() {
        return emptyBean
    }

    override fun hideBottomButton(): SceneLayout? {
        // bottomButton is assigned only when the button layout was inflated with a listener, so
        // otherwise only the base class is told.
        bottomButton?.visibility = View.GONE
        return super.hideBottomButton()
    }

    fun inflateData() {
        setType(emptyBean.type)
        if (!TextUtils.isEmpty(emptyBean?.title)) {
            setTitle(emptyBean?.title)
        }
        if (emptyBean.imageResId != 0) {
            setImage(emptyBean.imageResId)
        }
        // A null colour passes this check but is then skipped by let, and zero means no colour is
        // applied.
        if (emptyBean.backgroundColor != 0 && mContainter != null) {
            emptyBean.backgroundColor?.let {
                mContainter!!.setBackgroundColor(it)
            }
        }
    }

    /**
     * Replaces the whole bean, dropping values stored by earlier setters.
     */
    fun setEmptyBean(mEmptyBean: EmptyBean): EmptySceneLayout {
        emptyBean = mEmptyBean
        return this
    }

    override fun setBackgroundColor(backgroundColor: Int): SceneLayout? {
        emptyBean.backgroundColor = backgroundColor
        return super.setBackgroundColor(backgroundColor)
    }

    override fun setImage(resId: Int): SceneLayout? {
        emptyBean.imageResId = resId
        return super.setImage(resId)
    }

    override fun setOnClickListener(listener: View.OnClickListener?): SceneLayout? {
        emptyBean.listener = listener
        return super.setOnClickListener(listener)
    }

    override fun setTitle(title: String?): SceneLayout? {
        emptyBean.title = title
        return super.setTitle(title)
    }

    /**
     * Each call inflates a new view into mContainter without attaching it to parent, which only
     * supplies layout parameters.
     */
    fun setType(type: EMPTY_SCENE_TYPE): SceneLayout? {
        emptyBean.type = type
        when (type) {
            EMPTY_SCENE_TYPE.EMPTY_DEFAULT -> {
                mContainter =
                    LayoutInflater.from(context)
                        .inflate(R.layout.state_empty_default_layout, parent, false)
                val bottomView = mContainter?.findViewById<View>(R.id.view_bottom)
                if (bottomView != null) {
                    // A null height keeps the height from the layout file.
                    emptyBean.viewBottomHeight?.let {
                        bottomView.layoutParams.height = it
                    }
                }
            }
            EMPTY_SCENE_TYPE.EMPTY_DEFAULT_WITH_CLICK_BUTTON -> {
                mContainter =
                    LayoutInflater.from(context)
                        .inflate(R.layout.state_empty_layout_with_click_button, parent, false)
                // Without a listener, the button is not wired and its text is not changed, even if
                // clickButtonText is set.
                if (emptyBean.listener != null) {
                    bottomButton = mContainter!!.findViewById(R.id.tv_empty_refresh)
                    bottomButton?.setOnClickListener(emptyBean.listener)
                    if (!TextUtils.isEmpty(emptyBean.clickButtonText)) {
                        bottomButton?.text = emptyBean.clickButtonText
                    }
                }
            }
        }
        return this
    }

}
