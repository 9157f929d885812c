package com.dravelin.ivs.alg;

/**
 * Settings of a check: face size bounds (eye distance), the margins the face must keep, which
 * faults to reject, and whether the flash-light check runs. 0 keeps the detector's default.
 */
public class LiveConfig {
    public int minFaceSize;
    public int maxFaceSize;
    public int leftPadding;
    public int rightPadding;
    public int topPadding;
    public int bottomPadding;
    public boolean checkMaskWear;
    public boolean checkOcclusion;
    public boolean checkMouthClose;
    public boolean checkMultiFace;
    public boolean checkGlassesWear;
    public boolean openLightLive;
}
