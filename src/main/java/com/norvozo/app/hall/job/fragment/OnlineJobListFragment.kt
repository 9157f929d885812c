/*
 * Shows a paged, searchable list of online job posts for one user, whose im_id arrives in the
 * fragment arguments, with filters for district, job nature and education. Every request starts
 * from the shared searchParam: reloadJobList resets to page 1, onLoadMore moves to the next page,
 * and searchJobList fills in the keyword and the stored filter lists before calling the view
 * model. Results come back through jobListLiveData and are drawn into jobList through
 * ListLoadHelper. An activity-scoped HomePageShareViewModel carries reload requests in and
 * pull-refresh and home-page signals out. The nature and education selections live in
 * natureDictModels and educationDictModels, which both the dropdown views and the filter dialogs
 * write.
 */
package com.norvozo.app.hall.job.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import bolts.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentOnlineJobListBinding
import com.norvozo.app.hall.dialog.OnLineJobFilterDialog
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.hall.job.model.SearchJobListModel
import com.norvozo.app.hall.job.search.view.EduExpSelectView
import com.norvozo.app.hall.job.viewmodel.OnlineJobListViewModel
import com.norvozo.module_job.adapter.JobSearchAdapter
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.SoftKeyBoardListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.db.DistrictDao
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.CommunityProfileParams
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.expandfun.visible
import com.tool.common.manager.EventManager
import com.tool.common.manager.ListLoadHelper
import com.tool.common.map.MapDataManager
import com.tool.common.storage.cache.ACache
import com.tool.common.user.UserDataManager
import com.tool.common.util.JointUtil
import com.tool.common.util.SchemeUtils
import com.tool.common.util.optional.Action1
import com.norvozo.util_base_module.func.Action0
import com.tool.common.viewmodel.HomePageShareViewModel
import com.xuexiang.xui.utils.KeyboardUtils
import org.greenrobot.eventbus.EventBus

class OnlineJobListFragment : BaseMVVMFragment<OnlineJobListViewModel>(R.layout.fragment_online_job_list) {
    /**
     *  menu -> dictionary json key,
     *  [ nature,0 ; education,1 ]
     */
    private var page = 1
    /**
     * Reused across requests, so the district, im_id and filter values persist between pages and
     * reloads; page, keyword, education and nature are overwritten on every searchJobList call.
     */
    private var searchParam = JobSearchParam().apply {
        page_size = 20
        caller_type = "4"
    }

    /**
     * The last district picked, used to preselect the picker and cached to disk; null until the
     * user picks one.
     */
    private var selectedDistrict: DistrictBean? = null
    private var imId: String? = null
    /**
     * Kept up to date by keyBoardChangeListener so the back handler can close the keyboard before
     * doing anything else.
     */
    private var keyboardVisible = false
    private var softKeyBoardListener: SoftKeyBoardListener? = null

    /**
     * Created in initView; it draws success, failure and empty states into refreshLayout,
     * recyclerView and jobAdapter for a given page.
     */
    private var listLoadHelper: ListLoadHelper<JobDetail>? = null
    /**
     * Owned by the adapter as its data list; ListLoadHelper fills it from each page's result.
     */
    private val jobList = ArrayList<JobDetail>()
    /**
     * Source of truth for the nature filter: searchJobList builds searchParam.nature from this
     * list on each request, and the dialog shows it as the current selection.
     */
    private var natureDictModels: List<DictModel>? = ArrayList()
    private var educationDictModels: List<DictModel>? = ArrayList()
    private var homePageShareViewModel: HomePageShareViewModel? = null
    private val jobAdapter = JobSearchAdapter(jobList)
    private val bindingDelegate = FragmentBindingDelegate(
        FragmentOnlineJobListBinding::class.java, false
    )
    private val binding by bindingDelegate

    private val natureView: EduExpSelectView by lazy {
        EduExpSelectView(mActivity).apply {
            action = natureSelectAction
        }
    }
    private val educationView: EduExpSelectView by lazy {
        EduExpSelectView(mActivity).apply {
            action = educationSelectAction
        }
    }

