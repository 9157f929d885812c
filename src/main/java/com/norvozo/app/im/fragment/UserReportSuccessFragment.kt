/*
 * Shows the screen that follows a submitted user report, where the only live control is a back
 * button that closes the host activity. onViewCreated lets the base class finish its setup first
 * and then runs the four init steps in a fixed order. The view binding comes from a delegate, so
 * it may only be read once the view exists, as initView does.
 */
package com.norvozo.app.im.fragment

import android.os.Bundle
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.im.viewmodel.UserReportViewModel
import com.norvozo.module_community.databinding.FragmentDynamicReportSuccessBinding
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment

class UserReportSuccessFragment : BaseMVVMFragment<UserReportViewModel>(R.layout.fragment_dynamic_report_success) {
    companion object {
        /**
         * Sets the caller's bundle as the fragment's arguments so the values stay with the
         * fragment if the system recreates it; nothing in this class reads them.
         */
        fun getInstance(bundle: Bundle): UserReportSuccessFragment {
            val fragment = UserReportSuccessFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val _binding: FragmentDynamicReportSuccessBinding by FragmentBindingDelegate<FragmentDynamicReportSuccessBinding>(
        FragmentDynamicReportSuccessBinding::class.java, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun initData() {

    }

    private fun initEventListener() {

    }

    private fun initLiveDataObserve() {

    }

    private fun initView() {
        // Ends the whole host activity rather than popping this fragment from a back stack.
        _binding.tvBack.setOnClickListener {
            requireActivity().finish()
        }
    }
}
