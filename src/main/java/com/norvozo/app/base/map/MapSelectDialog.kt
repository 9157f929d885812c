/*
 * Shows a bottom sheet with two choices and a cancel row, passes the chosen item's index to
 * clickAction, and then closes.
 */
package com.norvozo.app.base.map

import android.content.Context
import android.view.Gravity
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogMapSelectBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1

/**
 * @desc  地图选择
 */
class MapSelectDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Inflating on first access also sets the layout as the content view. Because init reads this
     * property, the layout is attached during construction.
     */
    private val binding: DialogMapSelectBinding by lazy {
        DialogMapSelectBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Receives 0 for the first item and 1 for the second. If it is null, choosing an item only
     * dismisses the sheet.
     */
    var clickAction : Action1<Int>? = null

    init {
        initView()
    }

    private fun initView() {
        binding.apply {
            tvItem1.setOnClickListener {
                clickAction?.call(0)
                dismiss()
            }

            tvItem2.setOnClickListener {
                clickAction?.call(1)
                dismiss()
            }

            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Stretches the window to the full screen width and pins it to the bottom edge.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }
}
