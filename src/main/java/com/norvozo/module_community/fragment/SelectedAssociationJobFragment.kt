/*
 * Lists the jobs already associated, where the user can multi-select rows to cancel their
 * association and drag rows to reorder them, while the shared id list in dependentViewModel stays
 * in step. A refresh sends that id list and the search keyword to searchJob. The result comes back
 * through searchHasAssociationJobListLiveData and is rendered by ListLoadHelper, after which the
 * select-all box, counter and confirm button are recomputed. The view model is scoped to the
 * activity, so the id list and every LiveData used here are shared with other screens of that
 * activity. Changes from outside arrive on addAssociationJobLiveData, and removals made here are
 * reported on removeAssociationJobListLiveData.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.AssociationJobAdapter
import com.norvozo.module_community.databinding.FrammentSelectedAssociationJobBinding
import com.norvozo.module_community.model.AssociationJobListModel
import com.norvozo.module_community.viewmodel.AssociationJobViewModel
import com.norvozo.ui_base_module.helper.GPItemDragHelper
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSearchParam
import com.tool.common.expandfun.dp2px
import com.tool.common.manager.ListLoadHelper
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.RichText
import com.xuexiang.xui.utils.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 已关联职位列表（支持多选取消关联 + 拖拽排序）
 */
class SelectedAssociationJobFragment : BaseMVVMFragment<AssociationJobViewModel>(
    R.layout.framment_selected_association_job
) {

    private val _binding: FrammentSelectedAssociationJobBinding by FragmentBindingDelegate(
        FrammentSelectedAssociationJobBinding::class.java,
        false
    )

    /**
     * Created in initView; until then every call through ?. does nothing.
     */
    private var listLoadHelper: ListLoadHelper<JobDetail>? = null
    private val adapter: AssociationJobAdapter = AssociationJobAdapter()

    /**
     * Returns true for every IME action, so all of them are consumed. Only the search action hides
     * the keyboard and starts a refresh, which reaches searchAssociationJobs through the refresh
     * listener.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(_binding.layoutTopTitle.editSearch)
            _binding.refreshLayout.autoRefresh()
        }
        true
    }

    /**
     * page_size matches the "/100" in the counter, and because load-more is disabled only the
     * first page of up to 100 jobs is ever requested.
     */
    private var searchParam = JobSearchParam().apply {
        page_size = 100
        order_by_job_ids = true
    }

    /**
     * Holds the selected job ids. The adapter receives this same object in initView and toggles
     * entries in it, so selection state lives in one list.
     */
    private val allSelectList: ArrayList<String> by lazy {
        ArrayList()
    }

    /**
     * Called after every tap, select-all, result and removal. For example, with 3 ids selected the
     * counter shows a grey prefix, a red "3", then a grey "/100".
     */
    private fun refreshSelectInfo() {
        val allSelect =
            mViewModel?.isCurrentListAllSelected(allSelectList, adapter.data) == true
        _binding.viewJobSelectBottom.ivSelect.isSelected = allSelect

        _binding.viewJobSelectBottom.tvSelectNum.text = RichText.compose(
            RichText.decorate("已选 ")
                .color(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF999999
                    )
                ).asCharsequence(),
            RichText.decorate(LList.getCount(allSelectList).toString())
                .color(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FFE01616
                    )
                ).asCharsequence(),
            RichText.decorate("/100").color(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF999999
                )
            ).asCharsequence()
        )

        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // The button is enabled and given the pressed-style background only while the view model
        // reports a selection; otherwise it is disabled with the pale background.
        val canDoAction = mViewModel?.isHaveSelectedItem(allSelectList) == true
        _binding.viewJobSelectBottom.tvConfirm.setBackgroundResource(
            if (canDoAction) R.drawable.bg_button_press_corner_4
            else R.drawable.bg_round_rect_f3988e_4radius
        )
        _binding.viewJobSelectBottom.tvConfirm.isEnabled = canDoAction
    }

    private fun refreshTabTitle() {
        // postValue lets this run off the main thread. The pair carries key 2, the same key passed
        // to searchJob, together with the current number of associated ids.
        mViewModel?.refreshTabTitleLiveData?.postValue(
            Pair(
                2,
                LList.getCount(mViewModel?.dependentViewModel?.associationJobIdList)
            )
        )
    }

    private fun searchAssociationJobs() {
        // Each search restarts at page 1. job_id is given the shared list object itself, not a
        // copy.
        searchParam.page = 1
        searchParam.keyword = _binding.layoutTopTitle.editSearch.text.toString()
        searchParam.job_id = mViewModel?.dependentViewModel?.associationJobIdList
        searchParam.caller_type = "1"
        mViewModel?.searchJob(2, searchParam)
    }

    override fun createViewModel(provider: ViewModelProvider?) {
        // The provider argument is ignored. Scoping to the activity is what lets sibling fragments
        // share the id list.
        mViewModel =
            ViewModelProvider(mActivity).get(AssociationJobViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    /**
     * Only the first onResume reloads. Later reloads come from a search, a pull or
     * addAssociationJobLiveData.
     */
    private var pendingRefresh = true

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            refreshTabTitle()
            _binding.refreshLayout.autoRefresh()
        }
    }

    fun initArguments() {}

    /**初始化view*/
    fun initView() {
        _binding.viewJobSelectBottom.tvConfirm.text = "取消关联"

        _binding.rvList.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(6.dp2px(), 0)
                .build()
        )
        // Read once here, so a later change in the view model does not reach the adapter.
        adapter.jumpFromSource = mViewModel?.jumpFromSource
        adapter.setAllSelectList(allSelectList)
        _binding.rvList.adapter = adapter

        listLoadHelper = ListLoadHelper<JobDetail>(
            mActivity,
            _binding.refreshLayout,
            _binding.rvList,
            adapter,
            false,
            false
        )
        listLoadHelper?.emptySceneLayout?.setEmptyBean(EmptyBean().apply {
            type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
            title = "暂无关联的职位"
        })

        // Starts with a zero counter and a disabled button, and shows the empty placeholder until
        // the first result arrives.
        refreshSelectInfo()
        listLoadHelper?.renderEmpty(true)
    }

    fun initEventListener() {
        _binding.refreshLayout.setOnRefreshListener {
            // With no associated ids there is no request; a successful page-1 result with null
            // data is posted instead, which renders the empty state.
            if (LList.getCount(mViewModel?.dependentViewModel?.associationJobIdList) > 0) {
                searchAssociationJobs()
            } else {
                mViewModel?.searchHasAssociationJobListLiveData?.postValue(
                    AssociationJobListModel(true, 1, null)
                )
            }
        }
        _binding.refreshLayout.setEnableLoadMore(false)

        GPItemDragHelper<JobDetail, BaseViewHolder>().bindItemDragHelper(
            GPItemDragHelper.DIRECTION.VERTICAL, _binding.rvList, adapter
        ) {
            // 拖拽结束后按当前顺序同步关联职位 id
            val list = adapter.data.flatMap { listOfNotNull(it.job_id) }
            // Example: the ids are [a,b,c,d], the keyword shows b and d, and the user drags them
            // into [d,b]. Each visible slot takes the next id in drag order, giving [a,d,c,b]. Any
            // dragged id not in the list is appended at the end.
            if (LList.getCount(list) > 0) {
                // Only the visible jobs are reordered; ids hidden by the keyword keep their places.
                val ids = mViewModel?.dependentViewModel?.associationJobIdList
                val visible = list.toSet()
                val order = list.iterator()
                val merged = ids?.map { if (it in visible && order.hasNext()) order.next() else it }
                    .orEmpty() + order.asSequence().toList()
                // Mutated in place rather than reassigned, so searchParam.job_id and other holders
                // of the same list see the new order.
                ids?.clear()
                ids?.addAll(merged)
            }
        }

        _binding.layoutTopTitle.editSearch.setOnEditorActionListener(editorActionListener)
        // The adapter toggles the tapped row's id in allSelectList, and then the counter and
        // button are recomputed.
        adapter.setOnItemClickListener { _, _, pos ->
            adapter.changeSelect(pos)
            refreshSelectInfo()
        }
        _binding.viewJobSelectBottom.groupClickSelectAll.setOnClickListener {
            // Does nothing on an empty list. Otherwise it deselects all when every row is already
            // selected and selects all in any other case.
            if (LList.getCount(adapter.data) == 0) return@setOnClickListener
            val allIsSelected =
                mViewModel?.isCurrentListAllSelected(allSelectList, adapter.data) == true
            adapter.executeSelectAll(!allIsSelected)
            refreshSelectInfo()
        }
        _binding.viewJobSelectBottom.tvConfirm.setOnClickListener {
            if (LList.getCount(allSelectList) == 0) return@setOnClickListener
            // Only selected ids that match rows currently loaded are turned into jobs to remove,
            // so the dialog count can be smaller than allSelectList.
            val removeJobList =
                mViewModel?.getJobDetailListByIds(allSelectList, adapter.data)
                    ?: return@setOnClickListener
            if (LList.getCount(removeJobList) == 0) return@setOnClickListener

            // The lambda holds the whole removal and is handed to the dialog to run.
            mViewModel?.showCancelAssociationJobTipDialog(
                mActivity, LList.getCount(removeJobList)
            ) {
                // Rows are removed by JobDetail equality, and the list is redrawn in full.
                adapter.data.removeAll(removeJobList)
                adapter.notifyDataSetChanged()
                if (LList.getCount(adapter.data) == 0) {
                    listLoadHelper?.renderEmpty(true)
                }

                // Only the ids of the rows counted in the dialog are removed; a selected job that
                // the search hides stays associated. allSelectList is the same list the adapter
                // holds, so it is changed in place and never reassigned.
                val removeIds = removeJobList.mapNotNull { it.job_id }
                mViewModel?.dependentViewModel?.associationJobIdList?.removeAll(removeIds.toSet())
                // A copy is posted, so later edits to removeIds cannot reach observers.
                mViewModel?.removeAssociationJobListLiveData?.postValue(ArrayList(removeIds))
                // Clearing resets the counter to 0 and disables the button.
                allSelectList.clear()

                refreshSelectInfo()
                refreshTabTitle()
            }
        }
    }

    fun initLiveDataObserve() {
        mViewModel?.searchHasAssociationJobListLiveData?.observe(
            viewLifecycleOwner,
            object : Observer<AssociationJobListModel> {
                override fun onChanged(data: AssociationJobListModel?) {
                    // Null emissions are ignored.
                    if (data == null) return
                    val pages = data.mPage
                    if (data.isSuccess) {
                        listLoadHelper?.renderSuccessUI(pages, data.data?.list)
                    } else {
                        listLoadHelper?.renderFailureUI(pages)
                    }
                    // Recomputed because the rows changed, and selected ids may no longer match
                    // any row shown.
                    refreshSelectInfo()
                }
            })
        mViewModel?.addAssociationJobLiveData?.observe(viewLifecycleOwner, Observer {
            // Empty or null emissions are skipped, so they never wipe the associations. Otherwise
            // the shared list's contents are replaced in place and the list reloads.
            if (LList.getCount(it) > 0) {
                mViewModel?.dependentViewModel?.associationJobIdList?.clear()
                mViewModel?.dependentViewModel?.associationJobIdList?.addAll(it)

                _binding.refreshLayout.autoRefresh()
                refreshTabTitle()
            }
        })
    }

    companion object {
        /**
         * The bundle is attached as arguments before the fragment is added.
         */
        fun getInstance(bundle: Bundle): SelectedAssociationJobFragment {
            return SelectedAssociationJobFragment().apply {
                arguments = bundle
            }
        }
    }
}
