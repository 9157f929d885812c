/*
 * Runs a keyword place search in the user's current city and shows the results as a paged list.
 * Entering a search in commonEdit calls startSearch, which builds a new PoiSearch query and calls
 * autoRefresh. The refresh listener then resets page to 1 and searchPage sends the request;
 * load-more increments page before sending. Results come back through onPoiSearched, which passes
 * them to listHelper for rendering. Tapping a row posts that item to itemSelected on the
 * activity-scoped LocationViewModel, so other code observing the same ViewModel receives the
 * selection.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.LocationAdapter
import com.norvozo.module_community.databinding.FragmentLocationSearchListBinding
import com.norvozo.module_community.viewmodel.LocationViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.manager.ListLoadHelper
import com.tool.common.map.MapDataManager
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.xuexiang.xui.utils.KeyboardUtils
import com.tool.common.util.optional.Action1

class LocationSearchFragment :
    BaseMVVMFragment<LocationViewModel>(R.layout.fragment_location_search_list),
    PoiSearch.OnPoiSearchListener {

    /**
     * Replaced on each startSearch and null until the first one, so searchPage sends nothing
     * before a search has been started.
     */
    private var poiSearch: PoiSearch? = null
    private var listHelper: ListLoadHelper<PoiItem>? = null

    /**
     * The page being requested: reset to 1 on refresh, incremented on load-more, and stepped back
     * when a later page fails.
     */
    private var page = 1
    private var keyword = ""

    private val _binding by FragmentBindingDelegate(FragmentLocationSearchListBinding::class.java, false)

    private val adapter = LocationAdapter(null)

    companion object {
        fun getInstance(bundle: Bundle) =
            LocationSearchFragment().apply {

                arguments = bundle
            }
    }

    /**
     * On failure, the load-more increment is undone so the next attempt asks for the same page
     * again; for example, a failed page 3 leaves page at 2.
     */
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            var pageData: MutableList<PoiItem>? = result?.pois
            // A first-page response with more than 20 entries is cut to its first 20, matching the
            // pageSize set in startSearch.
            if (result != null && result.query != null && result.query.pageNum == 1 && (result.pois?.size
                    ?: 0) > 20
            ) {
                pageData = result.pois.subList(0, 20)
            }
            listHelper?.renderSuccessUI(page, pageData)
        } else {
            listHelper?.renderFailureUI(page)
            if (page > 1) page--
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, rcode: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view?.let {
            super.onViewCreated(it,savedInstanceState)
        }
        initArguments()
        initView()
        initEventListener()
    }

    private fun initArguments() {

    }

    private fun initView() {
        // Obtained from the activity rather than the fragment, so itemSelected is shared with
        // anything else using the same activity's LocationViewModel.
        mViewModel = ViewModelProvider(mActivity).get(LocationViewModel::class.java)
        _binding.refreshLayout.apply {
            // Pull gestures stay off until startSearch turns them on, since there is no query to
            // reload yet.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        _binding.tvCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }


        _binding.rvList.layoutManager = XLinearLayoutManager(requireContext())
        _binding.rvList.adapter = adapter
        _binding.commonEdit.searchAction = Action1 {
            startSearch(it)
        }

        // Posted so that focus and the keyboard are requested only after the view is attached and
        // laid out.
        _binding.commonEdit.post {
            _binding.commonEdit.getEditView().requestFocus()
            KeyboardUtils.showSoftInput(_binding.commonEdit.getEditView())
        }

        adapter.setOnItemClickListener { _, _, position ->
            mViewModel?.itemSelected?.postValue(adapter.getItem(position))
        }
    }

    private fun initEventListener() {
        _binding.refreshLayout.setOnRefreshListener {
            page = 1
            searchPage()
        }

        _binding.refreshLayout.setOnLoadMoreListener {
            page++
            searchPage()
        }

        // Created after both listeners are set; while it is null, onPoiSearched renders nothing.
        listHelper = ListLoadHelper(mActivity, _binding.refreshLayout, _binding.rvList, adapter)
    }


    private fun searchPage() {
        // Reuses the query built by startSearch and changes only its page number.
        poiSearch?.query?.pageNum = page
        poiSearch?.searchPOIAsyn()
    }


    private fun startSearch(key: String?) {

        _binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
        }

        keyword = key ?: ""
        adapter.keyword = keyword
        val location = MapDataManager.ins.getPos()
        // Searches by keyword with an empty type, limited to the city of the position held by
        // MapDataManager; the city is null when no position is known.
        val query: PoiSearch.Query = PoiSearch.Query(keyword, "", location?.city)
        //keyword表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一，
        //第三个参数表示城市区号或者城市名
        query.cityLimit = true
        query.pageSize = 20

        query.pageNum = page
        query.isDistanceSort = true
        poiSearch = PoiSearch(requireContext(), query)
        poiSearch?.setOnPoiSearchListener(this)
        // This triggers the refresh listener, which sets page to 1 and sends the first request, so
        // page is not reset here.
        _binding.refreshLayout.autoRefresh()

    }


}
