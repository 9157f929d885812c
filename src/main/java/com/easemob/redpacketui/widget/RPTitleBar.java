/*
 * Builds its whole title bar in code, with no layout file, inside a FrameLayout. A back area sits
 * at the start, a title and subtitle stack in the centre, and two right-hand areas share the end:
 * one with an image, one with a close text. The image area shows and the text area is hidden at
 * first; the page chooses between them with the visibility setters. Click listeners go on the
 * padded areas rather than on the icons.
 */
package com.easemob.redpacketui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.redpacketui.R;

/**
 * The red packet pages' title bar: a back button on the left, a title with a subtitle in the
 * middle, and on the right an image button or a text button.
 */
public class RPTitleBar extends FrameLayout {
    private final LinearLayout leftLayout;
    private final ImageView leftImage;
    private final TextView titleView;
    private final TextView subTitleView;
    private final LinearLayout rightImageLayout;
    private final LinearLayout rightTextLayout;

    public RPTitleBar(Context context) {
        this(context, null);
    }

    public RPTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp around each side area, which enlarges the part of the bar that reacts to taps.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(padding, padding, padding, padding);
        leftImage = new ImageView(context);
        leftImage.setImageResource(R.drawable.rp_back_arrow_black);
        leftLayout.addView(leftImage);
        // Full height and placed at the start, so the whole left edge of the bar is tappable.
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        // Only the title starts black; the subtitle keeps the default text colour until
        // setSubTitleColor is called.
        titleView.setTextColor(Color.BLACK);
        titles.addView(titleView);
        subTitleView = new TextView(context);
        titles.addView(subTitleView);
        // Centred in the whole bar, not between the side areas, so a wide side area can overlap
        // the title.
        addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightImageLayout = new LinearLayout(context);
        rightImageLayout.setPadding(padding, padding, padding, padding);
        // Not kept in a field, so the right icon always stays rp_more_icon; only its area's
        // visibility and click can change.
        ImageView rightImage = new ImageView(context);
        rightImage.setImageResource(R.drawable.rp_more_icon);
        rightImageLayout.addView(rightImage);
        // Both right areas use END gravity and sit on top of each other, so only one should be
        // visible at a time.
        addView(rightImageLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        rightTextLayout = new LinearLayout(context);
        rightTextLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightTextLayout.setPadding(padding, padding, padding, padding);
        // The close text is fixed; callers control only whether it is shown and what a tap does.
        TextView rightText = new TextView(context);
        rightText.setText(R.string.rp_close);
        rightTextLayout.addView(rightText);
        // Hidden by default, leaving the image area as the right-hand button.
        rightTextLayout.setVisibility(GONE);
        addView(rightTextLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setSubTitleColor(int color) {
        subTitleView.setTextColor(color);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; GONE lets the title sit alone in the middle.
     */
    public void setSubTitleVisibility(int visibility) {
        subTitleView.setVisibility(visibility);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    /**
     * Set on the padded area, so a tap anywhere in it counts, not only on the arrow.
     */
    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightImageLayoutVisibility(int visibility) {
        rightImageLayout.setVisibility(visibility);
    }

    public void setRightImageLayoutClickListener(View.OnClickListener listener) {
        rightImageLayout.setOnClickListener(listener);
    }

    public void setRightTextLayoutVisibility(int visibility) {
        rightTextLayout.setVisibility(visibility);
    }

    public void setRightTextLayoutClickListener(View.OnClickListener listener) {
        rightTextLayout.setOnClickListener(listener);
    }
}
