/*
 * Shows an update prompt whose message and button layout come from setData, and records its
 * visibility in the application object on show and dismiss. An update code of 3 selects forced
 * mode with a single confirm button; other codes show a two-button row. Confirm first asks the
 * listener, and only when it does not return true does the dialog enter an updating state with a
 * visible progress bar that setProgress then drives.
 */
package com.norvozo.app.update

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogUpdateBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseApplication
import com.tool.common.entity.UpdateAppModel
import com.tool.common.util.DialogUtils

class UpdateDialog(context: Context) : CommonDialog(context, R.style.UpdateDialog) {

    /**
     * The first access inflates the layout and sets it as content; that first access happens in
     * initView, called from init.
     */
    private val binding: DialogUpdateBinding by lazy {
        DialogUpdateBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private var forceUpdate = false
    /**
     * Guards against repeated confirm taps; it is only ever set to true here, so later confirms
     * stop after the listener check.
     */
    private var updating = false

    var clickListener: ClickListener? = null

    init {
        initView()
    }

    private fun onSingleEnterClick(view: View) {
        confirm()
    }

    private fun onEnterClick(view: View) {
        confirm()
    }

    private fun confirm() {
        // A listener returning true takes over the confirm; a null listener yields null, which is
        // not true, so the updating state is entered.
        if (clickListener?.affirm() == true) {
            return
        }
        if (updating) {
            return
        }
        updating = true
        binding.tvEnter.text = "更新中"
        binding.tvSingleEnter.text = "更新中"
        binding.progress.visibility = View.VISIBLE
        // Resets the bar and label to 0% when updating begins.
        setProgress(0)
    }

    private fun onCancelClick(view: View) {
        clickListener?.cancel()
        // The listener is told before dismissal, and dismiss also clears the application's show
        // status.
        DialogUtils.safeDismiss(this)
    }

    private fun initView() {
        binding.tvSingleEnter.setOnClickListener { view -> onSingleEnterClick(view) }
        binding.tvEnter.setOnClickListener { view -> onEnterClick(view) }
        binding.tvCancel.setOnClickListener { view -> onCancelClick(view) }
    }

    override fun dismiss() {
        // 修改显示状态
        (context.applicationContext as BaseApplication).setUpdateDialogShowStatus(false)
        super.dismiss()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // The width is the screen width less dip2px(30f) pixels, centred, so the margin is
            // split on both sides.
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        // Neither back nor an outside touch cancels the dialog, in either mode.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        if (forceUpdate) {
            setOnKeyListener(null)
        }
    }

    override fun show() {
        // 修改显示状态
        (context.applicationContext as BaseApplication).setUpdateDialogShowStatus(true)
        super.show()
    }

    override fun isShowing(): Boolean {
        return super.isShowing()
    }

    fun setData(model: UpdateAppModel?, userClick: Boolean) {
        // A null model leaves the dialog's text and buttons unchanged.
        model ?: return

        binding.tvContent.text = model.update_msg
        // Only code 3 is forced; any other value shows the two-button row.
        this.forceUpdate = model.update == 3
        if (this.forceUpdate) {
            setOnKeyListener(null)
        }

        if (this.forceUpdate) {
            binding.btnTwo.visibility = View.GONE
            binding.tvSingleEnter.visibility = View.VISIBLE
        } else {
            binding.tvSingleEnter.visibility = View.GONE
            binding.btnTwo.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        binding.pbUpdateProgress.progress = progress
        // For example, 42 sets the bar to 42 and the label to "42%".
        binding.tvProgress.text = "$progress%"
    }

    interface ClickListener {
        fun cancel()
        /**
         * Return true to handle the confirm yourself and skip the dialog's updating state.
         */
        fun affirm(): Boolean
    }
}
