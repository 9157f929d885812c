/*
 * Lists TUILogin.findService entries as tappable name rows. The list comes from the list
 * constructor or from setAllData. A tap on the name text forwards the row's position and service
 * to the registered listener.
 */
package com.norvozo.app.im.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.List;

/**
 * <pre>
 *     desc   : 发现服务 Adapter
 * </pre>
 */
public class FindServiceAdapter extends RecyclerView.Adapter<FindServiceAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so clear() empties that list in place before
     * rebinding.
     */
    private List<TUILogin.findService> services;

    public FindServiceAdapter() {
    }

    public void OnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    OnItemClickListener itemClickListener;

    public void clear() {
        if (services != null) {
            services.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (services != null && services.size() > 0) {
            return services.size();
        }

        return 0;
    }

    public void setAllData(List<TUILogin.findService> services) {
        this.services = services;
        notifyDataSetChanged();
    }

    /**
     * No rebind is requested here; the adapter picks up the list once it is attached to a
     * RecyclerView.
     */
    public FindServiceAdapter(List<TUILogin.findService> services) {
        this.services = services;
    }

    @Override
    public void onBindViewHolder(@NonNull FindServiceAdapter.ViewHolder holder, final int position) {
        if (holder != null) {
            final TUILogin.findService service = services.get(position);
            // TextUtils.isEmpty covers both null and "", so a missing name shows as empty text.
            holder.nameView.setText(
                    TextUtils.isEmpty(service.getName()) ? "" : service.getName()
            );
            // Only the name text view gets the click handler, and it captures the bound position
            // and service.
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position, service);
                }
            });
        }
    }

    @NonNull
    @Override
    public FindServiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_find_service_item, null, false);
        return new FindServiceAdapter.ViewHolder(view);
    }

    /**
     * Caches the name view found once at inflate time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static int viewCount = 0;
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
        }
    }

    /**
     * Callback that receives the tapped row's position and its service entry.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, TUILogin.findService service);
    }
}
