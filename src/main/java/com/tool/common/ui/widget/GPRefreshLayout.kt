package com.tool.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.norvozo.ui_base_module.databinding.ViewClasicsHeaderViewBinding
import com.norvozo.ui_base_module.databinding.ViewClassicsFooterViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The app's pull-to-refresh layout: a SmartRefreshLayout with the app's classic header and footer
 * (layouts view_clasics_header_view and view_classics_footer_view).
 */
class GPRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    init {
        val inflater = LayoutInflater.from(context)
        setRefreshHeader(ViewClasicsHeaderViewBinding.inflate(inflater).root)
        setRefreshFooter(ViewClassicsFooterViewBinding.inflate(inflater).root)
    }
}
