/*
 * Gives every grid position a span of one.
 */
package com.norvozo.app.hall.talent

import androidx.recyclerview.widget.GridLayoutManager

class ResumeConditionSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        1
}
