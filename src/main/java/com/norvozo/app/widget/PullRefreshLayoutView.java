package com.norvozo.app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * The pull-to-refresh views' parts; the lists' headers and footers use its spinner.
 */
public final class PullRefreshLayoutView {

    private PullRefreshLayoutView() {
    }

    /** A turning arc, drawn in one colour, that shows something is loading. */
    public static class RotatingProgressDrawable extends Drawable implements Animatable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF arc = new RectF();
        private boolean running;
        private long startTime;

        public RotatingProgressDrawable() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(0xFF666666);
        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float size = Math.min(getBounds().width(), getBounds().height());
            float stroke = Math.max(2f, size / 10f);
            paint.setStrokeWidth(stroke);
            arc.set(getBounds().centerX() - size / 2 + stroke, getBounds().centerY() - size / 2 + stroke,
                    getBounds().centerX() + size / 2 - stroke, getBounds().centerY() + size / 2 - stroke);
            float angle = running ? (SystemClock.uptimeMillis() - startTime) % 1000 * 0.36f : 0;
            canvas.drawArc(arc, angle, 270, false, paint);
            if (running) {
                invalidateSelf();
            }
        }

        @Override
        public void start() {
            if (!running) {
                running = true;
                startTime = SystemClock.uptimeMillis();
                invalidateSelf();
            }
        }

        @Override
        public void stop() {
            running = false;
            invalidateSelf();
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public int getIntrinsicWidth() {
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** A row of a spinner and a line of text, as the header and the footer show. */
    private static class SpinnerRow extends LinearLayout {
        final RotatingProgressDrawable spinner = new RotatingProgressDrawable();
        final ImageView spinnerView;
        final TextView text;

        SpinnerRow(Context context, boolean dark) {
            super(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setGravity(Gravity.CENTER);
            setPadding(pad, pad, pad, pad);
            int color = dark ? Color.WHITE : 0xFF666666;
            spinner.setColor(color);
            spinnerView = new ImageView(context);
            spinnerView.setImageDrawable(spinner);
            addView(spinnerView, new LayoutParams(pad * 2, pad * 2));
            text = new TextView(context);
            text.setTextColor(color);
            text.setPadding(pad / 2, 0, 0, 0);
            addView(text);
        }

        @Override
        protected void onVisibilityChanged(android.view.View changedView, int visibility) {
            super.onVisibilityChanged(changedView, visibility);
            if (visibility == VISIBLE && spinnerView.getVisibility() == VISIBLE) spinner.start();
            else spinner.stop();
        }
    }

    /** The header that shows above the list while it is pulled down and refreshes. */
    public static class RefreshHeaderView extends SpinnerRow {
        /** @param dark whether it shows on a dark background (drawn in white) */
        public RefreshHeaderView(Context context, boolean dark) {
            super(context, dark);
            text.setText("正在刷新...");
        }
    }

    /**
     * The footer that shows below the list while it loads more; once there is no more it says so
     * and the layout stops loading.
     */
    public static class LoadMoreFooterView extends SpinnerRow {
        private final PullRefreshLayout layout;
        private boolean noMore;

        public LoadMoreFooterView(Context context, PullRefreshLayout layout) {
            super(context, false);
            this.layout = layout;
            restore();
        }

        /** Shows the idle look again (unless there is no more to load). */
        public void restore() {
            spinnerView.setVisibility(noMore ? GONE : VISIBLE);
            text.setText(noMore ? "没有更多数据了" : "正在加载...");
        }

        /** Ends a load: the layout moves the list back. */
        public void finishLoadMore() {
            layout.loadMoreComplete();
            restore();
        }

        public void onLoadComplete() {
            finishLoadMore();
        }

        public void showLoadMoreDone() {
            finishLoadMore();
        }

        public void setNoMoreData(boolean noMore) {
            this.noMore = noMore;
            layout.setLoadMoreEnable(!noMore);
            restore();
        }

        public void setNoMore(boolean noMore) {
            setNoMoreData(noMore);
        }

        /** After a refresh: there may be more to load again. */
        public void resetLoadMore() {
            setNoMoreData(false);
        }

        public void reset() {
            resetLoadMore();
        }

        public void restoreLoadMore() {
            resetLoadMore();
        }
    }
}
