/*
 * Screen for submitting an organization's authentication with a display nickname and a logo.
 * onViewCreated takes the activity-scoped GPAuthViewModel, wires the click handlers, observes logo
 * uploads and then fills the fields from the stored user info. A picked image goes to uploadImage,
 * and the uploadLiveData pair it produces becomes companyId and the shown logo. updateAuthButton
 * runs after every nickname edit, prefill or upload, so the submit button's selected state tracks
 * both rules.
 */
package com.norvozo.module_mine.fragment

import android.os.Bundle
import android.text.Editable
import android.view.View
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.FragmentOrganizationAuthBinding
import com.norvozo.module_mine.viewmodel.GPAuthViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.appContext
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.pictureselect.ui.GPPictureSelector
import com.tool.common.ui.KeyboardUtils
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils

/**
 * The view model is shared with the host activity, so upload results and submission state outlive
 * this fragment's view.
 */
class OrganizationAuthFragment : BaseMVVMFragment<GPAuthViewModel>(R.layout.fragment_organization_auth) {
    
    private val binding: FragmentOrganizationAuthBinding by FragmentBindingDelegate(FragmentOrganizationAuthBinding::class.java, false)
    private var companyName: String? = null
    private var logoUrl: String? = null
    private var companyId = ""

    private val minLength = 2
    private val maxLength = 12
    private val logoSize = DisplayUtil.dip2px(60f)
    
    /**
     * The watcher is attached only between onResume and onPause, so the prefill in onViewCreated
     * does not trigger it.
     */
    private val mWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            val length = s?.toString()?.length ?: 0
            if (length > maxLength) {
                // setText re-enters this callback once with exactly maxLength characters, which
                // stops there; pasting 15 characters leaves the first 12 with the cursor at the
                // end.
                binding.etNickname.setText(s?.toString()?.substring(0, maxLength))
                binding.etNickname.setSelection(maxLength)
            }
            // Whitespace-only text counts as empty here and hides the clear icon.
            val isEmpty = s.isNullOrEmpty() || s.toString().trim().isEmpty()
            binding.ivClear.visibility = if (isEmpty) View.GONE else View.VISIBLE
            updateAuthButton()
        }
    }

    companion object {
        fun getInstance(bundle: Bundle): OrganizationAuthFragment {
            val authFragment = OrganizationAuthFragment()
            authFragment.arguments = bundle
            return authFragment
        }
    }

    private fun initData() {
        val userInfo = UserDataManager.ins.getUserInfo()
        // orEmpty turns a null official_nickname into "", so ifEmpty falls back to
        // company_show_name for both null and empty values.
        companyName = userInfo?.official_nickname.orEmpty().ifEmpty { userInfo?.company_show_name }
        logoUrl = userInfo?.show_logo

        // Nickname is cut to the maximum input length
        val value = companyName?.let {
            // A 20-character name becomes its first 12 characters.
            if (it.length > maxLength) {
                it.substring(0, maxLength)
            } else {
                it
            }
        }
        binding.etNickname.setText(value)
        val isEmpty = value.isNullOrEmpty()
        binding.ivClear.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.tvCompanyName.text = userInfo?.company_name
        showLogo(logoUrl)
        updateAuthButton()
    }
    
    private fun initEventListener() {
        binding.tvAuth.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // logoUrl comes only from the stored user info and companyId only from an upload, so
            // either an existing logo or a new upload passes.
            if (logoUrl.isNullOrEmpty() && companyId.isEmpty()) {
                ToastUtils.show("请上传单位logo")
                return@setOnClickListener
            }
            val nicknameLength = binding.etNickname.text?.toString()?.trim()?.length
            if (nicknameLength == null || nicknameLength !in minLength..maxLength) {
                ToastUtils.show("请输入昵称")
                return@setOnClickListener
            }
            val nickname = binding.etNickname.text?.toString().orEmpty()
            KeyboardUtils.closeKeyboard(requireContext(), binding.etNickname)
            // If the fragment is detached, context is null and the application context is passed
            // instead.
            mViewModel?.organizationAuth(nickname, companyId,context?:appContext.applicationContext)
        }
        
        binding.ivClear.setOnClickListener {
            // While resumed, clearing the text runs the watcher, which hides this icon and
            // deselects the submit button.
            binding.etNickname.setText("")
        }
        
        binding.ivCompanyAuth.setOnClickListener {
            ToastUtils.show("已认证")
        }
        
        binding.logoContainer.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            KeyboardUtils.closeKeyboard(requireContext(), binding.etNickname)
            pickLogo()
        }
        
        binding.ivLeftIcon.setOnClickListener {
            mActivity.finish()
        }
    }
    
    private fun initLiveDataObserve() {
        mViewModel?.uploadLiveData?.observe(viewLifecycleOwner) {
            // The first element of the upload pair becomes companyId, which alone satisfies the
            // logo rule in updateAuthButton and the click check.
            companyId = it.first
            showLogo(it.second)
            updateAuthButton()
        }
    }
    
    private fun initView() {
        mViewModel = getActivityViewModel(GPAuthViewModel::class.java)
        binding.etNickname.setPadding(0, 0, 0, 0)
    }

    private fun showLogo(url: String?) {
        val userInfo = UserDataManager.ins.getUserInfo()
        // lazy builds the placeholder drawable only when there is no URL to load.
        val drawable = lazy {
            LoadPicUtils.getDrawable(
                userInfo?.company_id,
                userInfo?.company_name,
                logoSize / 2,
                40F
            )
        }
        if (url.isNullOrEmpty()) {
            binding.ivLogo.setImageDrawable(drawable.value)
        } else {
            LoadPicUtils.loadPortraitWithDp(binding.ivLogo, url, 60f, 60f)
        }
    }

    private fun pickLogo() {
        // One image, cropped. A cancelled pick does nothing and leaves the current logo.
        GPPictureSelector.create(this, SelectMimeType.ofImage())
            .setMaxImageSelectNum(1)
            .setCropRatio()
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // An empty result passes null to uploadImage.
                    mViewModel?.uploadImage(result?.firstOrNull()?.availablePath)
                }

                override fun onCancel() {
                }
            })
    }

    private fun updateAuthButton() {
        val nicknameLength = binding.etNickname.text?.toString()?.trim()?.length
        val isNicknameValid = nicknameLength != null && nicknameLength in minLength..maxLength

        val isLogoValid = !logoUrl.isNullOrEmpty() || companyId.isNotEmpty()

        // This sets only the button's look. The click handler checks both rules again on its own.
        binding.tvAuth.isSelected = isNicknameValid && isLogoValid
    }

    override fun onPause() {
        super.onPause()
        binding.etNickname.removeTextChangedListener(mWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.etNickname.addTextChangedListener(mWatcher)
    }
    
    /**
     * initView must run first because the listeners and the observer use mViewModel. The observer
     * is registered before initData fills the fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }
}
