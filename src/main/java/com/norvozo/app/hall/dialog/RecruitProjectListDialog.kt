/*
 * Shows a bottom sheet where the user picks one recruit project from a list that is fetched first,
 * with a fixed daily entry at the top. The static show() call runs the request, builds the dialog
 * in the callback, fills it through setData and then shows it. setData marks the row matching the
 * manager's current item. The adapter keeps the picked row index. Confirming writes the choice
 * back to RecruitProjectDataManager and runs selectAction, but only when the id differs from the
 * current one.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.RecruitProjectListSelectBinding
import com.norvozo.app.databinding.RecruitProjectListSelectItemBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.entity.RecruitProject
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.DialogUtils
import com.tool.common.util.ToastUtils

class RecruitProjectListDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    companion object {
        /**
         * The loading indicator shows only when the context is a BaseActivity. It is cleared
         * inside the request callback, before the dialog is built from the returned list.
         */
        fun show(context: Context, selAction: Action0? = null) {
            (context as? BaseActivity)?.showLoading()
            RecruitProjectDataManager.ins.reqProjectList {
                (context as? BaseActivity)?.cancelLoading()
                val dlg = RecruitProjectListDialog(context)
                dlg.setData(it)
                dlg.selectAction = selAction
                DialogUtils.safeShow(dlg)
            }

        }
    }

    /**
     * The first access inflates the layout and installs it as the content view. initView, called
     * from init, triggers this.
     */
    private val binding by lazy {
        RecruitProjectListSelectBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val dailyItem = RecruitProjectDataManager.DAILY_ITEM
    /**
     * The daily entry is always at index 0, so the list is never empty. A null result from setData
     * leaves it as the only row.
     */
    private val items = arrayListOf<RecruitProject>(dailyItem)
    private val adapter = CellAdapter(null)
    var selectAction: Action0? = null

    init {
        initView()
    }

    fun setData(list: List<RecruitProject>?) {
        list?.let {
            items.addAll(it)
        }
        adapter.setList(items)
        val selItem = RecruitProjectDataManager.ins.curSelItem
        // If the current item is not in the list, the position is outside the data. setSelected
        // then refreshes no row, and selectedItem stays null.
        adapter.setSelected(adapter.getItemPosition(selItem))
    }

    private fun initView() {
        binding.run {
            tvCancel.setOnClickListener {
                dismiss()
            }

            tvSure.setOnClickListener {
                val selItem = adapter.selectedItem
                if (selItem == null) {
                    ToastUtils.show("请选择招聘项目")
                    return@setOnClickListener
                }
                // The dialog closes before the id check, so picking the already-current project
                // just closes it without a callback.
                dismiss()

                // Only notify when the selection actually changed
                if (selItem.id == RecruitProjectDataManager.ins.curSelItem.id) return@setOnClickListener

                RecruitProjectDataManager.ins.setCurSelItem(selItem)
                selectAction?.call()
            }

            recycler.run {
                layoutManager = LinearLayoutManager(context)
                adapter =  this@RecruitProjectListDialog.adapter
            }
            adapter.setOnItemClickListener { adapter, view, position ->
                this@RecruitProjectListDialog.adapter.setSelected(position)
            }
        }
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            // The sheet is as wide as the screen and 366 dp tall, anchored to the bottom.
            height = DisplayUtil.dip2px(366f)
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * A layout id of -1 is passed because onCreateDefViewHolder inflates each row through view
     * binding instead.
     */
    class CellAdapter(data: MutableList<RecruitProject>?) : BaseQuickAdapter<RecruitProject, BaseViewHolder>(-1, data) {
        /**
         * A value of -1 means no row is selected. selectedItem uses getOrNull, so any index
         * outside the data gives null.
         */
        private var selectedPos = -1

        val selectedItem: RecruitProject?
            get() = data.getOrNull(selectedPos)

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(RecruitProjectListSelectItemBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        /**
         * Only the old and new rows are rebound. For example, moving from 2 to 5 refreshes rows 2
         * and 5, and moving from -1 to 0 refreshes row 0 only.
         */
        fun setSelected(pos: Int) {
            if (selectedPos == pos) return

            val lastPos = selectedPos
            selectedPos = pos
            if (lastPos in data.indices) notifyItemChanged(lastPos)
            if (selectedPos in data.indices) notifyItemChanged(selectedPos)
        }

        override fun convert(holder: BaseViewHolder, item: RecruitProject) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(private val binding: RecruitProjectListSelectItemBinding) : BaseViewHolder(binding.root) {
            fun setData(item: RecruitProject) {
                binding.run {
                    tvName.text = item.project_name
                    // The tick is hidden first because recycled views may still show it from an
                    // earlier row. It is then shown only when this row's position equals
                    // selectedPos.
                    ivTick.gone()
                    if (bindingAdapterPosition == selectedPos) {
                        ivTick.visible()
                    }

                }
            }
        }

    }

}
