package com.norvozo.app.datepicker.listener;

import com.norvozo.app.datepicker.DatePickerDialog;

import java.util.List;

/**
 * Told of the time picked: its start and end (the same for one day), and the picked days' names
 * and numbers. The older screens name it either way; each overrides one.
 */
public interface DatePickListener {

    default void onDateSelected(DatePickerDialog dialog, long startMillis, long endMillis, List<String> dayNames,
                                List<Integer> days) {
        onDateRangeSelected(dialog, startMillis, endMillis, dayNames, days);
    }

    default void onDateRangeSelected(DatePickerDialog dialog, long startMillis, long endMillis, List<String> dayNames,
                                     List<Integer> days) {
    }
}
