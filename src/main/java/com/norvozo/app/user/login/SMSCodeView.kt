package com.norvozo.app.user.login

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.norvozo.app.R
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.TextWatcherAdapter

// 短信验证码输入view
class SMSCodeView : LinearLayout, View.OnKeyListener, View.OnFocusChangeListener {
    private val sidePadding: Int =
        DisplayUtil.dip2px(28f) // Padding on the left and right sides of view.
    private val itemSpacing: Int = DisplayUtil.dip2px(10f) // Pixel width of space between each item.
    private val itemHeight: Int = DisplayUtil.dip2px(49f) // Pixel height of each item.
    private val codeLength: Int = 6 // Number of items to set up.
    /**
     * Example: on a 1080px screen at density 3, padding is 84px and spacing 30px, so (1080 - 168 -
     * 150) / 6 = 127px per item.
     */
    private val itemWidth //View's item width in pixels
            : Int =
        (DisplayUtil.getScreenWidth() - sidePadding * 2 - itemSpacing * (codeLength - 1)) / codeLength
    private val showCursorOnFocus: Boolean = true

    private val inactiveTextSize = 22f
    private val activeTextSize = 15f

    var onCodeFinishListener: OnCodeFinishListener? = null
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            if ((s?.length ?: 0) != 0) {
                focus()
            }
            if (onCodeFinishListener != null) {
                onCodeFinishListener?.onTextChange(this@SMSCodeView, getResult())
                val it =
                    getChildAt(codeLength - 1) as EditText
                // Completion is judged only by the last item being non-empty, so onComplete fires
                // again on each later change while it stays filled.
                if ((it.text?.length ?: 0) > 0) {
                    onCodeFinishListener?.onComplete(this@SMSCodeView, getResult())
                }
            }
            // The first item accepts up to codeLength chars. A full-length paste is spread over
            // all items by setCode; any other multi-char input keeps only its first char. Both
            // setText calls re-enter this watcher, and the one-char result stops the recursion.
            val firstChild = getChildAt(0) as EditText
            val content = firstChild.text?.toString() ?: ""
            if (content.length == codeLength) {
                setCode(content)
            } else if (content.length > 1) {
                firstChild.setText(content[0].toString())
            }
        }
    }

    constructor(context: Context) : super(context) {
        initItems()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initItems()
    }

    /**
     * Deletes the last entered char when the delete key is pressed.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            deleteLastChar()
        }
        // Returning false lets the EditText still handle the key itself.
        return false
    }

    /**
     * Delete the last char, gained focus and style was changed.
     */
    private fun deleteLastChar() {
        // Deletion always clears the last non-empty item, whichever item received the key.
        for (i in codeLength - 1 downTo 0) {
            val et = getChildAt(i) as EditText
            if ((et.text?.length ?: 0) >= 1) {
                et.setText("")
                updateItemStyle(et, showCursorOnFocus)
                et.requestFocus()
                break
            }
        }
    }

    /**
     * Create EditText default params.
     *
     * @param i The ith item view. (i >= 0)
     * @return The created item params.
     */
    private fun createItemParams(i: Int): LayoutParams {
        val params = LayoutParams(itemWidth, itemHeight)
        // Inner items get half the spacing on each side, so neighbours sit itemSpacing apart.
        // Outer edges get none, matching the itemWidth formula.
        if (i == 0) {
            params.leftMargin = 0
            params.rightMargin = itemSpacing / 2
        } else if (i == codeLength - 1) {
            params.leftMargin = itemSpacing / 2
            params.rightMargin = 0
        } else {
            params.leftMargin = itemSpacing / 2
            params.rightMargin = itemSpacing / 2
        }
        return params
    }

    /**
     * Init EditText item.
     *
     * @param et The EditText item.
     * @param i  The ith item view. (i >= 0)
     */
    private fun setupItem(et: EditText, i: Int) {
        // The first item accepts the whole code (e.g. when pasted), the others one char each
        val tag = i == 0
        val maxWidth: Int = if (i == 0) {
            codeLength
        } else {
            1
        }
        et.layoutParams = createItemParams(i)
        et.textAlignment = TEXT_ALIGNMENT_CENTER
        et.gravity = Gravity.CENTER
        et.id = i
        et.maxEms = maxWidth
        updateItemStyle(et, tag)
        et.maxLines = 1
        et.filters = arrayOf(InputFilter.LengthFilter(maxWidth))
        et.setPadding(0, 0, 0, 0)

        et.setOnKeyListener(this)
        et.addTextChangedListener(textWatcher)
        et.onFocusChangeListener = this
    }

    /**
     * Create the fixed children and init item params.
     */
    private fun initItems() {
        for (i in 0 until codeLength) {
            // getChildAt(i) elsewhere assumes these EditTexts are the only children, added in
            // index order.
            val et = LayoutInflater.from(context).inflate(R.layout.sms_code_view_item, this, false) as EditText
            setupItem(et, i)
            addView(et)
            if (i == 0) {
                et.isFocusable = true
            }
        }
    }

    /**
     * Update cursor visibility and text size of an item.
     *
     * @param et       The ith edit text.
     * @param focusing The focus flag.
     */
    private fun updateItemStyle(et: EditText, focusing: Boolean) {
        et.isCursorVisible = focusing
        et.setTextSize(COMPLEX_UNIT_SP, if (focusing) activeTextSize else inactiveTextSize)
    }

    /**
     * Gained the result.
     *
     * @return The result.
     */
    private fun getResult(): String {
        // Empty items add nothing, so before completion the result is shorter than codeLength.
        val sb = StringBuilder()
        for (i in 0 until codeLength) {
            val et = getChildAt(i) as EditText
            sb.append(et.text?.toString() ?: "")
        }
        return sb.toString()
    }

    /**
     * Set focus index.
     */
    fun focus() {
        // Filled items before the first empty one lose cursor and active size. If every item is
        // filled, the last one keeps focus so delete still works.
        val itemCount = childCount
        for (i in 0 until itemCount) {
            val et = getChildAt(i) as EditText
            if ((et.text?.length ?: 0) < 1) {
                updateItemStyle(et, showCursorOnFocus)
                et.requestFocus()
                break
            } else {
                updateItemStyle(et, false)
                if (i == itemCount - 1) {
                    et.requestFocus()
                }
            }
        }
    }

    /**
     * Restore the item listeners when the view is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (i in 0 until codeLength) {
            val et = getChildAt(i) as EditText
            et.removeTextChangedListener(textWatcher)
            et.addTextChangedListener(textWatcher)
            et.setOnKeyListener(this)
            et.onFocusChangeListener = this
        }
    }

    /**
     * Remove the item listeners so the edittexts don't leak.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (i in codeLength - 1 downTo 0) {
            val et = getChildAt(i) as EditText
            et.removeTextChangedListener(textWatcher)
            et.setOnKeyListener(null)
            et.onFocusChangeListener = null
        }
    }

    /**
     * Any item gaining focus is redirected to the first empty one, so tapping a later box still
     * fills the boxes in order.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            focus()
        }
    }

    /**
     * Result has been caught.
     */
    interface OnCodeFinishListener {
        /**
         * The code completed. (Can not be empty.)
         *
         * @param view    The SMSCodeView that called the method.
         * @param content The inputted code.
         */
        fun onComplete(view: View, content: String)

        /**
         * Text change.
         *
         * @param view    The SMSCodeView that called the method.
         * @param content The inputted text.
         */
        fun onTextChange(view: View, content: String)
    }

    @SuppressLint("SetTextI18n")
    fun setCode(code: String) {
        if (TextUtils.isEmpty(code)) {
            return
        }
        // Shorter codes are ignored. Longer ones use only their first codeLength chars, and each
        // setText triggers the watcher.
        if (code.length < codeLength) {
            return
        }
        for (i in 0 until codeLength) {
            val et = getChildAt(i) as EditText
            et.setText("${code[i]}")
        }
    }

    fun setEmpty() {
        for (i in codeLength - 1 downTo 0) {
            val et = getChildAt(i) as EditText
            et.setText("")
            // Item 0 is cleared last and then gets the cursor for new input.
            if (i == 0) {
                updateItemStyle(et, showCursorOnFocus)
                et.requestFocus()
            }
        }
    }

    fun setListener(listener: OnCodeFinishListener) {
        this.onCodeFinishListener = listener
    }
}
