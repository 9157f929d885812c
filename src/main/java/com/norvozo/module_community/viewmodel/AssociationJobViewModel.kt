/*
 * Backs the associated-job screen with one-shot event streams for job lists, tab titles, tab
 * switching and add/remove actions. Job ids are filtered against the ids held by
 * dependentViewModel, which must be set before findNewAssociateJobList can drop anything.
 * searchJob turns every outcome, failures included, into an AssociationJobListModel and posts it
 * to the stream for the given tab. The selection helpers compare a list of selected ids with the
 * loaded JobDetail items.
 */
package com.norvozo.module_community.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import com.norvozo.module_community.model.AssociationJobListModel
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.JobSearchResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.viewmodel.AssociationJobDependentViewModel

class AssociationJobViewModel(application: Application) : BaseViewModel(application) {

    //关联职位列表数据返回
    val jobListLiveData = SingleLiveEvent<AssociationJobListModel>()

    //搜索关联职位列表数据返回
    val searchHasAssociationJobListLiveData = SingleLiveEvent<AssociationJobListModel>()

    //刷新tab标题
    val refreshTabTitleLiveData = SingleLiveEvent<Pair<Int, Int>>()

    //添加关联职位
    val addAssociationJobLiveData = SingleLiveEvent<ArrayList<String>>()

    //切换tab
    val changeTabLiveData = SingleLiveEvent<Int>()

    //删除关联职位
    val removeAssociationJobListLiveData = SingleLiveEvent<ArrayList<String>>()

    //来源
    var jumpFromSource: Int = 1

    //依赖传递数据viewmodel
    var dependentViewModel: AssociationJobDependentViewModel? = null

    //查找新的数据，将已关联的移除重复数据
    fun findNewAssociateJobList(jobIdList: List<String>): List<String> {
        // When the dependent id list has no entries, the input list itself is returned unfiltered.
        if (LList.getCount(dependentViewModel?.associationJobIdList) == 0) {
            return jobIdList
        }

        val filterList = ArrayList<String>()

        // Keeps input order and drops ids already associated, e.g. [a, b, c] with [b] associated
        // gives [a, c].
        jobIdList.forEach {
            if (!dependentViewModel?.associationJobIdList!!.contains(it)) {
                filterList.add(it)
            }
        }
        return filterList
    }

    //根据id返回data数据列表
    fun getJobDetailListByIds(jobIds: List<String>, dataList: List<JobDetail>?): List<JobDetail> {
        // Either list being empty yields a new empty list.
        if (LList.getCount(dataList) == 0 || LList.getCount(jobIds) == 0) {
            return ArrayList()
        }

        val filterList = ArrayList<JobDetail>()

        // The result follows dataList order, not jobIds order, and keeps duplicates found in
        // dataList.
        dataList!!.forEach {
            if (jobIds.contains(it.job_id)) {
                filterList.add(it)
            }
        }

        return filterList
    }

    //获取当前list的id列表
    fun getJobIdList(dataList: List<JobDetail>?): List<String> {
        val filterList = ArrayList<String>()
        if (LList.getCount(dataList) == 0) {
            return filterList
        }
        dataList!!.forEach {
            // Items with an empty job_id are skipped, so the result can be shorter than dataList.
            if (!TextUtils.isEmpty(it.job_id)) {
                filterList.add(it.job_id!!)
            }
        }
        return filterList
    }

    //判断当前列表数据是否全部被选中
    fun isCurrentListAllSelected(
        allSelectList: ArrayList<String>,
        dataList: List<JobDetail>?
    ): Boolean {
        // An empty page counts as not all selected.
        if (LList.getCount(dataList) == 0) {
            return false
        }
        var isAllSelected = true
        dataList!!.forEach {
            // Items without a job_id are ignored, so a page whose items all lack ids counts as all
            // selected. With items [a, b] and selected [a], the result is false.
            if (!TextUtils.isEmpty(it.job_id) && !allSelectList.contains(it.job_id)) {
                isAllSelected = false
            }
        }
        return isAllSelected
    }

    //判断是否有选中的元素
    fun isHaveSelectedItem(dataList: List<String>?): Boolean {
        return LList.getCount(dataList) > 0
    }

    fun searchJob(tabType: Int, reqParam: JobSearchParam) {
        // onErrorReturn turns a failure into an error response, so doOnNext still runs and a
        // failed model is posted.
        transformerThread(
            CommunityNetApi.searchCommunityJob(reqParam)
        )
            .onErrorReturn { mapErrorToResponse(it) }
            .doOnNext {
                val isSuccess = it.succeed()
                val data = it.body()?.data
                // The page comes from the request so observers know which page this is, and data
                // is passed only on success.
                val associationJobListModel = AssociationJobListModel(
                    isSuccess,
                    reqParam.page,
                    if (isSuccess) data else null
                )
                // A tabType other than 1 or 2 posts nothing.
                when (tabType) {
                    //关联职位
                    1 -> {
                        jobListLiveData.postValue(
                            associationJobListModel
                        )
                    }
                    //搜索关联职位
                    2 -> {
                        searchHasAssociationJobListLiveData.postValue(
                            associationJobListModel
                        )
                    }
                }
            }
            .subscribe()
    }

    //显示取消关联的弹框
    fun showCancelAssociationJobTipDialog(
        mActivity: Activity,
        num: Int,
        action: Action0?
    ) {
        ConfirmDialog(mActivity).apply {
            setContent("确认取消关联${num}个职位？")
            setBtn("取消", "确认")
            // Only the right button is given the callback here.
            rightClickAction = Action0 {
                runAction(action)
            }
        }.show()
    }

    /**
     * A null action is ignored.
     */
    private fun runAction(action: Action0?) {
        action?.let {
            it.call()
        }
    }

    private fun mapErrorToResponse(it: Throwable) = it.eResponse<JobSearchResult>()
}
