/*
 * Collects a phone number for the account identified by the "code" and "signature" extras, gets a
 * verification token from a web dialog, requests an SMS code, and then hands the area code, phone,
 * code and signature to an embedded code view. Input flows through PhoneNumWatcher, which spaces
 * mainland numbers as "138 0013 8000" and calls updateSubmitButton after each change. submitPhone
 * strips the spaces, checks inputPattern and shows VerifyWebDialog; that dialog's callback drives
 * requestSmsCode and, on success, showCodeView. The area-code picker result updates inputPattern
 * and isChinaMode together and clears the field, so formatting, the button rule and validation
 * follow the chosen region.
 */
package com.norvozo.app.user.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityWxBindMobileBinding
import com.norvozo.app.launch.VerifyWebDialog
import com.norvozo.app.user.areacode.AreaCodeSelectActivity
import com.norvozo.app.user.entity.AreaCodeItem
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.login.entity.LoginInfo
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils
import java.util.regex.Pattern

@UnSupportCommand
class LoginWXBindMobileActivity : BaseActivity() {

    companion object {
        /**
         * @param context Context
         * @param code String
         * @param signature String
         */
        fun openPage(context: Context, code: String, signature: String) {
            // The context is cast to Activity, so callers must pass an Activity; onCreate finishes
            // the page when either extra is empty.
            val intent = Intent(context, LoginWXBindMobileActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("signature", signature)
            (context as Activity).startActivity(intent)
        }
    }

    /**
     * Both are read once in onCreate and later passed to the code view, where showCodeView asserts
     * them non-null.
     */
    private var code: String? = null
    private var signature: String? = null

    /**
     * Inflating also sets the content view, so the first access (in initView) installs the layout;
     * every later access reuses the same binding.
     */
    private val _binding: ActivityWxBindMobileBinding by lazy {
        ActivityWxBindMobileBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * After each edit, it shows the clear icon only for non-empty text and re-evaluates the submit
     * button; a null Editable skips both.
     */
    private val phoneWatcher: PhoneNumWatcher by lazy {
        object : PhoneNumWatcher(_binding.editText) {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                _binding.clearAccount.visibility =
                    if (s.isEmpty().not()) View.VISIBLE else View.GONE
                updateSubmitButton()
            }
        }
    }

    /**
     * 是否是中国大陆手机号
     */
    private var isChinaMode = true
    /**
     * Checked with matches() against the space-free number, so it must cover the whole string; the
     * default accepts 11 digits starting with 1, e.g. 13800138000. An empty pattern from the
     * picker turns the check off.
     */
    private var inputPattern = "1\\d{10}$"

    /**
     * Registered at construction, as the result API requires before the activity starts. A
     * cancelled pick, or a missing or wrongly typed "back_result", leaves everything unchanged.
     */
    private val areaCodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                val serializableExtra =
                    data.getSerializableExtra("back_result") as? AreaCodeItem
                        ?: return@registerForActivityResult
                _binding.tvAreaCode.text = serializableExtra.code
                inputPattern = serializableExtra.pattern.orEmpty()

                // Mainland mode is on only for "86", with or without a plus; "+852" gives false,
                // which stops the watcher from adding spaces. The field is then cleared so text
                // formatted for the old mode isn't kept.
                this.isChinaMode = (serializableExtra.code ?: "").replace("+", "") == "86"
                phoneWatcher.matchCN = isChinaMode
                _binding.editText.setText("")
            }
        }


    private fun initView() {
        _binding.ivBack.setOnClickListener {
            finish()
        }
        _binding.editText.addTextChangedListener(phoneWatcher)
        _binding.editText.setPadding(0, 0, 0, 0)
        _binding.clearAccount.setOnClickListener {
            _binding.editText.setText("")
        }
        _binding.tvBtn.setOnClickListener {
            submitPhone()
        }
        // Starts disabled; only updateSubmitButton enables it, once the input reaches the required
        // length.
        _binding.tvBtn.isEnabled = false
        _binding.llArea.setOnClickListener {
            areaCodeLauncher.launch(
                Intent(this@LoginWXBindMobileActivity, AreaCodeSelectActivity::class.java)
            )
        }

    }

    private fun initData() {

    }


    /**
     * 提交手机号
     */
    private fun submitPhone() {
        // Spaces inserted by the watcher are removed so the regex and the request see digits only.
        val fullPhone = _binding.editText.text?.toString()?.replace(" ", "") ?: ""
        if (inputPattern.isNotEmpty()) {
            val pattern = Pattern.compile(inputPattern)
            val isMatches = pattern.matcher(fullPhone).matches()
            if (!isMatches) {
                ToastUtils.show("手机号格式错误")
                return
            }
        }
        KeyboardUtils.forceCloseKeyboard(_binding.editText)
        val dialog = VerifyWebDialog(this)
        // The dialog passes its verification result as the callback argument, and the SMS request
        // is made only here, after the format check passed.
        dialog.setAction1 {
            requestSmsCode(fullPhone, it)
        }
        dialog.show()
    }


    /**
     * 显示验证码输入框
     */
    private fun showCodeView() {
        // Reads the field again instead of reusing the submitted value; the area code sent is the
        // picker's displayed text.
        val phone = _binding.editText.text?.toString()?.replace(" ", "") ?: ""
        _binding.codeView.setActivity(this)
        _binding.codeView.visibility = View.VISIBLE
        _binding.codeView.setWxLoginData(
            _binding.tvAreaCode.text?.toString() ?: "", phone, code!!, signature!!
        )
    }


    /**
     * 登录成功后保存数据信息
     *
     */
    private fun loginAndFinish(it: LoginInfo) {
        // Saving and navigation are left to LoginUtils; this page then closes.
        LoginUtils.saveLoginThenJump(it, this)
        finish()
    }


    /**
     * 请求短信
     */
    private fun requestSmsCode(phone: String, verify: String) {
        // onErrorReturn turns errors into a response object, so doOnNext still runs and cancels
        // the loading state; a failed response just leaves the code view hidden.
        showLoading()
        UserNetApi.reqSMSLoginCode(phone, _binding.tvAreaCode.text?.toString() ?: "", verify)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                cancelLoading()
                if (it.succeed()) {
                    ToastUtils.show("验证码已发送")
                    showCodeView()
                }
            }.subscribe()
    }


    internal fun updateSubmitButton() {
        val inputNum = _binding.editText.text?.toString()

        // Length counts the watcher's spaces: mainland mode needs exactly 13, i.e. 11 digits in
        // the form "138 0013 8000"; other regions, left unformatted, need at least 5 characters.
        val btnEnable = (isChinaMode && inputNum?.length == 13)
                || (!isChinaMode && (inputNum?.length ?: 0) >= 5)
        _binding.tvBtn.isEnabled = btnEnable
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        code = intent.getStringExtra("code")
        signature = intent.getStringExtra("signature")
        // A missing or empty extra closes the page, since showCodeView needs both values.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(signature)) {
            finish()
        }
        initView()
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first hides an open code view and returns to phone entry; only a second back leaves
        // the page.
        if (_binding.codeView.visibility == View.VISIBLE) {
            _binding.codeView.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher so the field no longer drives this page's callbacks once it is
        // destroyed.
        _binding.editText.removeTextChangedListener(phoneWatcher)
    }
}
