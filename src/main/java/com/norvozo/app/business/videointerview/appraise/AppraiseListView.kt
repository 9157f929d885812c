/*
 * A frame layout wraps a pull-to-refresh RecyclerView of interview candidates, backed by an
 * AppraiseAdapter over userList. The host supplies three callbacks. refreshAct runs when the list
 * is pulled. readResumeAction receives the tapped item from the resume icon. commentAction
 * receives the page type and the row position from the appraise button. setData replaces the
 * contents of userList in place, and notifyAppraiseState asks every row to rebind its appraisal
 * state after appraisals change.
 */
package com.norvozo.app.business.videointerview.appraise

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.databinding.MemberAppraiseListViewBinding
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.ClickUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import com.yan.pullrefreshlayout.PullRefreshLayout

class AppraiseListView : FrameLayout {
    private val binding: MemberAppraiseListViewBinding
    /**
     * Run on each pull to refresh; the header is closed on a timer and does not wait for this
     * action.
     */
    var refreshAct: Action0? = null
    var readResumeAction: Action1<InterviewUserInfo>? = null
    /**
     * Receives type and the adapter position of the tapped row.
     */
    var commentAction: Action2<Int, Int>? = null

    /**
     * 页面类型
     */
    var type = 1

    /**
     * 列表
     */
    val userList = arrayListOf<InterviewUserInfo>()
    /**
     * The adapter is built over userList itself, so setData changes the list the adapter already
     * holds.
     */
    val mAdapter: AppraiseAdapter = AppraiseAdapter(userList)

    companion object{
        // Values for type; type is passed unchanged as the first argument of commentAction.
        const val TYPE_MEETING = 1
        const val TYPE_FINISH = 2
    }
    constructor(context: Context) : super(context) {
        binding = MemberAppraiseListViewBinding.inflate(LayoutInflater.from(context), this)
        with(binding) {
            setupRefresh()
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = mAdapter
            // Only these two child views report item-child clicks; other taps in a row are ignored
            // here.
            mAdapter.addChildClickViewIds(
                R.id.ivResume,
                R.id.tvAppraise
            )
            // Taps that come too quickly in a row are dropped before the view id is dispatched.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (ClickUtils.isFastDoubleClick(view)) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.ivResume -> {
                        val item = mAdapter.getItem(position)
                        readResumeAction?.call(item)
                    }
                    R.id.tvAppraise -> {
                        commentAction?.call(type, position)
                    }
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MemberAppraiseListViewBinding.inflate(LayoutInflater.from(context), this)
        with(binding) {
            setupRefresh()
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = mAdapter

            mAdapter.addChildClickViewIds(
                R.id.ivResume,
                R.id.tvAppraise
            )
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (ClickUtils.isFastDoubleClick(view)) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.ivResume -> {
                        val item = mAdapter.getItem(position)
                        readResumeAction?.call(item)
                    }
                    R.id.tvAppraise -> {
                        commentAction?.call(type, position)
                    }
                }
            }
        }
    }

    private fun setupRefresh() {
        val refreshLayout: PullRefreshLayout = binding.pullRefreshLayout
        // Load-more is off, so only pulling down triggers anything; refresh fires after an 80 dp
        // pull.
        refreshLayout.setLoadMoreEnable(false)
        refreshLayout.setRefreshEnable(true)
        refreshLayout.setTargetView(binding.recyclerView)
        refreshLayout.setHeaderView(ClassicsHeader(refreshLayout.getContext(), false))

        refreshLayout.setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
        refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
            override fun onRefresh() {
                refreshAct?.call()
                // The header closes 500 ms after refreshAct is called, whether or not any new data
                // has arrived.
                refreshLayout.postDelayed({ binding.pullRefreshLayout.refreshComplete() }, 500.toLong())
            }
        })
    }

    fun autoRefresh() {
        binding.pullRefreshLayout.autoRefresh()
    }

    fun setData(list: ArrayList<InterviewUserInfo>?) {
        userList.clear()
        // A null list leaves userList empty, and setList then shows an empty list.
        list?.let { userList.addAll(it) }
        mAdapter.setList(userList)
    }

    /**
     * 刷新列表中的评价状态
     */
    fun notifyAppraiseState() {
        // An empty adapter returns early; otherwise every row is marked changed with payload 100,
        // so RecyclerView passes the payload to the existing holders instead of doing a full
        // rebind.
        if (mAdapter.itemCount <= 0) return
        //通知更新评价状态
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, 100)
    }

}
