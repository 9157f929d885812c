/*
 * Shows the user's resumes in a bottom sheet with single selection and hands the chosen resume id
 * to deliverAction on confirm. setData moves the default resume to the top and preselects it. Row
 * taps change the selection through SingleSelectAdapter, which keeps the selected item and
 * refreshes only the old and new rows. tvSwitch's selected state mirrors whether the current
 * selection is the default, and setDefaultResume flips it through JobNetApi, updating the local
 * flags only when the request succeeds.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogResumeSelectBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.Resume
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.SchemeUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class ResumeSelectDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * The first access inflates the layout and also sets it as the content view, so reading
     * binding anywhere attaches the UI.
     */
    private val bindingLazy = lazy {
        DialogResumeSelectBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val resumes = ArrayList<Resume>()
    private val adapter = SingleSelectAdapter(resumes)

    /**
     * This runs after resumes and adapter are initialised only because they are declared above it.
     * Moving init higher would let initView reach an uninitialised adapter.
     */
    init {
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvDefault.setOnClickListener { setDefaultResume() }
        binding.tvSwitch.setOnClickListener { setDefaultResume() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no item animator, the single-row notifyItemChanged refreshes redraw without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.ivEdit)
        adapter.setOnItemClickListener { _, view, position ->
            if (view.isSelected) return@setOnItemClickListener
            val item = adapter.getItem(position)
            adapter.setSelected(item)
            // The switch then shows whether the newly selected resume is the default one.
            binding.tvSwitch.isSelected = item.is_default_apply == true
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivEdit) {
                SchemeUtils.openPage(adapter.getItem(position).supplement_resume_url, context)
            }
        }
        // Confirm requires a selection. The dialog is dismissed before deliverAction gets the id,
        // which may be null.
        binding.tvSure.setOnClickListener {
            val item = adapter.getSelectedItem()
            if (item == null) {
                ToastUtils.show("请选择简历")
                return@setOnClickListener
            }
            dismiss()
            deliverAction?.call(item.id)
        }
    }

    /**
     * This changes the caller's list: the first resume with is_default_apply true moves to index 0
     * before the rows are copied in. For example, [A, B(default), C] becomes [B, A, C] with B
     * preselected and the switch selected. A null or empty list only resets the switch and keeps
     * the earlier rows and selection.
     */
    fun setData(list: MutableList<Resume>?) {
        binding.tvSwitch.isSelected = false
        if (list.isNullOrEmpty()) return
        val item = list.firstOrNull {
            when (it.is_default_apply) {
                true -> true
                else -> false
            }
        }
        if (item != null) {
            list.remove(item)
            list.add(0, item)
        }
        resumes.clear()
        resumes.addAll(list)
        adapter.setList(resumes)
        if (item != null) {
            adapter.setSelected(item)
            binding.tvSwitch.isSelected = true
        }
    }

    /**
     * Receives the selected resume id after confirm; while it is null, confirm only closes the
     * dialog.
     */
    var deliverAction: Action1<String?>? = null

    /**
     * Both default buttons call this. The fast-double-click check is keyed on tvSwitch even when
     * tvDefault was tapped.
     */
    private fun setDefaultResume() {
        if (ClickUtils.isFastDoubleClick(binding.tvSwitch)) return
        val item = adapter.getSelectedItem()
        if (item == null) {
            ToastUtils.show("请选择简历")
            return
        }
        // The request asks for the opposite of the switch's state: a selected switch clears the
        // default, and an unselected one sets it.
        val selected = binding.tvSwitch.isSelected
        JobNetApi.resumeSetDefault(item.id ?: "", !selected).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.succeed()) {
                    binding.tvSwitch.isSelected = !selected
                    // When a new default is set, the previous default loses its flag first, so the
                    // list holds at most one default before the chosen item gets its flag and
                    // every row rebinds.
                    if (!selected) {
                        resumes.firstOrNull { it.is_default_apply == true }?.is_default_apply = false
                    }
                    item.is_default_apply = !selected
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
            .subscribe()
    }

    private val binding: DialogResumeSelectBinding
        get() = bindingLazy.value

    /**
     * Stretches the dialog to full screen width and pins it to the bottom, after the base
     * attributes are applied.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            it.width = DisplayUtil.getScreenWidth()
            it.gravity = Gravity.BOTTOM
        }
    }

    /**
     * onCreateDefViewHolder inflates resume_select_item, so the -1 layout id passed to the base is
     * not used to build rows.
     */
    class SingleSelectAdapter(resumes: MutableList<Resume>?) :
        BaseQuickAdapter<Resume, BaseViewHolder>(-1, resumes) {

        /**
         * The selected resume is held here, and rows compare their ids against it to draw the
         * selected state.
         */
        private var selectedItem: Resume? = null

        fun getSelectedItem(): Resume? {
            return selectedItem
        }

        /**
         * Refreshes only the first row whose id matches; an id that is not in data refreshes
         * nothing.
         */
        private fun notifyItemWithId(id: String) {
            if (itemCount <= 0) return
            val index = data.indexOfFirst { it.id == id }
            if (index != -1) {
                notifyItemChanged(index)
            }
        }

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
            LayoutInflater.from(this.context).inflate(
                layoutResId, this, false
            )

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.resume_select_item))
        }

        /**
         * Refreshes the old row, then the new one, so both rebind against the updated
         * selectedItem. Selecting the same item refreshes its row twice.
         */
        fun setSelected(item: Resume) {
            val oldId = selectedItem?.id ?: ""
            selectedItem = item
            notifyItemWithId(oldId)
            val newId = selectedItem?.id ?: ""
            notifyItemWithId(newId)
        }

        override fun convert(holder: BaseViewHolder, item: Resume) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * Base viewHolder
         */
        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val llRoot = getView<View>(R.id.ll_root)
            private val nameView = getView<TextView>(R.id.tvName)
            private val defaultView = getView<View>(R.id.tvDefault)

            fun setData(item: Resume) {
                nameView.text = item.title
                llRoot.isSelected = item.id == (selectedItem?.id ?: "")
                // A null is_default_apply counts as not default and hides the tag.
                defaultView.visibility = if (item.is_default_apply == true) View.VISIBLE else View.GONE
            }

        }
    }
}
