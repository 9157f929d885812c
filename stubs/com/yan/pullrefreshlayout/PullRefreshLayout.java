// Stand-in for PullRefreshLayout (com.yan.pullrefreshlayout), which no registry serves: pulling
// the target view down past the trigger distance refreshes, pulling it up at its end loads more;
// the header and footer views show above and below it meanwhile.
package com.yan.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Handles one vertical drag at a time. onInterceptTouchEvent claims the drag once it passes the
 * touch slop toward an end the target cannot scroll past, and onTouchEvent then moves the target
 * by half the finger's travel. On release, a pull of at least the trigger distance starts a
 * refresh or a load, which holds the content at the header or footer height (the trigger distance
 * if that height is zero) until the matching complete call. Offsets jump into place with no
 * animation, unlike the library, which animates them.
 */
public class PullRefreshLayout extends FrameLayout {
    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private View mTarget;
    private View mHeader;
    private View mFooter;
    private boolean mRefreshEnable = true;
    private boolean mLoadMoreEnable;
    private boolean mFooterFront = true;
    private int mTriggerDistance;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mOffset;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }

    /** A refresh listener with nothing to do on either call. */
    public abstract static class OnRefreshListenerAdapter implements OnRefreshListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoading() {
        }
    }

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mTarget == null && getChildCount() > 0) {
            mTarget = getChildAt(0);
        }
    }

    public void setTargetView(View target) {
        mTarget = target;
    }

    public void setHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        if (header != null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            header.setVisibility(INVISIBLE);
        }
        apply();
    }

    public void setFooterView(View footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            footer.setVisibility(INVISIBLE);
        }
        apply();
    }

    /** Whether the footer is drawn over the content (true) or behind it. */
    public void setFooterFront(boolean front) {
        mFooterFront = front;
        if (mFooter != null && front) {
            mFooter.bringToFront();
        }
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** How far, in pixels, the content must be pulled to refresh or load. */
    public void setRefreshTriggerDistance(int distance) {
        mTriggerDistance = distance;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public View getTargetView() {
        return mTarget;
    }

    public View getHeaderView() {
        return mHeader;
    }

    public View getFooterView() {
        return mFooter;
    }

    public boolean isRefreshEnable() {
        return mRefreshEnable;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public int getRefreshTriggerDistance() {
        return mTriggerDistance;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /** Starts a refresh as if the content had been pulled down, unless refreshing is off. */
    public void autoRefresh() {
        if (mRefreshing || mLoading || !mRefreshEnable) {
            return;
        }
        mRefreshing = true;
        mOffset = mHeader != null && mHeader.getHeight() > 0 ? mHeader.getHeight() : mTriggerDistance;
        apply();
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
        if (!mLoading) {
            mOffset = 0;
            apply();
        }
    }

    public void loadMoreComplete() {
        mLoading = false;
        if (!mRefreshing) {
            mOffset = 0;
            apply();
        }
    }

    private void startLoading() {
        mLoading = true;
        mOffset = -(mFooter != null && mFooter.getHeight() > 0 ? mFooter.getHeight() : mTriggerDistance);
        apply();
        if (mListener != null) {
            mListener.onLoading();
        }
    }

    /** Moves the content by the current offset and shows the header or footer in the gap. */
    private void apply() {
        if (mTarget != null) {
            mTarget.setTranslationY(mOffset);
        }
        if (mHeader != null) {
            mHeader.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
            mHeader.setTranslationY(mOffset - mHeader.getHeight());
        }
        if (mFooter != null) {
            mFooter.setVisibility(mOffset < 0 ? VISIBLE : INVISIBLE);
            mFooter.setTranslationY(mOffset + mFooter.getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoading || mTarget == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mRefreshEnable && !mTarget.canScrollVertically(-1)) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && mLoadMoreEnable && !mTarget.canScrollVertically(1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = (ev.getY() - mDownY) * DRAG_RATE;
                mOffset = offset > 0 ? (mRefreshEnable ? offset : 0) : (mLoadMoreEnable ? offset : 0);
                apply();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOffset >= mTriggerDistance) {
                    mOffset = 0;
                    autoRefresh();
                } else if (-mOffset >= mTriggerDistance) {
                    startLoading();
                } else {
                    mOffset = 0;
                    apply();
                }
                return true;
            default:
                return true;
        }
    }
}
