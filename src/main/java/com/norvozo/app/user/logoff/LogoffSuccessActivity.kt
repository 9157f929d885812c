/*
 * Final screen of cancellation. The back icon, the complete button and the system back key all go
 * through backLogin. backLogin opens LoginActivity, returns RESULT_OK with "back_and_finish" set
 * to 1, and finishes. That is the same extra key and value that the reason screen's launcher
 * checks.
 */
package com.norvozo.app.user.logoff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvozo.app.R
import com.norvozo.app.base.BaseActivity
import com.norvozo.app.personalcenter.LoginActivity
import com.tool.common.util.ClickUtils

class LogoffSuccessActivity : BaseActivity() {

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logoff_success)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // Passing tvComplete instead of the icon means isFastClick checks the same view on all
            // three paths.
            backLogin(findViewById<TextView>(R.id.tvComplete))
        }

        findViewById<TextView>(R.id.tvComplete).setOnClickListener {
            backLogin(it)
        }


    }
    private fun backLogin(view: View){
        if (ClickUtils.isFastClick(view)) {
            return
        }
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        setResult(Activity.RESULT_OK,Intent().apply {
            // 1 is the value the reason screen treats as "pass the result up and finish".
            putExtra("back_and_finish",1)
        })
        finish()
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so system back runs backLogin instead of just
        // finishing. If isFastClick rejects the press, nothing happens.
        backLogin(findViewById<TextView>(R.id.tvComplete))
    }
}
