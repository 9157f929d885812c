/*
 * Interview history screen with pull-to-refresh, paging and keyword search, driven by a presenter
 * that calls back into handleFirstPage and handleMorePage. A text watcher updates the keyword on
 * every edit. A new query is sent only on a pull, a tap on the search icon or the IME search
 * action. Tapping an item requests an interview token and, if the request succeeds, opens the
 * waiting screen with it. The disposal of each token request is queued so that onDestroy can
 * cancel requests still in flight and release the presenter.
 */
package com.norvozo.app.business.videointerview.history

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.business.videointerview.WaitActivity
import com.norvozo.app.business.videointerview.entity.InterviewInfo
import com.norvozo.app.business.videointerview.entity.TokenResult
import com.norvozo.app.business.videointerview.history.contract.HistoryContract
import com.norvozo.app.business.videointerview.history.contract.InterviewHistoryPresenter
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.ActivityInterviewCenterBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.statusbar.FitStatusBarColor
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.ClickUtils
import com.yan.pullrefreshlayout.PullRefreshLayout

@UnSupportCommand
@FitStatusBarColor(statusColor = 0xb3ffffff.toInt())
class InterviewCenterActivity : BaseActivity(), HistoryContract.IHistoryView {

    // Inflates the binding through its static inflate(LayoutInflater) and sets it as content view
    private val binding :ActivityInterviewCenterBinding by lazy {
        // The content view is set on first access, so the first use of binding in initView, called
        // from onCreate, is what attaches the layout.
        val inflated = ActivityInterviewCenterBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityInterviewCenterBinding
        setContentView(inflated.root)
        inflated
    }
    private val interviewList = mutableListOf<InterviewInfo>()
    /**
     * The adapter is built over interviewList, which handleFirstPage clears and refills before
     * passing it to setList.
     */
    private val historyAdapter = InterviewHistoryAdapter(interviewList)
    private val presenter = InterviewHistoryPresenter(this)
    /**
     * Kept so the page callbacks can reset or finish the load-more footer; it stays null until
     * setupRefresh runs.
     */
    private var footerView :ClassicsFooterView? = null
    /**
     * Holds one disposer per token request; entries are only run and cleared in onDestroy, so the
     * list grows with each item tap.
     */
    private val tokenRequests = mutableListOf<() -> Unit>()

    private var keyword = ""
    /**
     * Inflated once against the recycler view for layout params but not attached (attachToRoot
     * false), so the adapter can host it.
     */
    private val emptyView by lazy {
        LayoutInflater.from(binding.recyclerView.context).inflate(
            R.layout.interview_center_empty,
            binding.recyclerView,
            false
        )
    }

    private fun initView() {

        binding.ivBack.setOnClickListener(this::onBackClick)
        setupRefresh()


        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = historyAdapter
        // Starts the initial load: autoRefresh leads to onRefresh, which requests the first page
        // with the still-empty keyword.
        binding.pullRefreshLayout.autoRefresh()

        binding.ivSearch.setOnClickListener(this::onSearchClick)
        binding.editText.setOnEditorActionListener(this::onEditorAction)
        binding.editText.addTextChangedListener(searchWatcher)

        historyAdapter.setOnItemClickListener(this::onItemClick)
    }

    private fun openWaitPage(token :String?) {
        token ?: return
        startActivity(Intent(this, WaitActivity::class.java).apply {
            this.putExtra("interview_token", token)
        })
    }

    private fun setupRefresh() {
        binding.pullRefreshLayout.apply {
            setLoadMoreEnable(true)
            setRefreshEnable(true)

            setHeaderView(ClassicsHeader(context, false))

            setFooterView(ClassicsFooterView(context, this).also {
                this@InterviewCenterActivity.footerView = it
            })

            setTargetView(binding.recyclerView)
            // Pull distance needed to trigger a refresh: 80 dp converted to pixels.
            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))

            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onRefresh() {
                    presenter.reqFirstPage(keyword)
                }
                override fun onLoading() {
                    presenter.reqMorePage(keyword)

                }
            })
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        search(view)
    }

    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?) :Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(binding.ivSearch)
            return true
        }
        return false
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        requestToken(view, historyAdapter.getItemOrNull(position))
    }

    private fun requestToken(view: View, info :InterviewInfo?) {

        // Drops rapid repeated taps on the same view so that one tap sends only one token request.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }

        info ?: return

        showLoading("数据请求中...")
        // An item without a code is still requested, with an empty string as its code.
        val code = info.code ?: ""
        val request = InterviewNetApi.reqToken(code).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                cancelLoading()
                if (it.succeed()) {
                    val token = it.body()?.data?.token
                    openWaitPage(token)
                }
            }
            .subscribe()
        tokenRequests.add { request.dispose() }
    }

    private fun search(view :View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }

        // Uses the keyword kept by searchWatcher rather than reading the edit text directly.
        presenter.reqFirstPage(keyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
        // Disposes every token request that was started, including requests that have already
        // completed.
        tokenRequests.forEach { it() }
        tokenRequests.clear()
        binding.editText.removeTextChangedListener(searchWatcher)
    }

    /**
     * With no results, the empty view appears only when there is no keyword. A search with no hits
     * therefore shows a blank list without adding the empty view. The footer is then reset or
     * marked finished, depending on hasMore.
     */
    override fun handleFirstPage(list: List<InterviewInfo>?) {
        binding.pullRefreshLayout.refreshComplete()
        interviewList.clear()
        if (list.isNullOrEmpty()) {
            if (keyword.isEmpty()) {
                historyAdapter.setEmptyView(emptyView)
            }
        } else {
            historyAdapter.removeEmptyView()
            interviewList.addAll(list)
        }
        historyAdapter.setList(interviewList)

        if (presenter.hasMore()) {
            footerView?.holdReset()
        } else {
            footerView?.loadFinish(true)
        }
    }

    override fun handleMorePage(list: List<InterviewInfo>?) {
        // An empty extra page means the end of the list: the footer is marked finished and loading
        // is ended directly.
        if (list.isNullOrEmpty()) {
            footerView?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        }
        if (!presenter.hasMore()) {
            footerView?.loadFinish(true)
        }
        // A non-empty page is appended, and the footer's back animation ends the load instead of
        // loadMoreComplete.
        historyAdapter.addData(list)
        footerView?.startBackAnimation()
    }

    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Tracks every edit; a null text becomes an empty keyword.
            keyword = s?.toString() ?: ""
        }

    }

}
