/*
 * Builds a bottom-bar tab entirely in code. A vertically centred column holding a 24dp icon and an
 * 11sp label fills the frame, and a badge TextView is layered above it, hidden at first. When
 * attributes are given, the label and icon are read from android:text and android:src. The two
 * badge setters share one view and each resets its text and minimum size, so whichever is called
 * last decides whether it shows a dot or a count.
 */
package com.tool.common.ui.base.bottom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a {@link BottomBar}: an icon (android:src) over a label (android:text), both
 * showing the selected state, with a red badge in the corner that is a dot or a count.
 */
public class BottomItem extends FrameLayout {

    private final ImageView iconView;
    private final TextView textView;
    private final TextView badgeView;

    public BottomItem(Context context) {
        this(context, null);
    }

    public BottomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        content.addView(iconView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The first matching state set wins, so selected gives #333333 and anything else falls
        // through to the empty set and gets #999999; swapping the two rows would make the label
        // always grey.
        textView.setTextColor(new android.content.res.ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#333333"), Color.parseColor("#999999")}));
        content.addView(textView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badgeView.setGravity(Gravity.CENTER);
        GradientDrawable badgeShape = new GradientDrawable();
        badgeShape.setCornerRadius(dp(8));
        badgeShape.setColor(Color.parseColor("#F35A5A"));
        badgeView.setBackground(badgeShape);
        badgeView.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // FrameLayout adds leftMargin to the centred position, so the badge sits 14dp right of
        // centre, just past the 24dp icon's right edge at 12dp, over its upper-right corner.
        badgeParams.leftMargin = dp(14);
        badgeParams.topMargin = dp(2);
        addView(badgeView, badgeParams);

        if (attrs != null) {
            // Index 0 is text and 1 is src, following this array's order; an absent attribute
            // gives null, which clears the label or icon.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.src});
            setText(a.getText(0));
            setIcon(a.getDrawable(1));
            a.recycle();
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    /** A red dot without a number. */
    public void setBadgeVisible(boolean visible) {
        // With no text, the 8dp minimum size and 8dp corner radius leave a small round dot.
        badgeView.setText("");
        badgeView.setMinWidth(dp(8));
        badgeView.setMinHeight(dp(8));
        badgeView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** A red badge with the count ("99+" above 99); none for 0 or less. */
    public void setBadgeCount(int count) {
        // For example, 150 shows "99+" and 7 shows "7"; for 0 or less the text is still set, but
        // the view is hidden.
        badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
        // A 16dp minimum with 8dp corners makes a circle for one digit, and the 4dp side padding
        // stretches it into a pill for "99+".
        badgeView.setMinWidth(dp(16));
        badgeView.setMinHeight(dp(16));
        badgeView.setPadding(dp(4), 0, dp(4), 0);
        badgeView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    private int dp(float value) {
        // Adds 0.5 before truncating to round positive values; at density 2.75, 8dp gives 22.5,
        // which becomes 22px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
