/*
 * Shows a bottom dialog for picking a company from a tree by drilling down level by level. The
 * upper list holds the path from the root to the current level and always ends with a placeholder
 * entry whose id is "-1"; the lower list shows the companies on the current level. Tapping a
 * company with children adds it to the path before the placeholder and lists its children, tapping
 * a leaf marks it selected, and tapping a path entry cuts the path back and lists the level above
 * it. setData seeds both lists from the tree and a current company id, and confirming reports the
 * selected leaf, or else the deepest real path entry.
 */
package com.norvozo.app.hall.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogCompanyTreeSwitchBinding
import com.norvozo.app.databinding.DialogSwitchCompanyHierarchyItemBinding
import com.norvozo.app.databinding.DialogSwitchCompanyItemBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.SimpleCompanyInfo
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.optional.Action1

class SwitchCompanyDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    /**
     * The first access inflates the layout and sets it as the dialog's content, so the call to
     * initView from init is what attaches the view.
     */
    private val binding by lazy {
        DialogCompanyTreeSwitchBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val hierarchyAdapter = HierarchyAdapter(null)
    private val companyAdapter = CompanyListAdapter(null)
    var sureAction: Action1<SimpleCompanyInfo?>? = null
    var addAction: Action0? = null

    /**
     * Holds the root level so that cutting the path back to the top can list it again.
     */
    private var dataList: MutableList<SimpleCompanyInfo> = ArrayList()
    /**
     * This entry stays last in the path; its "-1" id lets the click handler ignore it, and
     * removeItem never removes it.
     */
    private val placeholderCompany = SimpleCompanyInfo().apply {
        company_name = "请选择"
        company_id = "-1"
    }

    init {
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.addContainer.setOnClickListener {
            dismiss()
            addAction?.call()
        }
        binding.tvSure.setOnClickListener {
            dismiss()
            val selectedComp = companyAdapter.getSelectItem()
            if (selectedComp != null) {
                sureAction?.call(selectedComp)
            } else {
                // itemCount - 2 is the entry just before the placeholder: for path [A, B,
                // placeholder] it gives B, and for a path holding only the placeholder the index
                // is -1, so null is reported.
                val lastHierarchyComp = hierarchyAdapter.getItemOrNull(hierarchyAdapter.itemCount - 2)
                sureAction?.call(lastHierarchyComp)
            }
        }
        binding.recycler1.let {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
            it.itemAnimator = null
            it.adapter = hierarchyAdapter.apply {
                setOnItemClickListener { adapter, view, i ->
                    if (hierarchyAdapter.getItem(i).company_id == "-1") return@setOnItemClickListener
                    // The entry before the tapped one becomes the deepest level once the tapped
                    // entry and everything after it are removed. For example, tapping B (i = 1) in
                    // [A, B, C, placeholder] leaves [A, placeholder] and lists A's children, while
                    // tapping A (i = 0) lists the root level.
                    val preComp = hierarchyAdapter.getItemOrNull(i - 1)
                    hierarchyAdapter.removeItem(i)
                    refreshHierarchy()
                    // The selection is cleared because the lower list is about to be replaced.
                    companyAdapter.setSelect(null)
                    if (preComp != null) {
                        companyAdapter.setList(preComp.children?: mutableListOf())
                    } else {
                        companyAdapter.setList(dataList)
                    }
                }
            }
        }
        binding.recycler2.let {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
            it.itemAnimator = null
            it.adapter = companyAdapter.apply {
                setOnItemClickListener { adapter, view, i ->
                    val item = companyAdapter.getItem(i)
                    if (item.children.isNullOrEmpty()) {
                        companyAdapter.setSelect(item)
                        // Every row is rebound so that the row that was ticked before loses its
                        // tick.
                        companyAdapter.notifyItemRangeChanged(0, companyAdapter.itemCount)
                    } else {
                        // The company is inserted before the placeholder, so the placeholder stays
                        // last.
                        hierarchyAdapter.addData(hierarchyAdapter.itemCount - 1, item)
                        refreshHierarchy()
                        companyAdapter.setSelect(null)
                        companyAdapter.setList(item.children!!)
                    }
                }
            }
        }
    }

    /**
     * All rows are rebound because the last row is styled differently and the previous last entry
     * must lose that styling; the list then scrolls to the placeholder.
     */
    private fun refreshHierarchy() {
        hierarchyAdapter.notifyItemRangeChanged(0, hierarchyAdapter.itemCount)
        binding.recycler1.requestLayout()
        binding.recycler1.scrollToPosition(hierarchyAdapter.itemCount - 1)
    }

    fun hideAddItem() {
        binding.addContainer.gone()
    }

    /**
     * Makes the window full width, 520 dp tall and anchored to the bottom.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let { wa ->
            wa.width = ViewGroup.LayoutParams.MATCH_PARENT
            wa.height = DisplayUtil.dip2px(520f)
            wa.gravity = Gravity.BOTTOM
        }
    }

    fun setData(list: MutableList<SimpleCompanyInfo>, curCompanyId: String? = "") {
        dataList = list
        var displayCompItem: SimpleCompanyInfo? = null
        var displayList: MutableList<SimpleCompanyInfo> = mutableListOf()
        val initItems = arrayListOf(placeholderCompany)
        // 查找对应id的公司对象
        val curCompany = SimpleCompanyInfo.findCompanyById(curCompanyId, list)
        // 对应公司为空，显示一级列表
        if (curCompany == null) {
            hierarchyAdapter.setList(initItems)
            binding.recycler1.requestLayout()
            companyAdapter.setList(dataList)
            return
        }
        // 公司的下级不为空，则显示公司的下级列表
        if (!curCompany.children.isNullOrEmpty()) {
            // A current company that has children becomes the deepest path entry, its children are
            // listed, and nothing is selected.
            initItems.add(0, curCompany)
            displayList = curCompany.children!!.toMutableList()
        } else {
            // 显示公司同级列表，并选中对应公司
            displayList = (curCompany.parent?.children ?: dataList).toMutableList()
            displayCompItem = curCompany
        }

        // 公司的上级不为空则添加上级节点
        var preCompany = curCompany.parent
        // Prepending each ancestor in turn puts the path in root-first order. For leaf C under B
        // under A the path becomes [A, B, placeholder], the list shows B's children, and C is
        // ticked.
        while (preCompany != null) {
            initItems.add(0, preCompany)
            preCompany = preCompany.parent
        }
        hierarchyAdapter.setList(initItems)
        refreshHierarchy()
        // The selection is set before the list so that the rows bind with it already in place.
        companyAdapter.setSelect(displayCompItem)
        companyAdapter.setList(displayList)
        val selectedComp = companyAdapter.getItemPosition(displayCompItem)
        // Scrolls only when the selected company is found in the displayed list.
        if (selectedComp!=-1)
        binding.recycler2.scrollToPosition(selectedComp)
    }

    class HierarchyAdapter(data: MutableList<SimpleCompanyInfo>?) :
        BaseQuickAdapter<SimpleCompanyInfo, BaseViewHolder>(-1, data) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                DialogSwitchCompanyHierarchyItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        /**
         * Removing at the same position again and again works because the later items shift down.
         * For example, with itemCount 4 and pos 1, two removals leave two items, the last being
         * the placeholder.
         */
        fun removeItem(pos: Int) {
            if (pos < 0) return
            // 移除该位置及之后的节点，保留最后的占位项
            while (pos < itemCount - 1) {
                removeAt(pos)
            }
        }

        inner class BaseItemHolder(private val binding: DialogSwitchCompanyHierarchyItemBinding) :
            BaseViewHolder(binding.root) {
            private val redColor = Color.parseColor("#E01616")
            private val grayColor = Color.parseColor("#333333")

            fun setData(item: SimpleCompanyInfo) {
                if (itemView.layoutParams != null) {
                    itemView.layoutParams.width = DisplayUtil.getScreenWidth()
                }
                binding.tvContent.text = item.company_name
                val position = bindingAdapterPosition
                // The last row is the placeholder: it is drawn in red with no arrow and no bottom
                // line, and it shows a top line only when entries sit above it.
                if (position == itemCount - 1) {
                    binding.dot.isSelected = false
                    binding.tLine.visibility = if (itemCount > 1) View.VISIBLE else View.GONE
                    binding.bLine.visibility = View.GONE
                    binding.tvContent.setTextColor(redColor)
                    binding.ivArrow.gone()
                } else if (position >= 0) {
                    binding.dot.isSelected = true
                    // For a real entry the first row has no top line, so the connecting line
                    // starts at the root.
                    binding.tLine.visibility = if (position == 0) View.GONE else View.VISIBLE
                    binding.bLine.visibility = View.VISIBLE
                    binding.tvContent.setTextColor(grayColor)
                    binding.ivArrow.visible()
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: SimpleCompanyInfo) {
            (holder as BaseItemHolder).setData(item)
        }
    }

    class CompanyListAdapter(data: MutableList<SimpleCompanyInfo>?) :
        BaseQuickAdapter<SimpleCompanyInfo, BaseViewHolder>(-1, data) {
        /**
         * Set by the dialog, and read by each row while it binds to decide whether to show the
         * tick.
         */
        private var selectedItem: SimpleCompanyInfo? = null

        fun getSelectItem() = selectedItem

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                DialogSwitchCompanyItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        fun setSelect(select: SimpleCompanyInfo?) {
            selectedItem = select
        }

        inner class BaseItemHolder(private val binding: DialogSwitchCompanyItemBinding) :
            BaseViewHolder(binding.root) {
            @SuppressLint("SetTextI18n")
            fun setData(item: SimpleCompanyInfo) {
                binding.ivTick.visibility = View.GONE
                binding.ivArrow.visibility = View.GONE
                binding.tvNoAuth.visibility = View.GONE
                binding.tvContent.text = item.company_name
                // An audit status of 1 shows the tvNoAuth label.
                if (item.company_audit_status != null && item.company_audit_status == 1) {
                    binding.tvNoAuth.visible()
                }
                // Rows are matched by company_id, so a row counts as selected even when it holds a
                // different object with the same id.
                val isSelected = selectedItem?.company_id == item.company_id
                // Rows with children show an arrow and never a tick, even when their id matches
                // the selection.
                if (!item.children.isNullOrEmpty()) {
                    binding.ivArrow.visible()
                } else if (isSelected) {
                    binding.ivTick.visible()
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: SimpleCompanyInfo) {
            (holder as BaseItemHolder).setData(item)
        }
    }
}