    /**
     * 中间环节，保存选中的Nature，其他地方不能直接使用
     */
    private var selectedNature: List<String> = listOf()
    /**
     * Keeps only entries with a non-empty value, updates the count badge of dropdown menu 0
     * (natureView is first in setDropDownMenu), stores the list and reloads. The
     * searchParam.nature written here is rebuilt from natureDictModels by searchJobList right
     * after.
     */
    private val natureSelectAction: Action1<List<DictModel>> by lazy {
        Action1<List<DictModel>> {
            val selectedList = ArrayList<DictModel>()
            it?.forEach { item ->
                if (!item.value.isNullOrEmpty()) {
                    selectedList.add(item)
                }
            }
            selectedNature = selectedList.map { item -> item.value!! }
            binding.dropdownMenu.updateSelectCount(0, selectedNature.size)
            binding.dropdownMenu.closeMenu()
            searchParam.nature = selectedNature.ifEmpty { null }
            updateFilterSelection(selectedList, JOB_FILTER_TYPE_NATURE)
            reloadJobList()
        }
    }

    /**
     * 中间环节，保存选中的Education，其他地方不能直接使用
     */
    private var selectedEducation: List<String> = listOf()
    /**
     * Same flow as natureSelectAction, for dropdown menu 1 and the education list.
     */
    private val educationSelectAction: Action1<List<DictModel>> by lazy {
        Action1<List<DictModel>> {
            val selectedList = ArrayList<DictModel>()
            it?.forEach { item ->
                if (!item.value.isNullOrEmpty()) {
                    selectedList.add(item)
                }
            }
            selectedEducation = selectedList.map { item -> item.value!! }
            binding.dropdownMenu.updateSelectCount(1, selectedEducation.size)
            binding.dropdownMenu.closeMenu()
            searchParam.education = selectedEducation.ifEmpty { null }
            updateFilterSelection(selectedList, JOB_FILTER_TYPE_EDUCATION)
            reloadJobList()
        }
    }

