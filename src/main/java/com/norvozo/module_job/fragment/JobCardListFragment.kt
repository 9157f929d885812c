/*
 * Shows a paged list of recommended jobs that the user narrows with a condition filter screen and
 * a one-district picker. Both pickers return through activity result launchers, copy their choices
 * into the shared searchParam and call autoRefresh. The refresh listener then resets the page to 1
 * and asks the view model for data. The jobListLiveData observer either replaces the list or
 * appends a page, using page and page_size to decide whether more data remains. A long press
 * switches to send mode, where taps toggle selection and an overlay on the activity's content view
 * forwards the chosen jobs.
 */
package com.norvozo.module_job.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_job.R
import com.norvozo.module_job.activity.JobCardListRecActivity
import com.norvozo.module_job.activity.WholeConditionActivity
import com.norvozo.module_job.databinding.JobFragmentCardListBinding
import com.norvozo.module_job.viewmodel.JobCardListViewModel
import com.norvozo.module_job.widget.JobCardTransposedView
import com.norvozo.module_job.widget.JobEmptyView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.ConditionFilterData
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.SearchJobParams
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.JointUtil
import com.tool.common.util.ToastUtils

class JobCardListFragment : BaseMVVMFragment<JobCardListViewModel>(R.layout.job_fragment_card_list) {
    /**
     * The single picked district: its value preselects the picker next time, and its full_value
     * becomes the district search condition.
     */
    private var expectPlace: DistrictBean? = null
    private val bindingDelegate =
        FragmentBindingDelegate(JobFragmentCardListBinding::class.java, true)
    private val binding: JobFragmentCardListBinding by bindingDelegate

    /**
     * One mutable request shared by the filter, district, refresh and load-more paths; page is
     * changed in place, so the observer reads the page that the response belongs to.
     */
    private val searchParam = JobSearchParam().apply {
        page_size = 20
        caller_type = "2"
    }
    /**
     * Backing list of the adapter; it is cleared and refilled on each page-1 response.
     */
    private val jobDetails = arrayListOf<JobDetail>()
    private val adapter = JobCardListAdapter(jobDetails)
    /**
     * Lazy because requireContext needs the fragment to be attached.
     */
    private val emptyView by lazy { JobEmptyView(requireContext()) }

