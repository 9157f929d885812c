/*
 * Shows a paged list of points of interest near the stored map position, using AMap's PoiSearch,
 * and reports the user's pick through an activity-scoped LocationViewModel. onViewCreated reads
 * the preselected item and sets up the list with refresh and load-more turned off; initData turns
 * them on and starts an auto refresh. The refresh and load-more listeners set pageNum and call
 * searchPois, whose async results arrive in onPoiSearched and are handed to ListLoadHelper. Page
 * one is led by a no-location entry, the current position and the preselected item.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.LocationAdapter
import com.norvozo.module_community.databinding.FragmentLocationListBinding
import com.norvozo.module_community.viewmodel.LocationViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.manager.ListLoadHelper
import com.tool.common.map.MapDataManager
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class LocationFragment : BaseMVVMFragment<LocationViewModel>(R.layout.fragment_location_list),
    PoiSearch.OnPoiSearchListener {

    companion object {
        fun getInstance(bundle: Bundle): LocationFragment {
            return LocationFragment().apply {
                setArguments(bundle)
            }
        }
    }

    private val binding: FragmentLocationListBinding by FragmentBindingDelegate(
        FragmentLocationListBinding::class.java,
        false
    )

    /**
     * One-based page counter: refresh resets it to 1, load-more increments it before searching,
     * and a failed load rolls it back.
     */
    private var pageNum = 1;
    private var poiSearch: PoiSearch? = null
    private var listLoadHelper: ListLoadHelper<PoiItem>? = null
    private val adapter = LocationAdapter(null).apply {
        hasHideItem = true
    }
    private var currentPoi: PoiItem? = null
    private var preSelectedPoi: PoiItem? = null

    private fun searchPois() {
        // The query and bound are built once, on the first search, so later pages reuse that first
        // city and centre; with no stored position the centre is 0.0, 0.0 and the city is null.
        if (poiSearch == null) {
            val pos = MapDataManager.getIns().pos
            val lat = pos?.latitude ?: 0.0
            val lng = pos?.longitude ?: 0.0
            currentPoi = PoiItem("", LatLonPoint(lat, lng), pos?.city, "").apply {
                provinceName = pos?.province
            }
            val query = PoiSearch.Query("", "", pos?.city)
            query.pageSize = 20
            query.pageNum = pageNum
            query.isDistanceSort = true

            val poiSearch = PoiSearch(requireContext(), query)
            this.poiSearch = poiSearch
            poiSearch.setOnPoiSearchListener(this)
            // A 1000 radius around the position plus distance sorting gives results nearest first.
            poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(lat, lng), 1000)
        }
        // Only the page number changes between searches; the result comes back asynchronously in
        // onPoiSearched.
        poiSearch?.query?.pageNum = pageNum
        poiSearch?.searchPOIAsyn()
    }

    /**
     * 处理参数
     */
    private fun initArguments() {
        val arguments = arguments
        preSelectedPoi = arguments?.getParcelable("back_result")
    }

    /**
     * 事件绑定
     */
    private fun initEventListener() {
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1;
            searchPois()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++;
            searchPois()
        }
        listLoadHelper =
            ListLoadHelper<PoiItem>(mActivity, binding.refreshLayout, binding.rvList, adapter)
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // Scoped to the activity, so itemSelected can be observed outside this fragment.
        mViewModel = ViewModelProvider(mActivity).get(LocationViewModel::class.java)

        binding.refreshLayout.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        binding.rvList.apply {
            layoutManager = XLinearLayoutManager(requireContext())
            adapter = this@LocationFragment.adapter
        }
        this.adapter.preSelected = preSelectedPoi
        this.adapter.setOnItemClickListener { _, _, position ->
            val poiItem = adapter.getItem(position)
            // The no-location entry is recognised by its title and is posted as null rather than
            // as an item.
            val isNoLocation = poiItem.title == noLocationItem.title
            mViewModel?.itemSelected?.postValue(if (isNoLocation) null else poiItem)
        }
    }

    /**
     * 数据初始化
     */
    fun initData() {
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun initLiveDataObserve() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    override fun onPoiSearched(result: PoiResult?, resultCode: Int) {
        // 1000: search succeeded
        if (resultCode == 1000) {
            val list = mutableListOf<PoiItem>()
            // The first page is judged from the query attached to the result, not from the pageNum
            // field.
            val isFirstPage = result != null && result.query != null && result.query.pageNum == 1
            if (isFirstPage) {
                list.add(noLocationItem)
                currentPoi?.let { list.add(it) }
                preSelectedPoi?.let {
                    // The preselected item is left out when its title equals that of the current
                    // position, so it is not shown twice.
                    if (it.title != currentPoi?.title) {
                        list.add(it)
                    }
                }
            }
            // Search results whose title matches the preselected item are dropped on every page.
            // For example, with a preselected title X, X appears only once, at the top of page
            // one.
            result?.pois?.filterIsInstance<PoiItem>()
                ?.let { list.addAll(it.filter { it.title != preSelectedPoi?.title }) }
            listLoadHelper?.renderSuccessUI(pageNum, list)
        } else {
            listLoadHelper?.renderFailureUI(pageNum)
            // After page 3 fails, pageNum returns to 2, so the next load-more asks for page 3
            // again.
            if (pageNum > 1) {
                pageNum--
            }
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, resultCode: Int) {

    }

    /**
     * Placeholder with no coordinates; its title is the only thing used to match it on click.
     */
    private val noLocationItem: PoiItem by lazy {
        PoiItem("", null, "不显示位置", "")
    }
}
