/*
 * Provides a salary filter panel: a three-column grid of dictionary options, framed by a leading
 * "all" entry and a trailing "custom" entry, with a min/max input area that appears only for the
 * custom entry. A tap on a grid cell only moves the adapter's highlight and shows or hides the
 * input area. The choice is committed to selectedModel and reported through action only when the
 * confirm button is pressed. Each time the view becomes visible again, the grid returns to the
 * last confirmed choice, so taps that were never confirmed are dropped.
 */
package com.norvozo.module_job.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_job.R
import com.norvozo.module_job.databinding.JobSearchSalarySelectBinding
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

class SalarySelectView : FrameLayout {

    private val binding: JobSearchSalarySelectBinding
    /**
     * Sentinel entries are told apart from dictionary items only by id, so the ids -1 and -2 must
     * not match any id passed to setData.
     */
    private val allOption = DictModel().apply {
        this.id = -1
        this.label = "全部"
    }
    private val customOption = DictModel().apply {
        this.id = -2
        this.label = "自定义"
        value = "0"
    }
    private val dataList = ArrayList<DictModel>()
    private val adapter = SalarySelAdapter(dataList)

    /**
     * Receives null for "all", the chosen dictionary item, or a new model whose value holds the
     * custom range.
     */
    var action: Action1<DictModel>? = null

    /**
     * Holds the last confirmed choice and changes only in the confirm handler; it starts as
     * allOption so the first showing highlights "all".
     */
    private var selectedModel: DictModel? = allOption

    constructor(context: Context) : super(context) {
        binding = JobSearchSalarySelectBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = JobSearchSalarySelectBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    fun initView() {
        // A clickable container takes touches that no child handles, so they do not reach views
        // behind the panel.
        isClickable = true
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                }
            }
        binding.recyclerView.setHasFixedSize(true)
        // Without an item animator, the notifyItemChanged calls from setSelected rebind cells
        // without a change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelected(position)
            applySelection(adapter.getItem(position))
        }
        adapter.setSelected(0)
        // Reset only moves the highlight back to "all"; nothing is reported until confirm is
        // pressed.
        binding.tvReset.setOnClickListener {
            KeyboardUtils.forceCloseKeyboard(binding.editMin)
            adapter.setSelected(0)
            binding.definedContainer.visibility = View.GONE
        }
        binding.tvSure.setOnClickListener {
            selectedModel = adapter.getSelected()
            if (selectedModel?.id == allOption.id) {
                action?.call(null)
            } else if (selectedModel?.id == customOption.id) {
                submitCustomRange()
            } else {
                action?.call(selectedModel)
            }
        }
    }

    fun setData(list: List<DictModel>?) {
        // A null or empty list leaves the grid unchanged, without even the two sentinel entries.
        if (list.isNullOrEmpty()) return
        dataList.add(allOption)
        dataList.addAll(list)
        dataList.add(customOption)
        adapter.setList(dataList)
        adapter.setSelected(0)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // If the confirmed model is not in the list, the position falls outside the data,
            // setSelected highlights nothing and getSelected returns null.
            adapter.setSelected(adapter.getItemPosition(selectedModel))
            applySelection(selectedModel)
        } else {
            KeyboardUtils.forceCloseKeyboard(binding.editMin)
        }
    }

    private fun applySelection(model: DictModel?) {
        if (model == null)
            return
        if (model.id == customOption.id) {
            binding.definedContainer.visibility = View.VISIBLE
            // Posting defers the scroll until after the next layout, once the newly visible input
            // area has a height to scroll down to.
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        } else {
            KeyboardUtils.forceCloseKeyboard(binding.editMin)
            binding.definedContainer.visibility = View.GONE
        }
    }

    private fun submitCustomRange() {
        // Both bounds are required. Text that toInt cannot parse, such as a value beyond Int
        // range, is caught below and reported with the same message.
        if (binding.editMin.text.isNullOrEmpty() || binding.editMax.text.isNullOrEmpty()) {
            ToastUtils.show("请输入整数")
            return
        }
        try {
            val min = binding.editMin.text.toString().toInt()
            val max = binding.editMax.text.toString().toInt()

            // Equal bounds pass. For example, 3000 and 8000 are reported as value "3000,8000", and
            // 8000 and 3000 are rejected.
            if (min > max) {
                ToastUtils.show("最高薪资需不少于最低薪资")
                return
            }
            action?.call(DictModel().apply {
                value = min.toString() + "," + max.toString()
            })
            KeyboardUtils.forceCloseKeyboard(binding.editMin)
        } catch (ex: Exception) {
            ToastUtils.show("请输入整数")
        }
    }

    inner class SalarySelAdapter(data: MutableList<DictModel>?) :
        BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data) {

        /**
         * -1 means no cell is highlighted.
         */
        private var selectedPosition = -1

        /**
         * Inflates without attaching, so the RecyclerView adds the item view itself.
         */
        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(context).inflate(layoutResId, this, false)
        }

        fun getSelected(): DictModel? {
            val size = data.size
            return if (selectedPosition < 0 || selectedPosition >= size) null else getItemOrNull(
                selectedPosition
            )
        }

        /**
         * Builds every holder as a BaseItemHolder, so the cast in convert holds; the -1 layout id
         * given to the base class is not used here.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.job_search_select_item))
        }

        fun setSelected(pos: Int) {
            val old = selectedPosition
            // The early return skips redundant rebinds. Only the old and new cells are notified,
            // and only when they lie inside the data.
            if (pos == old) return
            selectedPosition = pos
            if (old in 0 until data.size) {
                notifyItemChanged(old)
            }
            if (selectedPosition in 0 until data.size) {
                notifyItemChanged(selectedPosition)
            }
        }

        override fun convert(holder: BaseViewHolder, item: DictModel) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val nameView: TextView = getView(R.id.tvName)
            fun setData(item: DictModel) {
                nameView.text = item.label
                // The highlight is worked out at bind time from selectedPosition, so a cell shows
                // a new state only after setSelected notifies it.
                nameView.isSelected = selectedPosition == bindingAdapterPosition
            }
        }
    }

}
