// Stand-in for Google App Indexing's indexed thing (com.google.android.gms.appindexing), which no
// registry serves; it keeps the short names that the decompiled app calls it by: a_2 is the
// builder, d sets the name, e the URL, a builds.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class d_2 {
    final String name;
    final Uri url;

    private d_2(String name, Uri url) {
        this.name = name;
        this.url = url;
    }

    public static class a_2 {
        private String name;
        private Uri url;

        public a_2 d(String name) {
            this.name = name;
            return this;
        }

        public a_2 e(Uri url) {
            this.url = url;
            return this;
        }

        public d_2 a() {
            return new d_2(name, url);
        }
    }
}
