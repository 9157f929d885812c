// Stand-in for the NetEase live-capture raw video callback (com.netease.LSMediaCapture.video), which
// no registry serves.
package com.netease.LSMediaCapture.video;

public interface VideoCallback {
    int onVideoCapture(byte[] data, int width, int height, int degree, int format);
}
