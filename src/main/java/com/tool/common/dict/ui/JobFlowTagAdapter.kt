/*
 * A flow-layout tag adapter that shows each DictModel as a TextView from job_flow_tag_item.
 * newViewHolder returns the tvItem TextView itself as the holder, and convert writes the model's
 * label into it.
 */
package com.tool.common.dict.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.tool.common.R
import com.tool.common.dict.entity.DictModel
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

class JobFlowTagAdapter(context: Context?) :
    BaseTagAdapter<DictModel, TextView>(context) {
    override fun getLayoutId(): Int {
        return R.layout.job_flow_tag_item
    }

    override fun convert(textView: TextView, item: DictModel, position: Int) {
        textView.text = item.label
    }

    override fun newViewHolder(convertView: View): TextView {
        return convertView.findViewById(R.id.tvItem)
    }

}
