/*
 * An EditText that reads a default text from its styled attributes and keeps the cursor in front
 * of that text. A text watcher restores the exact default text whenever the trimmed input equals
 * it. A selection override moves a cursor placed at the end back by the length of the default
 * text.
 */
package com.norvozo.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.norvozo.app.R;

@SuppressLint("AppCompatCustomView")
public class CompanyEdittext extends EditText {
    private Context context;
    /**
     * Read from the first attribute of the CompanyEdittext styleable; it stays null when no
     * attributes are given.
     */
    private String defaultText;

    public CompanyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CompanyEdittext);
            defaultText = array.getString(0);
            //默认字体颜色（读取后未使用）
            array.getColor(1, 0);
            array.recycle();

        }
        addTextChangedListener(textWatcher);

    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (defaultText == null || defaultText.trim().isEmpty()) {
                return;
            }
            if (s == null) {
                return;

            }

            // Detached during setText so that the change made here does not re-enter this watcher.
            removeTextChangedListener(this);
            // Example: with default "kg", the input "kg " trims to "kg" and is replaced by exactly
            // "kg".
            if (s.toString().trim().equals(defaultText)) {
                setText(defaultText);
            }
            addTextChangedListener(this);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    @Override
    protected void onSelectionChanged(int selStart, int selEnd){
        super.onSelectionChanged(selStart, selEnd);
        // Example: text of length 10 with a 3-character default and the cursor at 10 moves the
        // cursor to 7, just before the default text.
        if (!this.getText().toString().isEmpty() && selEnd == this.getText().toString().length()) {//光标移到默认文字之前

            int e = Math.max(0, this.getText().toString().length()-(defaultText == null ? 0 : defaultText.length()));
            setSelection(e);
            String s = "length====="+e;
        } else {
            // Any other selection collapses to its start, so a selected range is not kept.
            setSelection(selStart);
        }
    }
    public CompanyEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }
}
