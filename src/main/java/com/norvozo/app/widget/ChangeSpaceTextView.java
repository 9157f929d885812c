/*
 * Text view that widens letter spacing by putting a non-breaking space between each pair of
 * characters and scaling each space's width by (spacing + 1) / 10. Both setText and setSpacing
 * rebuild the shown text from the stored original, which getText returns unchanged.
 */
package com.norvozo.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ChangeSpaceTextView extends TextView {

    private float spacing = 0;
    private CharSequence text;

    public ChangeSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applySpacing() {
        if (text == null) return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if (i + 1 < text.length()) {
                // non-breaking space
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        int letterInterval = 1;
        if (builder.toString().length() > 1) {
            // Inserted spaces sit at the odd indices: "abc" becomes a, space, b, space, c with
            // spans on 1 and 3, and spacing 0 gives each space a tenth of its width.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + letterInterval, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public float getSpacing() {
        return this.spacing;
    }

    @Override
    public CharSequence getText() {
        return this.text;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null is stored as an empty string, so getText returns no null after a setText call.
        this.text = text == null ? "" : text;
        applySpacing();
    }

}
