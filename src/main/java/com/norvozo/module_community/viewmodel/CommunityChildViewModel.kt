/*
 * Builds and keeps the ordered second-level tab list for one first-level tab, and creates the page
 * fragment for each tab. checkLocalChannelData reads the channel edits saved for the current user.
 * If the user has edited channels, it rebuilds the list from those saved entries, checked against
 * the first-level tab's children. Otherwise it uses the children themselves. It always prepends
 * CHANNEL_ALL, then swaps the result into channelTabList. The channel manager dialog works from
 * that list, and handleInsertRefreshAllTabs later reorders the list and its fragments.
 * saveChannelDataToLocal persists the user's choice.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.norvozo.module_community.entity.LocalChannelBean
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.fragment.ChannelManageDialogFragment
import com.norvozo.module_community.fragment.CommunityArticleFragment
import com.norvozo.module_community.fragment.CommunityDoingsFragment
import com.norvozo.module_community.fragment.CommunityListFragment
import com.norvozo.module_community.fragment.CommunityLiveFragment
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.FirstLevelTabBean
import com.tool.common.entity.SecondLevelTabBean
import com.tool.common.storage.PreferenceStore
import com.tool.common.user.UserDataManager
import com.tool.common.util.GsonUtils
import com.tool.common.util.optional.Action1

/**
 * 二级分类具体页面ViewModel
 */
class CommunityChildViewModel(application: Application) : BaseViewModel(application) {

    /** 一级菜单 */
    var firstLevelTabBean: FirstLevelTabBean? = null

    /**
     * Per-user store holding the saved channel choice as JSON. The key goes through
     * convertCacheKeyWithUser, so each user has a separate entry. Being lazy, the key is built on
     * first access, not at construction.
     */
    private val preChannelDataStore: PreferenceStore.StringStore by lazy {
        PreferenceStore.ofString(
            UserDataManager.ins.convertCacheKeyWithUser(
                "COMMUNITY_USER_MY_CHANEL"
            ), ""
        )
    }

    /**
     * Default tab labelled through tabName, which is the field getChildTabName reads for tabs
     * whose sourceType is neither channel nor activity.
     */
    val ALL: SecondLevelTabBean by lazy { SecondLevelTabBean().apply {
        defaultTab = true
        tabName = "全站"
    } }

    /**
     * Sentinel tab put at index 0 on every rebuild. Its channelCode is filtered out by
     * saveChannelDataToLocal, so it is never persisted. Being lazy, it is the same instance on
     * every rebuild.
     */
    val CHANNEL_ALL: SecondLevelTabBean by lazy { SecondLevelTabBean().apply {
        defaultTab = true
        channelName = "全站"
        sourceType = "channel"
        channelCode = "ALL_CHANNEL_CODE"
    } }

    /** 频道列表 */
    val channelTabList by lazy { arrayListOf<SecondLevelTabBean>() }

    /**
     * 解析二级频道数据
     */
    fun checkLocalChannelData(runnable: Runnable) {
        // Collects the rebuilt tabs, fixed channels first. It only replaces channelTabList at the
        // end, so observers never see a half-built list.
        val list = arrayListOf<SecondLevelTabBean>()
        fun applyLocalChannelData(it: LocalChannelBean?) {
            /**
             * 是否已有用户进行过频道操作
             */
            if (it?.isHappenEdit == true) {
                /**
                 * 添加全部固定常驻频道
                 */
                firstLevelTabBean?.children
                    ?.filter { c -> c.fixedStatus == 1 }
                    ?.let { f -> list.addAll(f) }

                // Set when a saved entry has no code or name, or no longer exists among the server
                // children. The stored data is then rewritten without it.
                var needUpdateLocalData = false
                /**
                 * 添加来自本地保存的用户设置
                 */
                if (LList.getCount(firstLevelTabBean?.children) > 0) {
                    // Example: the children are A (fixed), B and C, and the saved list is [A, B,
                    // X]. A was already added as fixed and is skipped. B is added. X matches no
                    // child, so it is dropped and flags a rewrite. The result is [ALL, A, B], and
                    // [A, B] is saved back.
                    for (b in it.channelList) {
                        val find =
                            firstLevelTabBean?.children?.find { TextUtils.equals(it.channelCode, b.channelCode) }
                        if (TextUtils.isEmpty(b.channelCode)  || TextUtils.isEmpty(b.channelName)|| find == null) {
                            /**
                             * 发现数据错误，需要重新保存本地数据
                             */
                            needUpdateLocalData = true
                        } else {
                            // Older saved entries may lack fixedStatus. It is filled from the
                            // matching server child, so that child's fixed flag decides whether
                            // the entry is skipped below.
                            if (b.fixedStatus == null) {
                                b.fixedStatus = find?.fixedStatus
                            }
                            if (b.fixedStatus == 1) {
                                /**
                                 * 固定常驻类型已经在上面添加过了
                                 */
                                continue
                            }
                            /**
                             * 列表中还没有的频道则添加进来
                             */
                            if (list?.find { r -> r.channelCode == b.channelCode } == null) {
                                // The tab is built from the saved bean, so it shows the saved
                                // channelName and not the server child's.
                                list.add(convertChannelBeanToSecondLevelTabBean(b))
                            }
                        }
                    }
                }
                if (needUpdateLocalData) {
                    // Rewrites the store from the cleaned list, keeping only code, name and
                    // fixedStatus. CHANNEL_ALL is not in the list yet, so it is not part of what
                    // gets saved.
                    val convertList = arrayListOf<ChannelBean>()
                    list.forEach {
                        val innerList = arrayListOf<ChannelBean>()
                        innerList.add(ChannelBean().apply {
                            this.channelCode = it.channelCode
                            this.channelName = it.channelName
                            this.fixedStatus = it.fixedStatus
                        })
                        convertList.addAll(innerList)
                    }
                    saveChannelDataToLocal(convertList)
                }
            } else {
                /**
                 * 没有操作过则使用一级菜单下的二级频道（只保留显示和固定常驻类型的数据）
                 */
                getFilterSecondLevelList()
                    ?.filter { s -> TextUtils.equals(s.channelDisplay, "1") || s.fixedStatus == 1 }
                    ?.let {
                        // Path taken when nothing is saved or no edit was recorded. Only children
                        // shown by default (channelDisplay "1") or fixed are kept, after the
                        // per-tab filtering of getFilterSecondLevelList.
                        list.addAll(it)
                    }
            }
            /**
             * 为列表添加特殊的“全站”tab
             */
            list.add(0, CHANNEL_ALL)
            // Cleared and refilled rather than reassigned, because the property is a lazy val and
            // the same list instance is handed to other code.
            channelTabList.clear()
            channelTabList.addAll(list)
            runnable?.run()
        }
        // The Action1 overload invokes its callback synchronously, so channelTabList is filled
        // before runnable runs.
        checkLocalChannelData(Action1 {
            applyLocalChannelData(it)
        })
    }

