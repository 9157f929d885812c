/*
 * Shows four job-related counts with links to their screens. loadJobRecord fetches a
 * JobRecordResult, keeps its aggregation when the code is 1 and writes the numbers through
 * refreshCounts. refreshIfNeeded reloads only while refreshPending is set: true at creation and
 * again after a click handler opens its screen. Requests are held in a CompositeDisposable that is
 * cleared on detach.
 */
package com.norvozo.app.business.main.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.norvozo.app.R
import com.norvozo.app.activitys.OtherPersonAndMyFansActivity
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.utils.AppUtils
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import retrofit2.Response

class JobRecordView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Last successful aggregation; unchanged when a response carries any code other than 1.
     */
    private var aggregationInfo: JobAggregationInfo? = null
    /**
     * clear(), unlike dispose(), leaves this container usable, so a load after re-attaching is
     * still tracked.
     */
    private val disposables = CompositeDisposable()
    // Whether the counts are reloaded on the next refreshIfNeeded() call
    private var refreshPending = true

    /**
     * Each lazy lookup runs on first use, which comes after init has inflated the layout.
     */
    private val tvApply by lazy { findViewById<TextView>(R.id.tvApply) }
    private val tvApplyNum by lazy { findViewById<TextView>(R.id.tvApplyNum) }
    private val tvFeedback by lazy { findViewById<TextView>(R.id.tvFeedback) }
    private val tvFeedbackNum by lazy { findViewById<TextView>(R.id.tvFeedbackNum) }
    private val tvJobCollection by lazy { findViewById<TextView>(R.id.tvJobCollection) }
    private val tvJobCollectionNum by lazy { findViewById<TextView>(R.id.tvJobCollectionNum) }
    private val tvCompanyFollow by lazy { findViewById<TextView>(R.id.tvCompanyFollow) }
    private val tvCompanyFollowNum by lazy { findViewById<TextView>(R.id.tvCompanyFollowNum) }

    init {
        // Must run before bindClickListeners, or the lazy lookups there would find no views.
        LayoutInflater.from(context).inflate(R.layout.mine_job_record_view, this)
        bindClickListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any in-flight request so its callback no longer updates this detached view.
        disposables.clear()
    }

    fun loadJobRecord() {
        // onErrorReturn emits it.eResponse() as a normal item instead of an error, so the bare
        // subscribe() never receives one.
        disposables.add(UserNetApi.getJobRecords().transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext(Consumer<Response<JobRecordResult>> {
                    val result = it.body()

                    // Only code 1 updates the counts; a code of 0 or a null body leaves the
                    // previous numbers on screen.
                    if (result?.code == 1) {
                        aggregationInfo = it.body()?.data
                        refreshCounts()
                    }
                })
                .subscribe())
    }

    fun refreshIfNeeded() {
        if (refreshPending) {
            loadJobRecord()
        }
        // Cleared right after starting the request, so later calls do nothing until a click
        // handler sets it again.
        refreshPending = false
    }

    private fun bindClickListeners() {
        tvApply.setOnClickListener { openApply(it) }
        tvFeedback.setOnClickListener { openFeedback(it) }
        tvJobCollection.setOnClickListener { openJobCollection(it) }
        tvCompanyFollow.setOnClickListener { openCompanyFollow(it) }
    }

    private fun openCompanyFollow(view: View) {
        if (ClickUtils.isFastClick(view)) return
        (context as? Activity)?.let {
            OtherPersonAndMyFansActivity.start(it,
                    OtherPersonAndMyFansActivity.FOLLOW_TYPE,
                    AppUtils.getUserId(),1)
            refreshPending = true
        }
    }

    private fun openFeedback(view: View) {
        if (ClickUtils.isFastClick(view)) return
        val intent = Intent(context, ApplyFeedbackActivity::class.java)
        context.startActivity(intent)
        // The opened screen may change the counts, so the next refreshIfNeeded reloads them.
        refreshPending = true
    }

    private fun openApply(view: View) {
        if (ClickUtils.isFastClick(view)) return
        val intent = Intent(context, ApplyRecordActivity::class.java)
        context.startActivity(intent)
        refreshPending = true
    }

    private fun openJobCollection(view: View) {
        if (ClickUtils.isFastClick(view)) return
        val intent = Intent(context, JobCollectionActivity::class.java)
        context.startActivity(intent)
        refreshPending = true
    }

    private fun refreshCounts() {
        // Does nothing until a load has succeeded.
        aggregationInfo?.let {
            tvApplyNum.text = it.apply_jobs_num.toString()
            tvFeedbackNum.text = it.apply_notify_num.toString()
            tvJobCollectionNum.text = it.favorites_jobs_num.toString()
            tvCompanyFollowNum.text = it.follow_company_num.toString()
        }
    }
}
