/*
 * Shows the user's collected topics as a paged, pull-to-refresh list and keeps it in step with
 * un-collect events. Refresh resets the page to 1 and load-more advances it. Both send a request
 * through an activity-scoped view model, whose LiveData result is rendered by ListLoadHelper as
 * success or failure. A failed response rolls the page counter back. An EventBus event reporting
 * that a topic was un-collected removes its row and shows the empty scene once no rows remain.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicTopicCollectionAdapter
import com.norvozo.module_community.databinding.FragmentDynamicTopicCollectionBinding
import com.norvozo.module_community.entity.param.DynamicRecommendListParam
import com.norvozo.module_community.entity.result.DynamicTopicCollectionBean
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.model.DynamicTopicCollectionListModel
import com.norvozo.module_community.viewmodel.DynamicTopicCollectionViewModel
import com.norvozo.ui_base_module.helper.ItemHelper
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.dp2px
import com.tool.common.manager.ListLoadHelper
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.AppUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicTopicCollectionFragment : BaseMVVMFragment<DynamicTopicCollectionViewModel>(R.layout.fragment_dynamic_topic_collection){
    companion object {
        fun getInstance(bundle: Bundle): DynamicTopicCollectionFragment {
            val fragment = DynamicTopicCollectionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val _binding: FragmentDynamicTopicCollectionBinding by FragmentBindingDelegate(FragmentDynamicTopicCollectionBinding::class.java, false)
    private var loadHelper: ListLoadHelper<DynamicTopicCollectionBean>? = null
    private var adapter: DynamicTopicCollectionAdapter? = null
    /**
     * 1-based number of the page last requested; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private var page: Int = 1


    /**
     * Looks up the row whose topicId matches with TextUtils.equals, removes it from the adapter,
     * and falls back to the empty scene when the list becomes empty; it does nothing when the
     * adapter has no rows or no row matches.
     */
    private fun executeDeleteTopicById(trendsId: String) {
        val data = adapter?.data
        if(data == null || LList.getCount(data) == 0){
            return
        }
        val targetItemIndex = ItemHelper.getItemModelIndexByCondition(data, object : ItemHelper.ICondition<DynamicTopicCollectionBean> {
            override fun getCondition(bean: DynamicTopicCollectionBean): Boolean {
                return TextUtils.equals(bean.topicId,trendsId)
            }
        })
        if(targetItemIndex < 0){
            // 未找到相同的topicId
            return
        }
        adapter?.removeAt(targetItemIndex)
        // No refresh follows a removal, so the empty scene must be shown here, or an emptied list
        // would stay blank.
        if(LList.getCount(adapter?.data) == 0){
            loadHelper?.renderEmpty(true)
        }
    }

    private fun handleRefresh(layout: RefreshLayout) {
        page = 1
        loadTopicList()
    }

    private fun handleLoadMore(layout: RefreshLayout) {
        // Example: page is 2, so load-more requests 3; if page 3 fails, the observer sets page
        // back to 2 and the next load-more asks for 3 again.
        page += 1
        loadTopicList()
    }

    private fun loadTopicList() {
        val dynamicRecommendListParam = DynamicRecommendListParam()
        dynamicRecommendListParam.apply {
            pageNum = page
        }
        // When mViewModel is null no request is sent.
        mViewModel?.getDynamicTopicCollectionList(dynamicRecommendListParam)
    }

    override fun createViewModel(factory: ViewModelProvider?) {
        // Scoped to the activity rather than the fragment, so the view model outlives this
        // fragment's view.
        mViewModel = ViewModelProvider(mActivity).get(DynamicTopicCollectionViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initEventListener so that ListLoadHelper receives the created
        // adapter, and initData comes last so the auto refresh finds its listeners and observer in
        // place.
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserver()
        initData()
    }

    private fun handleDeleteTopic(topicId: String) {
        executeDeleteTopicById(topicId)

    }

    private fun initArguments() {
        arguments?.let {

        }
    }

    private fun initData() {
        // Fires the refresh listener, so the first load goes through handleRefresh with page 1.
        _binding.refreshLayout.autoRefresh()
    }

    private fun initEventListener() {
        _binding.refreshLayout.setOnRefreshListener { handleRefresh(it) }
        _binding.refreshLayout.setOnLoadMoreListener { handleLoadMore(it) }
        loadHelper = ListLoadHelper(mActivity, _binding.refreshLayout, _binding.rvList, adapter)
        loadHelper?.emptySceneLayout?.let {
            val emptyBean = EmptyBean()
            emptyBean.type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
            emptyBean.title = "暂无收藏的话题"
            it.setEmptyBean(emptyBean)
        }
    }

    private fun initLiveDataObserver() {
        mViewModel?.topicCollectionListLiveData?.observe(viewLifecycleOwner, object : Observer<DynamicTopicCollectionListModel> {
            override fun onChanged(t: DynamicTopicCollectionListModel?) {
                if (t == null) return
                // The page comes from the response, not from the field, so rows land on the page
                // they were fetched for; this local shadows the field, hence the qualified name
                // below.
                val page = t.mPage
                val dynamicRecommendListBeanBaseResponse = t.data
                // Null data counts as a failed request.
                if (dynamicRecommendListBeanBaseResponse != null) {
                    loadHelper?.renderSuccessUI(page, dynamicRecommendListBeanBaseResponse.list)
                } else {
                    loadHelper?.renderFailureUI(page)
                    // A failed first page leaves the counter at 1, so it never drops below 1.
                    if (this@DynamicTopicCollectionFragment.page > 1) {
                        this@DynamicTopicCollectionFragment.page -= 1
                    }
                }
            }
        })
    }

    private fun initView() {
        // Registration is tied to the view: it is made here and undone in onDestroyView.
        EventBus.getDefault().register(this)
        _binding.rvList.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(10.dp2px(), 0).build()
        )
        adapter = DynamicTopicCollectionAdapter(mActivity)
        _binding.rvList.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 话题收藏状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicCollectStateChange(param: DynamicEventManager.TopicCollectStateChange){
        // Events with an empty topicId, or that arrive before the adapter exists, are dropped.
        val dynamicRecommendBean = param.model
        if (TextUtils.isEmpty(dynamicRecommendBean.topicId)) {
            return
        }
        if (adapter == null) {
            return
        }
        // 收藏话题变更
        if(dynamicRecommendBean.meCollect == 0){
            val topicId = dynamicRecommendBean.topicId
            topicId?.let {
                // 取消收藏了
                AppUtil.runOnUiThreadDelayed({ handleDeleteTopic(it) }, 0L)
            }
        }
    }
}
