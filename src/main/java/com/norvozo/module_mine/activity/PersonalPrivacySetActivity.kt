/*
 * Shows the user's privacy settings as on/off switches and scope selectors, loads the current
 * values through PrivacyViewModel and saves edits back. initialize wires the views and click
 * listeners, registers the LiveData observers, then requests the data behind a loading indicator.
 * The observers dismiss that indicator and apply the loaded values to the widgets. After a
 * successful save they post a refresh event for the personal home page and close the screen.
 */
package com.norvozo.module_mine.activity

import android.view.View
import com.norvozo.module_mine.databinding.ActivityPersonalPrivacyBinding
import com.norvozo.module_mine.viewmodel.PrivacyViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.PrivacyParam
import com.tool.common.entity.PrivacySet
import com.tool.common.manager.EventManager
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import org.greenrobot.eventbus.EventBus

/**
 * Describe: 个人隐私设置
 */
class PersonalPrivacySetActivity : BaseMVVMActivity<PrivacyViewModel>() {


    /**
     * Last settings passed to applyPrivacySet; null until a successful load, or when that load
     * carried no data.
     */
    private var privacySet: PrivacySet? = null

    /**
     * The first read of value inflates the layout and installs it as the content view, so
     * initView's first access is what sets up the screen.
     */
    private val binding: Lazy<ActivityPersonalPrivacyBinding> = lazy { PersonalPrivacySetBindingInflater(this)() as ActivityPersonalPrivacyBinding }


    override fun initialize() {

        initView()
        initEvent()
        // Observers are attached before initData sends the request, so the handlers that cancel
        // the loading indicator are in place for the response.
        observeLiveData()
        initData()

    }

    private fun initData() {
        showLoading()
        mViewModel?.reqPrivacySet()
    }

    private fun initView() {
        // When isBole() is true, the title and tip texts are replaced; otherwise the layout's own
        // texts stay.
        if (UserDataManager.ins.isBole()) {
            binding.value.tvTitle.setText("伯主主页隐私设置")
            binding.value.tvTip.setText("是否在伯主主页展示")
        }
        binding.value.ivBack.setOnClickListener(this::onBackClick)
        binding.value.tvCancel.setOnClickListener(this::onCancelClick)

        binding.value.switchGender.setData("性别")
        binding.value.switchAge.setData("年龄")
        binding.value.switchPlace.setData("现居地", false)
        binding.value.switchFollowList.setData("关注列表")
        binding.value.switchFansList.setData("粉丝列表", false)
        binding.value.selectJobShowScope.setData("工作经历")
        binding.value.selectEduShowScope.setData("教育经历")
        binding.value.selectJobLabelsShowScope.setData("职业标签", false)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onCancelClick(v: View) {
        finish()
    }

    private fun initEvent() {
        binding.value.tvSave.setOnClickListener(this::onSaveClick)
    }

    private fun onSaveClick(v: View) {
        savePrivacy(v)
    }


    private fun savePrivacy(v: View) {
        // A rapid repeat tap returns early, without showing loading or sending a second update.
        if(ClickUtils.isFastDoubleClick(v)){
            return
        }
        showLoading()
        val param = PrivacyParam()
        // Each switch is sent as 1 when checked and 0 otherwise, matching the ==1 test in
        // applyPrivacySet.
        param.show_gender = if (binding.value.switchGender.isChecked) 1 else 0
        param.show_age = if (binding.value.switchAge.isChecked) 1 else 0
        param.show_location = if (binding.value.switchPlace.isChecked) 1 else 0
        param.show_follow = if (binding.value.switchFollowList.isChecked) 1 else 0
        param.show_fans = if (binding.value.switchFansList.isChecked) 1 else 0

        // Scope selectors send the value from getSelectScope, the same kind of value
        // setSelectScope receives on load.
        param.show_work_experience = binding.value.selectJobShowScope.getSelectScope()
        param.show_education = binding.value.selectEduShowScope.getSelectScope()
        param.show_job_tag = binding.value.selectJobLabelsShowScope.getSelectScope()

        mViewModel?.updatePrivacy(param)

    }


    private fun observeLiveData() {

        // The first item of the pair marks success. On failure only the loading indicator is
        // dismissed, and the widgets keep their initial states.
        mViewModel?.privacyLiveData?.observe(this){
            cancelLoading()
            if(it.first){
                applyPrivacySet(it.second)
            }
        }

        mViewModel?.updateLiveData?.observe(this){
            cancelLoading()
            // On true, posts RefreshPersonHomePage to the default EventBus and closes. On false
            // the screen stays open with the user's edits, so they can save again.
            if(it){
                EventBus.getDefault().post(EventManager.RefreshPersonHomePage())
                finish()
            }
        }

    }


    private fun applyPrivacySet(data: PrivacySet?) {
        privacySet = data
        // Null data leaves every widget unchanged. Otherwise, for example, show_gender 1 checks
        // the gender switch, while 0 or any other value unchecks it.
        data?.run {
            binding.value.switchGender.check(show_gender==1)
            binding.value.switchAge.check(show_age==1)
            binding.value.switchPlace.check(show_location==1)
            binding.value.switchFollowList.check(show_follow==1)
            binding.value.switchFansList.check(show_fans==1)
            binding.value.selectJobShowScope.setSelectScope(show_work_experience)
            binding.value.selectEduShowScope.setSelectScope(show_education)
            binding.value.selectJobLabelsShowScope.setSelectScope(show_job_tag)
        }
    }

}
