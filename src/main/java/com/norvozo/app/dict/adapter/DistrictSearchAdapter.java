/*
 * Lists district search results and marks each occurrence of the current keyword inside every
 * result's full_label in red, using an HTML font tag. setSearchResults supplies both the results
 * and the keyword, then rebinds all rows. A click reports the row position and its model to the
 * registered listener.
 */
package com.norvozo.app.dict.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.tool.common.dict.entity.DistrictDictModel;

import java.util.List;

public class DistrictSearchAdapter extends RecyclerView.Adapter<DistrictSearchAdapter.DistrictSearchViewHolder> {
    /**
     * Held by reference, not copied, so setSearchResults(null) empties the caller's earlier list.
     */
    List<DistrictDictModel> items;
    /**
     * Must be non-null before rows bind, because String.replace needs a target.
     */
    String keyword;
    OnSearchClickListener listener;

    static class DistrictSearchViewHolder extends RecyclerView.ViewHolder {

        public static int sCount = 0;


        TextView nameView;

        public DistrictSearchViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

    public interface OnSearchClickListener<T> {
        void onItemClick(int position, DistrictDictModel model);
    }

    @Override
    public int getItemCount() {
        return items == null || items.size() <= 0 ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull DistrictSearchViewHolder holder, final int position) {
        DistrictDictModel cur = items.get(position);
        // String.replace is literal and case-sensitive and wraps every match. For example,
        // full_label "North Park" with keyword "Park" becomes "North <font
        // color="red">Park</font>", and Html.fromHtml renders the match in red.
        String highlighted = cur.full_label.replace(keyword, "<font color=\"red\">" + keyword + "</font>");
        holder.nameView.setText(Html.fromHtml(highlighted));
        // Only holders bound while a listener is set get a click handler. The position is the one
        // captured at bind time.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, cur);
                }
            });
        }
    }




    @NonNull
    @Override
    public DistrictSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_search_list_item, parent, false);
        return new DistrictSearchViewHolder(itemView);
    }


    /**
     * Null results clear the list already held, in place, instead of replacing it. If none was
     * held, items stays null and the count is 0. The keyword is stored in both cases.
     */
    public void setSearchResults(List<DistrictDictModel> items, String keyword) {
        if (items == null) {
            if (this.items != null) {
                this.items.clear();
            }
        } else {
            this.items = items;
        }
        this.keyword = keyword;

        notifyDataSetChanged();
    }


    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }


}
