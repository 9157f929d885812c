/*
 * Same behaviour as the company variant, bound to the job subscribe layout. The activity-scoped
 * JobViewModel's backTopLiveMode scrolls the view to top, and HallBottomEvent for tab 2 forwards
 * its show flag to onPageSelected. Neither reaction fires unless the last onVisible call passed
 * true. The EventBus subscription lives from onViewCreated until onDestroyView.
 */
package com.norvozo.app.hall.fragment

import android.os.Bundle
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentJobTabSubscribeJobViewBinding
import com.norvozo.app.hall.viewmodel.JobViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.event.HallBottomEvent
import com.tool.common.expandfun.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubscribeJobFragment :
    BaseMVVMFragment<JobViewModel>(R.layout.fragment_job_tab_subscribe_job_view) {

    /**
     * Cached copy of the last onVisible argument, read by the LiveData and EventBus handlers so a
     * hidden page neither scrolls nor reacts to tab events.
     */
    private var visible = false


    private val binding by
        FragmentBindingDelegate(FragmentJobTabSubscribeJobViewBinding::class.java, false)


    private fun initLiveDataObserve() {
        mViewModel?.backTopLiveMode?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (visible) {
                binding.subscribeView.backTop()
            }
        }
    }

    private fun initView() {
        binding.root.visible()
        mViewModel = this@SubscribeJobFragment.getActivityViewModel(JobViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Order matters: initView assigns mViewModel, and initLiveDataObserve reaches it through a
        // null-safe call that would attach nothing if run earlier.
        initView()
        initLiveDataObserve()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hallJobTabState(event: HallBottomEvent) {
        if (event.tab != 2) return
        if (!visible) return
        binding.subscribeView.onPageSelected(event.show)
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        this.visible = visible
        binding.subscribeView.onPageSelected(visible)
    }
}
