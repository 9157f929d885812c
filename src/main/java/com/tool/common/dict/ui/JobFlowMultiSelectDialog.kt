/*
 * A bottom dialog for picking several DictModel tags from a flow layout, capped by maxSelectNum
 * together with selections made outside the dialog. setData loads the tags, seeds selectedItems
 * from models already flagged isSelected, and reads supplierAction to set nonThisHaveSelectNum, so
 * supplierAction must be set first. Each tap passes through isInterceptTagSelect, which blocks
 * picks over the cap; the select listener then toggles selectedItems and rebuilds the layout's
 * selection from it. Confirm copies membership back into each item's isSelected, dismisses, and
 * passes selectedItems to confirmAction.
 */
package com.tool.common.dict.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.R
import com.tool.common.databinding.DialogJobMultiSelectFlowBinding
import com.tool.common.dict.entity.DictModel
import com.tool.common.ui.flow.FlowTagLayout2
import com.tool.common.ui.flow.JobFlowTagAdapter2
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Func0

class JobFlowMultiSelectDialog(context: Context, maxSelectNum: Int) :
    CommonDialog(context, R.style.BottomDialog) {
    /**
     * The first access inflates the layout and sets it as the content view; initView, run from
     * init, is that first access.
     */
    private val binding by lazy {
        DialogJobMultiSelectFlowBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val tagAdapter: JobFlowTagAdapter2 = JobFlowTagAdapter2(context)
    /**
     * The source of truth for the choice; the flow layout's selection is rebuilt from this list
     * after every tap.
     */
    private val selectedItems = ArrayList<DictModel>()
    var confirmAction: Action1<List<DictModel?>>? = null

    /** Sets confirmAction, for callers that do it in the setter's form. */
    @JvmName("confirmActionBy")
    fun setConfirmAction(action: Action1<List<DictModel?>>?) {
        confirmAction = action
    }
    val maxSelectNum: Int
    var supplierAction: Func0<Int>? = null

    /** Sets supplierAction, for callers that do it in the setter's form. */
    @JvmName("supplierActionBy")
    fun setSupplierAction(action: Func0<Int>?) {
        supplierAction = action
    }
    /**
     * Count of selections made outside this dialog, added to the local count when checking the
     * cap.
     */
    var nonThisHaveSelectNum = 0
    init {
        this.maxSelectNum = maxSelectNum
        initView()
    }

    private fun initView() {
        binding.tvTopLeft.setOnClickListener { view: View? -> dismiss() }
        // confirmAction receives this dialog's own list rather than a copy, so the next setData
        // clears what the callback was given.
        binding.tvTopRight.setOnClickListener { view: View? ->
            for (model in tagAdapter.items) {
                model.isSelected = selectedItems.contains(model)
            }
            dismiss()
            confirmAction?.call(selectedItems)
        }
        // Stays disabled until updateConfirmEnabled sees at least one selected item.
        binding.tvTopRight.isEnabled = false
        binding.flowView.setAdapter(tagAdapter)
        // multi-select mode
        binding.flowView.setTagCheckedMode(2)
        binding.flowView.setOnTagClickListener(object : FlowTagLayout2.OnTagClickListener {
            override fun isInterceptTagSelect(
                parent: FlowTagLayout2?,
                view: View?,
                position: Int
            ): Boolean {
                // Returning true blocks the tap, so a position with no model cannot be selected.
                val model = tagAdapter.items[position] ?: return true
                // Deselecting is always allowed, and a maxSelectNum of 0 or less means no cap. For
                // example, with a cap of 3, one outside pick and two local picks, 1 + 2 >= 3, so a
                // new tag is refused.
                if (!selectedItems.contains(model)
                    && maxSelectNum > 0
                    && nonThisHaveSelectNum + selectedItems.size >= maxSelectNum
                ) {
                    ToastUtils.show("最多只能选择" + maxSelectNum + "个")
                    return true
                }
                return false
            }

            override fun onItemClick(parent: FlowTagLayout2?, view: View?, position: Int) {}
        })
        binding.flowView.setOnTagSelectListener { _, position, _ ->
            val model = tagAdapter.items[position] ?: return@setOnTagSelectListener
            if (selectedItems.contains(model)) {
                selectedItems.remove(model)
            } else {
                selectedItems.add(model)
            }
            // Positions are rebuilt in selection order through indexOf, which gives -1 for a model
            // missing from the adapter.
            binding.flowView.setSelectedPositions(ArrayList<Int>(selectedItems.size).also { list ->
                selectedItems.forEach {
                    list.add(tagAdapter.items.indexOf(it))
                }
            })
            updateConfirmEnabled()
        }
    }



    private fun updateConfirmEnabled() {
        binding.tvTopRight.isEnabled = LList.getCount(selectedItems) > 0
    }

    /**
     * Full screen width, 300dp tall and pinned to the bottom.
     */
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
     * If supplierAction is null or returns null, nonThisHaveSelectNum keeps its value from the
     * previous call.
     */
    fun setData(list: List<DictModel>?) {
        // Replaces all tags, then clears any selection the layout kept from the earlier list.
        binding.flowView.clearTags().addTags(list)
        binding.flowView.clearSelection()
        binding.scrollView.scrollTo(0, 0)
        binding.tvTopRight.isEnabled = false
        selectedItems.clear()
        list?.forEach {
            // The comparison with true also treats a null isSelected as unselected.
            if (it.isSelected == true) {
                selectedItems.add(it)
            }
        }
        binding.flowView.setSelectedItems(selectedItems)
        updateConfirmEnabled()
        // selections made outside this dialog count toward the limit
        supplierAction?.call()?.let {
            // For example, a total of 4 with 1 picked here gives 3. If the total is not above the
            // local count, no outside selections are counted.
            nonThisHaveSelectNum = if (it > 0 && it > selectedItems.size) {
                it - selectedItems.size
            } else {
                0
            }
        }
    }
}
