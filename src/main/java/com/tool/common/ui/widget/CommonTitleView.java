/*
 * Builds the whole bar in code in the constructor: a left row, a centred bold title, a right row
 * whose two icons each share a box with a small oval dot, and a bottom line, and then applies the
 * layout attributes. The public setters only change these fixed child views, and each click setter
 * wraps an Action1 in an OnClickListener or clears it when given null. onMeasure fixes the bar's
 * height, and dp turns every size from density-independent pixels into pixels.
 */
package com.tool.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.tool.common.R;
import com.tool.common.util.optional.Action1;

/**
 * The title bar of a page: a back icon and an optional text on the left, the title in the
 * middle, a text and up to two icons (each with a red dot) on the right, and a line at the
 * bottom. Each part reports its taps through its own action. The left and right texts may be given
 * in the layout (ctv_leftText, ctv_rightText), which shows them; the right icons' pictures too
 * (ctv_rightIcon, ctv_rightIcon2).
 */
public class CommonTitleView extends RelativeLayout {

    /**
     * Final fields: each child is created once in the constructor and never replaced, so the
     * setters always act on the views on screen.
     */
    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView titleText;
    private final TextView rightText;
    private final ImageView rightIcon;
    private final View rightIconRedHot;
    private final ImageView rightIcon2;
    private final View rightIcon2RedHot;
    private final View bottomLine;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a minimum; onMeasure decides the actual height.
        setMinimumHeight(dp(44));
        setBackgroundColor(Color.WHITE);

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(R.drawable.activity_back);
        leftIcon.setPadding(dp(12), dp(10), dp(12), dp(10));
        // A 44dp square with 12dp side and 10dp top and bottom padding leaves a 20dp by 24dp area
        // for the back drawable.
        left.addView(leftIcon, new LinearLayout.LayoutParams(dp(44), dp(44)));
        leftText = newText(context, 15, Color.parseColor("#333333"));
        leftText.setVisibility(GONE);
        left.addView(leftText);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44));
        // START and END follow the layout direction, so in a right-to-left layout the two rows
        // change sides.
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left, leftParams);

        titleText = newText(context, 17, Color.parseColor("#333333"));
        titleText.setSingleLine(true);
        titleText.getPaint().setFakeBoldText(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, so the widths of the side rows do not shift the title.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightText = newText(context, 15, Color.parseColor("#333333"));
        rightText.setPadding(dp(12), 0, dp(12), 0);
        rightText.setVisibility(GONE);
        right.addView(rightText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(44)));
        // The icon and its dot share a FrameLayout so the dot can sit over the icon's corner; the
        // click setter shows or hides this box, not the ImageView.
        FrameLayout icon2Box = new FrameLayout(context);
        rightIcon2 = new ImageView(context);
        rightIcon2.setPadding(dp(10), dp(10), dp(10), dp(10));
        icon2Box.addView(rightIcon2, new FrameLayout.LayoutParams(dp(44), dp(44)));
        rightIcon2RedHot = newRedHot(context);
        icon2Box.addView(rightIcon2RedHot, redHotParams());
        icon2Box.setVisibility(GONE);
        // icon2Box is added before iconBox, so the second icon sits nearer the title than the
        // first.
        right.addView(icon2Box);
        FrameLayout iconBox = new FrameLayout(context);
        rightIcon = new ImageView(context);
        rightIcon.setPadding(dp(10), dp(10), dp(10), dp(10));
        iconBox.addView(rightIcon, new FrameLayout.LayoutParams(dp(44), dp(44)));
        rightIconRedHot = newRedHot(context);
        iconBox.addView(rightIconRedHot, redHotParams());
        iconBox.setVisibility(GONE);
        right.addView(iconBox);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44));
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The height 1 is raw pixels, not dp, so the line stays one pixel thick at any density.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lineParams);

        // Read only after every child exists, because setGivenText and setImageDrawable write into
        // those views.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        setGivenText(leftText, typedArray.getString(R.styleable.CommonTitleView_ctv_leftText));
        setGivenText(rightText, typedArray.getString(R.styleable.CommonTitleView_ctv_rightText));
        // A drawable set here stays unseen until a click action shows its box.
        rightIcon.setImageDrawable(typedArray.getDrawable(R.styleable.CommonTitleView_ctv_rightIcon));
        rightIcon2.setImageDrawable(typedArray.getDrawable(R.styleable.CommonTitleView_ctv_rightIcon2));
        // The TypedArray goes back for reuse and must not be read after this.
        typedArray.recycle();
    }

    /** The bar is 44dp high unless its layout gives it a height (its bottom line would stretch it to the page). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST and UNSPECIFIED are both replaced by an exact height of 44dp plus the vertical
        // padding; at density 3 with no padding that is 132px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(44) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** A text given in the layout is shown. */
    private static void setGivenText(TextView view, String text) {
        // An absent attribute gives null, which keeps the view hidden.
        if (text != null) {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }
    }

    public void setTitleText(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    public void setLeftIcon(@DrawableRes int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setLeftIconClickAction(Action1<View> action) {
        // The method reference binds the given action; null removes whatever listener an earlier
        // call set.
        leftIcon.setOnClickListener(action == null ? null : action::call);
    }

    public void setLeftTextVisibility(int visibility) {
        leftText.setVisibility(visibility);
    }

    public void setLeftTextClickAction(Action1<View> action) {
        leftText.setOnClickListener(action == null ? null : action::call);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public int getRightTextVisibility() {
        return rightText.getVisibility();
    }

    public void setRightTextVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }

    public void setRightTextClickAction(Action1<View> action) {
        rightText.setOnClickListener(action == null ? null : action::call);
    }

    /**
     * The right icon shows once it has a tap action.
     */
    public void setRightIconClickAction(Action1<View> action) {
        ((View) rightIcon.getParent()).setVisibility(action == null ? GONE : VISIBLE);
        // Showing the box only when there is an action keeps an icon that does nothing off the
        // bar; null both hides the box and drops the listener.
        rightIcon.setOnClickListener(action == null ? null : action::call);
    }

    public int getRightIconRedHotVisibility() {
        return rightIconRedHot.getVisibility();
    }

    /**
     * The dot is inside the icon's box, so it is seen only while that icon has a click action.
     */
    public void setRightIconRedHotVisibility(int visibility) {
        rightIconRedHot.setVisibility(visibility);
    }

    /**
     * The second right icon shows once it has a tap action.
     */
    public void setRightIcon2ClickAction(Action1<View> action) {
        ((View) rightIcon2.getParent()).setVisibility(action == null ? GONE : VISIBLE);
        // Same rule as the first icon: the box shows only while an action is set.
        rightIcon2.setOnClickListener(action == null ? null : action::call);
    }

    /**
     * Like the first dot, this one is seen only while the second icon's box is shown.
     */
    public void setRightIcon2RedHotVisibility(int visibility) {
        rightIcon2RedHot.setVisibility(visibility);
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    private TextView newText(Context context, int sp, int color) {
        TextView text = new TextView(context);
        // Sizes are in sp, so the text also scales with the user's font size setting.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private View newRedHot(Context context) {
        View dot = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#F35A5A"));
        dot.setBackground(shape);
        dot.setVisibility(GONE);
        return dot;
    }

    private FrameLayout.LayoutParams redHotParams() {
        // A 7dp dot pinned to the box's top-end corner and moved 9dp down and 9dp in from the
        // right edge, so it sits just inside the icon's 10dp padding.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(7), dp(7), Gravity.TOP | Gravity.END);
        params.setMargins(0, dp(9), dp(9), 0);
        return params;
    }

    private int dp(float value) {
        // Rounds half up: 44dp at density 2.625 is 115.5 + 0.5 = 116.0, cast to 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
