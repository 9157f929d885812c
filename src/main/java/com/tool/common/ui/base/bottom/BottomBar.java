package com.tool.common.ui.base.bottom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * The tab bar at the bottom of the main screen: one of its items is checked (selected) at a
 * time. Tapping an item checks it; tapping the checked item again reports a repeat, and twice
 * quickly a double tap. Items are its {@link BottomItem} children, counted by index.
 */
public class BottomBar extends LinearLayout {

    private static final long DOUBLE_CLICK_TIME = 300L;

    /** Told which item was checked, and whether it was checked already. */
    public interface OnCheckedListener {
        void onChecked(@NonNull View view, boolean repeat);

        void onDoubleClick(@NonNull View view);
    }

    /** Told which item was checked, and whether that is the first time it is. */
    public interface OnItemCheckedListener {
        void onItemChecked(@NonNull View view, boolean isFirstOpen);
    }

    private OnCheckedListener checkedListener;
    private OnItemCheckedListener itemCheckedListener;
    private View checkedView;
    private long lastClickTime;
    private final Set<Integer> openedIds = new HashSet<>();
    private final Set<View> openedViews = new HashSet<>();

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof BottomItem) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.width = 0;
            lp.weight = 1;
            child.setOnClickListener(this::onItemClick);
        }
    }

    public void setCheckedListener(OnCheckedListener listener) {
        checkedListener = listener;
    }

    public void setCheckedListener(OnItemCheckedListener listener) {
        itemCheckedListener = listener;
    }

    private void onItemClick(View view) {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = view == checkedView;
        if (repeat && now - lastClickTime < DOUBLE_CLICK_TIME && checkedListener != null) {
            checkedListener.onDoubleClick(view);
        }
        lastClickTime = now;
        checkItem(view);
    }

    /**
     * Checks the item and tells the listeners.
     */
    public void checkItem(View view) {
        if (view == null) {
            return;
        }
        boolean repeat = view == checkedView;
        if (checkedView != null) {
            checkedView.setSelected(false);
        }
        view.setSelected(true);
        checkedView = view;
        boolean firstOpen = view.getId() != View.NO_ID
                ? openedIds.add(view.getId())
                : openedViews.add(view);
        if (checkedListener != null) {
            checkedListener.onChecked(view, repeat);
        }
        if (itemCheckedListener != null) {
            itemCheckedListener.onItemChecked(view, firstOpen);
        }
    }

    /** Checks the item at the index. */
    public void selectItem(int index) {
        checkItem(item(index));
    }

    public void setBadgeVisible(int index, boolean visible) {
        BottomItem item = item(index);
        if (item != null) {
            item.setBadgeVisible(visible);
        }
    }

    public void setBadgeCount(int index, int count) {
        BottomItem item = item(index);
        if (item != null) {
            item.setBadgeCount(count);
        }
    }

    public void setItemIcon(int index, Drawable icon) {
        BottomItem item = item(index);
        if (item != null) {
            item.setIcon(icon);
        }
    }

    public void setItemText(int index, CharSequence text) {
        BottomItem item = item(index);
        if (item != null) {
            item.setText(text);
        }
    }

    private BottomItem item(int index) {
        int found = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomItem) {
                if (found == index) {
                    return (BottomItem) child;
                }
                found++;
            }
        }
        return null;
    }
}
