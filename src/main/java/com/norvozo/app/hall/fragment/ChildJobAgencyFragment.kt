/*
 * Shows a paged job list for an agency user and lets the user narrow it by filter conditions and
 * by one district. All request state lives in the single searchParam object, which the launchers,
 * dialog callbacks and pagination listeners change before calling autoRefresh. Pull-to-refresh and
 * load-more pass that object to the view model, and the result comes back through jobListLiveData
 * into onJobListLoaded, which fills jobList and the adapter. onViewCreated registers the listeners
 * and observers before initData starts the first load, so the first result has a receiver.
 */
package com.norvozo.app.hall.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.FragmentJobChildAgencyBinding
import com.norvozo.app.hall.dialog.JobAgencyConfigDialog
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.hall.viewmodel.JobAgencyViewModel
import com.norvozo.module_job.activity.WholeConditionActivity
import com.norvozo.module_job.adapter.JobSearchAdapter
import com.norvozo.module_job.widget.JobEmptyView
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.ConditionFilterData
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobList
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.SearchJobParams
import com.tool.common.util.JointUtil
import com.tool.common.util.SchemeUtils

/**
 * Built through getInstance so that the Bundle with "JOB_AGENCY_USER_ID" becomes its arguments;
 * without that key, initData starts no load.
 */
