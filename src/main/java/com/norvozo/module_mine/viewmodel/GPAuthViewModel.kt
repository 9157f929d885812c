/*
 * Runs the organization and talent-scout authorization requests and an image upload, reporting
 * results through three LiveData fields. Each request calls showProgress first and turns errors
 * into a Response with eResponse. Its handler calls hideProgress, then posts whether succeed
 * judged the response successful. The two organization flows also show a ToastDialog with the
 * server message when a failed body carries code -66, which is why they take a Context.
 * uploadImage uses CommonUploadManager's bolts Task instead of Rx.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import bolts.Task
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.ui_base_module.dialog.ToastDialog
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonUploadFileInfo
import com.tool.common.manager.EventManager
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.Domain
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class GPAuthViewModel(application: Application):BaseViewModel(application) {

    /**
     * Both organizationAuth and talentScoutAuth post here, so a value alone does not say which
     * request it answers.
     */
    val authSuccessLiveData = MutableLiveData<Boolean>()
    val modifyLiveData = MutableLiveData<Boolean>()
    /**
     * First is the uploaded file_id, second its file_url, which is an empty string when the server
     * returns none.
     */
    val uploadLiveData = MutableLiveData<Pair<String,String>>()

    fun modifyOrganizationAuthData(companyNickname:String,logo:String,context: Context) {
        showProgress()
        transformerThread(
            MineNetApi.authOrganizationModify(companyNickname,logo)
        ).onErrorReturn {
            modifyAuthErrorResponse(it)
        }.doOnNext {
            handleModifyAuthResponse(context,it)
        }.subscribe()
    }

    private fun modifyAuthErrorResponse(it: Throwable): Response<BaseModel> {
        return eResponse(it)
    }

    private fun handleModifyAuthResponse(
        context: Context,
        response: Response<BaseModel>,
    ) {
        hideProgress()
        val s = succeed(response)
        modifyLiveData.postValue(s)
        if (!s){
            val body = response.body()
            // Only code -66 brings up a dialog; other failures surface solely through
            // modifyLiveData. The ?. check means a response without a body shows nothing.
            if (body?.code == -66){
                ToastDialog(context).apply {
                    setContent(body.msg,"我知道了")
                }.show()
            }
        }
    }

    fun organizationAuth(companyNickname:String,logo:String,context: Context) {
        showProgress()
        transformerThread(
            MineNetApi.authOrganizationGP(companyNickname,logo)
        ).onErrorReturn {
            organizationAuthErrorResponse(it)
        }.doOnNext {
            handleOrganizationAuthResponse(context,it)
        }.subscribe()
    }

    private fun organizationAuthErrorResponse(it: Throwable): Response<BaseModel> {
        return eResponse(it)
    }

    private fun handleOrganizationAuthResponse(
        context: Context,
        response: Response<BaseModel>,
    ) {
        hideProgress()
        val s = succeed(response)
        authSuccessLiveData.postValue(s)
        if (!s){
            val body = response.body()
            // Same rule as the modify flow, but the failure is also posted to authSuccessLiveData.
            if (body?.code == -66){
                ToastDialog(context).apply {
                    setContent(body.msg,"我知道了")
                }.show()
            }
        }
    }

    fun talentScoutAuth() {
        showProgress()
        transformerThread(
            MineNetApi.authTalentScout()
        ).onErrorReturn {
            talentScoutErrorResponse(it)
        }.doOnNext {
            handleTalentScoutResponse(it)
        }.subscribe()
    }

    private fun talentScoutErrorResponse(it: Throwable): Response<BaseModel> {
        return eResponse(it)
    }

    private fun handleTalentScoutResponse(response: Response<BaseModel>) {
        hideProgress()
        val s = succeed(response)
        authSuccessLiveData.postValue(s)
        // Only this flow posts a BoZhuAuthSuccess event on the default EventBus; the organization
        // handlers never do.
        if (s){
            EventBus.getDefault().post(EventManager.BoZhuAuthSuccess())
        }
    }

    fun uploadImage(path: String?) {
        // A null or empty path shows a toast and returns before showProgress, so no hideProgress
        // call is needed on this path.
        if (path.isNullOrEmpty()){
            ToastUtils.show("图片无效，请重新选择")
            return
        }
        showProgress()
        CommonUploadManager.getInstance().uploadImages(
            arrayListOf(path),Domain.UPLOAD_COMPANY_AUTH_LOGO
        ).continueWith {
            handleUploadTask(it)
        }
    }

    private fun handleUploadTask(task: Task<List<CommonUploadFileInfo>>) {
        hideProgress()
        // Only the first entry is read, matching the single path sent. A missing result gives a
        // null fileId, which leads into the failure branch.
        val fileId = task.result?.firstOrNull()?.file_id
        val filePath = task.result?.firstOrNull()?.file_url?:""
        // A task that completed but returned a null or empty file_id is still treated as a failed
        // upload.
        if (task.isFaulted || fileId.isNullOrEmpty()){
            ToastUtils.show("上传失败")
        }else{
            uploadLiveData.postValue(Pair(fileId,filePath))
        }
    }


}
