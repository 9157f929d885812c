/*
 * Collects a new password twice and submits it with the area code, phone number and verification
 * code stored by setData, then finishes the host activity on success. initView wires the
 * visibility toggles, the clear buttons and submit. A shared text watcher, attached only while the
 * view is in a window, keeps the clear icons and the submit button in step with the fields.
 * Callers must call setActivity for a successful reset to finish the activity, and setData before
 * submitting, since the request uses whatever values were last stored.
 */
package com.norvozo.app.user.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.app.databinding.ResetPasswordViewBinding
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils

class ResetPwdView: FrameLayout {

    /**
     * Set by setActivity. If it is left null, a successful reset only shows the toast.
     */
    private var hostActivity: Activity? = null

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = ResetPasswordViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var areaCode = ""
    private var phoneNum = ""
    private var verifyCode = ""
    constructor(context: Context) : super(context) {
        // Clickable so that taps are consumed by this overlay rather than reaching the views
        // beneath it.
        this.isClickable = true
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.isClickable = true
        initView()
    }

    private fun initView() {
        binding.ivResetBack.setOnClickListener {
            // Hides only this overlay. The entered passwords stay until the next setData.
            visibility = GONE
        }
        binding.passwordFirst.setPadding(0, 0, 0, 0)
        // Starts masked. The eye toggle below switches between the masked and visible variations.
        binding.passwordFirst.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.clearPasswordFirst.setOnClickListener { binding.passwordFirst.setText("") }
        binding.passwordVisibleFirst.isSelected = false
        binding.passwordVisibleFirst.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.passwordFirst.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.passwordFirst.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Puts the cursor back at the end of the text after the input type changes.
            binding.passwordFirst.setSelection(binding.passwordFirst.text?.toString()?.length ?: 0)
        }
        binding.passwordSecond.setPadding(0, 0, 0, 0)
        binding.passwordSecond.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.clearPasswordSecond.setOnClickListener { binding.passwordSecond.setText("") }
        binding.passwordVisibleSecond.isSelected = false
        binding.passwordVisibleSecond.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.passwordSecond.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.passwordSecond.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Same cursor placement as for the first field.
            binding.passwordSecond.setSelection(binding.passwordSecond.text?.toString()?.length ?: 0)
        }
        binding.tvModify.setOnClickListener {
            submitNewPassword()
        }
    }

    private fun submitNewPassword() {
        val passwordFirst = binding.passwordFirst.text?.toString() ?: ""
        val passwordSecond = binding.passwordSecond.text?.toString() ?: ""
        // Only equality is checked here, because the enabled button already requires both fields
        // to be non-empty.
        if (passwordFirst != passwordSecond) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        (context as? BaseActivity)?.showLoading()
        UserNetApi.resetPassword(areaCode, phoneNum, verifyCode, passwordFirst)
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                (context as? BaseActivity)?.cancelLoading()
                if (it.succeed()) {
                    finishAfterReset()
                }
            }
            .subscribe()
    }

    private fun finishAfterReset() {
        ToastUtils.show("重置密码成功")
        hostActivity?.finish()
    }

    /**
     * One watcher instance serves both fields, since updateButtonStates reads both fields on any
     * change.
     */
    private val passwordWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            if(s == null)return
            updateButtonStates()
        }
    }

    private fun updateButtonStates() {
        val hasFirst = binding.passwordFirst.text.isNullOrEmpty().not()
        val hasSecond = binding.passwordSecond.text.isNullOrEmpty().not()
        binding.clearPasswordFirst.visibility = if (hasFirst) View.VISIBLE else View.GONE
        binding.clearPasswordSecond.visibility = if (hasSecond) View.VISIBLE else View.GONE
        // Submit needs both fields filled. For example, "abc" in the first field with the second
        // field empty keeps it disabled.
        binding.tvModify.isEnabled = hasFirst && hasSecond
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added here and removed in onDetachedFromWindow, so the watcher only reacts while the
        // view is attached.
        binding.passwordFirst.addTextChangedListener(passwordWatcher)
        binding.passwordSecond.addTextChangedListener(passwordWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.passwordFirst.removeTextChangedListener(passwordWatcher)
        binding.passwordSecond.removeTextChangedListener(passwordWatcher)
    }

    fun setActivity(activity: Activity) {
        this.hostActivity = activity
    }


    @SuppressLint("SetTextI18n")
    fun setData(areaCode: String, phoneNum: String, code: String) {
        this.areaCode = areaCode
        this.phoneNum = phoneNum
        this.verifyCode = code
        // Clearing the fields also resets the clear icons and the button through the watcher when
        // the view is attached.
        binding.passwordFirst.setText("")
        binding.passwordSecond.setText("")
        // Posted so that the keyboard request runs on a later main-thread pass, after the caller
        // has made this view visible.
        post {
            KeyboardUtils.showSoftInput(binding.passwordFirst)
        }
    }
}
