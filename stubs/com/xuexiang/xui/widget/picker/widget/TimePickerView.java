// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a date and time picker; returnData() hands the time on the wheels to the select listener.
package com.xuexiang.xui.widget.picker.widget;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final WheelTime mWheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        initContent(R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second);
        mWheelTime = new WheelTime(mContentView, options.type);
        mWheelTime.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        mWheelTime.setRangDate(options.startDate, options.endDate);
        mWheelTime.setSelectChangeCallback(() -> {
            if (mPickerOptions.timeSelectChangeListener != null) {
                Date date = selectedDate();
                if (date != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(date);
                }
            }
        });
        setDate(options.date);
    }

    /** Turns the wheels to the date; null means now. */
    public void setDate(Calendar date) {
        mWheelTime.setPicker(date != null ? date : Calendar.getInstance());
    }

    public WheelTime getWheelTime() {
        return mWheelTime;
    }

    /** Hands the time on the wheels to the select listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Date date = selectedDate();
            if (date != null) {
                mPickerOptions.timeSelectListener.onTimeSelected(date, mContentView);
            }
        }
    }

    private Date selectedDate() {
        try {
            return WheelTime.dateFormat.parse(mWheelTime.getTime());
        } catch (ParseException e) {
            return null;
        }
    }
}
