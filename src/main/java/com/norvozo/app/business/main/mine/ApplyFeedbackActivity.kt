/*
 * Shows the user's job-application feedback as a paged list with pull-to-refresh, load-more,
 * keyword search by job name or by company, a mark-all-read action and a detail screen per item.
 * Loading is handed to the presenter, which reports back through onRefreshData, onMoreData and
 * onFeedbackViewed. The text watcher and the classify picker write the keyword straight into the
 * shared reqParam, and each refresh, load-more and search sends that same object. The detail
 * screen's result updates one row in place without reloading the list.
 */
package com.norvozo.app.business.main.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.OptionsPickerView
import com.norvozo.app.R
import com.norvozo.app.business.main.mine.mvp.ApplyFeedbackPresenter
import com.norvozo.app.business.main.mine.mvp.ApplyFeedbackView
import com.norvozo.app.utils.AppUtils
import com.norvozo.app.utils.KeyboardUtils2
import com.norvozo.app.widget.PullRefreshLayoutView
import com.tool.common.util.AppContext
import com.tool.common.util.ClickUtils
import com.yan.pullrefreshlayout.PullRefreshLayout

/**
 * 应聘反馈列表
 */
class ApplyFeedbackActivity : FragmentActivity(),
    ApplyFeedbackView {

    private val feedbackList: MutableList<JobApplyFeedbackInfo> = mutableListOf()
    /**
     * The adapter is built around feedbackList, which onRefreshData clears and refills before
     * handing it back through setList.
     */
    private val adapter = ApplyFeedbackAdapter(feedbackList)

    private val presenter = ApplyFeedbackPresenter(this)
    /**
     * Selects which reqParam field gets the keyword: 1 writes jobs_name and 2 writes company_name.
     */
    private var searchType = 1 // 1 搜索岗位名称 2 搜索单位

    private var searchKeyword = "" //搜索关键词
    /**
     * Holds the current search filter for every request, so searching never reads the EditText
     * directly, only what the watcher and picker have already stored here.
     */
    private val reqParam = ApplyFeedbackReqParam()

    /**
     * Stays null until initPullRefresh runs, which is why every use goes through a safe call.
     */
    private var loadMoreFooter: PullRefreshLayoutView.LoadMoreFooterView? =null

    private val emptyView by lazy {
        EmptyView(this).apply {
            setText("您还没有应聘反馈，建议您主动出击找工作，海量高薪职位任你选！")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_feedback)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
        // The same searchWatcher instance must be removed here as was added in initView.
        findViewById<EditText>(R.id.editText).removeTextChangedListener(searchWatcher)
    }


    private fun initView() {
        val back = findViewById<ImageView>(R.id.ivBack)
        back.setOnClickListener {
            finish()
        }

        // This has to run before autoRefresh below, because it installs the listener that sends
        // the presenter's refresh and load-more requests.
        initPullRefresh()

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).autoRefresh()

        findViewById<TextView>(R.id.tvSearch).setOnClickListener {
            search(it)
        }
        findViewById<EditText>(R.id.editText).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val tvSearch = findViewById<TextView>(R.id.tvSearch)
                // The keyboard's search action passes tvSearch, so it shares that view's
                // fast-click check with the button.
                search(tvSearch)
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<EditText>(R.id.editText).addTextChangedListener(searchWatcher)

        adapter.setOnItemClickListener { _, view, position ->
            onItemClick(view, position)
        }

        findViewById<TextView>(R.id.tvClassify).setOnClickListener {
            showClassifyPicker(it)
        }

        findViewById<TextView>(R.id.tvAllRead).setOnClickListener {
            onMarkAllRead(it)
        }
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate, so this is
     * already set when initView registers it.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            searchKeyword = s?.toString() ?: ""
            // Only the field for the current type is overwritten; the picker clears the other
            // field when the type changes.
            if (searchType == 1) {
                reqParam.jobs_name = searchKeyword
            } else {
                reqParam.company_name = searchKeyword
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun search(view: View) {
        if (ClickUtils.isFastClick(view)) return
        // Refreshes from the first page with whatever filter reqParam holds now.
        presenter.refresh(reqParam)
    }

    private fun initPullRefresh() {
        findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).apply {
            setLoadMoreEnable(true)
            setRefreshEnable(true)
            setHeaderView(PullRefreshLayoutView.RefreshHeaderView(context, false))
            loadMoreFooter = PullRefreshLayoutView.LoadMoreFooterView(context, this)
            setFooterView(loadMoreFooter)
            setTargetView(this@ApplyFeedbackActivity.findViewById<RecyclerView>(R.id.recyclerView))
            setRefreshTriggerDistance(AppUtils.dp2px(AppContext.get(), 80f))

            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onLoading() {
                    presenter.loadMore(reqParam)
                }

                override fun onRefresh() {
                    presenter.refresh(reqParam)
                }
            })
        }
    }

    private fun onItemClick(view: View, position: Int) {
        if (ClickUtils.isFastClick(view)) return
        adapter.getItemOrNull(position)?.let {
            // The row is marked read locally before opening the detail screen, and the payload 100
            // lets the adapter rebind that row partially instead of fully.
            if (it.viewed != 1) {
                it.viewed = 1
                adapter.notifyItemChanged(position, 100)
            }
            val intent = Intent(this, ApplyFeedbackDetailActivity::class.java)
            intent.putExtra("feedback_id", it.id)
            activityLauncher.launch(intent)
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // -1 marks a missing extra; the row is only updated when both the id and the state
                // came back.
                val feedbackId = it.data?.getIntExtra("feedback_id", -1) ?: -1
                val feedbackConfirmState = it.data?.getIntExtra("feedback_confirm_state", -1) ?: -1
                if (feedbackId != -1 && feedbackConfirmState != -1) {
                    updateStatus(feedbackId, feedbackConfirmState)
                }
            }
        }

    /**
     * Looks up the row by id with a linear scan; if the list was reloaded and the id is gone,
     * nothing changes.
     */
    private fun updateStatus(id: Int, status: Int) {
        var index = -1
        for (i in adapter.data.indices) {
            if (adapter.data[i].id == id) {
                index = i
                break
            }
        }
        if (index == -1) return
        adapter.data[index].response_status = status
        // Status 1 and 2 each get their own label; any other value, including 0, falls back to the
        // third label.
        adapter.data[index].response_status_text =
            when (status) {
                1 -> "确认参加"
                2 -> "确认放弃"
                else -> "未反馈"
            }
        adapter.notifyItemChanged(index)
    }

    private fun onMarkAllRead(view: View) {
        if (ClickUtils.isFastClick(view)) return
        // Sends the currently loaded rows; the presenter reports back through onFeedbackViewed.
        presenter.markAllRead(adapter.data)
    }

    /**
     * Built once on first use and reused on every later tap.
     */
    private var classifyPicker: OptionsPickerView<JobClassify>? = null

    private fun showClassifyPicker(view: View) {
        if (ClickUtils.isFastClick(view)) return
        KeyboardUtils2.hide(this, findViewById<EditText>(R.id.editText))
        if (classifyPicker == null) {
            val options = arrayListOf(JobClassify("职位"), JobClassify("单位"))
            // options1 is the index of the chosen entry in options. If the keyword is "abc" under
            // type 1 and the company entry is chosen, company_name becomes "abc" and jobs_name
            // becomes "". No request is sent until the next search or refresh.
            val pvOptions = OptionsPickerView.Builder(this) { options1, option2, options3, v ->
                val classify = options[options1].str
                var tvClassify = findViewById<TextView>(R.id.tvClassify)
                tvClassify.text = classify
                if (TextUtils.equals("单位", classify)) {
                    searchType = 2
                    reqParam.company_name = searchKeyword
                    reqParam.jobs_name = ""
                } else {
                    searchType = 1
                    reqParam.company_name = ""
                    reqParam.jobs_name = searchKeyword
                }
            }.run {
                setTitleSize(16)
                setSubmitColor(ContextCompat.getColor(AppContext.get(), R.color.black))
                setCancelColor(ContextCompat.getColor(AppContext.get(), R.color.black))
                setBgColor(ContextCompat.getColor(AppContext.get(), R.color.white))
                setDividerColor(ContextCompat.getColor(AppContext.get(), R.color.pop_line_color))
                setTextColorCenter(ContextCompat.getColor(AppContext.get(), R.color.colorsDD0000))
                setTitleBgColor(ContextCompat.getColor(AppContext.get(), R.color.colorsF3F3F7))
                setOutSideColor(ContextCompat.getColor(AppContext.get(), R.color.transparent))

                setContentTextSize(16)
                setSubCalSize(16)

                setLineSpacingMultiplier(2.0f)

                // The builder's build() result is cast so that setPicker accepts the JobClassify
                // list.
                build() as OptionsPickerView<JobClassify>
            }
            classifyPicker = pvOptions
            pvOptions.setPicker(options)
        }

        classifyPicker?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * Replaces the whole list. An empty or null result shows emptyView, and the footer either
     * re-enables load-more or shows the end state, depending on presenter.hasMore().
     */
    override fun onRefreshData(list: List<JobApplyFeedbackInfo>?) {
        findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).refreshComplete()

        feedbackList.clear()
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            feedbackList.addAll(list)
            adapter.removeEmptyView()
        }

        adapter.setList(feedbackList)
        if (presenter.hasMore()) {
            loadMoreFooter?.restoreLoadMore()
        } else {
            loadMoreFooter?.setNoMore(true)
        }
    }

    override fun onMoreData(list: List<JobApplyFeedbackInfo>?) {
        // An empty page ends paging and closes the loading state through loadMoreComplete; a
        // non-empty page is appended and closed with showLoadMoreDone.
        if (list.isNullOrEmpty()) {
            loadMoreFooter?.setNoMore(true)
            findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).loadMoreComplete()
            return
        }
        // The footer is set to no-more before the last page is appended, so that page is still
        // shown.
        if (!presenter.hasMore()) {
            loadMoreFooter?.setNoMore(true)
        }
        adapter.addData(list)
        loadMoreFooter?.showLoadMoreDone()
    }

    override fun onFeedbackViewed(list: List<JobApplyFeedbackInfo>) {
        if (list.isNullOrEmpty()) {
            return
        }
        // Marks each returned item read, then rebinds every row with the same partial payload 100
        // used for a single-row click.
        list.forEach {
            it.viewed = 1
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 100)
    }
}
