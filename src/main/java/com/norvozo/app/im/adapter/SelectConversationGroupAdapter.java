/*
 * Lists group names as strings, each with a checkbox, for picking several of them. Selection lives
 * in selectedItems and is matched by string equality. setSelected toggles a name and redraws, and
 * onBindViewHolder ticks each row whose name is in the selection. A click handler is attached only
 * when a listener was set before the row was bound.
 */
package com.norvozo.app.im.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;

import java.util.ArrayList;
import java.util.List;

public class SelectConversationGroupAdapter extends RecyclerView.Adapter<SelectConversationGroupAdapter.ViewHolder> {

    private List<String> items = null;
    /**
     * Matched by equals, so two equal names are ticked together.
     */
    private List<String> selectedItems = null;

    OnItemClickListener itemClickListener;

    /**
     * Leaves both lists null; no rows show until setAllData runs.
     */
    public SelectConversationGroupAdapter() {
    }

    public void OnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    /**
     * Never returns null: creates an empty list on first call and returns the live list, so later
     * setSelected calls show through it.
     */
    public List<String> getSelected() {

        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        return selectedItems;
    }

    public void setAllData(List<String> list) {

        this.items = list;
        notifyDataSetChanged();
    }

    public void setSelected(String item) {

        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps both lists as given, and selected may be null.
     */
    public SelectConversationGroupAdapter(List<String> all, List<String> selected) {
        this.items = all;
        this.selectedItems = selected;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        final String item = items.get(i);

        viewHolder.nameView.setText(item);

        // Both branches set the checkbox, so a recycled holder never keeps an old state.
        if (selectedItems != null && selectedItems.contains(item)) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reports the bind-time position; the adapter does not toggle on its own, so
                    // the caller calls setSelected.
                    itemClickListener.onItemClick(i, item);
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent the inflater does not apply the item root's layout parameters.
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_select_conversation_group_item, null, false);
        return new ViewHolder(convertView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public static int instanceCount = 0;
        TextView nameView;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            checkBox = itemView.findViewById(R.id.ivSelect);
        }

    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, String item);
    }


}
