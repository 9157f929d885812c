/*
 * Holds the districts currently chosen and shows each one's label, adding the parent label when a
 * name repeats. toggleItem is the only place that edits the list. It removes a model already
 * present by `value`; otherwise it drops any held model whose full_value is a prefix of the new
 * one or has it as a prefix, then adds the new model if the count stays under maxCount. Each
 * toggle rebinds all rows, and a tap passes the position and model to the listener.
 */
package com.norvozo.app.dict.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.tool.common.dict.entity.DistrictDictModel;

import java.util.ArrayList;
import java.util.List;

public class SelectedDistrictAdapter extends RecyclerView.Adapter<SelectedDistrictAdapter.SelectedDistrictViewHolder> {
    private List<DistrictDictModel> items;
    OnSelectedDistrictClickListener listener;

    static class SelectedDistrictViewHolder extends RecyclerView.ViewHolder {

        public static int sCount = 0;


        TextView nameView;

        public SelectedDistrictViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

    public interface OnSelectedDistrictClickListener<T> {
        void onItemClick(int position, DistrictDictModel model);
    }


    public SelectedDistrictAdapter(List<DistrictDictModel> itemList) {
        this.items = itemList;

    }

    public SelectedDistrictAdapter() {
    }

    public void setOnSelectedDistrictClickListener(OnSelectedDistrictClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items == null || items.size() <= 0 ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SelectedDistrictViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        final DistrictDictModel cur = items.get(position);
        String item = cur.label;
        // Repeated names get their parent in full-width parentheses so that rows can be told
        // apart.
        if (cur.is_repeat){
            item = item + "（" + cur.parent_label + "）";
        }

        holder.nameView.setText(item);
        // The listener is called without a null check, so it must be set before taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, cur);
            }
        });
    }


    @NonNull
    @Override
    public SelectedDistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_selected_city_item, null, false);
        return new SelectedDistrictViewHolder(itemView);
    }


    /**
     * Returns 1 when the model was removed, 2 when it was added and 0 when nothing was added
     * because the list was still full. For example, with maxCount 1 and one item held, a new model
     * clears the list and is added, returning 2.
     */
    public int toggleItem(DistrictDictModel model, int maxCount) {
        boolean hasFound = false;
        if (items != null) {
            for (DistrictDictModel model1 : items) {
                // Matched by `value`. The loop breaks right after the remove so that the for-each
                // iterator is not advanced over a modified list.
                if (model1.value.equals(model.value)) {
                    items.remove(model1);
                    hasFound = true;
                    break;
                }
            }
        } else {
            // Creates the list on first use so that a held list always exists from here on.
            items = new ArrayList<>();
        }

        if (!hasFound) {
            if (maxCount == 1){
                // A limit of one turns each new pick into a replacement of the current one.
                items.clear();
            }

            // Collects relatives first and removes them after the loop, avoiding edits while
            // iterating. For example, a new full_value "12" drops a held "1203", and a new "1203"
            // drops a held "12".
            List<DistrictDictModel> tmp = new ArrayList<>();
            for (DistrictDictModel m : items) {
                if (m.full_value.indexOf(model.full_value) == 0 || model.full_value.indexOf(m.full_value) == 0) {
                    tmp.add(m);
                }
            }

            if (tmp.size() > 0) {
                items.removeAll(tmp);
            }

            // The model is added only if there is room after pruning. When there is not, the
            // relatives already removed stay removed and the method returns 0.
            if (items.size() < maxCount) {
                items.add(model);

                notifyDataSetChanged();
                return 2;
            }
        }


        notifyDataSetChanged();


        return hasFound ? 1 : 0;
    }

    /**
     * Returns the live list, so callers see and can change what the adapter shows.
     */
    public List<DistrictDictModel> getList() {
        return items;
    }

    public void setAllData(List<DistrictDictModel> list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
