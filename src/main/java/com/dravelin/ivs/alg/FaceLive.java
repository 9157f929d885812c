package com.dravelin.ivs.alg;

import java.io.File;

/**
 * The liveness check's listener, and the device check it runs before it starts.
 */
public class FaceLive {

    /** Told on the main thread of each frame's result and of each action and light step. */
    public interface LiveListener {
        void update(FaceQuality quality, LiveStatus status);

        void beginAction(Action action);

        void endAction(Action action, ActionStatus status);

        void readyLight(LightColor color);
    }

    /** Whether the device can be trusted with a check: not rooted (no su binary). */
    public static class DeviceSafety {
        private static final String[] SU_PATHS = {
                "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/bin/failsafe/su"
        };

        public static boolean isSafe() {
            for (String path : SU_PATHS) {
                if (new File(path).exists()) {
                    return false;
                }
            }
            return true;
        }
    }
}
