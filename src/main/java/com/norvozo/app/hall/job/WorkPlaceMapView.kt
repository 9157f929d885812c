/*
 * Builds a vertical list of workplace rows from a district list. A district with both coordinates
 * gets a map row, and any other district gets a text-only row. Only map rows are kept in
 * itemViews, so lifecycle calls reach only them. resume records whether the host is resumed, for
 * rows created later.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvozo.app.R
import com.tool.common.entity.JobDistrict

class WorkPlaceMapView : LinearLayout {
    /**
     * Set by onResume and cleared by onPause; it starts as false.
     */
    var resume = false
    private val itemViews = arrayListOf<WorkPlaceMapItemView>()

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_work_place_map, this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_work_place_map, this)
        orientation = VERTICAL
    }

    fun onDestroy() {
        // Text rows hold no MapView and are not tracked, so only map rows are destroyed.
        itemViews.forEach { it.onDestroy() }
    }

    fun onPause() {
        resume = false
        itemViews.forEach { it.onPause() }
    }

    fun onResume() {
        resume = true
        itemViews.forEach { it.onResume() }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Each map row writes its map state into the same outState bundle.
        itemViews.forEach { it.onSaveInstanceState(outState) }
    }

    fun setData(savedInstanceState: Bundle?, list: List<JobDistrict>?) {
        // Old maps are destroyed before clear drops their references; otherwise they would never
        // get onDestroy.
        itemViews.forEach { it.onDestroy() }
        removeAllViews()
        itemViews.clear()
        // A null or empty list hides the whole view and adds no rows.
        if (list.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        for (x in list.indices) {
            // A null or empty coordinate string on either side sends the district to a text row.
            if (list[x].latitude.isNullOrEmpty() || list[x].longitude.isNullOrEmpty()) {
                val textItem = WorkPlaceTextItemView(context)
                addView(textItem)
                // The first row starts expanded, and only the last row gets a full-width divider.
                // With three districts, row 0 is expanded, rows 1 and 2 are collapsed, and row 2's
                // divider has no side margins.
                textItem.setData(list[x], x == list.lastIndex, x == 0)
            } else {
                val mapItem = WorkPlaceMapItemView(context)
                itemViews.add(mapItem)
                addView(mapItem)
                mapItem.setData(savedInstanceState, list[x], x == list.lastIndex, x == 0)
                // The item is created after the host may already be resumed, so it is resumed at
                // once, if the host is resumed, to make its map draw.
                if (resume) mapItem.onResume()
            }
        }
    }
}
