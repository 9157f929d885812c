/*
 * Adapts PickerViewUtil.bindLiveLayout to the picker's CustomListener by handing it the stored
 * refs, title, calendar and callback together with the layout view.
 */
package com.tool.common.ui

import android.view.View
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.widget.picker.widget.listener.CustomListener
import java.util.Calendar
import kotlin.jvm.internal.Ref

class PickerLayoutListener(
    private val startRef: Ref.ObjectRef<String>,
    private val endRef: Ref.ObjectRef<String>,
    private val title: String?,
    private val selectedRef: Ref.ObjectRef<String>,
    private val calendar: Calendar,
    private val callback: Action1<*>,
) :
    CustomListener {

    override fun customLayout(v: View) {
        // The callback is cast to Action1<String?>? without a check, so callers must pass one that
        // accepts a String.
        PickerViewUtil.bindLiveLayout(
            startRef,
            endRef,
            title,
            selectedRef,
            calendar,
            callback as Action1<String?>?,
            v
        )
    }
}
