/*
 * Holds the settings EmptySceneLayout reads when it rebuilds its view: text, image, bottom
 * spacing, button listener and layout type.
 */
package com.norvozo.ui_base_module.view.placeholder.bean

import android.view.View
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout

/**
 * 职责描述： Empty Bean Info
 */
class EmptyBean : BaseStateBean() {
    var title: String? = null
    var clickButtonText: String? = null
    var viewBottomHeight: Int? = null
    /**
     * Zero means no image is set.
     */
    var imageResId: Int = 0
    var customView: View? = null
    var listener: View.OnClickListener? = null
    var type: EmptySceneLayout.EMPTY_SCENE_TYPE = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT

    fun setViewBottomHeight(height: Int) {
        viewBottomHeight = height
    }
}
