/*
 * Runs a resume search screen in which one shared ReqResumeListParam carries the keyword, the job
 * and process conditions, the project scope, the filter and the page number. Intent extras seed
 * that request, then an automatic pull-refresh runs the first query. A refresh resets the request
 * to page 1 and replaces the list. Load-more advances the page and appends, and steps the page
 * back if the call fails. The filter screen writes its result into the same request and triggers a
 * fresh search. Tapping a row opens a resume browser over all loaded rows.
 */
package com.norvozo.app.hall.talent

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.app.R
import com.norvozo.app.base.web.ResumeBrowseActivity
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.ActivityTalentSearchResumeBinding
import com.norvozo.app.hall.job.search.SearchRecordManager
import com.norvozo.app.im.IMTools
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.entity.Apply
import com.tool.common.entity.JumpToResumeBrowseParam
import com.tool.common.entity.ReqResumeListParam
import com.tool.common.entity.ResumeFilterData
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.RichText
import com.tool.common.util.TextWatcherAdapter
import com.xuexiang.xui.utils.KeyboardUtils
import com.yan.pullrefreshlayout.PullRefreshLayout

class TalentSearchResumeActivity : BaseActivity() {

    /**
     * Intent extra keys that readIntentExtras reads once, after the views are set up.
     */
    companion object {
        const val KEY_WORD = "key_word"
        const val CONDITION_PARAM = "condition_param"
        const val FILTER_DATA = "filter_data"
    }

    private var footerView: ClassicsFooterView? = null
    private val binding by lazy { ActivityTalentSearchResumeBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }
    /**
     * The single request object that refresh, load-more, the filter result and the pause log all
     * read or change. It starts on page 1 with 50 rows per page. It has no project scope when the
     * current project is daily, and otherwise a one-element list holding the project id, or ""
     * when that id is null.
     */
    private val requestParam : ReqResumeListParam = ReqResumeListParam().apply {
        page = 1
        page_size = 50

        project_ids = if (RecruitProjectDataManager.ins.curSelItem.isDaily) {
            null
        } else {
            arrayListOf(RecruitProjectDataManager.ins.curSelItem.id?:"")
        }
    }
    private var resumeFilter : ResumeFilterData? = null

    /**
     * Registered as a field initializer so it exists before the activity starts. Only a RESULT_OK
     * reply carrying a ResumeFilterData under "condition_data" changes anything. A cancelled reply
     * or a missing extra leaves the filter, the label and the list as they were.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == RESULT_OK) {
            val filter = result.data?.getSerializableExtra("condition_data") as? ResumeFilterData
            filter?.let {
                resumeFilter = it
                it.transform(requestParam)
                updateFilterText()

                autoRefresh()
            }
        }
    }

    // 页面展示开始时间
    private var pageStartTime = System.currentTimeMillis()
    /**
     * name_keyword is set only in refreshSearch, so the log carries the keyword of the last
     * search, not any unsubmitted text in the box. The time passed is the start of the current
     * visible period, which onResume resets.
     */
    override fun onPause() {
        super.onPause()
        val time = pageStartTime
        val key = requestParam.name_keyword ?: ""   // 候选人名称查询
        val process = requestParam.process?.firstOrNull() ?: ""
        GPLogger.resumeSearchShowLog(time, key, process, resumeFilter?.transform())
    }

    override fun onResume() {
        super.onResume()
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * Shows the clear icon only while the input holds text, including text set from the intent.
     */
    private val searchWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.ivCancel.visibility = if(s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The list backing the adapter. showSearchResult clears and refills it, and load-more appends
     * through the adapter.
     */
    private val applies = mutableListOf<Apply>()
    private val adapter = CompanyResumeSearchAdapter(applies)
    private val emptyView : EmptyView by lazy {
        EmptyView(this).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data, "暂无相关简历")
            setBias(0.39f)
        }
    }

    /**
     * Set from each successful response and cleared on a failed refresh. It decides whether the
     * footer stays ready for another page or shows the end.
     */
    private var hasMore = false

