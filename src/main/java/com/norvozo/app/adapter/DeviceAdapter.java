/*
 * Lists the cast devices that have been found as plain rows, each titled only by String.valueOf of
 * its Device, and hands the tapped Device with its position to the click listener inherited from
 * BaseListAdapter.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.fourthline.cling.model.meta.Device;

/**
 * The screens found to cast to; a tap gives the device.
 */
public class DeviceAdapter extends BaseListAdapter<Device> {

    public DeviceAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Device device = listData.get(position);
        ((Holders.Row) h).bind(null, String.valueOf(device), null, null);
        // The listener field is read at tap time, not at bind time, so a listener set after
        // binding still gets the tap; with none set the tap is dropped.
        h.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(device, position);
            }
        });
    }
}
