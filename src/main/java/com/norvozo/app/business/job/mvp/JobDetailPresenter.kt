package com.norvozo.app.business.job.mvp

import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads a job, applies to it, collects it and finds its recruiter's chat account. The job's
 * source is the identity the apply call names it by.
 */
class JobDetailPresenter(private var view: JobDetailView?) {

    private val disposables = CompositeDisposable()

    fun loadDetail(jobId: Int, jobSource: String) {
        disposables.add(UserNetApi.getJobDetail(jobId, jobSource).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                val body = it.body()
                view?.onJobDetailLoaded(if (body?.code == 1) body.data else null)
            })
    }

    fun loadHxInfo(userId: String?) {
        if (userId.isNullOrEmpty()) return
        disposables.add(UserNetApi.loginIm(userId).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                val body = it.body()
                if (body?.code == 1) view?.onHxInfoLoaded(body.data)
            })
    }

    /**
     * Applies with the given resume (-1: the default one), marking it the default (def 1) or not
     * (0, -1: unchanged); confirm 1 goes on past the server's warning.
     */
    fun submitApply(jobId: Int, jobSource: String, resumeId: Int = -1, def: Int = -1, confirm: Int = 0) {
        val identity = jobSource.toIntOrNull() ?: 0
        disposables.add(UserNetApi.applyJob(identity, jobId, resumeId, def, confirm).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                view?.onApplyResult(it.body())
            })
    }

    fun setFavorite(jobId: Int, jobSource: String, favorite: Boolean) {
        val request = if (favorite) JobNetApi.reqCollectJob(jobId.toString())
        else JobNetApi.reqCancelCollectJob(jobId.toString())
        disposables.add(request.transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                if (it.body()?.isSuccess() == true) {
                    view?.onFavoriteChanged(favorite)
                } else {
                    ToastUtils2.show(it.body()?.msg ?: "操作失败")
                }
            })
    }

    fun detach() {
        view = null
        disposables.clear()
    }
}
