package com.norvozo.app.hall.mine

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivityCompanyBinding
import com.norvozo.app.hall.viewmodel.CompanyViewModel
import com.norvozo.app.user.auth.IdentityAuthActivity
import com.norvozo.module_mine.bean.PersonProfileEntity
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.ProofData
import com.tool.common.entity.UserCompanyInfo
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.EventManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.PickerViewUtil
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.GsonUtils
import com.tool.common.util.TextViewUtil
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 企业端-个人信息页
 */
@Route(path = "/CompanyActivity/service")
class CompanyActivity : BaseMVVMActivity<CompanyViewModel>() {

    /**
     * The binding is inflated and set as the content view lazily, on first access;
     * bindClickListeners is the first code to touch viewBinding, so the layout is attached there,
     * not in initView.
     */
    private val bindingLazy = lazy { ActivityCompanyBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewBinding by bindingLazy

    /**
     * Filled asynchronously by loadGenders and null until that callback runs; showGenderPicker
     * reloads and returns early while it is null or empty.
     */
    private var genderList: List<DictModel>? = null
    /**
     * Holds the last gender confirmed through the view model's editGender LiveData.
     */
    private var selectedGender: DictModel? = null
    /**
     * Set by every edit observer and by identity-auth success; onDestroy posts the two refresh
     * events only when this is true, so an unchanged visit broadcasts nothing.
     */
    private var dataChanged = false

    /**
     * Receives the result of the avatar preview opened from ivHead; only RESULT_OK results are
     * examined.
     */
    private val avatarLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing data intent or extra defaults to 0, so only an explicit update_avatar of 1
            // starts the update path.
            val supportUpdate = result.data?.getIntExtra("update_avatar", 0) ?: 0
            if (supportUpdate == 1) {
                // Update requests go to the view model's reqPermissions with this activity; the
                // new avatar comes back later through editAvatarLiveData.
                mViewModel?.reqPermissions(this)
            }
        }
    }

    /**
     * Observers are attached before initData sends the home-page request, so its response is
     * handled by bindCompanyInfo.
     */
    override fun initialize() {
        initView()
        bindClickListeners()
        observeViewModel()
        initData()
    }

    private fun initView() {
        // Needed for onIdentityAuthSuccess to receive events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun bindClickListeners() {
        viewBinding.ivBack.setOnClickListener { finish() }
        // Passes the current avatar URL and support_update=true, and launches through
        // avatarLauncher so the result reaches the callback above.
        viewBinding.ivHead.setOnClickListener {
            val intent = Intent(this, AvatarPreviewActivity::class.java)
            intent.putExtra("image_url", mViewModel?.companyInfo?.show_avatars)
            intent.putExtra("support_update", true)
            avatarLauncher.launch(intent)
        }
        viewBinding.nickContainer.setOnClickListener {
            // Each contact row calls contactsClick with a label, the current cached value, an
            // empty-input message and a limit of 50; the callback forwards the accepted value to
            // the matching edit method, and its LiveData observer below updates the row.
            mViewModel?.contactsClick(this, "昵称", mViewModel?.companyInfo?.nick_name, "昵称不能为空 ", 50) { value ->
                mViewModel?.editNickName(value)
            }
        }
        viewBinding.llContactsTitle.setOnClickListener {
            mViewModel?.contactsClick(
                this,
                "职务",
                mViewModel?.companyInfo?.title,
                "职务不能为空 ",
                50,
                { value -> mViewModel?.editDutiesTitle(value) }
            )
        }
        viewBinding.llContactsMobile.setOnClickListener {
            mViewModel?.contactsClick(this, "手机号", mViewModel?.companyInfo?.mobile, "手机号不能为空 ", 50, { value ->
                mViewModel?.editMobilePhone(value)
            })
            // The mobile row is the only one that also records a click log.
            GPLogger.editContactClickLog()
        }
        viewBinding.llContactsEmail.setOnClickListener {
            mViewModel?.contactsClick(this, "邮箱", mViewModel?.companyInfo?.email, "邮箱不能为空 ", 50, { value ->
                mViewModel?.editEmail(value)
            })
        }
        viewBinding.llContactsWechat.setOnClickListener {
            mViewModel?.contactsClick(this, "微信", mViewModel?.companyInfo?.wechat, "微信不能为空 ", 50, { value ->
                mViewModel?.editWechat(value)
            })
        }
        viewBinding.llContactsOther.setOnClickListener {
            mViewModel?.contactsClick(
                this, "其他联系方式", mViewModel?.companyInfo?.other_contacts,
                "其他联系方式不能为空 ", 50, { value -> mViewModel?.editOtherContacts(value) }
            )
        }
        viewBinding.clSex.setOnClickListener {
            // Rapid repeat taps are dropped so only one picker opens.
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            showGenderPicker()
        }
        viewBinding.llCompany.setOnClickListener {
            mViewModel?.showSelectCompany(this)
        }
        viewBinding.clPersonalProfile.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // Does nothing until company info has been loaded.
            val compInfo = mViewModel?.companyInfo ?: return@setOnClickListener
            // Copies only the bio-related fields the profile editor needs.
            val personProfileEntity = PersonProfileEntity().apply {
                bio = compInfo.bio
                bio_status = compInfo.bio_status
                reason = compInfo.reason
                editable = compInfo.editable
                proof = compInfo.proof
            }
            // Request code 20006 is the one onActivityResult checks to read back the edited bio
            // and proof.
            PageJumpManager.Mine.openPersonProfileEditPage(
                this,
                20006,
                personProfileEntity
            )
        }
    }

    private fun observeViewModel() {
        // The content container stays hidden until a response carries a non-null company_info.
        mViewModel?.recruitPersonInfoLiveData?.observe(this) { personInfo ->
            personInfo?.company_info?.let { companyInfo ->
                bindCompanyInfo(companyInfo)
                viewBinding.llContent.visible()
            }
        }

        // Each edit observer ignores null, updates the visible row and the cached companyInfo so
        // the next edit dialog is prefilled with the new value, and marks dataChanged.
        mViewModel?.editNickNameLiveData?.observe(this) { nickName ->
            nickName?.let {
                viewBinding.tvNickEdit.text = it
                mViewModel?.companyInfo?.nick_name = it
                dataChanged = true
            }
        }

        mViewModel?.editAvatarLiveData?.observe(this) { avatar ->
            avatar?.let {
                LoadPicUtils.loadPortraitWithDp(viewBinding.ivHead, it, 60f, 60f, R.drawable.gp_user_default)
                mViewModel?.companyInfo?.show_avatars = it
                dataChanged = true
            }
        }

        mViewModel?.editDutiesTitleLiveData?.observe(this) { title ->
            title?.let {
                viewBinding.tvContactsTitle.text = it
                mViewModel?.companyInfo?.title = it
                dataChanged = true
            }
        }

        mViewModel?.editMobilePhoneLiveData?.observe(this) { mobile ->
            mobile?.let {
                viewBinding.tvContactsMobile.text = it
                mViewModel?.companyInfo?.mobile = it
                dataChanged = true
            }
        }

        mViewModel?.editEmailLiveData?.observe(this) { email ->
            email?.let {
                viewBinding.tvContactsEmail.text = it
                mViewModel?.companyInfo?.email = it
                dataChanged = true
            }
        }

        mViewModel?.modifyWechatLiveData?.observe(this) { wechat ->
            wechat?.let {
                viewBinding.tvContactsWechat.text = it
                mViewModel?.companyInfo?.wechat = it
                dataChanged = true
            }
        }

        mViewModel?.editOtherContactsLiveData?.observe(this) { other ->
            other?.let {
                viewBinding.tvContactsOther.text = it
                mViewModel?.companyInfo?.other_contacts = it
                dataChanged = true
            }
        }

        // A saved profile also sets bio_status to 3 and editable to false on the cached info, so
        // the next profile-page launch passes those values.
        mViewModel?.editProfileLiveData?.observe(this) { profile ->
            profile?.let {
                viewBinding.tvPersonalProfileValue.text = it
                mViewModel?.companyInfo?.bio = it
                mViewModel?.companyInfo?.bio_status = 3
                mViewModel?.companyInfo?.editable = false
                dataChanged = true
            }
        }

        // Replaces the cached proof with a mutable copy; unlike the other observers it does not
        // set dataChanged.
        mViewModel?.modifyProolData?.observe(this) { proofData ->
            proofData?.let {
                mViewModel?.companyInfo?.proof = proofData.toMutableList()
            }
        }

        // Stores both the code and the label on the cached info; the toggles are updated by
        // matching the label text.
        mViewModel?.editGenderLiveData?.observe(this) { dictModel ->
            dictModel?.let {
                selectedGender = it
                mViewModel?.companyInfo?.gender_code = it.value
                mViewModel?.companyInfo?.gender_cn = it.label
                updateGenderView(it.label)
                dataChanged = true
            }
        }
    }

    private fun initData() {
        loadGenders()
        // Without an IM id no request is sent, so the content stays hidden.
        val imId = UserDataManager.getIns().userImId
        if (!TextUtils.isEmpty(imId)) {
            mViewModel?.requestRecruitHomePageData(imId!!)
        }
    }

    /**
     * Fills every row from one UserCompanyInfo; null text fields show as empty.
     */
    private fun bindCompanyInfo(info: UserCompanyInfo) {
        viewBinding.tvContactsTitle.text = info.title
        bindIdentity(info.full_name, info.verification_status)
        viewBinding.tvContactsMobile.text = info.mobile
        viewBinding.tvContactsEmail.text = info.email
        viewBinding.tvContactsWechat.text = info.wechat
        viewBinding.tvContactsOther.text = info.other_contacts
        viewBinding.tvNickEdit.text = info.nick_name
        viewBinding.tvCompanyName.text = info.company_name
        // If the label contains neither gender character, the toggles keep their previous state.
        updateGenderView(info.gender_cn)
        LoadPicUtils.loadPortraitWithDp(viewBinding.ivHead, info.show_avatars, 60f, 60f, R.drawable.gp_user_default)
        viewBinding.tvPersonalProfileValue.text = info.bio
    }

    private fun bindIdentity(fullName: String?, verificationStatus: Int?) {
        viewBinding.tvNameDes.text = fullName
        // Only status 2 is treated as verified; any other value, including null, shows the prompt
        // that opens identity authentication and makes the gender row clickable.
        if (verificationStatus == 2) {
            viewBinding.tvAuth.text = "已实名"
            viewBinding.tvAuth.setTextColor(Color.parseColor("#666666"))
            viewBinding.tvAuth.setCompoundDrawables(null, null, TextViewUtil.getDrawableWithBounds(R.drawable.auth_already), null)
            viewBinding.tvAuth.setOnClickListener(null)
            viewBinding.clSex.isClickable = false
            viewBinding.tvNameDes.setTextColor(ContextCompat.getColor(this, R.color.color_FF999999))
        } else {
            viewBinding.tvAuth.text = "去实名"
            viewBinding.tvAuth.setTextColor(Color.parseColor("#BA0E14"))
            viewBinding.tvAuth.setCompoundDrawables(null, null, TextViewUtil.getDrawableWithBounds(R.drawable.arrow_hall_mine), null)
            viewBinding.tvAuth.setOnClickListener {
                // Success comes back as an IdentityAuthSuccess event, handled in
                // onIdentityAuthSuccess.
                IdentityAuthActivity.auth(this, 2)
            }
            viewBinding.clSex.isClickable = true
            viewBinding.tvNameDes.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))
        }
    }

    private fun loadGenders() {
        // The callback may run after this returns; until then genderList keeps its old value.
        DictDataManager.getIns().getGender { result ->
            genderList = result
        }
    }

    private fun updateGenderView(genderCn: String?) {
        // The male check runs first, so a label containing both characters selects male; for
        // example "男" selects tvMale and clears tvFemale.
        when {
            genderCn?.contains("男") == true -> {
                viewBinding.tvMale.isSelected = true
                viewBinding.tvFemale.isSelected = false
            }
            genderCn?.contains("女") == true -> {
                viewBinding.tvFemale.isSelected = true
                viewBinding.tvMale.isSelected = false
            }
        }
    }

    private fun showGenderPicker() {
        val list = genderList
        // When the dictionary is not loaded yet, the user is told it is loading and a reload is
        // started; they must tap again once it arrives.
        if (list.isNullOrEmpty()) {
            ToastUtils.show("加载中...")
            loadGenders()
            return
        }
        KeyboardUtils.hideSoftInput(this)
        // Maps the selected toggle to the index of the first matching dictionary entry;
        // indexOfFirst gives -1 when no label matches, and the result is null when neither toggle
        // is selected. It is passed to setCommonParam.
        val currentValue = when {
            viewBinding.tvMale.isSelected -> list.indexOfFirst { it.label?.contains("男") == true }
            viewBinding.tvFemale.isSelected -> list.indexOfFirst { it.label?.contains("女") == true }
            else -> null
        }
        with(PickerViewUtil) {
            OptionsPickerBuilder(this@CompanyActivity) { _, options1, _, _ ->
                genderList?.getOrNull(options1)?.let {
                    mViewModel?.editGender(it)
                }
                false
            }.setCommonParam<DictModel>(this@CompanyActivity, "选择性别", null, currentValue)
        }.also { it.setPicker(genderList) }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles results from the profile editor opened with 20006; a null data intent is
        // ignored.
        if (requestCode == 20006 && data != null) {
            // A missing extra becomes an empty string.
            val personProfile = if (data.hasExtra("person_profile_content")) data.getStringExtra("person_profile_content") else ""
            val proofJson = if (data.hasExtra("person_profile_proof")) data.getStringExtra("person_profile_proof") else ""
            // A null proof string is parsed as an empty string, which yields an empty list.
            val proofList = parseJsonToProofList(proofJson ?: "")
            // The outcome is delivered through editProfileLiveData and modifyProolData, whose
            // observers update the view and the cache.
            mViewModel?.editPersonProfile(personProfile!!, proofList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIdentityAuthSuccess(param: EventManager.IdentityAuthSuccess) {
        // Re-requests the page so the new verification status is redrawn through the same
        // recruitPersonInfoLiveData observer.
        dataChanged = true
        val imId = UserDataManager.getIns().userImId
        if (!TextUtils.isEmpty(imId)) {
            mViewModel?.requestRecruitHomePageData(imId!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Other screens are told to refresh only if something was edited or verified here.
        if (dataChanged) {
            EventBus.getDefault().post(EventManager.RefreshRecruitUserInfo())
            EventBus.getDefault().post(EventManager.RefreshRecruitHomePage())
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null parse result becomes an empty list, and malformed JSON is caught as
     * JsonSyntaxException and also gives an empty list; for example "[]" gives an empty list.
     */
    private fun parseJsonToProofList(jsonString: String): List<ProofData> {
        return try {
            // The anonymous TypeToken subclass keeps the generic List<ProofData> type available at
            // runtime for Gson.
            val listType = object : TypeToken<List<ProofData>>() {}.type
            GsonUtils.fromJson<List<ProofData>>(jsonString, listType) ?: emptyList()
        } catch (_: JsonSyntaxException) {
            emptyList()
        }
    }
}
