/*
 * A single-choice bottom dialog of DictModel tags in which picking a tag confirms at once. The
 * select listener forces the layout to that one position, updateSelection reads the chosen item
 * back into selectedItem, and a non-null pick dismisses the dialog and calls confirmAction. The
 * top-right button does the same with the current selectedItem. setData clears the shown
 * selection, so setSelect must come after it.
 */
package com.tool.common.dict.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.DialogJobSelectFlowBinding
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.optional.Action1

class JobFlowSelectDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    /**
     * The first access inflates and sets the content view, which happens in initView during
     * construction.
     */
    private val binding by lazy {
        DialogJobSelectFlowBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val tagAdapter: JobFlowTagAdapter = JobFlowTagAdapter(context)
    private var selectedItem: DictModel? = null
    var confirmAction: Action1<DictModel?>? = null

    /** Sets confirmAction, for callers that do it in the setter's form. */
    @JvmName("confirmActionBy")
    fun setConfirmAction(action: Action1<DictModel?>?) {
        confirmAction = action
    }

    init {
        initView()
    }

    private fun initView() {
        binding.tvTopLeft.setOnClickListener { view: View? -> dismiss() }
        // This can pass null to confirmAction only if it is clicked while enabled with no pick.
        binding.tvTopRight.setOnClickListener { view: View? ->
            dismiss()
            confirmAction?.call(selectedItem)
        }
        binding.tvTopRight.isEnabled = false

        binding.flowView.setAdapter(tagAdapter)
        // single-select mode
        binding.flowView.setTagCheckedMode(1)
        binding.flowView.setOnTagSelectListener { _, position, _ ->
            binding.flowView.setSelectedPositions(position)
            updateSelection()
            if (null != selectedItem) {
                dismiss()
                confirmAction?.call(selectedItem)
            }
        }

    }

    private fun updateSelection() {
        // A null result, meaning nothing is selected, also disables the confirm button.
        selectedItem = binding.flowView.selectedItem as DictModel?
        binding.tvTopRight.isEnabled = selectedItem != null
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        val window = window
        if (window != null) {
            val attributes = window.attributes
            if (attributes != null) {
                attributes.width = DisplayUtil.getScreenWidth()
                attributes.height = DisplayUtil.dip2px(300f)
                attributes.gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * selectedItem itself is left as it was until the next updateSelection.
     */
    fun setData(list: List<DictModel?>?) {
        binding.flowView.clearTags().addTags(list)
        binding.flowView.clearSelection()
        binding.scrollView.scrollTo(0, 0)
        binding.tvTopRight.isEnabled = false
    }

    fun setSelect(model: DictModel?) {
        if (model == null)
            return
        // A null model is ignored, and the one model is wrapped in an array because the layout
        // takes a set of items.
        binding.flowView.setSelectedItems(arrayOf<DictModel>(model))
        updateSelection()
    }
}