class ChildJobAgencyFragment :
    BaseMVVMFragment<JobAgencyViewModel>(R.layout.fragment_job_child_agency) {

    private val bindingDelegate =
        FragmentBindingDelegate(FragmentJobChildAgencyBinding::class.java, true)

    private val jobList = arrayListOf<JobDetail>()

    /**
     * Keeps JobSearchAdapter's behaviour but inflates each row from job_tab_view_item into a
     * BaseItemHolder.
     */
    private val mAdapter = object : JobSearchAdapter(jobList) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.job_tab_view_item))
        }
    }

    /**
     * Page size 20 also drives the has-more checks in onJobListLoaded; page, filters, district and
     * apply_user_id are written into this same object later.
     */
    private val searchParam = JobSearchParam().also {
        it.page_size = 20
        it.caller_type = "3"
    }

    /**
     * Lazy because requireContext only works once the fragment is attached, and the view is needed
     * only when a first page comes back empty.
     */
    private val emptyView by lazy {
        JobEmptyView(requireContext())
    }

    private var expectPlace: DistrictBean? = null

    /**
     * Registered as a property initializer, since registerForActivityResult must be called while
     * the fragment is being created, not from a click.
     */
    private val conditionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it == null || it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val data = it.data?.getSerializableExtra("whole_condition_data")

            (data as? ConditionFilterData)?.also { condition ->
                this.conditionFilter = condition
                val cond = condition.transform()
                // Copies only the condition fields; keyword, district, apply_user_id and paging
                // stay as they were.
                searchParam.also { param ->
                    param.education = cond.education
                    param.experience = cond.experience
                    param.wage = cond.wage
                    param.nature = cond.nature
                    param.industry = cond.industry
                    param.company_nature = cond.company_nature
                    param.company_scale = cond.company_scale
                    param.company_financing_stage = cond.company_financing_stage
                    param.update_time_range = cond.update_time_range
                    param.without_applied = cond.without_applied
                    param.om = cond.om
                }
                updateFilterCount(condition.conditionCount)
                autoRefresh()
            }
        }

    /**
     * Handles the district picker, which is launched with max_num 1, so only the first returned
     * entry is used.
     */
    private val districtLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it ?: return@registerForActivityResult
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            it.data?.getSerializableExtra("district_list")?.let { districtContainer ->
                (districtContainer as? MutableList<*>)?.let { list ->
                    if (list.isEmpty()) return@registerForActivityResult
                    val district = list.firstOrNull() as DistrictBean?
                    this.expectPlace = district
                    showPosition(district?.label)
                    // The request uses full_value, while the picker is preselected with value; a
                    // null district sends a list holding one empty string.
                    searchParam.district = arrayListOf(expectPlace?.full_value ?: "")
                    autoRefresh()
                }
            }
        }

    private var conditionFilter: ConditionFilterData? = null

    /**
     * The label passes through JointUtil.textMaxLength with a limit of 3 and "..." as the suffix.
     */
    private fun showPosition(city: String?) {
        binding.tvPos.text = JointUtil.textMaxLength(city, 3, "...")
    }

    private val binding: FragmentJobChildAgencyBinding by bindingDelegate

    /**
     * The current page number decides the case: page 1 replaces the whole list, and any later page
     * appends to it.
     */
    private fun onJobListLoaded(data: JobList?) {
        if (searchParam.page == 1) {
            // 刷新
            binding.refreshLayout.finishRefresh()
            // Example: with page_size 20, a total of 45 leaves more to load, while a total of 20
            // or less turns load-more off.
            val hasMore = searchParam.page_size < (data?.total ?: 0)
            jobList.clear()
            if (data?.list.isNullOrEmpty()) {
                mAdapter.setEmptyView(emptyView)
            } else {
                mAdapter.removeEmptyView()
                jobList.addAll(data!!.list!!)
            }
            mAdapter.setList(jobList)

            binding.refreshLayout.setNoMoreData(hasMore.not())

        } else {
            // An empty later page rolls the counter back, so the next load-more asks for the same
            // page again.
            if (data?.list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                if (searchParam.page > 1) {
                    searchParam.page--
                }
            } else {
                mAdapter.addData(data!!.list!!)

                // Example: total 45 gives 40 < 45 on page 2, so loading stays open; on page 3, 60
                // is not below 45, so no more data is marked.
                if (searchParam.page_size * searchParam.page < data.total) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * Public so a host can scroll the list back to the top; it does nothing when the list is
     * empty.
     */
    fun backTop() {
        if (mAdapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Switches the list to the given agency user, resets the position label to the fixed
     * nationwide text and reloads.
     */
    private fun setApplyUser(userId: String) {
        showPosition("全国")
        searchParam.apply_user_id = userId
        autoRefresh()
    }

    /**
     * The label shows the filter count after a dot, for example "筛选·3", and uses red text and a
     * red arrow while any filter is set.
     */
    private fun updateFilterCount(count: Int) {
        binding.tvFilter.text = if (count <= 0) "筛选" else "筛选·$count"
        if (count > 0) {
            binding.tvFilter.setTextColor(Color.parseColor("#BA0E14"))
            val drawable = ResourcesCompat.getDrawable(
                GlobalContext.getResources(), R.drawable.arrow_down_solid_red, null
            )
            // setCompoundDrawables draws with the drawable's own bounds, so the 10x5 dp bounds
            // must be set or the arrow has no size.
            drawable?.setBounds(
                0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f)
            )
            binding.tvFilter.setCompoundDrawables(null, null, drawable, null)

        } else {
            binding.tvFilter.setTextColor(Color.parseColor("#333333"))
            val drawable = ResourcesCompat.getDrawable(
                GlobalContext.getResources(), R.drawable.arrow_down_solid_gray, null
            )
            drawable?.setBounds(
                0, 0, DisplayUtil.dip2px(10f), DisplayUtil.dip2px(5f)
            )
            binding.tvFilter.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * Scrolls to the top first, so the user sees the new first page; the layout's autoRefresh then
     * runs the refresh listener from initEventListener.
     */
    private fun autoRefresh() {
        if (mAdapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun initData() {
        arguments?.getString("JOB_AGENCY_USER_ID")?.also {
            setApplyUser(it)
        }
    }

    private fun initEventListener() {
        // A refresh always restarts at page 1, which tells onJobListLoaded to replace the list
        // rather than append.
        binding.refreshLayout.setOnRefreshListener {
            searchParam.page = 1
            mViewModel?.reqData(searchParam)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; onJobListLoaded undoes this when the page comes back
            // empty.
            searchParam.page++
            mViewModel?.reqData(searchParam)
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.jobListLiveData?.observe(viewLifecycleOwner) {
            onJobListLoaded(it)
        }
        mViewModel?.showOrHideProgress?.observe(viewLifecycleOwner) { show ->
            if (show == true) showLoading() else cancelLoading()
        }

        // Each config result opens a new dialog, which gets the view model and the current
        // apply_user_id and reloads the list on confirm.
        mViewModel?.configListLiveData?.observe(viewLifecycleOwner) {
            JobAgencyConfigDialog(requireContext()).also { dialog ->
                dialog.setData(it)
                dialog.apply_user_id = searchParam.apply_user_id
                dialog.agencyViewModel = mViewModel
                dialog.confirmAction = Action0 {
                    autoRefresh()
                }
                dialog.show()
            }
        }
    }

    private fun initView() {
        binding.tvFilter.setOnClickListener {
            // Passes the last chosen conditions back in so the filter screen opens with them
            // preselected.
            conditionLauncher.launch(Intent(context, WholeConditionActivity::class.java).also {
                it.putExtra("condition_pre_select", conditionFilter)
            })
        }

        binding.tvPos.setOnClickListener {
            val intent = Intent(context, DistrictActivity::class.java)
            intent.putExtra("max_num", 1)
            intent.putStringArrayListExtra(
                "selected", arrayListOf(expectPlace?.value ?: "")
            )
            districtLauncher.launch(intent)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        // Child clicks reach setOnItemChildClickListener only for ids registered here.
        mAdapter.addChildClickViewIds(R.id.companyClick)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.selectMode) {
                //详情 多选
                mAdapter.changeSelect(position)
            } else {
                val id = mAdapter.getItemOrNull(position)?.job_id
                // The tracking payload carries the keyword and the full current searchParam as its
                // condition.
                val tracking = ApplyTrackData(event = "apply_job_list")
                tracking.content = SearchJobParams(keyword = searchParam.keyword).also { sjsp ->
                    sjsp.condition = searchParam
                }
                requireActivity().startActivity(Intent(
                    context, JobDetailActivity::class.java
                ).also {
                    it.putExtra("job_id", id)
                    it.putExtra("page_from", "job_list")
                    it.putExtra("tracking", tracking)
                })
                GPLogger.jobCardClickLog(mAdapter.getItemOrNull(position), position, "jobTab")
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mAdapter.selectMode) {
                //详情 多选
                mAdapter.changeSelect(position)
            } else {
                when (view.id) {
                    R.id.companyClick -> {
                        // The company page opens only when the row has company_info; company_url
                        // itself is passed on unchecked.
                        if (mAdapter.getItemOrNull(position)?.company_info != null) {
                            SchemeUtils.openPage(
                                mAdapter.getItemOrNull(position)?.company_url,
                                context
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: listeners and observers must exist before initData triggers the first
        // refresh.
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    /**
     * Public entry point; the config result arrives through configListLiveData, which opens the
     * dialog.
     */
    fun reqWeightConfig() {
        mViewModel?.reqWeightConfig(searchParam.apply_user_id)
    }

    companion object {
        fun getInstance(bundle: Bundle): ChildJobAgencyFragment {
            val fragment = ChildJobAgencyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
