/*
 * Lets the user type a free-text cancellation description and hands it back to the screen that
 * started it. onCreate routes the back and save views to onClick and schedules the soft keyboard
 * for the edit field. Save returns the field's text under "edit_content" with RESULT_OK, while
 * back closes without a result. onPause and onDestroy hide the keyboard for the same field.
 */
package com.norvozo.app.user.logoff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.norvozo.app.R
import com.norvozo.app.base.BaseActivity
import com.norvozo.app.utils.KeyboardUtils2
import com.tool.common.util.ClickUtils
import com.tool.common.util.TaskUtils

class LogoffDesActivity : BaseActivity(),View.OnClickListener {

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logoff_des)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)

        findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
        // The keyboard is opened through TaskUtils.post instead of being called directly here, and
        // the Runnable is kept in hideKeyboardTask.
        hideKeyboardTask =  TaskUtils.post(object:Runnable{
            override fun  run() {
                KeyboardUtils2.showSoftInput(this@LogoffDesActivity, findViewById<EditText>(R.id.edit))
            }
        })
    }
    /**
     * Holds the Runnable passed to TaskUtils.post in onCreate, which is the one that shows the
     * keyboard.
     */
    private var  hideKeyboardTask : Runnable?= null

    override fun onClick(v: View) {
        // Clicks that ClickUtils.isFastClick flags for this view are dropped before any branch
        // runs.
        if (ClickUtils.isFastClick(v)) {
            return
        }
        when (v.id) {
            // No setResult here, so the caller gets the default RESULT_CANCELED and keeps its
            // current description.
            R.id.ivBack -> {finish()}


            R.id.tvSave->{


                val intent = Intent()
                val edit = findViewById<EditText>(R.id.edit)
                // An empty field sends "", which the reason screen treats like no description: it
                // hides tvDes and shows the placeholder.
                intent.putExtra("edit_content",edit.text?.toString())
                setResult(Activity.RESULT_OK,intent)

                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils2.hideSoftInput(this, findViewById<EditText>(R.id.edit))
    }
    override fun onPause() {
        // The keyboard is hidden before super.onPause.
        KeyboardUtils2.hideSoftInput(this, findViewById<EditText>(R.id.edit))
        super.onPause()
    }
}
