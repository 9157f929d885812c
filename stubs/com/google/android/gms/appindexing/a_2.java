// Stand-in for Google App Indexing's user action (com.google.android.gms.appindexing), which no
// registry serves; it keeps the short names that the decompiled app calls it by: b_2 is the
// builder for an action type, j sets the thing acted on, h the action status, a builds.
package com.google.android.gms.appindexing;

public class a_2 {
    final String type;
    final d_2 object;
    final String status;

    private a_2(String type, d_2 object, String status) {
        this.type = type;
        this.object = object;
        this.status = status;
    }

    public static class b_2 {
        private final String type;
        private d_2 object;
        private String status;

        public b_2(String type) {
            this.type = type;
        }

        public b_2 j(d_2 object) {
            this.object = object;
            return this;
        }

        public b_2 h(String status) {
            this.status = status;
            return this;
        }

        public a_2 a() {
            return new a_2(type, object, status);
        }
    }
}
