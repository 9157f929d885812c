/*
 * Lets the user pick departments from a tree in a bottom dialog. It has three lists: a vertical
 * trail of the levels entered (recycler1), the entries of the current level (recycler2) and a
 * horizontal strip of chosen departments (hRecycler). Tapping an entry with children pushes it
 * onto the trail and lists its children behind a "全部" row that stands for that entry itself.
 * Tapping a leaf or that row toggles it in the selection, and tapping a trail entry steps back to
 * the level above it. setData must run before the lists show anything, and the selection list is
 * shared by the strip and level adapters.
 */
package com.norvozo.app.hall.talent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogDepartmentSelectBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.Department
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class DepartmentSelectDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    private val binding: DialogDepartmentSelectBinding by lazy {
        DialogDepartmentSelectBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Called from onSureClick with a new list holding the current selection, so later edits to
     * selectedItems do not reach the caller's list.
     */
    var sureAction: Action1<List<Department>>? = null
    private var departments: List<Department> = ArrayList()
    /**
     * Given as the data list to horizontalAdapter and as sList to departmentAdapter. Selection
     * changes go through horizontalAdapter, and the level rows read this same list to draw ticks
     * and counts.
     */
    private val selectedItems: ArrayList<Department> = ArrayList()
    private val horizontalAdapter = DepartmentHorizontalAdapter(selectedItems)
    private val hierarchyAdapter = HierarchyAdapter(null)
    private val departmentAdapter = DepartmentAdapter(null, selectedItems)

    // Entries with code "-1" are pseudo items, not real departments
    private val placeholderItem = Department().apply {
        this.name = "请选择"
        this.code = "-1"
    }

    /**
     * One instance is reused for every level. Its substitute is repointed to the department whose
     * children are shown, so tapping it selects that department.
     */
    private val allItem = Department().apply {
        this.name = "全部"
        this.code = "-1"
    }

    init {
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvSure.setOnClickListener { onSureClick(it) }

        binding.recycler1.layoutManager = XLinearLayoutManager(context)
        binding.recycler1.setHasFixedSize(true)
        binding.recycler1.itemAnimator = null
        binding.recycler1.adapter = hierarchyAdapter
        hierarchyAdapter.setOnItemClickListener { adapter, view, position ->
            onHierarchyItemClick(adapter, view, position)
        }

        binding.recycler2.layoutManager = XLinearLayoutManager(context)
        binding.recycler2.setHasFixedSize(true)
        binding.recycler2.itemAnimator = null
        binding.recycler2.adapter = departmentAdapter
        departmentAdapter.setOnItemClickListener { adapter, view, position ->
            onDepartmentItemClick(adapter, view, position)
        }

        binding.hRecycler.layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.hRecycler.adapter = horizontalAdapter
        // Child clicks only reach the listener below for view ids registered here.
        horizontalAdapter.addChildClickViewIds(R.id.ivDelete)

        horizontalAdapter.setOnItemChildClickListener { adapter, view, position ->
            onSelectedItemChildClick(adapter, view, position)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        sureAction?.let {
            val list = ArrayList<Department>()
            list.addAll(selectedItems)
            it.call(list)
        }
        dismiss()
    }

    /**
     * Steps back rather than to the tapped entry. With trail [A, B, C, 请选择], tapping B removes B
     * and C, then lists 全部 (standing for A) plus A's children. Tapping A removes every department
     * entry and returns to the root children.
     */
    private fun onHierarchyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = hierarchyAdapter.getItem(position)
        // The trailing placeholder is not a level, so tapping it does nothing.
        if (item.code == "-1") {
            return
        }
        // Read before removal, because position - 1 is the parent of the tapped entry and the
        // removal shifts positions. It is null when the first entry is tapped.
        val nextItem = hierarchyAdapter.data.getOrNull(position - 1)
        hierarchyAdapter.removeItem(item)
        refreshHierarchy()
        if (nextItem != null) {
            allItem.substitute = nextItem
            val list = ArrayList<Department>().apply {
                add(allItem)
                addAll(nextItem.children ?: mutableListOf())
            }
            departmentAdapter.setList(list)
        } else {
            // Only the first top-level department is used as the root, matching setData.
            val department = departments.getOrNull(0)
            departmentAdapter.setList(department?.children)
        }
    }

    private fun onDepartmentItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = departmentAdapter.getItem(position)
        if (item.code == "-1") {
            // The 全部 row selects the department whose children are listed, not itself.
            toggleSelect(item.substitute)
            return
        }
        if (item.children.isNullOrEmpty()) {
            toggleSelect(item)
            return
        }
        // Inserted just before the trailing placeholder, so 请选择 stays last and is the entry drawn
        // in red.
        hierarchyAdapter.addData(hierarchyAdapter.itemCount - 1, item)
        refreshHierarchy()
        allItem.substitute = item
        val list = ArrayList<Department>().apply {
            add(allItem)
            // Not null here, because the isNullOrEmpty check above returned for null or empty
            // children.
            addAll(item.children!!)
        }
        departmentAdapter.setList(list)
    }

    private fun onSelectedItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.ivDelete) {
            // Redraws the level rows so that the removed department's tick or count disappears.
            horizontalAdapter.removeAt(position)
            refreshDepartments()
        }
    }

    /**
     * Tapping a selected department unselects it. Otherwise the new one replaces any selected
     * entry on the same branch.
     */
    private fun toggleSelect(model: Department?) {
        binding.selectContainer.visibility = View.VISIBLE
        // A null substitute becomes a blank Department, so a 全部 row whose substitute was never set
        // still adds an entry.
        val node = model ?: Department()
        if (selectedItems.contains(node)) {
            horizontalAdapter.remove(node)
        } else {
            // Drop selections that are ancestors or descendants of the new one
            val cache = ArrayList<Department>()
            for (item in selectedItems) {
                // Containment is checked both ways. If 001002 is selected and 001 is picked,
                // "001002" contains "001", so 001002 is dropped. Picking 001002 when 001 is
                // selected drops 001.
                val itemInNode =
                    item.group_code?.contains(node.group_code ?: "") == true || node.group_code?.contains(
                        item.group_code ?: ""
                    ) == true
                if (itemInNode) {
                    cache.add(item)
                }
            }
            // Removed in a second pass so the list being iterated is not changed during the loop.
            for (item in cache) {
                horizontalAdapter.remove(item)
            }
            horizontalAdapter.addData(node)
        }
        // Keeps the newest chip in view, since addData appends at the end.
        binding.hRecycler.scrollToPosition(horizontalAdapter.itemCount - 1)
        refreshDepartments()
    }

    private fun refreshHierarchy() {
        // Every row is rebound because the line visibility and red text depend on each row's
        // position and the total count, which both change when entries are added or removed.
        hierarchyAdapter.notifyItemRangeChanged(0, hierarchyAdapter.itemCount)
        binding.recycler1.requestLayout()
        binding.recycler1.scrollToPosition(hierarchyAdapter.itemCount - 1)
    }

    private fun refreshDepartments() {
        departmentAdapter.notifyItemRangeChanged(0, departmentAdapter.itemCount)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            it.width = DisplayUtil.getScreenWidth()
            // A 2000 px tall screen gives a 1300 px dialog, pinned to the bottom at full width.
            it.height = (DisplayUtil.getScreenHeight() * 0.65F).toInt()
            it.gravity = Gravity.BOTTOM
        }
    }

    /**
     * Resets the trail to only the 请选择 placeholder and shows the children of the first given
     * department. Any deeper navigation is lost.
     */
    fun setData(list: List<Department>) {
        departments = list
        val initList = arrayListOf(placeholderItem)
        hierarchyAdapter.setList(initList)
        val department = departments.getOrNull(0)
        departmentAdapter.setList(department?.children)
    }

    /**
     * The container is shown again only when the new list is non-empty. Toggling later makes it
     * visible but never hides it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectList(list: List<Department>?) {
        binding.selectContainer.visibility = View.GONE
        selectedItems.clear()
        // A full refresh is needed because clear() changed the shared list directly, bypassing the
        // adapter.
        horizontalAdapter.notifyDataSetChanged()
        if (!list.isNullOrEmpty()) {
            binding.selectContainer.visibility = View.VISIBLE
            horizontalAdapter.addData(list)
        }
        refreshDepartments()
    }

    /**
     * Shows each selected department's name with a delete icon. Passing -1 as the layout works
     * because onCreateDefViewHolder inflates the real layout itself.
     */
    class DepartmentHorizontalAdapter(data: MutableList<Department>?) :
        BaseQuickAdapter<Department, BaseViewHolder>(-1, data) {

        /**
         * Inflates with the parent's layout params but without attaching, as RecyclerView
         * requires.
         */
        private fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.department_horizontal_item))
        }

        override fun convert(holder: BaseViewHolder, item: Department) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(itemView: View) : BaseViewHolder(itemView) {
            private val tvContent by lazy { getView<TextView>(R.id.tvContent) }

            fun setData(item: Department) {
                tvContent.text = item.name
            }
        }
    }

    class HierarchyAdapter(data: MutableList<Department>?) :
        BaseQuickAdapter<Department, BaseViewHolder>(-1, data) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.department_hierarchy_item))
        }

        /**
         * Removes the given entry and every entry whose group_code contains its code, which are
         * the levels entered below it. The placeholder has no group_code, so it stays. A null
         * model is ignored.
         */
        fun removeItem(model: Department?) {
            model ?: return
            val code = model.group_code ?: ""
            val cache = ArrayList<Department>()
            for (item in data) {
                if (item.group_code?.contains(code) == true) {
                    cache.add(item)
                }
            }
            for (item in cache) {
                remove(item)
            }
        }

        override fun convert(holder: BaseViewHolder, item: Department) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(itemView: View) : BaseViewHolder(itemView) {
            private val selectColor = Color.parseColor("#E01616")
            private val otherColor = Color.parseColor("#333333")
            private val tvContent = getView<TextView>(R.id.tv_content)
            private val topLine = getView<View>(R.id.t_line)
            private val bottomLine = getView<View>(R.id.b_line)
            private val dot = getView<View>(R.id.dot)

            fun setData(item: Department) {
                // Stretches each trail row to the full screen width.
                itemView.layoutParams?.width = DisplayUtil.getScreenWidth()
                // 如果是最后一个则标为红色
                tvContent.text = item.name
                val position = bindingAdapterPosition
                // With [A, B, 请选择], A takes the first-row style (no top line), B the middle style,
                // and 请选择 the last-row style. With only the placeholder, position 0 is also the
                // last, so the first case applies and the top line is hidden.
                when {
                    // itemCount here is the enclosing adapter's, because this holder is an inner
                    // class.
                    position == itemCount - 1 -> {
                        dot.isSelected = false
                        topLine.visibility = if (itemCount > 1) View.VISIBLE else View.GONE
                        bottomLine.visibility = View.GONE
                        tvContent.setTextColor(selectColor)
                    }
                    position > 0 -> {
                        dot.isSelected = true
                        topLine.visibility = View.VISIBLE
                        bottomLine.visibility = View.VISIBLE
                        tvContent.setTextColor(otherColor)
                    }
                    position == 0 -> {
                        dot.isSelected = true
                        topLine.visibility = View.GONE
                        bottomLine.visibility = View.VISIBLE
                        tvContent.setTextColor(otherColor)
                    }
                }
            }
        }
    }

    /**
     * sList is the dialog's selection, read on every bind to mark rows.
     */
    class DepartmentAdapter(data: MutableList<Department>?, private val sList: List<Department>) :
        BaseQuickAdapter<Department, BaseViewHolder>(-1, data) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.department_parallel_item))
        }

        override fun convert(holder: BaseViewHolder, item: Department) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(itemView: View) : BaseViewHolder(itemView) {
            private val tvContent = getView<TextView>(R.id.tv_content)
            private val tvCount = getView<TextView>(R.id.tv_count)
            private val ivTick = getView<View>(R.id.iv_tick)

            @SuppressLint("SetTextI18n")
            fun setData(item: Department) {
                ivTick.visibility = View.GONE
                tvCount.visibility = View.GONE

                tvContent.text = item.name

                var selected = false
                // A 全部 row is judged by the department it stands for.
                val node = if (item.code == "-1") item.substitute else item
                var markerCount = 0
                LOOP@ for (i in sList.indices) {
                    val source = sList[i]
                    // An exact group_code match marks the row selected and ends the scan.
                    // Otherwise each selected entry whose code contains this row's code counts as
                    // a chosen descendant.
                    if (source.group_code == node?.group_code) {
                        selected = true
                        break@LOOP
                    }
                    if (source.group_code?.contains(node?.group_code ?: "") == true) {
                        markerCount++
                    }
                }
                when {
                    selected -> {
                        ivTick.visibility = View.VISIBLE
                    }
                    // With 001002 and 001003 selected, the row for 001 shows "(2)". The 全部 row
                    // never shows a count, only a tick.
                    markerCount > 0 && item.code != "-1" -> {
                        tvCount.text = "($markerCount)"
                        tvCount.visibility = View.VISIBLE
                    }
                }
                // Drives the row's selected state for its background or selector drawables.
                itemView.isSelected = selected
            }
        }
    }
}
