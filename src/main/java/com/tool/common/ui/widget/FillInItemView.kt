/*
 * Form row with a title, optional required star, arrow and warning text, shown either as an
 * editable field (tvInput) or as read-only text (tvSecond), depending on the edit attribute. The
 * constructor reads the XML attributes once and sets up whichever mode applies; the mode is not
 * changed afterwards, and getContent, setContent and the attach hooks all branch on it. In edit
 * mode FillInItemViewWatcher, added only while the view is in a window, trims input to
 * inputMaxLength and toggles the clear icon and warning, using the focus flag this class keeps up
 * to date.
 */
package com.tool.common.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tool.common.R
import com.tool.common.databinding.FillInItemViewBinding
import com.tool.common.util.ViewUtils
import com.xuexiang.xui.utils.KeyboardUtils

class FillInItemView:LinearLayout {
    private var withStar =false
    /**
     * False until checkMode is called, so showWarning does nothing by default.
     */
    private var canShowError = false
    /**
     * Updated by the input's focus listener and read by the watcher, so the clear icon only shows
     * while the field is focused.
     */
    internal var hasInputFocus = false
    internal val binding:FillInItemViewBinding
    private var editMode = false
    private var title = ""
    private var hint = ""
    private var errorHint = ""
    private var withArrow:Boolean = true
    /**
     * -1, the attribute default, means no limit; the watcher only enforces values above 0.
     */
    internal var inputMaxLength:Int = -1
    private var singleLine = true
    private val textWatcher = FillInItemViewWatcher(this)

    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int):super(context,attrs,defStyleAttr) {
        // attachToParent true adds the inflated row directly to this LinearLayout.
        binding = FillInItemViewBinding.inflate(LayoutInflater.from(context),this, true)
        // Attributes must be read before the mode branch below, since editMode, hint and the other
        // fields still hold their defaults until then.
        readAttributes(context,attrs)
        binding.tvTitle.text = title
        if (editMode) {
            binding.tvInput.hint = hint
            binding.tvSecond.visibility = View.GONE
            binding.tvInput.visibility = View.VISIBLE
            binding.tvInput.isSingleLine = singleLine
            binding.tvInput.setPadding(0,0,0,0)
            this.setOnClickListener {
                binding.tvInput.requestFocus()
                KeyboardUtils.showSoftInput(binding.tvInput)
            }
            binding.tvInput.setOnFocusChangeListener { v, hasFocus ->
                this.hasInputFocus = hasFocus
                // A null content counts as empty; content is trimmed, so whitespace-only input
                // also counts as empty here.
                val empty = getContent()?.isEmpty() ?: true
                binding.ivClear.visibility = if (empty || !hasFocus) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        } else {
            binding.tvSecond.hint = hint
            binding.tvInput.visibility = View.GONE
            binding.tvSecond.visibility = View.VISIBLE
        }

        binding.ivArrow.visibility = if (withArrow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ivStar.visibility = if (withStar) View.VISIBLE else View.GONE
        binding.tvWarning.text = errorHint
        binding.ivClear.setOnClickListener {
            binding.tvInput.setText("")
        }
    }

    /**
     * Passing false also hides any warning already shown.
     */
    fun checkMode(canShowError:Boolean = true){
        this.canShowError = canShowError
        if (!canShowError) {
            binding.tvWarning.visibility = View.GONE
        }
    }

    private fun readAttributes(context: Context,attrs: AttributeSet?){
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FillInItemView)
        title = typedArray.getString(R.styleable.FillInItemView_title)?:""
        hint = typedArray.getString(R.styleable.FillInItemView_hint)?:""
        errorHint = typedArray.getString(R.styleable.FillInItemView_errorHint)?:""
        editMode = typedArray.getBoolean(R.styleable.FillInItemView_edit,false)
        withArrow = typedArray.getBoolean(R.styleable.FillInItemView_withArrow,true)
        withStar = typedArray.getBoolean(R.styleable.FillInItemView_withStar,false)
        inputMaxLength = typedArray.getInteger(R.styleable.FillInItemView_input_max,-1)
        singleLine = typedArray.getBoolean(R.styleable.FillInItemView_inputSingleLine, true)
        typedArray.recycle()
    }

    fun getContent():String? {
        return if (editMode) {
            // Both branches trim, so callers never see leading or trailing whitespace.
            binding.tvInput.text?.toString()?.trim()
        } else {
            binding.tvSecond.text?.toString()?.trim()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (editMode) {
            binding.tvInput.addTextChangedListener(textWatcher)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (editMode) {
            binding.tvInput.removeTextChangedListener(textWatcher)
        }
    }

    var content: String?
        @JvmName("contentValue") get() = getContent()
        /**
         * A null assignment is stored as an empty string.
         */
        @JvmName("contentValueSet") set(value) = setContent(value ?: "")

    fun setContent(content:String) {
        if (editMode) {
            binding.tvInput.setText(content)
        } else {
            binding.tvSecond.text = content
        }
    }

    fun setDisable(){
        isEnabled = false
        binding.tvInput.isEnabled = false
        // This also stops length trimming and warning updates until the view is attached again,
        // when onAttachedToWindow adds the watcher back in edit mode.
        binding.tvInput.removeTextChangedListener(textWatcher)
        binding.ivClear.visibility = GONE
        binding.tvTitle.setTextColor(Color.parseColor("#acacac"))
        binding.tvSecond.setTextColor(Color.parseColor("#999999"))
        binding.tvInput.setTextColor(Color.parseColor("#999999"))
    }

    fun setInputEnable(enable: Boolean) {
        binding.tvInput.isEnabled = enable
    }

    fun setRightSlotView(slotView:View){
        binding.flRightContainer.removeAllViews()
        // The container is emptied first so only the given view remains.
        ViewUtils.checkAndAddView(binding.flRightContainer, slotView)
    }

    fun showWarning(show: Boolean) {
        // Ignored unless checkMode enabled errors.
        if (!canShowError) return
        binding.tvWarning.visibility = if (show) VISIBLE else GONE
    }
}
