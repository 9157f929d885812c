/*
 * Wraps a two-wheel options picker for a monthly salary range, where the first wheel gives the
 * minimum and the second the maximum. The second wheel starts with only 面议 to match index 0.
 * Moving the first wheel rebuilds the second from that value upward and keeps the previous maximum
 * when it is still listed. Submit turns the wheels into a Salary for the callback.
 */
package com.norvozo.app.user.role

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.norvozo.app.R
import com.tool.common.entity.ProguardKeep
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

class SalaryPickerView(private val view: View, private val callback: Action1<Salary>?) {
    /**
     * Index 0 is 面议 and index i holds "iK", so the list has 201 entries from 1K to 200K.
     */
    private val salaryList = arrayListOf("面议").apply {
        for (i in 1..200) {
            add("${i}K")
        }
    }
    private var wheelView: WheelView? = null
    private var pickerView: OptionsPickerView<String>? = null
    /**
     * Last first-wheel index that was handled; emitSalary reads it as the chosen minimum.
     */
    private var curItem: Int = 0

    private fun createPicker() = OptionsPickerBuilder(view.context,null)
        .setOptionsSelectChangeListener { options1, options2, options3 ->
            onOptionsChanged(options1, options2)
        }
        .setLineSpacingMultiplier(2.0f)
        .setDecorView((view.context as? Activity)?.findViewById(android.R.id.content))
        .setSelectOptions(0, 0)
        .setLayoutRes(R.layout.gp_layout_picker_view_options) { layout ->
            layout.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
                pickerView?.dismiss()
            }
            layout.findViewById<TextView>(R.id.tvTitle).text = "薪资要求（元/月）"
            layout.findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
                if (pickerView != null) {
                    emitSalary()
                    pickerView!!.dismiss()
                }
            }
            wheelView = layout.findViewById(R.id.options2)
        }
        .build<String>().apply {
            pickerView = this
            setNPicker(salaryList, arrayListOf("面议"));
        }

    private fun onOptionsChanged(options1: Int, options2: Int) {
        // An unchanged first wheel leaves the second wheel and its selection as they are.
        if (options1 == curItem) {
            return
        }
        if (options1 == 0) {
            wheelView?.adapter = ArrayWheelAdapter(arrayListOf("面议"))
            wheelView?.currentItem = 0
        } else {
            // Example: the minimum moves from 3K to 5K with 8K selected. The new list starts at
            // 5K, 8K is found at index 3 and stays selected. Had 4K been selected, it would be
            // missing and the wheel falls back to index 0, which is 5K.
            val oldSelected = wheelView?.adapter?.getItem(options2) ?: "-1"
            val newPosList = salaryList.subList(options1, salaryList.size)
            val token: ArrayWheelAdapter<String> = ArrayWheelAdapter(newPosList)
            wheelView?.adapter = token
            val newPos = newPosList.indexOf(oldSelected)
            wheelView?.currentItem = if (newPos == -1) 0 else newPos
        }
        curItem = options1
    }

    private fun emitSalary() {
        val salary = Salary()
        // Index 0 means 面议 and is sent with requirementNone set and both bounds left at 0.
        if (curItem == 0) {
            salary.requirementNone = true
        } else {
            // With 5K and 12K selected, this gives min 5 and max 12. A parse failure stops at that
            // field and leaves the later fields at their defaults.
            try {
                val selectedMax = wheelView?.let { it.adapter?.getItem(it.currentItem) ?: "" }
                salary.requirementMin = salaryList[curItem].replace("K", "").toInt()
                salary.requirementMax = (selectedMax as? String)?.replace("K", "")?.toInt() ?: 0
            } catch (ex: Exception) {
                // ignore
            }
        }
        callback?.call(salary)
    }

    fun show() {
        pickerView?.show()
    }

    init {
        // The picker is built once here; show only displays it.
        pickerView = createPicker()
    }

    class Salary : ProguardKeep{
        var requirementMin = 0
        var requirementMax = 0
        var requirementNone = false
    }
}
