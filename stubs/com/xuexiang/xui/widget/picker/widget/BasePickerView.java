// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// what option and time pickers share: the content (the caller's layout, or the wheels alone),
// shown over the page with a dimmed backdrop, or in a dialog at the bottom of the screen.
package com.xuexiang.xui.widget.picker.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;
import com.xuexiang.xui.widget.picker.widget.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context mContext;
    /** The caller's layout (or the bare wheels) that the wheels are looked up in. */
    protected View mContentView;
    private FrameLayout mRootView;
    private Dialog mDialog;
    private boolean mKeyBackCancelable = true;
    private OnDismissListener mOnDismissListener;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        mContext = options.context;
    }

    /** Inflates the content: the given layout, or else a row of wheels with the given ids. */
    protected void initContent(int... wheelIds) {
        if (mPickerOptions.layoutRes != 0) {
            mContentView = LayoutInflater.from(mContext).inflate(mPickerOptions.layoutRes, null);
        } else {
            // With no layout given, XUI's picker inflates its own layout with a title and cancel
            // and confirm buttons; this stub builds only the wheels, so no button here calls
            // returnData or dismiss.
            LinearLayout row = new LinearLayout(mContext);
            row.setBackgroundColor(0xFFFFFFFF);
            for (int id : wheelIds) {
                WheelView wheel = new WheelView(mContext);
                wheel.setId(id);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            mContentView = row;
        }
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(mContentView);
        }
        if (mPickerOptions.isDialog) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentView);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            mDialog.setOnDismissListener(d -> notifyDismiss());
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            mRootView = new FrameLayout(mContext);
            mRootView.setBackgroundColor(0x60000000);
            mRootView.setClickable(true);
            mRootView.setFocusableInTouchMode(true);
            mRootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
            mRootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                    if (mKeyBackCancelable) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            });
            mContentView.setClickable(true);
            mRootView.addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    protected WheelView wheel(int id) {
        View view = mContentView.findViewById(id);
        return view instanceof WheelView ? (WheelView) view : null;
    }

    private ViewGroup decorView() {
        if (mPickerOptions.decorView != null) {
            return mPickerOptions.decorView;
        }
        if (mContext instanceof Activity) {
            return ((Activity) mContext).findViewById(android.R.id.content);
        }
        return null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (mDialog != null) {
            mDialog.setCancelable(mKeyBackCancelable);
            mDialog.show();
            return;
        }
        ViewGroup parent = decorView();
        if (parent != null) {
            // The overlay is added at once here, while XUI's picker slides its content in with an
            // animation.
            parent.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mRootView.requestFocus();
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : mRootView.getParent() != null;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            return;
        }
        // The overlay is removed and the dismiss listener called at once here; XUI's picker first
        // plays a slide-out animation and takes the view off when it ends.
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            notifyDismiss();
        }
    }

    private void notifyDismiss() {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(this);
        }
    }

    /** The dialog the picker shows in, or null when it shows over the page. */
    public Dialog getDialog() {
        return mDialog;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        mKeyBackCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }
}
