/*
 * An account-and-password login panel that sits over the login screen and can hide itself to show
 * what lies beneath. Each constructor wires the form controls and requests login page texts, which
 * fill the permit and service links and supply the message for the agreement dialog. The password
 * login and WeChat buttons both check the agreement box first; if it is unticked they show the
 * agreement dialog, whose confirm callbacks tick the box and retry the same action. setData must
 * supply the host activity, which is used to save the login and finish on success and to start
 * WeChat login. Text watchers are registered only while attached, and the time since creation is
 * logged when the panel is hidden or detached while visible.
 */
package com.norvozo.app.user.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.LoginWithAccountBinding
import com.norvozo.app.user.login.entity.LoginResult
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseActivity
import com.tool.common.login.entity.LoginInfo
import com.tool.common.manager.LauncherManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUrlSpanUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.xuexiang.xui.utils.KeyboardUtils

class AccountLoginView : FrameLayout {


    /**
     * Inflated with attachToParent true, so the layout's children become children of this view
     * before either constructor body runs.
     */
    private val binding: LoginWithAccountBinding =
            LoginWithAccountBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Being clickable makes this view consume touches, so taps on it do not fall through to views
     * behind it.
     */
    constructor(context: Context) : super(context) {
        isClickable = true
        bindListeners()
        requestLoginPageData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isClickable = true
        bindListeners()
        requestLoginPageData()
    }

    /**
     * Built on first use only; its two confirm actions route back into the agreement handlers
     * below.
     */
    private val agreementDialog: LoginAgreementDialog by lazy {
        LoginAgreementDialog(context).apply {
            confirmAction = Action0 { onAgreementConfirm() }
            confirmActionByWxLogin = Action0 { onAgreementWechatConfirm() }
        }
    }

    /**
     * Stays null until setData is called, and until then a successful login finishes nothing.
     */
    private var hostActivity: Activity? = null

    fun setData(activity: Activity) {
        this.hostActivity = activity
    }