    /**
     * Scrolls to the top only when rows exist, then starts the layout's refresh. That refresh
     * calls onRefresh, which runs refreshSearch, so every search path goes through the same
     * request.
     */
    fun autoRefresh() {
        if (adapter. itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.pullRefreshLayout.autoRefresh()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener { finish() }
        // The filter screen gets the current filter so it can preselect it. The department option
        // is shown only when no job_id is set. The archive option is shown only when the first
        // process is "stock".
        binding.tvFilter.setOnClickListener {
            KeyboardUtils.forceCloseKeyboard(binding.etInput)
            val intent = Intent(this@TalentSearchResumeActivity, ResumeConditionActivity::class.java)
            intent.putExtra("condition_pre_select", resumeFilter)
            intent.putExtra("show_department", requestParam.job_id.isNullOrEmpty())
            intent.putExtra("show_archive", requestParam.process?.firstOrNull() == "stock")
            filterLauncher.launch(intent)
        }

        binding.etInput.setPadding(DisplayUtil.dip2px(10f), 0, DisplayUtil.dip2px(10f), 0)
        binding.etInput.addTextChangedListener(searchWatcher)
        // Only the keyboard's search action starts a search and consumes the event. Typing alone
        // does not query.
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                autoRefresh()
                true
            } else false
        }
        binding.ivCancel.setOnClickListener { binding.etInput.setText("") }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.tvToIM)
        // Builds parallel lists over every loaded row, so list index matches adapter position.
        // Null URLs and ids become "". Every row gets the same archived flag, taken from whether
        // the first process is "stock".
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val urls = arrayListOf<String>()
            val recordUrls = arrayListOf<String>()
            val ids = arrayListOf<String>()
            val archiveFlags = arrayListOf<Boolean>()
            val archived = requestParam.process?.firstOrNull() == "stock"
            adapter.data.forEach {
                urls.add(it.resume_url ?: "")
                recordUrls.add(it.record_url ?: "")
                ids.add(it.id ?: "")
                archiveFlags.add(archived)
            }
            val param = JumpToResumeBrowseParam(urls, recordUrls, ids, item . id, "search", archiveFlags)
            ResumeBrowseActivity.newInstanceUrl(this@TalentSearchResumeActivity, param)
            GPLogger.resumeCardClickLog("3", item)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter. getItem(position)
            if (view. id == R.id.tvToIM) {
                IMTools.sendC2CChat(item.contact_user?.im_id, "", true)
                GPLogger.resumeToChatClickLog("2", item)
            }
        }

        // The footer starts transparent and already marked as finished, so no load-more shows
        // before the first result. The delayed post below makes it visible after 200 ms.
        binding.pullRefreshLayout.apply {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setTargetView(binding.recyclerView)
            setHeaderView(ClassicsHeader(context, false))
            val footer = ClassicsFooterView(context, this).apply { alpha = 0f }
            this@TalentSearchResumeActivity.footerView = footer
            setFooterView(footer)
            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
            this@TalentSearchResumeActivity.footerView?.loadFinish(true)

            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onLoading() = loadMore()
                override fun onRefresh() = refreshSearch()
            })
        }

        binding.pullRefreshLayout.postDelayed({ this@TalentSearchResumeActivity. footerView?. alpha = 1f }, 200)
    }

    /**
     * From the condition extra only job_id and process are copied, with process_name shown as the
     * label. The filter extra is applied after that copy and writes into the same request.
     */
    private fun readIntentExtras() {
        binding.etInput.setText(intent?.getStringExtra(KEY_WORD))
        (intent?.getSerializableExtra(CONDITION_PARAM) as? ReqResumeListParam)?.apply {
            requestParam.job_id = job_id
            requestParam.process = process
            binding.tvProcess.text = process_name
        }
        (intent?.getSerializableExtra(FILTER_DATA) as? ResumeFilterData)?.let {
            resumeFilter = it
            resumeFilter!!.transform(requestParam)
        }
        updateFilterText()
    }

    /**
     * A filterCount of 3, for example, gives the grey label followed by "(3)" in red. A null
     * filter or a count of 0 shows the plain label.
     */
    private fun updateFilterText() {
        val total = resumeFilter?.filterCount ?: 0
        if (total > 0) {
            var text = RichText.compose(
                RichText.decorate("筛选").color(Color.parseColor("#666666")).asCharsequence(),
                RichText.decorate("(${total})").color(Color.parseColor("#E01616")).asCharsequence()
            )
            binding.tvFilter.text = text
        } else {
            binding.tvFilter.text = "筛选"
        }
    }

    @SuppressLint("CheckResult")
    private fun refreshSearch() {
        // Every refresh restarts at page 1. It takes the keyword from the input at this moment and
        // records it in search history under type 2.
        requestParam.page = 1
        requestParam.name_keyword = binding.etInput.text?.toString()

        SearchRecordManager.ins.record(2, requestParam.name_keyword)
        UserNetApi.reqCompanyProjectResumeList(requestParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                var list : MutableList<Apply>? = null
                if (response.succeed(false) && response.body()?.data != null) {
                    // For the first page, more exist when the page size is below the total. With
                    // page_size 50 and total 120, 50 < 120, so hasMore is true.
                    hasMore = response.body()!!.data!!.page_size < response.body()!!.data!!.total
                    list = response.body()!!.data!!.list?.toMutableList()
                    showSearchResult(list)
                } else {
                    hasMore = false
                    showSearchResult(null)
                }
            }.subscribe()
    }

    /**
     * Ends the refresh spinner first. An empty or null list swaps in the empty view, and a
     * non-empty list removes it. The footer is then reset when more pages exist, or marked
     * finished.
     */
    private fun showSearchResult(list: MutableList<Apply>?) {
        binding.pullRefreshLayout.refreshComplete()

        applies.clear()
        if (!list.isNullOrEmpty()) {
            adapter.removeEmptyView()
            applies.addAll(list)
        } else {
            adapter.setEmptyView(emptyView)
        }
        adapter.setList(applies)
        if (hasMore) footerView?.holdReset() else footerView?.loadFinish(true)
    }

    @SuppressLint("CheckResult")
    private fun loadMore() {
        // The page is advanced before the request so the call asks for the next page. A failure
        // steps it back.
        requestParam.page += 1
        UserNetApi.reqCompanyProjectResumeList(requestParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                var list : MutableList<Apply>? = null
                if (response.succeed() && response.body()?.data != null) {
                    // Compares the rows loaded so far against the total. With size 50 and total
                    // 120, page 2 gives 100 < 120, so there is more, while page 3 gives 150 < 120,
                    // so there is not.
                    hasMore = response.body()!!.data!!.page_size * requestParam.page < response.body()!!.data!!.total
                    list = response.body()!!.data!!.list?.toMutableList()
                    showMoreResult(list)
                } else {
                    // Rolling back means the next load-more asks for the same page again. The
                    // guard keeps the page at 1 or above.
                    if (requestParam.page > 1) requestParam.page--
                    binding.pullRefreshLayout.loadMoreComplete()
                    footerView?.holdReset()
                }
            }.subscribe()
    }

    private fun showMoreResult(list: MutableList<Apply>?) {
        // An empty page ends loading, since nothing new can be appended.
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
        } else {
            // On the last page the footer is marked finished before the rows are appended.
            if (!hasMore) footerView?.loadFinish(true)
            adapter.addData(list)
            footerView?.startBackAnimation()
        }
    }

    /**
     * initView runs first so the watcher and list exist before readIntentExtras fills the input.
     * autoRefresh runs last so the first query uses the request built from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        readIntentExtras()
        autoRefresh()
    }

    /**
     * Detaches the watcher from the input so it no longer updates the clear icon.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.etInput.removeTextChangedListener(searchWatcher)
    }

}
