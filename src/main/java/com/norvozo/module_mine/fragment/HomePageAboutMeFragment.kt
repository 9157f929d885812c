/*
 * Shows a person's "about me" section as a list built by the activity-shared view model, and lets
 * only the profile owner edit it. The IM id from the arguments is compared with the logged-in
 * user's id to decide whether clicks do anything. Icon clicks request resume data or open the
 * job-labels screen, and row clicks open edit web pages. Live data observers rebuild the list or
 * show add-experience dialogs. Any navigation away sets a flag so onResume reloads the user data
 * on return.
 */
package com.norvozo.module_mine.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_mine.R
import com.norvozo.module_mine.activity.JobLabelsActivity
import com.norvozo.module_mine.adapter.AboutMeAdapter
import com.norvozo.module_mine.databinding.FragmentPersonalAboutMeBinding
import com.norvozo.module_mine.dialog.AddEduExpDialog
import com.norvozo.module_mine.dialog.AddWorkExpDialog
import com.norvozo.module_mine.viewmodel.PersonalHomePageViewModel
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.EduExpItem
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.WorkExpItem
import com.tool.common.routerservice.AppRouterService
import com.tool.common.user.UserDataManager
import com.norvozo.util_base_module.func.Action0

class HomePageAboutMeFragment : BaseMVVMFragment<PersonalHomePageViewModel>(R.layout.fragment_personal_about_me) {
    private val bindingDelegate = FragmentBindingDelegate(FragmentPersonalAboutMeBinding::class.java, false)
    private val binding by bindingDelegate

    companion object {
        fun getInstance(bundle: Bundle): HomePageAboutMeFragment {
            val fragment = HomePageAboutMeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts with no data; rows arrive later through setList in updateAboutMeList.
     */
    private val aboutMeAdapter: AboutMeAdapter = AboutMeAdapter(null)

    /**
     * Lazy because requireContext only works once the fragment is attached, so the view is built
     * on first use.
     */
    private val emptyView: EmptyView by lazy {
        EmptyView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data,"暂未补充相关信息")
            setBias( 0.2f)
        }
    }

    // IM ID
    private var imId: String? = null

    // 是不是自己
    private var myself = false

    // 标记是否需要刷新数据
    private var needsRefresh = false

    //用户详情
    private var user: HomePageUser? = null

    override fun createViewModel(viewModelProvider: ViewModelProvider?) {
        // Taken from the activity scope, so this fragment shares the user and resume data with its
        // host rather than holding its own copy.
        mViewModel = getActivityViewModel(PersonalHomePageViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, because initView copies myself into the adapter.
        initArguments()
        initView()
        initLiveDataObserve()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after a page opened from here; the flag is cleared on every resume, so the
        // first resume does not fetch again.
        if (needsRefresh) {
            // 刷新数据
            mViewModel?.getUserData(imId ?: "")
        }
        needsRefresh = false
    }

    private fun initArguments() {
        imId = arguments?.getString("im_id")
        // myself is true only when the argument equals the logged-in user's IM id.
        myself = imId == UserDataManager.ins.getUserImId()
    }

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = aboutMeAdapter
        aboutMeAdapter.myself = myself
        // Only iv_icon is registered, so the child click listener fires for that view alone.
        aboutMeAdapter.addChildClickViewIds(R.id.iv_icon)
        aboutMeAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        aboutMeAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }


    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 不是自己则阻断
        if (!myself) return
        when(view.id) {
            R.id.iv_icon -> {
                val item = aboutMeAdapter.getItem(position)
                // 1: 工作经历, 3: 教育经历, 5: 求职标签
                when(item.clickType) {
                    1 -> {
                        mViewModel?.reqResumeData(1)
                    }
                    3 -> {
                        mViewModel?.reqResumeData(2)
                    }
                    5 -> {
                        // Set before leaving, so the job tags are reloaded when the labels screen
                        // closes.
                        needsRefresh = true
                        val intent = Intent(requireContext(), JobLabelsActivity::class.java)
                        val list = arrayListOf<String>()
                        // Passes the current labels as the preselection; a null label becomes an
                        // empty string, and a missing tag list gives an empty array.
                        list.addAll(user?.list?.job_tag?.map {
                            it.label ?: ""
                        }?: arrayListOf())
                        intent.putStringArrayListExtra("select_label", list)
                        startActivity(intent)
                    }
                }
            }
        }
    }
    private val addWorkExpDialog: AddWorkExpDialog by lazy {
        AddWorkExpDialog(requireContext()).apply {
            // The URL is read when the dialog action runs, not when the dialog is created, so it
            // follows the latest user data.
            skipAction = Action0 {
                openUrl(user?.list?.add_work_experience_url)
            }
        }
    }

    private val addEduExpDialog: AddEduExpDialog by lazy {
        AddEduExpDialog(requireContext()).apply {
            skipAction = Action0 {
                openUrl(user?.list?.add_education_url)
            }
        }
    }

    /**
     * Only rows of type 2 or 4 react; every other type is ignored.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 不是自己则阻断
        if (!myself) return
        val item = aboutMeAdapter.getItem(position)
        // 2: 编辑工作经历, 4: 编辑教育经历
        when(item.clickType) {
            2 -> {
                openUrl(item.workItem?.edit_work_experience_url)
            }
            4 -> {
                openUrl(item.eduItem?.edit_education_url)
            }
        }
    }

    private fun openUrl(url: String?) {
        // The flag is set even if the router service or the URL is null, so the next resume still
        // reloads.
        needsRefresh = true
        AppRouterService.getAppRouterService()?.openWebPage(requireContext(), url)
    }

    private fun initLiveDataObserve() {
        mViewModel?.userLiveData?.observe(viewLifecycleOwner) {
            // first is a success flag; on failure the previous user and list stay shown.
            if (it.first) {
                user = it.second
                updateAboutMeList()
            }
        }

        mViewModel?.workExpLiveData?.observe(viewLifecycleOwner) {
            showWorkExpList(it)
        }

        mViewModel?.eduExpLiveData?.observe(viewLifecycleOwner) {
            showEduExpList(it)
        }
    }

    private fun updateAboutMeList() {
        val list = mViewModel?.handleAboutMeData(user?.list, myself)
        // A null or empty result shows the placeholder before setList, so the list area is never
        // left blank.
        if (list.isNullOrEmpty()) {
            aboutMeAdapter.setEmptyView(emptyView)
        } else {
            aboutMeAdapter.removeEmptyView()
        }
        aboutMeAdapter.setList(list)


    }

    private fun showEduExpList(list: List<EduExpItem>?) {

        // With no education entries there is nothing to pick from, so the add page opens directly
        // instead of the dialog; three entries would show the dialog instead.
        if (list.isNullOrEmpty()) {
            openUrl(user?.list?.add_education_url)
            return
        }

        // The lazy dialog is reused, so its data is replaced on each call before showing.
        addEduExpDialog.setData(list)
        addEduExpDialog.show()

    }

    private fun showWorkExpList(list: List<WorkExpItem>?) {
        if (list.isNullOrEmpty()) {
            openUrl(user?.list?.add_work_experience_url)
            return
        }
        addWorkExpDialog.setData(list)
        addWorkExpDialog.show()
    }


}
