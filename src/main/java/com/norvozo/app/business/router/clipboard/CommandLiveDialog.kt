/*
 * Shows a dialog for a clipboard command that points at a live session. setData stores the
 * QuickBean, fills the title and button from it, then fetches the session detail using the bean's
 * value. The close button dismisses the dialog. Confirm runs the base confirm and then, depending
 * on the bean's type, logs a click or opens the live watch page. Dismissal logs a show event with
 * the creation time.
 */
package com.norvozo.app.business.router.clipboard

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.easefun.polyv.livecommon.net.PolyvNetApi
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.DialogCommandLiveBinding
import com.norvozo.app.util.QuickUtil
import com.tool.common.entity.param.LiveSceneDetailRequestParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.util.QRCodeUtil

class CommandLiveDialog(val activity: Activity): CommandDialog(activity) {
    /**
     * Inflated on first access, which happens in initView during construction; the content view is
     * set at that moment, and later accesses reuse the same views.
     */
    private val binding by lazy {
        DialogCommandLiveBinding.inflate(layoutInflater).also {
            this.setContentView(it.root)
        }
    }
    /**
     * Creation time passed to the show log when the dialog is dismissed.
     */
    private var openTime = System.currentTimeMillis()
    init {
        initView()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.tvConfirm.setOnClickListener(this::onConfirmClick)
        this.openTime = System.currentTimeMillis()
        this.setOnDismissListener(this@CommandLiveDialog::onDismissed)
    }

    override fun setData(bean: QuickUtil.QuickBean) {
        this.quickBean = bean
        loadLiveDetail()
    }

    private fun onDismissed(di: DialogInterface) {
        logShow()
    }

    private fun logShow() {
        // A missing type is passed as an empty string. Every type other than JOB, LIVE included,
        // is logged as a company show.
        when(QRCodeUtil.getType(quickBean?.type ?: "")) {
            QRCodeUtil.Type.JOB -> {
                GPLogger.jobShareCommandDialogShowLog(openTime, quickBean?.value, quickBean?.uid, quickBean?.utype)
            }
            else -> {
                GPLogger.companyShareCommandDialogShowLog(openTime, quickBean?.coid, quickBean?.uid, quickBean?.utype)
            }
        }
    }

    private fun logConfirmClick() {
        when(QRCodeUtil.getType(quickBean?.type ?: "")) {
            QRCodeUtil.Type.JOB -> {
                GPLogger.jobShareCommandDialogClickLog(quickBean?.value, quickBean?.uid, quickBean?.utype)
            }
            QRCodeUtil.Type.LIVE -> {
                // For LIVE no click is logged. The bean's value is handed to the live router as
                // the session to open, and nothing runs if the service is null.
                LiveRouterService.service?.startWatchLivePage(activity, quickBean?.value)
            }
            else -> {
                GPLogger.companyShareCommandDialogClickLog(quickBean?.coid, quickBean?.uid, quickBean?.utype)
            }
        }
    }

    private fun loadLiveDetail() {
        binding.tvTitle.text = quickBean?.msg
        // Cleared first, so the content stays empty until a successful response fills it.
        binding.tvContent.text = ""
        binding.tvConfirm.text = quickBean?.title
        val param = LiveSceneDetailRequestParam().apply {
            liveSessionNo = quickBean?.value
        }
        // onErrorReturn turns a failure into a response, so it arrives in doOnNext as a value
        // rather than ending the stream.
        PolyvNetApi.getLiveSceneDetail(param)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                if (response.succeed(true)) {
                    binding.tvContent.text = response.body()?.data?.sessionName
                    // With no avatar the block returns here: the session name is already shown and
                    // the image is left unchanged.
                    val avatar = response.body()?.data?.avatar ?: return@doOnNext
                    binding.ivImage.setImageURI(avatar)
                }
            }
            .subscribe()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirm()
    }

    /**
     * The base confirm runs before the type-specific logging or navigation.
     */
    override fun confirm() {
        super.confirm()
        logConfirmClick()
    }
}
