// Stand-in for Google App Indexing (com.google.android.gms.appindexing), which no registry serves;
// it keeps the short names that the decompiled app calls it by: a is the API to build a client
// for, b the indexing calls (b starts an action, a ends it). Google's indexing service is not
// rebuilt, so the calls are accepted and nothing is indexed.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.c_2;

public class b_2 {
    public static final c_2.Api a = new c_2.Api("AppIndex.API");
    public static final IndexApi b = new IndexApi();

    public static class IndexApi {
        public void b(c_2 client, a_2 action) {
        }

        public void a(c_2 client, a_2 action) {
        }
    }
}
