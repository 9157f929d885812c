/*
 * Lets the user choose a personal or company role, marks the current one and asks the server to
 * switch. The SOURCE_FROM extra sets the mode: from the mine page the exit link is hidden, the
 * title bar is shown, and tapping the unchanged role only closes the page. Each switch moves the
 * mark at once, clears the stored new-user flag and posts switchRole. Success sets hasSwitched and
 * passes the returned login data to LoginUtils; failure restores the previous mark.
 */
package com.norvozo.app.user.role

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.norvozo.app.R
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityRoleSelectBinding
import com.norvozo.app.im.IMTools
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.app.user.login.entity.LoginResult
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.expandfun.visible
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import retrofit2.Response

/**
 * 角色选择
 */
@UnSupportCommand
class RoleSelectActivity : BaseActivity() {

    // 首次使用时加载布局并设置为页面内容
    private val binding: ActivityRoleSelectBinding by lazy {
        ActivityRoleSelectBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    // 来源，MINE 代表我的页面
    private var sourceFrom = 0
    // 有无切换角色
    private var hasSwitched = false

    companion object {
        const val SOURCE_FROM = "source_from" //来源
        const val FROM_LOGIN = 1
        const val FROM_MINE = 2
    }

    // 上次角色
    private var userType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initTitleBar()
    }

    private fun initView() {
        binding.itemEmployee.setOnClickListener{
            switchToPersonal()
        }

        binding.itemCompany.setOnClickListener{
            switchToCompany()
        }

        binding.tvExit.setOnClickListener{
            showExitConfirm()
        }

        // A missing intent or extra gives 0, which matches neither FROM_LOGIN nor FROM_MINE, so
        // the exit link stays and the title bar is not shown.
        sourceFrom = intent?.getIntExtra(SOURCE_FROM, 0)?:0
        if (sourceFrom == FROM_MINE) {
            binding.tvExit.visibility = View.GONE
            binding.commonTitleView.visible()
            ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.color_FFFFFFFF).init()
        }

        // userType is read only here and is not updated after a successful switch, so hasSwitched
        // is what keeps the early finish in the switch methods from firing after a change.
        userType = UserDataManager.ins.getUserInfo()?.user_type ?: ""
        updateRoleVisibility()
    }

    private fun updateRoleVisibility(chooseRole: String? = null) {
        // Null falls back to the stored role; any other value than personal or company, such as an
        // empty user_type, leaves both marks hidden.
        val chooseType = chooseRole ?: userType
        ViewUtils.setVisibility(View.GONE, binding.ivSelectedRed, binding.ivSelectedBlue)
        if (chooseType == "personal") {
            ViewUtils.setVisibility(View.VISIBLE, binding.ivSelectedRed)
        } else if (chooseType == "company") {
            ViewUtils.setVisibility(View.VISIBLE, binding.ivSelectedBlue)
        }
    }

    private fun clearNewUserFlag() {
        val loginInfo = LoginDataManager.ins.getLoginInfo()
        // The login info is saved back only when the flag is 1, so a null login info or an already
        // cleared flag causes no write.
        if (loginInfo?.`is_new_user` == 1) {
            loginInfo.`is_new_user` = 0
            LoginDataManager.ins.saveLoginInfo(loginInfo)
        }
    }

    private fun showExitConfirm() {
        if (ClickUtils.isFastDoubleClick(binding.tvExit)) {
            return
        }
        val twoBtnDialog = TwoBtnDialog(this)
        twoBtnDialog.setContent("确定退出登录？")
        twoBtnDialog.setRightClick {
            LoginUtils.logout(this@RoleSelectActivity)
            finish()
        }
        twoBtnDialog.show()
    }

    private fun initTitleBar() {
        binding.commonTitleView.setLeftIconClickAction {
            finish()
        }
    }

    private fun switchToPersonal() {
        if (sourceFrom == FROM_MINE && userType == "personal" && !hasSwitched) {
            finish()
            return
        }

        // The mark moves before the request returns; the else branch below undoes it on failure.
        updateRoleVisibility("personal")
        clearNewUserFlag()
        showLoading()
        // onErrorReturn turns an error into a response item, so doOnNext always runs, cancelling
        // the loading and taking the failure branch instead of the stream ending in an error.
        transformerThread(UserNetApi.switchRole("personal"))
            .onErrorReturn { err -> eResponse(err) }
            .doOnNext { response ->
                cancelLoading()
                if (succeed(response)) {
                    hasSwitched = true
                    IMTools.clearCacheData()
                    val data = response.body()
                    LoginUtils.saveLoginThenJump(data?.data, this, 2)
                } else {
                    // With no argument the mark is redrawn from userType, which restores the
                    // choice shown before the tap.
                    updateRoleVisibility()
                }
            }
            .subscribe()
    }

    private fun switchToCompany() {
        // Same flow as switchToPersonal with the company role; change both together.
        if (sourceFrom == FROM_MINE && userType == "company" && !hasSwitched) {
            finish()
            return
        }

        updateRoleVisibility("company")
        clearNewUserFlag()
        showLoading()
        transformerThread(UserNetApi.switchRole("company"))
            .onErrorReturn { err -> eResponse(err) }
            .doOnNext { response ->
                cancelLoading()
                if (succeed(response)) {
                    hasSwitched = true
                    IMTools.clearCacheData()
                    val data = response.body()
                    LoginUtils.saveLoginThenJump(data?.data, this, 2)
                } else {
                    updateRoleVisibility()
                }
            }
            .subscribe()
    }

    override fun onBackPressed() {
        // After a successful switch, back shows a toast instead of leaving the page.
        if (hasSwitched) {
            ToastUtils.show("请选择身份")
        } else {
            super.onBackPressed()
        }
    }
}
