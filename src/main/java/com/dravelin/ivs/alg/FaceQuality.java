package com.dravelin.ivs.alg;

/**
 * A frame's face: its kind, how many faces, the face rectangle, and once the check has decided,
 * the liveness score and the (wrapped, possibly encrypted) face picture.
 */
public class FaceQuality {
    public FaceType faceType = FaceType.HS_FACE_TYPE_NULL;
    public int faceNum;
    public float x;
    public float y;
    public float width;
    public float height;
    public float score;
    public byte[] faceData;
}
