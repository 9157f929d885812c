/*
 * Shows a paged list of collected resumes that can be filtered by keyword and by a collection-time
 * range, and lets the user open a resume or start a chat from a row. One mutable request object is
 * shared by every load: a pull-to-refresh sets its page back to 1 and copies in the search
 * keyword, and a load-more increments the page. Results come back from the view model through
 * LiveData into updateList, which uses the current page to decide whether to replace or append
 * rows. EventBus events remove uncollected resumes from the list without a new request.
 */
package com.norvozo.app.hall.talent

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.app.R
import com.norvozo.app.base.web.ResumeBrowseActivity
import com.norvozo.app.databinding.ActivityResumeCollectBinding
import com.norvozo.app.im.IMTools
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.Apply
import com.tool.common.entity.CompanyResumeList
import com.tool.common.entity.JumpToResumeBrowseParam
import com.tool.common.entity.ReqCollectResumeList
import com.tool.common.manager.EventManager
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ResumeCollectActivity/service")
class ResumeCollectActivity : BaseMVVMActivity<ResumeCollectViewModel>() {

    /**
     * The first access inflates the layout and sets it as the content view, so initView's first
     * use of binding is what attaches the layout.
     */
    private val binding: ActivityResumeCollectBinding by lazy {
        ActivityResumeCollectBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val applyList = ArrayList<Apply>()
    /**
     * The adapter is built on applyList, and updateList and onResumeCancelCollect rebuild that
     * list before handing it back through setList.
     */
    private val adapter = CompanyResumeSearchAdapter(applyList)

    private val emptyView: EmptyView by lazy {
        EmptyView(this).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data, "暂时没有简历")
        }
    }

    /**
     * The same request instance is reused for every page load, so page, keyword and star_time
     * carry over between calls.
     */
    private val request = ReqCollectResumeList()

    init {
        request.page = 1
        request.page_size = 20
    }

    /**
     * The observer is registered before initData starts the first refresh, so the first response
     * reaches updateList.
     */
    override fun initialize() {
        initView()
        bindListeners()
        observeResumeList()
        initData()
    }

    private fun observeResumeList() {
        mViewModel?.resumeListLiveData?.observe(this) { data ->
            updateList(data)
        }
    }

    private fun initView() {
        EventBus.getDefault().register(this)

        binding.ivBack.setOnClickListener { finish() }

        // 公用搜索框绑定
        binding.commonEdit.apply {
            setHint("输入姓名/手机号/单位/学校名称关键词")
            // This triggers the refresh listener, which is the step that reads the typed keyword
            // into the request.
            setSearchAction {
                autoRefresh()
            }
        }
        binding.dropdownMenu.setDropDownMenu(timeSelectView)
        binding.ivFilter.setOnClickListener {
            // The keyboard is hidden first because the keyboard listener closes the dropdown
            // whenever the keyboard becomes visible.
            KeyboardUtils.hideSoftInputClearFocus(binding.commonEdit.getEditView())
            binding.dropdownMenu.switchMenu()
        }

        // 处理rv简历列表数据
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        adapter.addChildClickViewIds(R.id.tvToIM)
        adapter.setOnItemClickListener { _, _, position ->
            val applyBean = adapter.getItem(position)

            // These four lists are filled in parallel from every loaded row, so index i refers to
            // the same item in each. Null fields become "" or false so the lists stay the same
            // length.
            val shareResumeTitleList = ArrayList<String>()
            val urlList = ArrayList<String>()
            val applyIdList = ArrayList<String>()
            val isStockList = ArrayList<Boolean>()
            adapter.data.forEach {
                shareResumeTitleList.add(it.resume_url ?: "")
                urlList.add(it.record_url ?: "")
                applyIdList.add(it.id ?: "")
                isStockList.add(it.is_stock == true)
            }

            ResumeBrowseActivity.newInstanceUrl(
                this,
                JumpToResumeBrowseParam(
                    shareResumeTitleList,
                    urlList,
                    applyIdList,
                    applyBean.id,
                    "list",
                    isStockList
                )
            )

        }
        // 联系求职者
        adapter.setOnItemChildClickListener { _, view, position ->
            val applyBean = adapter.getItem(position)
            if (view.id == R.id.tvToIM) {
                IMTools.sendC2CChat(applyBean.contact_user?.im_id, "", true)
            }
        }
    }

    private val timeSelectView: ResumeCollectTimeSelectView by lazy {
        ResumeCollectTimeSelectView(this).apply {
            // A null t clears the time filter, and the filter icon shows as selected only while
            // star_time is non-empty.
            selectAction = Action1 { t ->
                binding.dropdownMenu.closeMenu()
                request.star_time = t
                binding.ivFilter.isSelected = !request.star_time.isNullOrEmpty()
                autoRefresh()
            }
        }
    }

    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener {
            request.page = 1
            // The keyword is read only on refresh, so a load-more keeps the keyword from the last
            // refresh even if the text has changed since.
            request.keyword = binding.commonEdit.word // 请求列表前赋值
            mViewModel?.reqData(request)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request and is rolled back in updateList if that
            // page comes back empty.
            request.page += 1
            mViewModel?.reqData(request)
        }

        KeyboardUtils.addKeyboardToggleListener(this, keyboardListener)
    }

    private val keyboardListener = KeyboardUtils.SoftKeyboardToggleListener { isVisible ->
        closeMenuIfVisible(isVisible)
    }

    private fun closeMenuIfVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.dropdownMenu.closeMenu()
        }
    }


    /**
     * For example, with page_size 20 and total 45, page 1 allows load-more, page 2 finishes
     * normally because 40 < 45, and page 3 reports no more data because 60 >= 45.
     */
    private fun updateList(data: CompanyResumeList?) {
        if (request.page == 1) {
            binding.refreshLayout.finishRefresh()
            // The first page shows the empty view when the list is missing or empty, and allows
            // load-more only when total is greater than one page.
            val isCanLoadMore = request.page_size < (data?.total ?: 0)
            applyList.clear()
            if (!data?.list.isNullOrEmpty()) {
                adapter.removeEmptyView()
                applyList.addAll(data!!.list!!)
            } else {
                adapter.setEmptyView(emptyView)
            }
            adapter.setList(applyList)
            binding.refreshLayout.setNoMoreData(!isCanLoadMore)
        } else {
            if (!data?.list.isNullOrEmpty()) {
                data!!.list?.let {
                    adapter.addData(it)
                }
                // 有更多数据
                if (request.page_size * request.page < data.total) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // An empty later page steps the page back so the next load-more asks for the same
                // page again.
                binding.refreshLayout.finishLoadMore()
                if (request.page > 1) {
                    request.page--
                }
            }
        }
    }

    private fun initData() {
        autoRefresh()
    }

    private fun autoRefresh() {
        // It scrolls to the top only when rows exist, then lets the refresh layout fire the
        // refresh listener.
        if (adapter.itemCount > 0) {
            binding.rvList.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }

    override fun onBackPressed() {
        // While the dropdown is open, back closes it instead of leaving the screen.
        if (binding.dropdownMenu.isShowing) {
            binding.dropdownMenu.closeMenu()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the listener added in bindListeners and the EventBus registration made in
        // initView.
        KeyboardUtils.removeKeyboardToggleListener(keyboardListener)
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResumeCancelCollect(param: EventManager.ResumeCancelCollect) {
        val applyIdList = param.applyIdList
        // Nothing happens when no ids are given.
        if (LList.getCount(applyIdList) == 0) {
            return
        }
        // 做一个前端清除
        val iterator = applyList.iterator()
        // Matching rows are removed only from the local list, without asking the server again. The
        // empty view is set if no rows remain.
        while (iterator.hasNext()) {
            val applyBean = iterator.next()
            if (applyIdList.contains(applyBean.id)) {
                iterator.remove()
            }
        }
        if (LList.getCount(applyList) == 0) {
            adapter.setEmptyView(emptyView)
        }
        adapter.setList(applyList)
    }
}
