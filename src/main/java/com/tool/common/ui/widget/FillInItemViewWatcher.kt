/*
 * Text watcher for FillInItemView's input that enforces the maximum length and drives the clear
 * icon and warning after each edit.
 */
package com.tool.common.ui.widget

import android.text.Editable
import android.view.View
import com.tool.common.util.TextWatcherAdapter

class FillInItemViewWatcher(private val fillInItemView: FillInItemView):TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable?) {
        //保证一定范围的输入限制
        if (fillInItemView.inputMaxLength > 0 && (s?.toString()?.length?:0) > fillInItemView.inputMaxLength) {
            // setText re-enters afterTextChanged with the cut text, now within the limit, and the
            // caret moves to the end; with limit 5, "abcdefg" becomes "abcde".
            fillInItemView.binding.tvInput.setText(s.toString().substring(0, fillInItemView.inputMaxLength))
            fillInItemView.binding.tvInput.setSelection(fillInItemView.inputMaxLength)
        }
        //有内容并且当前输入框获取到焦点时才显示清除按钮
        val empty = !(!(s.isNullOrEmpty()) && s.toString().trim().isNotEmpty())
        fillInItemView.binding.ivClear.visibility = if (empty || !(fillInItemView.hasInputFocus)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        fillInItemView.showWarning(empty)
    }
}
