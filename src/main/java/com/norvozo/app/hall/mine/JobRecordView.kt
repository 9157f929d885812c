/*
 * Shows four job counters (deliveries, saved jobs, followed companies, browse history) and opens
 * each counter's list page when it is tapped. refresh fetches JobNetApi.recentJobInfo. Errors are
 * mapped into a Response so the stream does not end in onError. Only responses passing
 * succeed(false) replace recentJob and redraw the numbers. The click handlers read their URLs from
 * the same recentJob, so a tap before the first successful load passes a null URL to
 * SchemeUtils.openPage. resume fetches only on its first call.
 */
package com.norvozo.app.hall.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.MineJobRecordViewBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.SchemeUtils
import retrofit2.Response

class JobRecordView : FrameLayout {

    constructor(context: Context) : super(context) {
        binding = MineJobRecordViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MineJobRecordViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListeners()
    }

    /**
     * Set in both constructors before setupClickListeners, which depends on it.
     */
    private val binding: MineJobRecordViewBinding

    /**
     * True until the first resume call. After that, resume never fetches, so newer counts need an
     * explicit refresh.
     */
    private var pendingRefresh = true

    private var recentJob: RecentJob? = null

    private fun setupClickListeners() {
        binding.tvDeliver.setOnClickListener { onDeliverClick(it) }
        binding.tvCollectJob.setOnClickListener { onCollectJobClick(it) }
        binding.tvFollow.setOnClickListener { onFollowCompanyClick(it) }
        binding.tvScan.setOnClickListener { onBrowseHistoryClick(it) }
    }

    private fun onDeliverClick(view: View) {
        SchemeUtils.openPage(recentJob?.apply_list_url, context)
        GPLogger.myDeliverResumeClickLog()
    }

    private fun onCollectJobClick(view: View) {
        SchemeUtils.openPage(recentJob?.favorite_job_list_url, context)
        GPLogger.myCollectJobClickLog()
    }

    private fun onFollowCompanyClick(view: View) {
        SchemeUtils.openPage(recentJob?.follow_company_list_url, context)
        GPLogger.myFollowCompanyClickLog()
    }

    private fun onBrowseHistoryClick(view: View) {
        SchemeUtils.openPage(recentJob?.job_history_list_url, context)
        GPLogger.myBrowseRecordClickLog()
    }

    private fun mapErrorToResponse(it: Throwable): Response<RecentJobResult> {
        return it.eResponse()
    }

    private fun onRecentJobResponse(response: Response<RecentJobResult>) {
        // Otherwise the previous recentJob, its URLs and the shown counts stay as they were.
        if (response.succeed(false)) {
            recentJob = response.body()?.data
            updateCounts()
        }
    }

    private fun updateCounts() {
        recentJob?.let {
            // A missing count is shown as 0; for example, a null apply_resume_num displays "0".
            binding.tvDeliverNum.text = (it.apply_resume_num ?: 0).toString()
            binding.tvCollectJobNum.text = (it.favorites_jobs_num ?: 0).toString()
            binding.tvFollowNum.text = (it.follow_company_num ?: 0).toString()
            binding.tvScanNum.text = (it.job_browse_num ?: 0).toString()
        }
    }

    fun refresh() {
        JobNetApi.recentJobInfo().transformerThread()
            .onErrorReturn(::mapErrorToResponse)
            .doOnNext(::onRecentJobResponse)
            .subscribe()
    }

    fun resume() {
        if (pendingRefresh) {
            refresh()
        }
        pendingRefresh = false
    }
}
