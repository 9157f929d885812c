/*
 * Loads the user's recruit privacy flags through PrivacyViewModel, shows them on five switches,
 * and sends the edited flags back on save. initialize wires the views, registers both observers
 * and then fires the load request. Each request shows a loading indicator, and the matching
 * observer cancels it whether or not the call succeeded. A successful update broadcasts a
 * home-page refresh event and closes the screen.
 */
package com.norvozo.module_mine.activity

import com.norvozo.module_mine.databinding.ActivityRecruitPersonalPrivacyBinding
import com.norvozo.module_mine.viewmodel.PrivacyViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.PrivacySet
import com.tool.common.entity.RecruitPrivacyParam
import com.tool.common.manager.EventManager
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import org.greenrobot.eventbus.EventBus

/**
 * 招聘版 隐私设置
 */
class RecruitPrivacySetActivity : BaseMVVMActivity<PrivacyViewModel>() {
    /**
     * The first access inflates the layout and sets it as the content view; initView is the first
     * caller, so the layout is attached before any listener is wired.
     */
    private val binding : ActivityRecruitPersonalPrivacyBinding by lazy {
        ActivityRecruitPersonalPrivacyBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    /**
     * The views and observers are ready before initData starts the load, so the response always
     * has switches to fill.
     */
    override fun initialize() {
        initView()
        initViewModel()
        initData()
    }
    private var privacySet:PrivacySet? = null
    private fun initData() {
        showLoading()
        mViewModel?.reqPrivacySet()
    }

    private fun initView() {
        // Only this flag swaps the title and tip; otherwise the layout's own texts stay.
        if (UserDataManager.ins.isBole) {
            binding.tvTitle.text = "伯主主页隐私设置"
            binding.tvTip.text = "是否在伯主主页展示"
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.switchNature.setData("单位性质" , true)
        binding.switchIndustry.setData("所属行业" , true)
        binding.switchDuty.setData("职务名称" , false)
        binding.switchFollowList.setData("关注列表" , true)
        binding.switchFansList.setData("粉丝列表" , false)

        binding.tvSave.setOnClickListener {
            // This drops rapid repeat taps, so a single save cannot send two updates or stack
            // loading dialogs.
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            showLoading()

            // Each switch maps to 1 when checked and 0 otherwise; for example, a checked duty
            // switch gives show_position = 1.
            val param = RecruitPrivacyParam().apply {
                show_company_nature = if(binding.switchNature.isChecked) 1 else 0
                show_job_industry = if(binding.switchIndustry.isChecked) 1 else 0
                show_position = if(binding.switchDuty.isChecked) 1 else 0
                show_follow = if(binding.switchFollowList.isChecked) 1 else 0
                show_fans = if(binding.switchFansList.isChecked) 1 else 0
            }
            mViewModel?.updateRecruitPrivacy(param)
        }
    }

    private fun initViewModel() {
        mViewModel?.privacyLiveData?.observe(this) {
            cancelLoading()
            // first is the success flag and second the loaded PrivacySet; on failure the switches
            // keep their current states.
            if(it.first){
                privacySet = it.second
                privacySet?.let {s->
                    binding.switchNature.check(s.show_company_nature == 1)
                    binding.switchIndustry.check(s.show_job_industry == 1)
                    binding.switchDuty.check(s.show_position == 1)
                    binding.switchFollowList.check(s.show_follow == 1)
                    binding.switchFansList.check(s.show_fans == 1)
                }
            }
        }

        mViewModel?.updateLiveData?.observe(this) {
            cancelLoading()
            // On failure the screen stays open, so the user can save again; on success the event
            // lets home-page listeners reload before this screen closes.
            if(it){
                EventBus.getDefault().post(EventManager.RefreshRecruitHomePage())
                finish()
            }
        }
    }
}