    /**
     * Marks when this view was created; it is the start time for the show-duration logs in
     * hideView and onDetachedFromWindow.
     */
    var startTime = System.currentTimeMillis()
    /**
     * Shows the clear button only when the account text is non-empty, then re-checks whether login
     * is allowed; a null Editable is ignored.
     */
    private val accountWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            binding.accClearAccount.isVisible = s.isNotEmpty()
            updateLoginButtonState()
        }
    }

    private val passwordWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            binding.clearPassword.isVisible = s.isNotEmpty()
            updateLoginButtonState()
        }
    }

    /**
     * If no page data arrives the manager's defaults are used, and a null message becomes an empty
     * string before HTML parsing.
     */
    private fun requestLoginPageData() {
        LauncherManager.getIns().reqLoginPageData { loginPageData ->
            run {
                val pageData = loginPageData ?: LauncherManager.getIns().defaultLoginPageData
                setHtmlText(binding.accTvPermit,pageData.login_msg1 ?: "", false)
                setHtmlText(binding.accTvService,pageData.service_msg ?: "", true)
                loginMsg2 = pageData.login_msg2
            }
        }
    }

    /**
     * On API 24 and above the text is parsed in compact mode and line spacing is left alone; on
     * older versions fix true sets 0 extra spacing with multiplier 0.5, while fix false sets 16dp
     * extra with multiplier 0. Links are then shown without underlines, with a transparent
     * highlight, and become clickable through LinkMovementMethod.
     */
    private fun setHtmlText(textView: TextView, msg: String, fix: Boolean) {
        val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT)
        }else{
            if (fix){
                val htmlText = Html.fromHtml(msg)
                textView.setLineSpacing(DisplayUtil.dip2px(0f).toFloat(), 0.5f)
                htmlText
            }else{
                val htmlText = Html.fromHtml(msg)
                textView.setLineSpacing(DisplayUtil.dip2px(16f).toFloat(), 0f)
                htmlText
            }
        }
        textView.apply {
            text = htmlText
            ClickUrlSpanUtil.stripUnderlines(this)
            highlightColor = ContextCompat.getColor(GlobalContext.getAppContext(), R.color.transparency)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Null until the page data request returns; it is passed to the agreement dialog as its
     * content.
     */
    private var loginMsg2:String? = null

    private fun bindListeners() {

        binding.accEditText.setPadding(0, 0, 0, 0)
        binding.accClearAccount.setOnClickListener {
            binding.accEditText.setText("")
        }
        binding.editPassword.setPadding(0, 0, 0, 0)
        // The password starts masked; the visibility toggle below switches between the masked and
        // visible variants.
        binding.editPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.clearPassword.setOnClickListener {
            binding.editPassword.setText("")
        }
        binding.passwordVisible.isSelected = false
        binding.passwordVisible.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.editPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.editPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Puts the cursor back at the end of the text after the input type has changed.
            binding.editPassword.setSelection(binding.editPassword.text?.toString()?.length ?:0)
        }
        binding.accIvAgree.isSelected = false
        binding.accIvAgree.setOnClickListener {
            binding.accIvAgree.isSelected = !binding.accIvAgree.isSelected
        }
        // Tapping the permit text toggles the agreement box just as tapping the box does.
        binding.accTvPermit.setOnClickListener {
            binding.accIvAgree.isSelected = !binding.accIvAgree.isSelected
        }
        // Passes 15dp, converted to pixels, to ViewUtils.setTouchDelegate for the agreement box.
        DisplayUtil.dip2px(15f).let {
            ViewUtils.setTouchDelegate(binding.accIvAgree, it)
        }

        binding.tvCodeLogin.setOnClickListener {
            hideView()
        }
        binding.tvForget.setOnClickListener {
            // A second tap that comes too quickly is dropped, so the reset screen is not opened
            // twice.
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            context.startActivity(Intent(context, ResetPasswordActivity::class.java))
            GPLogger.loginAccountForgetPWDClickLog()
        }

        binding.tvLogin.setOnClickListener {
            loginWithAccount()
            GPLogger.loginAccountBtnClickLog()
        }
        // Stays disabled until both the account and password fields hold text.
        binding.tvLogin.isEnabled = false


        binding.llWXLogin.setOnClickListener {
            loginByWechat()
        }
    }

    /**
     * Without agreement the keyboard is closed and the dialog is shown instead of logging in; a
     * loading indicator appears only when the context is a BaseActivity.
     */
    private fun loginWithAccount() {
        if (!binding.accIvAgree.isSelected) {
            KeyboardUtils.forceCloseKeyboard(binding.accEditText)
            agreementDialog.setContent(loginMsg2)
            agreementDialog.show()
            return
        }
        (context as? BaseActivity)?.showLoading()
        UserNetApi.loginWithPassword(binding.accEditText.text?.toString() ?: "", binding.editPassword.text?.toString() ?: "")
            .transformerThread()
            .onErrorReturn {
                it.eResponse<LoginResult>()
            }
            .doOnNext {
                (context as? BaseActivity)?.cancelLoading()
                if (it.succeed(false)) {
                    onLoginSuccess(it.body()?.data)
                } else {
                    val result: LoginResult? = it.body()
                    // Code -1009 shows a register tip with the server message; any other failure
                    // shows the server message, or the fixed fallback text if there is none.
                    if (result != null && result.code == -1009){
                        showRegisterTip(result.msg)
                    }else{
                        ToastUtils.show(it.body()?.msg ?: "请求失败")
                    }
                }
            }.subscribe()
    }

    /**
     * The keyboard is closed first, then LoginUtils saves the login info and jumps onward, and the
     * host activity is finished.
     */
    private fun onLoginSuccess(loginInfo: LoginInfo?) {
        KeyboardUtils.forceCloseKeyboard(binding.editPassword)
        LoginUtils.saveLoginThenJump(loginInfo, hostActivity)
        hostActivity?.finish()
    }

    private fun showRegisterTip(msg: String?) {
        val registerTipDialog = RegisterTipDialog(context)
        registerTipDialog.setContent(msg)
        // Its right button hides this panel, the same as the code-login link.
        registerTipDialog.rightClick = Action0 {
            hideView()
        }
        registerTipDialog.show()

    }

    /**
     * Enabled only when both fields are non-empty; for example, account "a" with an empty password
     * gives false.
     */
    private fun updateLoginButtonState() {
        binding.tvLogin.isEnabled = !binding.accEditText.text?.toString().isNullOrEmpty() && !binding.editPassword.text?.toString()
                .isNullOrEmpty()
    }

    /**
     * Passes the same agreement gate as password login, but calls setContent with true as its
     * second argument.
     */
    private fun loginByWechat() {
        if (!binding.accIvAgree.isSelected) {
            KeyboardUtils.forceCloseKeyboard(binding.accEditText)
            agreementDialog.setContent(loginMsg2, true)
            agreementDialog.show()
            return
        }
        (hostActivity as LoginActivity).requestWechatLogin()
    }

    /**
     * Ticking the box before retrying lets the second call to loginWithAccount pass the agreement
     * check.
     */
    internal fun onAgreementConfirm() {
        binding.accIvAgree.isSelected = true
        loginWithAccount()
    }


    internal fun onAgreementWechatConfirm() {
        binding.accIvAgree.isSelected = true
        loginByWechat()
    }

    /**
     * Resets the LoginActivity's start time so the timing of the next screen starts now, then logs
     * how long this panel was shown.
     */
    private fun hideView() {
        this@AccountLoginView.visibility = GONE
        (context as? LoginActivity)?.startTime = System.currentTimeMillis()
        GPLogger.loginAccountShowLog(startTime)

    }

    /**
     * Registered here and removed in onDetachedFromWindow, so the watchers run only while this
     * view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.accEditText.addTextChangedListener(accountWatcher)
        binding.editPassword.addTextChangedListener(passwordWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.accEditText.removeTextChangedListener(accountWatcher)
        binding.editPassword.removeTextChangedListener(passwordWatcher)
        // Logs only when the panel is still visible, because hideView has already logged when it
        // hid the panel.
        if (visibility == VISIBLE){
            GPLogger.loginAccountShowLog(startTime)
        }
    }
}
