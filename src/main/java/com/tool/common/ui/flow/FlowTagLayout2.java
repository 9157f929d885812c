/*
 * Builds one child view per adapter item and turns taps on them into selection changes. setAdapter
 * registers a DataSetObserver, so each adapter change rebuilds all children through reloadData.
 * Each child's click goes to onTagClick, which first consults the click listener, then toggles the
 * tapped position in the adapter's selected list according to the checked mode, writes the list
 * back and reports it. The tag and selection methods forward to the adapter and do nothing while
 * none is set.
 */
package com.tool.common.ui.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import com.xuexiang.xui.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 * Tags that wrap onto lines and can be selected, none, one or several at a time
 * ({@link #setTagCheckedMode(int)}); unlike the plain flow tag layout, a click listener may stop
 * a tap from changing the selection.
 */
public class FlowTagLayout2 extends FlowLayout {

    /**
     * NONE leaves taps out of the selection, SINGLE keeps at most one position selected, MULTI
     * toggles each tap on its own; any other value behaves like MULTI in onTagClick.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    public interface OnTagClickListener {
        /** True keeps the tap from selecting or deselecting the tag. */
        boolean isInterceptTagSelect(FlowTagLayout2 parent, View view, int position);

        void onItemClick(FlowTagLayout2 parent, View view, int position);
    }

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout2 parent, int position, List<Integer> selectedList);
    }

    private BaseTagAdapter2 adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;

    /**
     * Kept in a field so the very same instance can be unregistered from the previous adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout2(Context context) {
        super(context);
    }

    public FlowTagLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTagAdapter2 getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseTagAdapter2 adapter) {
        // Unregistering first stops a replaced adapter from rebuilding this layout later.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs for a null adapter too, which just removes all tags.
        reloadData();
    }

    public FlowTagLayout2 setTagCheckedMode(int mode) {
        tagCheckMode = mode;
        return this;
    }

    public FlowTagLayout2 setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
        return this;
    }

    public FlowTagLayout2 setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public FlowTagLayout2 addTags(List tags) {
        if (adapter != null) {
            adapter.addTags(tags);
        }
        return this;
    }

    public FlowTagLayout2 clearTags() {
        if (adapter != null) {
            adapter.clearData();
        }
        return this;
    }

    public FlowTagLayout2 clearAndAddTags(List tags) {
        // clearTags returns this even with no adapter, so the chain still completes and both steps
        // do nothing.
        return clearTags().addTags(tags);
    }

    public void clearSelection() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    @SuppressWarnings("unchecked")
    public void setSelectedItems(List items) {
        if (adapter != null) {
            adapter.setSelectedItems(items);
        }
    }

    public void setSelectedPositions(List<Integer> positions) {
        if (adapter != null) {
            adapter.setSelectedPositions(positions);
        }
    }

    private void reloadData() {
        // Every view is created anew, since getView gets null and so has no old view to reuse.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, this);
            // Each listener captures its own position; it stays correct because any data change
            // rebuilds all views.
            tag.setOnClickListener(v -> onTagClick(v, position));
            addView(tag);
        }
    }

    private void onTagClick(View view, int position) {
        if (onTagClickListener != null) {
            // Reported before the intercept check, so onItemClick fires even for taps that change
            // no selection.
            onTagClickListener.onItemClick(this, view, position);
            if (onTagClickListener.isInterceptTagSelect(this, view, position)) {
                return;
            }
        }
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE || adapter == null) {
            return;
        }
        // Edits the list the adapter returns, then hands it back through setSelectedPositions. In
        // SINGLE mode with [2] selected, tapping 4 clears and gives [4]; tapping 4 again removes
        // it, giving [].
        List<Integer> selected = adapter.getSelectedIndexs();
        if (selected.contains(position)) {
            // Removes by value through Integer.valueOf; remove(int) would drop the element at that
            // index instead.
            selected.remove(Integer.valueOf(position));
        } else {
            if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                selected.clear();
            }
            selected.add(position);
        }
        adapter.setSelectedPositions(selected);
        if (onTagSelectListener != null) {
            // The listener gets the list as read back from the adapter after the update.
            onTagSelectListener.onItemSelect(this, position, adapter.getSelectedIndexs());
        }
    }
}
