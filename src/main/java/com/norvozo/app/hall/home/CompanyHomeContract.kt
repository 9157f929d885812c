/*
 * Pairs the hall presenter with its view: reqData starts a load, and the results return through
 * the view's two handle callbacks.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.CompanyHallItem
import com.tool.common.entity.SimpleCompanyInfo

/**
 * 雇主首页
 */
interface CompanyHomeContract {

    interface IHallView {
        fun handleData(list: List<CompanyHallItem>?)
        fun handleCompanyList(list: List<SimpleCompanyInfo>?)
    }

    interface ICompanyHallPresenter {
        fun reqData(project_id:String?)
    }

}
