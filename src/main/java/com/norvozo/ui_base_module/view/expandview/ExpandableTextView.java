/*
 * Keeps the full text in originalText and rebuilds what is shown in render whenever the text, the
 * line limit, the fold state or the width changes. render measures the text with a StaticLayout
 * built from the view's paint and spacing. Text that fits in collapsedLines is shown as it is.
 * Otherwise the folded form is the longest head that still fits together with the ellipsis and the
 * open label, and the unfolded form is the whole text followed by the close label. The labels are
 * clickable spans, so taps reach them through the link movement method set in the constructor. The
 * label, colour and bold setters take effect only at the next render.
 */
package com.norvozo.ui_base_module.view.expandview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text folded to a number of lines with an "open" label at the end of the last one; tapping
 * the label unfolds it, with a "close" label after it, and tapping that folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    /** Told when the open or close label is tapped. */
    public interface OnClickOperateButtonCallback {
        void onClick();
    }

    private static final String ELLIPSIS = "...";

    /**
     * Never null after setOriginalText, which turns null into an empty text.
     */
    private CharSequence originalText = "";
    /**
     * The folded line limit, kept here while the TextView itself is given no limit; 0 becomes
     * Integer.MAX_VALUE in the constructor.
     */
    private int collapsedLines;
    /**
     * Used instead of getWidth() when positive; while set, it also stops onSizeChanged from
     * rendering again.
     */
    private int initWidth;
    private CharSequence openSuffix = "展开";
    private CharSequence closeSuffix = "收起";
    private int openSuffixColor = Color.parseColor("#999999");
    private int closeSuffixColor = Color.parseColor("#999999");
    private boolean closeInNewLine;
    private boolean suffixTextIsBold;
    private boolean switchOpenCloseEnable = true;
    private boolean expanded;
    private OnClickOperateButtonCallback operateButtonCallback;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (collapsedLines == 0) {
            collapsedLines = Integer.MAX_VALUE;
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /** The width in pixels that the text is laid out in before the view is measured. */
    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
        // The TextView gets no limit of its own, so only render decides how much text shows.
        super.setMaxLines(Integer.MAX_VALUE);
        render();
    }

    @Override
    public int getMaxLines() {
        return collapsedLines;
    }

    public void setOpenSuffix(CharSequence suffix) {
        openSuffix = suffix;
    }

    public void setCloseSuffix(CharSequence suffix) {
        closeSuffix = suffix;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setSuffixTextIsBold(boolean bold) {
        suffixTextIsBold = bold;
    }

    /** Whether the labels fold and unfold the text; when not, they only report the tap. */
    public void setSwitchOpenCloseEnable(boolean enable) {
        switchOpenCloseEnable = enable;
    }

    public void setOnClickOperateButtonCallback(OnClickOperateButtonCallback callback) {
        operateButtonCallback = callback;
    }

    /** The whole text; it shows folded. */
    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        render();
    }

    private void render() {
        if (originalText == null) {
            return;
        }
        // Room for text inside the paddings; e.g. initWidth 0, view width 360 and paddings of 16
        // each give 328.
        int width = (initWidth > 0 ? initWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(originalText);
            // A retry is posted only when there is neither a measured width nor a given one.
            if (getWidth() == 0 && initWidth == 0) {
                post(this::renderIfMeasured);
            }
            return;
        }
        Layout layout = makeLayout(originalText, width);
        // Text within the limit gets no label, whether folded or not.
        if (layout.getLineCount() <= collapsedLines) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (expanded) {
            shown.append(originalText);
            if (closeInNewLine) {
                shown.append("\n");
            }
            appendSuffix(shown, closeSuffix, closeSuffixColor);
        } else {
            // Offset just past the last allowed line, the first guess at how much text to keep.
            int end = layout.getLineEnd(collapsedLines - 1);
            CharSequence head = originalText.subSequence(0, end);
            // A null open label leaves only the ellipsis to make room for.
            String tail = ELLIPSIS + (openSuffix == null ? "" : openSuffix);
            // Drops one character at a time and measures again until the head plus the ellipsis
            // and the label fit in collapsedLines lines; each step costs one new layout.
            while (end > 0 && makeLayout(new SpannableStringBuilder(head).append(tail), width).getLineCount() > collapsedLines) {
                end--;
                head = originalText.subSequence(0, end);
            }
            // Trailing line breaks are cut so the ellipsis stays on the last kept line instead of
            // starting a new one.
            while (head.length() > 0 && head.charAt(head.length() - 1) == '\n') {
                head = head.subSequence(0, head.length() - 1);
            }
            shown.append(head).append(ELLIPSIS);
            appendSuffix(shown, openSuffix, openSuffixColor);
        }
        setText(shown);
    }

    private void renderIfMeasured() {
        // If the view is still unmeasured, nothing happens here; onSizeChanged brings the next
        // render once a width arrives.
        if (getWidth() > 0) {
            render();
        }
    }

    /**
     * Built with the same paint, spacing and font padding as the view, so the line counts here
     * match what the view shows.
     */
    private Layout makeLayout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void appendSuffix(SpannableStringBuilder builder, CharSequence suffix, int color) {
        if (suffix == null) {
            return;
        }
        // The spans cover only the label just appended.
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With switching off, the fold state stays as it is and the tap only reaches the
                // callback.
                if (switchOpenCloseEnable) {
                    expanded = !expanded;
                    render();
                }
                if (operateButtonCallback != null) {
                    operateButtonCallback.onClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the label and removes the underline that ClickableSpan draws by default.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (suffixTextIsBold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a changed width needs a new layout, and a given initWidth never does; posting lets
        // render run after the current layout pass.
        if (initWidth == 0 && w != oldw) {
            post(this::render);
        }
    }
}
