/*
 * Shows a company's parent chain, from the topmost ancestor down to the company itself, followed
 * by a grey unverified marker, with two buttons below it. Each button first dismisses the dialog
 * and then runs its optional callback, so callers should set leftClick and rightClick and call
 * setData before showing the dialog.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogCompanyUnauthBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.SimpleCompanyInfo
import com.tool.common.util.JointUtil
import com.tool.common.util.RichText

class CompanyUnAuthDialog(context: Context):CommonDialog(context,R.style.NoAnimDialog) {


    /**
     * Inflated on first access, and that access also makes the binding root the dialog's content;
     * the first access happens in init, through initView.
     */
    private val binding:DialogCompanyUnauthBinding by lazy {
        DialogCompanyUnauthBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    var leftClick: Action0? = null
    var rightClick:Action0? = null

    init {
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener {
            handleLeftClick(it)
        }
        binding.tvRight.setOnClickListener {
            handleRightClick(it)
        }
    }

    private fun handleLeftClick(view: View) {
        // Because the dialog is dismissed before the callback, the callback runs with the dialog
        // already closed; a null callback just closes it.
        dismiss()
        leftClick?.call()
    }

    private fun handleRightClick(view: View) {
        dismiss()
        rightClick?.call()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // The width is the screen width minus the pixel value of 95dp: on a 1080px screen where
        // 95dp is 285px, this gives 795px.
        window?.attributes?.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
    }



    fun setData(company: SimpleCompanyInfo) {
        // Company chain from the top parent down to this company
        val companyNameList = arrayListOf(company.company_name ?: "")
        // Walks the parent links upward and appends each ancestor's name, keeping null names as
        // empty strings. Reversing the list then puts the topmost ancestor first, so A under B
        // under C gives [A, B, C], which becomes "C > B > A".
        var span = company.parent
        while (span != null) {
            companyNameList.add(span.company_name ?: "")
            span = span.parent
        }
        companyNameList.reverse()
        val contentSpan = JointUtil.joint(companyNameList, " > ")

        binding.tvContent.text = RichText
            .compose(
                RichText.decorate(contentSpan)
                    .color(ContextCompat.getColor(GlobalContext.getAppContext(), R.color.color_FF333333))
                    .asCharsequence(),

                RichText.decorate("（未认证）")
                    .color(ContextCompat.getColor(GlobalContext.getAppContext(), R.color.color_FF999999))
                    .asCharsequence()
            )
    }


}
