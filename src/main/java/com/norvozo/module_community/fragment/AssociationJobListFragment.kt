/*
 * Shows a searchable, paged list of jobs the user can tick for association, and passes the chosen
 * ids to a view model shared with the host activity. Pull-to-refresh and load-more set pageNo and
 * call requestJobs, which fills the reused search parameter and asks the view model to search.
 * Results come back through jobListLiveData and are drawn by ListLoadHelper. Selection state lives
 * in selectedJobIds, which is also handed to the adapter, and refreshSelectionUi redraws the
 * counter, select-all icon and confirm button after every change to it.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.AssociationJobAdapter
import com.norvozo.module_community.databinding.FrammentAssociationJobListBinding
import com.norvozo.module_community.model.AssociationJobListModel
import com.norvozo.module_community.viewmodel.AssociationJobViewModel
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSearchParam
import com.tool.common.expandfun.dp2px
import com.tool.common.manager.ListLoadHelper
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.user.UserDataManager
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils

class AssociationJobListFragment :
    BaseMVVMFragment<AssociationJobViewModel>(R.layout.framment_association_job_list) {
    private val binding by FragmentBindingDelegate(FrammentAssociationJobListBinding::class.java, false)

    /**
     * Created in initView, so it is null until then and every use goes through a safe call.
     */
    private var listLoadHelper: ListLoadHelper<JobDetail>? = null
    /**
     * One instance is mutated for every request rather than rebuilt, so page, keyword and filters
     * from the previous request stay set until requestJobs overwrites them; each page asks for up
     * to 100 rows.
     */
    private var searchParam = JobSearchParam().apply {
        page_size = 100
    }
    private val jobAdapter = AssociationJobAdapter()
    /**
     * Makes only the first onResume start a load; later resumes keep the list as it is.
     */
    private var autoRefreshPending = true


    /**
     * Page requested next; rolled back by one when a load-more fails, so the same page is asked
     * for again.
     */
    private var pageNo: Int = 1

    private val selectedJobIds by lazy {
        ArrayList<String>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    fun initArguments() {

    }

    fun initView() {

        val decoration =
            UltraSpaceItemDecoration.Builder().dividerWidth(6.dp2px(), 0)
                .build()
        binding.rvList.addItemDecoration(decoration)

        // Seeds the selection with ids already associated elsewhere, so those jobs appear ticked
        // when the list loads.
        mViewModel?.dependentViewModel?.let {
            selectedJobIds.addAll(it.associationJobIdList)
        }
        jobAdapter.jumpFromSource = mViewModel?.jumpFromSource
        jobAdapter.setAllSelectList(selectedJobIds)
        binding.rvList.adapter = jobAdapter

        // The helper shows results, failures and the empty scene in the refresh layout and
        // recycler for this adapter.
        listLoadHelper = ListLoadHelper(
            mActivity, binding.refreshLayout, binding.rvList, jobAdapter, false
        )
        listLoadHelper?.emptySceneLayout?.let {
            val emptyBean = EmptyBean()
            emptyBean.type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
            emptyBean.title = "暂无可关联的职位"
            it.setEmptyBean(emptyBean)
        }

        // Starts with the inactive background; refreshSelectionUi on the next line recomputes it
        // from the current selection.
        binding.viewJobSelectBottom.tvConfirm.setBackgroundResource(R.drawable.bg_round_rect_f3988e_4radius)
        refreshSelectionUi()
    }


    fun initEventListener() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
        binding.layoutTopTitle.editSearch.setOnEditorActionListener(editorActionListener)
        // replaced by onAssociateClick further below
        binding.viewJobSelectBottom.tvConfirm.setOnClickListener(this::onConfirmClick)
        jobAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.viewJobSelectBottom.groupClickSelectAll.setOnClickListener(this::onSelectAllClick)
        binding.viewJobSelectBottom.tvConfirm.setOnClickListener(this::onAssociateClick)
    }

    fun initLiveDataObserve() {
        // Page 1 also reports the total for the tab title, using 0 when data is missing. A null
        // data counts as a failure: with pageNo 3 failing it drops to 2, and the next load-more
        // asks for 3 again.
        mViewModel?.jobListLiveData?.observe(viewLifecycleOwner, object : Observer<AssociationJobListModel?> {
            override fun onChanged(model: AssociationJobListModel?) {
                model ?: return
                val page = model.mPage
                if (page == 1) {
                    mViewModel?.refreshTabTitleLiveData?.postValue(
                        Pair(
                            1, model.data?.total ?: 0
                        )
                    )
                }
                if (model.data != null) {
                    listLoadHelper?.renderSuccessUI(page, model.data?.list)
                } else {
                    listLoadHelper?.renderFailureUI(page)
                    if (pageNo > 1) pageNo--
                }
                refreshSelectionUi()
            }
        })

        // Ids removed from the selection outside this fragment are dropped here so ticks and the
        // counter stay in step.
        mViewModel?.removeAssociationJobListLiveData?.observe(viewLifecycleOwner, Observer { removedIds ->
            onRemoveListChanged(removedIds)
        })

    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener, which resets to page 1 and requests jobs.
        if (autoRefreshPending) {
            autoRefreshPending = false
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        pageNo = 1
        requestJobs()
    }

    private fun onLoadMore(it: RefreshLayout) {
        pageNo++
        requestJobs()
    }

    private fun onConfirmClick(view: View) {
        mViewModel?.isHaveSelectedItem(selectedJobIds)
    }

    /**
     * Toggles the job at this position, then redraws the counter and button from selectedJobIds.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        jobAdapter.changeSelect(position)
        refreshSelectionUi()
    }

    /**
     * Acts as a toggle for the loaded rows: if all of them are already selected it clears them,
     * otherwise it selects them all; with no rows it does nothing.
     */
    private fun onSelectAllClick(view: View) {
        if (jobAdapter.data.isNullOrEmpty()) return
        val isCurrentPageAllSelected =
            mViewModel?.isCurrentListAllSelected(selectedJobIds, jobAdapter.data) ?: false
        jobAdapter.executeSelectAll(!isCurrentPageAllSelected)
        refreshSelectionUi()
    }

    /**
     * Up to SELECT_JOB_MAX ids are accepted, so 100 passes and 101 is refused with a toast; on
     * success the ids are posted and a tab change is requested.
     */
    private fun onAssociateClick(view: View) {
        if (selectedJobIds.size > SELECT_JOB_MAX) {
            ToastUtils.show("最多关联100个职位")
            return
        }
        mViewModel?.addAssociationJobLiveData?.postValue(selectedJobIds)
        mViewModel?.changeTabLiveData?.postValue(2)
        ToastUtils.show("已关联" + selectedJobIds.size + "个职位")
    }

    private fun onRemoveListChanged(removedList: ArrayList<String>?) {
        if (removedList.isNullOrEmpty()) return
        // A set makes each membership check cheap; notifyDataSetChanged redraws ticks for the rows
        // now unselected.
        selectedJobIds.removeAll(removedList.toSet())
        jobAdapter.notifyDataSetChanged()
        refreshSelectionUi()
    }

    /**
     * Only the search key reloads, via autoRefresh so the new keyword is read from the field on
     * page 1; every action is reported as handled.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(binding.layoutTopTitle.editSearch)
            binding.refreshLayout.autoRefresh()
        }
        return true
    }

    private fun refreshSelectionUi() {
        // A missing view model counts as not all selected.
        val isAllSelected = mViewModel?.isCurrentListAllSelected(selectedJobIds, jobAdapter.data)
            ?: false
        binding.viewJobSelectBottom.ivSelect.isSelected = isAllSelected
        // Renders the counter as "已选 N/100", with N in a highlight colour and the rest grey.
        binding.viewJobSelectBottom.tvSelectNum.text = RichText.compose(
            RichText.decorate("已选 ").color(ContextCompat.getColor(mActivity, R.color.color_FF999999))
                .asCharsequence(),
            RichText.decorate(selectedJobIds.size.toString())
                .color(ContextCompat.getColor(mActivity, R.color.color_FFE01616)).asCharsequence(),
            RichText.decorate("/${SELECT_JOB_MAX}")
                .color(ContextCompat.getColor(mActivity, R.color.color_FF999999)).asCharsequence()
        )
        updateConfirmButton()
    }

    /**
     * The button is enabled only when the view model reports a selection; a null view model
     * disables it.
     */
    private fun updateConfirmButton() {
        val isDataHaveSelect: Boolean = mViewModel?.isHaveSelectedItem(selectedJobIds) ?: false
        binding.viewJobSelectBottom.tvConfirm.setBackgroundResource(
            if (isDataHaveSelect) {
                R.drawable.bg_button_press_corner_4
            } else {
                R.drawable.bg_round_rect_f3988e_4radius
            }
        )
        binding.viewJobSelectBottom.tvConfirm.isEnabled = isDataHaveSelect
    }

    private fun requestJobs() {
        searchParam.page = pageNo
        searchParam.keyword = binding.layoutTopTitle.editSearch.text.toString()
        searchParam.caller_type = "1"
        // Source 2 filters by the current company id; any other source filters by the user's IM
        // id. Each is set only when non-empty, so an empty value leaves the earlier one on the
        // reused parameter.
        if (mViewModel?.jumpFromSource == 2) {
            val companyId = UserDataManager.ins.companyId
            if (!TextUtils.isEmpty(companyId)) {
                searchParam.company_id = arrayListOf(companyId!!)
            }
        } else {
            val userImId: String? = UserDataManager.ins.userImId
            if (!TextUtils.isEmpty(userImId)) {
                searchParam.auth_im_id = userImId
            }
        }
        mViewModel?.searchJob(1, searchParam)
    }

    companion object {
        /**
         * Upper limit checked in onAssociateClick and shown in the counter.
         */
        const val SELECT_JOB_MAX = 100

        fun getInstance(bundle: Bundle): AssociationJobListFragment {
            return AssociationJobListFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Property initializers run at construction, so this listener exists before initEventListener
     * attaches it, even though it is declared last.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        onEditorAction(v, actionId, event)
    }

    /**
     * Scoped to the activity, so the view model, and its LiveData, is shared with the activity and
     * any other fragment that asks for it the same way.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider?) {
        this.mViewModel =
            ViewModelProvider(mActivity).get(AssociationJobViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Hides the soft keyboard when the view goes away, since the search field may still hold
        // focus.
        com.tool.common.ui.KeyboardUtils.hideSoftInput(mActivity)
    }
}
