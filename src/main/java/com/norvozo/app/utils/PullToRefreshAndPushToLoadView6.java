package com.norvozo.app.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.norvozo.app.widget.myswipe.SwipeRefreshLayout;

/**
 * A list holder that refreshes when pulled down and loads more when pushed up at the list's end
 * (the app's SwipeRefreshLayout with its load step), with one listener for both.
 */
public class PullToRefreshAndPushToLoadView6 extends SwipeRefreshLayout {

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public PullToRefreshAndPushToLoadView6(Context context) {
        super(context);
    }

    public PullToRefreshAndPushToLoadView6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        setOnRefreshListener(listener::onRefresh);
        setOnLoadListener(listener::onLoadMore);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        setLoading(false);
    }

    /** Makes the list ready to load more on the next push up (loading more is on from the start). */
    public void enableLoadMore() {
        finishLoadMore();
    }

    /** Ends both a refresh and a load that are under way. */
    public void resetState() {
        finishRefresh();
        finishLoadMore();
    }
}
