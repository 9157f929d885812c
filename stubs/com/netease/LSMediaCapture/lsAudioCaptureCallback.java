// Stand-in for the NetEase live-capture raw audio callback (com.netease.LSMediaCapture), which no
// registry serves.
package com.netease.LSMediaCapture;

public interface lsAudioCaptureCallback {
    void onAudioCapture(byte[] data, int size);
}
