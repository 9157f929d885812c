/*
 * Wraps the caller's adapter in WrapAdapter. That adapter puts the refresh header at position 0,
 * the added header views after it, then the adapter's items, and the loading footer last. An
 * observer forwards the inner adapter's changes with positions shifted past the headers. Touch
 * moves while the refresh header is attached drive its height, and a release may ask the listener
 * to refresh; a scroll that comes to rest with the last position in view asks for more.
 * loadingData and noMore hold back those requests until the screen reports through
 * refreshComplete, loadMoreComplete or setNoMore.
 */
package com.norvozo.app.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that refreshes when pulled down past its header and asks for the next page when
 * scrolled to its end. The adapter it is given is wrapped with the refresh header, any extra
 * header views and the loading footer; an empty view shows in its place when the adapter has no
 * items.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * These are the view types of the frame rows. Extra headers take TYPE_HEADER minus their
     * position, so the first extra header, at position 1, is -2001 and the second is -2002.
     */
    private static final int TYPE_REFRESH = -1001;
    private static final int TYPE_FOOTER = -1002;
    private static final int TYPE_HEADER = -2000;
    /**
     * The header moves half as far as the finger: a 100 px drag opens it by 50.
     */
    private static final float DRAG_RATE = 2f;

    private final List<View> headers = new ArrayList<>();
    private RefreshHeader refreshHeader;
    private LoadingMoreFooter footer;
    private WrapAdapter wrap;
    private LoadingListener listener;
    private View emptyView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    /**
     * -1 means no position is held for the current gesture.
     */
    private float lastY = -1;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrap != null) {
                wrap.notifyDataSetChanged();
            }
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            // Inner positions are shifted past the headers: with two extra headers, an insert at
            // inner position 0 becomes position 3 here.
            wrap.notifyItemRangeInserted(start + wrap.headerCount(), count);
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            wrap.notifyItemRangeRemoved(start + wrap.headerCount(), count);
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            // No empty check is needed, because a change leaves the item count as it was.
            wrap.notifyItemRangeChanged(start + wrap.headerCount(), count);
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            wrap.notifyItemRangeChanged(start + wrap.headerCount(), count, payload);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            wrap.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        footer = new LoadingMoreFooter(context);
        // The footer starts in the same state that loadMoreComplete sets when more pages may come.
        footer.setState(1);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void disablePullRefresh() {
        setPullRefreshEnabled(false);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footer.setState(1);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    public void clearHeaderViews() {
        headers.clear();
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    /** Shows the header spinning and asks the listener for a refresh, as a pull would. */
    public void initLoading() {
        if (pullRefreshEnabled && listener != null) {
            refreshHeader.startRefresh();
            // The listener is told at once, with no drag needed; nothing here checks whether a
            // refresh is already under way.
            listener.onRefresh();
        }
    }

    /** The refresh asked for is over: the header closes and paging starts again. */
    public void refreshComplete() {
        refreshHeader.refreshComplete();
        // Clearing noMore lets the end of the list ask for pages again after a refresh.
        setNoMore(false);
        loadingData = false;
    }

    public void finishRefresh() {
        refreshComplete();
    }

    public void showEmptyRefresh() {
        refreshComplete();
        checkEmpty();
    }

    /** The page asked for has come: the footer hides until the end is reached again. */
    public void loadMoreComplete() {
        loadingData = false;
        // The footer takes the same state setNoMore gives it, so a noMore set earlier is kept.
        footer.setState(noMore ? 2 : 1);
    }

    public void finishLoadMore() { loadMoreComplete(); }
    public void stopLoading() { loadMoreComplete(); }

    /** Whether all pages have come; the footer then says there is no more. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingData = false;
        footer.setState(noMore ? 2 : 1);
    }

    public void setNoMore() { setNoMore(true); }
    public void showNoMore() { setNoMore(true); }
    public void noMoreLoading() { setNoMore(true); }
    public void noMoreData() { setNoMore(true); }
    public void setNoMoreData() { setNoMore(true); }
    public void showNoMoreData() { setNoMore(true); }
    public void loadMoreEnd() { setNoMore(true); }

    /** Back to the first page's state: no refresh or page under way, more pages may come. */
    public void reset() {
        setNoMore(false);
        refreshComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrap != null) {
            // The old inner adapter is released first, so its later changes no longer reach this
            // list.
            wrap.inner.unregisterAdapterDataObserver(observer);
        }
        wrap = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrap);
        if (adapter != null) {
            // The observer goes on the caller's adapter, not on the wrapper, so the caller's
            // notify calls are translated by it.
            adapter.registerAdapterDataObserver(observer);
        }
        checkEmpty();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows fill a whole grid row, while items take one span.
                    return wrap != null && wrap.isFrame(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private void checkEmpty() {
        if (emptyView == null || wrap == null) {
            return;
        }
        // Emptiness is counted on the inner adapter, since the wrapper always holds at least the
        // refresh header and the footer.
        boolean empty = wrap.inner.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The empty view and the list take turns, so only one of the two is visible.
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a scroll that has come to rest counts, and only while no page is loading, the end
        // has not been reached and paging is on.
        if (state != SCROLL_STATE_IDLE || listener == null || loadingData || noMore || !loadingMoreEnabled
                || wrap == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        int last;
        if (lm instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            // The array has one entry per span, and its last entry is taken as the list's end.
            last = into.length == 0 ? 0 : into[into.length - 1];
        } else {
            return;
        }
        // The footer counts in getItemCount: with the refresh header, no extra headers and 10
        // items there are 12 positions, so the footer at position 11 must be in view.
        if (lm.getChildCount() > 0 && last >= lm.getItemCount() - 1 && wrap.inner.getItemCount() > 0
                && refreshHeader.getState() < 2) {
            // loadingData is set before the call, so further idle states do not ask again until
            // loadMoreComplete or setNoMore clears it.
            loadingData = true;
            footer.setState(0);
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // This covers a gesture for which no ACTION_DOWN was seen, by starting from the first
        // position that arrives.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // The refresh header has a parent only while position 0 is laid out, so this
                // stands for the list being at its top.
                if (pullRefreshEnabled && atTop()) {
                    refreshHeader.onMove(dy / DRAG_RATE);
                    if (refreshHeader.getVisiableHeight() > 0 && refreshHeader.getState() < 2) {
                        // super.onTouchEvent is skipped while the header shows some height and its
                        // state is below 2, so the list does not scroll under the pulling finger.
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the gesture; the header's onRelease decides
                // whether the listener is asked to refresh.
                lastY = -1;
                if (pullRefreshEnabled && atTop() && refreshHeader.onRelease() && listener != null) {
                    listener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean atTop() {
        return refreshHeader.getParent() != null;
    }

    /** The adapter as the list shows it: refresh header, extra headers, the items, the footer. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        int headerCount() {
            // The count is 1 for the refresh header, which is always present, plus the extra
            // headers.
            return 1 + headers.size();
        }

        boolean isFrame(int position) {
            // With two extra headers and 10 items, positions 0 to 2 and 13 are frames, and 3 to 12
            // are items.
            return position < headerCount() || position >= headerCount() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The footer row is always there, even with paging turned off.
            return headerCount() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position < headerCount()) {
                return TYPE_HEADER - position;
            }
            int inside = position - headerCount();
            if (inside < inner.getItemCount()) {
                return inner.getItemViewType(inside);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int inside = position - headerCount();
            // Frame rows, and any inner adapter without stable ids, report NO_ID.
            return !isFrame(position) && inner.hasStableIds() ? inner.getItemId(inside) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View frame = null;
            if (viewType == TYPE_REFRESH) {
                frame = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                frame = footer;
            } else if (viewType <= TYPE_HEADER && viewType > TYPE_HEADER - 1000) {
                // This undoes the type encoding: -2001 gives headers.get(0) and -2002 gives
                // headers.get(1).
                frame = headers.get(TYPE_HEADER - viewType - 1);
            }
            if (frame != null) {
                // The same header and footer views are handed to every new holder, so each is
                // first taken from its old parent.
                if (frame.getParent() instanceof ViewGroup) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                return new ViewHolder(frame) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        /**
         * The inner adapter binds its rows as a nested adapter (as ConcatAdapter does), and the
         * list's adapter is this one, so that a row's getAdapterPosition() is its place in the
         * inner adapter (the screens' lists), not in the list with its header.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isFrame(position)) {
                inner.bindViewHolder(holder, position - headerCount());
            }
        }

        @Override
        public int findRelativeAdapterPositionIn(@NonNull Adapter<? extends ViewHolder> adapter,
                                                 @NonNull ViewHolder holder, int localPosition) {
            if (adapter == inner) {
                // Maps a wrapper position back to the inner adapter: with two extra headers,
                // position 3 is inner position 0, and frame rows have no inner position.
                return isFrame(localPosition) ? NO_POSITION : localPosition - headerCount();
            }
            return super.findRelativeAdapterPositionIn(adapter, holder, localPosition);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, frame rows are made to span all columns.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFrame(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
