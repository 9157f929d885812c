/*
 * Backs a resume web page: it builds the page URL and runs network calls that collect or uncollect
 * a resume, load a project's process list and adjust an application's process. Each call follows
 * the same pipeline. A UserNetApi observable goes through transformerThread. Errors are turned
 * into a Response by eResponse, so the stream does not fail. A doOnNext handler then checks
 * succeed and posts the outcome to a SingleLiveEvent that the UI observes. Collect and uncollect
 * show progress before the request and hide it in their handler, whatever the result.
 */
package com.norvozo.app.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import com.norvozo.app.user.entity.ResumeCollectParam
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.func.Action0
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.Apply
import com.tool.common.entity.BaseModel
import com.tool.common.entity.ProjectProcessResult
import com.tool.common.entity.ReqCollectProcessAdjust
import com.tool.common.entity.ResumeProcess
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils

import retrofit2.Response

class ResumeWebViewModel constructor(application: Application) : BaseViewModel(application) {

    /**
     * Collect and uncollect share this event, so observers can tell the two actions apart only by
     * the posted value.
     */
    val resumeCollectLiveData = SingleLiveEvent<Boolean>()//true:收藏 false:取消收藏
    val projectProcessData = SingleLiveEvent<List<ResumeProcess>>()//流程数据
    val resumeProcessAdjustData = SingleLiveEvent<ResumeProcess?>()//流程调整结果

    /**
     * Returns null or empty input unchanged. For a talent pool detail page it adds preview=1,
     * joined with & if the URL already has a query and with ? otherwise, e.g. a/b?x=1 becomes
     * a/b?x=1&preview=1.
     */
    fun getConnectUrlWithParam(url: String?, isTalentPoolDetail: Boolean): String? {
        if (TextUtils.isEmpty(url)){
            return url
        }
        //预览
        var urlWithParam = url
        if (urlWithParam != null && isTalentPoolDetail) {
            urlWithParam = if (urlWithParam.contains("?")) {
                TextUtils.concat(urlWithParam, "&preview=1").toString()
            } else {
                TextUtils.concat(urlWithParam, "?preview=1").toString()
            }
        }
        return urlWithParam
    }
    fun getProjectProcess(project_id: String) {
        UserNetApi.getProjectProcess(project_id)
            .transformerThread()
            .onErrorReturn {
                // Mapping the error to a Response keeps the stream alive, so doOnNext still runs
                // and handles the failure like any unsuccessful response.
                return@onErrorReturn projectProcessError(it)
            }
            .doOnNext { onProjectProcessResponse(it) }
            .subscribe()
    }

    private fun projectProcessError(throwable: Throwable): Response<ProjectProcessResult> {
        return throwable.eResponse()
    }

    private fun onProjectProcessResponse(response: Response<*>?) {
        if (succeed(response, true)) {
            // If data or list is missing, observers receive null. On failure nothing is posted at
            // all.
            val resultModel = response?.body() as ProjectProcessResult?
            val processList = resultModel?.data?.list
            projectProcessData.postValue(processList)
        }
    }
    /**
     * 取消收藏人才
     *
     * @param reqParam
     */
    fun resumeCancelCollect(reqParam: ResumeCollectParam) {
        // Progress is hidden in onResumeCancelCollectResponse, which runs for both real and mapped
        // error responses.
        showProgress()
        UserNetApi.resumeCancelCollect(reqParam)
            .transformerThread()
            .onErrorReturn {
                return@onErrorReturn resumeCancelCollectError(it)
            }
            .doOnNext { onResumeCancelCollectResponse(it) }
            .subscribe()
    }

    private fun resumeCancelCollectError(throwable: Throwable): Response<BaseModel> {
        return throwable.eResponse()
    }

    private fun onResumeCancelCollectResponse(response: Response<*>?) {
        hideProgress()
        if (succeed(response, true)) {
            // false tells observers the resume is no longer collected.
            resumeCollectLiveData.postValue(false)
        }
    }

    /**
     * 收藏人才
     *
     * @param reqParam
     */
    fun resumeCollect(reqParam: ResumeCollectParam) {
        showProgress()
        UserNetApi.resumeCollect(reqParam)
            .transformerThread()
            .onErrorReturn {
                return@onErrorReturn resumeCollectError(it)
            }
            .doOnNext { onResumeCollectResponse(it) }
            .subscribe()
    }

    private fun resumeCollectError(throwable: Throwable): Response<BaseModel> {
        return throwable.eResponse()
    }

    private fun onResumeCollectResponse(response: Response<*>?) {
        hideProgress()
        if (succeed(response, true)) {
            resumeCollectLiveData.postValue(true)
        }
    }

    /**
     * 简历库流程调整
     */
    fun resumeProcessAdjust(apply: Apply, resumeProcess: ResumeProcess) {
        // A missing apply.id becomes a single empty-string entry. An empty project id is sent as
        // null rather than blank.
        val reqCollectProcessAdjust = ReqCollectProcessAdjust().apply {
            apply_id = arrayListOf(apply.id?:"")
            process = resumeProcess.process
            // current_process takes the application's own process, while process takes the chosen
            // ResumeProcess's.
            current_process = apply.process
            project_id = if (apply.project_id.isNullOrEmpty()) null else apply.project_id
        }
        UserNetApi.resumeProcessAdjust(reqCollectProcessAdjust)
            .transformerThread()
            .onErrorReturn {
                return@onErrorReturn resumeProcessAdjustError(it)
            }
            .doOnNext { onResumeProcessAdjustResponse(resumeProcess, it) }
            .subscribe()
    }

    /**
     * 简历详情流程调整失败
     */
    private fun resumeProcessAdjustError(throwable: Throwable): Response<BaseModel> {
        return throwable.eResponse()
    }

    /**
     * Unlike the other handlers, failure also posts, so observers can react to a failed
     * adjustment. The message from the body, if any, is shown as a toast.
     */
    private fun onResumeProcessAdjustResponse(resumeProcess: ResumeProcess, response: Response<*>?) {
        if (succeed(response, true)) {
            resumeProcessAdjustData.postValue(resumeProcess)
        }else{
            resumeProcessAdjustData.postValue(null)
            ToastUtils.show((response?.body() as BaseModel?)?.msg)
        }
    }

    /**
     * 显示取消收藏提醒对话框
     */
    fun showCancelCollectResumeTipDialog(mActivity: Activity, mRightClickAction: Action0?) {
        // The dialog cannot be cancelled. The left button runs a no-op, and the right button runs
        // mRightClickAction, which may be null.
        ConfirmDialog(mActivity).apply {
            setContent("是否确认取消收藏？")
            setBtn("否", "是")
            setLeftClickAction(Action0 { noOpClick() })
            setRightClickAction(mRightClickAction)
            setCancleAble(false)
        }.show()
    }

    private fun noOpClick() {}
}
