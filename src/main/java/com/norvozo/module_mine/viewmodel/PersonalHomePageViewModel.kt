/*
 * Backs a personal home page screen: it loads a user's page data, edits the bio, follows or
 * unfollows, fetches resume experience and submits violation handling through MineNetApi, and
 * turns about-me data into a flat list of AboutMeItem rows. Each request runs through
 * transformerThread, turns any thrown error into a Response with eResponse so the doOnNext handler
 * still runs, and that handler hides progress and posts to a LiveData or SingleLiveEvent.
 * Successful follow changes and violation handling also post events on the default EventBus.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.norvozo.module_mine.R
import com.norvozo.module_mine.bean.EditPersonInfoParam
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.AboutMe
import com.tool.common.entity.AboutMeItem
import com.tool.common.entity.AdminProblemParam
import com.tool.common.entity.AttentionUserBean
import com.tool.common.entity.BaseModel
import com.tool.common.entity.BaseResponse
import com.tool.common.entity.EduExpItem
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.ResumeExpResult
import com.tool.common.entity.WorkExpItem
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.manager.EventManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

/**
 * 个人主页ViewModel
 */
class PersonalHomePageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the success flag of the last getUserData call, the returned HomePageUser (null when
     * the body or data is missing) and the caller's isFirstRequest flag.
     */
    val userLiveData = MutableLiveData<Triple<Boolean, HomePageUser?, Boolean>>()

    /**
     * Holds the state from the last successful follow or unfollow; failed calls leave it
     * unchanged.
     */
    val followLiveData = MutableLiveData<Boolean>()

    val editProfileLiveData = SingleLiveEvent<String>()

    /**
     * Receives the server message when a user data request fails with body code -67.
     */
    val closePage = SingleLiveEvent<String>()

    /**
     * Filled by reqResumeData with addType 1; the value is null when the body, data or list is
     * missing.
     */
    val workExpLiveData = SingleLiveEvent<List<WorkExpItem>?>()

    val eduExpLiveData = SingleLiveEvent<List<EduExpItem>?>()

    fun editProfile(profile: String) {
        showProgress()
        // Because onErrorReturn turns a failure into a Response, onEditProfileResponse also runs
        // on failure and hides the progress shown above.
        MineNetApi.editPersonInfo(EditPersonInfoParam().apply {
            bio = profile
        })
            .transformerThread()
            .onErrorReturn { mapEditProfileError(it) }
            .doOnNext { onEditProfileResponse(profile, it) }
            .subscribe()
    }

    private fun <T> mapEditProfileError(e: Throwable): Response<T> {
        return e.eResponse()
    }

    /**
     * Posts the bio the caller sent, not a value read from the response.
     */
    private fun onEditProfileResponse(profile: String, it: Response<out BaseModel>) {
        hideProgress()
        if (it.succeed(true)) {
            editProfileLiveData.postValue(profile)
        }
    }

    fun follow(follow: Boolean, imId: String?) {
        val followParams = FriendAttentionParam().apply {
            followed_imid = imId
        }
        // Follow and unfollow share one parameter object that holds only the target imId.
        val rxApi = if (follow) {
            MineNetApi.addFriendAttention(followParams)
        } else {
            MineNetApi.cancelFriendAttention(followParams)
        }
        rxApi.transformerThread()
            .onErrorReturn { mapFollowError(it) }
            .doOnNext { onFollowResponse(follow, imId, it) }
            .subscribe()
    }

    private fun <T> mapFollowError(e: Throwable): Response<T> {
        return e.eResponse()
    }

    /**
     * On success it posts the new state and broadcasts it; the failure message given to succeed
     * depends on the direction.
     */
    private fun onFollowResponse(follow: Boolean, imId: String?, it: Response<out BaseModel>) {
        hideProgress()
        if (it.succeed(false, if (follow) "关注失败" else "取消关注失败")) {
            followLiveData.postValue(follow)

            postFriendAttention(imId, follow)
        }
    }

    /**
     * isFirstRequest does not affect the request and is only passed into the Triple.
     */
    fun getUserData(imId: String, isFirstRequest: Boolean = false) {
        MineNetApi.reqHomePageUserData(imId).transformerThread()
            .onErrorReturn { mapUserDataError(it) }
            .doOnNext { onUserDataResponse(imId, this, isFirstRequest, it) }
            .subscribe()
    }


    private fun <T> mapUserDataError(t: Throwable): Response<T> {
        return t.eResponse()
    }

    private fun onUserDataResponse(
        imId: String,
        viewModel: PersonalHomePageViewModel,
        isFirstRequest: Boolean,
        response: Response<BaseResponse<HomePageUser>>
    ) {
        val suc = response.succeed()
        // An empty avatar is replaced with a default built from imId even when the request failed,
        // as long as the body carries personal_info.
        if (response.body()?.data?.personal_info?.show_avatars.isNullOrEmpty()) {
            response.body()?.data?.personal_info?.show_avatars = StringUtil.getDefAvatar(imId)
        }
        // Posted on every outcome, so observers must check the first element of the Triple.
        viewModel.userLiveData.postValue(Triple(suc, response.body()?.data, isFirstRequest))
        if (!suc) {
            // Only code -67 closes the page; other failures just post the failed Triple.
            if (response.body()?.code == -67) {
                viewModel.closePage.postValue(response.body()?.msg)
            }
        }
    }

    private fun postFriendAttention(followed_user_id: String?, isAttention: Boolean) {
        // A null id posts no event.
        followed_user_id?.let {
            EventBus.getDefault().post(
                EventManager.FriendAttention(
                    AttentionUserBean().apply {
                        userImId = it
                        this.isAttention = isAttention
                    }
                )
            )
        }
    }

    /**
     * Returns an empty list when data is null, or when the viewer is not the owner and the data
     * has no work, education or tags. Otherwise it builds work, education and tag sections. Each
     * section has a header with mType 1 and its own clickType, then entries or one mType 2 tip
     * worded by myself, and the first two end with an mType 3 row. Example: myself false, two work
     * items, no education and some tags gives 9 rows: header, 2 work rows, mType 3, header, tip,
     * mType 3, header, one mType 6 row.
     */
    fun handleAboutMeData(data: AboutMe?, myself: Boolean): List<AboutMeItem> {
        val aboutMeList = mutableListOf<AboutMeItem>()
        if (!myself && data?.work_experience.isNullOrEmpty() && data?.education.isNullOrEmpty() && data?.job_tag.isNullOrEmpty()) {
            return aboutMeList
        }
        data?.run {
            aboutMeList.add(AboutMeItem().apply {
                mType = 1
                clickType = 1
                title = "工作经历"
                icon = R.drawable.icon_homepage_exp_add
            })
            if (data.work_experience.isNullOrEmpty()) {
                aboutMeList.add(AboutMeItem().apply {
                    mType = 2
                    tip = if (myself) "补充工作经历" else "暂未补充相关信息"
                })
            } else {
                // One row per work entry; the non-null assertion holds because this branch runs
                // only on a non-empty list.
                aboutMeList.addAll(
                    data.work_experience?.map {
                        AboutMeItem().apply {
                            mType = 4
                            clickType = 2
                            workItem = it
                        }
                    }!!)
            }
            aboutMeList.add(AboutMeItem().apply {
                mType = 3
            })

            aboutMeList.add(AboutMeItem().apply {
                mType = 1
                clickType = 3
                title = "教育经历"
                icon = R.drawable.icon_homepage_exp_add
            })
            if (data.education.isNullOrEmpty()) {
                aboutMeList.add(AboutMeItem().apply {
                    mType = 2
                    tip = if (myself) "补充教育经历" else "暂未补充相关信息"
                })
            } else {
                aboutMeList.addAll(
                    data.education?.map {
                        AboutMeItem().apply {
                            mType = 5
                            clickType = 4
                            eduItem = it
                        }
                    }!!)
            }
            aboutMeList.add(AboutMeItem().apply {
                mType = 3
            })
            aboutMeList.add(AboutMeItem().apply {
                mType = 1
                clickType = 5
                title = "职业标签"
                icon = R.drawable.icon_homepage_label_edit
            })
            if (data.job_tag.isNullOrEmpty()) {
                aboutMeList.add(AboutMeItem().apply {
                    mType = 2
                    tip = if (myself) "补充职业标签" else "暂未补充相关信息"
                })
            } else {
                // All tags share a single row, unlike the experience sections.
                aboutMeList.add(AboutMeItem().apply {
                    mType = 6
                    jobLabels = data.job_tag
                })
            }
        }
        return aboutMeList
    }

    /**
     * addType picks the list that onResumeResponse posts: 1 for work, 2 for education.
     */
    fun reqResumeData(addType: Int) {
        showProgress()
        MineNetApi.reqResumeExp()
            .transformerThread()
            .onErrorReturn { mapResumeError(it) }
            .doOnNext { onResumeResponse(addType, it) }
            .subscribe()
    }

    private fun <T> mapResumeError(t: Throwable): Response<T> {
        return t.eResponse()
    }

    private fun onResumeResponse(
        addType: Int,
        it: Response<ResumeExpResult>
    ) {
        hideProgress()
        // Any other addType posts nothing. The list is posted even after a failure and can then be
        // null.
        when (addType) {
            1 -> {
                workExpLiveData.postValue(it.body()?.data?.list?.work_experience)
            }
            2 -> {
                eduExpLiveData.postValue(it.body()?.data?.list?.education)
            }
        }
    }

    fun userViolationHandle(params: AdminProblemParam) {
        showProgress()
        MineNetApi.userViolationHandle(params).transformerThread()
            .onErrorReturn { mapViolationError(it) }
            .doOnNext { onViolationResponse(this, it) }
            .subscribe()
    }

    private fun <T> mapViolationError(e: Throwable): Response<T> {
        return e.eResponse()
    }

    private fun onViolationResponse(viewModel: PersonalHomePageViewModel, it: Response<out BaseModel>) {
        viewModel.hideProgress()
        // Success only shows a toast and asks listeners to refresh the home page; no LiveData
        // changes here.
        if (it.succeed(false, "处理失败")) {
            ToastUtils.show("处理成功")
            EventBus.getDefault().post(EventManager.RefreshPersonHomePage())
        }
    }
}
