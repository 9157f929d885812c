/*
 * Trims list items and joins them with a separator, optionally capped to the first or last maxSize
 * items, and cuts overlong text with a suffix. jointLast narrows the list, then hands off to the
 * capped joint.
 */
package com.tool.common.util

class JointUtil {
    companion object {
        fun joint(list: List<String>?, maxSize: Int, separator: String?): String {
            var result = ""
            // Null or empty list or separator, or maxSize of zero or less, yields an empty string.
            if (!list.isNullOrEmpty() && !separator.isNullOrEmpty() && maxSize > 0) {
                val minSize = minOf(list.size, maxSize)
                for (i in 0 until minSize) {
                    var item = list[i]
                    // Only the last kept item gets no separator: ["a ", " b", "c"], maxSize 2, ","
                    // gives "a,b".
                    item = if (i == minSize - 1) {
                        item.trim()
                    } else {
                        item.trim() + separator
                    }
                    result += item
                }
            }
            return result
        }


        // Joins the last maxSize items of the list instead of the first ones
        fun jointLast(list: List<String>?, maxSize: Int, separator: String?): String {
            var result = ""
            val first = list?.size ?: 0
            // With 5 items and maxSize 3, subList(2, 5) keeps the last three.
            if (first > maxSize && maxSize > 0) {
                result = joint(list!!.subList(first - maxSize, first), maxSize, separator)
            } else {
                result = joint(list, maxSize, separator)
            }
            return result
        }

        fun textMaxLength(text: String?, length: Int, separator: String): String? {
            var text = text
            if ((text?.length ?: 0) > length) {
                val substring = text!!.substring(0, length)
                // The appended separator makes the result longer than length.
                text = substring + separator
            }
            return text
        }

        fun joint(list: List<String>?, separator: String?): String {
            var result = ""
            // Same as the capped joint, with no item limit.
            if (!list.isNullOrEmpty() && !separator.isNullOrEmpty()) {
                val size = list.size
                for (i in 0 until size) {
                    var item = list[i]
                    item = if (i == size - 1) {
                        item.trim()
                    } else {
                        item.trim() + separator
                    }
                    result += item
                }
            }
            return result
        }
    }
}
