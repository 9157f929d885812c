/*
 * Search input widget: an inflated layout with an EditText and a clear icon. Pressing the
 * keyboard's search action closes the keyboard and passes the current text to searchAction;
 * tapping the clear icon empties the field and then calls clearAction. A text watcher, added while
 * the view is attached and removed on detach, shows the clear icon only while the field has text.
 */
package com.tool.common.ui.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.util_base_module.func.Action0
import com.tool.common.databinding.CommonEditViewBinding
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils

class CommonEditView:ConstraintLayout {
    /**
     * Assigned in each constructor; the watcher, registered only on attach, reads it afterward.
     */
    private lateinit var binding: CommonEditViewBinding
    private val textWatcher = object: TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.ivClear.visibility = if(s.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    var searchAction:Action1<String>? = null
    var clearAction:Action0? = null

    /*
     * The same actions and word, for callers that set and read them in the accessors' other
     * form (setSearchAction { }, editView.word).
     */
    @JvmName("searchActionBy")
    fun setSearchAction(action: Action1<String>?) {
        searchAction = action
    }

    @JvmName("clearActionBy")
    fun setClearAction(action: Action0?) {
        clearAction = action
    }

    /**
     * Reads the field at each access rather than caching it; null only when the EditText's text is
     * null.
     */
    val word: String? @JvmName("wordValue") get() = getWord()

    constructor(context: Context):super(context) {
        binding = CommonEditViewBinding.inflate(LayoutInflater.from(getContext()), this)
        binding.ivClear.setOnClickListener {
            // When the view is attached, clearing through setText fires the watcher, which hides
            // the icon before clearAction runs.
            binding.etInput.setText("")
            clearAction?.call()
        }
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Returning true consumes the search action; other actions return false so the
                // EditText's default handling runs.
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.forceCloseKeyboard(binding.etInput)
                    searchAction?.call(getWord())
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ):super(context,attrs) {
        binding = CommonEditViewBinding.inflate(LayoutInflater.from(getContext()), this)
        binding.ivClear.setOnClickListener {
            binding.etInput.setText("")
            clearAction?.call()
        }
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.forceCloseKeyboard(binding.etInput)
                    searchAction?.call(getWord())
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Unlike the clear icon, this does not call clearAction.
     */
    fun clear(){
        binding.etInput.setText("")
    }

    fun getEditView():EditText {
        return binding.etInput
    }

    fun getWord():String? {
        return binding.etInput.text?.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.etInput.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.etInput.removeTextChangedListener(textWatcher)
    }

    fun setHint(hint: String?) {
        binding.etInput.hint = hint
    }
}
