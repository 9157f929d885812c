package com.norvozo.app.adapter;

import android.content.Context;
import android.widget.ListView;

import com.norvozo.app.R;
import com.norvozo.app.beans.TaskApplyBean;
import com.norvozo.app.widget.ItemClickListener3;

import java.util.List;

/**
 * The members who applied for a demand (DemandManagementSecondActivity): picture, name, job and
 * the time of the application, with a button on the right that tells the item listener (the
 * screen then makes the order with that applicant). The list is the screen's own.
 */
public class ApplicantListAdapter extends RowListAdapter<TaskApplyBean> {

    private final Context context;
    private ItemClickListener3<TaskApplyBean> itemClickListener;

    public ApplicantListAdapter(List<TaskApplyBean> applicants, Context context, ListView listView) {
        this.context = context;
        data = applicants;
    }

    public void setItemClickListener(ItemClickListener3<TaskApplyBean> listener) {
        itemClickListener = listener;
    }

    @Override
    protected void bind(Holders.Row row, TaskApplyBean item, int position) {
        row.bind(item.getMemPhoto(), item.getNickname(), item.getJob() + "  " + item.getApplyTime(),
                context.getString(R.string.confirm));
        row.extra.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, item, position);
            }
        });
    }
}
