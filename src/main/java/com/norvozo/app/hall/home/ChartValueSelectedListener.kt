/*
 * Implements MPAndroidChart's value-selection listener with empty bodies, so selecting a value or
 * clearing the selection does nothing.
 */
package com.norvozo.app.hall.home

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartValueSelectedListener :OnChartValueSelectedListener{
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }
}
