package com.dravelin.ivs.camera;

/**
 * Which camera to use ("0" back, "1" front) and its preview size.
 */
public class CameraConfig {
    public String camId = "1";
    public int previewWidth = 640;
    public int previewHeight = 480;
}
