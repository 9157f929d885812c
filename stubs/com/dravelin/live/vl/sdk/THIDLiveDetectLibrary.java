// Stand-in for the native liveness detection library (THIDLiveDetect, loaded through JNA), which no
// registry serves and which does not run on the JVM. It detects nothing: init reports the library
// as missing, so no liveness check can start.
package com.dravelin.live.vl.sdk;

import com.sun.jna.ptr.IntByReference;

import java.security.SecureRandom;

public interface THIDLiveDetectLibrary {
    /** Error code of init: the native library is not present. */
    int ERROR_LIBRARY_MISSING = -1001;

    THIDLiveDetectLibrary INSTANCE = new THIDLiveDetectLibrary() {
        private final SecureRandom random = new SecureRandom();

        @Override
        public int init(String modelDir, String license, String licenseKey) {
            return ERROR_LIBRARY_MISSING;
        }

        @Override
        public void uninit() {
        }

        @Override
        public void reset() {
        }

        @Override
        public void setLiveConfig(String key, String value) {
        }

        @Override
        public void checkLicExpire(String license, IntByReference expiry) {
        }

        @Override
        public void createRandomKey(byte[] buffer, int length) {
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            for (int i = 0; i < length; i++) {
                buffer[i] = (byte) chars.charAt(random.nextInt(chars.length()));
            }
        }

        @Override
        public void liveDetectSingle(byte[] rgb, int width, int height, THIDFaceLiveResult result) {
        }

        @Override
        public void liveDetectFrame(byte[] rgb, int width, int height, int action, THIDFaceLiveResult result) {
        }

        @Override
        public void setFlashColor(int color) {
        }
    };

    /** 0 when the detector is ready, else an error code. */
    int init(String modelDir, String license, String licenseKey);

    void uninit();

    void reset();

    void setLiveConfig(String key, String value);

    /** Puts the licence's expiry date into expiry. */
    void checkLicExpire(String license, IntByReference expiry);

    /** Fills the buffer with a random key of printable characters. */
    void createRandomKey(byte[] buffer, int length);

    void liveDetectSingle(byte[] rgb, int width, int height, THIDFaceLiveResult result);

    void liveDetectFrame(byte[] rgb, int width, int height, int action, THIDFaceLiveResult result);

    void setFlashColor(int color);
}
