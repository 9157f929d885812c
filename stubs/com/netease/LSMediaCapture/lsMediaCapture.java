// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture), which no registry serves.
// Camera capture and RTMP pushing are device and streaming-service work that is not rebuilt here:
// the preview shows nothing, the camera has no zoom, initLiveStream refuses (the app then shows
// its own "could not open" message), and stopLiveStreaming reports the stop as finished (code 25)
// to the message handler on the main thread, so the screen can close.
package com.netease.LSMediaCapture;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.netease.LSMediaCapture.video.VideoCallback;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

/**
 * Only the message handler from LsMediaCapturePara and the stream type in LiveStreamingPara are
 * kept; the other setters, including the filter, watermark, graffiti, raw-data callbacks, encode
 * pausing and resuming and camera focus and switching, ignore their arguments. setCameraZoomPara
 * clamps to a maximum of 0, so getCameraZoomValue gives 0 whatever is set. The stop message is
 * posted even when no stream was ever started, and it is posted once for each call.
 */
public class lsMediaCapture {
    /** Message code: the stream has stopped. */
    public static final int MSG_STOP_LIVESTREAMING_FINISHED = 25;

    private final lsMessageHandler messageHandler;
    private int zoomValue;

    public lsMediaCapture(LsMediaCapturePara para) {
        this.messageHandler = para.messageHandler;
    }

    public void startVideoPreview(NeteaseView view, boolean frontCamera, boolean useFilter,
                                  VideoQuality quality, boolean scale16x9) {
    }

    public void stopVideoPreview() {
    }

    public void destroyVideoPreview() {
    }

    public boolean initLiveStream(LiveStreamingPara para, String url) {
        return false;
    }

    public void startLiveStreaming() {
    }

    public void stopLiveStreaming() {
        final lsMessageHandler handler = messageHandler;
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> handler.handleMessage(MSG_STOP_LIVESTREAMING_FINISHED, null));
        }
    }

    public void uninitLsMediaCapture(boolean releaseCamera) {
    }

    public void switchCamera() {
    }

    public void setCameraAutoFocus(boolean autoFocus) {
    }

    public void setCameraFocus() {
    }

    public void setCameraZoomPara(int value) {
        zoomValue = Math.max(0, Math.min(value, getCameraMaxZoomValue()));
    }

    public int getCameraZoomValue() {
        return zoomValue;
    }

    public int getCameraMaxZoomValue() {
        return 0;
    }

    public void setBeautyLevel(int level) {
    }

    public void setFilterStrength(float strength) {
    }

    public void setFilterType(VideoEffect.FilterType type) {
    }

    public void setWaterMarkPara(Bitmap bitmap, VideoEffect.Rect rect, int x, int y) {
    }

    public void setWaterPreview(boolean show) {
    }

    public void setGraffitiPara(Bitmap bitmap, int x, int y) {
    }

    public void setCaptureRawDataCB(VideoCallback callback) {
    }

    public void setAudioRawDataCB(lsAudioCaptureCallback callback) {
    }

    public void backgroundVideoEncode() {
    }

    public void backgroundAudioEncode() {
    }

    public void resumeVideoEncode() {
    }

    public void resumeAudioEncode() {
    }

    public void onConfigurationChanged() {
    }

    public enum StreamType {
        AV, AUDIO
    }

    public enum FormatType {
        RTMP
    }

    public enum VideoQuality {
        SUPER
    }

    public static class LsMediaCapturePara {
        private lsMessageHandler messageHandler;

        public void setContext(Context context) {
        }

        public void setMessageHandler(lsMessageHandler handler) {
            this.messageHandler = handler;
        }

        public void setLogLevel(lsLogUtil.LogLevel level) {
        }

        public void setUploadLog(boolean upload) {
        }
    }

    public static class LiveStreamingPara {
        private StreamType streamType = StreamType.AV;

        public StreamType getStreamType() {
            return streamType;
        }

        public void setStreamType(StreamType type) {
            this.streamType = type;
        }

        public void setFormatType(FormatType type) {
        }

        public void setRecordPath(String path) {
        }

        public void setQosOn(boolean on) {
        }
    }
}
