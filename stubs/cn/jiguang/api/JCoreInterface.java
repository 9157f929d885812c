// Stand-in for JCore (cn.jiguang.api), the base of the JPush client, which no registry serves. No
// push service runs here, so the wake setting has nothing to act on.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void setWakeEnable(Context context, boolean enable) {
    }
}