    fun checkLocalChannelData(checkResult: Action1<LocalChannelBean?>) {
        // Parses the stored JSON into a LocalChannelBean, which may be null, and passes it
        // straight to the callback.
        checkResult.call(GsonUtils.fromJson(preChannelDataStore.get(), LocalChannelBean::class.java))
    }

    /**
     * 返回指定的二级频道
     */
    fun getFilterSecondLevelList(): List<SecondLevelTabBean>? {
        // Returns null when there is no first-level tab or it has no children. The caller then
        // adds nothing besides CHANNEL_ALL.
        firstLevelTabBean?.children?.let {
            val list = arrayListOf<SecondLevelTabBean>()
            for (s in it) {
                // Tab code TC001 keeps only children with sourceType "channel", TC004 keeps only
                // "activity", and any other code keeps every child.
                when {
                    isBelongRecommend() -> {
                        // 需要是专属数据源为频道的数据
                        if (!TextUtils.equals(
                                s.sourceType,
                                "channel"
                            )
                        ) {
                            continue
                        }
                    }
                    isBelongDoings() -> {
                        // 需要是专属数据源为活动的数据
                        if (!TextUtils.equals(
                                s.sourceType,
                                "activity"
                            )
                        ) {
                            continue
                        }
                    }
                    else -> {
                        /**
                         * 其他场景使用全部二级频道
                         */
                    }
                }
                list.add(s)
            }
            return list
        }

        return null
    }

    /**
     * 所属活动
     */
    fun isBelongDoings(): Boolean {
        // TextUtils.equals with a null tab code returns false, so all isBelong checks are false
        // before firstLevelTabBean is set.
        return TextUtils.equals(firstLevelTabBean?.tabCode, "TC004")
    }

    /**
     * 所属推荐
     */
    fun isBelongRecommend(): Boolean {
        return TextUtils.equals(firstLevelTabBean?.tabCode, "TC001")
    }

    /**
     * 所属干货
     */
    fun isBelongArticle(): Boolean {
        return TextUtils.equals(firstLevelTabBean?.tabCode, "TC005")
    }

    /**
     * 所属直播
     */
    fun isBelongLive(): Boolean {
        return TextUtils.equals(firstLevelTabBean?.tabCode, "TC006")
    }

    fun getChildTabName(tabBean: SecondLevelTabBean?): String? {
        // Picks the label field that matches the tab's data source. A null tabBean falls to the
        // else branch and returns null.
        return when {
            TextUtils.equals(tabBean?.sourceType, "channel") -> {
                tabBean?.channelName
            }
            TextUtils.equals(tabBean?.sourceType, "activity") -> {
                tabBean?.activityName
            }
            else -> {
                tabBean?.tabName
            }
        }
    }

