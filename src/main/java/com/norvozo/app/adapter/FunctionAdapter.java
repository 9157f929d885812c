/*
 * Shows a group's functions as rows whose right-hand note reads yes or no by the enabled flag, or
 * a drag handle in sort mode. Outside sort mode a row tap flips the item's flag between "1" and
 * "0" in place and reports the adapter position. In sort mode a touch down on the handle asks the
 * drag listener to start dragging that holder. moveItem only tells the RecyclerView of a move; the
 * list order is left to the caller, which reaches it through getData.
 */
package com.norvozo.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.FunctionListDataNormal;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's functions, each shown or hidden; a tap switches one. In sort mode a function is
 * dragged by its handle instead.
 */
public class FunctionAdapter extends RecyclerView.Adapter<Holders.Row> {

    public interface OnDragStartListener {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final OnDragStartListener dragListener;
    private List<FunctionListDataNormal> items = new ArrayList<>();
    private boolean sortMode;
    private OnItemClickListener listener;

    public FunctionAdapter(Context context, OnDragStartListener dragListener) {
        this.context = context;
        this.dragListener = dragListener;
    }

    public void setData(List<FunctionListDataNormal> items) {
        // A null list becomes an empty one so getItemCount never fails; a given list is kept as
        // is.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public List<FunctionListDataNormal> getData() {
        return items;
    }

    public void setSortMode(boolean sortMode) {
        this.sortMode = sortMode;
        notifyDataSetChanged();
    }

    public void moveItem(int from, int to) {
        notifyItemMoved(from, to);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        FunctionListDataNormal item = items.get(position);
        // Only "1" reads as enabled; any other value, null included, shows no.
        String state = sortMode ? "≡" : context.getString("1".equals(item.getEnabled()) ? R.string.str_yes : R.string.str_no);
        holder.bind(null, item.getName(), null, state);
        // Returning false leaves the touch to normal handling; the drag starts on the first touch
        // down, with no long press.
        holder.extra.setOnTouchListener((v, e) -> {
            if (sortMode && e.getAction() == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(holder);
            }
            return false;
        });
        holder.itemView.setOnClickListener(v -> {
            if (!sortMode && listener != null) {
                // The flag is flipped on the bean itself before the listener runs, so the listener
                // sees the new value; the row is not rebound here.
                item.setEnabled("1".equals(item.getEnabled()) ? "0" : "1");
                // getAdapterPosition gives the current position, which can differ from the bound
                // one after moves.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
