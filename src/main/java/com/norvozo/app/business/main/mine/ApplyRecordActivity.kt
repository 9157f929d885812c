/*
 * Shows a paged, pull-to-refresh list of job application records, with keyword search by job or by
 * company and a filter dialog. One ApplyReqParam is the shared query state. The text watcher, the
 * classify picker and the filter dialog write into it, and every refresh or load-more passes it to
 * ApplyRecordPresenter. The presenter answers through the ApplyRecordView callbacks, which replace
 * or append rows in jobList and set the footer's no-more state. Row buttons open detail, resume,
 * retry or feedback screens, or cancel an application after a confirmation dialog.
 */
package com.norvozo.app.business.main.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Pair
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.OptionsPickerView
import com.norvozo.app.R
import com.norvozo.app.activitys.HomeEventPlanActivity
import com.norvozo.app.business.job.JobDetailActivity
import com.norvozo.app.business.main.mine.d.ApplyRecordPresenter
import com.norvozo.app.business.main.mine.d.ApplyRecordView
import com.norvozo.app.business.videointerview.membermanage.ConfirmDialog
import com.norvozo.app.utils.AppUtils
import com.norvozo.app.utils.KeyboardUtils2
import com.norvozo.app.widget.PullRefreshLayoutView.LoadMoreFooterView
import com.norvozo.app.widget.PullRefreshLayoutView.RefreshHeaderView
import com.tool.common.util.AppContext
import com.tool.common.util.ClickUtils
import com.tool.common.util.ObjectUtils
import com.yan.pullrefreshlayout.PullRefreshLayout

class ApplyRecordActivity : FragmentActivity(), ApplyRecordView {

