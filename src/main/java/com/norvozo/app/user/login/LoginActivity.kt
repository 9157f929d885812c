/*
 * Runs the login screen for phone-number SMS login, with WeChat login and a separate account-login
 * panel as alternatives. A phone login goes from the button through the agreement check, number
 * validation and a verification web dialog, then requests an SMS code and reveals the code-entry
 * view. A WeChat login sends an auth request to the WeChat app and receives the resulting code
 * through an EventBus event, then exchanges it with the backend. The agreement checkbox state, the
 * selected area code and its validation pattern are shared by both flows.
 */
package com.norvozo.app.user.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityLoginBinding
import com.norvozo.app.launch.VerifyWebDialog
import com.norvozo.app.user.areacode.AreaCodeSelectActivity
import com.norvozo.app.user.entity.AreaCodeItem
import com.norvozo.app.user.entity.WXLoginParam
import com.norvozo.app.user.login.entity.LoginResult
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tool.common.base.BaseActivity
import com.tool.common.entity.LoginPageData
import com.tool.common.login.entity.LoginInfo
import com.tool.common.manager.EventManager
import com.tool.common.manager.LauncherManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUrlSpanUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.xuexiang.xui.utils.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@UnSupportCommand
class LoginActivity : BaseActivity() {
    private var loginMsg2: String? = null
    /**
     * Validation regex for the stripped phone number; replaced by each chosen area code, and an
     * empty value turns the format check off.
     */
    private var phonePattern = "1\\d{10}$"
    /**
     * Reset on every resume and passed to the show-time logging, so logged durations count from
     * the latest resume.
     */
    var startTime = System.currentTimeMillis()
    private var isChinaMainland = true

    /**
     * The first access inflates the layout and calls setContentView, so this must not be touched
     * before onCreate.
     */
    private val binding by lazy {
        ActivityLoginBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private val phoneWatcher by lazy {
        object :PhoneNumWatcher(binding.editText){
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                binding.clearAccount.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                // && binds tighter than ||: mainland needs exactly 13 characters, since spaces in
                // the field are counted (they are only removed at submit), while other regions
                // need at least 5, so "12345" enables the button.
                binding.tvBtn.isEnabled = isChinaMainland && s.length == 13 || !isChinaMainland && s.length >= 5
            }
        }
    }

    private val agreementDialog by lazy {
        // Confirming the dialog ticks the agreement and then retries the flow that opened it, so
        // the agreement check passes on that second attempt.
        LoginAgreementDialog(this).apply {
            confirmAction = Action0 {
                binding.ivAgree.isSelected = true
                submitPhoneLogin()
            }
            confirmActionByWxLogin = Action0 {
                binding.ivAgree.isSelected = true
                checkAgreementForWechat()
            }
        }
    }

