// Stand-in for the support library's LruCache (android.support.v4.util), whose artifact is not
// served without clashing with AndroidX; ProgressPieView (served) creates one. It is AndroidX's
// LruCache under the old name.
package android.support.v4.util;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
