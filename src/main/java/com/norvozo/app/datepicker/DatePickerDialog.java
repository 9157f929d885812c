/*
 * Shows a dialog that picks either a calendar day or a pair of clock times and reports the result
 * as epoch milliseconds. The Builder writes the mode, texts and listener straight into one
 * instance. onCreateDialog builds the pickers for that mode, and the confirm button reads them and
 * passes a start and end through tell to the listener.
 */
package com.norvozo.app.datepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvozo.app.NewTimePickerDialog.data.Type;
import com.norvozo.app.datepicker.listener.DatePickListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Picks a day (YEAR_MONTH_DAY, YEAR_MONTH: the first of the month) or a span of hours
 * (HOURS_MINS: from and to, today), and tells the listener when confirmed. Made by its Builder.
 */
public class DatePickerDialog extends DialogFragment {

    /**
     * Any value but HOURS_MINS, including this default, shows the date picker.
     */
    private Type type = Type.YEAR_MONTH_DAY;
    private DatePickListener listener;
    private String title, sureText, cancelText;

    public static class Builder {
        /**
         * The dialog is made when the Builder is, and every setter changes that same instance, so
         * calling build twice gives the same object.
         */
        private final DatePickerDialog dialog = new DatePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setDatePickListener(DatePickListener listener) {
            dialog.listener = listener;
            return this;
        }

        /**
         * Another name for setDatePickListener; whichever of the three is called last sets the
         * listener.
         */
        public Builder setCallback(DatePickListener listener) {
            return setDatePickListener(listener);
        }

        public Builder setOnDateSelectedListener(DatePickListener listener) {
            return setDatePickListener(listener);
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setSureText(String text) {
            dialog.sureText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            dialog.cancelText = text;
            return this;
        }

        /** Colours follow the app's dialog theme; these are taken and not used. */
        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setBackgroundColor(int color) {
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            return this;
        }

        public Builder setUnselectedTextColor(int color) {
            return this;
        }

        public DatePickerDialog build() {
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(requireContext());
        box.setGravity(Gravity.CENTER);
        View content;
        Runnable pick;
        if (type == Type.HOURS_MINS) {
            TimePicker from = new TimePicker(requireContext());
            TimePicker to = new TimePicker(requireContext());
            from.setIs24HourView(true);
            to.setIs24HourView(true);
            box.setOrientation(LinearLayout.VERTICAL);
            box.addView(from);
            box.addView(to);
            content = box;
            // Each end takes today's date with the picked hour and minute. The two are passed as
            // picked, so a to time before the from time gives an end earlier than the start.
            pick = () -> tell(at(from.getHour(), from.getMinute()), at(to.getHour(), to.getMinute()));
        } else {
            DatePicker date = new DatePicker(requireContext());
            box.addView(date);
            content = box;
            pick = () -> {
                Calendar c = Calendar.getInstance();
                // clear resets every field, time of day included, so the result is local midnight
                // of the picked day, and DatePicker's zero-based month matches Calendar's. Under
                // YEAR_MONTH, picking the 17th still yields midnight on the 1st.
                c.clear();
                c.set(date.getYear(), date.getMonth(), type == Type.YEAR_MONTH ? 1 : date.getDayOfMonth());
                // A single day is sent as both start and end.
                tell(c.getTimeInMillis(), c.getTimeInMillis());
            };
        }
        // The pickers are read only on confirm. With no sureText or cancelText the platform's OK
        // and Cancel strings are used, and cancel just dismisses.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(content)
                .setPositiveButton(sureText != null ? sureText : getString(android.R.string.ok), (d, w) -> pick.run())
                .setNegativeButton(cancelText != null ? cancelText : getString(android.R.string.cancel), null)
                .create();
    }

    private static long at(int hour, int minute) {
        // Starts from the current time, so the date part is today's; zeroing seconds and
        // milliseconds makes 9:30 exactly 09:30:00.000.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private void tell(long start, long end) {
        // With no listener the pick is dropped; the day lists sent are always new and empty.
        if (listener != null) {
            listener.onDateSelected(this, start, end, new ArrayList<>(), new ArrayList<>());
        }
    }
}
