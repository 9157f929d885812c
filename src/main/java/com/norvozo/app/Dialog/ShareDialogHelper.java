/*
 * Builds a bottom share sheet in code, shows it, and returns it in one call. Kind 1 picks one set
 * of four row ids and labels, and any other kind picks the other set. Each row carries its id, so
 * the listener can tell the way from v.getId(). The listener also gets the dialog, the title and
 * the row index. The shorter overloads fill in an empty title and, where none is given, the kind
 * from AppUtils.getShareDialogType().
 */
package com.norvozo.app.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.ItemClickListener;

/**
 * The share sheet: WeChat, Moments, the app's own chat and copying the link (kind 0); the
 * international kind (1) offers Facebook and Twitter instead of WeChat. A tap gives the
 * listener the tapped row, whose id tells the way.
 */
public final class ShareDialogHelper {

    private ShareDialogHelper() {
    }

    public static Dialog show(int kind, Context context, String title, ItemClickListener<String> listener) {
        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // ids and names are parallel arrays of equal length, and row i uses both at index i. Any
        // kind but 1, including 0 or a negative value, gets the WeChat set.
        int[] ids = kind == 1
                ? new int[]{R.id.ll_share_facebook, R.id.ll_share_twitter, R.id.ll_share_yb, R.id.ll_share_copy}
                : new int[]{R.id.iv_share_weixin, R.id.iv_share_pengyouquan, R.id.ll_share_yb, R.id.ll_share_copy};
        int[] names = kind == 1
                ? new int[]{R.string.share_facebook, R.string.share_twitter, R.string.share_in_app, R.string.copy}
                : new int[]{R.string.share_wechat, R.string.share_moments, R.string.share_in_app, R.string.copy};
        int pad = AppUtils.dp2px(context, 14);
        for (int i = 0; i < ids.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            // The in-app and copy rows keep the same ids in both sets, so a single id check covers
            // them for either kind.
            row.setId(ids[i]);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setText(names[i]);
            // The listener is called without a null check, so it must be non-null. It receives the
            // dialog because the sheet stays open until someone dismisses it.
            row.setOnClickListener(v -> listener.onItemClick(dialog, v, title, position));
            rows.addView(row);
        }
        dialog.setContentView(rows);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The dialog is already showing when it is returned, so the caller can dismiss it later.
        dialog.show();
        return dialog;
    }

    /**
     * The title passed on to the listener is the empty string.
     */
    public static Dialog show(int kind, Context context, ItemClickListener<String> listener) {
        return show(kind, context, "", listener);
    }

    /**
     * The kind comes from the app's setting through AppUtils.getShareDialogType().
     */
    public static Dialog show(Context context, ItemClickListener<String> listener) {
        return show(AppUtils.getShareDialogType(), context, "", listener);
    }

    /**
     * Same result as show(context, listener).
     */
    public static Dialog showShareDialog(Context context, ItemClickListener<String> listener) {
        return show(context, listener);
    }
}
