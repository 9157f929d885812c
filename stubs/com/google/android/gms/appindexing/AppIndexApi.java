// Stand-in for Google App Indexing's indexing calls (com.google.android.gms.appindexing), which no
// registry serves: start begins an action, end ends it; nothing is indexed.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndexApi {
    public void start(GoogleApiClient client, Action action) {
    }

    public void end(GoogleApiClient client, Action action) {
    }
}
