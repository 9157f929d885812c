/*
 * Handles what happens after login succeeds and when the user logs out. saveLoginThenJump stores
 * the login and user records, updates the saved account list, starts role-dependent loading, and
 * logs out of IM. It then calls dispatchAfterLogin, which picks the next screen from the new-user
 * flag, the user type and the verification statuses. dispatchAfterLogin opens MainActivity only
 * when no earlier branch opened another screen. isLogin needs both a stored token and a stored
 * user id. logout does nothing while the login page exists; otherwise it clears the stored data
 * and can open the login page and an extra scheme page.
 */
package com.norvozo.app.user.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.im.IMTools
import com.norvozo.app.user.auth.IdentityArtificialActivity
import com.norvozo.app.user.auth.IdentityAuthActivity
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.app.user.role.JobHunterPerfectActivity
import com.norvozo.app.user.role.RoleSelectActivity
import com.norvozo.app.user.role.company.CompanyAuthActivity
import com.norvozo.module_job.manager.JobAgencyManager
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.interfaces.GPCallback
import com.tool.common.login.entity.LoginInfo
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.user.MultiAccountManager
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.user.entity.AccountUserModel
import com.tool.common.util.BuildUtils
import com.tool.common.util.SchemeUtils
import com.tool.common.util.ToastUtils
import github.leavesczy.monitor.utils.MonitorUtils
import kotlin.jvm.JvmOverloads
import retrofit2.Response

/**
 * 登录后跳转工具类
 */
