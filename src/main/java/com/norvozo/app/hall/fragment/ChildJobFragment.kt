/*
 * A fragment that shows a job tab view set up from a JobIntention in its arguments, and passes
 * long-press and back signals between that view and the activity-scoped JobViewModel. It registers
 * with EventBus when its view is created and unregisters when the view is destroyed. Bottom-bar
 * events for tab 2 reach the tab view only while onVisible has marked the fragment visible.
 */
package com.norvozo.app.hall.fragment

import android.os.Bundle
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentJobChildBinding
import com.norvozo.app.hall.viewmodel.JobViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.JobIntention
import com.tool.common.util.optional.Action1
import com.tool.common.event.HallBottomEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChildJobFragment : BaseMVVMFragment<JobViewModel>(R.layout.fragment_job_child) {
    private val _binding by FragmentBindingDelegate(FragmentJobChildBinding::class.java, true)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This registration is paired with the unregister in onDestroyView, so events arrive only
        // while the view and binding exist.
        EventBus.getDefault().register(this)
        initView()
        initEventListener()
        initLiveDataObserve()
        // initView runs before the listener and observer setup because it assigns mViewModel,
        // which both read through safe calls.
        initData()
    }

    private fun initData() {
        val jobIntention =
            arguments?.getSerializable("job_intention") as? JobIntention
        // A missing argument, or one that is not a JobIntention, leaves the tab view unconfigured.
        if (null != jobIntention) {
            _binding.jobTabView.setJobIntention(jobIntention)
        }
    }

    private fun initEventListener() {
        // Long-press state from the tab view is posted to the shared view model, so other screens
        // of the same activity can react to it.
        _binding.jobTabView.longPressMode = Action1 {
            mViewModel?.longPressStatusLiveData?.postValue(it)
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.backLongPressLiveMode?.observe(viewLifecycleOwner) {
            // Null values are ignored; any non-null value triggers onBack, whatever it holds.
            if (null == it) return@observe
            _binding.jobTabView.onBack()
        }
    }


    /**
     * Holds the last value given to onVisible and gates the EventBus handler.
     */
    private var visible = false
    private fun initView() {
        mViewModel =
            getActivityViewModel(JobViewModel::class.java)
    }

    /**
     * 回到最顶层
     */
    fun backTop() {
        _binding.jobTabView.backTop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hallJobTabState(event: HallBottomEvent) {
        // Only tab 2 events are handled, and only while visible, so a hidden page ignores
        // bottom-bar changes.
        if (event.tab != 2) return
        if (!visible) return
        _binding.jobTabView.onPageSelected(event.show)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        this.visible = visible
        // Every visibility change is passed to the tab view as a page selection.
        _binding.jobTabView.onPageSelected(this.visible)
    }

    companion object {
        fun getInstance(bundle: Bundle): ChildJobFragment = ChildJobFragment().apply {
            arguments = bundle
        }
    }
}
