/*
 * Lets the user edit an organization's nickname and logo. initData pre-fills both from the cached
 * user, cutting the nickname to 12 characters. A picked image goes to the activity-scoped
 * GPAuthViewModel for upload, and the save action sends the nickname and the upload result through
 * modifyOrganizationAuthData. Two LiveData observers handle the replies: an upload stores its
 * value and redraws the logo, and a successful modify refreshes user info and closes the activity.
 * The save button's selected state is recomputed after pre-fill, after each upload and on every
 * nickname edit.
 */
package com.norvozo.module_mine.fragment

import android.os.Bundle
import android.text.Editable
import android.view.View

import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.FragmentOrganizationAuthModifyBinding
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
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils

import java.util.ArrayList

class OrganizationAuthModifyFragment :
    BaseMVVMFragment<GPAuthViewModel>(R.layout.fragment_organization_auth_modify) {

    private val binding by FragmentBindingDelegate(FragmentOrganizationAuthModifyBinding::class.java, false)

    private var companyName: String? = null
    private var companyLogo: String? = null
    /**
     * Stays empty until an upload result arrives. submitModify sends this value, not companyLogo,
     * even when only companyLogo passed the logo check.
     */
    private var uploadedLogo: String = ""

    private val MIN_NICKNAME_LENGTH = 2
    private val MAX_NICKNAME_LENGTH = 12

    /**
     * Pixel size of 60dp. Half of it sizes the placeholder drawable in loadLogo.
     */
    private val logoSize: Int = DisplayUtil.dip2px(60f)

    companion object {
        fun getInstance(bundle: Bundle) = OrganizationAuthModifyFragment().apply {
            arguments = bundle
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
        val userModel = UserDataManager.getIns().userInfo
        // ifEmpty covers an empty official_nickname and the elvis covers a null one. Both fall
        // back to company_show_name.
        companyName = userModel?.official_nickname?.ifEmpty {
            userModel.company_show_name
        } ?: userModel?.company_show_name
        companyLogo = userModel?.show_logo

        // 昵称最多12个字符
        val displayName = companyName?.let {
            // A 15-character name becomes its first 12 characters.
            if (it.length > MAX_NICKNAME_LENGTH) {
                it.substring(0, MAX_NICKNAME_LENGTH)
            } else {
                it
            }
        }
        binding.etNickname.setText(displayName)
        // This runs before onResume attaches nicknameWatcher, so the clear button and save state
        // are set here directly rather than by the watcher.
        binding.ivClear.visibility = if (displayName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // 公司认证名称
        binding.tvCompanyName.text = userModel?.company_name
        loadLogo(companyLogo)
        updateSaveButton()
    }


    private fun initEventListener() {
        binding.tvSave.setOnClickListener { submitModify(it) }
        binding.ivClear.setOnClickListener {
            binding.etNickname.setText("")
        }
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.ivCompanyAuth.setOnClickListener {
            ToastUtils.show("已认证")
        }
        binding.logoContainer.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            pickLogoImage()
        }
    }

    private fun initLiveDataObserve() {
        // The first value is kept for submission and the second is used only for display.
        mViewModel?.uploadLiveData?.observe(viewLifecycleOwner) {
            uploadedLogo = it.first
            loadLogo(it.second)
            updateSaveButton()
        }
        // A false result is ignored and the screen stays open.
        mViewModel?.modifyLiveData?.observe(viewLifecycleOwner) { success ->
            if (success) {
                ToastUtils.show("保存成功")
                UserInfoUtils.refreshUserInfo()
                activity?.finish()
            }
        }
    }

    private fun initView() {
        // Must run before initLiveDataObserve, which observes through mViewModel. onViewCreated
        // keeps that order.
        mViewModel = getActivityViewModel(GPAuthViewModel::class.java)
        binding.etNickname.setPadding(0, 0, 0, 0)
    }

    private fun loadLogo(imageUrl:String?) {
        val userModel = UserDataManager.getIns().userInfo
        // Lazy, so the placeholder is only built when there is no image URL.
        val drawableDefault by lazy {
            LoadPicUtils.getDrawable(
                userModel?.company_id,
                userModel?.company_name,
                logoSize / 2,
                40f
            )
        }
        if (imageUrl.isNullOrEmpty()) {
            binding.ivLogo.setImageDrawable(drawableDefault)
        }else{
            LoadPicUtils.loadPortraitWithDp(
                binding.ivLogo,
                imageUrl,
                60f,
                60f
            )
        }
    }

    private fun submitModify(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        
        // 检查LOGO
        if (companyLogo.isNullOrEmpty() && uploadedLogo.isEmpty()) {
            ToastUtils.show("请上传单位logo")
            return
        }
        
        // 检查昵称
        val charRange = MIN_NICKNAME_LENGTH..MAX_NICKNAME_LENGTH
        // The length is checked after trimming, so "  a  " counts as 1 and is rejected. Null text
        // gives a null length, which is outside the range.
        if (binding.etNickname.text?.toString()?.trim()?.length !in charRange) {
            ToastUtils.show("请输入昵称")
            return
        }

        // The nickname is sent untrimmed, even though validation used the trimmed length.
        val nickname = binding.etNickname.text?.toString() ?: ""
        mViewModel?.modifyOrganizationAuthData(
            nickname,
            uploadedLogo,
            context ?: appContext.applicationContext
        )
    }

    private fun pickLogoImage() {
        GPPictureSelector.create(this, SelectMimeType.ofImage())
            .setMaxImageSelectNum(1)
            .setCropRatio()
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // The path is null when the result is null or empty, and it is passed on
                    // unchanged.
                    val path = result?.firstOrNull()?.availablePath
                    mViewModel?.uploadImage(path)
                }

                override fun onCancel() {
                }

            })
    }

    private fun updateSaveButton() {
        val charRange = MIN_NICKNAME_LENGTH..MAX_NICKNAME_LENGTH
        // Uses the same rules as submitModify. isSelected only changes the button's look, because
        // submitModify checks both rules again itself.
        val isNicknameValid = binding.etNickname.text?.toString()?.trim()?.length in charRange
        val isLogoExist = !companyLogo.isNullOrEmpty() || uploadedLogo.isNotEmpty()
        binding.tvSave.isSelected = isNicknameValid && isLogoExist
    }

    private val nicknameWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            val length = s?.toString()?.length ?: 0
            // setText fires afterTextChanged again with exactly 12 characters, which skips this
            // branch and ends the loop. The cursor is then moved to the end.
            if (length > MAX_NICKNAME_LENGTH) {
                // 自动截断到12个字符
                binding.etNickname.setText(s.toString().substring(0, MAX_NICKNAME_LENGTH))
                binding.etNickname.setSelection(MAX_NICKNAME_LENGTH)
            }
            // Text made only of whitespace also hides the clear button.
            binding.ivClear.visibility =
                if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) View.GONE else View.VISIBLE
            updateSaveButton()
        }
    }

    override fun onPause() {
        super.onPause()
        // The watcher is attached only while the fragment is resumed, so programmatic text set
        // before onResume does not reach it.
        binding.etNickname.removeTextChangedListener(nicknameWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.etNickname.addTextChangedListener(nicknameWatcher)
    }


}
