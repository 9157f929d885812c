/*
 * Lists a member's skills in a RecyclerView from the caller's list, which is read by reference,
 * and opens JobPageActivity for a skill when it is tapped. Each row shows the price as currency
 * symbol, price and an optional "/unit". The line shows the order-state text, or the creation time
 * if that text is empty.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.activitys.JobPageActivity;
import com.norvozo.app.beans.EventBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * A member's own skills: picture, title, state, and price; a tap opens the skill. The list is the
 * screen's, which fills it and notifies; the handler is the screen's (message 998 reloads it).
 */
public class SkillAdapter extends RecyclerView.Adapter<Holders.Row> {

    private final List<EventBean> skills;
    private final Context context;

    public SkillAdapter(List<EventBean> skills, Context context, Handler handler) {
        this.skills = skills;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return skills == null ? 0 : skills.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        EventBean skill = skills.get(position);
        // The unit part is added only when a unit is set: a unit of "hour" gives symbol + price +
        // "/hour", while an empty unit gives just symbol + price.
        String price = AppUtils.getCoinSymbol(skill.getCoinType()) + skill.getPrice()
                + (TextUtils.isEmpty(skill.getUnit()) ? "" : "/" + skill.getUnit());
        // A null image becomes an empty string before binding.
        holder.bind(skill.getImageurl() == null ? "" : skill.getImageurl(), skill.getTitle(),
                TextUtils.isEmpty(skill.getOrderStatusDesc()) ? skill.getCreateTime() : skill.getOrderStatusDesc(), price);
        holder.itemView.setOnClickListener(v -> {
            // Starts the page from the context given at construction.
            Intent intent = new Intent(context, JobPageActivity.class);
            intent.putExtra("id", skill.getPartId());
            // The page gets the part id and the part type, or "2" when the type is empty.
            intent.putExtra("type", TextUtils.isEmpty(skill.getPartType()) ? "2" : skill.getPartType());
            context.startActivity(intent);
        });
    }
}
