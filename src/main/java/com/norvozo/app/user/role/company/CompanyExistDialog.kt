/*
 * A notice dialog with a single confirm button that only closes it; setContent can replace the
 * message text.
 */
package com.norvozo.app.user.role.company

import android.content.Context
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogCompanyExistBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil

/**
 * 公司已存在弹窗
 */
class CompanyExistDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    private val binding by lazy {
        DialogCompanyExistBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    private fun onSureClicked(v:View){
        dismiss()
    }

    init {
        initView()
    }

    private fun initView() {
        binding.apply {
            tvSure.setOnClickListener(this@CompanyExistDialog::onSureClicked)
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // Leaves 60dp of total margin; for example, if dip2px(60f) gives 180 px, a 1080 px
            // screen yields a 900 px wide dialog.
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(60f)
        }
    }

    /**
     * 设置内容
     */
    fun setContent(content:String?){
        // Null or empty content keeps the text the layout already shows instead of blanking it.
        if(content.isNullOrEmpty()) return
        binding.tvContent.text = content
    }
}
