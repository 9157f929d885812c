/*
 * Runs account deletion. The user requests an SMS code for the stored phone, enters it, and
 * submits it with the reason code and description taken from intent extras. A successful submit
 * clears the chat session, the local login data and the stored invite code, then opens a success
 * page whose result is passed on to this activity's caller. A global layout listener detects the
 * soft keyboard and scrolls the form to its bottom, and a 60-second countdown locks the send
 * button after each successful send.
 */
package com.norvozo.app.user.logoff

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts
import com.easemob.applib.controller.HXSDKHelper
import com.norvozo.app.R
import com.norvozo.app.base.BaseActivity
import com.norvozo.app.beans.ParentBean
import com.norvozo.app.beans.UserInfoBean
import com.norvozo.app.eventbus.MsgEvent
import com.norvozo.app.http.net.HttpClient
import com.norvozo.app.http.net.ResponseCallback
import com.norvozo.app.user.UserDataManager
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.user.entity.LogoffBody
import com.norvozo.app.utils.ApiUrls
import com.norvozo.app.utils.PhoneUtils
import com.norvozo.app.utils.PreferenceStore
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.AppContext
import com.tool.common.util.ClickUtils
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * 账号注销页面
 */
class LogoffActivity : BaseActivity() {
    private var reasonCode = 0
    private var reasonDesc = ""
    /**
     * keyboardHeight holds the root height from the first layout and serves as the keyboard-closed
     * baseline, not as the keyboard's own height.
     */
    private var keyboardHeight = 0
    private var keyboardVisible = false

    private val rootView: View by lazy { findViewById(R.id.rootView) }
    private val scrollView: NestedScrollView by lazy { findViewById(R.id.scrollView) }
    private val ivBack: ImageView by lazy { findViewById(R.id.ivBack) }
    private val tvPhone: TextView by lazy { findViewById(R.id.tvPhone) }
    private val edit: EditText by lazy { findViewById(R.id.edit) }
    private val tvSendCode: TextView by lazy { findViewById(R.id.tvSendCode) }
    private val tvLogoff: TextView by lazy { findViewById(R.id.tvLogoff) }
    private val tvBoggle: TextView by lazy { findViewById(R.id.tvBoggle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logoff)
        tvSendCode.setOnClickListener { sendVerificationCode(it) }
        tvLogoff.setOnClickListener { submitLogoff(it) }
        // This exit returns back_and_finish 2, whereas a finished log-off passes on 1.
        tvBoggle.setOnClickListener {
            val intent = Intent()
            intent.putExtra("back_and_finish", 2)
            setResult(RESULT_OK, intent)
            finish()
        }
        ivBack.setOnClickListener { finish() }
        reasonCode = intent?.getIntExtra("reason_code", 0) ?: 0
        reasonDesc = intent?.getStringExtra("reason_des") ?: ""
        rootView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        showUserPhone()
    }

