/*
 * A form row with a title, an optional required-mark star and either an editable input or a
 * read-only text with an arrow; which of the two is used is fixed by XML attributes at
 * construction. In edit mode, a text watcher attached only while the view is on screen cuts input
 * down to inputMax, calls maxTipAction, and flags blank text as an error. Warnings stay hidden
 * until checkMode enables them, and showWarning is the only path that makes one visible.
 * getContent and content read trimmed text from whichever field is active, while setContent writes
 * to it.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.WorkExpItemViewBinding
import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.TextWatcherAdapter
import com.xuexiang.xui.utils.KeyboardUtils

class WorkExpItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    /**
     * These values are applied only by refreshUi; editMode also decides which field getContent,
     * setContent and the watcher use.
     */
    private var hint: String
    private var title: String
    private var editMode = false
    private var withStar = false

    /**
     * The default -1, or any value of 0 or less, turns truncation off.
     */
    internal var inputMax = -1

    private var errorHint: String = ""

    private val binding by lazy {
        WorkExpItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // When attrs is null, as for a view built in code, every attribute falls back to the
        // default given below.
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.WorkExpItemView)
        title = array.getString(R.styleable.WorkExpItemView_title) ?: ""
        hint = array.getString(R.styleable.WorkExpItemView_hint) ?: ""
        editMode = array.getBoolean(R.styleable.WorkExpItemView_edit, false)
        withStar = array.getBoolean(R.styleable.WorkExpItemView_withStar, false)
        inputMax = array.getInteger(R.styleable.WorkExpItemView_inputMax, -1)
        errorHint = array.getString(R.styleable.WorkExpItemView_errorHint) ?: ""
        // Recycled only after the last read, since the array cannot be used afterwards.
        array.recycle()
        refreshUi()
    }

    private fun refreshUi() {
        binding.tvTitle.text = title
        if (editMode) {
            binding.tvInput.hint = hint
            binding.tvSecond.visibility = GONE
            binding.tvInput.visibility = VISIBLE
            // 手动清除输入框的内边距
            binding.tvInput.setPadding(0, 0, 0, 0)

            // Tapping anywhere on the row focuses the input and opens the keyboard.
            this.setOnClickListener {
                binding.tvInput.requestFocus()
                KeyboardUtils.showSoftInput(binding.tvInput)
            }

        } else {
            binding.tvSecond.hint = hint
            binding.tvInput.visibility = GONE
            binding.tvSecond.visibility = VISIBLE
        }
        binding.ivArrow.visibility = if (editMode) GONE else VISIBLE
        binding.ivStar.visibility = if (withStar) VISIBLE else GONE
        // Only the text is set here; showWarning and checkMode control whether it is visible.
        binding.tvWarning.text = errorHint
    }

    /**
     * 校验模式打开时才能显示警告
     */
    private var canShowError = false

    /**
     * Passing false hides a visible warning at once; passing true shows nothing until the next
     * showWarning call.
     */
    fun checkMode(canShowError: Boolean = true) {
        this.canShowError = canShowError
        if (!canShowError) binding.tvWarning.visibility = GONE
    }

    fun getContent(): String? {
        var s: String
        if (editMode) {
            // Null is returned only when the field's text is null; otherwise the text is trimmed,
            // so "  abc " becomes "abc".
            s = binding.tvInput.text?.toString() ?: return null
        } else {
            s = binding.tvSecond.text?.toString() ?: return null
        }
        return s.trim()
    }

    /** getContent() in the property form the screens read it in. */
    val content: String? @JvmName("contentValue") get() = getContent()

    var maxTipAction: Action0? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (editMode) {
            // Added on attach and removed on detach, so repeated attach cycles do not stack
            // watchers.
            binding.tvInput.addTextChangedListener(watcher)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (editMode) {
            binding.tvInput.removeTextChangedListener(watcher)
        }
    }


    private val watcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // 超过总数时 截断为总数
            if (inputMax > 0 && (s?.toString()?.length ?: 0) > inputMax) {
                binding.tvInput.setText(s.toString().substring(0, inputMax))
                binding.tvInput.setSelection(inputMax)
                maxTipAction?.call()
            }

            // Empty or whitespace-only text shows the warning, and any other text hides it.
            showWarning(s == null || s.isEmpty() || s.toString().trim().isEmpty())
        }
    }

    fun setContent(content: String) {
        if (editMode) {
            // While the view is attached in edit mode, this goes through the watcher, so it can be
            // truncated and update the warning.
            binding.tvInput.setText(content)
        } else {
            binding.tvSecond.text = content
        }
    }

    fun showWarning(show: Boolean) {
        // Calls made before checkMode(true) are ignored.
        if (!canShowError) return
        binding.tvWarning.visibility = if (show) VISIBLE else GONE
    }

}
