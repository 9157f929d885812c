/*
 * Shows a text that collapses to a given number of lines when it would overflow, with a detail
 * view that appears only in that case. setTextContent stores the click callback, measures the
 * text's single-line width with a paint at the introduction view's text size, and then posts
 * updateCollapsedText, which compares that width with the container's width. Clicks on the detail
 * view go to the callback from the latest setTextContent call.
 */
package com.norvozo.app.business.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvozo.app.R;
import com.tool.common.util.optional.Action1;

public class CollaspeTextViewLayout extends FrameLayout {
    private Context context;
    private TextView introductionView;
    private TextView checkDetailView;
    private Action1<View>   clickCallback;

    public CollaspeTextViewLayout(Context context) {
        this(context, null);
    }

    public CollaspeTextViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollaspeTextViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CollaspeTextViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
        bindListeners();
    }

    private void initViews() {
        View rootView = View.inflate(context, R.layout.layout_collaspe_textview_layout, this);
        introductionView = rootView.findViewById(R.id.tvIntroduction);
        checkDetailView = rootView.findViewById(R.id.tv_check_detail);
    }

    private void bindListeners() {
        checkDetailView.setOnClickListener(this::dispatchCheckClick);
    }

    /**
     * A null callback makes clicks on the detail view do nothing.
     */
    private void dispatchCheckClick(View v) {
        if (clickCallback != null)
            clickCallback.call(v);
    }

    private void updateCollapsedText(Rect textRect, int collapsedLines, Spanned review) {
        int adjustWidth = this.getWidth() - introductionView.getPaddingLeft() - introductionView.getPaddingRight();
        // Estimates the line count as single-line text width divided by the available width,
        // rounded up. For example, text 1000 px wide in 420 px gives ceil(2.38) = 3. With
        // collapsedLines 2, 3 >= 3, so lines are capped at 2 and the detail view shows. With
        // collapsedLines 3, 3 < 4, so lines are unlimited and the detail view is hidden.
        int estimateLines = (int)Math.ceil(textRect.width() / (adjustWidth * 1.0f));
        introductionView.setMaxLines(estimateLines < (collapsedLines + 1) ?  Integer.MAX_VALUE : collapsedLines);
        checkDetailView.setVisibility(estimateLines >= (collapsedLines + 1) ? VISIBLE : INVISIBLE);
        introductionView.setText(review);

    }

    public void setTextContent(Spanned spanned, Action1<View> clickCallback, int collapsedLines) {
        this.clickCallback = clickCallback;

        // For null text the callback is still stored, the text is cleared and the detail view is
        // hidden without measuring.
        if (spanned == null) {
            introductionView.setText(null);
            checkDetailView.setVisibility(INVISIBLE);
            return;
        }

        // Measurement uses the plain string, so spans in the text do not change the measured
        // width.
        String plainText = spanned.toString();
        final Rect textRect = new Rect();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(introductionView.getTextSize());
        textPaint.getTextBounds(plainText, 0, plainText.length(), textRect);



        // Posting defers the update until queued layout work has run, so getWidth in
        // updateCollapsedText reflects a laid-out container.
        post(() -> {
            updateCollapsedText(textRect, collapsedLines, spanned);
        });
    }
}
