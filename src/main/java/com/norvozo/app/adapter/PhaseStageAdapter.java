package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.SkillStageBean;

import java.util.List;

/**
 * An order's stages, read only: "Stage n", its note and when it is due, and its price and share.
 * The list is the screen's own, so the screen may fill it and then notify. Layout type 1 (in an
 * order's details) leaves out the share.
 */
public class PhaseStageAdapter extends RecyclerView.Adapter<Holders.Row> {

    private final List<SkillStageBean> stages;
    private final String coinType;
    private int layoutType;

    public PhaseStageAdapter(Context context, List<SkillStageBean> stages, String coinType) {
        this.stages = stages;
        this.coinType = coinType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        return stages == null ? 0 : stages.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        bindStage(holder, stages.get(position), position, coinType, layoutType != 1);
    }

    /** Fills a stage's row: "Stage n", its note and due time, and its price (with its share). */
    static void bindStage(Holders.Row holder, SkillStageBean stage, int position, String coinType, boolean showRatio) {
        Context context = holder.itemView.getContext();
        String coin = TextUtils.isEmpty(coinType) ? stage.getCoinType() : coinType;
        String price = com.norvozo.app.utils.AppUtils.getCoinSymbol(coin) + stage.getStagePrice();
        if (showRatio && !TextUtils.isEmpty(stage.getStageRatio())) {
            price += " (" + stage.getStageRatio() + "%)";
        }
        String desc = TextUtils.isEmpty(stage.getStageRemark()) ? "" : stage.getStageRemark();
        if (!TextUtils.isEmpty(stage.getFinishTime())) {
            desc += (desc.isEmpty() ? "" : "\n") + context.getString(R.string.stage_finish_time) + " " + stage.getFinishTime();
        }
        holder.bind(null, context.getString(R.string.stage_title, position + 1), desc.isEmpty() ? null : desc, price);
    }
}
