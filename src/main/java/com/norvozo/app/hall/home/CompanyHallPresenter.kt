/*
 * Loads the company hall for a project and hands the view two results: a list of typed section
 * items and the user's company tree. A network error is turned into a response by eResponse, so
 * each request reaches onCompanyHallResponse instead of ending as a stream error. buildHallItems
 * adds sections in a fixed order, and the last two depend on the currently selected project.
 */
package com.norvozo.app.hall.home

import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.hall.job.net.JobNetApi
import com.tool.common.entity.CompanyHallEntity
import com.tool.common.entity.CompanyHallItem
import com.tool.common.entity.CompanyHallResult
import com.tool.common.entity.HomeData
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class CompanyHallPresenter(private var hallView: CompanyHomeContract.IHallView?) :
    CompanyHomeContract.ICompanyHallPresenter {

    /**
     * project_id is passed to the API as given, including null.
     */
    override fun reqData(project_id: String?) {
        JobNetApi.reqCompanyHall(project_id).transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext { onCompanyHallResponse(it) }
            .subscribe()
    }

    private fun onCompanyHallResponse(response: Response<CompanyHallResult>) {
        if (response.succeed()) {
            hallView?.handleData(buildHallItems(response.body()?.data))
            hallView?.handleCompanyList(response.body()?.data?.user_company_tree)
        } else {
            // On failure the view still gets both callbacks, with an empty item list and an empty
            // company list.
            hallView?.handleData(buildHallItems(null))
            hallView?.handleCompanyList(ArrayList())
        }
    }

    private fun buildHallItems(entity: CompanyHallEntity?): MutableList<CompanyHallItem> {
        val list = mutableListOf<CompanyHallItem>()

        if (entity == null) {
            return list
        }

        // toMutableList copies the list, so the appended entry stays out of the entity's own list.
        // If entity.home_data is null, the copy is null, nothing is appended and no notice item is
        // built. If it is empty, the added "_other" entry gives it size 1, so a notice item still
        // appears.
        val home_data = entity.home_data?.toMutableList()
        val banner = entity.banner
        val delivery_curve = entity.delivery_curve
        val apply_list = entity.apply_list
        val latest_list = entity.latest_list
        var apply_count = entity.apply_count
        // This comes from the shared RecruitProjectDataManager selection, not from the response,
        // so the same response can yield different lists.
        val curSelItem = RecruitProjectDataManager.ins.curSelItem
        val isDaily = curSelItem.isDaily
        home_data?.add(HomeData(entity.project_creator,entity.recruitment_time,entity.create_time,null,null,"_other"))

        //首页通知
        if (!home_data.isNullOrEmpty()) {
            val item = CompanyHallItem()
            item.mType = 1
            item.mHomeData = home_data
            list.add(item)
        }

        //轮播图
        if (!banner.isNullOrEmpty()) {
            val item = CompanyHallItem()
            // A single banner gets type 3, and two or more get type 2.
            if (banner.size == 1) {
                item.mType = 3
            } else {
                item.mType = 2
            }
            item.mBanner = banner
            list.add(item)
        }

        //投递曲线
        if (delivery_curve != null) {
            val item = CompanyHallItem()
            item.mType = 4
            item.mDeliveryCurve = delivery_curve
            list.add(item)
        }

        //记录数量
        if (apply_count != null) {
            val item = CompanyHallItem()
            item.mType = 7
            item.mApplyCount = apply_count
            list.add(item)
        }

        if (isDaily) {
            //NEW
            if (!latest_list.isNullOrEmpty()) {
                val item = CompanyHallItem()
                item.mType = 6
                item.mSxh = latest_list
                list.add(item)
            }
            //收件箱
            run {
                // For a daily project the inbox item is always added, even when apply_list is null
                // or empty.
                val item = CompanyHallItem()
                item.mType = 5
                item.mApply = apply_list
                list.add(item)
            }
        }

        // The order is notices, banner, curve, count, then latest and inbox, and any missing
        // section is skipped.
        return list
    }
}
