/*
 * Shows identity details from an OcrInfo extra with the certificate number masked, and when
 * FROM_SOURCE is 1 also opens a dialog that cannot be cancelled. Both the dialog's right button
 * and a 3-second UI-thread timer run jumpTask. jumpTask returns to a JobDetailActivity already on
 * the stack and posts ContinueApplyJob with the job id. onDestroy removes the pending timer.
 * onResume and onPause time each visible stretch and log it. authPass starts the screen with its
 * three extras.
 */
package com.norvozo.app.user.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivityIdentityAuthPassBinding
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.user.entity.OcrInfo
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.tool.common.base.BaseActivity
import com.tool.common.helper.DelayTaskDispatcher
import com.tool.common.manager.ActivityTaskManager
import com.tool.common.manager.EventManager
import com.tool.common.ui.statusbar.AndroidBug5497Workaround
import com.tool.common.util.AppUtil

import org.greenrobot.eventbus.EventBus

class IdentityAuthPassActivity : BaseActivity() {

    // Inflated on first access, which also sets it as the content view
    private val binding by lazy {
        ActivityIdentityAuthPassBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private var ocrInfo: OcrInfo? = null
    private var fromSource: Int? = null
    private var jobId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener {
            finish()
        }

        AndroidBug5497Workaround.assistActivity(this)

        // A missing extra gives 2, and only 1 leads to the dialog.
        fromSource = intent?.getIntExtra("FROM_SOURCE", 2)
        jobId = intent?.getStringExtra("job_id") ?: ""

        // as? yields null when the extra is missing or of another type, and bindOcrInfo then
        // leaves every view as it is.
        ocrInfo = intent?.getSerializableExtra("ocr_info") as? OcrInfo
        bindOcrInfo()
        if (fromSource == 1) {
            // The dialog is shown through the dispatcher's task, not directly inside onCreate.
            DelayTaskDispatcher().addTask {
                showPassDialog()
            }.start()
        }
    }

    private fun bindOcrInfo() {
        ocrInfo?.apply {
            binding.tvName.text = full_name
            var idCard = ""
            // Keeps only the first and last characters, so "12345678" shows as "1******8". A
            // single character is kept as it is. A null or empty cert_no shows an empty string.
            cert_no?.toCharArray()?.apply {
                forEachIndexed { index, c ->
                    idCard += if (index == 0 || index == size - 1) {
                        c
                    } else {
                        "*"
                    }
                }
            }
            binding.tvID.text = idCard
            binding.tvGender.text = gender_cn
            binding.tvDate.text = birth_date
        }
    }

    private fun showPassDialog() {
        ConfirmDialog(this).apply {
            // Goes back to JobDetailActivity only if one exists, and posts no event.
            setLeftClickAction {
                if (ActivityTaskManager.get().hasActivity(JobDetailActivity::class.java)) {
                    val intent = Intent(
                        this@IdentityAuthPassActivity,
                        JobDetailActivity::class.java
                    )
                    // CLEAR_TOP finishes the activities above the existing JobDetailActivity,
                    // including this one. SINGLE_TOP reuses that instance instead of creating a
                    // new one.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
            }
            setRightClickAction {
                // Removes the pending timed run before running it, so this click does not also
                // trigger the later scheduled run.
                AppUtil.removeHandlerCallbacks(jumpTask)
                jumpTask.run()
            }
            setSelfTitle("")
            setContent("实名认证已通过")
            setBtn("返回", "继续申请")
            setDismissWhenTouchOutside(false)
            setCancleAble(false)
        }.show()
        // After 3 * 1000 = 3000 ms the task runs on its own if it has not been removed.
        AppUtil.runOnUiThreadDelayed(jumpTask, 3 * 1000L)
    }

    /**
     * Property initializers run at construction, so this exists before onCreate can call
     * showPassDialog.
     */
    private val jumpTask = Runnable {
        // With no JobDetailActivity on the stack, nothing starts and no event is posted.
        if (ActivityTaskManager.get().hasActivity(JobDetailActivity::class.java)) {
            val intent = Intent(this@IdentityAuthPassActivity, JobDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            // 继续申请
            EventBus.getDefault().post(EventManager.ContinueApplyJob(jobId))

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending timed run from starting an activity after this one is destroyed.
        AppUtil.removeHandlerCallbacks(jumpTask)
    }


    companion object {
        /**
         * 认证出结果
         */
        fun authPass(context: Context?, info: OcrInfo?, fromSource: Int?, jobId: String) {
            // A null context makes this a no-op.
            if (context == null) return
            context.startActivity(Intent(context, IdentityAuthPassActivity::class.java).apply {
                putExtra("ocr_info", info)
                putExtra("FROM_SOURCE", fromSource)
                putExtra("job_id", jobId)
            })
        }
    }


    /**
     * Set at construction and reset in each onResume, so each onPause logs the time since the last
     * resume.
     */
    private var startTime: Long = System.currentTimeMillis()
    override fun onPause() {
        super.onPause()
        GPLogger.authenticationResultShowLog(startTime, "1")
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }
}
