// Stand-in for the NetEase live-capture status callback (com.netease.LSMediaCapture), which no
// registry serves.
package com.netease.LSMediaCapture;

public interface lsMessageHandler {
    void handleMessage(int what, Object obj);
}
