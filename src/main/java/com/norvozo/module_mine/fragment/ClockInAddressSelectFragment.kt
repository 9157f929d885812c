/*
 * Lets the user pick a clock-in address from points of interest near the current position, paging
 * through results in a list. Nothing can be loaded until the shared ViewModel reports a successful
 * location. After that, an automatic refresh starts page 1, and later load-mores ask for the next
 * pages from one reused search object. Each result comes back through onPoiSearched, which pins
 * the preselected item on top, removes its duplicates and hands the page to ListLoadHelper. Taps
 * are posted back through the ViewModel's LiveData and are not handled here.
 */
package com.norvozo.module_mine.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.ClockInAddressAdapter
import com.norvozo.module_mine.databinding.MineFragmentClockInAddressSelectBinding
import com.norvozo.module_mine.viewmodel.ClockInAddressSelectViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseNavigationFragment
import com.tool.common.manager.ListLoadHelper
import com.tool.common.map.MapDataManager
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.tool.common.util.optional.Action1

class ClockInAddressSelectFragment :
    BaseNavigationFragment<ClockInAddressSelectViewModel>(R.layout.mine_fragment_clock_in_address_select),
    PoiSearch.OnPoiSearchListener {

    private val _binding by FragmentBindingDelegate(MineFragmentClockInAddressSelectBinding::class.java, true)

    /**
     * The 1-based page requested from the search. Refresh resets it, load-more raises it, and it
     * is rolled back when a later page fails.
     */
    private var pageNum = 1

    /**
     * Built on the first search and then reused, so the city and search circle fixed at that
     * moment stay in force for later pages and refreshes.
     */
    private var poiSearch: PoiSearch? = null

    private var listLoadHelper: ListLoadHelper<PoiItem>? = null

    private var adapter = ClockInAddressAdapter(null)


    companion object {

        fun getInstance() = ClockInAddressSelectFragment()
    }

    override fun createViewModel(provider: ViewModelProvider?) {
        // Scoped to the host activity rather than to this fragment, so the selections and flags
        // posted here reach anything else in that activity holding the same ViewModel.
        mViewModel = ViewModelProvider(mActivity).get(ClockInAddressSelectViewModel::class.java)
    }

    override fun initial() {
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mViewModel?.popBackStack(mActivity)
    }

    private fun initView() {
        _binding.refreshLayout.apply {
            // Paging stays off until a location arrives, because the search is centred on the
            // current position.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        _binding.rvList.layoutManager = XLinearLayoutManager(requireContext())
        _binding.rvList.adapter = adapter
        adapter.preSelected = mViewModel?.preSelected
    }

    private fun initEventListener() {
        _binding.commonTitleView.setLeftIconClickAction(this::handleBackClick)
        adapter.onClickItemAction = Action1(this::onItemSelected)

        _binding.bg.setOnClickListener(this::onJumpToSearchClick)
        _binding.refreshLayout.setOnRefreshListener(this::onRefreshAction)
        _binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreAction)
        // Renders each page's success or failure into the refresh layout, list and adapter passed
        // here.
        listLoadHelper = ListLoadHelper(mActivity, _binding.refreshLayout, _binding.rvList, adapter)
    }

    private fun initLiveDataObserve() {
        mViewModel?.locationSuccessLiveData?.observe(viewLifecycleOwner, this::onLocationSuccess)

    }

    private fun onJumpToSearchClick(it: View?) {
        mViewModel?.jumpToSearchFragment?.postValue(true)
    }

    private fun onRefreshAction(it: RefreshLayout) {
        pageNum = 1
        searchPois()
    }

    private fun onLoadMoreAction(it: RefreshLayout) {
        pageNum++
        searchPois()
    }

    private fun onLocationSuccess(b: Boolean?) {
        if (b == true) {
            _binding.refreshLayout.apply {
                setEnableRefresh(true)
                setEnableLoadMore(true)
            }

            // autoRefresh fires the refresh listener, so the first search always starts at page 1.
            _binding.refreshLayout.autoRefresh()
        }
    }

    private fun searchPois() {
        if (poiSearch == null) {
            // With no position data, the city is null and the search centre falls back to 0.0,
            // 0.0.
            val pos = MapDataManager.ins.pos
            val city = pos?.city
            val query = PoiSearch.Query("", "", city)
            query.pageSize = 20
            query.pageNum = pageNum
            query.isDistanceSort = true
            val poiSearch = PoiSearch(mActivity, query)
            this.poiSearch = poiSearch
            poiSearch.setOnPoiSearchListener(this)
            val latLonPoint = LatLonPoint(pos?.latitude ?: 0.0, pos?.longitude ?: 0.0)
            poiSearch.bound = PoiSearch.SearchBound(latLonPoint, searchRadius)
        }
        // Set on every call, because the reused query would otherwise keep the page of the
        // previous search.
        poiSearch?.query?.pageNum = pageNum
        poiSearch?.searchPOIAsyn()
    }

    private fun onItemSelected(item: PoiItem?) {
        mViewModel?.itemSelectedLiveData?.postValue(item)
    }

    private fun handleBackClick(view: View?) {
        onBackPressed()
    }

    override fun onPoiSearched(result: PoiResult?, resultCode: Int) {
        // Only code 1000 is treated as success; any other code takes the failure branch.
        if (resultCode == 1000) {
            val list = mutableListOf<PoiItem>()
            // Reads the page from the returned query, so the check follows the page that was
            // actually searched.
            val isFirstPage = result?.query?.pageNum == 1
            if (isFirstPage) {
                // The preselected item is put at the top of the first page only.
                mViewModel?.preSelected?.let {
                    list += it
                }
            }
            // Items with the preselected title are removed from every page, so it never shows
            // twice. Matching is by title alone, so other places sharing that title are dropped
            // too.
            result?.pois?.filter {
                it.title != mViewModel?.preSelected?.title
            }?.let {
                list += it
            }
            listLoadHelper?.renderSuccessUI(pageNum, list)
        } else {
            listLoadHelper?.renderFailureUI(pageNum)
            // Undoes the load-more increment so the next pull asks for the same page again. For
            // example, if page 3 fails, pageNum goes back to 2 and the next load-more requests 3
            // again. Page 1 stays at 1.
            if (pageNum > 1) {
                pageNum--
            }
        }
    }

    /**
     * This fragment starts only page searches, so this single-item callback has nothing to handle.
     */
    override fun onPoiItemSearched(item: PoiItem?, resultCode: Int) {

    }

    /**
     * Radius in metres around the current position. It is read only when the search object is
     * first built.
     */
    private val searchRadius = 500
}
