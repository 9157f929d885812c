package com.norvozo.app.business.nfcUtils

import android.content.Context

/**
 * Keeps the app id that the ID card reading service issued to this app (from the launch
 * settings), for the reader to start with.
 */
object SpUtils {
    private const val FILE = "eid_reader"
    private const val KEY_APPID = "appid"

    fun setAppid(context: Context, appid: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY_APPID, appid).apply()
    }

    internal fun getAppid(context: Context): String =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_APPID, "") ?: ""
}
