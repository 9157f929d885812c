/*
 * Shows whether system notifications are on and lets the user turn a daily do-not-disturb period
 * on or off and pick its hours. The period is stored through the app router service as a start
 * hour plus a length in seconds. The switch, the picker and the lifecycle callbacks all read and
 * write the view model's selectStartTime and selectEndTime, which every save reads. initData loads
 * the stored option once at startup. Each later onResume checks notifications again and switches
 * the period off if they were disabled while the user was away.
 */
package com.norvozo.module_mine.activity

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.R
import com.norvozo.module_mine.bean.TimeBean
import com.norvozo.module_mine.databinding.ActivityMessageSettingBinding
import com.norvozo.module_mine.viewmodel.MessageSettingViewModel
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.PermissionSettingPage
import com.norvozo.util_base_module.permissions.PermissionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.routerservice.TuiCoreRouterService
import com.tool.common.ui.PickerViewUtil
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectChangeListener
import kotlin.jvm.internal.Ref

@Route(path = "/MessageSettingActivity/service")
class MessageSettingActivity : BaseMVVMActivity<MessageSettingViewModel>() {
    /**
     * The first access inflates the layout and installs it as the content view, so initView's
     * first use of viewBinding is what puts the screen up.
     */
    private val binding by lazy { ActivityMessageSettingBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private var timeSelectPicker: OptionsPickerView<String>? = null
    /**
     * The first onResume is skipped because initData has already read the notification state.
     */
    private var firstResume = true //是否首次进入
    /**
     * The first "never ask again" denial only clears this flag; any later such denial opens the
     * notification settings page.
     */
    private var showSettingsPrompt = true //首次永久拒绝时不跳转系统设置页

    override fun initialize() {
        initView()
        bindListeners()
        initData()
    }

    private val viewBinding: ActivityMessageSettingBinding
        get() = binding

    private fun initView() {
        viewBinding.commonTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFFFFFF))
    }

    private fun initData() {
        val areNotificationsEnabled = PermissionUtils.areNotificationsEnabled(this)
        updateNotificationStateText(areNotificationsEnabled)
        // The callback gets the start hour, the period length in seconds and whether the period is
        // on; all three are asserted non-null.
        TuiCoreRouterService.getAppRouterService()?.getAllReceiveMessageOpt { startHour, seconds, isOpenNoDisturb ->
            applyReceiveMessageOpt(areNotificationsEnabled, this, startHour!!, seconds!!, isOpenNoDisturb!!)
        }
    }

    /**
     * With notifications on and the period open, the end hour is derived from the start hour and
     * the length. For example, start 22 and 28800 s give 8 hours, so (22 + 8) % 24 = 6. With
     * notifications off, the switch is forced off and a stored open period is reset to normal, so
     * the stored state matches what is shown.
     */
    private fun applyReceiveMessageOpt(isNotificationsEnabled: Boolean, messageSettingActivity: MessageSettingActivity, startHour: Int, seconds: Long, isOpenNoDisturb: Boolean) {
        if (isNotificationsEnabled) {
            if (isOpenNoDisturb) {
                messageSettingActivity.mViewModel?.let { messageSettingViewModel ->
                    messageSettingViewModel.selectStartTime = TimeBean(messageSettingViewModel.createTime(startHour), startHour)
                    // Integer division drops any partial hour from the stored length.
                    val value = seconds / 3600
                    val endTimeValue = (startHour + value.toInt()) % 24
                    messageSettingViewModel.selectEndTime = TimeBean(messageSettingViewModel.createTime(endTimeValue), endTimeValue)
                }
                messageSettingActivity.viewBinding.switchButton.isChecked = true
                // The served SwitchButton's setChecked tells no listener: the row and its period are shown here.
                messageSettingActivity.viewBinding.clNoDisturbTime.visible()
                messageSettingActivity.updateNoDisturbTimeText()
            } else {
                messageSettingActivity.viewBinding.switchButton.isChecked=false
            }
        } else {
            messageSettingActivity.viewBinding.switchButton.isChecked=false
            if (isOpenNoDisturb) {
                TuiCoreRouterService.getAppRouterService()?.setAllReceiveMessageOptNormal()
            }
        }
    }

    private fun bindListeners() {
        viewBinding.apply {
            commonTitleView.setLeftIconClickAction { view ->
                onBackPressed()
            }
            // Turning the switch on saves whatever is currently selected, which is the defaults or
            // the last choice. Turning it off resets the stored option and restores the default
            // start and end hours.
            switchButton.setOnCheckedChangeListener { view, isChecked ->
                if (isChecked) {
                    // 已关闭——>已开启
                    viewBinding.clNoDisturbTime.visible()
                    mViewModel?.let {
                        updateNoDisturbTimeText()
                        saveNoDisturbSettings()
                    }
                } else {
                    // 已开启——>已关闭
                    viewBinding.clNoDisturbTime.gone()
                    TuiCoreRouterService.getAppRouterService()?.setAllReceiveMessageOptNormal()
                    mViewModel?.let { messageSettingViewModel ->
                        messageSettingViewModel.selectStartTime = messageSettingViewModel.defaultSelectStartTime
                        messageSettingViewModel.selectEndTime = messageSettingViewModel.defaultSelectEndTime
                    }
                }
            }
            tvNoDisturbTime.setOnClickListener { view ->
                showTimeSelectDialog()
            }
            // Returning true while notifications are off consumes the touch, so the switch cannot
            // toggle. The toast is shown only on ACTION_DOWN so one gesture gives one toast.
            switchButton.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    val areNotificationsEnabled = PermissionUtils.areNotificationsEnabled(this@MessageSettingActivity)
                    if (event?.action == MotionEvent.ACTION_DOWN && !areNotificationsEnabled) {
                        ToastUtils.show("请先开启系统消息通知，点上方\u201C接收消息推送- 去设置\u201D开启通知")
                    }
                    return !areNotificationsEnabled
                }
            })
            // When notifications are already on, this opens the system notification page so the
            // user can turn them off. Otherwise it requests the POST_NOTIFICATIONS permission.
            tvGoToReceiverMsgOperate.setOnClickListener {
                val areNotificationsEnabled = PermissionUtils.areNotificationsEnabled(this@MessageSettingActivity)
                if (areNotificationsEnabled) {
                    startActivity(PermissionSettingPage.getNotifyPermissionIntent(this@MessageSettingActivity))
                    return@setOnClickListener
                }
                XXPermissions.with(this@MessageSettingActivity)
                    .permission("android.permission.POST_NOTIFICATIONS")
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        }

                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            // The settings page opens only on a "never" denial after an earlier
                            // one has already cleared showSettingsPrompt.
                            if (never && !showSettingsPrompt) {
                                startActivity(PermissionSettingPage.getNotifyPermissionIntent(this@MessageSettingActivity))
                            }

                            if (never){
                                showSettingsPrompt = false
                            }
                        }
                    })
            }
        }
    }


    private fun updateNoDisturbTimeText() {
        // A missing view model or time shows the literal text "null" on either side of the dash.
        viewBinding.tvNoDisturbTime.text = "${mViewModel?.selectStartTime?.time} — ${mViewModel?.selectEndTime?.time}"
    }

    private fun showTimeSelectDialog() {
        // The end list holds one list of end options for each start time and is indexed as
        // endTimeList[start][option].
        val endTimeList  = mViewModel?.getEndTimeList()
        val startIndex = mViewModel?.getIndexOfStartTime(mViewModel!!.selectStartTime.timeValue)
        val endIndex = mViewModel?.getIndexOfEndTime(startIndex, mViewModel!!.selectEndTime.timeValue, endTimeList)
        // IntRef lets the anonymous listener update the last seen first-column index. A null or
        // negative start index falls back to 0.
        val preIndex = Ref.IntRef().apply { element = if (startIndex != null && startIndex >= 0) startIndex else 0 }
        timeSelectPicker = PickerViewUtil.setCommonParam<String>(OptionsPickerBuilder(this) { v, options1, options2, options3 ->
            onTimeSelected(v, options1, options2, options3, endTimeList)
        },this,"请选择时间段",object : OnOptionsSelectChangeListener {
            override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
                // The end options depend on the start, so changing the first column resets the
                // second column to index 0.
                if (preIndex.element != options1) {
                    timeSelectPicker?.setSelectOptions(options1, 0)
                    preIndex.element = options1
                }
            }
        },null,null, null,null,null,null).also {
            // The first column shows the start time strings; the second column shows the end
            // strings for each start.
            it?.setPicker(mViewModel?.startTimeList?.map { it.time }, endTimeList?.map { it.map { it.time } })
        }
        // When the current end hour is not found, the second column opens at 0.
        timeSelectPicker?.setSelectOptions(preIndex.element, endIndex ?: 0)
        timeSelectPicker?.show()
    }

    /**
     * Runs when the user comes back, for example from the settings page. setChecked does not fire
     * the listener, so the off-path steps of the switch listener are repeated here.
     */
    private fun refreshNotificationState() {
        val areNotificationsEnabled = PermissionUtils.areNotificationsEnabled(this@MessageSettingActivity)
        updateNotificationStateText(areNotificationsEnabled)
        if (viewBinding.switchButton.isChecked && !areNotificationsEnabled) {
            viewBinding.switchButton.isChecked = false
            viewBinding.clNoDisturbTime.gone()
            TuiCoreRouterService.getAppRouterService()?.setAllReceiveMessageOptNormal()
            mViewModel?.let { messageSettingViewModel ->
                messageSettingViewModel.selectStartTime = messageSettingViewModel.defaultSelectStartTime
                messageSettingViewModel.selectEndTime = messageSettingViewModel.defaultSelectEndTime
            }
        }
    }

    private fun updateNotificationStateText(isEnabled: Boolean) {
        viewBinding.tvReceiverMsgState.text = if (isEnabled) "开启" else "已关闭"
        viewBinding.tvReceiverMsgOperateTip.text = if (isEnabled)"关闭消息推送，请在手机的“设置-通知”中进行设置" else "开启消息推送，请在手机的“设置-通知”中进行设置"
    }

    /**
     * The length wraps past midnight. For example, start 22 and end 6 give -16 + 24 = 8 hours,
     * which is 28800 s. Equal hours give 0.
     */
    private fun saveNoDisturbSettings() {
        mViewModel?.let { messageSettingViewModel ->
            val time = messageSettingViewModel.selectEndTime.timeValue - messageSettingViewModel.selectStartTime.timeValue
            TuiCoreRouterService.getAppRouterService()?.setAllReceiveMessageOpt(messageSettingViewModel.selectStartTime.timeValue, (if (time < 0) time + 24 else time) * 60L * 60L)
        }
    }

    /**
     * The picker indices select the start and end entries. If endTimeList is null or has no entry,
     * nothing is stored or shown.
     */
    private val onTimeSelected: (View, Int, Int, Int, List<List<TimeBean>>?) -> Boolean = { view, index, option, option3, endTimeList ->
        mViewModel?.let { messageSettingViewModel ->
            val beginTime = messageSettingViewModel.startTimeList[index].time
            val beginTimeValue = messageSettingViewModel.startTimeList[index].timeValue
            val endTime: String? = endTimeList?.let {
                it[index]?.get(option)?.time
            }
            val endTimeValue: Int? = endTimeList?.let {
                it[index]?.get(option)?.timeValue
            }
            endTime?.let { endTime ->
                endTimeValue?.let { endTimeValue ->
                    messageSettingViewModel.selectStartTime = TimeBean(beginTime, beginTimeValue)
                    messageSettingViewModel.selectEndTime = TimeBean(endTime, endTimeValue)
                    updateNoDisturbTimeText()
                    saveNoDisturbSettings()
                }
            }
        }
        false
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            refreshNotificationState()
        } else {
            firstResume = false
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * The back key is always consumed and closes the screen through onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
