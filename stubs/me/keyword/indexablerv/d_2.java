// Stand-in for IndexableRecyclerView (me.keyword.indexablerv), which no registry serves:
// the shrunk name of IndexableAdapter: the items of an IndexableLayout, which lists them sorted
// by pinyin under a title row per first letter. Subclasses make and fill the title and content
// rows; o() sets the items, g() shows changes, q() sets the content click listener.
package me.keyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class d_2<T extends e_2> {
    private final List<T> mItems = new ArrayList<>();
    private b_2<T> mContentClickListener;
    private Runnable mOnChanged;

    /** Told of a tap on a content row: its place in the given list and in the shown list. */
    public interface b_2<T> {
        void a(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Sets the items (the shrunk name of setDatas). */
    public void o(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        g();
    }

    /** Shows the items again (the shrunk name of notifyDataSetChanged). */
    public void g() {
        if (mOnChanged != null) {
            mOnChanged.run();
        }
    }

    /** Sets the content click listener (the shrunk name of setOnItemContentClickListener). */
    public void q(b_2<T> listener) {
        mContentClickListener = listener;
    }

    public List<T> getItems() {
        return mItems;
    }

    b_2<T> contentClickListener() {
        return mContentClickListener;
    }

    void setOnChanged(Runnable onChanged) {
        mOnChanged = onChanged;
    }
}