    /**
     * Registered as a field initializer so it exists before the fragment is started, as the
     * activity result API needs.
     */
    private val districtLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onDistrictResult(it)
    }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        onEditorAction(v, actionId, event)
    }

    /**
     * When the keyboard appears, an app-bar collapse event is posted, keyed by the host activity's
     * hashCode so only listeners for that activity react.
     */
    private val keyBoardChangeListener = object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
        override fun keyBoardHide(height: Int) {
            keyboardVisible = false
        }
        override fun keyBoardShow(height: Int) {
            keyboardVisible = true
            EventBus.getDefault().post(EventManager.CollapseAppBarLayout(mActivity.hashCode()))
        }
    }

    /**
     * Back is handled in order: first hide an open keyboard, then close an open dropdown, and only
     * then finish the host activity. Each press does just one of these.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (keyboardVisible) {
                KeyboardUtils.hideSoftInput(binding.layoutTopTitle.editSearch)
                return
            }
            if (binding.dropdownMenu.isShowing) {
                binding.dropdownMenu.closeMenu()
            } else {
                mActivity.finish()
            }
        }
    }

    /**
     * Scoping to mActivity gives the same instance to every fragment and the activity that ask for
     * it, which is how reload requests and refresh signals cross between them.
     */
    override fun createViewModel(factory: ViewModelProvider?) {
        super.createViewModel(factory)
        // 获取与 Activity 共享的 ViewModel 实例
        homePageShareViewModel =
            ViewModelProvider(mActivity).get(HomePageShareViewModel::class.java)
    }

    /**
     * The keyboard listener is attached to the activity in initEventListener, so it is released
     * here with the view. Otherwise each new view would leave another listener behind.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        softKeyBoardListener?.apply {
            SoftKeyBoardListener.onDestroy(this)
        }
    }

    /**
     * Arguments come first so imId is set before any search can run. Views come before listeners
     * because the listeners need listLoadHelper, and observers are attached before initData starts
     * loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserver()
        initData()
    }

    private fun initArguments() {
        arguments?.let {
            imId = it.getString("im_id")
            // `TextUtils.equals` is null-safe. If both ids are null, `isMySelf` is true.
            mViewModel?.isMySelf = TextUtils.equals(imId, UserDataManager.ins.getUserImId())
        }
    }

    /**
     * setDropDownMenu fixes the menu indexes: natureView is 0 and educationView is 1, which
     * updateSelectCount relies on.
     */
    private fun initView() {
        binding.dropdownMenu.setDropDownMenu(arrayListOf(natureView, educationView))
        binding.recyclerView.adapter = jobAdapter
        listLoadHelper = ListLoadHelper(mActivity, binding.refreshLayout, binding.recyclerView, jobAdapter)
        // The empty state is shown when a loaded page has no jobs.
        listLoadHelper?.emptySceneLayout?.setEmptyBean(EmptyBean().apply {
            type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
            title = "暂无在招职位"
        })
        // Tapping the failure placeholder restarts from page 1.
        listLoadHelper?.clickLoadRefreshAction = Action0 {
            onRetryClick()
        }
    }

    private fun initEventListener() {
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        binding.dropdownMenu.showAction = Action0 {
            onDropdownShow()
        }
        binding.layoutTopTitle.posContainer.setOnClickListener {
            onDistrictPickerClick(it)
        }
        binding.layoutTopTitle.llSearchFilterJobNature.setOnClickListener {
            onNatureFilterClick(it)
        }
        binding.layoutTopTitle.llSearchFilterJobEducation.setOnClickListener {
            onEducationFilterClick(it)
        }
        jobAdapter.setOnItemClickListener { adapter, view, position ->
            onJobItemClick(adapter, view, position)
        }
        jobAdapter.setOnItemChildClickListener { adapter, view, position ->
            onJobItemChildClick(adapter, view, position)
        }
        binding.layoutTopTitle.editSearch.setOnEditorActionListener(editorActionListener)
        // The returned listener is kept so onDestroyView can release it.
        softKeyBoardListener = SoftKeyBoardListener.setListener(mActivity, keyBoardChangeListener)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not catch back presses after that.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun initLiveDataObserver() {
        // Loading is cancelled and pull-to-refresh is told to close before the null check, so a
        // null result still ends both spinners.
        mViewModel?.jobListLiveData?.observe(viewLifecycleOwner) { result ->
            cancelLoading()
            // 通知关闭下拉刷新
            homePageShareViewModel?.closePullRefreshLiveData?.postValue(true)

            val data = result ?: return@observe
            val curPage = data.mPage
            // The total count is refreshed only on the first page, since later pages add to the
            // same total.
            if (curPage == 1) {
                binding.tvJobCount.text = "共${data.data?.total ?: 0}个在招职位"
                // When an unfiltered first page has zero jobs, the filter row and count are hidden
                // and only the empty state remains. Once a keyword or filter is set, they stay
                // visible so the user can clear them.
                val overlapTitle = data.data?.total == 0 &&
                        searchParam.page == 1 &&
                        searchParam.keyword.isNullOrEmpty() &&
                        searchParam.education.isNullOrEmpty() &&
                        searchParam.nature.isNullOrEmpty()
                val viewVisibility = if (overlapTitle) View.GONE else View.VISIBLE
                binding.layoutTopTitle.filterView.visibility = viewVisibility
                binding.tvJobCount.visibility = viewVisibility
            }

            // Null data marks a failed request.
            if (data.data != null) {
                listLoadHelper?.renderSuccessUI(curPage, data.data?.list)
            } else {
                // 请求失败时
                listLoadHelper?.renderFailureUI(curPage)
                // Rolls back the page advanced by onLoadMore, so the next load-more asks for the
                // same page again; for example, a failed page 3 sets page to 2 and the next scroll
                // requests 3 again.
                if (page > 1) {
                    page--
                }
            }
            binding.clContent.visible()
        }
        mViewModel?.recuritHomePageAndSearchJobLiveData?.observe(viewLifecycleOwner) {
            onRecruitHomePageLoaded(it)
        }

        homePageShareViewModel?.requestOnLineJobLiveData?.observe(viewLifecycleOwner) { reset ->
            onRequestOnLineJob(reset)
        }

    }

    /**
     * The shared view model's flag becomes isShowLoading, so a caller can reload without the
     * loading dialog, for example during pull-to-refresh.
     */
    private fun onRequestOnLineJob(reset: Boolean)  = reloadJobList(reset)

    /**
     * Only the dropdown dictionaries load here; list requests start from reloadJobList triggers
     * such as requestOnLineJobLiveData, search, filters or retry.
     */
    private fun initData() {
        loadJobSearchDicts()
    }

    /**
     * Scrolls to the top only when items exist, then always restarts at page 1.
     */
    private fun reloadJobList(isShowLoading: Boolean = true) {
        if (jobAdapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        if (isShowLoading) {
            showLoading()
        }
        page = 1
        searchJobList()
    }

    /**
     * 获取筛选数据
     */
    private fun loadJobSearchDicts() {
        // The result arrives through the callback and goes to onJobSearchDictLoaded.
        DictDataManager.ins.getJobSearchRelated {
            onJobSearchDictLoaded(it)
        }
    }

    /**
     * 筛选数据加载后回调
     */
    private fun onJobSearchDictLoaded(dictList: DictList?) {
        // A null dictionary leaves both dropdown views empty.
        dictList?.let {
            educationView.setData(it.job_education)
            natureView.setData(it.job_nature)
        }
    }

    /**
     * 分页搜索Job
     */
    private fun searchJobList() {
        // Education and nature are rebuilt from the stored selections on every request. Entries
        // with empty values are dropped, and an empty selection gives an empty list.
        searchParam.page = page
        // The search box text is read at request time, so a load-more keeps using whatever text is
        // currently typed, even if it was not submitted.
        searchParam.keyword = binding.layoutTopTitle.editSearch.text.toString()
        searchParam.education = educationDictModels?.filter { it.value.isNullOrEmpty().not() }?.map {
                it.value!!
            }
        searchParam.nature = natureDictModels?.filter { it.value.isNullOrEmpty().not() }?.map {
            it.value!!
        }
        // im_id is set only when present; an empty id leaves any earlier value in searchParam.
        if (!imId.isNullOrEmpty()) {
            searchParam.im_id = imId
        }
        mViewModel?.searchJob(searchParam)
    }

    /**
     * 请求HomePage及Job列表
     */
    private fun requestRecruitHomePageAndJobs() {
        page = 1
        searchParam.page = page
        searchParam.keyword = binding.layoutTopTitle.editSearch.text.toString()
        if (!imId.isNullOrEmpty()) {
            searchParam.im_id = imId
        }
        mViewModel?.recruitHomePageAndSearchJobBatchRequest(searchParam, imId)
    }

    /**
     * Answers the combined home-page and job request. The first value tells listeners whether to
     * show the home-page section; when the job data is null, the list is left as it is.
     */
    private fun onRecruitHomePageLoaded(result: Pair<HomePageUser?, SearchJobListModel>?) {
        cancelLoading()
        result?.let {
            val homePageUser = it.first
            val jobListData = it.second
            // 注意处理逻辑 第一个true标识view可见,第二个是数据
            homePageShareViewModel?.recruitHomePageDataLiveData?.value = Pair(homePageUser != null, homePageUser)
            binding.tvJobCount.text = "共${jobListData.data?.total ?: 0}个在招职位"

            val curPage = jobListData.mPage
            if (jobListData.data != null) {
                listLoadHelper?.renderSuccessUI(
                    curPage,
                    jobListData.data.list
                )
            }
        }
    }

    private fun onRetryClick() {
        reloadJobList()
    }

    /**
     * Ignores cancelled results and empty lists, so the current district stays.
     */
    private fun onDistrictResult(result: ActivityResult?) {
        if (result == null || result.resultCode != Activity.RESULT_OK) {
            return
        }
        val districtList = result.data?.getSerializableExtra("district_list") as? List<*>
        if (districtList == null || districtList.isEmpty()) {
            return
        }
        // Only the first entry is used, matching the max_num of 1 sent to the picker.
        selectedDistrict = districtList.firstOrNull() as DistrictBean?
        binding.layoutTopTitle.tvPosition.text = JointUtil.textMaxLength(selectedDistrict?.label, 3, "...")
        // A missing full_value is sent as a single empty string, not as an empty list.
        searchParam.district = arrayListOf(selectedDistrict?.full_value ?: "")
        reloadJobList()
        // The cache write runs off the main thread after the reload has started, so disk work does
        // not delay the list request.
        Task.BACKGROUND_EXECUTOR.execute {
            saveDistrictCache()
        }
    }

    /**
     * 保存位置缓存
     */
    private fun saveDistrictCache() {
        val cacheKey = "job_search_pre_pos_sel_cache_key"
        ACache.get().put(cacheKey, selectedDistrict)
    }

    /**
     * 按当前位置查找最近的城市并刷新列表
     */
    private fun locateNearestDistrict() {
        val pos = MapDataManager.ins.getPos()
        if (pos == null) {
            reloadJobList()
            return
        }
        DistrictDao.getInstance().getNearestCity(pos.latitude ?: 0.0, pos.longitude ?: 0.0, 3, object :
            GPCallbackData {
            override fun onError(errorCode: Int, errorMessage: String?) {
                reloadJobList()
            }

            override fun onSuccess(model: Any?) {
                if (model is DistrictBean) {
                    searchParam.district = arrayListOf(model.full_value ?: "")
                    selectedDistrict = DistrictBean().apply { value = model.value }
                    model.label?.let { name ->
                        val formatName = JointUtil.textMaxLength(name, 3, "...");
                        binding.layoutTopTitle.tvPosition.text = formatName
                    }
                }
                reloadJobList()
            }

        })
    }

    /**
     * In select mode a tap toggles the item's selection. Otherwise it opens the job detail page,
     * and getItemOrNull makes an out-of-range position do nothing.
     */
    private fun onJobItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (jobAdapter.selectMode) {
            jobAdapter.changeSelect(position)
        } else {
            val jobData = jobAdapter.getItemOrNull(position)
            val params = CommunityProfileParams()
            params.im_id = imId
            // The tracking data carries the profile owner's im_id, so the detail page can tie an
            // apply to this profile.
            val tracking = ApplyTrackData()
            tracking.event = "apply_community_profile"
            tracking.content = params
            jobData?.let {
                startActivity(
                    Intent(mActivity, JobDetailActivity::class.java).apply {
                        putExtra(
                            "job_id",
                            jobData.job_id
                        )
                        // 标识详情页面从哪里进入
                        putExtra("page_from",
                            "personPage")
                        putExtra("tracking",
                            tracking)
                    })
            }
        }
    }

    /**
     * Only the company area reacts outside select mode, and only when the job has company_info; it
     * then opens company_url through SchemeUtils.
     */
    private fun onJobItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (jobAdapter.selectMode) {
            jobAdapter.changeSelect(position)
        } else {
            when (view.id) {
                R.id.companyClick -> {
                    val data = jobAdapter.getItemOrNull(position)
                    if (data?.company_info != null) {
                        SchemeUtils.openPage(jobAdapter.getItemOrNull(position)?.company_url, mActivity)
                    }
                }
            }
        }
    }

    /**
     * Advances the page before the request; the jobListLiveData observer moves it back if the
     * request fails.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        searchJobList()
    }

    /**
     * Posts the same collapse event as keyboard show, so the open dropdown has room.
     */
    private fun onDropdownShow() {
        EventBus.getDefault().post(EventManager.CollapseAppBarLayout(mActivity.hashCode()))
    }

    /**
     * Only the search action hides the keyboard and reloads. Returning true consumes every editor
     * action, so the IME runs no default handling.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(binding.layoutTopTitle.editSearch)
            reloadJobList()
        }
        return true
    }

    /**
     * The loading dialog stays up until the dictionary callback reaches showNatureFilterDialog,
     * which cancels it first.
     */
    private fun onNatureFilterClick(view: View) {
        showLoading()
        DictDataManager.ins.getCompanyHomePageOnlineJobFilterRelated { list ->
            showNatureFilterDialog(list)
        }
    }

    /**
     * Works on copies of the dictionary lists, so adding the "全部" entry does not change the
     * dictionary that was passed in.
     */
    private fun showNatureFilterDialog(dictList: DictList?) {
        cancelLoading()
        val clone = DictList()
        clone.job_education = dictList?.job_education?.let { ArrayList(it) }
        clone.job_nature = dictList?.job_nature?.let { ArrayList(it) }

        val job_nature = clone.job_nature?.toMutableList()
        // With no nature options, no dialog is shown; loading has already been cancelled above.
        if (job_nature.isNullOrEmpty()) {
            return
        }
        val count = job_nature.size
        if (count > 0) {
            // The "全部" entry has an empty value, which is how the confirm action finds and removes
            // it.
            val model = DictModel()
            model.value = ""
            model.label = "全部"
            job_nature.add(0, model)

            val onLineJobFilterDialog = OnLineJobFilterDialog(mActivity)
            // natureDictModels is passed as the preselection, so the dialog opens with the current
            // filter.
            onLineJobFilterDialog.setData(job_nature, natureDictModels, "工作性质")
            // After "全部" is removed, an empty selection clears the nature filter;
            // updateFilterSelection stores it and refreshes the header before the reload.
            onLineJobFilterDialog.confirmAction = Action1 {
                // 去掉“全部”选项
                if (!it.isNullOrEmpty() && it.size > 0) {
                    val allItem = it.firstOrNull { item -> item.value == "" }
                    if (allItem != null) {
                        it.remove(allItem)
                    }
                }
                updateFilterSelection(it, JOB_FILTER_TYPE_NATURE)
                reloadJobList()
            }
            onLineJobFilterDialog.show()
        }

    }

    /**
     * Same flow as onNatureFilterClick, for the education dialog.
     */
    private fun onEducationFilterClick(view: View) {
        showLoading()

        DictDataManager.ins.getCompanyHomePageOnlineJobFilterRelated { list ->
            showEducationFilterDialog(list)
        }

    }

    /**
     * Mirrors showNatureFilterDialog, using job_education and educationDictModels.
     */
    private fun showEducationFilterDialog(dictList: DictList?) {
        cancelLoading()
        val clone = DictList()
        clone.job_education = dictList?.job_education?.let { ArrayList(it) }
        clone.job_nature = dictList?.job_nature?.let { ArrayList(it) }

        val job_education = clone.job_education?.toMutableList()
        if (job_education.isNullOrEmpty()) {
            return
        }
        val count = job_education.size
        if (count > 0) {
            val model = DictModel()
            model.value = ""
            model.label = "全部"
            job_education.add(0, model)

            val onLineJobFilterDialog = OnLineJobFilterDialog(mActivity)

            onLineJobFilterDialog.setData(job_education, educationDictModels, "学历要求")
            onLineJobFilterDialog.confirmAction = Action1 {
                // 去掉“全部”选项
                if (!it.isNullOrEmpty() && it.size > 0) {
                    val allItem = it.firstOrNull { item -> item.value == "" }
                    if (allItem != null) {
                        it.remove(allItem)
                    }
                }
                updateFilterSelection(it, JOB_FILTER_TYPE_EDUCATION)
                reloadJobList()
            }
            onLineJobFilterDialog.show()
        }

    }

    /**
     * Stores the selection for the given type (an unknown type changes nothing) and then redraws
     * both header labels from the stored lists, so each label always matches its list.
     */
    private fun updateFilterSelection(list: List<DictModel>?, type: String) {
        when {
            type == JOB_FILTER_TYPE_EDUCATION -> {
                educationDictModels = list
            }

            type == JOB_FILTER_TYPE_NATURE -> {
                natureDictModels = list
            }
        }

        // A non-empty list shows its count and the selected color and arrow; for example, two
        // natures show "工作性质·2". An empty or null list brings back the plain label.
        if (!natureDictModels.isNullOrEmpty() && natureDictModels!!.size > 0) {
            binding.layoutTopTitle.tvNature.text = "工作性质·" + natureDictModels?.size
            binding.layoutTopTitle.tvNature.setTextColor(Color.parseColor("#BA0E14"))
            binding.layoutTopTitle.ivNatureIcon.setImageResource(R.drawable.arrow_down_solid_red)
        } else {
            binding.layoutTopTitle.tvNature.text = "工作性质"
            binding.layoutTopTitle.tvNature.setTextColor(Color.parseColor("#666666"))
            binding.layoutTopTitle.ivNatureIcon.setImageResource(R.drawable.arrow_down_solid_gray)
        }
        if (!educationDictModels.isNullOrEmpty() && educationDictModels!!.size > 0) {
            binding.layoutTopTitle.tvEducation.text = "学历要求·" + educationDictModels?.size
            binding.layoutTopTitle.tvEducation.setTextColor(Color.parseColor("#BA0E14"))
            binding.layoutTopTitle.ivEducationIcon.setImageResource(R.drawable.arrow_down_solid_red)
        } else {
            binding.layoutTopTitle.tvEducation.text = "学历要求"
            binding.layoutTopTitle.tvEducation.setTextColor(Color.parseColor("#666666"))
            binding.layoutTopTitle.ivEducationIcon.setImageResource(R.drawable.arrow_down_solid_gray)
        }
    }

    /**
     * The dropdown closes before the picker opens, so it is not left open behind the result.
     */
    private fun onDistrictPickerClick(view: View) {
        binding.dropdownMenu.closeMenu()
        districtLauncher.launch(
            Intent(
                mActivity,
                DistrictActivity::class.java
            ).apply {
                // Single selection, with the current district value (or an empty string) sent as
                // the preselection.
                putExtra("max_num", 1)
                putStringArrayListExtra(
                    "selected",
                    arrayListOf(
                        selectedDistrict?.value
                            ?: ""
                    )
                )
            })
    }

    companion object {
        const val JOB_FILTER_TYPE_NATURE = "nature"
        const val JOB_FILTER_TYPE_EDUCATION = "education"

        /**
         * The bundle's "im_id" string is read in initArguments and decides whose jobs are listed.
         */
        fun getInstance(bundle: Bundle): OnlineJobListFragment {
            return OnlineJobListFragment().also {
                it.arguments = bundle
            }
        }
    }
}
