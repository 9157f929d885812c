/*
 * Collects an invite code, exchanges it for an interview token over the network, and on success
 * opens WaitActivity with that token and the camera and microphone toggle states. onCreate wires
 * the views, pre-fills the code from the launching intent and registers a keyboard listener that
 * moves the enter button. The enter button is enabled only while the text is exactly nine
 * characters long. Each submission disposes the previous token request before starting a new one,
 * and onDestroy releases the listeners and any pending request.
 */
package com.norvozo.app.business.videointerview

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.business.videointerview.entity.TokenResult
import com.norvozo.app.business.videointerview.history.InterviewCenterActivity
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.ActivityInterviewEntryBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.statusbar.FitStatusBarColor
import com.tool.common.util.ClickUtils
import com.xuexiang.xui.utils.KeyboardUtils
import retrofit2.Response

@Route(path = "/InterviewEntryActivity/service")
@FitStatusBarColor(statusColor = 0xB3FFFFFF.toInt())
@UnSupportCommand
class InterviewEntryActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key read in onCreate to pre-fill the code field.
         */
        const val INVITE_CODE = "invite_code"
    }

    /**
     * The first access inflates the layout and sets it as the content view, so it must come after
     * super.onCreate; initView is that first access.
     */
    private val binding by lazy {
        ActivityInterviewEntryBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}

        // The clear icon shows only while there is text. The enter button is enabled only at
        // exactly nine characters, so eight typed characters keep it disabled, and the count
        // includes untrimmed whitespace.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvEnter.isEnabled = s?.length == 9
        }

        override fun afterTextChanged(s: Editable?) {}
    }


    /**
     * Kept in a field so the same instance can be removed in onDestroy.
     */
    private val keyboardToggleListener = KeyboardUtils.SoftKeyboardToggleListener{show -> onKeyboardToggle(show)}

    /**
     * Holds a disposer for the latest token request; it is null until the first submission and is
     * reset in onDestroy.
     */
    private var disposeTokenRequest: (() -> Unit)? = null

    private fun updateEnterMargin(show:Boolean){
        // With the keyboard shown the button sits flush at the bottom; when it is hidden the
        // button gets a 100 dp margin converted to pixels.
        val newMargin = if(show) 0 else DisplayUtil.dip2px(100f)
        (binding.tvEnter.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = newMargin
            // Reassigning layoutParams makes the view lay out again, so the changed margin takes
            // effect.
            binding.tvEnter.layoutParams = it
        }
    }

    private fun onKeyboardToggle(show: Boolean){
        updateEnterMargin(show)
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvCenter.setOnClickListener { onCenterClick(it) }
        binding.tvEnter.setOnClickListener { onEnterClick(it) }
        binding.ivClear.setOnClickListener { onClearClick(it) }
        binding.vCameraSelect.setOnClickListener { onCameraSelectClick(it) }
        binding.vMicroSelect.setOnClickListener { onMicroSelectClick(it) }

        // Initial defaults are camera off and microphone on; openWaitActivity passes these
        // selection flags on.
        binding.vCameraSelect.isSelected = false
        binding.vMicroSelect.isSelected = true
        binding.tvEnter.isEnabled = false
        binding.editText.addTextChangedListener(textWatcher)

    }

    private fun submitInviteCode(view: View) {
        // The code is trimmed, so input made only of whitespace returns before any request is
        // made.
        val code = binding.editText.text?.trim()
        if(code.isNullOrEmpty())
            return

        KeyboardUtils.hideSoftInputClearFocus(binding.editText)
        showLoading("数据请求中...")
        // Disposes any earlier in-flight request so only the latest response reaches
        // handleTokenResponse.
        disposeTokenRequest?.invoke()
        // onErrorReturn turns a failure into an error Response, so doOnNext handles success and
        // failure in one path and the loading indicator is cancelled either way.
        val tokenRequest = InterviewNetApi.reqToken(code.toString()).transformerThread()
            .onErrorReturn { toErrorResponse(it) }
            .doOnNext { handleTokenResponse(it) }
            .subscribe()
        disposeTokenRequest = { tokenRequest.dispose() }

    }

    private fun toErrorResponse(it: Throwable) = it.eResponse<TokenResult>()

    private fun handleTokenResponse(response:Response<TokenResult>){
        cancelLoading()
        if(response.succeed()){
            // A failed response only cancels loading and opens nothing.
            openWaitActivity(response.body()?.data?.token)
        }
    }

    private fun openInterviewCenter(view: View){
        // Ignores rapid repeat taps so the center screen is not opened twice.
        if(ClickUtils.isFastDoubleClick(view))
            return
        startActivity(Intent(this, InterviewCenterActivity::class.java))
    }

    private fun openWaitActivity(token: String?) {
        // A successful response that carries no token opens nothing.
        if(token == null)
            return

        Intent(this, WaitActivity::class.java).run {
            putExtra("interview_token", token)
            putExtra("default_camera_open", binding.vCameraSelect.isSelected)
            putExtra("default_micro_open", binding.vMicroSelect.isSelected)

            startActivity(this)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCenterClick(view: View) {
        openInterviewCenter(view)
    }

    private fun onEnterClick(view: View) {
        submitInviteCode(view)
    }

    private fun onClearClick(view: View) {
        binding.editText.setText("")
    }

    private fun onCameraSelectClick(view: View) {
        view.isSelected = !view.isSelected
    }

    private fun onMicroSelectClick(view: View) {
        view.isSelected = !view.isSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        val code = intent?.extras?.getString(INVITE_CODE, "")
        // Setting the text also runs the text watcher, so a nine-character code passed in the
        // intent enables the enter button at once.
        binding.editText.setText(code)
        KeyboardUtils.addKeyboardToggleListener(this, keyboardToggleListener)
    }

    override fun onDestroy() {
        // Both listeners are detached and any pending token request is disposed before super.onDestroy.
        disposeTokenRequest?.invoke()
        disposeTokenRequest = null
        binding.editText.removeTextChangedListener(textWatcher)
        KeyboardUtils.removeKeyboardToggleListener(keyboardToggleListener)
        super.onDestroy()
    }
}
