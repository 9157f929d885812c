/*
 * Shows the certification step titles as plain text rows numbered from 1, coloured by how far the
 * user has got. The titles come from the base adapter's list; setCurrentStep moves the mark and
 * rebinds every row.
 */
package com.norvozo.app.certification.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;

/**
 * The row of step titles above the unit certification pages: the steps up to the current one
 * are marked in the app's colour, the later ones in grey.
 */
public class StepAdapter extends BaseListAdapter<String> {

    private final Context context;
    /**
     * The current step as a zero-based index. It is 0 until set, so the first title is marked from
     * the start.
     */
    private int currentStep;

    public StepAdapter(Context context) {
        this.context = context;
    }

    public void setCurrentStep(int step) {
        currentStep = step;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        // 8 dp converted to pixels and truncated: at density 2.75 this gives 22.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        title.setGravity(Gravity.CENTER);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView title = (TextView) holder.itemView;
        title.setText((position + 1) + " " + listData.get(position));
        // A row is marked when its position is at or before currentStep: with currentStep 1, rows
        // 0 and 1 get the app colour and the rest are grey.
        title.setTextColor(position <= currentStep ? ContextCompat.getColor(context, R.color.colorsF35A5A) : Color.GRAY);
    }
}
