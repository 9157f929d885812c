/*
 * Shows each SkillModeDetailBean from the inherited listData as a Holders.Row without a picture:
 * service content as the title, remarks below it, and a price on the right.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.SkillModeDetailBean;
import com.norvozo.app.utils.AppUtils;

/**
 * A skill's ways of pricing: what the service is, its note, and its price per unit.
 */
public class PriceModeAdapter extends BaseListAdapter<SkillModeDetailBean> {

    public PriceModeAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        SkillModeDetailBean mode = listData.get(position);
        // Example: for a coin type whose symbol is "$", price 50 and unit "hour" give "$50/hour".
        // An empty or null unit drops the slash and gives "$50". Empty remarks become null, so the
        // row gets no remark text.
        String price = AppUtils.getCoinSymbol(mode.getCoinType()) + mode.getServicePrice()
                + (TextUtils.isEmpty(mode.getServiceUnit()) ? "" : "/" + mode.getServiceUnit());
        ((Holders.Row) h).bind(null, mode.getServiceContent(),
                TextUtils.isEmpty(mode.getRemarks()) ? null : mode.getRemarks(), price);
    }
}
