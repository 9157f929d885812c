/*
 * A form row that inflates its own layout and shows either an editable field or a read-only text
 * view. Which one is decided once, from XML attributes, during construction. Other attributes show
 * or hide the star, arrow, example and description views. Tapping the example text runs
 * exampleClick if one is set. getContent, setContent and setEditEnable all branch on the same
 * inputMode flag, so they only ever touch the view that is visible.
 */
package com.norvozo.app.user.role.company

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.app.R
import com.norvozo.app.databinding.CompanyAuthCellViewBinding
import com.norvozo.util_base_module.func.Action0

class CompanyAuthCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared above the init block, so it exists when initAttributes runs, because
     * property initializers and init blocks run in source order.
     */
    private val binding = CompanyAuthCellViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var title = ""
    private var hint = ""
    /**
     * This is set only from attributes, so changing it afterwards would not swap which view is
     * visible, and reads and writes would then go to a hidden view.
     */
    private var inputMode = false
    private var showArrow = false
    private var showExample = false
    private var showStar = false
    private var showDesc = false

    var exampleClick:Action0? = null

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        var array = context.obtainStyledAttributes(attrs, R.styleable.CompanyAuthCellView)
        // 下标对应 R.styleable.CompanyAuthCellView 中的属性
        title = array.getString(2) ?: ""
        hint = array.getString(1) ?: ""
        inputMode = array.getBoolean(0, false)
        showArrow = array.getBoolean(3, false)
        showExample = array.getBoolean(5, false)
        showStar = array.getBoolean(6, false)
        showDesc = array.getBoolean(4, false)
        // Recycling must come after every read of the array, because the array cannot be used once
        // recycled.
        array.recycle()

        binding.tvTitle.text = title
        binding.etInput.setPadding(0, 0, 0, 0)
        if (inputMode) {
            binding.etInput.hint = hint
            binding.tvContent.visibility = View.GONE
            binding.etInput.visibility = View.VISIBLE
        } else {
            binding.tvContent.hint = hint
            binding.etInput.visibility = View.GONE
            binding.tvContent.visibility = View.VISIBLE

        }
        binding.ivStar.visibility = if (showStar) View.VISIBLE else View.GONE
        binding.ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        binding.tvExample.visibility = if (showExample) View.VISIBLE else View.GONE
        binding.tvDesc.visibility = if (showDesc) View.VISIBLE else View.GONE
        binding.tvExample.setOnClickListener {
            exampleClick?.let { it.call() }
        }
    }

    fun getContent(): String? {
        return if (inputMode) {
            // Trimming means a field holding only spaces returns an empty string, so callers'
            // isNullOrEmpty checks reject it.
            binding.etInput.text?.toString()?.trim()
        } else {
            binding.tvContent.text?.toString()?.trim()
        }
    }

    fun setContent(content: String?) {
        if (inputMode) {
            binding.etInput.setText(content)
        } else {
            binding.tvContent.text = content
            // In read-only mode the hint is cleared while there is text and restored when content
            // is null or empty, so setContent("") shows the hint again.
            binding.tvContent.hint = if (content.isNullOrEmpty()) hint else ""
        }
    }

    fun setEditEnable(enable: Boolean) {
        if (inputMode) {
            // In read-only mode this call has no effect.
            binding.etInput.isEnabled = enable
        }
    }

    init {
        initAttributes(context, attrs)
    }

}
