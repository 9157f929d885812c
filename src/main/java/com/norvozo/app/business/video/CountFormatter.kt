package com.norvozo.app.business.video

/**
 * Shortens the counts that the video pages show: below 10000 the number itself, from 10000 on
 * tens of thousands with one decimal ("1.2w"; "1w" when the decimal is 0).
 */
object CountFormatter {

    @JvmStatic
    fun format(count: Int): String {
        if (count < 10000) return count.toString()
        val tenths = count / 1000
        return if (tenths % 10 == 0) "${tenths / 10}w" else "${tenths / 10}.${tenths % 10}w"
    }

    @JvmStatic
    fun formatCount(count: Int): String = format(count)
}
