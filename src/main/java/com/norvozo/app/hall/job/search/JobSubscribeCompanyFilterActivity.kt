/*
 * Shows a filter screen for a job subscription: the user picks education levels and company
 * natures in dictionary-backed grids and types a company keyword, and the choices go back to the
 * caller. On create, two multi-select adapters are paired by index with their recycler views,
 * selections are reset, and dictionary data is requested. When the data arrives, the lists are
 * filled and any preselection from the launching intent is applied. Each selection change recounts
 * the active conditions for the title. Confirming builds a JobSubscribeFilterData without the
 * "all" entries and finishes with RESULT_OK.
 */
package com.norvozo.app.hall.job.search

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.JobSearchSubscribeCompanyConditionActivityBinding
import com.norvozo.app.hall.job.search.view.JobSubscribeEditItem
import com.norvozo.module_job.adapter.ConditionSelMultiAdapter
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.JobSubscribeFilterData
import com.tool.common.util.RichText
import com.norvozo.util_base_module.func.Action0

class JobSubscribeCompanyFilterActivity : BaseActivity() {

    // Inflates the layout through the binding's static inflate method and sets it as content view
    private val binding by lazy {
        // The first read of binding also calls setContentView, so onCreate reads it right after
        // super.onCreate, before any view setup.
        val inflated = JobSearchSubscribeCompanyConditionActivityBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as JobSearchSubscribeCompanyConditionActivityBinding
        setContentView(inflated.root)
        inflated
    }

    private val companyNatureAdapter: ConditionSelMultiAdapter
    private val eduAdapter: ConditionSelMultiAdapter

    //所有的adapter
    private val adapters: ArrayList<ConditionSelMultiAdapter>
    /**
     * The order must match adapters (education first, then company nature), because initView pairs
     * each view with the adapter at the same index.
     */
    private val recyclerViews: ArrayList<RecyclerView> by lazy {
        arrayListOf(
            binding.eduRecycler,
            binding.companyNatureRecycler,
        )
    }
    private val editItems: ArrayList<JobSubscribeEditItem> by lazy {
        arrayListOf(
            binding.itemCompany
        )
    }

    private val eduItems: ArrayList<DictModel>
    private val companyNatureItems: ArrayList<DictModel>

    /**
     * One shared "all" entry with id -1 sits at position 0 of both lists; resetConditions selects
     * position 0 and submitResult drops it by keeping only positive ids.
     */
    private val allOption = DictModel().apply {
        id = -1
        label = "全部"
    }

    /**
     * Property initializers and init blocks run in declaration order, so allOption already exists
     * here, and the adapters are built before onCreate uses them.
     */
    init {
        eduItems = arrayListOf(allOption)
        companyNatureItems = arrayListOf(allOption)
        eduAdapter = ConditionSelMultiAdapter(eduItems)
        companyNatureAdapter = ConditionSelMultiAdapter(companyNatureItems)
        adapters = arrayListOf(eduAdapter, companyNatureAdapter)
    }

    companion object {
        const val BACK_DATA_KEY = "subscribe_condition_data"
        const val ARGUMENT_DATA_KEY = "condition_pre_select"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        initView()
        initData()
    }

    private fun initData() {
        showLoading()
        // Before the dictionary arrives, each list holds only the "all" entry, so position 0 is
        // selected as the default.
        resetConditions()
        DictDataManager.getIns().getJobSubscribeRelatedDict {
            onDictLoaded(it)
        }
    }

    private fun initView() {
        recyclerViews.forEachIndexed { index, recyclerView ->
            setupRecyclerView(recyclerView, adapters[index])
        }

        binding.itemCompany.initData(
            "单位名称", "请输入单位关键词"
        )

        binding.tvReset.setOnClickListener { onResetClick(it) }
        binding.tvSure.setOnClickListener { onSureClick(it) }
    }

    private fun onEditItemChanged() {
        updateFilterTitle()
    }

    private fun apply() {
        // Called only from fillDictData after the dictionary items are added, so the preselected
        // ids are set on loaded lists.
        val preSelect = intent?.getSerializableExtra(ARGUMENT_DATA_KEY) as? JobSubscribeFilterData
        preSelect?.let {
            binding.itemCompany.content = it.company_cn
            it.edu?.let { it1 ->
                if (it1.isNotEmpty()) {
                    eduAdapter.setSelectIds(it1)
                }
            }
            it.companyNature?.let { it1 ->
                if (it1.isNotEmpty()) {
                    companyNatureAdapter.setSelectIds(it1)
                }
            }
            // The title is refreshed here because the edit-item change actions are attached only
            // below, after the preset content is written.
            updateFilterTitle()
        }

        editItems.forEach {
            it.changeAction = Action0 { onEditItemChanged() }
        }
    }

    private fun onDictLoaded(list: DictList?) {
        cancelLoading()
        fillDictData(list)
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<DictModel, BaseViewHolder>
    ) {
        // Three equal columns, since every item spans one cell.
        recyclerView.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // Only multi-select adapters get a click handler, which toggles the tapped position and
        // then recounts the title.
        if (adapter is ConditionSelMultiAdapter) {
            adapter.setOnItemClickListener { _, _, position ->
                adapter.changeSelect(position)
                updateFilterTitle()
            }
        }
    }

    private fun onResetClick(view: View) {
        resetConditions()
    }

    private fun onSureClick(view: View) {
        submitResult()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun resetConditions() {
        // Selecting position 0 (the "all" entry) in each adapter resets the grids; clearing the
        // edit text and title completes the reset.
        adapters.forEach { it.changeSelect(0) }
        editItems.forEach { it.content = "" }
        binding.tvTitle.text = "筛选"
    }

    private fun fillDictData(dictList: DictList?) {
        // On null, each list keeps only its "all" entry and apply is never reached, so no
        // preselection or edit-change action is set.
        dictList ?: return
        dictList.job_education?.let { eduAdapter.addData(it) }
        dictList.company_nature?.let { companyNatureAdapter.addData(it) }
        recyclerViews.forEach { it.requestLayout() }
        apply()
    }

    private fun submitResult() {
        val data = JobSubscribeFilterData()
        // Company name is copied as typed, including an empty string after a reset.
        data.company_cn = binding.itemCompany.content
        data.edu =
            eduAdapter.selectedList.filter { it.id > 0 } as ArrayList<DictModel>
        data.companyNature =
            companyNatureAdapter.selectedList.filter { it.id > 0 } as ArrayList<DictModel>
        setResult(RESULT_OK, Intent().apply { putExtra(BACK_DATA_KEY, data) })
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun updateFilterTitle() {
        // For example, adapter counts of 2 and 0 plus a non-empty company field give selectNum 3,
        // and the title reads "筛选·3" with the number in its own color.
        var selectNum = 0
        adapters.forEach {
            selectNum += it.getSelectedNum()
        }
        editItems.forEach {
            if (!it.content.isNullOrEmpty()) {
                selectNum++
            }
        }
        // With nothing counted, the plain title is restored instead of showing a zero.
        if (selectNum <= 0) {
            binding.tvTitle.text = "筛选"
        } else {
            binding.tvTitle.text = RichText.compose(
                RichText.decorate("筛选·").color(Color.parseColor("#333333")).asCharsequence(),
                RichText.decorate("$selectNum").color(Color.parseColor("#BA0E14")).asCharsequence()
            )
        }
    }
}
