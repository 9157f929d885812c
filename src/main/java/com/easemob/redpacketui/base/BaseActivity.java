package com.easemob.redpacketui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.easemob.redpacketui.R;
import com.easemob.redpacketui.netstatus.NetStateListener;
import com.easemob.redpacketui.netstatus.NetStateReceiver;
import com.easemob.redpacketui.netstatus.NetworkUtil;

/**
 * Base screen of the red packet pages: reads its data, shows its layout, sets up its views, and
 * hears of network changes while it lives. An error page can cover the target view.
 */
public abstract class BaseActivity extends FragmentActivity {

    /** Options of a screen's action bar; null keeps the page's own title bar. */
    public static class TitleBarOption {
    }

    protected Context context;
    private TextView errorView;
    private final NetStateListener netStateListener = new NetStateListener() {
        @Override
        public void onNetConnected(NetworkUtil.NetState netState) {
            BaseActivity.this.onNetConnected(netState);
        }

        @Override
        public void onNetDisconnected() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initData(savedInstanceState);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        NetStateReceiver.registerListener(netStateListener);
    }

    @Override
    protected void onDestroy() {
        NetStateReceiver.unregisterListener(netStateListener);
        super.onDestroy();
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /** The view that the error page covers; null for the whole screen. */
    protected abstract View getTargetView();

    protected abstract void onRetry();

    protected abstract boolean shouldShowLoading();

    protected abstract boolean shouldShowErrorPage();

    protected abstract TitleBarOption getActionBarOption();

    protected abstract void onNetConnected(NetworkUtil.NetState netState);

    /** Shows (or hides) the error page with its message; a tap on it runs the listener. */
    protected void toggleNetworkError(boolean show, String message, View.OnClickListener retryListener) {
        View target = getTargetView();
        if (show) {
            if (errorView == null) {
                errorView = new TextView(this);
                errorView.setGravity(Gravity.CENTER);
                addContentView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            errorView.setText(message == null || message.isEmpty() ? getString(R.string.rp_network_error) : message);
            errorView.setOnClickListener(retryListener);
            errorView.setVisibility(View.VISIBLE);
            if (target != null) {
                target.setVisibility(View.GONE);
            }
        } else {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            if (target != null) {
                target.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void hideErrorView() {
        toggleNetworkError(false, null, null);
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
