/*
 * Builds a bottom sheet entirely in code: a white vertical box holds one centred text row per
 * item, in list order, and then a cancel row that stays hidden until setShowCancel(true). Each row
 * tap reads the listener at tap time, so the listener may be set after the dialog is built. A row
 * tap does not close the dialog; only the cancel row dismisses it.
 */
package com.norvozo.app.Dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.beans.BottomListBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.ItemClickListener2;

import java.util.List;

/**
 * A list of actions that rises from the bottom of the screen, one row a {@link BottomListBean},
 * and, when asked, a cancel row under them. A tap on a row goes to the item click listener with
 * the row's index.
 */
public class PopupDialog extends AppCompatDialog {

    /**
     * Child i is the row for items.get(i), so a child's index equals the position its click
     * reports.
     */
    private final LinearLayout rows;
    private final TextView cancel;
    private ItemClickListener2 listener;

    public PopupDialog(Context context, List<BottomListBean> items) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            // A final copy for the lambda, so each row reports its own index, e.g. the third row
            // reports 2.
            final int position = i;
            TextView row = row(context, items.get(i).getItemName());
            row.setOnClickListener(v -> {
                // With no listener a tap does nothing, and the dialog stays open.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
            rows.addView(row);
        }
        cancel = row(context, context.getString(R.string.cancel));
        cancel.setOnClickListener(v -> dismiss());
        // GONE rather than INVISIBLE, so the hidden cancel row takes no height in the wrap-content
        // window.
        cancel.setVisibility(android.view.View.GONE);
        box.addView(rows);
        box.addView(cancel);
        setContentView(box);
        // getWindow() can return null; the dialog then keeps its default placement and width.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The padding is 14 dp turned into pixels for this screen, and the text size is 16 sp.
     */
    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        int pad = AppUtils.dp2px(context, 14);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setText(text);
        return view;
    }

    /**
     * This can be called before or after show(), since it only changes the row's visibility.
     */
    public void setShowCancel(boolean show) {
        cancel.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void setOnItemClickListener(ItemClickListener2 listener) {
        this.listener = listener;
    }
}
