/*
 * A URL span that opens "tel:" links in the dialer and sends every other URL, including a null
 * one, to the app router's web page opener. It draws the link with no underline.
 */
package com.tool.common.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import com.tool.common.routerservice.AppRouterService

internal class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun onClick(widget: View) {
        var intent: Intent? = null
        if (url != null && url.startsWith("tel:")) {
            // 处理电话号码
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                widget.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no app can handle the dial intent, the click only logs and otherwise does
                // nothing.
                Log.w("URLSpan", "Activity was not found for intent, $intent")
            }
        } else {
            // If the router service is null, the safe call drops the click silently.
            AppRouterService.getAppRouterService()?.openWebPage(widget.context, url);
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Has to come after super, because the base span turns the underline on; the link colour
        // set by super is kept.
        ds.isUnderlineText = false
    }
}
