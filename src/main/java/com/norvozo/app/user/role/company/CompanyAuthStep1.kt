/*
 * First step of a company authentication flow: it collects a name, job title and company name,
 * then submits the job and company through UserNetApi.joinCompany. Fields are prefilled from
 * stored user info at construction and can be overwritten later from a CompanyAuthNode. A response
 * with code 200 stores any non-empty returned token into the saved login info, then calls
 * stepAction with 1. Code -1022 opens CompanyExistDialog with the server message, and any other
 * code is shown as a toast. The loading indicator is shown before the request and cancelled on
 * every response, including failures.
 */
package com.norvozo.app.user.role.company

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.CompanyAuthItem1Binding
import com.norvozo.app.user.entity.CompanyAuthNode
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.func.Action0
import com.tool.common.base.BaseActivity
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils

class CompanyAuthStep1 : CompanyAuthStepBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding =
        CompanyAuthItem1Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 展示单位名称示例图
     */
    private fun focusExample() {
        val dialog = PicExampleDialog(context)
        dialog.setContent(R.drawable.business_license, "单位全称需要与证照上的名称一致")
        dialog.show()
    }

    /**
     * 校验
     */
    private fun validate(view: View) {
        // Taps repeated within ClickUtils' interval are dropped, so a double tap sends one
        // request.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        if (binding.etNameInput.text?.toString().isNullOrEmpty()) {
            ToastUtils.show("请输入姓名")
            return
        }
        // getContent trims, so whitespace-only job or company input fails here, while the name
        // check above is not trimmed.
        val job = binding.itemJob.getContent()
        if (job.isNullOrEmpty()) {
            ToastUtils.show("请输入担任职务")
            return
        }
        val company = binding.itemCompany.getContent()
        if (company.isNullOrEmpty()) {
            ToastUtils.show("请输入单位名称")
            return
        }
        (context as? BaseActivity)?.showLoading()
        transformerThread(
            UserNetApi.joinCompany(
                job,
                company
            )
        ).onErrorReturn {
            // Errors become a response here, so doOnNext still runs and cancels loading; without
            // this the stream would end before cancelLoading.
            eResponse(it)
        }.doOnNext { response ->
            (context as? BaseActivity)?.cancelLoading()
            when (response.body()?.code) {
                200 -> {
                    //成功
                    response.body()?.data?.token?.let {
                        if (it.isNotEmpty()) {
                            // If no login info is stored, apply is skipped and saveLoginInfo
                            // receives null.
                            val loginInfo = LoginDataManager.ins.loginInfo?.apply { token = it }
                            LoginDataManager.ins.saveLoginInfo(loginInfo)
                        }
                    }
                    stepAction?.call(1)
                }
                -1022 -> {
                    //公司已经存在
                    CompanyExistDialog(context).apply {
                        setContent(response.body()?.msg)
                    }.show()
                }
                else -> {
                    ToastUtils.show(response.body()?.msg ?: "提交失败")
                }
            }
        }.subscribe()

    }

    override fun sendLog() {
        GPLogger.companyAuthStep1ShowLog(startTime)
    }

    fun setFillData(node:CompanyAuthNode?) {
        if(node !=null) {
            // The name is filled and locked only when verification_status is 2 and the node
            // carries a name. Job and company are always overwritten, and a null value restores
            // the hint in read-only cells.
            if(node.verification_status ==2 && ! node.user_name.isNullOrEmpty()) {
                binding.etNameInput.setText(node.user_name)
                binding.etNameInput.isEnabled = false
            }
            binding.itemJob.setContent(node.position)
            binding.itemCompany.setContent(node.company_name)
        }
    }

    init {
        binding.etNameInput.setPadding(0, 0, 0, 0)
        val fullName = UserDataManager.ins.userInfo?.full_name ?: ""
        binding.etNameInput.setText(fullName)
        // The name stays editable only when no full name is stored; an empty string leaves it
        // editable, while a stored name is shown locked.
        binding.etNameInput.isEnabled = fullName.isEmpty()
        binding.itemCompany.exampleClick = Action0 { focusExample() }
        binding.tvNext.setOnClickListener { validate(it) }
    }
}
