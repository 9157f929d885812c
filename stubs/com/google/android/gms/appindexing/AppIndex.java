// Stand-in for Google App Indexing (com.google.android.gms.appindexing), which no registry serves:
// API is the API to build a client for, AppIndexApi the indexing calls. Google's indexing service
// is not rebuilt, so the calls are accepted and nothing is indexed.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public class AppIndex {
    public static final Api API = new Api("AppIndex.API");
    public static final AppIndexApi AppIndexApi = new AppIndexApi();
}
