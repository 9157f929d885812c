/*
 * Shows the caller's own list of demands (not a copy, and the one getData returns) in rows built
 * in code: a text view filling the width and a star at the end. A tap on the star posts to COLLECT
 * with the token, the demand id, PartType and the wanted Status. Only on success is isCollect
 * flipped, the list rebound and the change reported; a failed request leaves the row as it was.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.NewDemandBean.NewDemandData;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * The rows of a demand list: who posted it, what is asked, the price and where. A tap on a row
 * opens the poster's page; a tap on its star collects the demand or takes it out of the
 * collection (PartType is the list's kind), and the changed row is reported with key "2".
 */
public class DemandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemChangeListener {
        void onItemChanged(NewDemandData data, String key, int position);
    }

    private final Context context;
    private final List<NewDemandData> data;
    private final String partType;
    private OnItemChangeListener listener;

    public DemandAdapter(Context context, List<NewDemandData> data, EventBus eventBus, String partType,
                         String groupId, String keyword, String memberId) {
        this.context = context;
        this.data = data;
        this.partType = partType;
    }

    public List<NewDemandData> getData() {
        return data;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        int pad = AppUtils.dp2px(parent.getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the text take all the space the star leaves.
        row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView star = new TextView(parent.getContext());
        star.setPadding(pad, 0, 0, 0);
        row.addView(star);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewDemandData item = data.get(position);
        // The children are read by index, 0 the text and 1 the star, so this order must match
        // onCreateViewHolder.
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(item.getNickname() + "\n" + item.getContent() + "\n"
                + (item.getPrice() == null ? "" : item.getPrice() + (item.getUnit() == null ? "" : item.getUnit()) + "  ")
                + (item.getAddress() == null ? "" : item.getAddress()));
        // Only "1" counts as collected; null or any other value shows the empty star.
        boolean collected = "1".equals(item.getIsCollect());
        TextView star = (TextView) row.getChildAt(1);
        star.setText(collected ? "\u2605" : "\u2606");
        // The wanted state is the opposite of the state at bind time, and the position is read at
        // the moment of the tap.
        star.setOnClickListener(v -> collect(item, holder.getAdapterPosition(), !collected));
        row.setOnClickListener(v -> AppUtils.openUserHome(context, item.getMemberId()));
    }

    private void collect(NewDemandData item, int position, boolean collect) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("Id", item.getId());
        map.put("PartType", partType);
        map.put("Status", collect ? "1" : "0");
        HttpClient.getInstance(context).post(ApiUrls.COLLECT, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object bean) {
                // The item is changed in place only after the server accepts, then every row
                // rebinds.
                item.setIsCollect(collect ? "1" : "0");
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemChanged(item, "2", position);
                }
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
