/*
 * Shows a read-only list of skill stages in plain Holders.Row rows, handing each stage, its index,
 * the stored currency and a fixed true flag to PhaseStageAdapter.bindStage.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.SkillStageBean;

/**
 * The stages of a skill being bought, read only, priced in the order's currency.
 */
public class SkillStageAdapter extends BaseListAdapter<SkillStageBean> {

    private String coinType;

    public SkillStageAdapter(Context context) {
    }

    /**
     * The value is only stored; rows bound earlier keep the old currency until they are bound
     * again.
     */
    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        PhaseStageAdapter.bindStage((Holders.Row) h, listData.get(position), position, coinType, true);
    }
}
