// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// the six wheels of a time picker (year, month, day, hour, minute, second). Year, month and day
// keep inside the picker's date range; getTime() reads the wheels back as dateFormat text.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;
import com.xuexiang.xui.widget.picker.widget.adapter.NumericWheelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;
    private final WheelView mHour;
    private final WheelView mMinute;
    private final WheelView mSecond;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private Runnable mChangeCallback;

    WheelTime(View view, boolean[] type) {
        mYear = view.findViewById(R.id.year);
        mMonth = view.findViewById(R.id.month);
        mDay = view.findViewById(R.id.day);
        mHour = view.findViewById(R.id.hour);
        mMinute = view.findViewById(R.id.min);
        mSecond = view.findViewById(R.id.second);
        WheelView[] wheels = {mYear, mMonth, mDay, mHour, mMinute, mSecond};
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setLabel(labels[i]);
            wheels[i].setVisibility(type != null && i < type.length && !type[i] ? View.GONE : View.VISIBLE);
        }
        mStart.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        mEnd.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        if (mHour != null) {
            mHour.setAdapter(new NumericWheelAdapter(0, 23));
        }
        if (mMinute != null) {
            mMinute.setAdapter(new NumericWheelAdapter(0, 59));
        }
        if (mSecond != null) {
            mSecond.setAdapter(new NumericWheelAdapter(0, 59));
        }
        if (mYear != null) {
            mYear.setOnItemSelectedListener(index -> {
                updateMonths();
                changed();
            });
        }
        if (mMonth != null) {
            mMonth.setOnItemSelectedListener(index -> {
                updateDays();
                changed();
            });
        }
        for (WheelView wheel : new WheelView[]{mDay, mHour, mMinute, mSecond}) {
            if (wheel != null) {
                wheel.setOnItemSelectedListener(index -> changed());
            }
        }
    }

    void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : new WheelView[]{mYear, mMonth, mDay, mHour, mMinute, mSecond}) {
            if (wheel != null) {
                wheel.setLineSpacingMultiplier(multiplier);
            }
        }
    }

    void setSelectChangeCallback(Runnable callback) {
        mChangeCallback = callback;
    }

    /** Limits year, month and day to the range; a null end leaves that end open. */
    void setRangDate(Calendar start, Calendar end) {
        if (start != null) {
            mStart.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null) {
            mEnd.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Turns the wheels to the date, moved into the range when it lies outside it. */
    void setPicker(Calendar date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTimeInMillis());
        if (c.before(mStart)) {
            c.setTimeInMillis(mStart.getTimeInMillis());
        } else if (c.after(mEnd)) {
            c.setTimeInMillis(mEnd.getTimeInMillis());
        }
        int year = c.get(Calendar.YEAR);
        if (mYear != null) {
            mYear.setAdapter(new NumericWheelAdapter(mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR)));
            mYear.setCurrentItem(year - mStart.get(Calendar.YEAR));
        }
        updateMonths();
        select(mMonth, c.get(Calendar.MONTH) + 1);
        updateDays();
        select(mDay, c.get(Calendar.DAY_OF_MONTH));
        if (mHour != null) {
            mHour.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        }
        if (mMinute != null) {
            mMinute.setCurrentItem(c.get(Calendar.MINUTE));
        }
        if (mSecond != null) {
            mSecond.setCurrentItem(c.get(Calendar.SECOND));
        }
    }

    @SuppressWarnings("unchecked")
    private static void select(WheelView wheel, int value) {
        if (wheel == null || wheel.getAdapter() == null) {
            return;
        }
        WheelAdapter<Integer> adapter = wheel.getAdapter();
        int index = adapter.indexOf(value);
        wheel.setCurrentItem(Math.max(0, Math.min(index, adapter.getItemsCount() - 1)));
    }

    @SuppressWarnings("unchecked")
    private static int valueOf(WheelView wheel, int fallback) {
        if (wheel == null || wheel.getAdapter() == null || wheel.getAdapter().getItemsCount() == 0) {
            return fallback;
        }
        WheelAdapter<Integer> adapter = wheel.getAdapter();
        int index = Math.max(0, Math.min(wheel.getCurrentItem(), adapter.getItemsCount() - 1));
        return adapter.getItem(index);
    }

    private int year() {
        return valueOf(mYear, mStart.get(Calendar.YEAR));
    }

    private int month() {
        return valueOf(mMonth, 1);
    }

    /** Gives the month wheel the months of the chosen year that lie in range, keeping the month. */
    private void updateMonths() {
        if (mMonth == null) {
            return;
        }
        int keep = mMonth.getAdapter() != null ? month() : 1;
        int year = year();
        int first = year == mStart.get(Calendar.YEAR) ? mStart.get(Calendar.MONTH) + 1 : 1;
        int last = year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) + 1 : 12;
        mMonth.setAdapter(new NumericWheelAdapter(first, last));
        select(mMonth, Math.max(first, Math.min(keep, last)));
        updateDays();
    }

    /** Gives the day wheel the days of the chosen month that lie in range, keeping the day. */
    private void updateDays() {
        if (mDay == null) {
            return;
        }
        int keep = mDay.getAdapter() != null ? valueOf(mDay, 1) : 1;
        int year = year();
        int month = month();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int first = 1;
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == mStart.get(Calendar.YEAR) && month == mStart.get(Calendar.MONTH) + 1) {
            first = mStart.get(Calendar.DAY_OF_MONTH);
        }
        if (year == mEnd.get(Calendar.YEAR) && month == mEnd.get(Calendar.MONTH) + 1) {
            last = Math.min(last, mEnd.get(Calendar.DAY_OF_MONTH));
        }
        mDay.setAdapter(new NumericWheelAdapter(first, last));
        select(mDay, Math.max(first, Math.min(keep, last)));
    }

    private void changed() {
        if (mChangeCallback != null) {
            mChangeCallback.run();
        }
    }

    /**
     * The wheels as "yyyy-MM-dd HH:mm:ss": year, month and day are the values shown, hour, minute
     * and second the wheels' current indexes.
     */
    public String getTime() {
        int hour = mHour != null ? mHour.getCurrentItem() : 0;
        int minute = mMinute != null ? mMinute.getCurrentItem() : 0;
        int second = mSecond != null ? mSecond.getCurrentItem() : 0;
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                year(), month(), valueOf(mDay, 1), hour, minute, second);
    }
}
