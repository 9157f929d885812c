// Stand-in for the native liveness detection library (THIDLiveDetect, loaded through JNA), which no
// registry serves and which does not run on the JVM. It detects nothing: init reports the library
// as missing, so no liveness check can start.
package com.dravelin.live.vl.sdk;

public class THIDFaceRect {
    public float x;
    public float y;
    public float width;
    public float height;
}
