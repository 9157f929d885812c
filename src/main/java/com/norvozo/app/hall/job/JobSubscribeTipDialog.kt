/*
 * A dialog that shows a Renewal's modal text and notes. Its left button only closes it; its right
 * button closes it and opens the renewal link through SchemeUtils. setData fills the text views
 * and keeps the Renewal for the right button.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.view.View
import android.widget.TextView
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogJobTabSubscribeTipBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.entity.Renewal
import com.tool.common.util.SchemeUtils

class JobSubscribeTipDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    /**
     * Inflating the binding also sets its root as the content view. The init block reads binding
     * through initView, so this happens during construction.
     */
    private val binding by lazy {
        DialogJobTabSubscribeTipBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private var renewal: Renewal? = null

    init {
        initView()
    }

    private fun initView() {
        binding.apply {
            tvLeft.setOnClickListener {
                this@JobSubscribeTipDialog.onLeftClick(it)
            }
            tvRight.setOnClickListener {
                this@JobSubscribeTipDialog.onRightClick(it)
            }
        }
    }

    private fun onLeftClick(view: View) {
        dismiss()
    }

    private fun onRightClick(view: View) {
        dismiss()
        // Reads the Renewal stored by the most recent setData call.
        SchemeUtils.openPage(renewal?.renewal_link ?: "", context)
    }

    fun setData(data: Renewal) {
        this.renewal = data
        binding.tvTitle.text = renewal?.modal_text
        binding.tvContent.text = renewal?.modal_text_notes
    }
}
