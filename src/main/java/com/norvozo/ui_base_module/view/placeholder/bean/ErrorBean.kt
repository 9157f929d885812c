/*
 * Holds the title, button text, image, click listener and layout type that ErrorSceneLayout
 * applies each time it rebuilds its view.
 */
package com.norvozo.ui_base_module.view.placeholder.bean

import android.view.View
import com.norvozo.ui_base_module.view.placeholder.layout.ErrorSceneLayout

/**
 * 职责描述： Error Bean Info
 */
class ErrorBean : BaseStateBean() {
    var title: String? = null
    var btnTitle: String? = null
    var imageResId: Int = 0
    var listener: View.OnClickListener? = null
    var type: ErrorSceneLayout.ERROR_SCENE_TYPE = ErrorSceneLayout.ERROR_SCENE_TYPE.ERROR_NETWORK
}
