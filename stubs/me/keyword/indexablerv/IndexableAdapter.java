// Stand-in for IndexableRecyclerView (me.keyword.indexablerv), which no registry serves:
// IndexableAdapter, the items of an IndexableLayout, which lists them sorted by pinyin under a
// title row per first letter. Subclasses make and fill the title and content rows.
package me.keyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private final List<T> mItems = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;
    private Runnable mOnChanged;

    /** Told of a tap on a content row: its place in the given list and in the shown list. */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Sets the items. */
    public void setDatas(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Shows the items again. */
    public void notifyDataSetChanged() {
        if (mOnChanged != null) {
            mOnChanged.run();
        }
    }

    /** Sets the content click listener. */
    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    public List<T> getItems() {
        return mItems;
    }

    OnItemContentClickListener<T> contentClickListener() {
        return mContentClickListener;
    }

    void setOnChanged(Runnable onChanged) {
        mOnChanged = onChanged;
    }
}
