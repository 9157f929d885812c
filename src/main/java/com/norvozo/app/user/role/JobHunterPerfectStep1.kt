/*
 * Shows the first profile-completion step, where a job seeker picks a work status from a
 * dictionary-backed list and then continues, switches role or logs out. The list is loaded at
 * construction into workStatusList. The adapter tracks the chosen position, and
 * refreshWorkStatusSelection copies that position into curWorkStatus and enables or disables the
 * next button. Next stores the chosen value under a per-user key, then either submits it directly
 * and returns to the main screen for a fixed set of statuses, or hands off to nextAction.
 * setFillData restores a selection from server data, falling back to the last value stored
 * locally.
 */
package com.norvozo.app.user.role

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.JobhunterPerfectItem1Binding
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.user.entity.BaseData
import com.norvozo.app.user.entity.ReqSubmitBase
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.app.user.login.entity.LoginResult
import com.norvozo.util_base_module.func.Action0
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.PreferenceStore
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.util.ClickUtils
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import retrofit2.Response

class JobHunterPerfectStep1 : PerfectStepBaseView {
    /**
     * Set only by refreshWorkStatusSelection from the adapter's position. It keeps its last value
     * when the selection is -1, and is read by onNextClick and submitWorkStatus.
     */
    var curWorkStatus: DictModel? = null
    private val binding = JobhunterPerfectItem1Binding.inflate(LayoutInflater.from(context), this, true)
    private val workStatusList = arrayListOf<DictModel>()
    private val workStatusAdapter = WorkStatusAdapter(workStatusList)
    /**
     * Lazy, so the key uses the user id present on first use; with no user info, Kotlin string
     * concatenation appends "null". Reads "-1" until a value is stored.
     */
    private val preSelectStore by lazy { PreferenceStore.ofString(PRE_SELECT_KEY_PREFIX + UserDataManager.ins.userInfo?.id, "-1") }

    /**
     * Both constructors wire the same listeners and start the same load, so a change to one must
     * be mirrored in the other.
     */
    constructor(context: Context) : super(context) {
        binding.tvNext.setOnClickListener { onNextClick(it) }
        binding.tvSwitchRole.setOnClickListener { onSwitchRoleClick(it) }
        binding.tvExit.setOnClickListener { onExitClick(it) }
        binding.recyclerView.layoutManager = XLinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = workStatusAdapter
        workStatusAdapter.setOnItemClickListener { _, _, position ->
            workStatusAdapter.setSelected(position)
            // curWorkStatus and the next button are refreshed 300 ms after the tap, not
            // immediately.
            postDelayed({ refreshWorkStatusSelection() }, 300)
        }
        loadWorkStatus()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.tvNext.setOnClickListener { onNextClick(it) }
        binding.tvSwitchRole.setOnClickListener { onSwitchRoleClick(it) }
        binding.tvExit.setOnClickListener { onExitClick(it) }
        binding.recyclerView.layoutManager = XLinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = workStatusAdapter
        workStatusAdapter.setOnItemClickListener { _, _, position ->
            workStatusAdapter.setSelected(position)
            postDelayed({ refreshWorkStatusSelection() }, 300)
        }
        loadWorkStatus()
    }

    private fun loadWorkStatus() {
        DictDataManager.ins.getWorkStatus {
            setData(it)
        }
    }

    private fun setData(list: List<DictModel>?) {
        // A null or empty result leaves the list and adapter untouched.
        if (list.isNullOrEmpty()) {
            return
        }
        // Appends to the existing list rather than replacing it.
        workStatusList.addAll(list)
        workStatusAdapter.setList(workStatusList)
    }

    private fun refreshWorkStatusSelection() {
        // A selectPos of -1 means nothing is chosen; for example, selectPos 2 enables next and
        // sets curWorkStatus to item 2.
        binding.tvNext.isEnabled = workStatusAdapter.selectPos > -1
        if (workStatusAdapter.selectPos > -1) {
            curWorkStatus = workStatusAdapter.getItem(workStatusAdapter.selectPos)
        }
    }

