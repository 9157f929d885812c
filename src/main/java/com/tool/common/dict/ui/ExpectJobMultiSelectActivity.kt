/*
 * Runs a multi-select screen over a three-level tree of job categories: first-level categories on
 * the left, the chosen category's second-level entries on the right, and a horizontal strip of
 * picked entries. onCreate reads the limit and starts an asynchronous load of the tree. When the
 * tree arrives, setupViews wires the adapters and then loadArguments marks the entries passed in.
 * Selection lives in two places that must stay in step: each DictModel's isSelected flag and the
 * selectedItems list. Confirm hands selectedItems back through DataTransfer.
 */
package com.tool.common.dict.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.util_base_module.utils.LList
import com.tool.common.R
import com.tool.common.base.BaseActivity
import com.tool.common.databinding.ActivityExpectJobMultiSelectBinding
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.search.DictSearchActivity
import com.tool.common.util.DataTransfer
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class ExpectJobMultiSelectActivity : BaseActivity() {
    companion object {
        const val ARGUMENT_DATA_KEY = "expect_multi_job_argument_data"
        const val BACK_DATA_KEY = "expect_job_back_data"
        /**
         * Intent extra key for the limit; a missing extra gives 0, and the limit checks only run
         * when maxSelectNum is above 0.
         */
        const val MAX_SELECT_NUM = "max_select_num"
    }

    /**
     * Inflating the binding also sets the content view, so the first access (the click wiring in
     * onCreate) is what puts the layout on screen.
     */
    private val binding: ActivityExpectJobMultiSelectBinding by lazy {
        ActivityExpectJobMultiSelectBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    // 第一级分类列表
    private var categoryList: List<DictModel>? = null

    // 第二级数据列表（也作为弹框传入的第三级数据）
    private var currentSubList: List<DictModel>? = null

    /**
     * Built while categoryList and currentSubList are still null, so the adapters start without
     * data; setList supplies the real lists later.
     */
    private var categoryAdapter = ExpectJobMultiStepOneAdapter(categoryList?.toMutableList())
    private var subAdapter = ExpectJobMultiStepTwoAdapter(currentSubList?.toMutableList())
    private var selectedItems: ArrayList<DictModel> = arrayListOf()
    /**
     * Receives the same selectedItems object, so items appended to selectedItems appear after a
     * notify, and removals made through this adapter are meant to reach that list.
     */
    private var selectedAdapter = ExpectJobTypeHorizontalAdapter(selectedItems)
    private var maxSelectNum = 0

    /**
     * Shows the strip and enables confirm only when something is picked. The label reads 已选(n/max)
     * with n in red, e.g. 2 picked of 5 gives 已选(2/5).
     */
    private fun refreshSelectedCount() {
        binding.selectContainer.visibility = View.VISIBLE
        binding.tvRight.isEnabled = !selectedItems.isEmpty()
        binding.tvSelected.text = RichText.compose(
            RichText.decorate("已选(").color(Color.parseColor("#333333")).asCharsequence(),
            RichText.decorate(selectedItems.size.toString()).color(Color.parseColor("#BA0E14"))
                .asCharsequence(),
            RichText.decorate("/$maxSelectNum)").color(Color.parseColor("#333333"))
                .asCharsequence()
        )
    }

    /**
     * Skips entries already in the list (by equals) and never checks the limit or sets isSelected;
     * callers do both first.
     */
    private fun addSelected(t: List<DictModel>) {
        t.forEach {
            if (!selectedItems.contains(it)) {
                selectedItems.add(it)
            }
        }
        selectedAdapter.notifyDataSetChanged()

        // selectPos below 0 means no category is highlighted yet.
        if (categoryAdapter.selectPos >= 0) {
            // 刷新当前选中的一级项
            categoryAdapter.notifyItemChanged(categoryAdapter.selectPos)
        }

        // 刷新所有二级列表
        subAdapter.notifyDataSetChanged()
        refreshSelectedCount()
    }

    /**
     * Lazy, so it is first built after onCreate has read maxSelectNum; the supplier gives the
     * dialog the live count of picked entries.
     */
    private val multiSelectDialog: JobFlowMultiSelectDialog by lazy {
        JobFlowMultiSelectDialog(this, maxSelectNum).apply {
            setConfirmAction {
                // A null or empty confirmation adds nothing.
                if (LList.getCount(it) == 0) return@setConfirmAction
                addSelected(it.filterNotNull())
            }
            setSupplierAction { LList.getCount(selectedItems) }
        }
    }

    private fun initData() {
        // setupViews runs only from this callback, so the lists stay empty until the tree is
        // loaded.
        DictDataManager.ins.getZwfl(Action1<List<DictModel>> {
            categoryList = it
            setupViews()
        })
    }

    /**
     * Registered as a field initializer, before the activity starts, which
     * registerForActivityResult requires.
     */
    private val searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result == null) return@registerForActivityResult
        if (result.resultCode == RESULT_OK) {
            // Expects a Triple of first, second and optional third level; a missing extra or any
            // other type ends here without effect.
            val triple = result.data?.getSerializableExtra(
                "search_result_job_industry"
            ) as? Triple<DictModel, DictModel, DictModel?> ?: return@registerForActivityResult

            // The limit is checked before the hit is resolved, so a search at the limit only shows
            // the toast.
            if (maxSelectNum > 0 && LList.getCount(selectedItems) >= maxSelectNum) {
                ToastUtils.show("最多只能选择${maxSelectNum}个")
                return@registerForActivityResult
            }

            // The hit is looked up by value in the loaded tree, so the flagged object is the
            // instance the adapters show. E.g. (A, B, null) resolves to B under A, and (A, B, C)
            // to C under B. Any miss leaves targetData null and nothing is added.
            var targetData: DictModel? = null
            categoryList?.firstOrNull { it.value == triple.first.value }?.apply {
                targetData = this.children?.firstOrNull { it.value == triple.second.value }
            }
            triple.third?.apply {
                targetData = targetData?.children?.firstOrNull { it.value == this.value }
            }
            targetData?.apply {
                this.isSelected = true
                addSelected(mutableListOf(targetData!!))
                categoryAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The list travels through DataTransfer under BACK_DATA_KEY, not the result intent; the caller
     * reads it after RESULT_OK.
     */
    private fun returnResult(dictModelList: List<DictModel>) {
        DataTransfer.openAndSet(BACK_DATA_KEY, dictModelList)
        setResult(RESULT_OK)
        finish()
    }

    private fun readMaxSelectNum() {
        maxSelectNum = intent.getIntExtra(MAX_SELECT_NUM, 0)
    }

    private fun loadArguments() {
        // getAndClose consumes the argument, so a later call finds nothing.
        val selectIdList = DataTransfer.getAndClose<List<DictModel>>(ARGUMENT_DATA_KEY, null)

        if (LList.getCount(selectIdList) == 0) {
            categoryAdapter.setSelected(0)
            return
        } else {
            selectedItems.clear()
            // Matches by id, while the search path matches by value.
            val selectedIds = selectIdList.map { it.id }

            var targetData: DictModel? = null

            // Only second and third levels are matched. selectedItems is rebuilt in tree order,
            // unknown ids are dropped, and the limit is not applied. targetData is the first
            // category, in tree order, holding any match.
            categoryList?.forEach { firstLevel ->
                firstLevel.children?.forEach { secondLevel ->
                    if (selectedIds.contains(secondLevel.id)) {
                        secondLevel.isSelected = true
                        selectedItems.add(secondLevel)
                        if (targetData == null) {
                            targetData = firstLevel
                        }
                    }

                    secondLevel.children?.forEach { thirdLevel ->
                        if (selectedIds.contains(thirdLevel.id)) {
                            thirdLevel.isSelected = true
                            selectedItems.add(thirdLevel)
                            if (targetData == null) {
                                targetData = firstLevel
                            }
                        }
                    }
                }
            }

            // 更新分类列表逻辑选择
            var targetPos = categoryAdapter.getItemPosition(targetData)

            // -1 when nothing matched, leaving the first category's list shown by setupViews.
            if (targetPos != -1) {
                categoryAdapter.setSelected(targetPos)
                binding.recyclerView1.scrollToPosition(targetPos)
                // 直接更新二级列表数据
                currentSubList = categoryList!![targetPos].children
                subAdapter.setList(currentSubList)
            } else {
                categoryAdapter.setSelected(0)
            }
        }

        // Flags may have changed anywhere in the tree, so every list is redrawn.
        categoryAdapter.notifyDataSetChanged()
        subAdapter.notifyDataSetChanged()
        selectedAdapter.notifyDataSetChanged()
        refreshSelectedCount()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        val intent = Intent(this, DictSearchActivity::class.java)
        // search_type 1 selects the kind of search DictSearchActivity runs.
        intent.putExtra("search_type", 1)
        searchLauncher.launch(intent)
    }

    private fun onConfirmClick(view: View) {
        if (LList.getCount(selectedItems) == 0) return
        returnResult(selectedItems)
    }

    /**
     * Adapters and lists must be set before loadArguments, which reads adapter positions and
     * replaces the second-level list.
     */
    private fun setupViews() {
        binding.recyclerView1.layoutManager = XLinearLayoutManager(this)
        binding.recyclerView1.adapter = categoryAdapter
        categoryAdapter.setList(categoryList)
        categoryAdapter.setOnItemClickListener(::onCategoryClick)

        // recyclerView2 显示第二级
        binding.recyclerView2.layoutManager = XLinearLayoutManager(this)
        binding.recyclerView2.adapter = subAdapter
        // 默认显示第一项的二级数据
        currentSubList = categoryList?.firstOrNull()?.children
        subAdapter.setList(currentSubList)
        subAdapter.setOnItemClickListener(::onSubItemClick)

        binding.hRecyclerView.layoutManager = XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.hRecyclerView.adapter = selectedAdapter
        selectedAdapter.addChildClickViewIds(R.id.ivDelete)
        selectedAdapter.setOnItemChildClickListener(::onSelectedDeleteClick)

        loadArguments()
    }

    private fun onCategoryClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        categoryAdapter.setSelected(position)
        // 点击一级后，直接更新二级列表数据
        currentSubList = categoryList!![position].children
        subAdapter.setList(currentSubList)
    }

    private fun onSubItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = subAdapter.getItem(position)
        val children = item.children

        // Any non-null children list, even an empty one, opens the dialog; only null toggles the
        // entry directly.
        if (children != null) {
            // 如果二级数据有子级（第三级），点击则弹出选择框
            multiSelectDialog.setData(children)
            multiSelectDialog.show()

        } else {
            // 直接选中/取消
            if (item.isSelected == true) {
                // Removal goes through the adapter, which holds the selectedItems list.
                selectedAdapter.remove(item)
                item.isSelected = false
                categoryAdapter.notifyDataSetChanged()
                subAdapter.notifyDataSetChanged()
                refreshSelectedCount()
            } else {
                // The limit applies only when adding; deselecting is always allowed.
                if (maxSelectNum > 0 && LList.getCount(selectedItems) >= maxSelectNum) {
                    ToastUtils.show("最多只能选择${maxSelectNum}个")
                    return
                }
                item.isSelected = true
                addSelected(mutableListOf(item))
            }
        }
    }

    /**
     * Clears the flag and redraws both lists so the entry no longer shows as picked.
     */
    private fun onSelectedDeleteClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivDelete) {
            val item = selectedAdapter.getItem(position)
            selectedAdapter.removeAt(position)
            item.isSelected = false
            categoryAdapter.notifyDataSetChanged()
            subAdapter.notifyDataSetChanged()
            refreshSelectedCount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read first so the dialog and the counters see the limit.
        readMaxSelectNum()

        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.tvRight.setOnClickListener(this::onConfirmClick)
        // Confirm stays disabled until refreshSelectedCount finds a picked entry.
        binding.tvRight.isEnabled = false
        binding.searchBg.setOnClickListener(this::onSearchClick)

        initData()
    }
}
