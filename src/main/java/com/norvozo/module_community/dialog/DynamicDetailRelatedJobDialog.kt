/*
 * A bottom-sheet dialog lists jobs tied to a trends item and lets the user filter them by keyword,
 * with pull-to-refresh. setData stores the recommend bean, writes its trendsId into the shared
 * searchParam, empties the list and starts an automatic refresh. The refresh listener is the only
 * caller of searchJobs. searchJobs reads the current keyword, queries the API, ends the refresh
 * and replaces the adapter's list on success. Tapping an item opens the job detail with tracking
 * data built from the stored bean.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.RelatedJobAdapter
import com.norvozo.module_community.databinding.DialogDynamicDetailRelateJobsBinding
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.JobSearchResult
import com.tool.common.entity.TrendsParams
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.xuexiang.xui.utils.KeyboardUtils
import com.yan.pullrefreshlayout.PullRefreshLayout
import com.tool.common.util.optional.Action1

class DynamicDetailRelatedJobDialog @JvmOverloads constructor(context: Context) :
        CommonDialog(context, R.style.BottomDialog) {

    /**
     * Inflated and set as the content view on first access. initView touches it from init, so the
     * content is in place once the constructor returns.
     */
    private val binding by lazy {
        DialogDynamicDetailRelateJobsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var dynamicRecommend: DynamicRecommendBean? = null
    private val jobList = ArrayList<JobDetail>()
    private val adapter = RelatedJobAdapter(null)
    /**
     * Shared by every search and changed in place: setData sets trends_id and searchJobs sets
     * keyword. With load-more disabled, only page 1 of up to 100 jobs is ever requested.
     */
    private val searchParam = JobSearchParam().apply {
        page = 1
        page_size = 100
        caller_type = "1"
    }

    init {
        initView()
    }


    /**
     * Pull-to-refresh is the single trigger for searchJobs. Both setData and the search box go
     * through autoRefresh, so the header always shows during a query.
     */
    private fun initRefreshLayout() {
        binding.pullRefreshLayout.apply {
            setLoadMoreEnable(false)
            setRefreshEnable(true)
            setTargetView(binding.recycler)
            setHeaderView(ClassicsHeader(context, false))
            setRefreshTriggerDistance(DisplayUtil.dip2px(80F))
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onRefresh() {
                    searchJobs()

                }
            })
        }
    }

    private fun initView() {
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
            editView.setHint("请输入职位关键词")
            // Calls autoRefresh instead of searchJobs directly, so the header animates and
            // onRefresh runs the query with the keyword just typed.
            editView.searchAction = Action1 {
                pullRefreshLayout.autoRefresh()
            }
            initRefreshLayout()
            recycler.layoutManager = XLinearLayoutManager(context)
            recycler.adapter = adapter

            adapter.setOnItemClickListener { _, _, position ->
                val jobId = adapter.getItem(position).job_id ?: ""
                // dynamicRecommend is null until setData gets a non-null bean, in which case null
                // trends id and im_id are passed.
                PageJumpManager.GuoPin.openJobDetail(jobId, dynamicRecommend?.trendsId, ApplyTrackData().apply {
                    event = "apply_trends"
                    content = TrendsParams().apply {
                        id = dynamicRecommend?.trendsId
                        im_id = dynamicRecommend?.imId
                    }
                })
            }
        }
    }


    private fun searchJobs() {
        searchParam.keyword = binding.editView.word
        CommunityNetApi.searchCommunityJob(searchParam)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }
                .doOnNext {
                    // Runs before the success check, so the refresh ends on both outcomes. On
                    // failure the previous list stays shown.
                    binding.pullRefreshLayout.refreshComplete()
                    if (it.succeed()) {
                        adapter.setList(it.body()?.data?.list)
                    }
                }
                .subscribe()

    }

    override fun dismiss() {
        // Forces the keyboard closed on every dismiss path, including the close button, before the
        // dialog goes away.
        KeyboardUtils.forceCloseKeyboard(binding.editView.getEditView())
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context?) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            // Leaves a 60dp gap at the top. For example, a 2000px-tall screen at density 3 gives
            // 2000 - 180 = 1820px.
            height = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(60F)
            gravity = Gravity.BOTTOM
        }
    }

    fun setData(data: DynamicRecommendBean?) {
        // A null bean is ignored and the dialog keeps its previous trends id and list.
        if (data == null) return
        dynamicRecommend = data
        searchParam.trends_id=data.trendsId
        jobList.clear()
        // Clears the shown jobs immediately so results for a previous trends item are not visible
        // while the new query runs.
        adapter.setList(jobList)
        binding.pullRefreshLayout.autoRefresh()
    }

}
