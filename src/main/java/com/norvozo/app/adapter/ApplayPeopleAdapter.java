package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.ApplyPeopleBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PhoneUtils;

import java.util.List;

/**
 * The members who applied for a task: picture, name, job and the time they applied. For the
 * task's owner (mode 0) each row also shows the applicant's message and phone; a tap opens the
 * applicant's page.
 */
public class ApplayPeopleAdapter extends RecyclerView.Adapter<Holders.Row> {

    private final Context context;
    private final List<ApplyPeopleBean> items;
    private final int mode;
    private String taskImage;
    private String taskTitle;
    private String taskPhone;

    public ApplayPeopleAdapter(Context context, List<ApplyPeopleBean> items, int mode, String ownerId) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    /** The task the applications are for. */
    public void setHeaderInfo(String image, String title, String phone) {
        taskImage = image;
        taskTitle = title;
        taskPhone = phone;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        ApplyPeopleBean bean = items.get(position);
        String desc = mode == 0 ? bean.getRemark() + "  " + PhoneUtils.formatPhone(bean.getPhone()) : bean.getJob();
        holder.bind(bean.getMemPhoto(), bean.getNickname(), desc, bean.getApplyTime());
        holder.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, bean.getMemId()));
    }
}
