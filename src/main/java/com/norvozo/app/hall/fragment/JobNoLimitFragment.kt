/*
 * Hosts jobTabView and connects it to the activity-scoped JobViewModel. Long-press mode changes go
 * out through longPressStatusLiveData, and back and back-to-top commands come in through
 * backLongPressLiveMode and backTopLiveMode. Visibility from onVisible and tab-2 HallBottomEvents
 * are passed on as onPageSelected. On the first resume the view is given a "不限" intention with id
 * -200.
 */
package com.norvozo.app.hall.fragment

import android.os.Bundle
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentJobTabViewBinding
import com.norvozo.app.hall.viewmodel.JobViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.JobIntention
import com.tool.common.util.optional.Action1
import com.tool.common.event.HallBottomEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JobNoLimitFragment : BaseMVVMFragment<JobViewModel>(R.layout.fragment_job_tab_view) {
    private val binding by FragmentBindingDelegate(FragmentJobTabViewBinding::class.java, false)

    /**
     * Makes sure the default intention is set only once in the fragment's life, not on every
     * resume.
     */
    private var firstResume = true

    private var visibleToUser = false

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    private fun initEventListener() {
        binding.jobTabView.longPressMode = Action1 {
            // postValue lets the callback run off the main thread; observers get the latest value
            // on the main thread.
            mViewModel?.longPressStatusLiveData?.postValue(it)
        }
    }


    private fun initLiveDataObserve() {
        mViewModel?.backLongPressLiveMode?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.jobTabView.onBack()
        }
        mViewModel?.backTopLiveMode?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Only the visible tab scrolls to top, since other fragments may observe the same
            // activity-scoped LiveData.
            if (visibleToUser)
            binding.jobTabView.backTop()
        }
    }

    private fun initView() {
        // Set in initView, before the observers are attached, so they use the shared activity
        // ViewModel.
        mViewModel = getActivityViewModel(JobViewModel::class.java)
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        visibleToUser = visible
        binding.jobTabView.onPageSelected(visibleToUser)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun hallJobTabState(event: HallBottomEvent) {
        if (event.tab != 2) return
        // A hidden page ignores show/hide of the bottom tab and keeps its deselected state.
        if (!visibleToUser) return
        binding.jobTabView.onPageSelected(event.show)
    }

    // 默认列表为 求职意向 不限
    private val defaultIntention = JobIntention().apply {
        position_cn = "不限"
        id = -200
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            binding.jobTabView.setJobIntention(defaultIntention)
            firstResume = false
        }
    }
}
