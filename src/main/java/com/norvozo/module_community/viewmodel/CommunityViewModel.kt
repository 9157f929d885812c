/*
 * Supplies the community screen's tab logic. handleTabData turns the tab list from GrayManager
 * into the first-level tabs to show, pruning second-level children by tab code.
 * getTargetFirstLevelTabIndex finds a tab's position among fragments whose arguments carry a
 * FirstLevelTabBean. getDynamicAddFrom maps a tab code to an integer, and the add button's
 * visibility is read straight from GrayManager.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.text.TextUtils
import com.norvozo.module_community.entity.result.DynamicDoingsData
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.FirstLevelTabBean
import com.tool.common.entity.SecondLevelTabBean
import com.tool.common.manager.GrayManager

class CommunityViewModel(application: Application) : BaseViewModel(application) {

    var mDynamicDoingsData: DynamicDoingsData? = null

    /**
     * Maps TC001 to TC004 onto 1 to 4 and TC005 onto 12; any other code, including a null tabCode,
     * yields 99.
     */
    fun getDynamicAddFrom(tabBean: FirstLevelTabBean): Int {
        return if (TextUtils.equals(tabBean.tabCode, "TC001")) {
            1
        } else if (TextUtils.equals(tabBean.tabCode, "TC002")) {
            2
        } else if (TextUtils.equals(tabBean.tabCode, "TC003")) {
            3
        } else if (TextUtils.equals(tabBean.tabCode, "TC004")) {
            4
        } else if (TextUtils.equals(tabBean.tabCode, "TC005")) {
            12
        } else 99
    }


    /**
     * 根据 tabCode 查询位置
     */
    fun getTargetFirstLevelTabIndex(fragmentList: List<BaseFragment>?, tabCode: String?): Int {
        // An empty tabCode, or a list that LList counts as empty, returns -1 without scanning.
        if (!TextUtils.isEmpty(tabCode) && LList.getCount(fragmentList) != 0) {
            fragmentList?.forEach { baseFragment ->
                val tabBean =
                    baseFragment.arguments?.getSerializable("dynamic_tab_first_level_bean") as? FirstLevelTabBean
                // A fragment without this argument, or holding another type, gives a null tabBean
                // and never matches, because tabCode is known to be non-empty here.
                if (tabBean?.tabCode == tabCode) {
                    // Returns from the whole function, not only the lambda, so the result is the
                    // index of the first fragment whose bean matches.
                    return fragmentList.indexOf(baseFragment)
                }
            }
        }
        return -1
    }

    /**
     * 动态 tab 数据处理
     */
    fun handleTabData(): List<FirstLevelTabBean>? {
        // A null list from GrayManager makes the result null rather than empty.
        val list = GrayManager.getCommunityTabList()
        var resultList: ArrayList<FirstLevelTabBean>? = null
        if (list != null) {
            resultList = ArrayList()
            for (firstLevelTab in list) {  //一级tab
                val tabList = ArrayList<FirstLevelTabBean>()
                // Children are reassigned on the beans from GrayManager itself. For example, a
                // TC004 tab with children of sourceType activity and channel keeps only the
                // activity child and is shown, while one with only channel children is dropped.
                when {
                    //活动
                    TextUtils.equals(firstLevelTab.tabCode, "TC004") -> {
                        if (LList.getCount(firstLevelTab.children) > 0)
                            firstLevelTab.children =
                                firstLevelTab.children?.filter { two ->
                                    TextUtils.equals(
                                        two.sourceType,
                                        "activity"
                                    )
                                } as ArrayList<SecondLevelTabBean>?
                        if (LList.getCount(firstLevelTab.children) > 0)  //过滤后有子tab才展示
                            tabList.add(firstLevelTab)
                    }
                    //频道
                    TextUtils.equals(firstLevelTab.tabCode, "TC001") -> {
                        // Unlike TC004, the channel tab is added even when filtering leaves it no
                        // children.
                        if (LList.getCount(firstLevelTab.children) > 0)
                            firstLevelTab.children =
                                firstLevelTab.children?.filter { two ->
                                    TextUtils.equals(
                                        two.sourceType,
                                        "channel"
                                    )
                                } as ArrayList<SecondLevelTabBean>?
                        tabList.add(firstLevelTab)
                    }
                    //其它
                    else -> {
                        // Every other tab is added with its children cleared to null.
                        firstLevelTab.children = null
                        tabList.add(firstLevelTab)
                    }
                }
                resultList.addAll(tabList)
            }
        }
        return resultList
    }

    /**
     *是否显示加号
     */
    fun isShowAddButton(): Boolean {
        return GrayManager.isShowCommunityAdd()
    }
}
