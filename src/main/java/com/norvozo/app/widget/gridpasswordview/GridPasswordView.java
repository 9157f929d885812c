/*
 * Lays a fully transparent numeric EditText under a row of six text boxes. The hidden field holds
 * the real digits, and a text watcher mirrors its length into the boxes as dots. Tapping the row
 * focuses the hidden field and raises the keyboard, so typing and deleting go through the field as
 * usual. The listener hears every change and, when the field reaches six characters, the finished
 * password.
 */
package com.norvozo.app.widget.gridpasswordview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a pay password: each digit typed shows as a dot in the next box; the listener
 * hears each change and the full six digits.
 */
public class GridPasswordView extends FrameLayout {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private static final int LENGTH = 6;

    private final EditText input;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the field at six characters, so the watcher never sees more
        // digits than there are boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setAlpha(0f);
        // The field is added before the row, so the row lies on top and takes the taps. The field
        // stays the target of the keyboard.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(context);
        GradientDrawable frame = new GradientDrawable();
        // The frame's stroke is one density unit wide but never under one pixel. At density 0.75
        // the cast gives 0, and the max raises it to 1.
        frame.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), 0xFFCCCCCC);
        row.setBackground(frame);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            row.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        row.setOnClickListener(v -> requestInputFocus());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Boxes below the current length show a dot and the rest are blank. With three
                    // digits typed, boxes 0 to 2 show dots.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                    // Finish fires only at exactly six characters, after the change itself is
                    // reported. Clearing the password reports an empty string but never a finish.
                    if (s.length() == LENGTH) {
                        listener.onInputFinish(s.toString());
                    }
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        input.setText("");
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    /** Puts the typing in the boxes and shows the keyboard. */
    public void requestInputFocus() {
        input.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
