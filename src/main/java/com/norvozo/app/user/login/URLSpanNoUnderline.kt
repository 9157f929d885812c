/*
 * Routes taps on a link span inside text: "tel:" links open the phone dialer, and every other URL,
 * including null, opens the in-app web screen with the URL as an extra. It also draws the link
 * text without an underline.
 */
package com.norvozo.app.user.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import com.norvozo.app.base.web.HomeEventPlanActivity

internal class URLSpanNoUnderline(url: String?) : URLSpan(url) {

    override fun onClick(widget: View) {
        // A null url fails this check and goes to the web screen, so that screen receives a null
        // extra.
        val intent = if(url != null && url.startsWith("tel:")) {
            Intent(Intent.ACTION_DIAL, Uri.parse(url))
        } else {
            // other links open in the in-app web page
            Intent(widget.context, HomeEventPlanActivity::class.java).apply {
                putExtra(HomeEventPlanActivity.WEB_URL_KEY, url)
            }
        }
        // If no app can handle the intent (for example, a dial intent on a device without a
        // dialer), the exception is logged and the tap does nothing.
        try {
            widget.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("URLSpan", "Activity was not found for intent, $intent")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This must come after the super call, because super turns the underline on.
        ds.isUnderlineText = false
    }
}
