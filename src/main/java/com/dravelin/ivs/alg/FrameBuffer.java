package com.dravelin.ivs.alg;

/**
 * The latest camera frame waiting for detection, copied so the camera can reuse its buffer.
 */
class FrameBuffer {
    byte[] data;
    int width;
    int height;
    int rotation;
    int format;
    boolean mirror;

    synchronized void feed(byte[] data, int width, int height, int rotation, int format, boolean mirror) {
        if (this.data == null || this.data.length != data.length) {
            this.data = new byte[data.length];
        }
        System.arraycopy(data, 0, this.data, 0, data.length);
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
        this.mirror = mirror;
    }
}
