/*
 * Shows a half-screen bottom sheet asking which process stage an application should move to, and
 * returns the chosen ResumeProcess through a callback. setContent stores the Apply and writes a
 * prompt with the applicant and job name in bold. It then loads the stages into
 * ResumeProcessAdapter with the current stage marked. Tapping a row makes it the adapter's
 * selection, unless the row is the current stage. OK passes the selection on and dismisses; with
 * nothing chosen, it shows a toast and the dialog stays open. Cancel just dismisses.
 */
package com.norvozo.app.base.web

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogResumeProcessBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.Apply
import com.tool.common.entity.ResumeProcess
import com.tool.common.util.DialogUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class ResumeProcessDialog(context: Context) :
    CommonDialog(context, R.style.BottomDialog) {

    private var clickAction: Action1<ResumeProcess>? = null
    /**
     * Set by setContent. Before that it is null, so the comparison in handleItemClick is against a
     * null process.
     */
    private var apply: Apply? = null

    private val binding: DialogResumeProcessBinding by lazy {
        DialogResumeProcessBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Declared before the init block, so this adapter already exists when initView attaches it.
     */
    private val adapter = ResumeProcessAdapter(null)

    init {
        initView()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val resumeProcess = adapter.getItem(pos)
        // Taps on the current stage are ignored, so it can never become the selection. The whole
        // list is refreshed because the previously selected row must also redraw.
        if (resumeProcess.process != apply?.process) {
            adapter.selectedResumeProcess = resumeProcess
            adapter.notifyDataSetChanged()
        }
    }


    @Suppress("UNUSED_PARAMETER")
    private fun handleOkClick(view: View) {
        val selected = adapter.selectedResumeProcess
        // The selection stays null until a non-current row has been tapped.
        if (selected == null) {
            ToastUtils.show("请选择要调整的流程")
            return
        }
        clickAction?.call(selected)
        DialogUtils.safeDismiss(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleCancelClick(view: View) {
        DialogUtils.safeDismiss(this)
    }

    private fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener(this::handleItemClick)

        binding.tvOk.setOnClickListener(this::handleOkClick)
        binding.tvCancel.setOnClickListener(this::handleCancelClick)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is fixed at half the screen, whatever the list length.
            height = DisplayUtil.getScreenHeight() / 2
            gravity = Gravity.BOTTOM
        }
    }

    fun setClickAction(action: Action1<ResumeProcess>?) {
        clickAction = action
    }

    fun setContent(apply: Apply?, processList: MutableList<ResumeProcess>?) {
        this.apply = apply
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvJob.text =
                Html.fromHtml(
                    "您希望将" + "<b>${apply?.resume_full_name}" + "-${apply?.job_info?.job_name}</b>" + "调整至",
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            binding.tvJob.text =
                Html.fromHtml("您希望将" + "<b>${apply?.resume_full_name}" + "-${apply?.job_info?.job_name}</b>" + "调整至")
        }

        // currProcess is set before setList, so the first bind after loading already grays out the
        // current stage.
        adapter.currProcess = apply?.process
        adapter.setList(processList)
    }
}
