// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a picker of up to three option wheels, either linked (each wheel lists the children of the
// option chosen on the wheel before it) or independent; returnData() hands the chosen indexes
// to the select listener.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private List<T> mFlat2;
    private List<T> mFlat3;
    private boolean mLinked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        initContent(R.id.options1, R.id.options2, R.id.options3);
        mWheel1 = wheel(R.id.options1);
        mWheel2 = wheel(R.id.options2);
        mWheel3 = wheel(R.id.options3);
        for (WheelView w : new WheelView[]{mWheel1, mWheel2, mWheel3}) {
            if (w != null) {
                // Only the line spacing is taken from the options in this stub; XUI's picker also
                // applies the other wheel settings of PickerOptions to its wheels, such as text
                // colours, labels and cycling.
                w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            }
        }
        if (mWheel1 != null) {
            mWheel1.setOnItemSelectedListener(index -> {
                if (mLinked) {
                    fillLinked(index, current(mWheel2), current(mWheel3));
                }
                notifyChanged();
            });
        }
        if (mWheel2 != null) {
            mWheel2.setOnItemSelectedListener(index -> {
                if (mLinked) {
                    fillLinked(current(mWheel1), index, current(mWheel3));
                }
                notifyChanged();
            });
        }
        if (mWheel3 != null) {
            mWheel3.setOnItemSelectedListener(index -> notifyChanged());
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: the second lists options2Items[first], the third options3Items[first][second]. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mLinked = true;
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        show(mWheel1, options1Items);
        applySelection();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items) {
        setNPicker(options1Items, options2Items, null);
    }

    /** Independent wheels, each with its own list. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinked = false;
        mOptions1 = options1Items;
        mFlat2 = options2Items;
        mFlat3 = options3Items;
        show(mWheel1, options1Items);
        show(mWheel2, options2Items);
        show(mWheel3, options3Items);
        applySelection();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        applySelection();
    }

    /** Hands the chosen indexes to the select listener; its answer says whether to stay open. */
    public boolean returnData() {
        if (mPickerOptions.optionsSelectListener == null) {
            return false;
        }
        return mPickerOptions.optionsSelectListener.onOptionsSelect(mContentView,
                current(mWheel1), current(mWheel2), current(mWheel3));
    }

    private void applySelection() {
        if (mWheel1 == null || mOptions1 == null) {
            return;
        }
        mWheel1.setCurrentItem(clamp(mPickerOptions.option1, mOptions1.size()));
        if (mLinked) {
            fillLinked(current(mWheel1), mPickerOptions.option2, mPickerOptions.option3);
        } else {
            if (mWheel2 != null && mFlat2 != null) {
                mWheel2.setCurrentItem(clamp(mPickerOptions.option2, mFlat2.size()));
            }
            if (mWheel3 != null && mFlat3 != null) {
                mWheel3.setCurrentItem(clamp(mPickerOptions.option3, mFlat3.size()));
            }
        }
    }

    /** Refills the second and third wheels from the first two choices. */
    private void fillLinked(int option1, int option2, int option3) {
        List<T> second = mOptions2 != null && option1 < mOptions2.size() ? mOptions2.get(option1) : null;
        show(mWheel2, second);
        if (mWheel2 != null && second != null) {
            mWheel2.setCurrentItem(clamp(option2, second.size()));
        }
        List<T> third = null;
        if (mOptions3 != null && option1 < mOptions3.size() && mOptions3.get(option1) != null) {
            List<List<T>> byFirst = mOptions3.get(option1);
            int chosen2 = current(mWheel2);
            third = chosen2 < byFirst.size() ? byFirst.get(chosen2) : null;
        }
        show(mWheel3, third);
        if (mWheel3 != null && third != null) {
            mWheel3.setCurrentItem(clamp(option3, third.size()));
        }
    }

    private static void show(WheelView wheel, List<?> items) {
        if (wheel == null) {
            return;
        }
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    private static int current(WheelView wheel) {
        return wheel == null || wheel.getVisibility() == View.GONE ? 0 : wheel.getCurrentItem();
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    current(mWheel1), current(mWheel2), current(mWheel3));
        }
    }
}
