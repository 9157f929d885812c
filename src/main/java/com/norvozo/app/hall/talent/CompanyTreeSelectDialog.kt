/*
 * Bottom-sheet dialog for picking companies from a tree of ProjectCompanyData nodes, either one by
 * one or as whole subtrees. show() loads the tree over the network, builds the dialog and calls
 * setData, which fills the level list, seeds the breadcrumb with a synthetic "全部" root and indexes
 * every node by company_id in companyMap. Three adapters share the same node objects: the
 * current-level list, the breadcrumb and the horizontal strip of picked items. The selfSelected
 * and subAllSelected flags live on those nodes, so each toggle changes the tree and then walks up
 * through companyMap to keep ancestor flags consistent. Confirming passes copies of the strip
 * items to selectAction.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.CompanyHierarchyItemBinding
import com.norvozo.app.databinding.CompanyHorizontalItemBinding
import com.norvozo.app.databinding.CompanyRecruitProListItemBinding
import com.norvozo.app.databinding.DialogCompanyTreeSelectBinding
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.entity.ProjectComResult
import com.tool.common.entity.ProjectCompanyData
import com.tool.common.entity.ReqProjectComListParam
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.DialogUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/***
 * 项目公司树形选择弹窗
 */
class CompanyTreeSelectDialog(context: Context) :
    CommonDialog(context, R.style.BottomDialog) {

    companion object {
        /**
         * Shows the activity's loading indicator, then requests the tree. onErrorReturn turns a
         * stream error into a Response through eResponse, so onProjectCompanyLoaded still runs and
         * the loading indicator is cancelled on failure too.
         */
        fun show(
            context: Context,
            param: ReqProjectComListParam,
            action1: Action1<CompanyTreeSelectDialog>? = null
        ) {
            (context as? BaseActivity)?.showLoading()
            UserNetApi.reqRecruitProjectComList(param)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    onProjectCompanyLoaded(context, action1, it)
                }
                .subscribe()
        }

        /**
         * The dialog is built only when the response body carries data; otherwise a toast is shown
         * and action1 is never called.
         */
        private fun onProjectCompanyLoaded(
            context: Context,
            action1: Action1<CompanyTreeSelectDialog>?,
            it: Response<ProjectComResult>
        ) {
            (context as? BaseActivity)?.cancelLoading()
            val data = it.body()?.data
            if (data == null) {
                ToastUtils.show("未查询到单位信息")
                return
            }
            val dialog = CompanyTreeSelectDialog(context)
            dialog.setData(data)
            DialogUtils.safeShow(dialog)
            // action1 runs after setData and after the dialog is shown, so a caller can set
            // selectAction or call setSelectList here, once companyMap is already filled.
            action1?.call(dialog)
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view; initView in init
     * triggers this during construction.
     */
    private val binding by lazy {
        DialogCompanyTreeSelectBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Receives detached copies of the strip items when the confirm button is tapped.
     */
    var selectAction: Action1<MutableList<ProjectCompanyData>>? = null
    private val selectedAdapter = CompanySelectedAdapter(null)
    private val hierarchyAdapter = HierarchyAdapter(null)
    private val listAdapter = ListAdapter(null)
    /**
     * Maps company_id to the tree node. updateParentSelection uses it to walk from a node to its
     * ancestors via company_parent_id, and setSelectList uses it to map incoming items onto tree
     * nodes. The synthetic "全部" crumb is not stored here.
     */
    private val companyMap = HashMap<String, ProjectCompanyData>()

    init {
        initView()
    }

    /**
     * Drills into a node: leaves are ignored, otherwise the node is pushed onto the breadcrumb and
     * its children replace the list. Example: breadcrumb [全部, A], tap B with children, and the
     * breadcrumb becomes [全部, A, B].
     */
    private fun enterChildren(pos: Int) {
        val item = listAdapter.getItem(pos)
        if (item.children.isNullOrEmpty()) {
            return
        }
        hierarchyAdapter.addData(item)
        // Crumb styling depends on being last, so the crumb that was last before the push (index 1
        // in the example) must be rebound to become red and clickable.
        val previous = hierarchyAdapter.itemCount - 2
        if (previous >= 0) {
            hierarchyAdapter.notifyItemChanged(previous)
        }
        binding.hierarchyRecycler.scrollToPosition(hierarchyAdapter.itemCount - 1)
        listAdapter.setList(item.children)
        updateVisibility()
    }

    private fun initView() {
        binding.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }

            // Reset is debounced and goes back to the root level as well as clearing every flag.
            tvReset.setOnClickListener {
                if (ClickUtils.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                clearSelection()
            }

            tvSure.setOnClickListener {
                submitSelection(it)
            }

            //已选择的项目
            selectRecycler.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = selectedAdapter
                selectedAdapter.addChildClickViewIds(R.id.ivDelete)
                // Removing a chip clears only selfSelected. updateParentSelection then takes its
                // clearing branch, which turns off subAllSelected on ancestors.
                selectedAdapter.setOnItemChildClickListener { _, view, position ->
                    selectedAdapter.getItem(position).let {
                        if (view.id == R.id.ivDelete) {
                            //清除自身选中状态
                            it.selfSelected = false
                            selectedAdapter.remove(it)

                            //向上更新 父级选择的状态
                            updateParentSelection(it)

                            //更新列表ui
                            listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount)
                            updateVisibility()
                        }
                    }
                }
            }

            //当前层级位置
            hierarchyRecycler.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = hierarchyAdapter
                hierarchyAdapter.addChildClickViewIds(R.id.tv_name)
                // Tapping a crumb cuts the breadcrumb back to that crumb and shows its children.
                // Example: [全部, A, B] and tap index 0 gives [全部] and a list holding the root
                // company. The last crumb is disabled in its holder, so it never fires here.
                hierarchyAdapter.setOnItemChildClickListener { _, view, position ->
                    hierarchyAdapter.getItem(position).let { gear ->
                        if (view.id == R.id.tv_name) {
                            hierarchyAdapter.setList(
                                ArrayList<ProjectCompanyData>().apply {
                                    // subList is a view backed by the adapter's own data, so it is
                                    // copied into a fresh list before setList replaces that data.
                                    // Its length is position + 1, which is at least 1.
                                    hierarchyAdapter.data.subList(0, position + 1).let {
                                        if (it.isNotEmpty()) {
                                            addAll(it)
                                        }
                                    }
                                }
                            )
                            hierarchyAdapter.itemCount.takeIf { it > 0 }?.let {
                                binding.hierarchyRecycler.scrollToPosition(it - 1)
                            }
                            listAdapter.setList(gear.children)
                            updateVisibility()
                        }
                    }
                }
            }

            //公司列表
            recycler.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
                listAdapter.addChildClickViewIds(
                    R.id.iv_select,
                    R.id.sub_container,
                    R.id.name_container
                )
                // The name area drills down, the sub area toggles the whole subtree, and the check
                // icon toggles only the node itself.
                listAdapter.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.name_container -> enterChildren(position)
                        R.id.sub_container -> toggleSubAllSelected(position)
                        R.id.iv_select -> toggleSelfSelected(position)
                    }
                }
            }
        }
    }

    /**
     * 更改自身选择满状态
     */
    private fun toggleSelfSelected(pos: Int) {
        // Flips only this node's own flag and keeps the strip in step: it appends the node and
        // scrolls to it on select, or removes it on deselect.
        listAdapter.getItem(pos).let {
            it.selfSelected = !it.selfSelected
            listAdapter.notifyItemChanged(pos)
            if (it.selfSelected) {
                selectedAdapter.addData(it)
                binding.selectRecycler.scrollToPosition(selectedAdapter.itemCount - 1)
            } else {
                selectedAdapter.remove(it)
            }
            //向上更新 父级选择的状态
            updateParentSelection(it)
            updateVisibility()
        }
    }

    /**
     * Works breadth-first over every descendant, but not the tapped node itself, whose
     * selfSelected is left as it was. Selecting marks every descendant selfSelected, and also
     * subAllSelected where that descendant has children. Deselecting clears both flags on every
     * descendant.
     */
    private fun toggleSubAllSelected(pos: Int) {
        listAdapter.getItem(pos).let {
            it.subAllSelected = !it.subAllSelected
            listAdapter.notifyItemChanged(pos)

            if (it.subAllSelected) {
                val queue = LinkedList<ProjectCompanyData>()
                val companies = mutableListOf<ProjectCompanyData>()
                it.children?.let { it1 -> queue.addAll(it1) }
                while (queue.isNotEmpty()) {
                    queue.pop().apply {
                        selfSelected = true
                        if (!children.isNullOrEmpty()) {
                            subAllSelected = true
                        }
                        companies.add(this)
                        children?.let { it1 -> queue.addAll(it1) }
                    }
                }
                // The strip holds the same node instances, so a descendant already picked by its
                // own check icon is dropped here rather than listed twice.
                companies.removeAll(selectedAdapter.data)
                selectedAdapter.addData(companies)
                if (selectedAdapter.itemCount > 0) {
                    binding.selectRecycler.smoothScrollToPosition(selectedAdapter.itemCount - 1)
                }
            } else {
                val queue = LinkedList<ProjectCompanyData>()
                val companies = mutableListOf<ProjectCompanyData>()
                it.children?.let { it1 -> queue.addAll(it1) }
                while (queue.isNotEmpty()) {
                    queue.pop().apply {
                        selfSelected = false
                        subAllSelected = false
                        companies.add(this)
                        children?.let { it1 -> queue.addAll(it1) }
                    }
                }
                // Rebuilds the strip from its current contents minus every descendant just
                // cleared, keeping the remaining order.
                selectedAdapter.setList(ArrayList<ProjectCompanyData>().apply {
                    addAll(selectedAdapter.data)
                    removeAll(companies)
                })
                if (selectedAdapter.itemCount > 0) {
                    binding.selectRecycler.smoothScrollToPosition(selectedAdapter.itemCount - 1)
                }
            }
            //向上更新 父级选择的状态
            updateParentSelection(it)
            updateVisibility()
        }
    }

    /**
     * The strip is hidden when empty. The breadcrumb is hidden while it holds only the "全部" crumb,
     * which is the top level.
     */
    private fun updateVisibility() {
        //已选择项目显示
        if (selectedAdapter.itemCount > 0) {
            binding.selectContainer.visible()
        } else {
            binding.selectContainer.gone()
        }

        //层级导航,只有处于非第一级才展示
        if (hierarchyAdapter.itemCount > 1) {
            binding.hierarchyRecycler.visible()
        } else {
            binding.hierarchyRecycler.gone()
        }
    }

    /**
     * 清空选择
     */
    private fun clearSelection() {
        // Resets both flags on every indexed node, so list rows rebound later show nothing
        // selected.
        companyMap.forEach {
            it.value.selfSelected = false
            it.value.subAllSelected = false
        }
        //清空选择
        selectedAdapter.setList(null)
        //回到第一层级
        if (hierarchyAdapter.itemCount > 0) {
            // Crumb 0 is the synthetic root from setData, and its only child is the real tree
            // root.
            hierarchyAdapter.getItem(0).let {
                //更新层级导航
                hierarchyAdapter.setList(arrayListOf(it))
                listAdapter.setList(it.children)
            }
        }
        updateVisibility()
    }

    /**
     * Debounced. Each strip item is copied with only id, name and both flags, so the receiver gets
     * no children or parent links and cannot change the tree. An empty strip yields an empty list,
     * and the dialog closes either way.
     */
    private fun submitSelection(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        selectedAdapter.data.let {
            val list = ArrayList<ProjectCompanyData>(it.size)
            it.forEach { item ->
                list.add(ProjectCompanyData().apply {
                    company_id = item.company_id
                    show_name = item.show_name
                    selfSelected = item.selfSelected
                    subAllSelected = item.subAllSelected
                })
            }
            selectAction?.call(list)
        }
        dismiss()
    }

    /**
     * All three adapters pass -1 as the layout id and build holders from view bindings in
     * onCreateDefViewHolder instead.
     */
    class CompanySelectedAdapter(data: MutableList<ProjectCompanyData>?) :
        BaseQuickAdapter<ProjectCompanyData, BaseViewHolder>(-1, data) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                CompanyHorizontalItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun convert(
            holder: BaseViewHolder,
            item: ProjectCompanyData
        ) {
            (holder as BaseItemHolder).setData(item)
        }

        class BaseItemHolder(private val binding: CompanyHorizontalItemBinding) :
            BaseViewHolder(binding.root) {

            fun setData(item: ProjectCompanyData) {
                binding.apply {
                    tvContent.text = item.show_name
                }
            }
        }
    }

    class ListAdapter(data: MutableList<ProjectCompanyData>?) :
        BaseQuickAdapter<ProjectCompanyData, BaseViewHolder>(-1, data) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                CompanyRecruitProListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun convert(
            holder: BaseViewHolder,
            item: ProjectCompanyData
        ) {
            (holder as BaseItemHolder).setData(item)
        }

        class BaseItemHolder(private val binding: CompanyRecruitProListItemBinding) :
            BaseViewHolder(binding.root) {

            /**
             * The drill-down arrow and the subtree toggle are shown only for nodes with children.
             * The two selection flags drive the views' selected state.
             */
            fun setData(item: ProjectCompanyData) {
                binding.apply {
                    tvName.text = item.show_name
                    ivSelect.isSelected = item.selfSelected
                    subContainer.isSelected = item.subAllSelected
                    if (item.children.isNullOrEmpty()) {
                        ivArrow.gone()
                        subContainer.gone()
                    } else {
                        ivArrow.visible()
                        subContainer.visible()
                    }
                }
            }
        }
    }

    class HierarchyAdapter(data: MutableList<ProjectCompanyData>?) :
        BaseQuickAdapter<ProjectCompanyData, BaseViewHolder>(
            -1,
            data
        ) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                CompanyHierarchyItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun convert(
            holder: BaseViewHolder,
            item: ProjectCompanyData
        ) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * An inner class so it can read the adapter's itemCount and tell whether this crumb is the
         * last one.
         */
        inner class BaseItemHolder(private val binding: CompanyHierarchyItemBinding) :
            BaseViewHolder(binding.root) {

            fun setData(item: ProjectCompanyData) {
                binding.apply {
                    tvName.text = item.show_name
                    // The last crumb shows the current level, so it is grey and disabled; earlier
                    // crumbs are red and tappable. The first crumb has no divider before it.
                    val last = bindingAdapterPosition == itemCount - 1
                    tvName.isEnabled = !last
                    if (last) {
                        tvName.setTextColor(Color.parseColor("#999999"))
                    } else {
                        tvName.setTextColor(Color.parseColor("#E01616"))
                    }
                    if (bindingAdapterPosition == 0) {
                        tvDivide.gone()
                    } else {
                        tvDivide.visible()
                    }
                }
            }
        }
    }

    /**
     * Walks up the ancestors after a change to one node. The node counts as fully selected when
     * selfSelected is set and it is either a leaf or has subAllSelected.
     */
    private fun updateParentSelection(item: ProjectCompanyData) {
        //向上更新 父级选择的状态
        val hasChild = !item.children.isNullOrEmpty()
        // Fully selected case: each ancestor's subAllSelected is recomputed with
        // checkIsAllSubSelected, and the walk continues only while the result is true, since an
        // ancestor that is not complete cannot complete the ones above it.
        if (item.selfSelected && (item.subAllSelected || !hasChild)) {
            //此时重新检查是否下级已全部选择,需要每级每级检查
            var parent: ProjectCompanyData? =
                companyMap[item.company_parent_id]
            while (parent != null) {
                parent.subAllSelected = parent.checkIsAllSubSelected()
                parent = if (parent.subAllSelected) companyMap[parent.company_parent_id] else null
            }
        } else {
            //直接检查每级的下级，如果是全选状态，只要一个没选中，则所有上级的状态取消
            var parent: ProjectCompanyData? =
                companyMap[item.company_parent_id]
            // Otherwise, ancestors are cleared going up, stopping at the first one already false.
            // Example: leaf C under B under A, with B and A both subAllSelected; deselecting C
            // clears B, then A, and the walk stops because A's parent is not in companyMap.
            while (parent != null) {
                parent = if (parent.subAllSelected) {
                    parent.subAllSelected = false
                    companyMap[parent.company_parent_id]
                } else {
                    null
                }
            }
        }
    }

    //生成测试用的公司树
    private fun buildDemoTree(): ProjectCompanyData {
        val data = ProjectCompanyData()
        val queue = LinkedList<ProjectCompanyData>()
        queue.add(data)
        // The root is taken back off the queue at once, so node and data are the same object on
        // the first pass.
        var node: ProjectCompanyData? = queue.pop().apply {
            company_id = (1).toString()
            show_name = "总部一级${company_id}"
        }
        var i = 2
        while (node != null && i < 100) {
            val parent: ProjectCompanyData = node
            parent.children = arrayListOf(
                ProjectCompanyData().apply {
                    company_id = (i++).toString()
                    show_name = "公司公司公司公司${company_id}"
                    company_parent_id = parent.company_id
                },
                ProjectCompanyData().apply {
                    company_id = (i++).toString()
                    show_name = "公司公司公司公司${company_id}"
                    company_parent_id = parent.company_id
                }
            )
            queue.addAll(parent.children!!)
            node = queue.pop()
        }
        return data
    }

    /**
     * Full screen width, 65% of screen height, pinned to the bottom. Example: a 2000 px tall
     * screen gives a 1300 px dialog.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            height = (DisplayUtil.getScreenHeight() * .65f).toInt()
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * The first level shows only the given root. The breadcrumb starts with a synthetic "全部" crumb
     * whose only child is that root, so tapping it later returns to this view.
     */
    fun setData(data: ProjectCompanyData) {
        listAdapter.setList(arrayListOf(data))
        //设置总部层级
        hierarchyAdapter.setList(arrayListOf(ProjectCompanyData().apply {
            show_name = "全部"
            company_id = "-1"
            children = arrayListOf(data)
        }))
        //建立快速索引表
        val queue = LinkedList<ProjectCompanyData>()
        queue.add(data)
        while (queue.isNotEmpty()) {
            queue.pop().apply {
                // Every node is indexed breadth-first. Nodes that share a key, including all nodes
                // without an id, overwrite each other, and the one reached later wins.
                companyMap[company_id ?: ""] = this
                children?.let { it1 -> queue.addAll(it1) }
            }
        }

    }

    //根据公司树恢复选择状态
    fun setSelectList(list: MutableList<ProjectCompanyData>?) {
        // Clearing first means only the given items end up selected. Items are matched to tree
        // nodes by company_id, and unknown ids are dropped. This must follow setData, since
        // companyMap is empty before it.
        clearSelection()
        val realList = mutableListOf<ProjectCompanyData>()
        list?.forEach {
            companyMap[it.company_id]?.apply {
                // The incoming flags are copied onto the tree nodes as given; ancestor flags are
                // not recomputed for them.
                selfSelected = it.selfSelected
                subAllSelected = it.subAllSelected
                realList.add(this)
            }
        }
        selectedAdapter.setList(realList)
        //触发整体刷新，更新选择状态
        if (listAdapter.itemCount > 0) {
            // Any restored node may sit in the visible level, so every row is rebound.
            listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount)
        }
        updateVisibility()
    }
}
