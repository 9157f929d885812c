/*
 * Lets the user pick job subscription filters and returns them to the calling screen. There are
 * four keyword items and three multi-select grids: intention, education and company nature. Each
 * grid starts with a shared "全部" entry. Intentions and dictionary options load through two
 * separate callbacks, and each callback adds its items and then applies the presets passed in the
 * intent. Every selection or text change recomputes the title count, and confirming sends a
 * JobSubscribeFilterData back through setResult.
 */
package com.norvozo.app.hall.job.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.JobSearchSubscribeConditionActivityBinding
import com.norvozo.app.hall.job.JobIntentionManager
import com.norvozo.module_job.adapter.ConditionSelMultiAdapter
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.JobIntention
import com.tool.common.entity.JobSubscribeFilterData
import com.tool.common.expandfun.gone
import com.tool.common.util.RichText
import com.norvozo.util_base_module.func.Action0

class JobSubscribeFilterActivity : BaseActivity() {
    companion object {
        /**
         * Extra key under which submitResult puts the chosen JobSubscribeFilterData in the result
         * intent.
         */
        const val BACK_DATA_KEY="subscribe_condition_data"
        //筛选预置数据
        const val ARGUMENT_DATA_KEY="condition_pre_select"
    }
    private val binding by lazy {
        JobSearchSubscribeConditionActivityBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * A single instance is placed first in all three item lists, so position 0 of every grid is
     * this entry with id -1.
     */
    private val allOption = DictModel().apply {
        id=-1
        label="全部"
    }

    private val intentionItems=ArrayList<DictModel>().apply {
        add(allOption)
    }
    private val intentionAdapter=ConditionSelMultiAdapter(intentionItems)

    private val eduItems=ArrayList<DictModel>().apply {
        add(allOption)
    }
    private val eduAdapter=ConditionSelMultiAdapter(eduItems)


    private val companyNatureItems=ArrayList<DictModel>().apply {
        add(allOption)
    }
    private val companyNatureAdapter=ConditionSelMultiAdapter(companyNatureItems)

    /**
     * Kept in the same order as adapterList, because initView pairs each recycler with the adapter
     * at the same index.
     */
    private val listViews by lazy {
        arrayListOf(
            binding.intentionRecycler,
            binding.eduRecycler,
            binding.companyNatureRecycler
        )
    }

    private val adapterList= arrayListOf(
        intentionAdapter,eduAdapter,companyNatureAdapter
    )

    private val editItems by lazy { arrayListOf(binding.itemJob,binding.itemCompany,binding.itemMajor,binding.itemIndustry) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener {
            finish()
        }
        initView()
        initData()
    }

    /**
     * Adds each adapter's selectedNum to the number of keyword items with non-empty content. For
     * example, two education options plus a job keyword gives 3, shown as "筛选·" followed by a red
     * 3. A total of zero shows plain "筛选".
     */
    private fun updateTitle() {
        var resultNum=0
        adapterList.forEach {
            resultNum+=it.selectedNum
        }
        editItems.forEach {
            if(!it.content.isNullOrEmpty()){
                resultNum++
            }
        }
        if(resultNum<=0){
            binding.tvTitle.text="筛选"
        }else{
            binding.tvTitle.text= RichText.compose(
                RichText.decorate("筛选·").color(Color.parseColor("#333333")).asCharsequence(),
                RichText.decorate(resultNum.toString()).color(Color.parseColor("#BA0E14")).asCharsequence())
        }
    }

    /**
     * resetFilters runs before either list has loaded, so only the "全部" entries exist at that
     * point. Loading is cancelled only by the dictionary callback, not by the intention callback.
     */
    private fun initData() {
        showLoading()
        resetFilters()
        JobIntentionManager.getIntentionListCacheFirst {
            bindIntentionList(it)
        }
        //数据字典
        DictDataManager.ins.getJobSubscribeRelatedDict {
            cancelLoading()
            bindDictData(it)
        }
    }

    private fun initView() {
        //初始化adapter
        listViews.forEachIndexed { index, recyclerview ->
            val adapter=adapterList[index]
            initMultiRecyclerView(recyclerview,adapter)
        }

        binding.itemJob.initData("职位名称","请输入职位关键词")
        binding.itemCompany.initData("单位名称","请输入单位关键词")
        binding.itemMajor.initData("专业","请输入专业关键词")
        binding.itemIndustry.initData("行业","请输入行业关键词")


        //重置
        binding.tvReset.setOnClickListener {
            resetFilters()
        }
        binding.tvSure.setOnClickListener {
            submitResult()
        }
    }

    /**
     * Applies the text presets and the education and company-nature presets once the dictionary
     * options exist. An empty or missing preset list leaves that grid as resetFilters set it. The
     * text-change actions that refresh the title are attached here, after the contents are
     * assigned.
     */
    private fun applyPreSelect(){
        val filterData=intent?.getSerializableExtra(ARGUMENT_DATA_KEY) as? JobSubscribeFilterData
        filterData?.let {
            binding.itemJob.content = filterData.job_cn
            binding.itemCompany.content = filterData.company_cn
            binding.itemMajor.content = filterData.major_cn
            binding.itemIndustry.content = filterData.industry_cn
            if ((filterData.edu?.size?:0)>0) {
                eduAdapter.setSelectIds(filterData.edu?:ArrayList())
            }
            if ((filterData.companyNature?.size?:0)>0) {
                companyNatureAdapter.setSelectIds(filterData.companyNature?:ArrayList())
            }
            updateTitle()
        }
        editItems.forEach {
            it.changeAction= Action0 {
                updateTitle()
            }
        }
    }

    /**
     * Kept apart from applyPreSelect because intention items arrive in their own callback, so
     * their preset can only be applied after bindIntentionList has added them.
     */
    private fun applyPreSelectIntention(){
        val filterData=intent?.getSerializableExtra(ARGUMENT_DATA_KEY) as? JobSubscribeFilterData
        filterData?.let {
            if ((filterData.intention?.size?:0)>0) {
                intentionAdapter.setSelectIds(filterData.intention?:ArrayList())
            }
            updateTitle()
        }
    }

    private fun initMultiRecyclerView(recyclerView: RecyclerView,adapter: BaseQuickAdapter<DictModel,BaseViewHolder>){
        // Three columns, with every item taking one span, so options wrap three per row.
        val gridLayoutManager=GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup=object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        recyclerView.layoutManager=gridLayoutManager
        recyclerView.setHasFixedSize(true)
        // With no item animator, a selection change redraws in place without an animation.
        recyclerView.itemAnimator=null
        recyclerView.adapter=adapter
        // Only a ConditionSelMultiAdapter gets the click handler that toggles selection and
        // refreshes the title.
        if(adapter is ConditionSelMultiAdapter){
            adapter.setOnItemClickListener { _, _, position ->
                adapter.changeSelect(position)
                updateTitle()
            }
        }
    }

    /**
     * 重置筛选条件
     */
    private fun resetFilters() {
        adapterList.forEach {
            // Passes position 0, which holds the shared "全部" entry in every grid.
            it.changeSelect(0)
        }
        editItems.forEach {
            it.content = ""
        }
        binding.tvTitle.text="筛选"
    }

    private fun bindDictData(dictList: DictList?) {
        // A null DictList skips everything here, including applyPreSelect and the attachment of
        // the text-change actions.
        dictList?.let {
            it.job_education?.let { educationList ->
                eduAdapter.addData(educationList)
            }
            it.company_nature?.let { companyNatureList ->
                companyNatureAdapter.addData(companyNatureList)
            }
            listViews.forEach {recyclerView->
                recyclerView.requestLayout()
            }
            applyPreSelect()
        }
    }

    private fun bindIntentionList(intendList: List<JobIntention>?){
        // With no intentions, the label and grid are hidden, and the intention preset is never
        // applied.
        if(intendList.isNullOrEmpty()){
            binding.tvIntention.gone()
            binding.intentionRecycler.gone()
            return
        }
        val intentionList=intendList.map { intention->
            DictModel().apply {
                // A null intention id becomes 0. Since submitResult keeps only ids above 0, such
                // an intention is shown but never returned.
                id=intention.id?:0
                value= intention.position
                label=intention.getShowName()
            }
        }
        intentionAdapter.addData(intentionList.toMutableList())
        binding.intentionRecycler.requestLayout()
        applyPreSelectIntention()
    }

    /**
     * 构建结果并返回
     */
    private fun submitResult() {
        val resultData=JobSubscribeFilterData().apply {
            job_cn=binding.itemJob.content
            company_cn=binding.itemCompany.content
            major_cn=binding.itemMajor.content
            industry_cn=binding.itemIndustry.content

            // The id>0 filter drops the "全部" entry (id -1) and any entry with id 0, so choosing
            // only "全部" returns an empty list.
            intention=intentionAdapter.selectedList.filter { it.id>0 }.toMutableList()

            edu=eduAdapter.selectedList.filter { it.id>0 }.toMutableList()

            companyNature=companyNatureAdapter.selectedList.filter { it.id>0 }.toMutableList()
        }
        val intent=Intent()
        intent.putExtra(BACK_DATA_KEY,resultData)
        // The result is sent back with RESULT_OK under BACK_DATA_KEY. Closing with ivClose instead
        // finishes without calling setResult here.
        setResult(Activity.RESULT_OK,intent)
        finish()
    }
}
