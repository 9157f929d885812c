/*
 * Tracks whether a fragment is shown, calls hook methods for subclasses, and manages a shared
 * loading dialog. Two paths feed the same flags. onResume, onPause and onHiddenChanged report
 * through onVisible. onViewCreated and setUserVisibleHint report through onFragmentFirstVisible
 * and onFragmentVisibleChange. initVariable resets isFirstVisible, isFragmentVisible, mRootView
 * and isReuseView in both onCreate and onDestroy, so the first-visible hook runs at most once
 * between them.
 */
package com.tool.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tool.common.R;
import com.tool.common.util.DialogUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public abstract class BaseFragment extends Fragment {

    /**
     * 加载中弹窗
     */
    private MiniLoadingDialog miniLoading;
    /**
     * Chooses which view reaches super.onViewCreated: true passes the stored first view, false the
     * newly supplied one. initVariable sets it back to true.
     */
    private boolean isReuseView;
    /**
     * fragment第一次可见
     */
    private boolean isFirstVisible;
    /**
     * fragment当前可见
     */
    private boolean isFragmentVisible;
    /**
     * rootView
     */
    private View mRootView;
    /**
     * Set in onAttach by casting the context. It is null before attach, and a host context that is
     * not a FragmentActivity throws ClassCastException there.
     */
    public FragmentActivity mActivity;

    public BaseFragment() {
        super();
    }

    /**
     * Passing a layout id lets Fragment's own onCreateView inflate it. onCreateView here still
     * calls that after injection.
     */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * onCreate runs this, so a value given to reuseView before onCreate is overwritten. Running it
     * again in onDestroy lets a reused instance start over with isFirstVisible true.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        mRootView = null;
        isReuseView = true;
    }

    /**
     * Does nothing when showLoading was never called or the dialog is no longer loading.
     */
    public void cancelLoading() {
        if (miniLoading != null && miniLoading.isLoading()) {
            DialogUtils.safeDismiss(miniLoading);
        }
    }

    /**
     * Null until onViewCreated stores a view, and null again after onDestroyView.
     */
    protected View getRootView() {
        return mRootView;
    }


    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    /**
     * fragment第一次可见时回调 可用于懒加载
     */
    protected void onFragmentFirstVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Fills this fragment's ARouter-annotated fields before the view is created, so they are
        // ready in onViewCreated.
        ARouter.getInstance().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Gets true from onViewCreated and from every setUserVisibleHint(true) once a view exists. It
     * gets false only from setUserVisibleHint(false) while the fragment is marked visible.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view makes setUserVisibleHint return early and lets the next onViewCreated
        // store the new view.
        mRootView = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions land here, and onVisible receives the opposite of hidden.
        if (hidden) {
            isFragmentVisible = false;
        } else {
            isFragmentVisible = true;
        }
        onVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentVisible = false;
        // A hidden fragment already reported onVisible(false) when it was hidden, so pausing it
        // does not report again.
        if (!isHidden()) {
            onVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentVisible = true;
        // Resuming while hidden sets the flag but keeps onVisible quiet until
        // onHiddenChanged(false).
        if (!isHidden()) {
            onVisible(true);
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        // Only the first view is kept. Later views are ignored until onDestroyView clears mRootView.
        // With isReuseView true (the default), super also receives that first view.
        if (mRootView == null) {
            mRootView = rootView;
            // The hint stays true unless a pager or caller set it false, so a plain fragment gets
            // its first-visible and visible callbacks here.
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        super.onViewCreated(isReuseView ? mRootView : rootView, savedInstanceState);
    }

    /*
      是否复用第一次保存的根视图
     */
    protected void reuseView(boolean isReuse) {
        // Takes effect only at the next onViewCreated, and only if called after onCreate, since
        // initVariable resets it there.
        isReuseView = isReuse;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are dropped here; onViewCreated reads the
        // stored hint later instead.
        if (mRootView == null) return;
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // Reports false only on a change from visible to hidden, so repeated false hints do not
        // repeat the callback.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * 显示加載中....
     */
    public void showLoading() {
        showLoading("数据加载中...");
    }

    /**
     * 显示加载中  默认可以退出
     *
     * @param loadingText 提示内容
     */
    protected void showLoading(String loadingText) {
        // The dialog is built once from getContext() and made cancelable. Later calls only swap
        // the message before showing it again.
        if (miniLoading == null) {
            miniLoading = new MiniLoadingDialog(getContext(), R.style.LoadingDialog, loadingText);
            miniLoading.setCancelable(true);
        } else {
            if (miniLoading != null) {
                miniLoading.updateMessage(loadingText);
            }
        }
        DialogUtils.safeShow(miniLoading);
    }

    /**
     * 可见性变化回调
     *
     * @param visible 是否可见
     */
    protected void onVisible(Boolean visible) {

    }


}
