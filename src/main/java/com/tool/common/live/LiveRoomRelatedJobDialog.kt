/*
 * Shows a bottom dialog listing the jobs linked to a live session, with keyword search and
 * pull-to-refresh. setData stores the session, puts its session number into the shared search
 * parameters, empties the list and starts a refresh. Both a pull and the search action lead to
 * requestJobs, which reads the current keyword, queries the job search API and fills the adapter.
 * Tapping a job opens its detail page with apply tracking tied to the session number. The lazy
 * binding is first touched by initView during construction, so the content view is set before any
 * other call.
 */
package com.tool.common.live

import android.content.Context
import android.view.Gravity
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.DialogLiveRoomRelateJobsBinding
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.LiveParams
import com.tool.common.entity.result.LiveSceneDetailData
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.xuexiang.xui.utils.KeyboardUtils
import com.yan.pullrefreshlayout.PullRefreshLayout

/**
 * Description: 直播-关联职位-展示弹框
 */
class LiveRoomRelatedJobDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    // Inflated on first use; also installs the root as the dialog's content view
    private val binding: DialogLiveRoomRelateJobsBinding by lazy {
        DialogLiveRoomRelateJobsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Only ever cleared and handed to the adapter, as the way to empty the list.
     */
    private val jobList = ArrayList<JobDetail>()
    private val jobAdapter = LiveRelatedJobAdapter(null)
    /**
     * Shared by every request; only keyword and trends_id change. Page stays 1 with 100 items and
     * load-more is off, so at most 100 jobs show.
     */
    private val searchParam = JobSearchParam().apply {
        page = 1
        page_size = 100
        caller_type = "1"
    }

    /**
     * Stays null until setData gets non-null data, so earlier taps send a null session number.
     */
    private var sceneDetail: LiveSceneDetailData? = null

    init {
        initView()
    }

    private fun initRefresh() {
        binding.pullRefreshLayout.apply {
            isLoadMoreEnable = false
            isRefreshEnable = true
            targetView = binding.recycler
            headerView = ClassicsHeader(this.context, false)
            refreshTriggerDistance = DisplayUtil.dip2px(80f)
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onRefresh() {
                    requestJobs()
                }
            })
        }
    }

    private fun initView() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.editView.setHint("请输入职位关键词")
        // Goes through autoRefresh rather than requestJobs, so the header shows and
        // refreshComplete has a refresh to end.
        binding.editView.setSearchAction {
            binding.pullRefreshLayout.autoRefresh()
        }
        initRefresh()
        binding.recycler.layoutManager = XLinearLayoutManager(context)
        binding.recycler.adapter = jobAdapter
        jobAdapter.setOnItemClickListener { _, _, position ->
            val jobId = jobAdapter.getItem(position).job_id
            val applyTrackData = ApplyTrackData().apply {
                event = "apply_live"
                content = LiveParams().apply {
                    session_no = sceneDetail?.liveSessionNo
                }
            }
            // A job without an id is opened with an empty string.
            PageJumpManager.GuoPin.openJobDetail(jobId ?: "", sceneDetail?.liveSessionNo, applyTrackData)
        }
    }

    private fun requestJobs() {
        searchParam.keyword = binding.editView.getWord()
        transformerThread(NetApi.searchCommunityJob(searchParam))
            .onErrorReturn {
                eResponse(it)
            }.doOnNext {
                binding.pullRefreshLayout.refreshComplete()
                // A response that does not succeed leaves the shown list as it was.
                if (it.succeed()) {//数据处理
                    jobAdapter.setList(it.body()?.data?.list)
                }
            }.subscribe()
    }

    override fun dismiss() {
        // Closes the keyboard before the dialog's window goes away.
        KeyboardUtils.forceCloseKeyboard(binding.editView.getEditView())
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context?) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            // Leaves 60dp at the top; for example, a 1920px screen at density 3 gives 1920 - 180 =
            // 1740px.
            height = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(60f)
            gravity = Gravity.BOTTOM
        }
    }

    fun setData(data: LiveSceneDetailData?) {
        // Null data is ignored and the previous session and list stay in place.
        if (data == null) {
            return
        }
        this.sceneDetail = data
        searchParam.trends_id = data.liveSessionNo
        jobList.clear()
        jobAdapter.setList(jobList)
        binding.pullRefreshLayout.autoRefresh()
    }
}
