// Stand-in for IndexableRecyclerView (me.keyword.indexablerv), which no registry serves:
// a list of the adapter's items sorted by pinyin with a title row per first letter ("#" for
// anything that does not start with A to Z), and a letter bar at the side that jumps to a letter.
package me.keyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final RecyclerView mRecyclerView;
    private final LinearLayout mLetterBar;
    private IndexableAdapter mAdapter;
    /** The shown rows: a String is a title row, an Integer the index of an item in the adapter. */
    private final List<Object> mRows = new ArrayList<>();
    // The overlay colour and style are only stored and never drawn: this stub shows no letter
    // while jumping, whereas the library shows the touched index letter over the list.
    private int mOverlayColor;
    private int mCompareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLetterBar = new LinearLayout(context);
        mLetterBar.setOrientation(LinearLayout.VERTICAL);
        mLetterBar.setGravity(Gravity.CENTER);
        addView(mLetterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setOnChanged(this::rebuild);
        mRecyclerView.setAdapter(new RowsAdapter());
        rebuild();
    }

    /** The letter shown while jumping is drawn in the middle. */
    public void setOverlayStyle_Center() {
        mOverlayColor = 0;
    }

    public void setOverlayStyle_MaterialDesign(int color) {
        mOverlayColor = color;
    }

    /** How items with the same first letter are ordered; every mode here orders them by pinyin. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
    }

    private static String letterOf(String pinyin) {
        char c = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private void rebuild() {
        mRows.clear();
        mLetterBar.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        List<IndexableEntity> items = mAdapter.getItems();
        List<Object[]> keyed = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            IndexableEntity item = items.get(i);
            String pinyin = PinyinUtil.getPingYin(item.getFieldIndexBy());
            item.setFieldPinyinIndexBy(pinyin);
            keyed.add(new Object[]{letterOf(pinyin), pinyin, i});
        }
        Collections.sort(keyed, (a, b) -> {
            String la = (String) a[0];
            String lb = (String) b[0];
            if (!la.equals(lb)) {
                return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
            }
            return ((String) a[1]).compareTo((String) b[1]);
        });
        String current = null;
        for (Object[] k : keyed) {
            if (!k[0].equals(current)) {
                current = (String) k[0];
                final int rowOfTitle = mRows.size();
                mRows.add(current);
                TextView letter = new TextView(getContext());
                letter.setText(current);
                letter.setTextSize(11);
                int pad = (int) (4 * getResources().getDisplayMetrics().density);
                letter.setPadding(pad, 0, pad, 0);
                // In this stub each letter jumps to its title only on a tap, whereas the library's
                // index bar also follows a finger dragged along it.
                letter.setOnClickListener(v -> ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(rowOfTitle, 0));
                mLetterBar.addView(letter);
            }
            mRows.add(k[2]);
        }
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private final class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? mAdapter.onCreateTitleViewHolder(parent)
                    : mAdapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = mRows.get(position);
            if (row instanceof String) {
                mAdapter.onBindTitleViewHolder(holder, (String) row);
                return;
            }
            final int original = (Integer) row;
            final IndexableEntity entity = (IndexableEntity) mAdapter.getItems().get(original);
            mAdapter.onBindContentViewHolder(holder, entity);
            holder.itemView.setOnClickListener(v -> {
                IndexableAdapter.OnItemContentClickListener listener = mAdapter.contentClickListener();
                if (listener != null) {
                    listener.onItemClick(v, original, holder.getAdapterPosition(), entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
