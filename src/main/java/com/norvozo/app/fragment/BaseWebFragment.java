/*
 * Hosts a WebView under a close bar and keeps the requested address so it can be loaded whenever a
 * view exists. A loadUrl made before onCreateView is replayed there. The close bar forwards to the
 * listener through closed, which subclasses may override.
 */
package com.norvozo.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvozo.app.R;
import com.norvozo.app.utils.AppUtils;

/**
 * A web page in a panel of a live room, with a "close" bar over it that tells the host (the host
 * then folds the panel away).
 */
public class BaseWebFragment extends Fragment {

    /** The user closed the page. */
    public interface OnCloseListener {
        void close();
    }

    private OnCloseListener onCloseListener;
    protected WebView webView;
    /**
     * The last address requested, kept across view creation so an early loadUrl still takes
     * effect.
     */
    private String url;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    /** Shows this address (at once, or when the view is made). */
    public void loadUrl(String url) {
        this.url = url;
        // Without a view, or with an empty or null address, the address is only stored and nothing
        // is loaded.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        LinearLayout box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(inflater.getContext());
        int pad = AppUtils.dp2px(inflater.getContext(), 12);
        close.setPadding(pad, pad, pad, pad);
        close.setText(R.string.str_close);
        close.setOnClickListener(v -> closed());
        box.addView(close);
        webView = new WebView(inflater.getContext());
        // A bare WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // A height of 0 with weight 1 lets the WebView fill whatever space the close bar leaves.
        box.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        loadUrl(url);
        return box;
    }

    protected void closed() {
        if (onCloseListener != null) {
            onCloseListener.close();
        }
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        // Cleared so that a loadUrl after the view is gone only stores the address.
        webView = null;
        super.onDestroyView();
    }
}
