/*
 * Presents a bottom sheet of work-experience items in which every item starts checked; the user
 * unticks the ones to leave out and confirms to send the remaining ids. The adapter's selectList
 * is the single source of selection: row taps edit it, row binding reads it for the check icon,
 * and the confirm button's selected state mirrors whether it is empty. A successful request
 * broadcasts a home-page refresh event and closes the sheet. The skip button closes the sheet and
 * then invokes skipAction.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.DialogHomePageAddWorkExpBinding
import com.norvozo.module_mine.databinding.EduExpItemForDialogBinding
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.WorkExpItem
import com.tool.common.manager.EventManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import org.greenrobot.eventbus.EventBus

class AddWorkExpDialog(context: Context) :
    CommonDialog(context, R.style.BottomDialog) {

    // Inflates the binding through its static inflate(LayoutInflater) and uses its root as content view
    private val binding by lazy {
        (DialogHomePageAddWorkExpBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as DialogHomePageAddWorkExpBinding)
            .apply { setContentView(root) }
    }

    /**
     * Must precede the init block: initializers run top to bottom, and initView attaches this
     * adapter to the recycler.
     */
    private val adapter = CellAdapter(null)
    /**
     * Invoked only by the skip button, once the dialog has been dismissed.
     */
    var skipAction: Action0? = null

    init {
        initView()
    }

    /**
     * True while a request is in flight. It is reset when the stream emits, including converted
     * errors, and whenever setData loads new items.
     */
    private var isSubmitting = false

    private fun initView() {
        binding.tvCancel.setOnClickListener { dismiss() }
        // Because dismiss() yields Unit, apply simply runs skipAction after the dialog has closed.
        binding.tvSkip.setOnClickListener { dismiss().apply { skipAction?.call() } }
        binding.tvSure.setOnClickListener { submit() }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // A tap flips that row's selection and then updates the confirm button. With two rows both
        // checked, tapping row 0 leaves one; tapping row 1 as well empties the selection and
        // deselects the button.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.changeSelect(position)
            refreshSureState()
        }
    }

    private fun submit() {
        // An empty selection sends nothing, matching the unselected look of the confirm button.
        if (adapter.selectList.isEmpty()) {
            return
        }
        if (isSubmitting) {
            return
        }
        isSubmitting = true
        // A null id is mapped to 0 in the request list.
        MineNetApi.addWorkExp(adapter.selectList.map { it.id ?: 0 })
            .transformerThread()
            .onErrorReturn {
                eResponse(it)
            }
            .doOnNext {
                isSubmitting = false
                // succeed is handed a failure hint text. Only on success is the refresh event
                // posted and the sheet dismissed; after a failure the sheet stays open and confirm
                // works again.
                if (it.succeed(failHintStr = "添加失败")) {
                    EventBus.getDefault().post(EventManager.RefreshPersonHomePage())
                    dismiss()
                }
            }
            .subscribe()
    }

    private fun refreshSureState() {
        binding.tvSure.isSelected = adapter.selectList.isNotEmpty()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Sizes the window to the full screen width and a 420 dp height, pinned to the bottom.
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            height = DisplayUtil.dip2px(420f)
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * All given items become selected, dropping any earlier choice. When the list is null the
     * previous selection is not cleared.
     */
    fun setData(workExpItem: List<WorkExpItem>?) {
        isSubmitting = false
        if (workExpItem != null) {
            adapter.selectList.clear()
            adapter.selectList.addAll(workExpItem)
        }
        adapter.setList(workExpItem)
        refreshSureState()
    }

    private class CellAdapter(eduExpItemList: MutableList<WorkExpItem>?) :
        BaseQuickAdapter<WorkExpItem, BaseViewHolder>(-1, eduExpItemList) {

        var selectList = arrayListOf<WorkExpItem>()

        /**
         * The cast is valid because onCreateDefViewHolder in this adapter returns only
         * BaseItemHolder.
         */
        override fun convert(holder: BaseViewHolder, item: WorkExpItem) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * Ignores positions outside the data. Toggling relies on WorkExpItem equality through in
         * and remove; notifyItemChanged rebinds the row so its icon updates.
         */
        fun changeSelect(pos: Int) {
            if (pos < 0 || pos >= data.size) {
                return
            }
            val item = getItem(pos)
            if (item in selectList) {
                selectList.remove(item)
            } else {
                selectList.add(item)
            }
            notifyItemChanged(pos)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Rows reuse the education item binding, with company_name shown in the name field.
            val binding = EduExpItemForDialogBinding.inflate(LayoutInflater.from(context), parent, false)
            return BaseItemHolder(binding)
        }

        /**
         * An inner class, so binding can check the adapter's selectList directly.
         */
        inner class BaseItemHolder(val binding: EduExpItemForDialogBinding) :
            BaseViewHolder(binding.root) {
            fun setData(item: WorkExpItem) {
                binding.apply {
                    ivSelect.isSelected = item in selectList
                    tvName.text = item.company_name
                    tvNature.text = item.card_merge_text
                    tvTime.text = item.period_date_format
                }
            }
        }
    }
}
