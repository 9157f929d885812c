/*
 * Shows a page with no data of its own, whose back icon and back text both just finish the
 * activity.
 */
package com.norvozo.app.hall.job.report

import android.os.Bundle
import com.norvozo.app.databinding.ActivityJobReportSuccessBinding
import com.tool.common.base.BaseActivity

class JobReportSuccessActivity  : BaseActivity(){

    // 首次访问时填充布局并设置为页面内容
    private val binding by lazy {
        ActivityJobReportSuccessBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvBack.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here inflates the layout and sets it as content, so this call comes
        // after super.onCreate.
        initView()
    }
}
