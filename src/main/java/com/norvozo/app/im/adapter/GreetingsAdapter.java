/*
 * Shows personal greetings as rows, each with a type label, the greeting text and an edit icon.
 * setAllData sets the data and getAllList reads it back. Only the edit icon is clickable, and it
 * forwards the row's position and greeting to the listener's onEditClick.
 */
package com.norvozo.app.im.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.tool.common.entity.GreetingsData;

import java.util.List;

/**
 * <pre>
 *     desc   : 个人问候语 Adapter
 * </pre>
 */
public class GreetingsAdapter extends RecyclerView.Adapter<GreetingsAdapter.ViewHolder> {

    /**
     * Null until setAllData is called; getItemCount reports zero rows for null or empty.
     */
    private List<GreetingsData> greetings = null;

    public void OnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    OnItemClickListener itemClickListener;

    /**
     * Returns the live list passed to setAllData, or null if none has been set.
     */
    public List<GreetingsData> getAllList() {
        return greetings;
    }

    @Override
    public int getItemCount() {
        if (greetings != null && greetings.size() > 0) {
            return greetings.size();
        }
        return 0;
    }

    public void setAllData(List<GreetingsData> greetings) {
        this.greetings = greetings;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GreetingsAdapter.ViewHolder holder, final int position) {
        if (holder != null) {
            final GreetingsData greeting = greetings.get(position);
            // The label shows the greeting's type text and the body shows its content.
            holder.typeView.setText(greeting.getGreeting_type_cn());
            holder.contentView.setText(greeting.getContent());
            // Only the edit icon gets a handler, so tapping elsewhere on the row triggers nothing
            // from this adapter.
            holder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onEditClick(position, greeting);
                }
            });
        }
    }

    @NonNull
    @Override
    public GreetingsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the RecyclerView as parent but not attached to it, so the item root's
        // layout parameters are resolved against the list.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_greetings_item, viewGroup, false);
        return new GreetingsAdapter.ViewHolder(view);
    }

    /**
     * Caches the content, type and edit views found once at inflate time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        TextView typeView;
        ImageView editView;


        public ViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tvContent);
            typeView = (TextView) itemView.findViewById(R.id.tvGreetingTypeCn);
            editView = (ImageView) itemView.findViewById(R.id.ivEdit);
        }
    }

    /**
     * Callback for edit-icon taps, receiving the row's position and greeting.
     */
    public interface OnItemClickListener<T> {
        /**
         * 编辑按钮点击回调
         *
         * @param position 列表项索引
         * @param greeting 列表项数据
         */
        void onEditClick(int position, GreetingsData greeting);
    }
}
