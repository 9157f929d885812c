// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.livescenes.feature.pagemenu.product;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The live room's product page. */
public class PLVProductWebView extends WebView {
    public PLVProductWebView(Context context) {
        super(context);
    }

    public PLVProductWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
