/*
 * Its own scroll listener and touch handling turn two gestures into listener calls. A release
 * after dragging down past 60dp while the header row is visible starts a refresh, and scrolling
 * until the last row is visible starts a load. The refreshing and loadingMore flags block repeat
 * calls while a request is open, and the header or footer label is shown for its duration.
 */
package com.norvozo.app.widget.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that asks its listener for a refresh when it is pulled down at its top, and for more
 * items when it is scrolled to its end. Each request stays open until stopRefresh() or
 * stopLoadMore(); the header shows the last refresh time.
 */
public class SmoothListView extends ListView implements AbsListView.OnScrollListener {

    public interface SmoothListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface LoadMoreListener extends SmoothListViewListener {
    }

    private static final int PULL_DISTANCE_DP = 60;

    private final TextView header;
    private final TextView footer;
    private SmoothListViewListener listener;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 marks that no ACTION_DOWN has been seen for the gesture in progress.
     */
    private float downY = -1;

    public SmoothListView(Context context) {
        this(context, null);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = label(context);
        footer = label(context);
        // The header is not selectable, and being added here it is position 0, which the refresh
        // check relies on.
        addHeaderView(header, null, false);
        // The list is its own scroll listener; that is how onScroll sees the end of the list.
        super.setOnScrollListener(this);
    }

    private TextView label(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, before the adapter, however often setAdapter is called.
        if (getFooterViewsCount() == 0) {
            addFooterView(footer, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setSmoothListViewListener(SmoothListViewListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
        if (!enable) {
            stopRefresh();
        }
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (!enable) {
            stopLoadMore();
        }
    }

    public void setRefreshTime(String time) {
        header.setText(time);
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both end the gesture, and a release with no DOWN counts as no
                // pull. At density 3 the threshold is 180px, so a 200px drag down with the header
                // in view starts a refresh.
                float pulled = downY < 0 ? 0 : ev.getY() - downY;
                downY = -1;
                if (refreshEnable && !refreshing && listener != null && getFirstVisiblePosition() == 0
                        && pulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    listener.onRefresh();
                }
                break;
            default:
                break;
        }
        // Always passes the event on, so the list still scrolls as usual.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts the header and footer, so at least one adapter row is needed; with
        // 20 rows, 22 in all, the load starts once the first visible position plus the visible
        // count reaches 22.
        if (loadMoreEnable && !loadingMore && listener != null && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            footer.setVisibility(View.VISIBLE);
            listener.onLoadMore();
        }
    }
}
