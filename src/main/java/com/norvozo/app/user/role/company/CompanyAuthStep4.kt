/*
 * Last page of the company authentication steps. When the page is selected it fetches the company
 * auth info, and on a successful reply it sets the status texts, image and buttons from the audit
 * value. The right button either refreshes user info and opens MainActivity when passed is true,
 * or sends step 2 through stepAction; the left button sends step 1. passed and authNode change
 * only in setFillData, so passed stays false until a fetch succeeds.
 */
package com.norvozo.app.user.role.company

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.CompanyAuthItem4Binding
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.user.entity.CompanyAuthNode
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.user.UserInfoUtils
import com.tool.common.util.optional.Action2

class CompanyAuthStep4:CompanyAuthStepBaseView {

    constructor(context: Context):super(context) {
        // binding has no initializer, so each constructor must assign it before
        // setupClickListeners uses it.
        binding = CompanyAuthItem4Binding.inflate(LayoutInflater.from(context),this,true)
        setupClickListeners()
    }

    constructor(context: Context,attr:AttributeSet?) :super(context,attr) {
        binding = CompanyAuthItem4Binding.inflate(LayoutInflater.from(context),this,true)
        setupClickListeners()
    }

    private val binding:CompanyAuthItem4Binding

    //onPageSelect请求结果会触发此回调
    var refreshTopTipAction: Action2<Boolean, String>? = null

    private fun setupClickListeners() {
        isFillViewport = true
        binding.tvLeft.setOnClickListener {
            stepAction?.call(1)
            //日志
            GPLogger.companyAuthClickLog("1")
        }
        binding.tvRight.setOnClickListener {
            if (passed) {
                //刷新用户信息
                UserInfoUtils.refreshUserInfo()
                context.startActivity(Intent(context,MainActivity::class.java))
                (context as? Activity)?.finish()

                //日志
                GPLogger.companyAuthStep4ShowLog(startTime, "3")
                GPLogger.companyAuthClickLog("3")
            } else {
                stepAction?.call(2)
                //日志
                GPLogger.companyAuthClickLog("2")
            }
        }
    }

    private var passed = false
    private var authNode: CompanyAuthNode? = null

    override fun onPageSelect() {
        // onErrorReturn turns an error into a response, so the stream ends normally. The view
        // changes only for a reply that passes succeed(false) and carries data; otherwise the
        // previous state stays.
        UserNetApi.reqCompanyAuthInfo().transformerThread().onErrorReturn {
            it.eResponse()
        }.doOnNext {
            if (it.succeed(false)) {
                it.body()?.data?.let {
                    setFillData(it)
                }
            }
        }.subscribe()

    }

    private fun setFillData(node: CompanyAuthNode?) {
        this.authNode = node
        node?.let {
            // audit 3 sets passed and hides the explanation and the left button; audit 4 hides
            // only the left button; any other value, null included, shows both buttons and passes
            // top_tip with true.
            passed = it.audit == 3
            // getOrNull leaves a view without text when wait_msg is null or too short.
            binding.tvState.text = it.wait_msg?.getOrNull(0)
            binding.tvExplain.text = it.wait_msg?.getOrNull(1)
            when (it.audit) {
                3 -> {
                    binding.ivImage.setImageResource(R.drawable.company_auth_pass)
                    binding.tvExplain.isGone = true

                    binding.tvLeft.isGone = true
                    binding.tvRight.setText("进入国聘")


                    refreshTopTipAction?.call(false, "")
                }
                4 -> {
                    binding.ivImage.setImageResource(R.drawable.company_auth_fail)
                    binding.tvExplain.isVisible = true

                    binding.tvLeft.isGone = true
                    binding.tvRight.setText("修改认证材料")


                    refreshTopTipAction?.call(false, "")
                }
                else -> {
                    binding.ivImage.setImageResource(R.drawable.company_auth_audit)
                    binding.tvExplain.isVisible = true

                    binding.tvLeft.isVisible = true
                    binding.tvLeft.setText("修改单位材料")
                    binding.tvRight.setText("修改认证材料")


                    refreshTopTipAction?.call(true, it.top_tip)
                }
            }
        }
    }

    override fun sendLog() {
        // audit 3 logs type 3, audit 4 logs type 2, and any other value or a missing node logs
        // type 1.
        var aType: String = "1"
        when (authNode?.audit) {
            3 -> {
                aType = "3"
            }
            4 -> {
                aType = "2"
            }
        }

        GPLogger.companyAuthStep4ShowLog(startTime, aType)
    }

}
