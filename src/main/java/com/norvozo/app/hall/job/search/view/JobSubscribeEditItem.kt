/*
 * A titled input row with a clear button. A text watcher shows the clear icon only while the
 * trimmed text is non-empty, and it calls changeAction only when the field switches between empty
 * and non-empty. The watcher is added at construction, re-added on attach and removed on detach,
 * so it is not registered twice. Callers set the title and hint through initData, and they read or
 * write the text through content.
 */
package com.norvozo.app.hall.job.search.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.app.databinding.JobSubscribeEditItemBinding
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.TextWatcherAdapter

class JobSubscribeEditItem : FrameLayout {
    private val binding = JobSubscribeEditItemBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    private val paddingPx: Int = DisplayUtil.dip2px(5F)

    var changeAction: Action0? = null

    /**
     * Holds the empty state from the last edit. It starts true to match the empty field, so the
     * first non-blank input fires changeAction.
     */
    private var wasEmpty = true

    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Whitespace-only text counts as empty. Example: typing "a" into an empty field fires
            // changeAction once, typing on to "ab" does not, and deleting back to "" fires it
            // again.
            val isEmpty = s.isNullOrEmpty() || s.toString().trim().isEmpty()
            binding.ivClear.visibility = if (isEmpty) GONE else VISIBLE

            if (wasEmpty != isEmpty) {
                changeAction?.call()
            }
            wasEmpty = isEmpty
        }
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        binding.edit.setPadding(0, paddingPx, 0, paddingPx)
        binding.edit.addTextChangedListener(textWatcher)

        binding.ivClear.setOnClickListener { clearContent() }
    }

    private fun clearContent() {
        // setText runs the watcher, so clearing hides the icon and fires changeAction if the field
        // held text.
        binding.edit.setText("")
    }

    /**
     * The getter trims, so "  x " reads as "x". The setter also goes through the watcher and can
     * fire changeAction.
     */
    var content: String?
        get() = binding.edit.text?.toString()?.trim()
        set(value) {
            binding.edit.setText(value)
        }

    fun initData(title: String?, hint: String?) {
        binding.tvTitle.text = title
        binding.edit.hint = hint
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a repeat attach, or the add done in initViews, from registering the
        // watcher a second time.
        binding.edit.removeTextChangedListener(textWatcher)
        binding.edit.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.edit.removeTextChangedListener(textWatcher)
    }
}