    private fun onNextClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        // Saved before the branch so both flows remember the choice; with no selection "-1" is
        // stored, which matches the store's default.
        preSelectStore.set(curWorkStatus?.value ?: "-1")
        // True means the request was started, not that it succeeded; nextAction and the log call
        // are then skipped.
        if (submitWorkStatus()) {
            return
        }
        nextAction?.call(0, "")
        GPLogger.informationStep1ShowLog(startTime)
    }


    //随便看看、高中生及其家长：直接提交求职状态并回到首页，返回 true 表示已处理
    private fun submitWorkStatus(): Boolean {
        // Each of the three statuses matches on either its label or its value, and a match on
        // either field is enough.
        val isSimpleFlow = curWorkStatus?.label == "随便看看"
                || curWorkStatus?.value == "117WMVpr"
                || curWorkStatus?.label == "我是高中生，准备参加高考"
                || curWorkStatus?.value == "113HL1AM"
                || curWorkStatus?.label == "我是高中生家长"
                || curWorkStatus?.value == "112aeoPw"

        if (isSimpleFlow) {
            val reqSubmitBase = ReqSubmitBase()
            reqSubmitBase.work_status = curWorkStatus?.value ?: ""
            (context as? BaseActivity)?.showLoading()

            // Asynchronous: the method returns isSimpleFlow before the response arrives.
            UserNetApi.submitBaseInfo(reqSubmitBase)
                .transformerThread()
                .onErrorReturn { t: Throwable ->
                    return@onErrorReturn t.eResponse()
                }
                .doOnNext { res ->
                    (context as? BaseActivity)?.cancelLoading()
                    // On failure, succeed receives the hint text and the user stays on this step.
                    if (res.succeed(failHintStr = "保存失败，请重试")) {
                        //刷新本地用户信息
                        UserInfoUtils.refreshUserInfo()
                        //跳转回首页
                        val it = Intent(context, MainActivity::class.java).apply {
                            // Clearing the task makes MainActivity the only activity, so back
                            // cannot return to this flow.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        context.startActivity(it)
                        (context as? Activity)?.finish()
                    }
                }
                .subscribe()
        }
        return isSimpleFlow
    }

    private fun onSwitchRoleClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        (context as? BaseActivity)?.showLoading()
        UserNetApi.switchRole("company").transformerThread()
            .onErrorReturn {
                // Converts errors into a response so that loading is cancelled on failure as well.
                it.eResponse()
            }.doOnNext {
                (context as? BaseActivity)?.cancelLoading()
                if (it.succeed()) {
                    val loginInfo = it.body()?.data
                    // Passes the returned data, which may be null, and the activity, or null if
                    // the context is not one.
                    LoginUtils.saveLoginThenJump(loginInfo, context as? Activity, 3)
                    (context as? Activity)?.finish()
                }
            }
            .subscribe()
    }

    private fun onExitClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        TwoBtnDialog(context).also {
            it.setContent("确定退出登录？")
            // Only the right button is bound here; it logs out and finishes the activity.
            it.rightClick = Action0 {
                logoutAndFinish()
            }
        }.show()
    }

    private fun logoutAndFinish() {
        LoginUtils.logout(context as? Activity)
        (context as? Activity)?.finish()
    }

    override fun setFillData(base: BaseData?) {
        val selectedValue = base?.basic_info?.work_status ?: ""
        // The server value wins. For example, an empty work_status falls back to the stored value,
        // and with nothing stored the default "-1" is looked up.
        val finalSelectedValue = if (selectedValue.isEmpty()) {
            preSelectStore.get()
        } else {
            selectedValue
        }
        // Refreshing directly, without the click delay, brings curWorkStatus and the next button
        // in line with the restored position.
        workStatusAdapter.setSelected(workStatusAdapter.getPosByValue(finalSelectedValue))
        refreshWorkStatusSelection()
    }

    companion object {
        private const val PRE_SELECT_KEY_PREFIX = "pre_work_status_select_value_"
    }
}
