// Stand-in for the native liveness detection library (THIDLiveDetect, loaded through JNA), which no
// registry serves and which does not run on the JVM. It detects nothing: init reports the library
// as missing, so no liveness check can start.
package com.dravelin.live.vl.sdk;

/** The face of a frame: its kind, how many faces, where it is, and its landmarks. */
public class THIDFaceInspector {
    public int faceType;
    public int faceNum;
    public THIDFaceRect faceRect = new THIDFaceRect();
    public THIDFacePoint facePoint = new THIDFacePoint();
}
