package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.SystemNoticeListBean;

/**
 * The system notices (SystemNoticeActivity): who it is about, what it says and when; a tap on a
 * notice goes to the screen with the tapped view and its index.
 */
public class NoticeAdapter extends BaseListAdapter<SystemNoticeListBean> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    /** type: the kind of notices listed ("0": the system's). */
    public NoticeAdapter(Context context, String type) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void remove(int position) {
        if (position >= 0 && position < listData.size()) {
            listData.remove(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SystemNoticeListBean notice = listData.get(position);
        String title = notice.getTitle() != null ? notice.getTitle() : notice.getNickName();
        ((Holders.Row) holder).bind(notice.getHeadImg(), title, notice.getNoticeContent(), notice.getCreateTime());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
    }
}
