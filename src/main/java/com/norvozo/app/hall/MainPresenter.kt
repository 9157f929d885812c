/*
 * Loads the home ad and routes pending wake-up jumps for the screen owned by mActivity.
 * getHomeAdsData turns failures into a Response and hands the result to handleHomeAdsResponse,
 * which calls back with at most one ad. judgeWakeUpJump reads wake-up models on the activity's
 * globalViewModel and acts on the first non-null one in a fixed order. In most branches it then
 * sets that model to null so the same jump does not run again.
 */
package com.norvozo.app.hall

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.NumberConvertUtils
import com.tool.common.base.BaseActivity
import com.tool.common.entity.result.HomeAdsInfoBean
import com.tool.common.entity.result.HomeAdsInfoResult
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.util.optional.Action1
import retrofit2.Response

/**
 * @desc 首页请求数据管理
 */
class MainPresenter(val mActivity: BaseActivity) {

    /**
     * @desc 获取首页广告
     */
    fun getHomeAdsData(resultAction: Action1<HomeAdsInfoBean>) {
        // onErrorReturn turns an error into a Response, so the chain still emits one item and
        // reaches the handler instead of ending in an error.
        NetApi.reqHomeAdsInfo()
            .transformerThread()
            .onErrorReturn { toErrorResponse(it) }
            .doOnNext { handleHomeAdsResponse(resultAction, it) }
            .subscribe()
    }

    private fun toErrorResponse(it: Throwable): Response<HomeAdsInfoResult> {
        return eResponse(it)
    }

    private fun handleHomeAdsResponse(resultAction: Action1<HomeAdsInfoBean>, response: Response<HomeAdsInfoResult>) {
        // Only a response that passes succeed(false) is read, and a null or empty list leads to no
        // callback.
        if(response.succeed(false)){
            //有效服务数据
            val list = response.body()?.data?.list
            if(!list.isNullOrEmpty()){
                //优先展示动画
                list.firstOrNull{it.type == "svga"}?.let{
                    resultAction.call(it)
                    return
                }
                //其次展示图片
                list.firstOrNull{it.type == "image"}?.let {
                    // An image entry is used only when both id and content_url are set; otherwise
                    // no callback happens.
                    if(!it.id.isNullOrEmpty() && !it.content_url.isNullOrEmpty())
                        resultAction.call(it)
                }
            }
        }
    }

    /**
     * @desc 处理后台跳转出来的跳转
     * */
    @SuppressLint("CheckResult")
    fun judgeWakeUpJump(activity: Activity) {
        //如果没有登录，就不去做后台跳转出来的跳转
        if (!LoginUtils.isLogin()) {
            // When not logged in, every pending model is left in place, so a call after login can
            // still use it.
            return
        }
        // Only one model is handled per call, in this order; models further down wait for a later
        // call.
        if (mActivity.globalViewModel.wakeUpDanamicDetailModel != null) {
            mActivity.globalViewModel.wakeUpDanamicDetailModel?.let {
                if(TextUtils.isEmpty(it.trendsId) || TextUtils.isEmpty(it.type)){
                    // This return leaves only the let block, so the model is still cleared below.
                    return@let
                }
                val type = NumberConvertUtils.getInt(it.type)
                // Only parsed types 2 and 3 open the detail page; any other value skips the jump.
                if (type != 2 && type != 3) {
                    return@let
                }
                PageJumpManager.Community.openDynamicDetailPageWithExtraParam(dynamicDetailFrom = 9, dynamicId = it.trendsId, dynamicType = type)
            }
            mActivity.globalViewModel.wakeUpDanamicDetailModel = null
        } else if (mActivity.globalViewModel.wakeUpTopicDetailModel != null) {
            mActivity.globalViewModel.wakeUpTopicDetailModel?.let {
                if(TextUtils.isEmpty(it.topicId)){
                    // This return leaves judgeWakeUpJump itself, not just the let block, so an
                    // empty topicId keeps the topic model set and the clear below is skipped.
                    return
                }
                PageJumpManager.Community.openDynamicTopicPage(topicId = it.topicId)
            }
            mActivity.globalViewModel.wakeUpTopicDetailModel = null
        } else if (mActivity.globalViewModel.wakeUpHomePageModel != null) {
            mActivity.globalViewModel.wakeUpHomePageModel?.let {
                if(TextUtils.isEmpty(it.imId) || TextUtils.isEmpty(it.userType)){
                    // A missing imId or userType likewise returns from the whole method, leaving
                    // the home page model in place.
                    return
                }
                PageJumpManager.Mine.openHomePage(imId = it.imId, role = it.userType)
            }
            mActivity.globalViewModel.wakeUpHomePageModel = null
        } else if (mActivity.globalViewModel.outerShareMediaToGpModel != null) {
            //外部分享媒体到果聘
            mActivity.globalViewModel.outerShareMediaToGpModel?.let {
                // An empty file list returns from the method, so the share model is not cleared.
                if(LList.getCount(it.filePathList) == 0) return
                PageJumpManager.GuoPin.openOuterShareToGpPage(
                    fileType = it.fileType,
                    pathList = it.filePathList
                )
            }
            mActivity.globalViewModel.outerShareMediaToGpModel = null
        } else if (mActivity.globalViewModel.wakeUpJobDetailModel != null) {
            //后台招聘详情唤醒跳转
            mActivity.globalViewModel.wakeUpJobDetailModel?.let {
                if(it.jobId.isNotEmpty()) {
                    PageJumpManager.GuoPin.openJobDetail(jobId = it.jobId)
                }
            }
            mActivity.globalViewModel.wakeUpJobDetailModel = null
        } else if (mActivity.globalViewModel.wakeUpSxhDetailModel != null) {
            //后台宣讲会详情唤醒跳转
            mActivity.globalViewModel.wakeUpSxhDetailModel?.sxhId?.toIntOrNull()?.let {
                PageJumpManager.GuoPin.openSxhDetail(sxhId = it)
            }
            mActivity.globalViewModel.wakeUpSxhDetailModel = null
        } else if (mActivity.globalViewModel.wakeUpWatchLiveModel != null) {
            //后台进入直播间唤醒跳转
            mActivity.globalViewModel.wakeUpWatchLiveModel?.liveSessionNo?.let {
                // If the live router service is null, no page opens and the model is still
                // cleared.
                LiveRouterService.service?.startWatchLivePage(activity,liveSessionNo = it)
            }
            mActivity.globalViewModel.wakeUpWatchLiveModel = null
        } else if (mActivity.globalViewModel.wakeUpLiveCalendarLiveModel != null) {
            //后台进入直播日历唤醒跳转
            PageJumpManager.Live.openLiveCalendarPage()
            mActivity.globalViewModel.wakeUpLiveCalendarLiveModel = null
        } else if (mActivity.globalViewModel.wakeUpMainTabLiveModel != null) {
            //后台进入首页指定tab唤醒跳转
            PageJumpManager.GuoPin.openMainPage(mActivity.globalViewModel.wakeUpMainTabLiveModel?.tab)
            mActivity.globalViewModel.wakeUpMainTabLiveModel = null
        }
    }

}
