/*
 * Bottom sheet with public and private rows whose check marks show the current choice. The caller
 * presets the choice with setSelectItem and learns the pick through selectAction. Tapping a row
 * moves the check mark, reports the choice, then dismisses; cancel only dismisses.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_community.R
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.optional.Action1

class DynamicPrivateSettingDialog(
    context: Context,
) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Gets true when the public row is tapped and false for the private row; when null, taps only
     * close the dialog.
     */
    var selectAction: Action1<Boolean>? = null


    private lateinit var publicLayout: ConstraintLayout

    private lateinit var privateLayout: ConstraintLayout

    private lateinit var publicCheckImage: ImageView

    private lateinit var privateCheckImage: ImageView

    private lateinit var cancelText: TextView


    /**
     * setContentView must come first so that findViewById finds the rows, and initView must run
     * before bindListeners, which reads the lateinit fields.
     */
    init {
        setContentView(R.layout.dynamic_dialog_private_setting)
        initView()
        bindListeners()
    }

    private fun bindListeners() {
        publicLayout.setOnClickListener {
            setSelectItem(true)
            selectAction?.call(true)
            dismiss()
        }

        privateLayout.setOnClickListener {
            setSelectItem(false)
            selectAction?.call(false)
            dismiss()
        }

        cancelText.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        publicLayout = findViewById(R.id.cl_public)
        privateLayout = findViewById(R.id.cl_private)
        publicCheckImage = findViewById(R.id.iv_select_public_true)
        privateCheckImage = findViewById(R.id.iv_select_private_true)
        cancelText = findViewById(R.id.tv_cancel)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * Exactly one check mark is visible after each call: true shows public, while false and null
     * both show private.
     */
    fun setSelectItem(isPublic: Boolean?) {
        if (isPublic == true) {
            publicCheckImage.visible()
            privateCheckImage.gone()
        } else {
            publicCheckImage.gone()
            privateCheckImage.visible()
        }
    }
}
