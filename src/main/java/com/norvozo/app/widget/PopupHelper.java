/*
 * Builds a PopupWindow sized to its content that takes focus and closes on a tap outside. The
 * Builder gathers the content view and the dismiss listener, and create() makes the window, so the
 * private constructor is reached only through it.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup around a content view that closes on a tap outside; made by its Builder.
 */
public class PopupHelper extends PopupWindow {

    public static class Builder {
        private final Context context;
        private View contentView;
        private OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public PopupHelper create() {
            // With no content view set, an empty View is used, so create() never passes null to
            // the window.
            PopupHelper popup = new PopupHelper(contentView != null ? contentView : new View(context));
            popup.setOnDismissListener(dismissListener);
            return popup;
        }
    }

    private PopupHelper(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background lets a tap outside close the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
