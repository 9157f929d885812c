/*
 * Personal-info screen that loads the user's profile through the view model, fills each row, and
 * lets a row open a dialog, picker or another activity whose result goes back to the view model.
 * Each edit comes back through a LiveData observer. The observer updates the row and the cached
 * profile, and most of them set dataChanged. onDestroy reads that flag to decide whether to post
 * refresh events over EventBus. The activity registers on EventBus in initView and unregisters in
 * onDestroy, so an identity-auth success can trigger a reload while it is alive. A verified status
 * (code 2) locks the gender and birthday rows.
 */
package com.norvozo.app.hall.mine

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityPersonalBinding
import com.norvozo.app.hall.viewmodel.PersonalViewModel
import com.norvozo.app.im.IMTools
import com.norvozo.app.user.auth.IdentityAuthActivity
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.module_mine.bean.PersonProfileEntity
import com.norvozo.util_base_module.utils.NumberConvertUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.optional.Action1
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.dict.ui.search.SchoolSearchActivity
import com.tool.common.entity.PersonInfoResult
import com.tool.common.entity.ProofData
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.EventManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.PickerViewUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.GsonUtils
import com.tool.common.util.TextViewUtil
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

@Route(path = "/PersonalActivity/service")
/**
 * 个人信息界面
 */
class PersonalActivity : BaseMVVMActivity<PersonalViewModel>() {

  private val binding by lazy { ActivityPersonalInflater(this).invoke() as ActivityPersonalBinding }

  /**
   * Set by most edit observers and by the auth-success handler, and read only in onDestroy.
   * Closing the page without any change posts no refresh events.
   */
  private var dataChanged = false
  /**
   * Filled asynchronously by loadGenderOptions. Until the callback runs it is null, which
   * showGenderPicker treats as still loading. Picker indices index straight into this list.
   */
  private var genderList: List<DictModel>? = null
  private var school: MajorModel? = null
  /**
   * Seeded from the profile in fillProfile and replaced by the address observer. Its value is
   * passed to DistrictActivity as the preselected entry.
   */
  private var currentPlace: DistrictBean? = null

