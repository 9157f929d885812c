/*
 * A filter row for a date range: the user picks a start date and an end date from two time
 * pickers, and each pick is shown as formatted text with its own clear button. The chosen dates
 * live in leftDate and rightDate, and the two text views mirror them. Each picker compares a new
 * date with the other side before accepting it, then calls updateCountAction so the caller can
 * refresh its filter count. initData must run before the first picker opens, because each picker
 * is built once, with the type, title and hints in force at that moment.
 */
package com.norvozo.app.hall.talent

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.norvozo.app.databinding.ResumeFilterTimeShowViewBinding
import com.norvozo.util_base_module.func.Action0
import com.tool.common.ui.PickerViewUtil
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间筛选项，展示并选择开始和结束时间
 */
class ResumeFilterTimeShowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child and
     * binding.root is not added again.
     */
    private val binding = ResumeFilterTimeShowViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Start date, or null when the start side is empty; kept in step with tvContentLeft by every
     * method that writes either.
     */
    private var leftDate: Date? = null
    private var rightDate: Date? = null

    // 筛选项的标题
    private var title: String = ""
    private var leftHint: String = ""
    private var rightHint: String = ""
    // 3 精确到日，2 精确到月
    private var type = 3

    /**
     * Shows the left clear icon only while the left text is non-empty, so clear(), setDate with a
     * null date and the clear button itself all hide it again.
     */
    private val leftWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.ivClearLeft.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
    private val rightWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.ivClearRight.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private var leftPicker: TimePickerView? = null
    private var rightPicker: TimePickerView? = null

    // 当输入框内容改变时需要跟外部筛选数量联动，这里要求外部设置这个回调
    var updateCountAction: Action0? = null

    init {
        // Clears both the text and the stored date so that getContent and getDate agree, and only
        // then notifies the caller.
        binding.ivClearLeft.setOnClickListener {
            binding.tvContentLeft.text = ""
            leftDate = null
            updateCountAction?.call()
        }
        binding.ivClearRight.setOnClickListener {
            binding.tvContentRight.text = ""
            rightDate = null
            updateCountAction?.call()
        }

        binding.bgLeft.setOnClickListener {
            showLeftPicker()
        }
        binding.bgRight.setOnClickListener {
            showRightPicker()
        }

        binding.tvContentLeft.addTextChangedListener(leftWatcher)
        binding.tvContentRight.addTextChangedListener(rightWatcher)
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date?): String {
        return try {
            date?.let {
                val pattern = if (type == 2)
                    "yyyy-MM"
                else "yyyy-MM-dd"
                SimpleDateFormat(pattern).format(it)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The picker is created on the first tap only and reused afterwards. The third setType flag,
     * tied to type == 3, adds the day column; the last three are off.
     */
    private fun showLeftPicker() {
        if (leftPicker == null) {
            leftPicker = PickerViewUtil.setTimeParam(
                TimePickerBuilder(context) { date, _ ->
                    if (date != null) {
                        // Accepts the date if no end date is set, if it is not after the end date,
                        // or if both format to the same text. In month mode, for example, a start
                        // later in the same month as the end formats to the same yyyy-MM and is
                        // allowed.
                        if (rightDate == null || !date.after(rightDate!!) || formatDate(rightDate) == formatDate(date)) {
                            leftDate = date
                            binding.tvContentLeft.text = formatDate(date)
                            updateCountAction?.call()
                        } else {
                            // On rejection leftDate and the text stay unchanged and the picker
                            // result is dropped.
                            ToastUtils.show("开始时间不能大于结束时间")
                        }
                    }
                }.setType(
                    true,
                    true,
                    type == 3,
                    false,
                    false,
                    false,
                ),
                context,
                title + leftHint,
                null
            )
        }
        // Title and hint were captured when the picker was built, so a later initData call does
        // not change them.
        leftPicker?.show()
    }

    private fun showRightPicker() {
        if (rightPicker == null) {
            rightPicker = PickerViewUtil.setTimeParam(
                TimePickerBuilder(context) { date, _ ->
                    if (date != null) {
                        // Mirror of the start check: the end is accepted unless it falls before
                        // the start and differs once formatted.
                        if (leftDate == null || !leftDate!!.after(date) || formatDate(leftDate) == formatDate(date)) {
                            rightDate = date
                            binding.tvContentRight.text = formatDate(date)
                            updateCountAction?.call()
                        } else {
                            ToastUtils.show("结束时间不能小于开始时间")
                        }
                    }
                }.setType(
                    true,
                    true,
                    type == 3,
                    false,
                    false,
                    false
                ),
                context,
                title + rightHint,
                null
            )
        }
        rightPicker?.show()
    }

    /**
     * Unlike the clear buttons, this does not call updateCountAction; the watchers still hide both
     * clear icons.
     */
    fun clear() {
        leftDate = null
        rightDate = null
        binding.tvContentLeft.text = ""
        binding.tvContentRight.text = ""
    }

    /**
     * Returns the shown strings in the order start, end, with an empty string for an unset side.
     */
    fun getContent(): ArrayList<String> {
        return arrayListOf(
            binding.tvContentLeft.text?.toString() ?: "",
            binding.tvContentRight.text?.toString() ?: "",
        )
    }

    /**
     * A null list, or one with fewer than two items, is ignored; items past the second are
     * skipped. A null item blanks that side. The caller is not notified.
     */
    fun setDate(list : List<Date?>?){
        list?.let {
            if(it.size < 2){
                return
            }
            leftDate = it.getOrNull(0)
            binding.tvContentLeft.text = formatDate(leftDate)
            rightDate = it.getOrNull(1)
            binding.tvContentRight.text = formatDate(rightDate)
        }
    }

    /**
     * Returns a new list of start and end, with null for an unset side.
     */
    fun getDate(): ArrayList<Date?> {
        return arrayListOf(leftDate, rightDate);
    }

    /**
     * True when at least one side has text, whereas valid() needs both.
     */
    fun hasContent(): Boolean {
        return !(binding.tvContentLeft.text.isNullOrEmpty() && binding.tvContentRight.text.isNullOrEmpty())
    }

    /**
     * Hints apply to the text views at once. Pickers already built keep their old title and day
     * setting.
     */
    fun initData(title: String, leftHint: String, rightHint: String, type: Int) {
        this.title = title
        this.leftHint = leftHint
        this.rightHint = rightHint
        this.type = type
        binding.tvContentLeft.hint = leftHint
        binding.tvContentRight.hint = rightHint
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the watchers added in init.
        binding.tvContentLeft.removeTextChangedListener(leftWatcher)
        binding.tvContentRight.removeTextChangedListener(rightWatcher)
    }

    /**
     * 验证是否填写完整
     */
    fun valid(): Boolean {
        return !binding.tvContentLeft.text.isNullOrEmpty() && !binding.tvContentRight.text.isNullOrEmpty()
    }


}
