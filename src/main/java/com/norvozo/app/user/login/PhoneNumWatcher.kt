/*
 * Formats a phone field as the user edits it. Filters cap the text at 13 characters and drop a
 * typed space. While matchCN is true, every edit rebuilds the text as digits grouped 3-4-4, e.g.
 * "13800138000" becomes "138 0013 8000". beforeTextChanged stores the old length so that
 * onTextChanged can tell deletions from insertions, which formatPhoneNumber needs in order to
 * handle a deleted space and to place the cursor. Subclasses override afterTextChanged to react to
 * the result.
 */
package com.norvozo.app.user.login

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.tool.common.util.TextWatcherAdapter

/**
 * 格式化手机号格式
 *
 * @property eT EditText
 * @property matchCN Boolean 是否匹配中国大陆手机号
 */
open class PhoneNumWatcher(private val eT: EditText) : TextWatcherAdapter() {

    companion object {
        private const val SPACE_CHAR = ' '
        /**
         * Returning "" discards the new input and null keeps it. Only a source that is exactly one
         * space is dropped, so pasted text containing spaces passes; input inserted at dstart 13,
         * the end of a full field, is dropped as well.
         */
        private fun filterInput(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 过滤 空格 或 数量13位切还是再输入 ==》 返回 ""
            return if (SPACE_CHAR.toString() == source.toString() || dstart == 13) {
                ""
            } else {
                null
            }
        }
    }

    /**
     * Length before the current edit, compared in onTextChanged to flag a deletion.
     */
    private var previousLength = 0

    /**
     * When false, formatPhoneNumber leaves the text untouched, though the filters still apply.
     */
    var matchCN = true

    init {
        eT.filters = arrayOf(
            InputFilter.LengthFilter(13),
            InputFilter { source, start, end, dest, dstart, dend ->
                filterInput(
                    source,
                    start,
                    end,
                    dest,
                    dstart,
                    dend
                )
            }
        )

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousLength = s?.toString()?.length ?: 0
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val isDelete = (s?.toString()?.length ?: 0) < previousLength
        formatPhoneNumber(s, start, before, count, isDelete)

    }

    /**
     * 格式化手机号
     *
     * @param input CharSequence?
     * @param start Int
     * @param before Int
     * @param count Int
     * @param isDelete Boolean
     */
    private fun formatPhoneNumber(
        input: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
        isDelete: Boolean
    ) {
        if (matchCN.not()) {
            return
        }
        if (input == null || input.isEmpty()) {
            return
        }
        var isDeleteSpace = false // 删除空格
        // 使用StringBuilder来处理字符串
        val sb = StringBuilder()
        for (i in input.indices) {
            // 如果当前字符不是空格，添加到sb中
            if (input[i] != SPACE_CHAR) {
                // Reformatting would restore a deleted space at index 3 or 8, so the digit before
                // it is removed instead: deleting the space in "138 0013" yields "1380013", the
                // '8' is skipped, and the result is "130 013".
                if (isDelete && i == start - 1 && (start == 3 || start == 8)) {
                    isDeleteSpace = true
                } else {
                    sb.append(input[i])
                }
                // 在适当的位置添加空格
                if ((sb.length == 4 || sb.length == 9) && sb.last() != SPACE_CHAR) {
                    sb.insert(sb.lastIndex, SPACE_CHAR)
                }
            }
        }

        // 判断格式化后的内容和输入内容
        val outputStr = sb.toString()
        // Only a changed string is written back. The cursor starts just after the edit (or at it,
        // when a space was deleted), then moves past inserted characters or back one on a
        // deletion. For example, typing '0' after "138" gives start 3 and count 1; sb[3] is a
        // space, so 4 + 1 = 5, the end of "138 0".
        if (outputStr != input.toString()) {
            // 更新EditText，并移动光标到插入或删除的位置之后
            var selectionStart = if (isDeleteSpace) start else start + 1

            // 通过before进一步确定对光标偏移量的微调
            // 是否应该+1或-1
            if (start <= sb.lastIndex && sb[start] == SPACE_CHAR) {
                if (before == 0) { // 在空格前进行的插入
                    selectionStart += count
                } else { // 在空格位置进行的删除
                    // After the space deletion traced above, start 3 gives 3; sb[3] is a space and
                    // before is 1, so the cursor lands at 2, just after "13".
                    selectionStart--
                }
            } else { // 空格前后的其他地方进行的插入或删除
                if (before == 0) { // 插入
                    selectionStart += count
                } else if (before == 1) { // 删除
                    selectionStart--
                }
            }
            // Setting the text re-enters this watcher; the second pass rebuilds the same string,
            // so no further setText follows.
            eT.setText(outputStr)
            // Clamped to the new length and to the 13-character cap, so the index never passes the
            // end of the text.
            eT.setSelection(
                selectionStart.coerceAtMost(sb.length)
                    .coerceAtMost(13)
            )
        }

    }

}
