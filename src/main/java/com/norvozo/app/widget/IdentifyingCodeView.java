/*
 * Draws six bordered boxes and lays a hidden EditText over them that takes all typing. The
 * EditText's text is the code, and a text watcher copies it into the boxes, one character each,
 * after every change. getTextContent reads the field directly, and all listener calls come from
 * that watcher.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of six boxes for a six-character code: typed characters fill the boxes in turn (setText
 * adds characters the same way), delete empties the last one; the listener hears each change and,
 * once all six are filled, that the code is complete.
 */
public class IdentifyingCodeView extends FrameLayout {

    public interface InputCompleteListener {
        void onInputChanged();

        void onInputComplete();
    }

    private static final int LENGTH = 6;

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;
    private InputCompleteListener listener;

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        // Boxes are 40 dp square, with an eighth of that as margin on each side. At density 2 that
        // gives 80 px boxes, 10 px margins and a 600 px row.
        int side = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(2, Color.GRAY);
            boxes[i].setBackground(frame);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
            params.setMargins(side / 8, 0, side / 8, 0);
            row.addView(boxes[i], params);
        }
        input = new EditText(context);
        // The length filter is what keeps the code within six characters. Without it the field
        // could hold extra characters that no box shows but getTextContent would still return.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setBackground(null);
        // With no background, transparent text and no cursor, the field is invisible, while it
        // still gets touches and keyboard input.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten from the whole text, so deletions and pastes show
                // correctly, and boxes past the text's end are cleared.
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // onInputChanged fires on each change, deletions included. onInputComplete follows
                // whenever the length is exactly six, so any edit that leaves six characters
                // reports completion again.
                if (listener != null) {
                    listener.onInputChanged();
                    if (s.length() == LENGTH) {
                        listener.onInputComplete();
                    }
                }
            }
        });
        addView(row);
        // Added last and stretched over the row, the field lies on top and receives the taps that
        // open the keyboard.
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds the text after what is already in the boxes. */
    public void setText(String text) {
        // append goes through the length filter. With four characters already in, setText("123")
        // keeps only "12".
        input.append(text);
    }

    public String getTextContent() {
        return input.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }
}
