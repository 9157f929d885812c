// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// an option picker laid over the bottom of the page: a title bar with cancel and submit, and up
// to three linked wheels (each lists the children of the option chosen on the wheel before it).
// Submit hands the chosen indexes to the select listener and closes the picker.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a bottom-anchored option picker from the builder's PickerOptions and lays it over the
 * Activity's content view; setPicker fills up to three linked wheels, a change on one wheel
 * refills the wheels after it, and submit passes the indexes of the visible wheels (0 for hidden
 * ones) to the select listener before removing the overlay.
 */
public class OptionsPickerView<T> {
    private final PickerOptions mOptions;
    private final FrameLayout mRootView;
    private final WheelView[] mWheels = new WheelView[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(options.outSideColor);
        mRootView.setClickable(true);
        mRootView.setOnClickListener(v -> dismiss());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        content.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = button(context, options.titleText, options.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, "确定", options.submitColor);
        submit.setOnClickListener(this::returnData);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < mWheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(options.contentTextSize);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setVisibility(View.GONE);
            final int level = i;
            wheel.setOnItemSelectedListener(index -> refill(level + 1));
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(row);
        mRootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.subCalSize);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        fill(0, options1Items);
        refill(1);
    }

    /** Refills the wheels from level on, after the wheel before them changed. */
    private void refill(int level) {
        if (level == 1) {
            int first = mWheels[0].getCurrentItem();
            fill(1, mOptions2 != null && first < mOptions2.size() ? mOptions2.get(first) : null);
            refill(2);
        } else if (level == 2) {
            int first = mWheels[0].getCurrentItem();
            int second = mWheels[1].getCurrentItem();
            List<List<T>> byFirst = mOptions3 != null && first < mOptions3.size() ? mOptions3.get(first) : null;
            fill(2, byFirst != null && second < byFirst.size() ? byFirst.get(second) : null);
        }
    }

    private void fill(int level, List<T> items) {
        WheelView wheel = mWheels[level];
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(texts));
        wheel.setCurrentItem(Math.max(0, Math.min(wheel.getCurrentItem(), texts.size() - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    private int chosen(int level) {
        return mWheels[level].getVisibility() == View.VISIBLE ? mWheels[level].getCurrentItem() : 0;
    }

    /** Hands the chosen indexes to the listener and closes the picker. */
    private void returnData(View submit) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(chosen(0), chosen(1), chosen(2), submit);
        }
        dismiss();
    }

    /**
     * This stub adds the overlay at once with no slide-in, and dismiss removes it with no
     * slide-out, unlike Android-PickerView, which animates both.
     */
    public void show() {
        if (isShowing() || !(mOptions.context instanceof Activity)) {
            return;
        }
        ViewGroup content = ((Activity) mOptions.context).findViewById(android.R.id.content);
        content.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    public void dismiss() {
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }
}
