/*
 * Popup card built in code, with a title, a text field, a description and an OK button stacked in
 * that order. The setters fill the views, normally before show(). OK reads the field and ignores
 * input that is empty or only whitespace, leaving the card open. Otherwise it passes the text as
 * typed to the positive listener and dismisses the card. The popup is created focusable, so the
 * text field can take keyboard input.
 */
package com.tencent.qcloud.tuicore.component.popupcard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup card with a title, a description and one text field; confirming hands the entered text
 * to the positive listener, and an empty text is not accepted.
 */
public class PopupInputCard {

    /**
     * Receives the text the user confirmed.
     */
    public interface OnClickListener {
        void onClick(String text);
    }

    private final PopupWindow popupWindow;
    private final TextView titleView;
    private final TextView descriptionView;
    private final EditText editText;
    private OnClickListener positiveListener;

    public PopupInputCard(Activity activity) {
        // 16 dp in pixels, used on all four sides.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.BLACK);
        root.addView(titleView);
        editText = new EditText(activity);
        root.addView(editText);
        descriptionView = new TextView(activity);
        descriptionView.setTextColor(Color.GRAY);
        root.addView(descriptionView);
        Button positive = new Button(activity);
        positive.setText(android.R.string.ok);
        root.addView(positive);
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The handler reads positiveListener when tapped, so a listener set after construction
        // still applies.
        positive.setOnClickListener(v -> {
            String text = editText.getText().toString();
            // Text such as "   " counts as empty: nothing is sent and the card stays open.
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            if (positiveListener != null) {
                // The untrimmed text is passed on, with any leading or trailing spaces.
                positiveListener.onClick(text);
            }
            // The card closes even when no listener is set.
            popupWindow.dismiss();
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    public void setOnPositive(OnClickListener listener) {
        // Replaces any earlier listener; null makes OK just close the card.
        positiveListener = listener;
    }

    public void show(View parent, int gravity) {
        // Offsets are zero, so gravity alone places the card in the parent's window.
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }
}
