// Stand-in for MobSDK (com.mob), the base of ShareSDK, which no registry serves. No Mob service
// runs here: the privacy answer is accepted and no context is held, since sharing never starts.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static Context getContext() {
        return null;
    }
}
