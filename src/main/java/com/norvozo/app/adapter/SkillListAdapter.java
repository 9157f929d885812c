/*
 * Shows two kinds of items through one adapter: the list is held as List<?> and each item's class
 * decides how it is bound. PersonalReleaseBean rows show title, description and price, and get no
 * click handlers here. SkillListBean rows show who offers the skill and add a "⋯" to the price
 * note; row taps go to the item listener and taps on the note go to the type listener. The
 * constructor decides which kind the list holds, while getData and setData assume skill items.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.norvozo.app.beans.PersonalReleaseBean;
import com.norvozo.app.beans.SkillListBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * Skills, one a row: picture, title, who offers it (or what it is), and the price per unit. In a
 * skill channel (SkillListBean items, a RecyclerView) a tap tells the item listener and the "⋯"
 * mark the type listener with code 1; a member's own skills (PersonalReleaseBean items) fill a
 * ListView, whose screen takes the taps.
 */
public class SkillListAdapter extends DualAdapter<Holders.Row> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds SkillListBean or PersonalReleaseBean items depending on the constructor. setData
     * always puts skill items here.
     */
    private List<?> items;
    private OnItemClickListener itemListener;
    private BaseListAdapter.OnItemClickListener2 typeListener;

    public SkillListAdapter(Context context, List<SkillListBean> skills) {
        items = skills;
    }

    public SkillListAdapter(List<PersonalReleaseBean> releases, Context context, ListView listView) {
        items = releases;
    }

    /** The skills shown (for the adapter made with a skill list). */
    @SuppressWarnings("unchecked")
    public List<SkillListBean> getData() {
        // This is an unchecked cast, so the returned list holds release items when the adapter was
        // made with releases.
        return (List<SkillListBean>) items;
    }

    public void setData(List<SkillListBean> skills) {
        items = skills;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    public void setOnItemClickListenerType(BaseListAdapter.OnItemClickListener2 listener) {
        typeListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    /**
     * Builds the coin symbol for the type, then the price, then "/unit" only when a unit is set.
     * Both callers here pass null as the type.
     */
    private static String price(String coinType, String price, String unit) {
        return AppUtils.getCoinSymbol(coinType) + price + (TextUtils.isEmpty(unit) ? "" : "/" + unit);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        Object item = items.get(position);
        // Release items return before any click listener is set.
        if (item instanceof PersonalReleaseBean) {
            PersonalReleaseBean release = (PersonalReleaseBean) item;
            holder.bind(release.getImageUrl() == null ? "" : release.getImageUrl(), release.getTitle(),
                    release.getDescribe(), price(null, release.getPrice(), release.getUnit()));
            return;
        }
        SkillListBean skill = (SkillListBean) item;
        // The middle line is the job, else the member remark, else the description.
        String who = TextUtils.isEmpty(skill.getJob()) ? skill.getMemberRemark() : skill.getJob();
        holder.bind(skill.getImageUrl() == null ? "" : skill.getImageUrl(), skill.getTitle(),
                TextUtils.isEmpty(who) ? skill.getDescribe() : who, price(null, skill.getPrice(), skill.getUnit()) + "  ⋯");
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position is read at tap time, so it can be -1 while the row is being
                // removed.
                itemListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.extra.setOnClickListener(v -> {
            if (typeListener != null) {
                // Passes the skill, its current position, and the code 1.
                typeListener.onItemClick(skill, holder.getAdapterPosition(), 1);
            }
        });
    }
}
