/*
 * Builds a confirm dialog in code: a centred title above a row of buttons. builder() must be
 * called first, because it creates the dialog, the title view and the button row that every setter
 * and show() use. A setter called before it throws a NullPointerException. Buttons go into the row
 * left to right in the order they are added and share its width equally. show() gives the window a
 * transparent background and a width of screen width times widthRatio.
 */
package com.tencent.qcloud.tuicore.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The chat kit's confirm dialog: a title with a positive and a negative button, each closing the
 * dialog after its listener ran.
 */
public class TUIKitDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout buttons;
    /**
     * Share of the screen width that show() applies; 0.75 unless setDialogWidth changes it.
     */
    private float widthRatio = 0.75f;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        // 16 dp in pixels; at density 2 this is 32 px.
        int padding = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The bottom padding is half of the other sides (8 dp against 16 dp).
        root.setPadding(padding, padding, padding, dp(8));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Top padding sets the button row apart from the title.
        buttons.setPadding(0, padding, 0, 0);
        root.addView(buttons);
        dialog = new Dialog(context);
        // A window feature must be requested before setContentView, so this call comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancelOutside) {
        dialog.setCanceledOnTouchOutside(cancelOutside);
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /** The dialog's width as a share of the screen width. */
    public TUIKitDialog setDialogWidth(float ratio) {
        // Read only in show(), so a change after show() takes effect at the next show().
        widthRatio = ratio;
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        // Each call adds a further button, so calling it twice gives two positive buttons.
        addButton(text, listener, Color.parseColor("#147AFF"));
        return this;
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        addButton(text, listener, Color.DKGRAY);
        return this;
    }

    private void addButton(CharSequence text, View.OnClickListener listener, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        // The listener runs first and the dialog closes after it; a null listener just closes the
        // dialog.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        // Zero width with weight 1 splits the row evenly between all buttons.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void show() {
        dialog.show();
        // getWindow can return null, hence the check. Example: a 1080 px wide screen at the
        // default ratio gives a window 810 px wide.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(int value) {
        // The cast truncates: 16 at density 2.75 gives 44.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
