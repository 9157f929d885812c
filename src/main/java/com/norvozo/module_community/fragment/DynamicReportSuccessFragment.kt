/*
 * Final screen of the report flow: its only behaviour is a back control that closes the whole host
 * activity. It uses the same activity view model type and the same onViewCreated step order as the
 * category list, but the data, observer and event steps are empty.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicReportSuccessBinding
import com.norvozo.module_community.viewmodel.DynamicReportViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment

class DynamicReportSuccessFragment : BaseMVVMFragment<DynamicReportViewModel>(R.layout.fragment_dynamic_report_success) {

    private val _binding: FragmentDynamicReportSuccessBinding by FragmentBindingDelegate(FragmentDynamicReportSuccessBinding::class.java, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unlike the category list, this fragment never assigns mViewModel.
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun initData() {

    }

    private fun initLiveDataObserve() {

    }

    private fun initView() {
        _binding.tvBack.setOnClickListener {
            // Finishes the activity instead of popping this fragment, so the user leaves the flow
            // rather than returning to an earlier step.
            requireActivity().finish()
        }
    }

    private fun initEventListener() {

    }

    companion object {
        /**
         * The bundle is only stored as arguments; this class never reads it.
         */
        fun getInstance(bundle: Bundle): DynamicReportSuccessFragment{
            val mFragment = DynamicReportSuccessFragment()
            mFragment.arguments = bundle
            return mFragment
        }
    }
}
