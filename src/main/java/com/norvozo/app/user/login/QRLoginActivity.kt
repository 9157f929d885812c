/*
 * Handles a scanned QR login code in two steps. The static reportQRCode checks that the code is
 * present, shows loading when called from a BaseActivity, and reports the code. Only a successful
 * report opens this screen, with the code as an extra. onCreate stores that code in valueCode, and
 * tapping login sends it through pcLogin. The screen closes on success, and cancel or back close
 * it without sending.
 */
package com.norvozo.app.user.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityLoginForQrBinding
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils
import retrofit2.Response

@UnSupportCommand
class QRLoginActivity: BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so initView's access
     * in onCreate is what puts the layout on screen.
     */
    private val binding by lazy {
        ActivityLoginForQrBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Stays empty until onCreate reads the extra; loginByPc sends whatever value is here.
     */
    private var valueCode = ""
    private fun initView(){
        binding.tvLogin.setOnClickListener(this::onLoginClick)
        binding.tvCancel.setOnClickListener(this::onCancelClick)
        binding.ivBack.setOnClickListener(this::onBackClick)
    }

    private fun onLoginClick(view: View){
        loginByPc()
    }

    private fun onCancelClick(view: View){
        finish()
    }

    private fun onBackClick(view: View){
        finish()
    }

    /**
     * onErrorReturn turns a stream error into a response, so subscribe gets no error and the
     * failure goes through the succeed check.
     */
    private fun loginByPc(){
        UserNetApi.pcLogin(valueCode)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                // The screen finishes only on a true result, so after a failure the user can tap
                // login again.
                if (it.succeed(failHintStr = "操作失败") == true){
                    ToastUtils.show("操作成功")
                    finish()
                }
            }
            .subscribe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // A missing intent or extra leaves the code as an empty string.
        valueCode = intent?.getStringExtra(VALUE_CODE)?:""
    }

    companion object{
        const val VALUE_CODE = "value_code"
        fun reportQRCode(context: Context, code: String?){
            if (code.isNullOrEmpty()){
                ToastUtils.show("扫描失败，请重试")
                return
            }
            if (context is BaseActivity){
                context.showLoading()
            }
            UserNetApi.reportQRCode(code)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    // Loading is cancelled before the result check, so it also ends when the call
                    // failed and onErrorReturn supplied the response.
                    if (context is BaseActivity){
                        context.cancelLoading()
                    }
                    if (it.succeed(failHintStr = "操作失败") == true){
                        context.startActivity(Intent(context, QRLoginActivity::class.java).putExtra(VALUE_CODE, code))
                    }
                }
                .subscribe()
        }
    }
}
