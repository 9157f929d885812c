/*
 * Backs a recruiter's personal page. It loads the page data, follows or unfollows the shown user,
 * edits the bio and submits a violation report, each through a MineNetApi call run with
 * transformerThread. Each chain turns a thrown error into a Response with eResponse in
 * onErrorReturn, so the matching on...Response handler runs on failure as well as on success.
 * Where progress was shown, that handler hides it and then checks the result with succeed. Results
 * reach the page through the LiveData fields below, and follow changes and reports also go out as
 * EventBus events.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.norvozo.module_mine.bean.EditPersonInfoParam
import com.norvozo.module_mine.bean.GetRecruitExtraBean
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.AdminProblemParam
import com.tool.common.entity.AttentionUserBean
import com.tool.common.entity.BaseModel
import com.tool.common.entity.BaseResponse
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.entity.EditPersonInfoResult
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.UserCompanyInfo
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.manager.EventManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

class RecruitPersonPageViewModel(application: Application) : BaseViewModel(application) {

    var isMySelf = false
    /**
     * 请求是否成功
     * 主页数据
     * 请求附加信息
     */
    val recruitHomePageDataLiveData = MutableLiveData<Triple<Boolean, HomePageUser?, GetRecruitExtraBean?>>()
    /**
     * Emits the bio text that was sent, once, after the server accepts the edit.
     */
    val editProfileLiveData = SingleLiveEvent<String>()
    /**
     * Pair of the new follow state (true after a follow, false after a cancel) and the caller's
     * beforeModifyType, passed back unchanged.
     */
    val friendAttentionLiveData = SingleLiveEvent<Pair<Boolean, Int>>()
    /**
     * Carries the server message when the page request fails with code -67, telling the page to
     * close.
     */
    val closePage = SingleLiveEvent<String>()


    /**
     * Follows the user in reqParam; on success posts (true, beforeModifyType) and a
     * FriendAttention event for followed_imid, while a failed call still ends the progress
     * display.
     */
    fun addFriendAttention(reqParam: FriendAttentionParam, beforeModifyType: Int) {
        showProgress()
        MineNetApi.addFriendAttention(reqParam)
            .transformerThread()
            .onErrorReturn { addFriendErrorResponse(it) }
            .doOnNext { onAddFriendResponse(this, beforeModifyType, reqParam, it) }
            .subscribe()
    }

    /**
     * Same flow as addFriendAttention, but a success posts (false, beforeModifyType) and an
     * unfollow event.
     */
    fun cancelFriendAttention(reqParam: FriendAttentionParam, beforeModifyType: Int) {
        showProgress()
        MineNetApi.cancelFriendAttention(reqParam)
            .transformerThread()
            .onErrorReturn { cancelFriendErrorResponse(it) }
            .doOnNext { onCancelFriendResponse(this, beforeModifyType, reqParam, it) }
            .subscribe()
    }


    /**
     * Sends only the bio; on success the local profile string is posted, not a value read back
     * from the server.
     */
    fun editProfile(profile: String) {
        val param = EditPersonInfoParam()
        param.bio = profile
        showProgress()
        MineNetApi.editPersonInfo(param)
            .transformerThread()
            .onErrorReturn { editProfileErrorResponse(it) }
            .doOnNext { onEditProfileResponse(this, profile, it) }
            .subscribe()

    }

    /**
     * Loads the page for imId without showing progress. Both flags are copied into
     * GetRecruitExtraBean so the observer knows which request produced the data, e.g. a first load
     * that also asks for online jobs arrives with extra (true, true).
     */
    fun getRecruitHomePageData(
        isFirstRequest: Boolean = false,
        imId: String,
        isRequestOnlineJob: Boolean, ) {
        MineNetApi.reqRecruitHomePageUserData(imId)
            .transformerThread()
            .onErrorReturn { homePageErrorResponse(it) }
            .doOnNext {
                onHomePageResponse(imId,
                    this,
                    isFirstRequest, isRequestOnlineJob, it)
            }
            .subscribe()
    }


    /**
     * Reads the last value delivered by postValue, so it is null before the first response arrives
     * and also when the response carried no data.
     */
    fun getCompanyInfo(): UserCompanyInfo? {
        return recruitHomePageDataLiveData.value?.second?.company_info
    }

    fun getHomePageData(): HomePageUser? {
        return recruitHomePageDataLiveData.value?.second
    }

    /** getCompanyInfo() and getHomePageData() in the property form the page reads them in. */
    val companyInfo: UserCompanyInfo? @JvmName("companyInfoValue") get() = getCompanyInfo()
    val homePageData: HomePageUser? @JvmName("homePageDataValue") get() = getHomePageData()

    /**
     * ---------------------------------------response区域-----------------------------------------
     */

    private fun addFriendErrorResponse(it: Throwable): Response<BaseModel> {
        return it.eResponse()
    }

    private fun onAddFriendResponse(
        viewModel: RecruitPersonPageViewModel, beforeModifyType: Int,
        reqParam: FriendAttentionParam,
        it: Response<BaseModel>) {
        viewModel.hideProgress()
        if (it.succeed(true, "关注失败")) {
            viewModel.friendAttentionLiveData.postValue(Pair(true, beforeModifyType))
            postFriendAttentionEvent(reqParam.followed_imid, true)
        }
    }

    private fun cancelFriendErrorResponse(it: Throwable): Response<BaseModel> {
        return it.eResponse()
    }

    private fun onCancelFriendResponse(
        viewModel: RecruitPersonPageViewModel, beforeModifyType: Int,
        reqParam: FriendAttentionParam,
        it: Response<BaseModel>) {
        viewModel.hideProgress()
        if (it.succeed(true, "取消失败")) {
            viewModel.friendAttentionLiveData.postValue(Pair(false, beforeModifyType))
            postFriendAttentionEvent(reqParam.followed_imid, false)
        }
    }

    private fun editProfileErrorResponse(it: Throwable): Response<EditPersonInfoResult> {
        return it.eResponse()
    }

    private fun onEditProfileResponse(
        viewModel: RecruitPersonPageViewModel,
        profile: String,
        it: Response<EditPersonInfoResult>) {
        viewModel.hideProgress()
        if (it.succeed(true)) {
            viewModel.editProfileLiveData.postValue(profile)
        }
    }


    private fun homePageErrorResponse(it: Throwable): Response<BaseResponse<HomePageUser>> {
        return it.eResponse()
    }

    private fun onHomePageResponse(
        imId: String,
        viewModel: RecruitPersonPageViewModel, isFirstRequest: Boolean,
        isRequestJob: Boolean,
        it: Response<BaseResponse<HomePageUser>>) {
        val basePersonPage =
            it.succeed()

        // Fills a default avatar derived from imId before posting, so observers and getCompanyInfo
        // see it; this runs even on a failed call and is skipped when body, data or company_info
        // is null.
        if(it.body()?.data?.company_info?.show_avatars.isNullOrEmpty()){
            it.body()?.data?.company_info?.show_avatars = StringUtil.getDefAvatar(imId)
        }

        // Posted whether or not the call succeeded; on failure the first element is false and the
        // data may be null.
        viewModel.recruitHomePageDataLiveData.postValue(Triple(basePersonPage,
            it.body()?.data,
            GetRecruitExtraBean(isFirstRequest, isRequestJob)))
        if (!basePersonPage && it.body()?.code == -67) {
            // 返回该错误码时关闭页面
            viewModel.closePage.postValue(it.body()?.msg)
        }
    }


    /**
     * A null id sends no event; otherwise the follow state goes out on the default EventBus so
     * other screens can update.
     */
    private fun postFriendAttentionEvent(followedUserId: String?, isAttention: Boolean) {
        followedUserId?.run {
            val eventBus = EventBus.getDefault()
            val bean = AttentionUserBean()
            bean.userImId = followedUserId
            bean.isAttention = isAttention
            eventBus.post(EventManager.FriendAttention(bean))
        }
    }

    /**
     * On success shows a toast and posts RefreshRecruitHomePage so the page reloads; failures only
     * hide progress.
     */
    fun userViolationHandle(params: AdminProblemParam) {
        showProgress()
        MineNetApi.userViolationHandle(params)
            .transformerThread()
            .onErrorReturn { violationErrorResponse(it) }
            .doOnNext { onViolationResponse(this, it) }
            .subscribe()
    }

    private fun violationErrorResponse(it: Throwable): Response<BaseModel> {
        return it.eResponse()
    }

    private fun onViolationResponse(
        viewModel: RecruitPersonPageViewModel,
        it: Response<BaseModel>,
    ) {
        viewModel.hideProgress()
        if (it.succeed(failHintStr = "处理失败")) {
            ToastUtils.show("处理成功")
            EventBus.getDefault().post(EventManager.RefreshRecruitHomePage())
        }
    }
}