class LoginUtils {
    companion object {
        /*********************************************************/
        //登录前置信息（检查新用户，检查实名认证）
        /*********************************************************/

        /**
         * 检查登录前置信息 新用户角色选择
         * 个人认证信息补充
         */
        fun autoLoginDispatch(activity: Activity) {
            // Routes using whatever login and user data are already stored; nothing is refreshed
            // first.
            dispatchAfterLogin(activity)
        }

        /**检查用户是否完成员工信息*/
        fun checkPerfectInfo(activity: Activity) {
            // The check runs inside the refresh callback, so it sees the refreshed user info. A
            // null completion flag counts as not completed, and the perfect screen opens at step 2
            // on a cleared task.
            UserInfoUtils.refreshUserInfo(action = {
                if (UserDataManager.ins.userInfo?.basic_info_is_completed != true) {
                    //跳转完善员工界面
                    val intent = Intent(activity, JobHunterPerfectActivity::class.java)
                    intent.putExtra("step", 2)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                }
            })
        }

        private fun dispatchAfterLogin(activity: Activity) {
            // autoGo stays true only if no branch below has started a screen; it alone decides
            // whether MainActivity is opened.
            var autoGo = true
            //是否是新用户
            if (LoginDataManager.ins.loginInfo?.is_new_user == 1) {
                activity.startActivity(Intent(activity, RoleSelectActivity::class.java))
                autoGo = false
            } else {
                val userInfo = UserDataManager.ins.userInfo
                //不是新用户
                when (userInfo?.user_type) {
                    "company" -> {
                        //公司：按认证状态分别跳转
                        when {
                            // Status 3 starts nothing and leaves autoGo true, so the user reaches
                            // MainActivity. Because it is checked first, it wins over any
                            // verification_status value.
                            userInfo.company_verification_status == 3 -> {
                            }
                            userInfo.verification_status == 2 -> {
                                activity.startActivity(Intent(activity, CompanyAuthActivity::class.java))
                                autoGo = false
                            }
                            // Status 4 opens the manual identity page with page_type 1. Status 2
                            // above opens company auth instead.
                            userInfo.verification_status == 4 -> {
                                activity.startActivity(Intent(activity, IdentityArtificialActivity::class.java).apply {
                                    putExtra("page_type", 1)
                                })
                                ToastUtils.show("请先进行实名认证")
                                autoGo = false
                            }
                            else -> {
                                // Any verification_status other than 2 or 4 falls here, including
                                // values not handled above.
                                activity.startActivity(Intent(activity, IdentityAuthActivity::class.java))
                                ToastUtils.show("请先进行实名认证")
                                autoGo = false
                            }
                        }
                    }
                    "personal" -> {
                        //个人：未完善基本信息则先完善
                        if (userInfo.basic_info_is_completed != true) {
                            activity.startActivity(Intent(activity, JobHunterPerfectActivity::class.java))
                            autoGo = false
                        }
                    }
                    else -> {
                        // This branch covers a null userInfo and any user_type other than company
                        // or personal.
                        autoGo = false
                        activity.startActivity(Intent(activity, RoleSelectActivity::class.java))
                    }
                }
            }
            if (autoGo) {
                // Reusing the current activity's intent carries its extras into MainActivity.
                // setClass retargets that same object rather than a copy.
                val intent = activity.intent ?: Intent()
                intent.setClass(activity, MainActivity::class.java)
                // Clearing the task removes the login screens from the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }

        /*********************************************************/
        //存储数据
        /*********************************************************/
        /**
         * 登录
         * 保存用户数据，后跳转页面
         *
         * @param loginInfo 登录
         */
        @SuppressLint("ImplicitSamInstance")
        fun saveLoginThenJump(loginInfo: LoginInfo?, activity: Activity?, fromType: Int = 1) {
            //1.保存登录数据
            LoginDataManager.ins.setLoginInfo(loginInfo)
            // A null loginInfo stores a null user, and the role checks below then see no user.
            UserDataManager.ins.setUserInfo(loginInfo?.userinfo)
            //1.1.保存多账户数据
            MultiAccountManager.ins.apply {
                //移除当前登录的账户
                removeAccount(AccountUserModel(loginInfo?.userinfo?.id))
                switchTipIfNeed()
            }
            // This is read after setUserInfo, so it reflects the account that just logged in.
            if (UserDataManager.ins.isBossRole) {
                //初始化项目数据
                RecruitProjectDataManager.ins.initProjectList()
            }
            //2.获取数据
            JobAgencyManager.ins.reqJobAgencyMembers()
            //3.IM登出
            IMTools.logout(object : GPCallback {
                // Both IM logout results are ignored, and the code below runs without waiting for
                // either.
                override fun onError(errorCode: Int, errorMessage: String?) {
                }

                override fun onSuccess() {
                }
            })
            // With no activity the data is still saved and loading still starts, but no screen is
            // opened.
            if (activity == null) {
                return
            }
            //4.跳转界面
            dispatchAfterLogin(activity)
        }

        //是否登录
        fun isLogin(): Boolean {
            val token = LoginDataManager.ins.loginInfo?.token
            val id = UserDataManager.ins.userInfo?.id
            // Returns false if either the token or the user id is null or empty, for example a
            // token with no stored user.
            return !token.isNullOrEmpty() && !id.isNullOrEmpty()
        }

        /**登出
         * isWithJumpToLoginPage 是否需要跳转登录页
         * openUrl 需要跳转的页面*/
        @JvmOverloads
        fun logout(activity: Activity?, isWithJumpToLoginPage: Boolean = true, openUrl: String? = null) {
            //如果已经进入登录页，就不再进行操作了
            if (LoginActivity.isCreated) {
                // Repeated logout calls while the login page exists return here and clear nothing.
                return
            }
            //记着修改主页面存在判断字段
            MainActivity.isCreated = true
            //若未包含需跳转的外部页面，则调用登出接口
            if (openUrl.isNullOrEmpty()) {
                // This request runs without blocking. onErrorReturn turns a failure into a
                // response value, so the stream never errors. The result is logged only in debug
                // builds.
                transformerThread(UserNetApi.logout())
                        .onErrorReturn {
                            eResponse(it)
                        }
                        .doOnNext {
                            if (GlobalContext.isDebug()) {
                                Log.d("=logout=", it.succeed(false).toString())
                            }
                        }
                        .subscribe()
            }
            //IM登出
            IMTools.logout(object : GPCallback {
                override fun onError(errorCode: Int, errorMessage: String?) {
                }

                override fun onSuccess() {
                }
            })
            //清除
            LoginDataManager.ins.clearLoginInfo()
            // These are cleared right after the server request is started, not after it finishes.
            UserDataManager.ins.clearUserInfo()

            //清除抓包网络请求日志
            if (BuildUtils.isDebug() && activity != null) {
                // Only in debug builds, and only when an activity is available.
                MonitorUtils.clearData(activity);
            }

            //跳转登录界面
            if (isWithJumpToLoginPage) {
                // A null activity skips navigation, but the login data has already been cleared
                // above.
                activity?.startActivity(
                    Intent(activity, LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
                //若是需要进入获取外部页面
                if (!openUrl.isNullOrEmpty()) {
                    // openUrl is opened only on the jump path. With isWithJumpToLoginPage false, a
                    // non-empty openUrl only causes the server logout call to be skipped.
                    SchemeUtils.openPage(openUrl, activity)
                }
            }
        }
    }
}
