/*
 * Searches AMap points of interest in the current city by keyword, lists them page by page, and
 * posts a tapped item to the activity-scoped ClockInAddressSelectViewModel. startSearch builds a
 * new PoiSearch and triggers a refresh. onRefresh and onLoadMore set the shared pageNum and call
 * searchPoi. The asynchronous onPoiSearched callback then renders that page through
 * ListLoadHelper.
 */
package com.norvozo.module_mine.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.ClockInAddressAdapter
import com.norvozo.module_mine.databinding.MineFragmentClockInAddressSearchBinding
import com.norvozo.module_mine.viewmodel.ClockInAddressSelectViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseNavigationFragment
import com.tool.common.manager.ListLoadHelper
import com.tool.common.map.MapDataManager
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.xuexiang.xui.utils.KeyboardUtils
import com.tool.common.util.optional.Action1

class ClockInAddressSearchFragment :
    BaseNavigationFragment<ClockInAddressSelectViewModel>(R.layout.mine_fragment_clock_in_address_search),
    PoiSearch.OnPoiSearchListener {
    private val binding: MineFragmentClockInAddressSearchBinding by
        FragmentBindingDelegate(MineFragmentClockInAddressSearchBinding::class.java, true)

    private var poiSearch: PoiSearch? = null
    private var loadHelper: ListLoadHelper<PoiItem>? = null

    private var pageNum = 1
    private var keyword: String = ""


    private fun onSearchKeyword(it: String?) {
        this.startSearch(it)
    }

    private val adapter: ClockInAddressAdapter = ClockInAddressAdapter(null)

    private fun onItemPicked(item: PoiItem) {
        // The ViewModel comes from the activity's provider, so other fragments of the same
        // activity share it and can observe the picked item.
        getMViewModel()?.itemSelectedLiveData?.postValue(item)
    }

    companion object {

        fun getInstance(): ClockInAddressSearchFragment {
            return ClockInAddressSearchFragment()
        }
    }

    private fun initArguments() {

    }

    private fun initEventListener() {

        binding.commonEdit.setSearchAction(this::onSearchKeyword)
        adapter.onClickItemAction = Action1(this::onItemPicked)
        binding.tvCancel.setOnClickListener(this::onCancelClick)

        binding.refreshLayout.setOnRefreshListener(this::onRefresh)

        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)



        loadHelper = ListLoadHelper(mActivity, binding.refreshLayout, binding.rvList, adapter)
    }

    private fun initView() {

        // Refresh and load-more stay disabled until startSearch runs, because searchPoi sends
        // nothing without a PoiSearch.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

        binding.rvList.layoutManager = XLinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter

        // Posted so that focus and the soft keyboard are requested once the view is attached
        // rather than during initial setup.
        binding.commonEdit.post(this::focusSearchEdit)
    }


    private fun onCancelClick(it: View) {
        KeyboardUtils.hideSoftInput(binding.commonEdit.getEditView())
        onBackPressed()
    }

    private fun onRefresh(it: RefreshLayout) {
        pageNum = 1
        searchPoi()
    }

    private fun onLoadMore(it: RefreshLayout) {
        pageNum++
        searchPoi()
    }

    private fun focusSearchEdit() {
        binding.commonEdit.getEditView().requestFocus()
        KeyboardUtils.showSoftInput(binding.commonEdit.getEditView())
    }

    /**
     * 分页search
     */
    private fun searchPoi() {
        // Reuses the current query and changes only its page; before any search poiSearch is null
        // and no request is sent.
        val query = poiSearch?.query
        query?.pageNum = pageNum
        poiSearch?.searchPOIAsyn()
    }

    private fun startSearch(key: String?) {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // A null keyword becomes "". A new PoiSearch replaces the previous one, and onPoiSearched
        // drops results that belong to earlier queries.
        keyword = key ?: ""
        adapter.keyword = keyword
        // Restricts results to the city of the last known position, 20 per page, sorted by
        // distance.
        val query = PoiSearch.Query(keyword, "", MapDataManager.getIns().pos?.city)
        query.cityLimit = true
        query.pageSize = 20
        query.pageNum = pageNum
        query.isDistanceSort = true

        poiSearch = PoiSearch(requireContext(), query)
        poiSearch?.setOnPoiSearchListener(this)
        // autoRefresh fires onRefresh, which resets pageNum to 1 before the first request, so
        // whatever pageNum was copied into the query above is overwritten.
        binding.refreshLayout.autoRefresh()
    }

    override fun createViewModel(factory: ViewModelProvider?) {
        setMViewModel(ViewModelProvider(mActivity).get(ClockInAddressSelectViewModel::class.java))
    }

    override fun initial() {
        this.initArguments()
        this.initView()
        this.initEventListener()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        getMViewModel()?.popBackStack(mActivity)
    }

    override fun onPoiSearched(result: PoiResult?, resultCode: Int) {
        // A reply whose query differs from the current poiSearch query is ignored; a null result
        // skips this check.
        if (result?.query?.queryEquals(poiSearch?.query) == false) {
            return
        }
        if (resultCode == 1000) {
            var list: MutableList<PoiItem>? = result?.pois

            // Example: a first page returning 25 POIs is cut to its first 20 through a subList
            // view, while later pages are passed through whole.
            if (result?.query?.pageNum == 1) {
                // 第一页最多展示20条
                if ((result?.pois?.size ?: 0) > 20) {
                    list = result?.pois?.subList(0, 20)

                }
            }
            loadHelper?.renderSuccessUI(pageNum, list)

        } else {
            loadHelper?.renderFailureUI(pageNum)
            // Rolls back a failed load-more so the next attempt asks for the same page: if page 3
            // fails, pageNum returns to 2 and the next load-more requests 3 again. A failed first
            // page stays at 1.
            if (pageNum > 1) {
                pageNum--
            }
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, resultCode: Int) {
    }
}