    fun createPageFragment(tabBean: SecondLevelTabBean): BaseFragment {
        val bundle = Bundle()
        // The source value comes from the tab code mapping below. The fragment receives both tab
        // beans serialized.
        bundle.putInt("FROM_SOURCE", getCommunityListFromByFirstLevelTabCode())
        bundle.putSerializable("FIRST_LEVEL_TAB_BEAN", firstLevelTabBean)
        bundle.putSerializable("SECOND_LEVEL_TAB_BEAN", tabBean)
        if (isBelongRecommend()) {
            // Only recommend-tab fragments carry CHANNEL_CODE. That argument is what
            // handleInsertRefreshAllTabs matches to reuse an existing fragment.
            bundle.putString("CHANNEL_CODE", tabBean?.channelCode)
        }

        // Checked in this order. TC001, TC002, TC003 and unknown codes all get
        // CommunityListFragment.
        return if (isBelongDoings()) {
            CommunityDoingsFragment.getInstance(bundle)
        } else if (isBelongArticle()) {
            CommunityArticleFragment.getInstance(bundle)
        } else if (isBelongLive()) {
            CommunityLiveFragment.getInstance(bundle)
        } else {
            CommunityListFragment.getInstance(bundle)
        }
    }

    /**
     * 显示频道管理页面
     */
    fun showChannelManageDialogFragment(manager: FragmentManager) {
        val bundle = Bundle()
        // Passes the current channelTabList, including CHANNEL_ALL at index 0, as a serialized
        // argument. showNow commits the dialog synchronously.
        bundle.putSerializable("CHANNEL_TAB_LIST", channelTabList)
        ChannelManageDialogFragment.getInstance(bundle)
            .showNow(manager, "ChannelManageDialogFragment")
    }

    fun convertSecondLevelTabBeanToChannelBean(tabBean: SecondLevelTabBean): ChannelBean {
        return ChannelBean().apply {
            channelCode = tabBean.channelCode
            channelName = tabBean.channelName
            fixedStatus = tabBean.fixedStatus
            tabScene = tabBean.tabScene
            tabCode = tabBean.tabCode
        }
    }

    fun convertChannelBeanToSecondLevelTabBean(channelBean: ChannelBean): SecondLevelTabBean {
        return SecondLevelTabBean().apply {
            channelCode = channelBean.channelCode
            channelName = channelBean.channelName
            fixedStatus = channelBean.fixedStatus
            // sourceType is forced to "channel", so the tab is labelled by channelName and treated
            // as a channel tab.
            sourceType = "channel"
            tabScene = channelBean.tabScene
            tabCode = channelBean.tabCode
        }
    }

    /**
     * Stores a LocalChannelBean whose first constructor argument is true, with every entry whose
     * code is ALL_CHANNEL_CODE removed.
     */
    fun saveChannelDataToLocal(allSelectList: List<ChannelBean>) {
        preChannelDataStore.set(
            GsonUtils.toJson(
                LocalChannelBean(
                    true,
                    allSelectList.filter { !TextUtils.equals(it.channelCode, "ALL_CHANNEL_CODE") })
            )
        )
    }

    fun handleInsertRefreshAllTabs(
        allSelectList: List<ChannelBean>,
        pageFragments: List<BaseFragment>,
        handleFinishAction: Action1<ArrayList<BaseFragment>>
    ) {
        // This local list shadows the property. `this.channelTabList` below refers to the current
        // tabs.
        val channelTabList = arrayListOf<SecondLevelTabBean>()
        val pageFragmentList = arrayListOf<BaseFragment>()
        // Rebuilds tabs and fragments in the order of allSelectList, reusing existing objects by
        // channelCode. Example: the current order is [ALL, A, B] and the selection is [ALL, B, D].
        // ALL and B are reused, D gets a new tab and fragment, and A is left out. Nothing is
        // persisted here.
        allSelectList.forEach {
            val tabBean = this.channelTabList.find { tb ->
                TextUtils.equals(it.channelCode, tb.channelCode)
            } ?: convertChannelBeanToSecondLevelTabBean(it)
            channelTabList.add(tabBean)

            val fragment = pageFragments.find { f ->
                TextUtils.equals(it.channelCode, f.arguments?.getString("CHANNEL_CODE"))
            } ?: createPageFragment(convertChannelBeanToSecondLevelTabBean(it))
            pageFragmentList.add(fragment)
        }
        this.channelTabList.clear()
        this.channelTabList.addAll(channelTabList)
        handleFinishAction.call(pageFragmentList)
    }

    /**
     * Maps the first-level tab code to the FROM_SOURCE value; any code not listed gives 1.
     */
    fun getCommunityListFromByFirstLevelTabCode(): Int {
        return when {
            TextUtils.equals(
                firstLevelTabBean?.tabCode,
                "TC002"
            ) -> {
                10
            }
            TextUtils.equals(
                firstLevelTabBean?.tabCode,
                "TC003"
            ) -> {
                11
            }
            TextUtils.equals(
                firstLevelTabBean?.tabCode,
                "TC004"
            ) -> {
                12
            }
            else -> {
                1
            }
        }
    }

}
