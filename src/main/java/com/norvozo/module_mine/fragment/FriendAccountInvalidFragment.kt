/*
 * Shows a notice that a friend account link is no longer valid, with an optional message from the
 * TIP argument and a button that opens the friend account page.
 */
package com.norvozo.module_mine.fragment

import android.os.Bundle
import android.view.View
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.FragmentFriendAccountInvalidBinding
import com.norvozo.module_mine.viewmodel.FriendAccViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.manager.PageJumpManager

/**
 * 失效提示页
 */
class FriendAccountInvalidFragment: BaseMVVMFragment<FriendAccViewModel>(R.layout.fragment_friend_account_invalid) {
    companion object {
        const val TIP = "tip"
        fun getInstance(bundle: Bundle): FriendAccountInvalidFragment {
            val fragment = FriendAccountInvalidFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val _binding by FragmentBindingDelegate(FragmentFriendAccountInvalidBinding::class.java, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        _binding.tvBtn.setOnClickListener {
            PageJumpManager.Mine.openFriendAccountPage()
            // Finishing the activity after opening the page keeps this notice from remaining
            // behind it.
            requireActivity().finish()
        }
        val tip = arguments?.getString(TIP)
        // A null or empty tip leaves tvDes with the text it already has.
        if (tip.isNullOrEmpty().not()) _binding.tvDes.text = tip
    }
}
