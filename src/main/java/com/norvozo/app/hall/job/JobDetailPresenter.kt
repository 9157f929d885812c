/*
 * Drives the job detail screen: each network method calls JobNetApi or MineNetApi, turns any
 * stream error into a response through eResponse so the view callback still runs, and hands the
 * outcome to the view. Every such subscription goes into one shared CompositeDisposable, which
 * release() empties when the screen goes away. selfCompany must be set before reqDetail, because
 * it picks the endpoint. reqDetail also stores the server time in curServeTime. chatJobLog and
 * inviteApply return at once on an empty id, so the view gets no callback then.
 */
package com.norvozo.app.hall.job

import android.text.TextUtils
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.module_mine.net.MineNetApi
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.BaseModel
import com.tool.common.entity.FriendAccountResult
import com.tool.common.entity.JobApplyResult
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobDetailResult
import com.tool.common.entity.ResumeListResult
import com.tool.common.entity.ResumeShareInfoResult
import com.tool.common.entity.param.FriendAccountRequestParam
import com.tool.common.entity.result.HomeAdsInfoResult
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.user.UserDataManager
import io.reactivex.disposables.CompositeDisposable

/**
 * 职位详情页Presenter类
 */
class JobDetailPresenter(mView: JobDetailContract.IJobDetailView?) : JobDetailContract.IJobDetailPresenter {

    /**
     * 当前界面交互View
     */
    private var view: JobDetailContract.IJobDetailView? = mView
    /**
     * RxJava订阅管理
     */
    private val disposables = CompositeDisposable()
    
    /**
     * 当前服务器时间
     */
    var curServeTime: Long = 0

    /**
     * 是否本公司职位，为true时请求职位预览详情
     */
    var selfCompany: Boolean = false


    /**
     * The body is forwarded whether or not the apply succeeded, together with resume_id, so
     * handleApplyJobResult must check the result itself.
     */
    override fun applyJob(resume_id: String, job_id: String, aspiration: Int?, invite_id: String?, company_im: String?, trendsId: String?, applyTrackData: ApplyTrackData?, userId: String?) {
        val disposable = JobNetApi.jobApply(resume_id, job_id, aspiration, invite_id, company_im, trendsId, applyTrackData, userId)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    // A failed request reaches here too, as the response built by eResponse.
                    view?.handleApplyJobResult(it.body(), resume_id)
                }
                .subscribe()
        disposables.add(disposable)
    }

    override fun chatJobLog(job_id: String, im_id: String) {
        // An empty job id makes no request and calls no callback.
        if (TextUtils.isEmpty(job_id)) return
        val disposable = JobNetApi.reqSubmitChatJobLogResult(job_id)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    // The view is told the outcome either way, always with the im_id it passed in,
                    // so it can go on with that chat.
                    if (it.succeed(false)) {
                        view?.handleChatJobLogResult(true, im_id)
                    } else {
                        view?.handleChatJobLogResult(false, im_id)
                    }
                }
                .subscribe()
        disposables.add(disposable)
    }

    override fun collectJob(jobId: String, collect: Boolean) {
        // The flag picks the collect or the uncollect request; both share the same handling below.
        val disposable = (if (collect) JobNetApi.reqCollectJob(jobId) else JobNetApi.reqCancelCollectJob(jobId))
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    // Only success reaches the view, and it gets the state that was requested, so
                    // on failure the view keeps its old collect state.
                    if (it.succeed()) {
                        view?.handleCollect(collect)
                    }
                }
                .subscribe()
        disposables.add(disposable)
    }

    /**
     * 校验身份认证
     */
    override fun identityAuthVerify(jobId: String) {
        val disposable = JobNetApi.identityAuthVerify(jobId)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                // The body goes to the view as is, even on failure; it may be null.
                view?.handleIdentityAuthVerifyResult(it.body())
            }
            .subscribe()
        disposables.add(disposable)
    }

    override fun inviteApply(apply_id: String) {
        // An empty apply id makes no request and calls no callback.
        if (TextUtils.isEmpty(apply_id)) return
        val disposable = JobNetApi.reqInviteApplyResult(apply_id)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    if (it.succeed(false)) {
                        // On success the view gets the response data; on any failure it gets null
                        // instead.
                        view?.handleInviteApplyResult(it.body()?.data)
                    } else {
                        view?.handleInviteApplyResult(null)
                    }
                }
                .subscribe()
        disposables.add(disposable)
    }

    /**
     * 是否显示生成海报按钮
     */
    fun isShowCreatePosterBtn(jobDetail: JobDetail) = UserDataManager.ins.isBossRole()
            && !jobDetail.company_id.isNullOrEmpty()
            && TextUtils.equals(jobDetail.company_id, UserDataManager.ins.getCompanyId())
            && jobDetail.audit == 2

    override fun release() {
        // clear() disposes every pending request while leaving the container usable, so no
        // callback reaches the view after release and later requests can still be added.
        disposables.clear()
    }

    override fun reqAdsList() {
        val disposable = JobNetApi.reqJobDetailAdsInfo()
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    // The view gets null rather than a failed body, so null means no ads to show.
                    view?.handleAdsListResult(if (it.succeed(false)) it.body() else null)
                }
                .subscribe()
        disposables.add(disposable)
    }

    override fun reqDetail(id: String) {
        // With selfCompany true the preview detail is fetched instead of the public one.
        val disposable = (if (selfCompany) JobNetApi.reqJobDetailPreview(id) else JobNetApi.reqJobDetail(id))
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    // The server time is kept from the body when present; otherwise local time in
                    // seconds is used, e.g. 5,000 ms gives 5.
                    curServeTime = it.body()?.time ?: System.currentTimeMillis() / 1000
                    // A failed request gives the view null data, while curServeTime is still
                    // updated.
                    view?.handleData(if (it.succeed()) it.body()?.data else null)
                }
                .subscribe()
        disposables.add(disposable)
    }

    override fun reqFriendAccountListList() {
        val param = FriendAccountRequestParam()
        // Only accounts matching this permission code are asked for.
        param.permission_codes = arrayListOf(
                "113pE26V"
        )
        val disposable = MineNetApi.receivesFriendAccounts(param)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    it.succeed()
                    // The view gets the list only on success, else null.
                    view?.handFriendAccountListResult(if (it.succeed(false)) it.body()?.data?.list else null)
                }
                .subscribe()
        disposables.add(disposable)
    }

    override fun reqFriendAccountResumeList(friendUserId: String, nickName: String) {
        val disposable = JobNetApi.reqFriendAccountResumeList(friendUserId)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    val succeed = it.succeed(false)
                    val list = if (succeed) it.body()?.data?.list else null
                    // On failure the list is null and the message is read from the body when it is
                    // a BaseModel; on success the message is null.
                    view?.handleFriendAccountResumeListResult(list, nickName, if (!succeed) (it.body() as? BaseModel)?.msg else null)
                }
                .subscribe()
        disposables.add(disposable)
    }

    override fun reqResumeList(job_id: String) {
        val disposable = JobNetApi.reqResumeList(job_id)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    // Null means the request failed; an empty list is passed on as is.
                    view?.handleResume(if (it.succeed(false)) it.body()?.data?.list else null)
                }
                .subscribe()
        disposables.add(disposable)
    }
}
