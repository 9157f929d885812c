/*
 * Shows card template thumbnails from BaseListAdapter's listData, each in a cell 72dp wide, and
 * outlines the one held in selected. A tap makes that template the selected one, rebinds every
 * cell so only it is outlined, and then passes it to the inherited item click listener.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.CallShareTemplateBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageLoader;

/**
 * The card templates in a row, the chosen one outlined; a tap chooses one and gives it.
 */
public class CardTemplateAdapter extends BaseListAdapter<CallShareTemplateBean.CallShareTemplate> {

    private final Context context;
    /**
     * Compared by reference in onBindViewHolder, so it must be the same object that sits in
     * listData.
     */
    private CallShareTemplateBean.CallShareTemplate selected;

    public CardTemplateAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedTemplate(CallShareTemplateBean.CallShareTemplate template) {
        selected = template;
        notifyDataSetChanged();
    }

    public void setSelectedItem(CallShareTemplateBean.CallShareTemplate template) {
        setSelectedTemplate(template);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holders.Image holder = new Holders.Image(parent);
        holder.itemView.getLayoutParams().width = AppUtils.dp2px(context, 72);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Holders.Image holder = (Holders.Image) h;
        CallShareTemplateBean.CallShareTemplate template = listData.get(position);
        ImageLoader.loadImage(context, template.getSmallImg(), holder.image);
        // An opaque red background shows the chosen cell; every other cell gets a fully
        // transparent one.
        holder.itemView.setBackgroundColor(template == selected ? 0xFFD50A3C : 0x00000000);
        holder.itemView.setOnClickListener(v -> {
            setSelectedTemplate(template);
            if (onItemClickListener != null) {
                // Reads the holder's current position at tap time, not the position it was bound
                // at.
                onItemClickListener.onClick(template, holder.getAdapterPosition());
            }
        });
    }
}
