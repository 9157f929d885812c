/*
 * Shows one tab of an organization's dynamic posts in a two-column staggered grid, with paging, a
 * total count and an empty state. The tab type read from arguments goes through the view model to
 * choose the request type, the adapter's source value and the publish entry point. Refresh and
 * load-more set page and call loadList. The view model then publishes results on
 * dynamicListLiveData, and initLiveDataObserve renders them through listHelper and updates the
 * count label. EventBus delete and refresh events keep the list in step with changes made
 * elsewhere, and the first onResume starts the initial load.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicRecommendAdapter
import com.norvozo.module_community.databinding.FragmentOrganizationDynamicChildBinding
import com.norvozo.module_community.entity.param.OrgnizationDynamicListParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.viewmodel.OrganizationDynamicChildViewModel
import com.norvozo.ui_base_module.helper.ItemHelper
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.OnClickNoFastListener
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.visible
import com.tool.common.manager.GrayManager
import com.tool.common.manager.ListLoadHelper
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class OrganizationDynamicChildFragment :
    BaseMVVMFragment<OrganizationDynamicChildViewModel>(R.layout.fragment_organization_dynamic_child) {
    companion object {
        fun getInstance(bundle: Bundle): OrganizationDynamicChildFragment {
            val fragment = OrganizationDynamicChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The total reported by a first-page result, reduced locally on each delete so the label stays
     * correct without reloading.
     */
    private var dynamicCount = 0
    private var listHelper: ListLoadHelper<DynamicRecommendBean>? = null
    private var adapter: DynamicRecommendAdapter? = null


    /**
     * This tab's source value from the view model; it is also used to match RefreshMyDynamicList
     * events.
     */
    private var communityListFrom: Int? = null

    private val _binding by FragmentBindingDelegate(FragmentOrganizationDynamicChildBinding::class.java, false)

    private var page = 1
    private var tabType = 1
    private val orgnizationDynamicListParam: OrgnizationDynamicListParam by lazy {
        OrgnizationDynamicListParam()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view?.let {
            super.onViewCreated(it,savedInstanceState)
        }
        // initArguments must run before initView so that tabType is already set when
        // communityListFrom and the adapter are created.
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    private fun initLiveDataObserve() {
        mViewModel?.dynamicListLiveData?.observe(viewLifecycleOwner, {
            if (it == null) {
                return@observe
            }

            // Rendering uses the page carried by the result, while this.page decides whether the
            // count is updated and whether to step back.
            val page = it.mPage
            if (it.isSuccess) {
                listHelper?.renderSuccessUI(page, it.data?.list)
                // The count is shown and set only while the fragment's own page is 1, that is,
                // after a refresh.
                if (this.page == 1) {
                    _binding.clDynamicCount.visible()
                    dynamicCount = it.data?.total ?: 0
                    _binding.tvDynamicCount.text = "共${dynamicCount}个动态"

                }
            } else {
                listHelper?.renderFailureUI(page)
                // Undoes the load-more increment; for example, a failed page 3 leaves page at 2.
                if (this.page > 1) this.page--
            }
        })
    }

    private fun initView() {
        // The guard prevents a second registration; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        _binding.rvList.layoutManager = createStaggeredLayoutManager()
        _binding.rvList.addItemDecoration(
            UltraSpaceItemDecoration.Builder().dividerWidth(
                10.dp2px(),
                10.dp2px()
            ).build()
        )

        communityListFrom = mViewModel?.getCommunityListFrom(tabType)
        adapter = DynamicRecommendAdapter(mActivity, communityListFrom)
        _binding.rvList.adapter = adapter
    }


    private fun initEventListener() {
        _binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadList()
        }

        _binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadList()
        }
        // 初始化公共页面帮助类
        listHelper = ListLoadHelper(mActivity, _binding.refreshLayout, _binding.rvList, adapter)

        // With GrayManager allowing community posting, the empty state gets a button that opens
        // the dynamic add page for this tab; otherwise it shows only a message.
        listHelper?.emptySceneLayout?.apply {
            val emptyBean = EmptyBean()
            if (GrayManager.isShowCommunityAdd()) {
                emptyBean.type =
                    EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT_WITH_CLICK_BUTTON
                emptyBean.title = "暂无动态，快来发布动态吧"
                emptyBean.clickButtonText = "发动态"
            } else {
                emptyBean.type =
                    EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                emptyBean.title = "暂无相关动态"
            }
            // The click listener is attached to whatever setEmptyBean returns, and only when that
            // is non-null.
            setEmptyBean(emptyBean)?.let {
                it.setOnClickListener(object : OnClickNoFastListener() {
                    override fun onNoFastClick(v: View?) {

                        mViewModel?.let {
                            PageJumpManager.Community.openDynamicAddPageWithImageChooser(
                                it.getDynamicAddFrom(tabType)
                            )
                        }
                    }
                })
            }
        }
    }


    private fun initArguments() {
        arguments?.apply {
            // Falls back to 1 when the argument is absent.
            tabType = getInt("ORGNIZATION_DYNAMIC_TYPE", 1)
        }
        // If mViewModel is not yet available, the type is assigned null.
        orgnizationDynamicListParam.type =
            mViewModel?.getTypeByTab(tabType)
    }

    private fun loadList() {
        // The same parameter object is reused for every request; only pageNum changes.
        orgnizationDynamicListParam.pageNum = page
        mViewModel?.getOrgnizationDynamicList(orgnizationDynamicListParam)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteDynamic(param: DynamicEventManager.DeleteDynamic) {
        executeDeleteDynamicById(param.trendsId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * True until the first onResume, so the automatic load runs once and later resumes do not
     * reload.
     */
    private var needsRefresh: Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMyDynamicList(param: DynamicEventManager.RefreshMyDynamicList) {
        // 动态列表tab
        param.typeList.run {
            // Refreshes only when the event's type list contains this tab's communityListFrom.
            if (this.contains(communityListFrom)) {
                _binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Removes the item whose trendsId matches and does nothing on empty data or no match. When the
     * adapter becomes empty, the empty state is shown. The count drops by one but never below 0;
     * for example, 1 becomes 0 and 0 stays 0.
     */
    private fun executeDeleteDynamicById(trendsId: String) {
        val data = adapter?.data
        if (data == null || LList.getCount(data) == 0) return
        val targetItemIndex: Int = ItemHelper.getItemModelIndexByCondition(data) {
            return@getItemModelIndexByCondition TextUtils.equals(it.trendsId, trendsId)
        }
        if (targetItemIndex < 0) {
            return
        }
        adapter?.removeAt(targetItemIndex)
        if (LList.getCount(adapter?.data) == 0) {
            listHelper?.renderEmpty(true)
        }
        dynamicCount = (dynamicCount - 1).coerceAtLeast(0)
        _binding.tvDynamicCount.text = "共${dynamicCount}个动态"
    }


    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            _binding.refreshLayout.autoRefresh()
        }
    }
}

/**
 * Two columns with vertical scrolling. As a private top-level function, it is visible only within
 * this file.
 */
private fun createStaggeredLayoutManager(): StaggeredGridLayoutManager {
    return StaggeredGridLayoutManager(
        2,
        StaggeredGridLayoutManager.VERTICAL
    )
}
