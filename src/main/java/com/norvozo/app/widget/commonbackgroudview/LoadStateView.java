package com.norvozo.app.widget.commonbackgroudview;

/**
 * A view over the content that shows how loading goes: loading, nothing to show, or hidden.
 */
public interface LoadStateView {

    void showLoadingView();

    void showEmptyView();

    void hideView();
}
