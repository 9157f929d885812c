/*
 * Shows a dialog for a clipboard command about a job or company. setData stores the QuickBean,
 * writes its message and button title, then requests company info by the bean's coid. Success
 * passes the company info to loadLogo. A failed check or a network error, which onErrorReturn
 * turns into a response, passes null instead, so the image always gets a Glide request. Close
 * dismisses the dialog. Confirm runs the base confirm and then logs a job or company click.
 * Dismissal logs a show event carrying the creation time.
 */
package com.norvozo.app.business.router.clipboard

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.DialogCommandWithLogoBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.app.util.QuickUtil
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.CompanyInfo
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.QRCodeUtil

class CommandLogoDialog(val activity: Activity): CommandDialog(activity) {
    /**
     * Inflated lazily on first use in initView during construction, and set as the dialog's
     * content view then, so all later accesses share these views.
     */
    private val binding by lazy {
        DialogCommandWithLogoBinding.inflate(layoutInflater).also {
            this.setContentView(it.root)
        }
    }
    /**
     * Creation time reported by logShow when the dialog is dismissed.
     */
    private var openTime = System.currentTimeMillis()
    init {
        initView()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.tvConfirm.setOnClickListener(this::onConfirmClick)
        this.openTime = System.currentTimeMillis()
        this.setOnDismissListener(this@CommandLogoDialog::onDismissed)
    }

    override fun setData(bean: QuickUtil.QuickBean) {
        this.quickBean = bean
        loadCompanyInfo()
    }

    private fun onDismissed(di: DialogInterface) {
        logShow()
    }

    private fun logShow() {
        // A null type becomes an empty string. Only JOB is logged as a job show; any other result
        // falls to the company log.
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
        // Every non-JOB type, with no LIVE case here, is logged as a company click with the bean's
        // coid.
        when(QRCodeUtil.getType(quickBean?.type ?: "")) {
            QRCodeUtil.Type.JOB -> {
                GPLogger.jobShareCommandDialogClickLog(quickBean?.value, quickBean?.uid, quickBean?.utype)
            }
            else -> {
                GPLogger.companyShareCommandDialogClickLog(quickBean?.coid, quickBean?.uid, quickBean?.utype)
            }
        }
    }

    private fun loadCompanyInfo() {
        binding.tvContent.text = quickBean?.msg
        binding.tvConfirm.text = quickBean?.title
        // A missing coid is sent as an empty string rather than skipping the request.
        JobNetApi.reqCompanyInfo(quickBean?.coid ?: "")
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                if (response.succeed(false)) {
                    loadLogo(response.body()?.data?.company_info)
                } else {
                    // Null info still yields a placeholder, built from null id and name.
                    loadLogo(null)
                }
            }
            .subscribe()
    }

    private fun loadLogo(info: CompanyInfo?) {
        // Uses the application context, so the load is not bound to this dialog's or activity's
        // lifecycle.
        Glide.with(GlobalContext.getAppContext())
            .load(
                info?.show_logo?.takeIf { it.isNotEmpty() } ?: "-1"
            )
            .apply(
                RequestOptions().fitCenter().transform(
                    RoundedCorners(DisplayUtil.dip2px(5f))
                )
            )
            .override(DisplayUtil.dip2px(80f), DisplayUtil.dip2px(80f))
            .placeholder(
                LoadPicUtils.getDrawable(info?.id, info?.show_name, DisplayUtil.dip2px(6f), 50f)
            )
            .into(binding.ivImage)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirm()
    }

    /**
     * The base confirm runs first; the click log follows.
     */
    override fun confirm() {
        super.confirm()
        logConfirmClick()
    }
}
