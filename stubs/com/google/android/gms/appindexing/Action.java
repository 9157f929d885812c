// Stand-in for Google App Indexing's user action (com.google.android.gms.appindexing), which no
// registry serves: Builder is the builder for an action type.
package com.google.android.gms.appindexing;

public class Action {
    final String type;
    final Thing object;
    final String status;

    private Action(String type, Thing object, String status) {
        this.type = type;
        this.object = object;
        this.status = status;
    }

    public static class Builder {
        private final String type;
        private Thing object;
        private String status;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(Thing object) {
            this.object = object;
            return this;
        }

        public Builder setActionStatus(String status) {
            this.status = status;
            return this;
        }

        public Action build() {
            return new Action(type, object, status);
        }
    }
}
