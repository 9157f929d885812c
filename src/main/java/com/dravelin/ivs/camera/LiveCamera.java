/*
 * Connects an Android Camera preview to a FaceLiveDetector. getPreview registers this object for
 * the view's surface events, so the camera opens when the surface is created and closes when it is
 * destroyed. startLive gives the detector its actions and listener, then raises the live flag that
 * lets onPreviewFrame pass each NV21 frame on, with the sensor rotation and the mirror flag.
 * stopLive lowers the flag and resets the detector; destroy also closes the camera and releases
 * the detector.
 */
package com.dravelin.ivs.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.dravelin.ivs.alg.ActionConfig;
import com.dravelin.ivs.alg.FaceLiveDetector;
import com.dravelin.ivs.alg.LiveConfig;
import com.dravelin.ivs.alg.LiveException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Runs a liveness check on the camera: the preview shows in an MLiveView, and while a check is
 * running each preview frame goes to the detector.
 */
public class LiveCamera implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "LiveCamera";

    /**
     * Never null once the constructor has run: a null argument is replaced by a CameraConfig with
     * its defaults.
     */
    private final CameraConfig config;
    private final FaceLiveDetector detector;
    private Camera camera;
    /**
     * The sensor orientation in degrees, read when the surface is created and sent with every
     * frame so the detector can turn it upright.
     */
    private int rotation;
    /**
     * True for a front-facing camera, whose frames are flipped left to right before detection.
     */
    private boolean mirror;
    /**
     * Gates onPreviewFrame. It is set only after setActionList returns, so if that call throws,
     * the flag is not raised.
     */
    private boolean live;

    /** Starts the detector; throws when the native library or the licence is not usable. */
    public LiveCamera(Context context, String license, String licenseKey, CameraConfig config) throws LiveException {
        this.config = config == null ? new CameraConfig() : config;
        this.detector = new FaceLiveDetector(context, license, licenseKey);
    }

    public void setLiveConfig(LiveConfig liveConfig) {
        detector.applyConfig(liveConfig);
    }

    public MLiveView getPreview(Context context) {
        MLiveView view = new MLiveView(context);
        view.getHolder().addCallback(this);
        return view;
    }

    public void startLive(ArrayList<ActionConfig> actions, LiveCallback callback) throws LiveException {
        detector.setActionList(actions, callback);
        live = true;
    }

    public void stopLive() {
        live = false;
        detector.reset();
    }

    /**
     * Lowers the flag first so no more frames are forwarded, then closes the camera, which removes
     * the preview callback, and only then releases the detector.
     */
    public void destroy() {
        live = false;
        closeCamera();
        detector.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Any camId other than "0", null included, selects the front camera.
        int cameraId = "0".equals(config.camId) ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            mirror = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            rotation = info.orientation;
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(config.previewWidth, config.previewHeight);
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            // The front camera's preview is mirrored, so its orientation is counted the other way.
            // For example, a sensor at 270 gives (360 - 270) % 360 = 90, and a back sensor at 90
            // stays 90.
            camera.setDisplayOrientation(mirror ? (360 - rotation) % 360 : rotation);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A failure is logged and not rethrown; closeCamera releases whatever part was opened,
            // and the preview simply stays blank.
            Log.e(TAG, "cannot open the camera", e);
            closeCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (live) {
            // The width and height come from the config and not from the camera, so they must
            // match the preview size set when the surface was created.
            detector.feedFrame(data, config.previewWidth, config.previewHeight, rotation, 0, mirror);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed before stopping and releasing so no frame arrives for a
            // released camera. Nulling the field lets closeCamera run again safely, as it does
            // when destroy follows surfaceDestroyed.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
