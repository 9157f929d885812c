/*
 * Lets the user narrow a company job search by job nature, education and district, and returns the
 * choice to the caller. onCreate wires the views, then loads the dictionary asynchronously; once
 * it arrives, the entries are appended after a leading "全部" item and any preselection passed in
 * under ARGUMENT_DATA_KEY is applied. Every selection change, including district changes reported
 * by the place view, recounts the title badge. Confirming packs the selections into a
 * DualSelectCompanyJobFilter under BACK_DATA_KEY and finishes with RESULT_OK.
 */
package com.norvozo.app.business.dualselect

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.DualSelectCompanyJobConditionActivityBinding
import com.norvozo.module_job.adapter.ConditionSelMultiAdapter
import com.norvozo.util_base_module.func.Action0
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.DualSelectCompanyJobFilter
import com.tool.common.util.RichText

/**
 * 双向选择企业职位搜索条件筛选
 */
class DualSelectCompanyJobConditionActivity : BaseActivity() {

    /**
     * The first access inflates the layout and installs it as the content view, which happens in
     * onCreate after super.onCreate when the close button is wired.
     */
    private val binding: DualSelectCompanyJobConditionActivityBinding by lazy {
        DualSelectCompanyJobConditionActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    companion object {
        const val ARGUMENT_DATA_KEY = "condition_pre_select"
        const val BACK_DATA_KEY = "condition_data"
    }

    /**
     * Shared head item of both lists, so index 0 of each adapter is "全部"; its id of -1 lets
     * submitFilter drop it with the id > 0 check.
     */
    private val allModel = DictModel().apply {
        id = -1
        label = "全部"
    }
    private val jobNatureData = arrayListOf(allModel)
    private val jobNatureAdapter = ConditionSelMultiAdapter(jobNatureData, 3)
    private val eduData = arrayListOf(allModel)
    private val eduAdapter = ConditionSelMultiAdapter(eduData, 3)

    private val listViews by lazy {
        arrayListOf(
            binding.jobNatureRecycler,
            binding.eduRecycler
        )
    }
    /**
     * Must stay in the same order as listViews, because initView pairs each RecyclerView with the
     * adapter at the same index.
     */
    private val adapters = arrayListOf(
        jobNatureAdapter,
        eduAdapter
    )

    /**
     * Only a RESULT_OK reply replaces the district; a cancelled picker leaves the current district
     * as it was.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null) {
                if (result.resultCode == RESULT_OK) {
                    val data = result.data?.getSerializableExtra("district_list") as? List<DistrictBean>
                    binding.place.setData(data)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener {
            finish()
        }
        initView()
        initData()
    }

    private fun initView() {
        listViews.forEachIndexed { i, recyclerView ->
            setupRecyclerView(recyclerView, adapters[i])
        }
        binding.place.setHint("请选择所在地区")
        binding.place.setOnClickListener {
            val intent = Intent(this, DistrictActivity::class.java)
            intent.putExtra("max_num", 1)
            intent.putExtra("SELECT_PARENT", true)
            // Sends the currently chosen district values so the picker can show them; a null value
            // is sent as an empty string.
            intent.putStringArrayListExtra(
                "selected",
                binding.place.modelList?.map { it.value ?: "" } as? ArrayList<String>
            )
            resultLauncher.launch(intent)
        }
        binding.place.updateCountAction = Action0 {
            updateTitle()
        }
        binding.tvReset.setOnClickListener {
            resetFilters()
        }
        binding.tvSure.setOnClickListener {
            submitFilter()
        }
    }

    /**
     * Clears everything first, then applies the caller's job nature, education and district ids;
     * it runs from bindDictList, once the dictionary entries are already in the adapters.
     */
    private fun restorePreSelect() {
        resetFilters()
        val data = intent?.getSerializableExtra(ARGUMENT_DATA_KEY) as? DualSelectCompanyJobFilter
        if (data != null) {
            if (data.jobNature?.isNotEmpty() == true) {
                jobNatureAdapter.setSelectIds(data.jobNature!!)
            }
            if (data.edu?.isNotEmpty() == true) {
                eduAdapter.setSelectIds(data.edu!!)
            }

            binding.place.setData(data.district, false)
            updateTitle()
        }
    }

    /**
     * The loading indicator stays up until the dictionary callback fires, which then fills the
     * lists.
     */
    private fun initData() {
        showLoading()
        DictDataManager.getIns().getDualSelectCompanyJobSearchRelated {
            cancelLoading()
            bindDictList(it)
        }
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView, adapter: BaseQuickAdapter<DictModel, BaseViewHolder>
    ) {
        val layoutManager = GridLayoutManager(this@DualSelectCompanyJobConditionActivity, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = null
        recyclerView.adapter = adapter
        // Only the multi-select adapter gets the toggle handler, and each toggle recounts the
        // title.
        if (adapter is ConditionSelMultiAdapter) {
            adapter.setOnItemClickListener { _, _, position ->
                adapter.changeSelect(position)
                updateTitle()
            }
        }
    }

    /**
     * A null dictionary leaves both lists holding only "全部" and skips restoring the preselection.
     */
    private fun bindDictList(dictList: DictList?) {
        dictList ?: return

        dictList.job_nature?.let {
            jobNatureAdapter.addData(it)
        }
        dictList.job_education?.let { eduAdapter.addData(it) }
        listViews.forEach {
            it.requestLayout()
        }
        restorePreSelect()
    }

    /**
     * Position 0 is the "全部" item in each adapter, so this returns both lists to the unfiltered
     * state and clears the district.
     */
    private fun resetFilters() {
        adapters.forEach {
            it.changeSelect(0)
        }
        binding.place.setData(null, false)
        binding.tvTitle.text = "筛选"
    }

    /**
     * The badge counts selected items across both adapters plus one when a district is set; for
     * example, 2 job natures, 1 education and a district give "筛选·4", while no selection shows
     * plain "筛选".
     */
    private fun updateTitle() {
        var size = adapters.fold(0) { acc, item -> acc + item.getSelectedNum() }
        if (binding.place.modelList?.isNotEmpty() == true) {
            size++
        }
        if (size <= 0) {
            binding.tvTitle.text = "筛选"
        } else {
            binding.tvTitle.text = RichText.compose(
                RichText.decorate("筛选·").color(Color.parseColor("#333333")).asCharsequence(),
                RichText.decorate("$size").color(Color.parseColor("#2D93FA"))
                    .asCharsequence()
            )
        }
    }

    /**
     * Entries whose id is not positive, including "全部" (-1), are left out, so choosing only "全部"
     * yields empty lists.
     */
    private fun submitFilter() {
        val data = DualSelectCompanyJobFilter().apply {
            jobNature =
                jobNatureAdapter.getSelectedList().filter { it.id > 0 }
            edu = eduAdapter.getSelectedList().filter { it.id > 0 }
            district = binding.place.modelList
        }

        val intent = Intent()
        intent.putExtra(BACK_DATA_KEY, data)
        setResult(RESULT_OK, intent)
        finish()
    }
}
