/*
 * Shows the label of one chosen age option and lets the user pick from a list in a wheel options
 * picker, or clear the choice. showSelect stores the list and builds the picker on first use, then
 * reuses it. It also turns the wheel to the current selection. Both the picker callback and the
 * clear button assign select, which writes the label into tvContent, and then pass the new value
 * to selectAction. A text watcher on tvContent shows the clear icon only while the label text is
 * non-empty.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.app.databinding.ResumeFilterAgeShowViewBinding
import com.tool.common.ui.PickerViewUtil
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

class ResumeAgeShowView  : FrameLayout {
    private lateinit var binding: ResumeFilterAgeShowViewBinding

    /**
     * Held lazily as one instance, so the same object that is added in the constructors can be
     * removed in onDetachedFromWindow.
     */
    private val watcher by lazy {
        object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
            }
        }
    }

    var selectAction: Action1<PickerModel?>? = null
    private var picker: OptionsPickerView<PickerModel>? = null
    /**
     * Assigning here only updates the label, and through the watcher the clear icon; it does not
     * call selectAction.
     */
    var select: PickerModel? = null
        set(value) {
            field = value
            binding.tvContent.text = value?.label
        }
    /**
     * Set from the last showSelect argument and read by the picker callback to turn a wheel index
     * into a model.
     */
    private var options: List<PickerModel>? = null

    constructor(context: Context) : super(context) {
        binding = ResumeFilterAgeShowViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivClear.setOnClickListener {
            // Setting null empties the label, so the watcher hides the clear icon, and listeners
            // then receive null.
            select = null
            selectAction?.call(select)
        }
        binding.tvContent.addTextChangedListener(watcher)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ResumeFilterAgeShowViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivClear.setOnClickListener {
            select = null
            selectAction?.call(select)
        }
        binding.tvContent.addTextChangedListener(watcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.tvContent.removeTextChangedListener(watcher)
    }

    /**
     * indexOf relies on PickerModel.equals, which compares only value. For example, a select of
     * (25, "25") matches an option (25, "25 years") at index 3, which gives setSelectOptions(3).
     * It does nothing if any of the three values is missing or the list is empty.
     */
    private fun syncPickerSelection() {
        val selected = select ?: return
        val activePicker = picker ?: return
        val pickerOptions = options ?: return
        if (pickerOptions.isEmpty()) {
            return
        }
        val index = pickerOptions.indexOf(selected)
        if (index != -1) {
            activePicker.setSelectOptions(index)
        }
    }

    fun showSelect(
        title: String,
        list: List<PickerModel>?
    ) {
        // Stored before the empty check, so a null or empty list still replaces options even
        // though no picker is shown.
        options = list
        if (list == null || list.isEmpty()) {
            return
        }

        // The title is applied only when the picker is first built, so a different title on a
        // later call is not used.
        if (picker != null) {
            picker?.setPicker(options)
            picker?.show()
            syncPickerSelection()
            return
        }
        picker = PickerViewUtil.setCommonParam(OptionsPickerBuilder(
            context
        ) { view: View?, option1: Int, option2: Int, option3: Int ->
            select = options!!.getOrNull(option1)
            selectAction?.call(select)
            false
        }, context, title)

        picker?.setPicker(options)
        picker?.show()
        syncPickerSelection()
    }

    data class PickerModel( var value:Int,  var label:String):IPickerViewItem{
        override fun getPickerViewText(): String {
            return label
        }

        /**
         * Two models with the same value are equal whatever their labels, and hashCode returns
         * value to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as PickerModel

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value
        }
    }
}
