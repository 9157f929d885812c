/*
 * Runs a phone-based password reset in three stages inside one activity. The user enters a phone
 * number and passes a web verification dialog, which triggers an SMS code request. The user then
 * enters that code in codeView and finally a new password in resetPwdView. The area code picked in
 * AreaCodeSelectActivity sets the validation regex and the mainland flag, and both the submit
 * check and button enabling read these. Back presses hide the overlay views from the top down
 * before the activity is left.
 */
package com.norvozo.app.user.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityResetPasswordBinding
import com.norvozo.app.launch.VerifyWebDialog
import com.norvozo.app.user.areacode.AreaCodeSelectActivity
import com.norvozo.app.user.entity.AreaCodeItem
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils

@UnSupportCommand
class ResetPasswordActivity: BaseActivity() {

    // Inflates the layout on first access and sets it as the content view
    private val binding: ActivityResetPasswordBinding by lazy {
        // Any binding access, starting with initView in onCreate, triggers this inflation, so the
        // content view is set before any view is touched.
        ActivityResetPasswordBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Holds the code string handed over by codeView in showResetPwdView, not the typed number.
     */
    private var phone = ""

    private var isChinaMainland = true
    /**
     * The default pattern needs a 1 followed by ten digits. It is replaced by the selected area
     * code's pattern, and if that pattern is empty, submitPhone skips the format check.
     */
    private var phonePattern = "1\\d{10}$"

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires.
     */
    private val areaCodeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val result = it?.data
        if (it?.resultCode != RESULT_OK)return@registerForActivityResult
        val areaCodeItem = result?.getSerializableExtra("back_result") as? AreaCodeItem
        if (areaCodeItem == null)return@registerForActivityResult
        binding.tvAreaCode.text = areaCodeItem.code
        phonePattern = areaCodeItem.pattern.orEmpty()
        // For example, "+86" becomes "86" and sets the flag, while "+1" clears it.
        isChinaMainland = areaCodeItem.code.orEmpty().replace("+", "") == "86"
        phoneWatcher.matchCN = isChinaMainland
        // Clears the number entered for the previous region. This also fires the watcher, which
        // disables the button because the length is now 0.
        binding.editPhone.setText("")

    }
    /**
     * Lazy so it can reference binding. Every edit toggles the clear icon and re-evaluates the
     * submit button.
     */
    private val phoneWatcher: PhoneNumWatcher by lazy {
        object : PhoneNumWatcher(binding.editPhone) {
            override fun afterTextChanged(s: Editable?) {
                if(s == null)return
                binding.clearPhone.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                updateSubmitButton()
            }
        }
    }

    /**
     * Called back by codeView with the entered code. It swaps codeView for resetPwdView and passes
     * on the area code, the number without spaces and the code.
     */
    private fun showResetPwdView(code: String) {
        phone = code
        binding.resetPwdView.visibility = View.VISIBLE
        binding.codeView.visibility = View.GONE
        val phoneNum = binding.editPhone.text?.toString()?.replace(" ", "") ?: ""
        binding.resetPwdView.setActivity(this)
        binding.resetPwdView.setData(
            binding.tvAreaCode.text?.toString() ?: "",
            phoneNum,
            phone
        )
    }

    private fun updateSubmitButton() {
        val content = binding.editPhone.text?.toString()
        // Mainland input must be exactly 13 characters as shown in the field. Other regions need
        // at least 5, so "12345" enables the button.
        val enable = if (isChinaMainland) content?.length == 13 else (content?.length ?: 0) >= 5
        binding.tvBtn.isEnabled = enable
    }

    private fun initView() {
        binding.ivPageBack.setOnClickListener { finish() }
        binding.editPhone.addTextChangedListener(phoneWatcher)
        binding.editPhone.setPadding(0, 0, 0, 0)
        binding.clearPhone.setOnClickListener { binding.editPhone.setText("") }
        binding.tvBtn.setOnClickListener { submitPhone() }
        binding.tvBtn.isEnabled = false
        binding.llArea.setOnClickListener {
            areaCodeLauncher.launch(Intent(this,AreaCodeSelectActivity::class.java))
        }
    }

    private fun submitPhone() {
        val phone = binding.editPhone.text?.toString()?.replace(" ", "") ?: ""
        // The whole number without spaces must match the pattern, so "138 0000 0000" becomes
        // "13800000000" and passes the default pattern.
        if (phonePattern.isNotEmpty() && !phone.matches(Regex(phonePattern))) {
            ToastUtils.show("手机号格式错误")
            return
        }
        KeyboardUtils.forceCloseKeyboard(binding.editPhone)
        val webDialog = VerifyWebDialog(this)
        // The dialog's callback supplies the verification result string, which is forwarded with
        // the SMS request.
        webDialog.setAction1 {
            requestSmsCode(phone, it)
        }
        webDialog.show()
    }

    private fun showCodeView() {
        val phone = binding.editPhone.text?.toString()?.replace(" ", "") ?: ""
        binding.codeView.setActivity(this)
        binding.codeView.visibility = View.VISIBLE
        // The callback receives the code entered in codeView and moves on to the password stage.
        binding.codeView.setData(binding.tvAreaCode.text?.toString() ?: "", phone, 2) {
            showResetPwdView(it)
        }
    }

    private fun requestSmsCode(phone: String, verifyJson: String) {
        showLoading()
        // Errors are mapped to an eResponse so the stream still reaches doOnNext and cancels
        // loading. Only a successful response opens the code view.
        UserNetApi.reqSMSResetPWDCode(phone, binding.tvAreaCode.text?.toString() ?: "", verifyJson)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                cancelLoading()
                if (it.succeed()) {
                    ToastUtils.show("验证码已发送")
                    showCodeView()
                }
            }
            .subscribe()
    }

    /**
     * Hides resetPwdView first, then codeView, and only finishes once neither is showing.
     */
    override fun onBackPressed() {
        if(binding.resetPwdView.isVisible) {
            binding.resetPwdView.visibility = View.GONE
            return
        }
        if(binding.codeView.isVisible) {
            binding.codeView.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher that initView registered.
        binding.editPhone.removeTextChangedListener(phoneWatcher)
    }

}
