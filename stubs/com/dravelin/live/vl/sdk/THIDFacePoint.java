// Stand-in for the native liveness detection library (THIDLiveDetect, loaded through JNA), which no
// registry serves and which does not run on the JVM. It detects nothing: init reports the library
// as missing, so no liveness check can start.
package com.dravelin.live.vl.sdk;

/** The face's landmarks. */
public class THIDFacePoint {
    public THIDPoint left_eye = new THIDPoint();
    public THIDPoint right_eye = new THIDPoint();
    public THIDPoint nose_tip = new THIDPoint();
    public THIDPoint left_mouth = new THIDPoint();
    public THIDPoint right_mouth = new THIDPoint();
    public THIDPoint top_mouth = new THIDPoint();
    public THIDPoint bottom_mouth = new THIDPoint();
}
