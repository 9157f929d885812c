package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.SearchResultBean;

/**
 * The results of one kind (typeId) of a search, page by page; a tap tells the type listener with
 * the kind, a tap on the call mark the action listener.
 */
public class SearchResultAdapter extends BaseListAdapter<SearchResultBean.SearchResultDto> {

    private final int typeId;
    private SearchResultActions.ActionListener actionListener;

    public SearchResultAdapter(Context context, int typeId) {
        this.typeId = typeId;
    }

    public void setActionListener(SearchResultActions.ActionListener listener) {
        actionListener = listener;
    }

    public void setOnActionListener(SearchResultActions.ActionListener listener) {
        actionListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        SearchResultBean.SearchResultDto result = listData.get(position);
        SearchResultActions.bindRow((Holders.Row) h, result, actionListener);
        h.itemView.setOnClickListener(v -> {
            if (onItemClickListener2 != null) {
                onItemClickListener2.onItemClick(result, position, typeId);
            }
        });
    }
}
