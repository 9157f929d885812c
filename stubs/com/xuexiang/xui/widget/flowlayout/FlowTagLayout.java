// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a flow of tags made by a BaseTagAdapter; a tap on a tag is reported and, in the single or multi
// checked mode, selects or unselects it.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FlowTagLayout extends FlowLayout {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private BaseTagAdapter mAdapter;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public interface OnTagClickListener {
        void onItemClick(FlowTagLayout parent, View view, int position);
    }

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);
    }

    public FlowTagLayout(Context context) {
        super(context);
    }

    // This stub passes the attributes only to the layout and reads none itself, so the check mode
    // stays none until setTagCheckedMode is called, unlike XUI's FlowTagLayout, which can take its
    // check mode from the layout XML.
    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTagAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseTagAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    public FlowTagLayout setTagCheckedMode(int mode) {
        mTagCheckMode = mode;
        return this;
    }

    public FlowTagLayout setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
        return this;
    }

    public FlowTagLayout setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
        return this;
    }

    public FlowTagLayout addTag(Object tag) {
        if (mAdapter != null) {
            mAdapter.addTag(tag);
        }
        return this;
    }

    public FlowTagLayout addTags(List tags) {
        if (mAdapter != null) {
            mAdapter.addTags(tags);
        }
        return this;
    }

    public FlowTagLayout clearTags() {
        if (mAdapter != null) {
            mAdapter.clearData();
        }
        return this;
    }

    public FlowTagLayout clearAndAddTags(List tags) {
        return clearTags().addTags(tags);
    }

    public void clearSelection() {
        if (mAdapter != null) {
            mAdapter.clearSelection();
        }
    }

    public void setSelectedItems(List items) {
        if (mAdapter != null) {
            mAdapter.setSelectedItems(items);
        }
    }

    public void setSelectedItems(Object[] items) {
        setSelectedItems(Arrays.asList(items));
    }

    public void setSelectedPositions(int... positions) {
        if (mAdapter != null) {
            List<Integer> list = new ArrayList<>();
            for (int position : positions) {
                list.add(position);
            }
            mAdapter.setSelectedPositions(list);
        }
    }

    /** The item of the first selected tag, or null when none is selected. */
    public Object getSelectedItem() {
        List items = mAdapter != null ? mAdapter.getSelectedItems() : null;
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View tag = mAdapter.getView(i, null, this);
            tag.setOnClickListener(v -> onTagClick(v, position));
            addView(tag);
        }
    }

    private void onTagClick(View view, int position) {
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, view, position);
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE || mAdapter == null) {
            return;
        }
        List<Integer> selected = mAdapter.getSelectedIndexs();
        if (selected.contains(position)) {
            selected.remove(Integer.valueOf(position));
        } else {
            if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                selected.clear();
            }
            selected.add(position);
        }
        mAdapter.setSelectedPositions(selected);
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onItemSelect(this, position, mAdapter.getSelectedIndexs());
        }
    }
}
