/*
 * Runs a full-screen SMS code entry step for three flows: phone-code login, password reset and
 * WeChat login bound to a phone. setData or setWxLoginData stores the phone, mode and any WeChat
 * values, then starts the 60-second resend countdown. A complete code either goes to the caller's
 * action (reset mode) or is sent to the server, and a successful login saves the result and
 * finishes the activity. Resending first opens a verification dialog, whose result is passed into
 * the SMS request.
 */
package com.norvozo.app.user.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.CodeViewBinding
import com.norvozo.app.launch.VerifyWebDialog
import com.norvozo.app.user.entity.WXLoginParam
import com.norvozo.app.user.login.entity.LoginResult
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.login.entity.LoginInfo
import com.tool.common.entity.BaseModel
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import io.reactivex.Observable
import retrofit2.Response

class VerificationCodeView : FrameLayout {
    companion object {
        const val MODE_LOGIN = 1
        const val MODE_RESET_PASSWORD = 2
        const val MODE_WX_LOGIN = 3
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = CodeViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var areaCode = ""
    private var phoneNum = ""
    private var wxCode = ""
    private var wxSignature = ""
    private var activity: Activity? = null
    /**
     * Picks where a finished code goes and which SMS endpoint is used; unknown values make both do
     * nothing.
     */
    private var mode = MODE_LOGIN
    private var completeAction: Action1<String>? = null
    /**
     * Lazy so the timer exists only once a countdown starts; it is reused across restarts through
     * cancel then start.
     */
    private val countDown by lazy {
        object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                binding.tvTime.text = "重新发送"
                binding.tvTime.isClickable = true
                binding.tvTime.setTextColor(Color.parseColor("#E01616"))
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, e.g. 59500 ms shows "59s"; a last tick under
                // 1000 ms gives 0 and is skipped, so onFinish sets the final label.
                val seconds = millisUntilFinished / 1000
                if (seconds > 0) {
                    binding.tvTime.text = "${seconds}s"
                    // Resending stays disabled while the countdown runs and is re-enabled only in
                    // onFinish.
                    binding.tvTime.isClickable = false
                    binding.tvTime.setTextColor(Color.parseColor("#999999"))
                }
            }
        }
    }

    private val tipDialog by lazy {
        PhoneMsgTipDialog(context)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // A clickable view consumes touches, so taps on this overlay do not reach views underneath
        // it.
        isClickable = true
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.tvTime.setOnClickListener(this::onResendClick)
        binding.codeEdit.setListener(object : SMSCodeView.OnCodeFinishListener {
            override fun onComplete(view: View, content: String) {
                onCodeComplete(content)
            }

            override fun onTextChange(view: View, content: String) {
            }

        })
        binding.tvNoMsg.setOnClickListener(this::onNoMsgClick)
    }

    private fun resetCountDown() {
        // Clears any partly typed code before each new countdown.
        binding.codeEdit.setEmpty()
        // Cancelling first lets start restart from the full 60 seconds even if a countdown is
        // already running.
        countDown.cancel()
        countDown.start()
    }

    private fun onBackClick(view: View) {
        // Only hides the view; the stored phone, mode and timer are left as they are.
        visibility = View.GONE
    }

    private fun onResendClick(view: View) {
        KeyboardUtils.forceCloseKeyboard(binding.codeEdit)
        // The SMS request goes out only from the dialog's callback, which supplies the
        // verification JSON.
        VerifyWebDialog(context).apply {
            setAction1 {
                requestSmsCode(it)
            }
        }.show()
        GPLogger.loginCodeMsgRetryClickLog()
    }

    private fun onNoMsgClick(view: View) {
        tipDialog.show()
        GPLogger.loginCodeNoMsgClickLog()
    }

    private fun onCodeComplete(content: String) {
        when (mode) {
            MODE_LOGIN -> {
                submitCode(content)
            }
            MODE_RESET_PASSWORD -> {
                // Reset mode makes no request here; the caller's action gets the raw code.
                completeAction?.call(content)
            }
            MODE_WX_LOGIN -> {
                submitCode(content)
            }

        }
    }

    private fun submitCode(code: String) {
        (context as? BaseActivity)?.showLoading()
        if (mode == MODE_WX_LOGIN) {
            wxLoginWithPhoneCode(code)
        } else {
            loginWithPhoneCode(code)
        }
    }

    private fun wxLoginWithPhoneCode(code: String) {
        val param = WXLoginParam()
        param.code = wxCode
        param.signature = wxSignature
        param.area_code = areaCode
        param.mobile = phoneNum
        param.captcha = code
        // The WeChat code and signature from setWxLoginData are sent together with the phone and
        // the typed code.
        transformerThread(UserNetApi.loginWithWX(param)).onErrorReturn {
            // Errors are turned into a response, so doOnNext still runs and the loading indicator
            // is dismissed on failure too.
            eResponse(it)
        }.doOnNext {
            (context as? BaseActivity)?.cancelLoading()
            if (it.succeed()) {
                onLoginSuccess(it.body()?.data)
            } else {
                // On failure the boxes are cleared so the user can type the code again.
                binding.codeEdit.setEmpty()
            }
        }.subscribe()
    }

    private fun loginWithPhoneCode(code: String) {
        transformerThread(UserNetApi.loginWithPhoneCode(phoneNum, areaCode, code)).onErrorReturn {
            eResponse(it)
        }.doOnNext {
            (context as? BaseActivity)?.cancelLoading()
            if (it.succeed()) {
                onLoginSuccess(it.body()?.data)
            } else {
                binding.codeEdit.setEmpty()
            }
        }.subscribe()
    }

    private fun onLoginSuccess(loginInfo: LoginInfo?) {
        KeyboardUtils.forceCloseKeyboard(binding.codeEdit)
        // activity comes from setActivity; if it was never set, null is passed and nothing is
        // finished.
        LoginUtils.saveLoginThenJump(loginInfo, activity)
        activity?.finish()
    }

    private fun requestSmsCode(verifyJson: String) {
        var req: Observable<Response<BaseModel>>? = null
        if (mode == MODE_LOGIN) {
            req = UserNetApi.reqSMSLoginCode(phoneNum, areaCode, verifyJson)
        } else if (mode == MODE_RESET_PASSWORD) {
            req = UserNetApi.reqSMSResetPWDCode(phoneNum, areaCode, verifyJson)
        } else if (mode == MODE_WX_LOGIN) {
            // WeChat mode asks for the same kind of code as plain login.
            req = UserNetApi.reqSMSLoginCode(phoneNum, areaCode, verifyJson)
        }
        // Returns before showing loading, so an unknown mode leaves no spinner open.
        if (req == null) {
            return
        }
        (context as? BaseActivity)?.showLoading()
        transformerThread(req).onErrorReturn {
            eResponse(it)
        }.doOnNext {
            (context as? BaseActivity)?.cancelLoading()
            if (it.succeed()) {
                ToastUtils.show("验证码已发送")
                // A successful send clears the input and restarts the 60-second lock on resending.
                resetCountDown()
            }
        }.subscribe()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks from updating a view that is no longer attached.
        countDown.cancel()
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * mode 1 验证码登录，2 重置密码，3 微信登录
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        areaCode: String,
        phoneNum: String,
        mode: Int = MODE_LOGIN,
        completeAction: Action1<String>? = null,
    ) {
        this.areaCode = areaCode
        this.phoneNum = phoneNum
        this.mode = mode
        this.completeAction = completeAction
        // Only sets the label and starts the countdown; no code is requested here.
        binding.tvTip.text = "验证码已发送至$areaCode $phoneNum"
        resetCountDown()
        // Posted so the keyboard opens after layout; the cast gives null if the first child of
        // codeEdit is not an EditText.
        post {
            KeyboardUtils.showSoftInput(binding.codeEdit.getChildAt(0) as? EditText)
        }
    }

    /**
     * 微信授权登录的处理
     */
    @SuppressLint("SetTextI18n")
    fun setWxLoginData(
        areaCode: String,
        phoneNum: String,
        wxCode: String,
        wxSignature: String,
        mode: Int = MODE_WX_LOGIN,
        completeAction: Action1<String>? = null,
    ) {
        this.areaCode = areaCode
        this.phoneNum = phoneNum
        // Kept until replaced; setData does not clear these, and they are read only in WeChat
        // mode.
        this.wxCode = wxCode
        this.wxSignature = wxSignature
        this.mode = mode
        this.completeAction = completeAction
        binding.tvTip.text = "验证码已发送至$areaCode $phoneNum"
        resetCountDown()
        post {
            KeyboardUtils.showSoftInput(binding.codeEdit.getChildAt(0) as? EditText)
        }
    }

}
