// Stand-in for the support library's ActivityOptionsCompat (android.support.v4.app), whose artifact
// is not served without clashing with AndroidX; ARouter (served) takes one in
// Postcard.withOptionsCompat. It wraps AndroidX's ActivityOptionsCompat.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
