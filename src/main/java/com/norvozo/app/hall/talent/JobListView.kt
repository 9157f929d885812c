/*
 * Shows a paged, pull-to-refresh list of jobs and reports taps and the server's total job count
 * through two optional callbacks. Refresh and load-more both reuse the one reqParam, first
 * resetting or bumping its page. Every response, failed ones included, ends in setData, which
 * reads reqParam.page to choose between replacing the list and appending to it. autoRefresh starts
 * the refresh gesture in code, which leads to the first-page request.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.TalentJobListViewBinding
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.ui_base_module.view.EmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.entity.CompanyJobList
import com.tool.common.entity.CompanyJobResult
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.entity.ReqJobListParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.optional.Action1

class JobListView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    private val binding:TalentJobListViewBinding =  TalentJobListViewBinding.inflate(LayoutInflater.from(getContext()),this)
    private val items = arrayListOf<JobSimpleInfo>()
    var selectAction:Action1<JobSimpleInfo>? = null
    var totalCountAction:Action1<Int>? = null
    /**
     * The adapter is built on the same items list that setData clears and refills on the first
     * page.
     */
    private val adapter = CompanyTalentJobAdapter(items)

    private val emptyViewLazy = lazy {
        EmptyView(context).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data,"暂无相关职位")
            setBias(0.27f)
        }
    }
    private val emptyView:EmptyView get() {
        return emptyViewLazy.value
    }

    /**
     * project_id is worked out once, when the view is built: null for a daily project, otherwise
     * the current project's id or an empty string.
     */
    val reqParam:ReqJobListParam = ReqJobListParam().apply {
        page = 1
        page_size = 50
        project_id = if (RecruitProjectDataManager.ins.curSelItem.isDaily){
            null
        }else{
            RecruitProjectDataManager.ins.curSelItem.id?: ""
        }
    }

    constructor(context: Context) : this(context,null)

    init {
        initViews()
    }

    private fun initViews(){
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        binding.recyclerView.adapter = adapter
        // The item comes from this.adapter by position, so the listener's own adapter and view
        // arguments go unused.
        adapter.setOnItemClickListener { adapter, view, pos -> onItemClick(adapter,view,pos) }
        binding.refreshLayout.setOnRefreshListener { handleRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { handleLoadMore(it) }
    }

    private fun onItemClick(adapter:BaseQuickAdapter<*,*>,view:View,pos:Int){
        val jobSimpleInfo = this.adapter.getItem(pos)
        selectAction?.call(jobSimpleInfo)
    }

    private fun handleRefresh(it:RefreshLayout){
        requestFirstPage()
    }

    private fun handleLoadMore(it:RefreshLayout){
        requestNextPage()
    }

    private fun requestFirstPage(){
        reqParam.page = 1
        UserNetApi.reqCompanyProjectJobList(reqParam)
            .transformerThread()
            .onErrorReturn {
                eResponse<CompanyJobResult>(it)
            }
            .doOnNext {
                val flag = it.succeed(false)
                var data = it.body()?.data
                if (flag && data!=null){
                    totalCountAction?.call(data.total)
                }
                // A failed response drops its body, so setData treats it like an empty page.
                if (!flag) data = null
                setData(data)
            }
            .subscribe()
    }

    private fun requestNextPage(){
        // The page is raised before the request, and setData lowers it again if nothing comes
        // back. For example, an empty page 3 puts the counter back to 2.
        reqParam.page += 1
        UserNetApi.reqCompanyProjectJobList(reqParam)
            .transformerThread()
            .onErrorReturn {
                eResponse<CompanyJobResult>(it)
            }
            .doOnNext {
                val flag = it.succeed()
                var data = it.body()?.data
                if (flag && data!=null){
                    totalCountAction?.call(data.total)
                }
                if (!flag) data = null
                setData(data)
            }
            .subscribe()
    }

    private fun setData(data:CompanyJobList?){
        // Page 1 replaces the whole list, and any other page is appended.
        if (reqParam.page == 1){
            binding.refreshLayout.finishRefresh()
            // More data exists when the total is larger than one page. With page_size 50, a total
            // of 120 gives true and a total of 50 gives false. A null response counts as total 0,
            // so it turns load-more off.
            val b = reqParam.page_size < (data?.total?:0)
            items.clear()
            // A null result and an empty list both show the empty view.
            if (data?.list.isNullOrEmpty()){
                adapter.setEmptyView(emptyView)
            }else{
                adapter.removeEmptyView()
                items.addAll(data!!.list!!)
            }
            adapter.setList(items)
            binding.refreshLayout.setNoMoreData(!b)
        }else{
            if (data?.list.isNullOrEmpty()){
                binding.refreshLayout.finishLoadMore()
                // nothing loaded, so the page counter goes back
                if (reqParam.page>1){
                    reqParam.page -= 1
                }
            }else{
                adapter.addData(data!!.list!!)
                // This compares the rows loaded so far with the total. On page 2, 100 < 120 keeps
                // load-more on, while a total of 100 ends it.
                if (reqParam.page_size * reqParam.page < data.total){
                    binding.refreshLayout.finishLoadMore()
                }else{
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    fun autoRefresh(){
        // The list only scrolls when it has rows, so the refresh header shows at the top.
        if (adapter.itemCount>0){
            binding.recyclerView.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }
}
