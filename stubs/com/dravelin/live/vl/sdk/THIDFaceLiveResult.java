// Stand-in for the native liveness detection library (THIDLiveDetect, loaded through JNA), which no
// registry serves and which does not run on the JVM. It detects nothing: init reports the library
// as missing, so no liveness check can start.
package com.dravelin.live.vl.sdk;

import com.sun.jna.Pointer;

/** What the detector found in a frame; liveStatus 0 means no verdict yet. */
public class THIDFaceLiveResult {
    public THIDFaceInspector faceInspector = new THIDFaceInspector();
    public int liveStatus;
    public float liveScore;
    /** The picture the verdict was made on, width x height packed RGB. */
    public Pointer data;
    public int width;
    public int height;
}
