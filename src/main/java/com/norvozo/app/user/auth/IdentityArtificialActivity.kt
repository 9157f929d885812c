/*
 * Shows the status of a manual identity review. Page type 1 means under review; 2 means the review
 * failed, with an optional reason and a retry button. When retry is allowed, that button restarts
 * IdentityAuthActivity; otherwise it submits for manual review and switches to the under-review
 * view. Back goes through navigateBack, which resets the task to RoleSelectActivity for company
 * users. The onResume and onPause pair logs how long the page was shown.
 */
package com.norvozo.app.user.auth

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivityIdentityArtificialBinding
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.app.user.role.RoleSelectActivity
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.user.UserDataManager

/**
 * 等待人工审核页面
 */
class IdentityArtificialActivity : BaseActivity() {

    private val binding by lazy { ActivityIdentityArtificialBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /**
     * Reset on each onResume; onPause logs the time elapsed since then.
     */
    private var resumeTimeMillis = System.currentTimeMillis()

    /**
     * Values other than 1 or 2 leave the layout's defaults, since updateAuditStatus handles only
     * those two.
     */
    private var pageType = 0
    private var failHint = ""
    private var canRetry = true
    private var fromSource: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener {
            navigateBack()
        }

        pageType = intent?.getIntExtra(PAGE_TYPE, 1) ?: 1
        failHint = intent?.getStringExtra(FAIL_HINT) ?: ""
        canRetry = intent?.getBooleanExtra(CAN_RETRY, true) ?: true
        // Defaults to 2 when the extra is absent; it is forwarded to IdentityAuthActivity on
        // retry.
        fromSource = intent?.getIntExtra("FROM_SOURCE", 2)

        updateAuditStatus()

        binding.verifyRetry.setOnClickListener {
            // When retry is not allowed, the same button submits for manual review instead.
            if (canRetry) {
                val intent = Intent(this, IdentityAuthActivity::class.java)
                intent.putExtra("FROM_SOURCE", fromSource)
                startActivity(intent)
                finish()
            } else {
                submitArtificial()
            }
        }
    }

    private fun navigateBack() {
        val userInfo = UserDataManager.getIns().getUserInfo()
        // Company users get a fresh task with RoleSelectActivity, which clears this screen along
        // with everything beneath it; others just finish.
        if (userInfo?.user_type == "company") {
            val intent = Intent(this@IdentityArtificialActivity, RoleSelectActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            finish()
        }
    }

    /**
     * Back is routed through navigateBack and super is not called, so the default finish is
     * skipped.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    @SuppressLint("SetTextI18n")
    private fun updateAuditStatus() {
        when (pageType) {
            1 -> {
                binding.ivAudit.setImageResource(R.drawable.identity_auditing)
                binding.tvProgress.text = "申请审核中，预计1-3个工作日完成审核，请耐心等待"
                binding.tvReason.visibility = View.GONE
                binding.verifyRetry.visibility = View.GONE
            }

            2 -> {
                binding.ivAudit.setImageResource(R.drawable.identity_audit_fail)
                binding.tvProgress.text = "审核未通过"
                // The reason line is hidden when the hint is empty, though its text is still set.
                binding.tvReason.visibility = if (failHint.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvReason.text = "原因：$failHint"
                binding.verifyRetry.visibility = View.VISIBLE
            }
        }
    }

    private fun submitArtificial() {
        // Errors become response objects, so the stream never errors. Only a succeeded response
        // changes the screen, and a failure stays silent.
        transformerThread(UserNetApi.submitArtificial())
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                if (response.succeed()) {
                    // Switching to type 1 hides the retry button and the reason.
                    pageType = 1
                    updateAuditStatus()
                    val dialog = AuthResultDialog(this)
                    dialog.setContent("账号认证次数已达上限，已提交至人工审核，请耐心等候", Color.parseColor("#333333"), 15f)
                    dialog.setBtnText(right = "我知道了")
                    dialog.show()
                }
            }.subscribe()
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Logs "2" while under review and "3" otherwise.
        GPLogger.authenticationResultShowLog(resumeTimeMillis, if (pageType == 1) "2" else "3")
    }

    companion object {
        const val PAGE_TYPE = "page_type"
        const val FAIL_HINT = "fail_hint"
        const val CAN_RETRY = "can_retry"
    }
}
