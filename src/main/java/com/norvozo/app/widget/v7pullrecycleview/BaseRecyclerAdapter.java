/*
 * Keeps the rows of a paged list and decides when to ask for the next page. The scroll listener
 * added in the constructor calls onLoadMore once the list is scrolled down to where it cannot go
 * further, and it sets loading so no second request goes out. setData or addData then clears
 * loading and sets hasMore from the size of the page that came. An optional header takes position
 * 0 and shifts each item down by one.
 */
package com.norvozo.app.widget.v7pullrecycleview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list with an optional header row: when the list is scrolled to its last row and the last
 * page came full (pageSize items), {@link OnLoadMoreListener#onLoadMore()} asks for the next one.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every item gets view type 0, so -1 tells the header apart.
     */
    private static final int TYPE_HEADER = -1;

    protected final Context context;
    private final int pageSize;
    private final List<T> data = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    private boolean hasMore;

    public BaseRecyclerAdapter(Context context, int pageSize, RecyclerView recyclerView) {
        this.context = context;
        this.pageSize = pageSize;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // The listener also returns when this list shows another adapter, so it does not
                // page for an adapter it no longer shows.
                if (view.getAdapter() != BaseRecyclerAdapter.this || dy <= 0 || loading || !hasMore
                        || onLoadMoreListener == null || view.canScrollVertically(1)) {
                    return;
                }
                // loading is set before the call, so further scroll events send no request until
                // addData clears it.
                loading = true;
                onLoadMoreListener.onLoadMore();
            }
        });
    }

    public abstract void bindItem(VH holder, T item, int position);

    public abstract VH onCreateItemHolder(ViewGroup parent, int viewType, boolean isFooter);

    /** The row shown above the items, or null for none. */
    public abstract View getHeaderView();

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public List<T> getData() {
        return data;
    }

    /** The first page: replaces the rows. */
    public void setData(List<T> page) {
        data.clear();
        addData(page);
    }

    /** The next page: added below the rows. */
    public void addData(List<T> page) {
        if (page != null) {
            data.addAll(page);
        }
        // A full page means more may follow: with a pageSize of 20, a page of 20 rows sets
        // hasMore, while a page of 13 or a null page clears it.
        hasMore = page != null && page.size() >= pageSize;
        loading = false;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return getHeaderView() == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = getHeaderView();
            // A view can have only one parent, and getHeaderView may return the same view again
            // for a new holder.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateItemHolder(parent, viewType, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_HEADER) {
            // With a header, position 1 binds data index 0.
            int index = position - headerCount();
            bindItem((VH) holder, data.get(index), index);
        }
    }
}