    /**
     * Filled by showUserPhone; sendVerificationCode does nothing while it is null.
     */
    private var userInfo: UserInfoBean? = null
    /**
     * Registered in a property initializer so it exists before the activity starts, as the result
     * API requires. Only RESULT_OK with back_and_finish 1 from the success page is passed on, and
     * this activity then finishes too.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == RESULT_OK) {
            val int = it.data?.getIntExtra("back_and_finish", 0)
            if (int != null && int == 1) {
                val intent = Intent()
                intent.putExtra("back_and_finish", int)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun sendVerificationCode(view: View) {
        if (ClickUtils.isFastClick(view)) {
            return
        }
        val userInfo = userInfo ?: return
        val params = HashMap<String, String>().apply {
            // The server gets the unmasked number, and a null result is sent as an empty string.
            put("mobile", PhoneUtils.unMask(userInfo.phone) ?: "")
            put("areaCode", userInfo.areaCode ?: "")
            put("event", "common") // 固定common
        }
        HttpClient.getInstance(AppContext.getContext()).request(ApiUrls.SEND_CODE,
            params,
            ParentBean(),
            object : ResponseCallback<Any>() {
                override fun failed(code: String, msg: String, data: Any?) {
                    ToastUtils2.show(msg)
                }

                override fun success(data: Any?) {
                    ToastUtils2.show("已发送")
                    // Cancelling first makes a resend restart the 60-second countdown from the
                    // beginning.
                    countDown.cancel()
                    countDown.start()
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showUserPhone() {
        userInfo = UserDataManager.instance.userInfo2
        val areaCode = userInfo?.areaCode ?: ""
        tvPhone.text = areaCode
        try {
            val phone = userInfo?.phone ?: ""
            val unMaskedPhone = PhoneUtils.unMask(phone)
            // Only up to four digits after the first three are masked. For example, 12345678901
            // becomes 123****8901 and 12345 becomes 123****. If unmasking gives null or three or
            // fewer digits, or throws, only the area code is shown.
            if (unMaskedPhone != null && unMaskedPhone.length > 3) {
                val replaceStr = unMaskedPhone.substring(3, minOf(7, unMaskedPhone.length))
                tvPhone.text = "$areaCode ${unMaskedPhone.replaceRange(3, 3 + replaceStr.length, "****")}"
            }
        } catch (e: Exception) {
        }
    }

    private fun submitLogoff(it: View) {
        if (ClickUtils.isFastClick(it)) return
        val code = edit.text?.toString() ?: ""
        if (code.isEmpty()) {
            ToastUtils2.show("请输入验证码")
            return
        }
        val body = LogoffBody(reasonCode, reasonDesc, code)
        UserNetApi.logOff(body).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                // The local logout runs before the success page opens, so the session is already
                // cleared however that page is left.
                if (it.body()?.code == 1) {
                    performLogout()
                    resultLauncher.launch(Intent(this, LogoffSuccessActivity::class.java))
                } else {
                    ToastUtils2.show(it.body()?.msg)
                }
            }
            .subscribe()
    }

    /**
     * Runs in order: chat SDK logout, a MsgEvent with msg 0 posted on the default EventBus, the
     * local user data logout, then removal of the "invite" preference.
     */
    private fun performLogout() {
        //退出聊天
        HXSDKHelper.getInstance().logout(true, null)
        val msgEvent = MsgEvent()
        msgEvent.setMsg(0)
        EventBus.getDefault().post(msgEvent)
        //退出登录
        UserDataManager.instance.logout()
        //清空缓存邀请码
        val store = PreferenceStore.getInstance(this@LogoffActivity)
        store.remove("invite")
    }

    override fun onDestroy() {
        rootView.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        countDown.cancel()
        super.onDestroy()
    }

    /**
     * This is also a property initializer, so it already exists when onCreate registers it. A drop
     * of more than 100 px from the baseline counts as the keyboard being open; for example, a
     * baseline of 2000 and a current height of 1200 give 800, so visible. The early return reacts
     * only to changes, so the form scrolls to the bottom once each time the keyboard opens.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (keyboardHeight == 0) {
            keyboardHeight = rootView.height
        }
        val heightDiff = keyboardHeight - rootView.height
        if (heightDiff > 100 == keyboardVisible) return@OnGlobalLayoutListener
        keyboardVisible = heightDiff > 100
        if (keyboardVisible) {
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Created on first use, running 60 000 ms in total with 1 000 ms ticks.
     */
    private val countDown by lazy { CodeCountDownTimer(60 * 1000L, 1000) }

    inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Shows the remaining whole seconds and keeps the button unclickable until onFinish
            // restores it.
            tvSendCode.text = "重新发送(" + millisUntilFinished / 1000 + "s)"
            tvSendCode.isClickable = false
        }

        override fun onFinish() {
            tvSendCode.text = "重新发送"
            tvSendCode.isClickable = true
        }
    }
}