    private var wxApi: IWXAPI? = null
    private var accountLoginView: AccountLoginView? = null
    private var accountLoginInflated = false
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val areaCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = result.data
        val item = data?.getSerializableExtra("back_result") as? AreaCodeItem ?: return@registerForActivityResult
        binding.tvAreaCode.text = item.code
        phonePattern = item.pattern ?: ""
        // "+86" becomes "86" and marks mainland, while "+852" does not; a null code counts as
        // non-mainland.
        isChinaMainland = (item.code ?: "").replace("\\+".toRegex(), "") == "86"
        phoneWatcher.matchCN = isChinaMainland
        // Clearing the field makes the watcher recompute the button state under the new region
        // rule.
        binding.editText.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        isCreated = true
        initView()
        initData()
    }

    /**
     * Receives the WeChat auth code that requestWechatLogin asked for; delivered on the main
     * thread because it touches the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWXCode(wxCode: EventManager.WXCode) {
        val code = wxCode.code
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("获取微信code失败")
        } else {
            // 微信code 后端登录使用
            loginWithWechatCode(code)
        }
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Elvis binds tighter than ==, so this logs when the account panel was never inflated or
        // is currently GONE, meaning the code-login page was the one on screen.
        if (accountLoginView?.visibility ?: View.GONE == View.GONE) {
            GPLogger.loginCodeShowLog(startTime)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.editText.removeTextChangedListener(phoneWatcher)
        EventBus.getDefault().unregister(this)
    }

    override fun finish() {
        isCreated = false
        super.finish()
    }

    /**
     * Returning here after a password reset hides the account panel and shows the code-login page
     * again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val fromType = intent?.getIntExtra(FROM_TYPE, 0)
        if (fromType == TYPE_RESET_PWD) {
            accountLoginView?.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes the code-entry view and only leaves the screen when that view is not
        // showing.
        if (binding.codeView.visibility == View.VISIBLE) {
            binding.codeView.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Assumes registerWxApp has already run in initView; the resulting code comes back through
     * getWXCode instead of a return value.
     */
    fun requestWechatLogin() {
        if (!wxApi!!.isWXAppInstalled) {
            ToastUtils.show("未安装微信")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        req.nonAutomatic = true
        wxApi!!.sendReq(req)

    }

    private fun initView() {
        binding.apply {
            editText.addTextChangedListener(phoneWatcher)
            editText.setPadding(0, 0, 0, 0)
            clearAccount.setOnClickListener(::clearAccountText)
            ivAgree.isSelected = false
            ivAgree.setOnClickListener(::toggleSelected)
            tvPermit.setOnClickListener(::toggleAgree)
            // Enlarges the small checkbox's touch area by 15dp.
            ViewUtils.setTouchDelegate(ivAgree, DisplayUtil.dip2px(15f))
            tvLoginSwitch.setOnClickListener(::onLoginSwitchClick)
            tvBtn.setOnClickListener(::onLoginButtonClick)
            tvBtn.isEnabled = false
            llArea.setOnClickListener(::openAreaCodeSelect)
        }
        // init wx
        registerWxApp()
        binding.llWXLogin.setOnClickListener(::onWechatLoginClick)
    }

    private fun registerWxApp() {
        val WECHAT_APPID = "YOUR_WECHAT_APP_ID"
        val wxapi = WXAPIFactory.createWXAPI(this, WECHAT_APPID, true)
        this.wxApi = wxapi
        wxApi?.registerApp(WECHAT_APPID)
    }

    /**
     * Shared by the login button and the agreement dialog's confirm action; without agreement it
     * only opens the dialog and stops.
     */
    private fun submitPhoneLogin() {
        if (!binding.ivAgree.isSelected) {
            KeyboardUtils.forceCloseKeyboard(binding.editText)
            agreementDialog.setContent(loginMsg2)
            agreementDialog.show()
            return
        }
        var s = binding.editText.text?.toString() ?: ""
        // Strips the formatting spaces, so "138 1234 5678" is checked as "13812345678" against the
        // pattern.
        s = s.replace(" ".toRegex(), "")
        if (phonePattern.isNotEmpty()) {
            if (!s.matches(phonePattern.toRegex())) {
                ToastUtils.show("手机号格式错误")
                return
            }
        }
        KeyboardUtils.forceCloseKeyboard(binding.editText)
        val verifyWebDialog = VerifyWebDialog(this)
        // The SMS request is sent only after the web verification returns a ticket, and that
        // ticket travels with the request.
        verifyWebDialog.setAction1 { ticket: String? ->
            requestSmsCode(s, ticket)
        }
        verifyWebDialog.show()
    }

    private fun requestSmsCode(mobile: String, ticket: String?) {
        showLoading()
        val areaCode = binding.tvAreaCode.text?.toString() ?: ""
        val ob = UserNetApi.reqSMSLoginCode(mobile, areaCode, ticket)
        ob.transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                cancelLoading()
                if (response.succeed()) {
                    ToastUtils.show("验证码已发送")
                    showVerificationCode()
                }
            }
            .subscribe()
    }

    /**
     * Passes the area code and the space-free number to the code view, which carries the login on
     * from there.
     */
    private fun showVerificationCode() {
        var s = binding.editText.text?.toString() ?: ""
        s = s.replace(" ".toRegex(), "")
        binding.codeView.setActivity(this)
        binding.codeView.visibility = View.VISIBLE
        binding.codeView.setData(binding.tvAreaCode.text?.toString() ?: "", s)
    }

    private fun loginWithWechatCode(code: String?) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("获取微信code失败")
            return
        }
        showLoading()
        val model = WXLoginParam()
        model.code = code
        val ob = UserNetApi.loginWithWX(model)
        ob.transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                cancelLoading()
                // Three outcomes: success saves the login and closes this screen; the
                // unbound-mobile code opens mobile binding with the same WeChat code and the
                // server's signature; anything else shows the server's message or a default.
                if (response.succeed(false)) {
                    val info = response.body()
                    saveLoginAndJump(info?.data)
                } else if (response.body()?.code == WX_LOGIN_UNBIND_MOBILE) {
                    val signature = response.body()?.data?.signature ?: ""
                    LoginWXBindMobileActivity.openPage(this, code ?: "", signature)
                } else {
                    val msg = response.body()?.msg ?: "登陆失败"
                    ToastUtils.show(msg)
                }
            }
            .subscribe()
    }

    /**
     * Finishing right after the helper removes this screen from the back stack once login is
     * saved.
     */
    private fun saveLoginAndJump(responseData: LoginInfo?) {
        LoginUtils.saveLoginThenJump(responseData, this)
        finish()
    }

    private fun checkAgreementForWechat() {
        if (!binding.ivAgree.isSelected) {
            KeyboardUtils.forceCloseKeyboard(binding.editText)
            // The extra flag makes the dialog confirm through confirmActionByWxLogin, which
            // resumes the WeChat flow rather than the phone flow.
            agreementDialog.setContent(loginMsg2, true)
            agreementDialog.show()
            return
        }
        requestWechatLogin()
    }

    private fun initData() {
        LauncherManager.getIns().reqLoginPageData { applyLoginPageData(it) }
    }

    private fun applyLoginPageData(loginPageData: LoginPageData?) {
        // A null response falls back to the default page data, so the texts are always set.
        val apiData = loginPageData ?: LauncherManager.getIns().defaultLoginPageData
        setHtmlText(binding.tvPermit, apiData.login_msg1 ?: "", false)
        setHtmlText(binding.tvService, apiData.service_msg ?: "", true)
        loginMsg2 = apiData.login_msg2
    }

    /**
     * On API 24 and above compact HTML mode is used with the layout's spacing; below that,
     * addSurface picks between spacing values. Every text then gets its underlines removed, a
     * transparent highlight and clickable links.
     */
    private fun setHtmlText(tv: TextView, msg: String, addSurface: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT)
        } else {
            if (addSurface) {
                tv.text = Html.fromHtml(msg)
                tv.setLineSpacing(DisplayUtil.dip2px(0f).toFloat(), 0.5f)
            } else {
                tv.text = Html.fromHtml(msg)
                tv.setLineSpacing(DisplayUtil.dip2px(16f).toFloat(), 0f)
            }
        }
        ClickUrlSpanUtil.stripUnderlines(tv)
        tv.setHighlightColor(ContextCompat.getColor(GlobalContext.getAppContext(), R.color.transparency))
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun clearAccountText(view: View?) {
        binding.editText.setText("")
    }

    private fun toggleSelected(view: View?) {
        binding.ivAgree.isSelected = !binding.ivAgree.isSelected
    }

    private fun toggleAgree(view: View?) {
        binding.ivAgree.isSelected = !binding.ivAgree.isSelected
    }

    private fun onLoginSwitchClick(view: View?) {
        showAccountLogin()
    }

    private fun showAccountLogin() {
        // The flag is set before inflating because a ViewStub can only be inflated once, so later
        // calls reuse the stored view.
        if (!accountLoginInflated) {
            accountLoginInflated = true
            accountLoginView = binding.viewAccountLoginStub.inflate() as? AccountLoginView
            accountLoginView?.setData(this)
        }
        val account = accountLoginView ?: return
        account.visibility = View.VISIBLE
        // Logs time spent on the code page up to now, then starts the account panel's own timer.
        GPLogger.loginCodeShowLog(startTime)
        accountLoginView?.startTime = System.currentTimeMillis()
    }

    private fun onLoginButtonClick(view: View?) {
        submitPhoneLogin()
        GPLogger.loginCodeBtnClickLog()
    }

    private fun openAreaCodeSelect(view: View?) {
        areaCodeLauncher.launch(Intent(this, AreaCodeSelectActivity::class.java))
    }

    private fun onWechatLoginClick(view: View?) {
        checkAgreementForWechat()
    }

    companion object {
        const val FROM_TYPE = "from_type"
        const val TYPE_RESET_PWD = 1

        /**
         * Global flag that is true from onCreate until finish, readable without a reference to the
         * activity.
         */
        var isCreated: Boolean = false

        // 微信登录未绑定手机号
        const val WX_LOGIN_UNBIND_MOBILE = 620104
    }
}
