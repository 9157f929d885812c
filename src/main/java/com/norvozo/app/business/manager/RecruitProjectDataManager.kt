/*
 * Keeps one shared cache of recruitment projects and the chosen project. initProjectList empties
 * the cache, refetches, and posts whether any project exists to a LiveData on the global view
 * model. reqProjectList refetches without clearing and hands the cached list to a callback.
 * setCurSelItem and curSelItem hold the choice, which defaults to DAILY_ITEM.
 */
package com.norvozo.app.business.manager

import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseApplication
import com.tool.common.entity.RecruitProject
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.optional.Action1
import com.tool.common.viewmodel.GlobalViewModel

/**
 * 招聘项目数据管理者
 *
 */
class RecruitProjectDataManager private constructor() {

    /**
     * Null when the application is not a BaseApplication; every post below is then skipped by the
     * safe calls.
     */
    private val globalViewModel by lazy { GlobalContext.getApplication().let {
        if (it is BaseApplication) {
            it.appViewModelProvider.get(GlobalViewModel::class.java)
        } else {
            null
        } }
    }
    private var projectList: List<RecruitProject>? = null

    //选中项目
    private var selectedItem: RecruitProject? = null

    //是否存在招聘项目
    fun hasRecruitProjectList(): Boolean = projectList?.isNotEmpty() == true

    /**
     * Never null: returns the shared DAILY_ITEM until setCurSelItem gets a non-null item, and
     * again after clearCache.
     */
    val curSelItem: RecruitProject
        get() = selectedItem?.let { it } ?: DAILY_ITEM

    companion object {
        val ins: RecruitProjectDataManager
            get() = SingletonHolder.instance

        /**
         * One instance shared by all callers, so any change made to it is seen wherever curSelItem
         * returns it.
         */
        val DAILY_ITEM = RecruitProject().also {
            it.isDaily = true
            it.project_name = "日常招聘版"
        }
    }

    private object SingletonHolder {
        val instance = RecruitProjectDataManager()
    }

    private fun clearCache() {
        projectList = null
        selectedItem = null
        // The flag is cleared on the same LiveData, which keeps its observers, so nobody sees a
        // stale flag before the new request answers.
        globalViewModel?.recruitProjectListLiveData?.postValue(null)
    }

    //清空缓存后重新请求，并通知是否存在招聘项目
    fun initProjectList() {
        // Clearing first means a failed request leaves projectList null, so false is posted.
        clearCache()
        val manager = this
        UserNetApi.reqRecruitProList()
                .transformerThread()
                .onErrorReturn {
                    // Turns an error into a response item so that doOnNext still runs and a result
                    // is always delivered.
                    it.eResponse()
                }
                .doOnNext {
                    if (it.succeed(false)) {
                        // A successful reply without a list also stores null, so
                        // hasRecruitProjectList then reports false.
                        manager.projectList = it.body()?.data?.list
                    }
                    globalViewModel?.recruitProjectListLiveData?.postValue(hasRecruitProjectList())
                }.subscribe()
    }

    //请求招聘项目列表并回调结果
    fun reqProjectList(action: Action1<List<RecruitProject>?>? = null) {
        val manager = this
        UserNetApi.reqRecruitProList()
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }
                .doOnNext {
                    if (it.succeed(false)) {
                        manager.projectList = it.body()?.data?.list
                    }
                    // Nothing was cleared here, so on failure the callback gets the list cached by
                    // an earlier call, or null.
                    action?.call(manager.projectList)
                }.subscribe()
    }

    /**
     * Passing null makes curSelItem fall back to DAILY_ITEM.
     */
    fun setCurSelItem(item: RecruitProject?) {
        selectedItem = item
    }
}