    /**
     * Registered during construction, because result launchers must be registered before the
     * fragment reaches the started state.
     */
    private val wholeConditionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onWholeConditionResult)

    /**
     * Last accepted filter, sent back as the preselection when the filter screen opens again.
     */
    private var conditionFilter: ConditionFilterData? = null

    private fun onWholeConditionResult(result: ActivityResult?) {
        // Returns with no change unless the result is OK and carries a ConditionFilterData, so
        // cancelling keeps the previous filter.
        val conditionFilter = result?.takeIf { it.resultCode == Activity.RESULT_OK }
            ?.data?.getSerializableExtra("whole_condition_data")
            ?.takeIf { it is ConditionFilterData } as? ConditionFilterData ?: return
        this.conditionFilter = conditionFilter
        // Appliy condition filter.
        conditionFilter.transform().let { jobSearchParam ->
            searchParam.job_name = jobSearchParam.job_name
            searchParam.company_name = jobSearchParam.company_name
            searchParam.education = jobSearchParam.education
            searchParam.experience = jobSearchParam.experience
            searchParam.wage = jobSearchParam.wage
            searchParam.nature = jobSearchParam.nature
            searchParam.industry = jobSearchParam.industry
            searchParam.company_nature = jobSearchParam.company_nature
            searchParam.company_scale = jobSearchParam.company_scale
            searchParam.company_financing_stage = jobSearchParam.company_financing_stage
            searchParam.update_time_range = jobSearchParam.update_time_range
            searchParam.without_applied = jobSearchParam.without_applied
            searchParam.om = jobSearchParam.om
        }
        // update filter button.
        updateFilterButton(conditionFilter.getConditionCount())
        autoRefresh()
    }

    private val districtLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onDistrictResult)

    // Select position, max select 1.
    private fun onDistrictResult(result: ActivityResult?) {
        // The cast checks only that the extra is a List; element types are not verified.
        val list = result?.takeIf { it.resultCode == Activity.RESULT_OK }
            ?.data?.getSerializableExtra("district_list")
            ?.takeIf { it is List<*> } as? List<DistrictBean> ?: return
        // An empty selection is ignored and keeps the previous place rather than clearing it.
        if (list.isEmpty()) return
        this.expectPlace = list.firstOrNull()
        // Modify text
        setPosText(expectPlace?.label)
        // Apply search expect place as filter condition
        searchParam.district = arrayListOf(expectPlace?.full_value ?: "")
        // Auto refresh
        autoRefresh()
    }

    // Shows the active condition count and highlights the filter button when any is set.
    private fun updateFilterButton(count: Int) {
        // For example, a count of 3 shows "筛选·3"; zero or a negative count shows the bare label
        // and the gray style below.
        binding.tvFilter.text = if (count <= 0) "筛选" else "筛选·$count"
        if (count > 0) {
            binding.tvFilter.setTextColor(Color.parseColor("#BA0E14"))
            val drawable = ResourcesCompat.getDrawable(
                GlobalContext.getResources(),
                R.drawable.arrow_down_solid_red,
                null
            )
            // setCompoundDrawables draws a drawable only with bounds set, so each arrow is sized
            // to 10×5 dp here.
            drawable?.setBounds(0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f))
            binding.tvFilter.setCompoundDrawables(null, null, drawable, null)
        } else {
            binding.tvFilter.setTextColor(Color.parseColor("#333333"))
            val drawable = ResourcesCompat.getDrawable(
                GlobalContext.getResources(),
                R.drawable.arrow_down_solid_gray,
                null
            )
            drawable?.setBounds(0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f))
            binding.tvFilter.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun setPosText(city: String?) {
        binding.tvPos.text = JointUtil.textMaxLength(city, 3, "...")
    }

    private fun autoRefresh() {
        // Jumps to the top only when rows exist, so the refresh header is in view while the new
        // page 1 loads.
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        // Starts the layout's refresh, which runs the refresh listener set in initEventListener.
        binding.refreshLayout.autoRefresh()
    }

    private fun initData() {
        // Sub-job keywords from the fragment arguments; if they are absent, the default in
        // searchParam stays.
        arguments?.getStringArrayList(JobCardListRecActivity.SUB_JOB_KEYWORD)?.let {
            searchParam.sub_job_keyword = it
        }

        // auto refresh
        autoRefresh()
    }

    private fun initEventListener() {
        binding.tvFilter.setOnClickListener {
            // Passes the current filter for preselection, with source "rec".
            wholeConditionLauncher.launch(Intent(context, WholeConditionActivity::class.java).apply {
                putExtra("condition_pre_select", conditionFilter)
                putExtra("source", "rec")
            })
        }

        binding.tvPos.setOnClickListener {
            districtLauncher.launch(Intent(context, DistrictActivity::class.java).apply {
                // Limits the picker to one district and preselects the current one, or an empty
                // string if none is chosen.
                putExtra("max_num", 1)
                putStringArrayListExtra("selected", arrayListOf(expectPlace?.value ?: ""))
            })
        }

        binding.refreshLayout.setOnRefreshListener {
            // Page 1 tells the observer to replace the list rather than append to it.
            searchParam.page = 1
            mViewModel?.reqRecData(searchParam)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; if that page returns empty, the observer
            // lowers it again.
            searchParam.page += 1
            mViewModel?.reqRecData(searchParam)
        }
        // 添加子view点击事件
        adapter.addChildClickViewIds(R.id.companyClick)
        adapter.addChildLongClickViewIds(R.id.companyClick)
        adapter.setOnItemLongClickListener { _, _, _ ->
            enterSendMode()
            true
        }
        adapter.setOnItemChildLongClickListener { _, _, _ ->
            enterSendMode()
            true
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectMode) {
                adapter.changeSelect(position)
                transposedView.setSendCount(adapter.selectList.size)
                return@setOnItemClickListener
            }
            // A missing item leads to an empty job id being passed to the detail page.
            val po = adapter.getItemOrNull(position)
            PageJumpManager.GuoPin.openJobDetail(
                po?.job_id ?: "",
                "",
                ApplyTrackData().apply {
                    event = "apply_job_list"
                    // The tracking data holds searchParam itself, the same object that later
                    // filter changes modify.
                    content = SearchJobParams().apply {
                        keyword = searchParam.keyword
                        condition = searchParam
                    }
                }
            )
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (adapter.selectMode) {
                adapter.changeSelect(position)
                transposedView.setSendCount(adapter.selectList.size)
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.companyClick -> {
                    // The company page opens only when company_info is present.
                    if (adapter.getItemOrNull(position)?.company_info != null)
                        PageJumpManager.GuoPin.openWebPage(adapter.getItemOrNull(position)?.company_url)
                }
            }
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.jobListLiveData?.observe(viewLifecycleOwner) {
            // Depends on searchParam.page still matching the page of this response; refresh sets
            // it to 1 before the request.
            if (searchParam.page == 1) {
                binding.refreshLayout.finishRefresh()
                // For example, with page_size 20, a total of 45 gives hasMore true, and a total of
                // 20 gives false.
                val hasMore = searchParam.page_size < (it?.total ?: 0)
                jobDetails.clear()
                // A null or empty list shows the empty view and leaves the adapter with no rows.
                if (it?.list.isNullOrEmpty()) {
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.removeEmptyView()
                    jobDetails.addAll(it!!.list!!)
                }
                adapter.setList(jobDetails)
                binding.refreshLayout.setNoMoreData(!hasMore)
            } else {
                if (it?.list.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMore()
                    // An empty later page moves the counter back, so the next load-more asks for
                    // the same page; no-more-data is not set.
                    if (searchParam.page > 1) searchParam.page--
                } else {
                    adapter.addData(it!!.list!!)
                    // For example, on page 3 of size 20, 60 rows are covered; a total of 55 ends
                    // loading with no more data.
                    if (searchParam.page_size * searchParam.page < it.total) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }


    /**
     * Order matters: initView sets mViewModel before the listeners and observer use it, and the
     * observer is attached before initData starts the first refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun initView() {
        // The view model is taken from the host activity, so other observers of its LiveData share
        // this state.
        mViewModel = getActivityViewModel(JobCardListViewModel::class.java)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@JobCardListFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@JobCardListFragment.adapter
        }
    }

    // 投递模式
    private val activityContentView by lazy {
        (context as? Activity)?.findViewById<View>(android.R.id.content) as? ViewGroup
    }
    /**
     * Overlay for send mode: action 1 forwards the selected jobs through the app router and leaves
     * send mode, though an empty selection only shows a toast; action 2 just leaves send mode.
     */
    private val transposedView by lazy {
        JobCardTransposedView(requireContext()).apply {
            fitHeight(0f)
            setClickAction {
                when (it) {
                    1 -> {
                        val selectList = adapter.selectList
                        if (selectList.isEmpty()) {
                            ToastUtils.show("请选择职位")
                            return@setClickAction
                        }
                        AppRouterService.getAppRouterService()?.transpondJobList(requireContext(), selectList)
                        cancelSendMode()
                    }
                    2 -> {
                        cancelSendMode()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setViewsEnabled(enable: Boolean, vararg views: View) {
        // Disabled views are dimmed to half opacity.
        val alpha = if (enable) 1f else 0.5f
        views.forEach {
            it.isEnabled = enable
            it.alpha = alpha
        }
    }

    private fun enterSendMode() {
        // The guard turns repeated long presses into no-ops.
        if (adapter.selectMode) return
        adapter.selectMode = true
        binding.bottomPlaceholder.visible()
        // Rebinds every row so each one redraws in its selection state.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        // The overlay sits in the activity's content view, outside this fragment's layout.
        activityContentView?.addView(transposedView)
        // Pull-to-refresh and the place and filter buttons stay disabled while items are being
        // selected.
        binding.refreshLayout.setEnableRefresh(false)
        setViewsEnabled(false, binding.tvPos, binding.tvFilter)
        // postValue tells the view model's other observers that send mode has started.
        mViewModel?.longPressStatusLiveData?.postValue(true)
        transposedView.setSendCount(0)
    }

    fun cancelSendMode() {
        if (!adapter.selectMode) return
        transposedView.hide()
        adapter.selectMode = false
        // Clears the selection so the next send mode starts with no rows chosen.
        adapter.selectList.clear()
        binding.bottomPlaceholder.gone()
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        // Restores refresh and the header buttons that were disabled in enterSendMode.
        binding.refreshLayout.setEnableRefresh(true)
        setViewsEnabled(true, binding.tvPos, binding.tvFilter)
        mViewModel?.longPressStatusLiveData?.postValue(false)
    }

    companion object {
        /**
         * The bundle becomes the arguments that initData reads for the sub-job keywords.
         */
        fun getInstance(bundle: Bundle): JobCardListFragment = JobCardListFragment().apply {
            arguments = bundle
        }
    }
}