    private val ivBack by lazy { findViewById<ImageView>(R.id.ivBack) }
    private val editText by lazy { findViewById<EditText>(R.id.editText) }
    private val tvSearch by lazy { findViewById<TextView>(R.id.tvSearch) }
    private val tvClassify by lazy { findViewById<TextView>(R.id.tvClassify) }
    private val filter by lazy { findViewById<LinearLayout>(R.id.filter) }
    private val tvFilter by lazy { findViewById<TextView>(R.id.tvFilter) }
    private val pullRefreshLayout by lazy { findViewById<PullRefreshLayout>(R.id.pullRefreshLayout) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    /**
     * Stays null until initRefreshLayout runs, so the presenter callbacks call it with ?. and do
     * nothing to the footer before then.
     */
    private var footerView: LoadMoreFooterView? = null
    /**
     * Built on the first tap of tvClassify and reused afterwards, so its option list is fixed at
     * two entries.
     */
    private var classifyPicker: OptionsPickerView<JobClassify>? = null
    private var filterDialog: ApplyFilterDialog? = null

    private val jobList = mutableListOf<JobApplyInfo>()
    /**
     * The adapter is built over jobList, and onApplyListLoaded refills that same list before
     * handing it back through setList.
     */
    private val adapter = ApplyRecordAdapter(jobList)
    private val presenter = ApplyRecordPresenter(this)

    // 1: 按职位搜索，2: 按单位搜索
    private var filterType = 1
    /**
     * Keeps the last typed text so that switching between job and company search can move it into
     * the other request field without retyping.
     */
    private var keyword: String = ""

    /**
     * Filter fields set here survive every refresh and load-more until applyFilter(null) clears
     * them.
     */
    private val requestParam = ApplyReqParam()
    /**
     * Created only the first time a load returns no rows.
     */
    private val emptyView by lazy {
        EmptyView(this).apply {
            setText("您还没有投递过简历，建议您主动出击找工作！海量高薪职位任你选。")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_record)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
        editText.removeTextChangedListener(searchWatcher)
    }

    /**
     * Only writes the keyword into requestParam and sends no request; the search runs later from
     * tvSearch or the keyboard search action.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            keyword = s?.toString() ?: ""
            if (filterType == 1) {
                requestParam.jobs_name = keyword
            } else {
                requestParam.company_name = keyword
            }
        }
    }

    private fun initView() {
        ivBack.setOnClickListener { finish() }
        initRefreshLayout()
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // initRefreshLayout runs before this call, so the header, footer and refresh listener
        // already exist when the automatic refresh starts.
        pullRefreshLayout.autoRefresh()
        tvSearch.setOnClickListener { search(it) }

        // The keyboard search action goes through search(tvSearch), so it shares tvSearch's
        // fast-click guard. Other actions return false and keep their default handling.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(tvSearch)
                true
            } else {
                false
            }
        }
        editText.addTextChangedListener(searchWatcher)

        // Only taps on these child ids reach handleItemClick; other taps on a row are ignored.
        adapter.addChildClickViewIds(
            R.id.cl_job_info,
            R.id.tvResume,
            R.id.tvRetry,
            R.id.tvMsg,
            R.id.tvCancelApply
        )
        // getItemOrNull yields null for a stale position, and handleItemClick then returns without
        // acting.
        adapter.setOnItemChildClickListener { _, view, position ->
            handleItemClick(view, adapter.getItemOrNull(position))
        }

        tvClassify.setOnClickListener { showClassifyPicker(it) }
        filter.setOnClickListener { showFilterDialog(it) }
    }

    private fun handleItemClick(view: View, info: JobApplyInfo?) {
        if (ClickUtils.isFastClick(view)){
            return
        }
        if (info == null) return
        when (view.id) {
            R.id.cl_job_info -> {
                JobDetailActivity.start(
                    this,
                    info.jobs_id,
                    info.source,
                    info.jobs_url,
                    info.company_url
                )
            }
            R.id.tvResume -> {
                // The resume page gets the record's source and did together as one Pair.
                HomeEventPlanActivity.startWithApplyIdentity(this, info.resume_url, Pair(info.source, info.did))
            }
            R.id.tvRetry -> {
                HomeEventPlanActivity.startWithUrl(this, info.reapply_url)
            }
            R.id.tvMsg -> {
                val intent = Intent(this, ApplyFeedbackDetailActivity::class.java)
                // The feedback screen reads these extra keys, so renaming any of them breaks that
                // screen.
                intent.putExtra("from", "from_apply_job")
                intent.putExtra("apply_id", info.did)
                intent.putExtra("source", info.source)
                intent.putExtra("reapply_url", info.reapply_url)
                startActivity(intent)
            }
            R.id.tvCancelApply -> {
                // A new dialog is built on each tap, and cancelApply is called only from the
                // confirm button.
                val confirmDialog = ConfirmDialog(this)
                confirmDialog.setCancelText("取消")
                confirmDialog.setConfirmText("确定")
                confirmDialog.setMessage("是否确定取消申请${info.jobs_name}职位")
                confirmDialog.setOnConfirmListener(object : ObjectUtils.Callback {
                    override fun call() {
                        presenter.cancelApply(info)
                    }
                })
                confirmDialog.show()
            }
        }
    }

    /**
     * 筛选条件回调
     * @param triple 筛选条件，null: 清除所有筛选条件，first:性质， second:申请状态， third:申请时间
     */
    private fun applyFilter(triple: Triple<String, String, String>?) {
        // A null triple clears every filter and turns the label grey; a non-null one sets all
        // three fields and turns it red to show a filter is active.
        if (triple == null) {
            tvFilter.setTextColor(Color.parseColor("#666666"))
            requestParam.clearFilter()
        } else {
            tvFilter.setTextColor(Color.parseColor("#dd0000"))
            requestParam.nature = triple.first
            requestParam.apply_status = triple.second
            requestParam.apply_addtime = triple.third
        }
        // Unlike keyword edits, a filter change reloads the list right away from the first page.
        presenter.refresh(requestParam)
    }

    private fun showClassifyPicker(view: View) {
        if (ClickUtils.isFastClick(view)) return
        KeyboardUtils2.hideSoftInput(this, editText)
        if (classifyPicker == null) {
            val list = arrayListOf(JobClassify("职位"), JobClassify("单位"))
            classifyPicker = OptionsPickerView.Builder(
                this
            ) { options1, _, _, _ ->
                val classify: String = list[options1].str
                tvClassify.text = classify
                // The keyword moves to the chosen field and the other field is blanked. For
                // example, keyword "abc" with "单位" gives company_name "abc" and jobs_name "". No
                // request is sent until the next search or refresh.
                if (TextUtils.equals("单位", classify)) {
                    filterType = 2
                    requestParam.company_name = keyword
                    requestParam.jobs_name = ""
                } else {
                    filterType = 1
                    requestParam.company_name = ""
                    requestParam.jobs_name = keyword
                }
            }.setTitleSize(16)
                .setSubmitColor(ContextCompat.getColor(AppContext.getContext(), R.color.black))
                .setCancelColor(ContextCompat.getColor(AppContext.getContext(), R.color.black))
                .setBgColor(ContextCompat.getColor(AppContext.getContext(), R.color.white))
                .setDividerColor(ContextCompat.getColor(AppContext.getContext(), R.color.pop_line_color))
                .setTextColorCenter(ContextCompat.getColor(AppContext.getContext(), R.color.colorsDD0000))
                .setTitleBgColor(ContextCompat.getColor(AppContext.getContext(), R.color.colorsF3F3F7))
                .setOutSideColor(ContextCompat.getColor(AppContext.getContext(), R.color.transparent))
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.0f)
                .build() as OptionsPickerView<JobClassify>
            classifyPicker?.setPicker(list)
        }
        classifyPicker?.let {
            // Calling show only when the picker is not visible avoids showing it twice if it is
            // tapped again.
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun showFilterDialog(view: View) {
        if (ClickUtils.isFastClick(view)) return
        if (filterDialog == null) {
            filterDialog = ApplyFilterDialog(this).apply {
                setOnFilterConfirmListener(object : ObjectUtils.ValueCallback2<Triple<String, String, String>> {
                    override fun call(value: Triple<String, String, String>?) {
                        applyFilter(value)
                    }
                })
            }
        }
        filterDialog?.show()
        // The dialog is given the current requestParam each time it opens, so it reflects filters
        // set or cleared since the last time.
        filterDialog?.setFilterParam(requestParam)
    }

    override fun onApplyListLoaded(list: List<JobApplyInfo>?) {
        // Ends the header animation first, on both empty and non-empty results.
        pullRefreshLayout.refreshComplete()
        jobList.clear()
        // An empty or null result leaves jobList cleared and shows emptyView; otherwise the rows
        // are copied in and the empty view is removed.
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            jobList.addAll(list)
            adapter.removeEmptyView()
        }

        adapter.setList(jobList)

        // The footer state comes from presenter.hasMore(), not from the page size: reset allows
        // more loading, and setNoMore stops it.
        if (presenter.hasMore()) {
            footerView?.reset()
        } else {
            footerView?.setNoMore(true)
        }
    }

    override fun onMoreApplyLoaded(list: List<JobApplyInfo>?) {
        // An empty page ends loading at once. A non-empty last page is still appended, but the
        // footer is marked no-more first.
        if (list.isNullOrEmpty()) {
            footerView?.setNoMore(true)
            pullRefreshLayout.loadMoreComplete()
            return
        } else if (!presenter.hasMore()) {
            footerView?.setNoMore(true)
        }
        adapter.addData(list)
        footerView?.onLoadComplete()
    }

    override fun onBackStatusChanged(info: JobApplyInfo) {
        // Only the local record is changed to back_status 2. The row is redrawn only if the
        // adapter still holds it, because an index outside the item range is skipped.
        info.back_status = 2
        val index = adapter.getItemPosition(info)
        if (index in 0 until adapter.itemCount) {
            adapter.notifyItemChanged(index)
        }
    }

    private fun initRefreshLayout() {
        pullRefreshLayout.setLoadMoreEnable(true)
        pullRefreshLayout.setRefreshEnable(true)
        pullRefreshLayout.setHeaderView(RefreshHeaderView(pullRefreshLayout.context, false))
        footerView = LoadMoreFooterView(pullRefreshLayout.context, pullRefreshLayout)
        pullRefreshLayout.setFooterView(footerView)
        pullRefreshLayout.setTargetView(recyclerView)
        // Pulling down 80dp is enough to trigger a refresh.
        pullRefreshLayout.setRefreshTriggerDistance(AppUtils.dp2px(AppContext.getContext(), 80f))
        pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            // Both callbacks pass the same shared requestParam, so load-more pages use the filters
            // and keyword that were in place at the last refresh.
            override fun onLoading() {
                presenter.loadMore(requestParam)
            }

            override fun onRefresh() {
                presenter.refresh(requestParam)
            }
        })
    }

    private fun search(view: View) {
        // The search sends whatever requestParam holds now, including the keyword typed and the
        // filters chosen earlier.
        if (ClickUtils.isFastClick(view)) return
        presenter.refresh(requestParam)
    }
}
