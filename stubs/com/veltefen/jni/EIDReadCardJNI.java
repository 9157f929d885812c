// Stand-in for the native eID card reader (com.veltefen.jni, a JNI library), which no registry
// serves and which does not run on the JVM. No reader is loaded, so it reports the default billing
// model.
package com.veltefen.jni;

public class EIDReadCardJNI {
    private static final EIDReadCardJNI INSTANCE = new EIDReadCardJNI();

    public static EIDReadCardJNI getInstance() {
        return INSTANCE;
    }

    /** How reads are billed: 0 by read, 1 by contract. */
    public int getBillingModel() {
        return 0;
    }
}
