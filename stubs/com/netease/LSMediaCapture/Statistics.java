// Stand-in for the NetEase live-capture stream statistics (com.netease.LSMediaCapture), which no
// registry serves. lsMediaCapture here never streams, so none is ever reported.
package com.netease.LSMediaCapture;

public class Statistics {
    public int videoEncodeFrameRate;
    public int videoEncodeBitRate;
    public int audioEncodeBitRate;
    public int totalRealSendBitRate;
    public int videoEncodeWidth;
    public int videoEncodeHeight;
}
