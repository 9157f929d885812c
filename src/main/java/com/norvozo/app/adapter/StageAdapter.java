/*
 * Edits the stages of an order paid in parts, writing each edit straight into that row's
 * SendSkillOrderStateBean. A share change also recomputes the row's price part from the inherited
 * order price and calls ratioChanged from BaseStageAdapter. Taps on remove, add and options go
 * through tap to the inherited item click listener with kinds 1, 2 and 3.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.SendSkillOrderStateBean;
import com.norvozo.app.utils.AppUtils;

/**
 * The stages of an order paid in parts, each with its share, its part of the price, and when it
 * is done or a note. Taps give the stage and a kind: 1 remove, 2 add one after, 3 the options
 * (time or note) under the given row.
 */
public class StageAdapter extends BaseStageAdapter {

    private final Context context;

    public StageAdapter(Context context) {
        this.context = context;
    }

    /**
     * ratioWatcher remembers the share listener attached at the last bind, so the next bind can
     * detach it.
     */
    static class StageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final EditText ratio;
        final TextView price;
        final EditText time;
        final EditText remark;
        TextWatcher ratioWatcher;

        StageHolder(View view) {
            super(view);
            title = view.findViewById(R.id.older_stage_title);
            ratio = view.findViewById(R.id.older_stage_ratio);
            price = view.findViewById(R.id.older_stage_price);
            time = view.findViewById(R.id.older_stage_time);
            remark = view.findViewById(R.id.older_stage_remark);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StageHolder(Holders.inflate(parent, R.layout.item_older_stage));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        StageHolder holder = (StageHolder) h;
        SendSkillOrderStateBean stage = listData.get(position);
        // position is 0-based, so the first row reads as stage 1.
        holder.title.setText(context.getString(R.string.stage_title, position + 1));
        // Detaching before setText matters: a recycled holder still carries the watcher of the
        // stage it showed before, which would write this row's share into that old stage and call
        // ratioChanged.
        if (holder.ratioWatcher != null) {
            holder.ratio.removeTextChangedListener(holder.ratioWatcher);
        }
        holder.ratio.setText(stage.getRatio());
        // The share is a percent: "25" becomes "0.25", and that fraction goes to calcMinPrice with
        // the order price.
        holder.price.setText(AppUtils.calcMinPrice(price, percent(stage.getRatio())));
        holder.ratioWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                stage.setRatio(s.toString().trim());
                holder.price.setText(AppUtils.calcMinPrice(price, percent(stage.getRatio())));
                ratioChanged();
            }
        };
        holder.ratio.addTextChangedListener(holder.ratioWatcher);
        holder.time.setText(stage.getFinishTime());
        // This listener fires both when the field gains focus and when it loses it, and copies the
        // text each time, so a typed value reaches the stage once the user leaves the field.
        holder.time.setOnFocusChangeListener((v, focus) -> stage.setFinishTime(holder.time.getText().toString()));
        holder.remark.setText(stage.getRemark());
        holder.remark.setOnFocusChangeListener((v, focus) -> stage.setRemark(holder.remark.getText().toString()));
        holder.itemView.findViewById(R.id.older_stage_delete).setOnClickListener(v -> tap(stage, holder, 1));
        holder.itemView.findViewById(R.id.older_stage_add).setOnClickListener(v -> tap(stage, holder, 2));
        holder.itemView.findViewById(R.id.iv_select_pop).setOnClickListener(v -> tap(stage, holder, 3));
    }

    /**
     * Moves the decimal point two places left: "25" gives "0.25" and "7.5" gives "0.075". Empty,
     * non-numeric or null input throws inside BigDecimal and yields "0".
     */
    private static String percent(String ratio) {
        try {
            return new java.math.BigDecimal(ratio).movePointLeft(2).toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /**
     * The position is read at tap time, so it follows any moves since the bind; a row already
     * removed gives RecyclerView.NO_POSITION (-1).
     */
    private void tap(SendSkillOrderStateBean stage, StageHolder holder, int type) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(stage, holder.getAdapterPosition(), type, holder.itemView);
        }
    }
}
