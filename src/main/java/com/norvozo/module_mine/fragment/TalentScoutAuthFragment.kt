/*
 * Runs a two-step checklist screen, and its submit button works only once both steps show as done.
 * onViewCreated takes the activity-scoped view model, wires the clicks, observes the auth result
 * and then calls updateViewState. updateViewState reads the cached user info and swaps each step's
 * action text for its done icon. The submit click checks those icon visibilities, not the boolean
 * fields, so the view state is the real gate. Later resumes refresh the user info and redraw, so
 * changes made on the pages opened from here appear, until the auth result reports true.
 */
package com.norvozo.module_mine.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.FragmentTalentScoutAuthBinding
import com.norvozo.module_mine.viewmodel.GPAuthViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils

class TalentScoutAuthFragment : BaseMVVMFragment<GPAuthViewModel>(R.layout.fragment_talent_scout_auth) {

    /**
     * Set true in updateViewState when verification_status equals 2.
     */
    private var affirmationStatus = false
    /**
     * Whether the profile step counts as complete; the rule differs for company users.
     */
    private var perfectStatus = false
    /**
     * Last value from authSuccessLiveData; once true, onResume stops refreshing the user info.
     */
    private var authStatus = false
    private val _binding: FragmentTalentScoutAuthBinding by FragmentBindingDelegate(FragmentTalentScoutAuthBinding::class.java, false)

    // The first onResume follows initData, so the user info is only refreshed on later resumes
    private var firstResume = true


    companion object {
        fun getInstance(bundle: Bundle): TalentScoutAuthFragment {
            val fragment = TalentScoutAuthFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }


    private fun initData() {
        updateViewState()
    }

    private fun initEventListener() {
        _binding.tvVerifyName.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener

            AppRouterService.getAppRouterService()?.openIdentityAuthPage(requireContext(), 3)
        }
        _binding.tvPerfectInfo.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener

            if (UserDataManager.getIns().isBossRole()) {
                PageJumpManager.GuoPin.openCompanyPageForResult(mActivity, 20005)
            } else {
                PageJumpManager.GuoPin.openPersonalPageForResult(mActivity, 20004)
            }
        }
        _binding.tvAuth.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener

            // The done icons are set only by updateViewState, so this gate follows the last user
            // info it applied.
            if(_binding.ivNameDone.visibility != View.VISIBLE){
                ToastUtils.show("请完成实名认证")
                return@setOnClickListener
            }
            if (_binding.ivInfoDone.visibility != View.VISIBLE){
                ToastUtils.show("请完善昵称、头像")
                return@setOnClickListener
            }
            // The outcome comes back through authSuccessLiveData, observed in initLiveDataObserve.
            mViewModel?.talentScoutAuth()
        }
        _binding.ivLeftIcon.setOnClickListener {
            mActivity.finish()
        }
    }

    private fun initLiveDataObserve() {
        // Bound to viewLifecycleOwner, so no updates arrive after the view is destroyed.
        mViewModel?.authSuccessLiveData?.observe(viewLifecycleOwner, Observer<Boolean> {
            authStatus = it
        })

    }

    private fun updateViewState() {
        // Runs first because this method is also the callback for the refresh that onResume starts
        // after showLoading.
        cancelLoading()
        UserDataManager.getIns().userInfo?.let {
            affirmationStatus = it.verification_status == 2
            perfectStatus =
                    !it.nick_name.isNullOrEmpty() && !it.show_avatars.isNullOrEmpty()

            // For company users the duties fields replace the personal check. For example,
            // nick_name and show_avatars filled but duties.nick_name empty gives false, while
            // duties.nick_name and duties.show_avatar filled give true whatever the personal
            // fields hold.
            if (it.user_type == "company") {
                if (!it.duties?.nick_name.isNullOrEmpty()) {
                    perfectStatus = !it.duties?.show_avatar.isNullOrEmpty()
                } else {
                    perfectStatus = false
                }
            }
            if (affirmationStatus) {
                _binding.tvVerifyName.gone()
                _binding.ivNameDone.visible()
            } else {
                _binding.tvVerifyName.visible()
                _binding.ivNameDone.gone()
            }

            if (perfectStatus) {
                _binding.tvPerfectInfo.gone()
                _binding.ivInfoDone.visible()
            } else {
                _binding.tvPerfectInfo.visible()
                _binding.ivInfoDone.gone()
            }

        }
        // This also runs when userInfo is null, using whatever icon visibility was already there.
        _binding.tvAuth.isSelected =
            _binding.ivNameDone.visibility == View.VISIBLE
                    && _binding.ivInfoDone.visibility == View.VISIBLE
    }

    private fun initView() {
        // Taken from the activity, so the view model instance is shared with the host activity.
        mViewModel = getActivityViewModel(GPAuthViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // The first resume right after view creation skips this. A later resume while authStatus
        // is false shows loading and refreshes, and updateViewState then hides the loading again.
        if (!firstResume && !authStatus) {
            showLoading()
            UserInfoUtils.refreshUserInfo {
                updateViewState()
            }
        }
        firstResume = false
    }
}
