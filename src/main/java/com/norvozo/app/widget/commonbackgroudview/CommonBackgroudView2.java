/*
 * A FrameLayout overlay built from its own layout resource, with four state panels (network error,
 * loading, empty, load error) and a background image; showState keeps at most one panel visible.
 * showLoadingView, showEmptyView, onNetErrorClick and onLoadErrorClick select state codes, and
 * hideView hides the whole overlay. The backgroundVisible flag, set by the image methods, is
 * reapplied to the image on each state change. Panel taps are dispatched by id to an optional
 * DataClickListener.
 */
package com.norvozo.app.widget.commonbackgroudview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvozo.app.R;

public class CommonBackgroudView2 extends FrameLayout implements LoadStateView, View.OnClickListener {

    private View netErrorView;
    private View loadingView;
    private View emptyView;
    private View loadErrorView;
    private ImageView backgroundImage;
    private DataClickListener dataClickListener;
    /**
     * False until showBackgroundImage is called; every showState case reads it.
     */
    private boolean backgroundVisible;

    /**
     * Used for XML inflation; it leaves the overlay and image visibility as the layout resource
     * sets them, while the three-argument constructor hides both.
     */
    public CommonBackgroudView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view as root, so the four panels and the image are
        // children of this FrameLayout and findViewById finds them below.
        inflate(context, R.layout.view_common_backgroud_layout2, this);
        backgroundImage = findViewById(R.id.iv_background);
        netErrorView = findViewById(R.id.vg_net_error);
        loadingView = findViewById(R.id.vg_load_in);
        emptyView = findViewById(R.id.vg_load_empty);
        loadErrorView = findViewById(R.id.vg_load_error);

        // This view is the click listener of all four panels, so every panel tap ends in onClick.
        netErrorView.setOnClickListener(this);
        loadingView.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        loadErrorView.setOnClickListener(this);
    }

    // 1: 网络错误，2: 加载中，3: 空数据，4: 加载错误
    private void showState(int state) {
        // Example: showState(3) hides the network error, loading and load error panels, shows the
        // empty panel, then shows the overlay; codes outside 1 to 4 fall to default and change
        // nothing.
        switch (state) {
            case 1:
                emptyView.setVisibility(GONE);
                loadErrorView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                netErrorView.setVisibility(VISIBLE);
                // Required after hideView, which hides the entire container.
                setVisibility(VISIBLE);
                if (backgroundVisible) {
                    backgroundImage.setVisibility(VISIBLE);
                }else {
                    backgroundImage.setVisibility(GONE);
                }
                break;
            case 2:
                emptyView.setVisibility(GONE);
                loadErrorView.setVisibility(GONE);
                netErrorView.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                if (backgroundVisible) {
                    backgroundImage.setVisibility(VISIBLE);
                }else {
                    backgroundImage.setVisibility(GONE);
                }
                break;
            case 3:
                netErrorView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                loadErrorView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                if (backgroundVisible) {
                    backgroundImage.setVisibility(VISIBLE);
                }else {
                    backgroundImage.setVisibility(GONE);
                }
                break;
            case 4:
                netErrorView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                loadErrorView.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                if (backgroundVisible) {
                    backgroundImage.setVisibility(VISIBLE);
                }else {
                    backgroundImage.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
    }

    public CommonBackgroudView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        hideView();
        hideBackgroundImage();
    }

    @Override
    public void showLoadingView() {
        showState(2);
    }

    @Override
    public void showEmptyView() {
        showState(3);
    }

    /** Shows the network error state. */
    public void onNetErrorClick() {
        showState(1);
    }

    /** Shows the load error state. */
    public void onLoadErrorClick() {
        showState(4);
    }

    public void showBackgroundImage() {
        // The flag is set as well, so later showState calls keep the image shown.
        backgroundVisible = true;
        backgroundImage.setVisibility(VISIBLE);
    }

    public void hideBackgroundImage() {
        backgroundVisible = false;
        backgroundImage.setVisibility(GONE);
    }

    @Override
    public void hideView() {
        this.setVisibility(GONE);
    }

    /**
     * 获取数据点击事件监听
     *
     * @return 数据点击事件监听
     */
    public DataClickListener getOnClickListener() {
        // Returns the listener given to setOnDataClickListener, or null if none was set.
        return this.dataClickListener;
    }


    @Override
    public void onClick(View view) {
        // Each branch checks the listener for null, so taps before setOnDataClickListener are
        // ignored.
        switch (view.getId()) {
            case R.id.vg_load_empty:
                if (dataClickListener != null) {
                    dataClickListener.onEmptyClick();
                }
                break;
            case R.id.vg_load_error:
                if (dataClickListener != null) {
                    dataClickListener.onLoadErrorClick();
                }
                break;
            case R.id.vg_load_in:
                if (dataClickListener != null) {
                    dataClickListener.onLoadingClick();
                }
                break;
            case R.id.vg_net_error:
                if (dataClickListener != null) {
                    dataClickListener.onNetErrorClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置数据点击事件监听
     *
     * @param listener 数据点击事件监听
     */
    public void setOnDataClickListener(DataClickListener listener) {
        this.dataClickListener = listener;
    }

    public interface DataClickListener {
        void onNetErrorClick();

        void onEmptyClick();

        void onLoadErrorClick();

        void onLoadingClick();
    }
}
