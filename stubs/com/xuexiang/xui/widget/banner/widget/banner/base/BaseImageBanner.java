// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a paging banner of pictures that turns to the next page every few seconds; subclasses may
// make each page's view themselves.
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseImageBanner<T extends BaseImageBanner<T>> extends RelativeLayout {
    /**
     * The pages turn every five seconds in this stub, with no way to change that; XUI's banners
     * let the turning period be set.
     */
    private static final long PERIOD_MILLIS = 5000;

    private final List<BannerItem> mItems = new ArrayList<>();
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener<BannerItem> mOnItemClickListener;
    private Drawable mPlaceHolder;
    private boolean mOnePageLoop = true;
    private boolean mScrolling;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (!mScrolling || mItems.isEmpty()) {
                return;
            }
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mItems.size(), true);
            mHandler.postDelayed(this, PERIOD_MILLIS);
        }
    };

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    public BaseImageBanner(Context context) {
        this(context, null);
    }

    public BaseImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The layout of one page; 0 makes each page a plain ImageView. */
    public int getItemLayoutId() {
        return 0;
    }

    /** The id of the picture's view inside the page layout. */
    public int getImageViewId() {
        return 0;
    }

    /** The width pictures are loaded at: the screen's width unless a subclass says otherwise. */
    public int getItemWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public BannerItem getItem(int position) {
        return mItems.get(position);
    }

    /** Makes the page for the item at position and loads its picture. */
    public View onCreateItemView(int position) {
        View view = getItemLayoutId() != 0
                ? LayoutInflater.from(getContext()).inflate(getItemLayoutId(), null) : new ImageView(getContext());
        View found = getImageViewId() != 0 ? view.findViewById(getImageViewId()) : view;
        if (found instanceof ImageView) {
            ImageView imageView = (ImageView) found;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(imageView).load(getItem(position).imgUrl).placeholder(mPlaceHolder).into(imageView);
        }
        return view;
    }

    public T setSource(List<BannerItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mViewPager.setAdapter(new PagesAdapter());
        return (T) this;
    }

    public T setPlaceHolderDrawable(Drawable placeHolder) {
        mPlaceHolder = placeHolder;
        return (T) this;
    }

    /** Whether a banner of a single page still turns (onto itself). */
    public T setIsOnePageLoop(boolean onePageLoop) {
        mOnePageLoop = onePageLoop;
        return (T) this;
    }

    public void setOnItemClickListener(OnItemClickListener<BannerItem> listener) {
        mOnItemClickListener = listener;
    }

    /** Starts turning the pages, unless there is one page and it is not to loop. */
    public void startScroll() {
        pauseScroll();
        if (mItems.size() > 1 || (mItems.size() == 1 && mOnePageLoop)) {
            mScrolling = true;
            mHandler.postDelayed(mTurnPage, PERIOD_MILLIS);
        }
    }

    public void pauseScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mTurnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseScroll();
    }

    private final class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = onCreateItemView(position);
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, mItems.get(position), position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
