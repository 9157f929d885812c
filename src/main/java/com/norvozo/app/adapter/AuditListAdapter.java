/*
 * Binds each submission into Holders.Row with its back image, title and creation time. The last
 * slot holds the price, prefixed by the symbol AppUtils.getCoinSymbol gives for its coin type.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.AuditListByTypeBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * What the user sent for review, of one kind: its picture, title, price and when it was sent.
 */
public class AuditListAdapter extends RecyclerView.Adapter<Holders.Row> {

    /**
     * The caller's list is used as it is, so changes to it only show after the caller notifies. A
     * null list gives zero rows.
     */
    private final List<AuditListByTypeBean> items;

    public AuditListAdapter(Context context, List<AuditListByTypeBean> items, String type) {
        this.items = items;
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
        AuditListByTypeBean bean = items.get(position);
        holder.bind(bean.getBackImage(), bean.getTitle(), bean.getCreateTime(),
                AppUtils.getCoinSymbol(bean.getCoinType()) + bean.getPrice());
    }
}
