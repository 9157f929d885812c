/*
 * A row that, when tapped, opens a wheel picker of four visibility scopes and shows the chosen
 * scope's name. Other code reads and writes the scope by numeric id through getSelectScope and
 * setSelectScope, which fall back to 1. The picker is built on the first tap and reused after
 * that.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.norvozo.module_mine.databinding.PrivacySelectItemViewBinding
import com.tool.common.ui.PickerViewUtil
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

class PrivacySelectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding = PrivacySelectItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener { showPicker() }
    }

    private data class SelectItem(val str: String, val tip: String = "", val id: Int) :
        IPickerViewItem {
        override fun getPickerViewText(): String {
            // The wheel shows the name and tip together, for example "公开(所有人可见)", while the row
            // shows only the name.
            return str + tip
        }
    }

    private val items = arrayListOf(
        SelectItem("公开", "(所有人可见)", 1),
        SelectItem("仅好友", "", 2),
        SelectItem("仅招聘方", "(hr可见)", 3),
        SelectItem("仅自己", "", 4),
    )

    private var selectedItem: SelectItem? = null

    private var picker: OptionsPickerView<SelectItem>? = null

    private fun showPicker() {
        // Later taps just re-show the existing picker, so the title and starting position stay as
        // they were first built.
        picker?.run {
            show()
            return
        }
        val builder = OptionsPickerBuilder(context) { v, option1, option2, options3 ->
            selectedItem = items.getOrNull(option1)
            binding.tvScope.text = selectedItem?.str
            false
        }
        picker =
            PickerViewUtil.setCommonParam<SelectItem>(builder, context, "谁可以看我的${binding.tvContent.text ?: ""}")
                .apply {
                    setPicker(items)
                    // Opens the wheel on the current choice. For example, setSelectScope(3) before
                    // the first tap puts the wheel at index 2.
                    selectedItem?.let {
                        items.indexOf(it).takeIf { index ->
                            index != -1
                        }?.also {
                            setSelectOptions(it)
                        }
                    }
                    show()
                }
    }

    fun setData(content: String?, gapVisible: Boolean = true) {
        binding.tvContent.text = content
        binding.gap.visibility = if (gapVisible) View.VISIBLE else View.GONE
    }

    fun getSelectScope(): Int {
        return selectedItem?.id ?: 1
    }

    fun setSelectScope(selectId: Int?) {
        // A null id is treated as 1. An unknown id such as 5 clears the selection and the scope
        // text, and getSelectScope then returns 1.
        val foundItem = items.firstOrNull { it.id == (selectId ?: 1) }
        selectedItem = foundItem
        binding.tvScope.text = selectedItem?.str
    }
}
