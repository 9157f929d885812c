/*
 * Fetches splash screen data from the server and caches it in a string preference, which
 * getCachedSplash later reads back. fetchSplash sends the user id and the activity's window width
 * and height. When the response's Code is "1", it stores the JSON text of the Data object. Any
 * other code, a JSON error or a failed request leaves the previously cached value in place. One
 * instance exists, created lazily through the holder object.
 */
package com.norvozo.app.business.splash

import android.app.Activity
import com.norvozo.app.http.net.HttpClient
import com.norvozo.app.http.net.JsonCallback
import com.tool.common.storage.PreferenceStore
import com.norvozo.app.utils.ApiUrls
import com.norvozo.app.utils.AppUtils
import com.tool.common.util.AppContext
import org.json.JSONObject
import java.util.HashMap

class SplashManager private constructor() {

    private object InstanceHolder {

        val mInstance = SplashManager()
    }

    companion object {

        val instance = InstanceHolder.mInstance
    }

    /**
     * The cache is read and written lazily under one key and holds raw JSON text, so readers must
     * parse it themselves.
     */
    private val splashStore: PreferenceStore.StringStore by lazy { PreferenceStore.stringStore("splash_image_model", "") }

    fun getCachedSplash(): String? {
        return splashStore.get()
    }

    fun fetchSplash(activity: Activity?) {
        // A null activity sends no request, since the window size comes from it.
        activity?.let {
            val params = HashMap<String, String>()
            params["UserId"] = AppUtils.getUserId()
            params["width"] = AppUtils.getWindowWidth(it).toString()
            params["height"] = AppUtils.getWindowHeight(it).toString()
            // The callback runs after fetchSplash returns, so a cached value written here is only
            // seen by later getCachedSplash calls.
            HttpClient.getInstance(AppContext.getAppContext()).request(ApiUrls.SPLASH_IMAGE, params, object : JsonCallback() {

                override fun success(jsonObject: JSONObject) {
                    try {
                        if (jsonObject.getString("Code") == "1") {
                            splashStore.set(jsonObject.getJSONObject("Data").toString())
                        }
                    } catch (ignore: Exception) {
                    }
                }

                override fun failed() {

                }
            })
        }
    }

}
