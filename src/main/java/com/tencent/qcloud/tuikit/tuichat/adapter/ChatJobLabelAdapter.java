/*
 * Shows a list of plain strings as job labels, one per row, through BaseQuickAdapter, which
 * inflates the row layout given to its constructor for each item.
 */
package com.tencent.qcloud.tuikit.tuichat.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuichat.R;

public class ChatJobLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ChatJobLabelAdapter(Context context) {
        super(R.layout.chat_layout_item_chat_job_label);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        TextView labelText = holder.getView(R.id.tv_label_text);
        labelText.setText(s);

    }
}
