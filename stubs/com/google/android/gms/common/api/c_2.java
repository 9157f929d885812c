// Stand-in for Google Play services' API client (com.google.android.gms.common.api), which no
// registry serves; it keeps the short names that the decompiled app calls it by: a_2 is the
// builder (a adds an API, b builds), d connects, e disconnects. Google's services are not rebuilt,
// so the client never connects to anything.
package com.google.android.gms.common.api;

import android.content.Context;

public class c_2 {
    private c_2() {
    }

    public void d() {
    }

    public void e() {
    }

    /** A Google service that a client can be built for. */
    public static class Api {
        public final String name;

        public Api(String name) {
            this.name = name;
        }
    }

    public static class a_2 {
        public a_2(Context context) {
        }

        public a_2 a(Api api) {
            return this;
        }

        public c_2 b() {
            return new c_2();
        }
    }
}
