/*
 * Keeps the default flow-tag adapter behaviour but draws each tag with the
 * job_favor_item_view_tag_item layout.
 */
package com.norvozo.app.hall.job

import android.content.Context
import com.norvozo.app.R
import com.xuexiang.xui.widget.flowlayout.DefaultFlowTagAdapter

internal class JobFavorItemViewTagAdapter(context: Context?) : DefaultFlowTagAdapter(context) {
    override fun getLayoutId(): Int {
        return R.layout.job_favor_item_view_tag_item
    }
}
