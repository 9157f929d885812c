// Stand-in for Google Play services' API (com.google.android.gms.common.api), which no registry
// serves: a Google service that a client can be built for.
package com.google.android.gms.common.api;

public class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