  /**
   * The launchers are created as fields because registerForActivityResult must be called before
   * the activity reaches the started state.
   */
  private val avatarLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleAvatarResult(result)
      }
  private val districtLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleDistrictResult(result)
      }
  private val schoolLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleSchoolResult(result)
      }

  override fun initialize() {
    initView()
    bindClickListeners()
    observeViewModel()
    initData()
  }

  override fun onActivityResult(
      requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Handles only the profile editor that openPersonProfile starts with the same request code,
    // 20006. A missing extra falls back to an empty string before parsing and submission.
    if (requestCode != 20006 || data == null) {
      return
    }
    val content =
        if (data.hasExtra("person_profile_content")) {
          data.getStringExtra("person_profile_content")
        } else {
          ""
        }
    val proofJson =
        if (data.hasExtra("person_profile_proof")) {
          data.getStringExtra("person_profile_proof")
        } else {
          ""
        }
    val proofList = parseProofList(proofJson.orEmpty())
    mViewModel?.editProfile(content!!, proofList)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Both refresh events are posted together and only when something changed. Unregistering comes
    // last, whatever the flag says.
    if (dataChanged) {
      EventBus.getDefault().post(EventManager.RefreshGeekUserInfo())
      // 通知个人主页刷新
      EventBus.getDefault().post(EventManager.RefreshPersonHomePage())
    }
    EventBus.getDefault().unregister(this)
  }

  private fun handleAvatarResult(result: ActivityResult?) {
    val data = result ?: return
    if (data.resultCode != RESULT_OK) {
      return
    }
    // A missing intent or extra reads as 0. Only an explicit 1 from the preview screen passes
    // control on to reqPermissions.
    val updateAvatar = data.data?.getIntExtra("update_avatar", 0) ?: 0
    if (updateAvatar == 1) {
      mViewModel?.reqPermissions(this)
    }
  }

  private fun handleDistrictResult(result: ActivityResult?) {
    val data = result ?: return
    if (data.resultCode != RESULT_OK) {
      return
    }
    // The extra is cast without checking its element type. Only the first entry is used, matching
    // the max_num of 1 sent by showDistrictSelector. A non-list or empty list ends here.
    val list = data.data?.getSerializableExtra("district_list")
    val districtList =
        if (list is List<*>) {
          list as List<DistrictBean>
        } else {
          null
        }
    if (districtList.isNullOrEmpty()) {
      return
    }
    val place = districtList.firstOrNull()
    place?.let { mViewModel?.editCurrentAddress(it) }
  }

  private fun handleSchoolResult(result: ActivityResult?) {
    val data = result ?: return
    if (data.resultCode != RESULT_OK) {
      return
    }
    // The safe cast turns a missing or differently typed extra into null, which is then ignored.
    val major =
        data.data?.getSerializableExtra("search_result_school")
            as? MajorModel
    if (major != null) {
      mViewModel?.editSchoolName(major)
    }
  }

  private fun bindClickListeners() {
    binding.ivHead.setOnClickListener { onAvatarClick() }
    binding.nickContainer.setOnClickListener { showNicknameDialog() }
    binding.workContainer.setOnClickListener { showWorkStatusDialog() }
    binding.clSchool.setOnClickListener { showSchoolSearch() }
    binding.clSex.setOnClickListener { showGenderPicker() }
    binding.clBirthday.setOnClickListener { showBirthdayPicker() }
    binding.clCurrentAddress.setOnClickListener { showDistrictSelector() }
    binding.clPersonalProfile.setOnClickListener { openPersonProfile() }
  }

  private fun observeViewModel() {
    mViewModel?.personInfoLiveData?.observe(this) { result ->
      result?.personal_info?.also { profile ->
        fillProfile(profile)
        // The scroll view stays hidden until a result with non-null personal_info arrives, so a
        // reply without it leaves the page blank.
        binding.nestedScrollView.visible()
      }
    }

    mViewModel?.modifyAvatarLiveData?.observe(this) { data ->
      if (data != null) {
        // The row shows the local file path immediately. The remote URL is stored in the cached
        // profile so the next onAvatarClick previews the new image, and it is also pushed to the
        // IM profile.
        LoadPicUtils.loadPortraitWithDp(
            binding.ivHead, data.localPath, 60f, 60f, R.drawable.gp_user_default
        )
        mViewModel?.userProfileInfo?.show_avatars = data.avatarUrl
        IMTools.setUserFaceUrl(V2TIMManager.getInstance().loginUser, data.avatarUrl)

        showSuccessToast()
        dataChanged = true
      }
    }

    mViewModel?.modifyWorkStatusLiveData?.observe(this) { data ->
      if (data == null) {
        return@observe
      }
      binding.tvWorkStatusEdit.text = data.label
      // job_status is written to the cache before updateSchoolVisibility reads it. Otherwise the
      // school row would be shown or hidden according to the old status.
      mViewModel?.userProfileInfo?.job_status = data.value
      updateSchoolVisibility(mViewModel?.userProfileInfo)
      showSuccessToast()
      dataChanged = true

      // 检查并引导完善信息
      LoginUtils.checkPerfectInfo(this)
    }

    mViewModel?.modifyNicknameLiveData?.observe(this) { nickname ->
      if (nickname != null) {
        binding.tvNickEdit.text = nickname
        IMTools.setUserNickName(V2TIMManager.getInstance().loginUser, nickname)

        showSuccessToast()
        dataChanged = true
      }
    }

    mViewModel?.editSchoolNameLiveData?.observe(this) { data ->
      if (data != null) {
        school = data
        binding.tvSchoolValue.text = data.label ?: ""
        dataChanged = true
      }
    }

    mViewModel?.editGenderLiveData?.observe(this) { data ->
      if (data != null) {
        updateGenderView(data.label)
        dataChanged = true
      }
    }

    mViewModel?.editBirthdateLiveData?.observe(this) { data ->
      if (data != null) {
        binding.tvBirthdayValue.text = data
      }
      // Unlike the other observers, this one and the address observer set the flag even when the
      // posted value is null.
      dataChanged = true
    }

    mViewModel?.editCurrentAddressLiveData?.observe(this) { data ->
      if (data != null) {
        currentPlace = data.nowPlace
        // An empty area_cn falls back to the picked district's full_label with each "/" turned
        // into " - ". For example, "A/B/C" becomes "A - B - C".
        binding.tvCurrentAddressValue.text =
            if (TextUtils.isEmpty(data.area_cn)) {
              currentPlace?.full_label?.replace("/", " - ")
            } else {
              data.area_cn
            }
      }
      dataChanged = true
    }

    mViewModel?.editProfileLiveData?.observe(this) { data ->
      if (data != null) {
        binding.tvPersonalProfileValue.text = data
        // These cached values are copied into PersonProfileEntity the next time openPersonProfile
        // runs, so the editor opens in the state set here.
        mViewModel?.userProfileInfo?.let {
          it.bio = data
          it.bio_status = 3
          it.editable = false
        }
        dataChanged = true
      }
    }

    mViewModel?.modifyProolData?.observe(this) { data ->
      if (data != null) {
        // A mutable copy is stored in the cached profile, which openPersonProfile forwards as
        // proof.
        mViewModel?.userProfileInfo?.proof = data.toMutableList()
      }
    }
  }

  /**
   * 显示修改成功提示
   */
  private fun showSuccessToast() {
    ToastUtils.show("修改成功")
  }

  private fun initData() {
    // Gender options are requested up front so the picker usually has them by the time the row is
    // tapped.
    loadGenderOptions()
    mViewModel?.requestPersonInfo()
  }

  private fun initView() {
    EventBus.getDefault().register(this)
    binding.ivBack.setOnClickListener { finish() }
  }

  /**
   * 处理实名认证成功事件
   * 认证成功后刷新个人信息，更新页面显示
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onIdentityAuthSuccess(param: EventManager.IdentityAuthSuccess) {
    // Marking the data as changed makes leaving the page broadcast refresh events even if no field
    // was edited here.
    dataChanged = true
    mViewModel?.requestPersonInfo()
  }

  private fun showNicknameDialog() {
    val dialog = NicknameEditDialog(this)
    dialog.setContent(binding.tvNickEdit.text?.toString())
    dialog.confirmAction = Action1 { submitNickname(it) }
    dialog.show()
  }

  private fun showWorkStatusDialog() {
    val dialog = SwitchWorkStatusDialog(this)
    dialog.successAction = Action1 { onWorkStatusPicked(it) }
    dialog.show()
  }

  private fun showSchoolSearch() {
    // Debounces repeated taps so the search screen is not launched twice.
    if (ClickUtils.isFastDoubleClick(binding.clSchool)) {
      return
    }
    val intent =
        Intent(this, SchoolSearchActivity::class.java).apply {
          putExtra("search_type", 1)
          putExtra("title_content", "选择学校名称")
        }
    schoolLauncher.launch(intent)
  }

  private fun showGenderPicker() {
    if (ClickUtils.isFastDoubleClick(binding.clSex)) {
      return
    }
    val list = this.genderList
    // The tap itself is spent retrying the load. The user has to tap again once the callback has
    // filled genderList.
    if (list.isNullOrEmpty()) {
      ToastUtils.show("加载中...")
      loadGenderOptions()
      return
    }
    KeyboardUtils.hideSoftInput(this)

    // The current selection is mapped back to a list index. With options [女, 男] and tvMale
    // selected this gives 1. No matching label gives -1, and neither view selected gives null,
    // which means no default.
    val selectedIndex =
        when {
          binding.tvMale.isSelected -> list.indexOfFirst { it.label?.contains("男") == true }
          binding.tvFemale.isSelected -> list.indexOfFirst { it.label?.contains("女") == true }
          else -> null
        }

    val picker =
        PickerViewUtil.setCommonParam<DictModel>(
            OptionsPickerBuilder(this) { _, options1, _, _ ->
              onGenderPicked(options1)
              false
            },
            context = this,
            title = "选择性别",
            defaultSelectIndex = selectedIndex
        )
    // The picker is given the field rather than the checked local copy. The callback's options1
    // indexes that same list in onGenderPicked.
    picker.setPicker(genderList)
    picker.show()
  }

  private fun showBirthdayPicker() {
    if (ClickUtils.isFastDoubleClick(binding.clBirthday)) {
      return
    }
    // The date currently shown preselects the picker. Text that does not parse gives null and no
    // default date.
    val defaultCalendar = parseBirthday(binding.tvBirthdayValue.text)
    KeyboardUtils.hideSoftInput(this)
    val picker =
        PickerViewUtil.setBirthTimeParam(
            TimePickerBuilder(this) { date, _ -> onBirthdayPicked(date) },
            this,
            "出生日期",
            defaultCalendar
        )
    picker.show()
  }

  private fun showDistrictSelector() {
    if (ClickUtils.isFastDoubleClick(binding.clCurrentAddress)) {
      return
    }
    districtLauncher.let {
      val intent =
          Intent(this, DistrictActivity::class.java).apply {
            putExtra("max_num", 1)
            // When no place is known yet, the preselection list holds a single empty string.
            putStringArrayListExtra("selected", arrayListOf(currentPlace?.value ?: ""))
            putExtra("SELECT_PARENT", false)
          }
      it.launch(intent)
    }
  }

  private fun openPersonProfile() {
    if (ClickUtils.isFastDoubleClick(binding.clPersonalProfile)) {
      return
    }
    // Nothing opens while the profile has not loaded, because userProfileInfo is null. The entity
    // carries only the bio-related fields the editor needs.
    mViewModel?.userProfileInfo?.let { info ->
      PageJumpManager.Mine.openPersonProfileEditPage(
          this,
          20006,
          PersonProfileEntity().apply {
            bio = info.bio
            bio_status = info.bio_status
            reason = info.reason
            editable = info.editable
            proof = info.proof
          }
      )
    }
  }

  private fun onAvatarClick() {
    // There is no double-tap guard here, unlike the other rows. The preview gets the cached avatar
    // URL and is told that updating is allowed.
    val intent = Intent(this, AvatarPreviewActivity::class.java)
    intent.putExtra("image_url", mViewModel?.userProfileInfo?.show_avatars)
    intent.putExtra("support_update", true)
    avatarLauncher.launch(intent)
  }

  private fun onWorkStatusPicked(data: DictModel?) {
    // The value is posted directly into the LiveData, so the work-status observer runs the same UI
    // update, toast and perfect-info check. postValue delivers it later on the main thread.
    mViewModel?.modifyWorkStatusLiveData?.postValue(data)
  }

  private fun submitNickname(value: String) {
    mViewModel?.modifyNickname(value)
  }

  private fun onGenderPicked(options1: Int): Boolean {
    // An out-of-range index gives null and is ignored. Returning false is passed back through the
    // picker callback.
    val data = genderList?.getOrNull(options1)
    data?.let { mViewModel?.editGender(it) }
    return false
  }

  private fun onBirthdayPicked(date: Date?) {
    val value = date ?: return
    // The yyyy-MM-dd pattern is the format parseBirthday splits back on "-" when the picker is
    // reopened.
    val formatted = mViewModel?.formatDate(value, "yyyy-MM-dd")
    if (formatted != null) {
      mViewModel?.editBirthdate(formatted)
    }
  }

  private fun updateSchoolVisibility(data: PersonInfoResult.UserProfileInfo?) {
    val profile = data ?: return
    // The row is visible only when job_status is non-empty and equals career_counselor. With both
    // "x" it shows. The isEmpty check keeps two empty values, which TextUtils.equals treats as
    // equal, from showing it.
    val visible =
        !TextUtils.isEmpty(profile.job_status) &&
            TextUtils.equals(profile.career_counselor, profile.job_status)
    if (visible) {
      binding.clSchool.visible()
    } else {
      binding.clSchool.gone()
    }
  }

  private fun updateGenderView(label: String?) {
    // "男" is checked first, so a label containing both characters selects male. A label with
    // neither leaves the current selection unchanged.
    when {
      label?.contains("男") == true -> {
        binding.tvMale.isSelected = true
        binding.tvFemale.isSelected = false
      }
      label?.contains("女") == true -> {
        binding.tvFemale.isSelected = true
        binding.tvMale.isSelected = false
      }
      else -> {
        // 都不是，不做任何处理
      }
    }
  }

  private fun fillProfile(data: PersonInfoResult.UserProfileInfo) {
    LoadPicUtils.loadPortraitWithDp(
        binding.ivHead, data.show_avatars, 60f, 60f, R.drawable.gp_user_default
    )
    binding.tvNickEdit.text = data.nick_name

    binding.tvWorkStatusEdit.text = data.job_status_name
    updateSchoolVisibility(data)

    updateAuthState(data.full_name, data.verification_status)

    binding.tvSchoolValue.text = data.school_cn
    updateGenderView(data.gender_cn)

    binding.tvBirthdayValue.text = data.birth_date
    // A new bean is built from the code and label each time the profile loads, replacing any place
    // picked earlier.
    currentPlace =
        DistrictBean().apply {
          value = data.area_code
          label = data.area_cn
        }
    binding.tvCurrentAddressValue.text = data.area_cn?.replace("/", " - ")
    binding.tvPersonalProfileValue.text = data.bio
  }

  private fun updateAuthState(fullName: String?,
                              statusCode: Int?) {
    binding.tvNameDes.text = fullName
    // Clickability is set here, after bindClickListeners has attached listeners.
    // setOnClickListener makes a view clickable, so setting it earlier would be undone. With
    // status 2 the gender and birthday rows stay locked until a later load sets the status to
    // something else.
    if (statusCode == 2) {
      binding.tvAuth.text = "已实名"
      binding.tvAuth.setTextColor(Color.parseColor("#666666"))
      binding.tvAuth.setCompoundDrawables(
          null, null, TextViewUtil.getDrawableWithBounds(R.drawable.auth_already), null
      )
      binding.tvAuth.setOnClickListener(null)

      binding.clSex.isClickable = false
      binding.clBirthday.isClickable = false
      binding.ivBirthdayArrow.gone()
      binding.tvNameDes.setTextColor(ContextCompat.getColor(this, R.color.color_FF999999))
      binding.tvBirthdayValue.setTextColor(ContextCompat.getColor(this, R.color.color_FF999999))
    } else {
      binding.tvAuth.text = "去实名"
      binding.tvAuth.setTextColor(Color.parseColor("#BA0E14"))
      binding.tvAuth.setCompoundDrawables(
          null, null, TextViewUtil.getDrawableWithBounds(R.drawable.arrow_hall_mine), null
      )
      // Any status other than 2, including null, offers the verification entry. A successful
      // verification comes back through onIdentityAuthSuccess.
      binding.tvAuth.setOnClickListener {
        IdentityAuthActivity.auth(this, 2)
      }

      binding.clSex.isClickable = true
      binding.clBirthday.isClickable = true
      binding.ivBirthdayArrow.visible()
      binding.tvNameDes.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))
      binding.tvBirthdayValue.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))
    }
  }

  private fun loadGenderOptions() {
    // The callback may run after this returns and overwrites genderList whenever it fires.
    DictDataManager.ins.getGender { genderList = it }
  }

  private fun parseProofList(json: String): List<ProofData> =
      try {
        // Only malformed JSON is caught and turned into an empty list. Any other exception from
        // parsing propagates.
        GsonUtils.fromJson(json, object : TypeToken<List<ProofData>>() {}.type)
      } catch (e: JsonSyntaxException) {
        emptyList<ProofData>()
      }

  private fun parseBirthday(rawDate: CharSequence?): Calendar? {
    val parts = rawDate?.split("-") ?: return null
    // Exactly three dash-separated parts are required. Anything else returns null.
    if (parts.size != 3) {
      return null
    }
    val year = NumberConvertUtils.getInt(parts[0])
    val month = NumberConvertUtils.getInt(parts[1])
    val day = NumberConvertUtils.getInt(parts[2])
    // Any part that parses to zero or less rejects the whole date.
    if (year <= 0 || month <= 0 || day <= 0) {
      return null
    }
    // Calendar months are zero-based, so "1995-07-03" becomes year 1995, month index 6, day 3. The
    // time of day stays as the current time.
    return Calendar.getInstance().apply { set(year, month - 1, day) }
  }
}
