/*
 * Wraps a native face-liveness library for camera frames. The constructor copies model assets into
 * the external cache, checks the device, sets library options, initialises the library with the
 * licence and starts a background DetectionThread that idles until setActionList enables it.
 * Frames passed to feedFrame go into the thread's single buffer and are converted to RGB. Each is
 * then run as a one-shot liveness check or through a sequence of actions, with optional
 * flash-colour steps. Results and action or light events are posted as Messages to a main-looper
 * Handler, and handleMessage hands them to the listener. reset disables the worker and clears the
 * listener, while release also stops the thread and uninitialises the library.
 */
package com.dravelin.ivs.alg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.dravelin.live.vl.sdk.THIDFaceLiveResult;
import com.dravelin.live.vl.sdk.THIDFacePoint;
import com.dravelin.live.vl.sdk.THIDFaceRect;
import com.dravelin.live.vl.sdk.THIDLiveDetectLibrary;
import com.sun.jna.ptr.IntByReference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so the main-looper handler built in the constructor delivers the
 * worker thread's messages to handleMessage on the main thread.
 */
public class FaceLiveDetector implements Handler.Callback {
    private static final String TAG = FaceLiveDetector.class.getSimpleName();
    /**
     * Set by setActionList and cleared by reset; read only in handleMessage, which checks it for
     * null because messages can still be queued after reset.
     */
    private FaceLive.LiveListener listener = null;
    /**
     * Becomes true only after the native init returns 0. Instances made with the no-argument
     * constructor keep it false, so their feedFrame drops every frame.
     */
    private boolean initialized = false;
    private DetectionThread worker = null;
    /**
     * Loop condition of the worker's run method, written from the caller's thread by startWorker
     * and stopWorker; volatile so the worker sees the change and leaves its loop.
     */
    private volatile boolean running = false;
    /**
     * Set to true once a non-empty action list is accepted and never set back to false here;
     * together with lightLiveEnabled it makes the worker use detectFrame instead of
     * detectSingleFrame.
     */
    private boolean actionMode = false;
    /**
     * Copied from LiveConfig.openLightLive in applyConfig. It also selects detectFrame, and it
     * adds the flash-colour steps to the action whose ordinal is 1.
     */
    private boolean lightLiveEnabled = false;
    /**
     * Random per-instance key made once in the constructor; passed with encryptKey when face data
     * is encrypted.
     */
    private String sessionKey = null;
    /**
     * Holds the licence key given to the constructor; when null or empty, buildFaceData returns
     * the wrapped image unencrypted.
     */
    private String encryptKey = null;
    /**
     * Read from default SharedPreferences under "HSFaceLiveSaveFolder"; when null, detectFrame
     * saves no JPEG files.
     */
    private String saveFolder = null;
    /**
     * Bound to the main looper so listener callbacks run on the main thread even though the worker
     * posts from its own thread.
     */
    private Handler handler;

    /**
     * Leaves the library uninitialised, with no handler and no worker.
     */
    protected FaceLiveDetector() {}

    /**
     * Maps the library's face-type codes 1 to 16 onto the FaceType constants in the order listed;
     * 0 and any other value give HS_FACE_TYPE_NULL.
     */
    private FaceType toFaceType(int value) {
        FaceType faceType = FaceType.HS_FACE_TYPE_NULL;
        switch (value) {
            case 1:
                return FaceType.HS_FACE_TYPE_VALID;
            case 2:
                return FaceType.HS_FACE_TYPE_MULTI;
            case 3:
                return FaceType.HS_FACE_TYPE_CLOSE;
            case 4:
                return FaceType.HS_FACE_TYPE_FAR;
            case 5:
                return FaceType.HS_FACE_TYPE_OUTSIDE;
            case 6:
                return FaceType.HS_FACE_TYPE_YAW;
            case 7:
                return FaceType.HS_FACE_TYPE_PITCH;
            case 8:
                return FaceType.HS_FACE_TYPE_ROLL;
            case 9:
                return FaceType.HS_FACE_TYPE_BLUR;
            case 10:
                return FaceType.HS_FACE_TYPE_LIGHT;
            case 11:
                return FaceType.HS_FACE_TYPE_MASK;
            case 12:
                return FaceType.HS_FACE_TYPE_OCCLUSION;
            case 13:
                return FaceType.HS_FACE_TYPE_GLASSES;
            case 14:
                return FaceType.HS_FACE_TYPE_MOVING;
            case 15:
                return FaceType.HS_FACE_TYPE_MOUTH_OPEN;
            case 16:
                return FaceType.HS_FACE_TYPE_EYES_CLOSE;
            default:
                return faceType;
        }
    }

    /**
     * Converts a message's arg1 back into a status: 1, 2 and 3 give Fail, Live and NotLive, and
     * every other value, 0 included, gives Wait.
     */
    private LiveStatus toLiveStatus(int value) {
        if (value == 1) return LiveStatus.Fail;
        if (value == 2) return LiveStatus.Live;
        if (value == 3) return LiveStatus.NotLive;
        return LiveStatus.Wait;
    }

    /**
     * Same scheme for action results: 1 is pass, 2 mutex, 3 timeout, and anything else is treated
     * as still waiting.
     */
    private ActionStatus toActionStatus(int value) {
        if (value == 1) return ActionStatus.ActionPass;
        if (value == 2) return ActionStatus.ActionMutex;
        if (value == 3) return ActionStatus.ActionTimeout;
        return ActionStatus.ActionWait;
    }

    /**
     * running is set before start so the new thread does not see false and leave its loop at once.
     * The worker starts disabled, so frames are ignored until setActionList enables it.
     */
    private void startWorker() {
        running = true;
        worker = new DetectionThread();
        worker.setEnabled(false);
        worker.start();
    }

    /**
     * Copies each entry listed directly under the asset folder srcDir into dstDir. A missing or
     * empty asset folder raises LiveException, which the constructor turns into its own "copy
     * models failed" error.
     */
    private void copyAssets(Context context, String srcDir, String dstDir) throws Exception {
        String[] fileNames = context.getAssets().list(srcDir);
        if (fileNames == null || fileNames.length <= 0) {
            throw new LiveException("can not find assets file");
        }
        File dir = new File(dstDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        for (String fileName : fileNames) {
            File file = new File(dstDir + File.separator + fileName);
            // A file that already exists is kept as it is, so cached model files are not copied
            // again on later starts.
            if (file.exists()) {
                continue;
            }
            try (InputStream inputStream = context.getAssets().open(srcDir + File.separator + fileName);
                 FileOutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                inputStream.close();
                outputStream.close();
            } catch (Exception e) {
                // Removes the partly written file before rethrowing, so the existence check above
                // does not skip a truncated copy on the next start.
                file.delete();
                throw e;
            }
        }
    }

    /**
     * Clears running so run leaves its loop, then interrupts and joins so the caller continues
     * only after the thread has finished its current frame. worker is set to null first, so
     * feedFrame stops forwarding frames. If the calling thread is itself interrupted during join,
     * the exception is only printed and the wait ends early.
     */
    private void stopWorker() {
        running = false;
        try {
            Thread thread = worker;
            worker = null;
            if (thread != null) {
                thread.interrupt();
                thread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it needs no initialised detector. The library writes the expiry into the
     * IntByReference, which is returned as a decimal string; if nothing is written, the result is
     * "0".
     */
    public static String getLicenseExpiry(String license) {
        IntByReference expiry = new IntByReference(0);
        THIDLiveDetectLibrary.INSTANCE.checkLicExpire(license, expiry);
        return String.valueOf(expiry.getValue());
    }

    /**
     * Dispatches on msg.what: 1 is a quality update with a live status in arg1, 2 is the start of
     * an action, 3 is the end of an action with its status in arg1, and 4 is a flash colour to
     * show. Returning false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            FaceQuality quality = (FaceQuality) msg.obj;
            LiveStatus status = toLiveStatus(msg.arg1);
            if (listener != null) listener.update(quality, status);
        } else if (msg.what == 2) {
            Action action = (Action) msg.obj;
            if (listener != null) listener.beginAction(action);
        } else if (msg.what == 3) {
            Action action = (Action) msg.obj;
            ActionStatus status = toActionStatus(msg.arg1);
            if (listener != null) listener.endAction(action, status);
        } else if (msg.what == 4) {
            LightColor color = (LightColor) msg.obj;
            if (listener != null) listener.readyLight(color);
        }
        return false;
    }

    public static String getVersion() {
        return "3.5.1";
    }

    /**
     * Order matters: reset drops the listener so queued events are ignored, and stopWorker joins
     * the thread before uninit, so no detection call is still running when the library is torn
     * down.
     */
    public void release() {
        reset();
        stopWorker();
        THIDLiveDetectLibrary.INSTANCE.uninit();
    }

    /**
     * Disables the worker so new frames are dropped until setActionList is called again. A frame
     * already being processed still finishes, but its events reach no listener.
     */
    public void reset() {
        listener = null;
        THIDLiveDetectLibrary.INSTANCE.reset();
        if (worker != null) worker.setEnabled(false);
    }

    /**
     * Starts from built-in defaults and overrides them from config, then sends every value to the
     * library as a string. A null config sends the defaults and leaves lightLiveEnabled unchanged.
     */
    public void applyConfig(LiveConfig config) {
        int minEyeDist = 60;
        int maxEyeDist = 180;
        int leftRoi = 30;
        int rightRoi = 30;
        int topRoi = 30;
        int bottomRoi = 30;
        int allowWearMask = 0;
        int allowManyFace = 1;
        int allowWearGlasses = 1;
        int allowMouthOpen = 1;
        int allowFaceOcclusion = 0;
        if (config != null) {
            // Sizes and paddings override only when positive. maxFaceSize must also exceed
            // config.minFaceSize: min 80 with max 200 sends 80 and 200, while min 80 with max 70
            // keeps 180 for max_eye_dist.
            if (config.minFaceSize > 0) minEyeDist = config.minFaceSize;
            if (config.maxFaceSize > config.minFaceSize) maxEyeDist = config.maxFaceSize;
            if (config.leftPadding > 0) leftRoi = config.leftPadding;
            if (config.rightPadding > 0) rightRoi = config.rightPadding;
            if (config.topPadding > 0) topRoi = config.topPadding;
            if (config.bottomPadding > 0) bottomRoi = config.bottomPadding;
            // The library options are "allow" flags, so each check is inverted: checkMaskWear true
            // sends allow_wear_mask "0", and false sends "1". Unlike the sizes, these are always
            // overwritten when config is present.
            allowWearMask = config.checkMaskWear ? 0 : 1;
            allowFaceOcclusion = config.checkOcclusion ? 0 : 1;
            allowMouthOpen = config.checkMouthClose ? 0 : 1;
            allowManyFace = config.checkMultiFace ? 0 : 1;
            allowWearGlasses = config.checkGlassesWear ? 0 : 1;
            lightLiveEnabled = config.openLightLive;
        }
        THIDLiveDetectLibrary lib = THIDLiveDetectLibrary.INSTANCE;
        lib.setLiveConfig("min_eye_dist", String.valueOf(minEyeDist));
        lib.setLiveConfig("max_eye_dist", String.valueOf(maxEyeDist));
        lib.setLiveConfig("roi_left", String.valueOf(leftRoi));
        lib.setLiveConfig("roi_top", String.valueOf(topRoi));
        lib.setLiveConfig("roi_right", String.valueOf(rightRoi));
        lib.setLiveConfig("roi_bottom", String.valueOf(bottomRoi));
        lib.setLiveConfig("allow_wear_mask", String.valueOf(allowWearMask));
        lib.setLiveConfig("allow_many_face", String.valueOf(allowManyFace));
        lib.setLiveConfig("allow_wear_glasses", String.valueOf(allowWearGlasses));
        lib.setLiveConfig("allow_mouth_open", String.valueOf(allowMouthOpen));
        lib.setLiveConfig("allow_face_occlusion", String.valueOf(allowFaceOcclusion));
    }

    /**
     * Each failing step throws LiveException, and in that case no handler is created and no worker
     * is started. The library options are set before init so they are in place when it runs.
     */
    public FaceLiveDetector(Context context, String license, String licenseKey) throws LiveException {
        Log.i(TAG, "SDKInfo = android-D20231205-V3.5.1");
        String modelDir = context.getExternalCacheDir().getPath() + File.separator + "HSFaceData";
        try {
            copyAssets(context, "HSFaceData", modelDir);
        } catch (Exception e) {
            throw new LiveException("copy models failed, please check storage cache");
        }

        if (!FaceLive.DeviceSafety.isSafe()) {
            throw new LiveException("the device is unsafe");
        }

        // Both preference values are null when never stored; the log path is passed to the library
        // as it is.
        saveFolder = PreferenceManager.getDefaultSharedPreferences(context).getString("HSFaceLiveSaveFolder", null);
        String logPath = PreferenceManager.getDefaultSharedPreferences(context).getString("HSFaceLiveLogPath", null);
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("debug_log_path", logPath);
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("release_date", "20231205");
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("target_platform", "android");
        // A non-zero init code is carried in the thrown LiveException.
        int ret = THIDLiveDetectLibrary.INSTANCE.init(modelDir, license, licenseKey);
        Log.i(TAG, "liveInit = " + ret);
        if (ret != 0) {
            throw new LiveException(ret);
        }
        initialized = true;
        encryptKey = licenseKey;
        sessionKey = generateSessionKey();
        // The handler must exist before startWorker, because the worker posts every result through
        // it.
        handler = new Handler(Looper.getMainLooper(), this);
        startWorker();
    }

    /**
     * Forwards only when initialised and the worker exists. The worker keeps the frame only while
     * enabled, so frames fed before setActionList or after reset are dropped.
     */
    public void feedFrame(byte[] data, int width, int height, int rotation, int format, boolean mirror) {
        if (initialized && worker != null) {
            worker.feedFrame(data, width, height, rotation, format, mirror);
        }
    }

    /**
     * Fills 16 bytes from the library's random generator and builds the String from them using the
     * platform default charset.
     */
    private String generateSessionKey() {
        byte[] buffer = new byte[16];
        THIDLiveDetectLibrary.INSTANCE.createRandomKey(buffer, buffer.length);
        return new String(buffer, 0, 16);
    }

    /**
     * A non-empty list must contain Still, and no Idle may appear before the first Still, because
     * the check loop stops at that Still. For example, [Nod, Still, Idle] is accepted, [Idle,
     * Still] throws, and [Nod, Blink] throws. A null or empty list skips validation and leaves
     * actionMode unchanged, and the worker then falls back to a single Still action.
     */
    public void setActionList(ArrayList<ActionConfig> actions, FaceLive.LiveListener listener) throws LiveException {
        if (actions != null && actions.size() != 0) {
            actionMode = true;
            boolean containsStill = false;
            for (int i = 0; i < actions.size(); i++) {
                Action action = actions.get(i).action;
                if (action == Action.Idle) {
                    throw new LiveException("sdk not support action: " + Action.Idle);
                }
                if (action == Action.Still) {
                    containsStill = true;
                    break;
                }
            }
            if (!containsStill) {
                throw new LiveException("you should set action " + Action.Still);
            }
        }
        this.listener = listener;
        // The library is reset and the worker's state is rebuilt before setEnabled(true), so the
        // first frame processed after this call starts a fresh session.
        THIDLiveDetectLibrary.INSTANCE.reset();
        if (worker != null) {
            worker.setActionConfigs(actions);
            worker.prepareLightSequence();
            worker.setEnabled(true);
        }
    }

    /**
     * Owns the frame buffer and all action and flash state. run processes each frame inside
     * synchronized(this), and setActionConfigs locks the same object, so a reconfiguration waits
     * for any frame in progress.
     */
    private class DetectionThread extends Thread {
        /**
         * There is one buffer and a boolean flag, not a queue: run processes whatever the buffer
         * holds when it next finds frameReady set.
         */
        private final FrameBuffer frame;
        private boolean frameReady;
        private boolean enabled;
        private final ArrayList<ActionConfig> actions;
        /**
         * Face rectangle and landmark JSON of the most recent final result, set just before
         * buildFaceData reads them.
         */
        private JSONObject facePointJson;
        private JSONObject faceRectJson;
        /**
         * Colour code currently shown, 1 to 4; 0 means the current colour has passed and
         * updateActionState should advance to the next entry.
         */
        private int lightColor;
        /**
         * Colour codes to show in turn, built by prepareLightSequence; lightIndex is -1 before the
         * first colour is shown.
         */
        private int[] lightSequence;
        private int lightIndex;
        /**
         * Index in actions of the running action, -1 before the first one starts.
         */
        private int actionIndex;
        /**
         * Ordinal of the running action, 0 while waiting before the next one, and 6 after the last
         * one has passed. It is also passed to liveDetectFrame, and detectFrame saves no frames
         * while it is 0 or 6.
         */
        private int currentAction;
        /**
         * Ordinal of the action that starts next; used only to look up its prepare interval.
         */
        private int expectedAction;
        /**
         * Time in milliseconds when the current wait or action began; both prepare intervals and
         * action timeouts are measured from it.
         */
        private long actionStartTime;

        private DetectionThread() {
            this.frame = new FrameBuffer();
            this.frameReady = false;
            this.enabled = false;
            this.actions = new ArrayList<>(0);
        }

        /**
         * Converts flash codes 1 to 4 into colours for message 4; any other value gives None.
         */
        private LightColor toLightColor(int value) {
            if (value == 1) return LightColor.White;
            if (value == 2) return LightColor.Red;
            if (value == 3) return LightColor.Green;
            if (value == 4) return LightColor.Blue;
            return LightColor.None;
        }

        private Action toAction(int value) {
            if (value == 1) return Action.Still;
            if (value == 2) return Action.Nod;
            if (value == 3) return Action.Shake;
            if (value == 4) return Action.Blink;
            if (value == 5) return Action.OpenMouth;
            return Action.Idle;
        }

        /**
         * Shuffles the digits of src with a Fisher-Yates pass and returns the first len of them as
         * a string. For example, "234" with len 3 gives an ordering such as "342". An empty src
         * gives "", and len must not exceed the number of digits, or arraycopy throws.
         */
        private String randomDigits(String src, int len) {
            StringBuilder builder = new StringBuilder();
            int[] array = parseDigits(src);
            if (array == null) return builder.toString();
            Random random = new Random();
            // Each position i swaps with a random index from 0 to i, so every ordering is equally
            // likely.
            for (int i = array.length - 1; i >= 0; i--) {
                int idx = random.nextInt(i + 1);
                int temp = array[idx];
                array[idx] = array[i];
                array[i] = temp;
            }
            int[] result = new int[len];
            System.arraycopy(array, 0, result, 0, len);
            for (int value : result) {
                builder.append(value);
            }
            return builder.toString();
        }

        // Advances the action / flash-light state machine and posts the matching action events.
        private void updateActionState(int lightStatus, FaceType faceType) {
            long now = System.currentTimeMillis();
            // Flash step. When the current colour has passed (lightColor 0), the next colour is
            // sent to the library and announced with message 4. With five colours, lightIndex goes
            // 0 to 4; a pass report (status 6) at indexes 0 to 3 moves to the next colour, and at
            // index 4 it passes the whole action.
            if (currentAction == 1 && lightLiveEnabled) {
                if (lightColor == 0) {
                    lightIndex++;
                    if (lightIndex < lightSequence.length) {
                        lightColor = lightSequence[lightIndex];
                        THIDLiveDetectLibrary.INSTANCE.setFlashColor(lightColor);
                        Message message = handler.obtainMessage();
                        message.what = 4;
                        message.obj = toLightColor(lightColor);
                        handler.sendMessage(message);
                    }
                } else if (now - actionStartTime > (long) getActionTimeout(currentAction)) {
                    Message message = handler.obtainMessage();
                    message.what = 3;
                    message.obj = toAction(currentAction);
                    message.arg1 = ActionStatus.ActionTimeout.ordinal();
                    handler.sendMessage(message);
                } else if (lightStatus == 6) {
                    if (lightIndex < lightSequence.length - 1) {
                        lightColor = 0;
                    }
                    if (lightIndex == lightSequence.length - 1) {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        message.obj = toAction(currentAction);
                        message.arg1 = ActionStatus.ActionPass.ordinal();
                        handler.sendMessage(message);
                        // A following action starts the wait phase (currentAction 0) with a fresh
                        // start time; after the last action, currentAction and expectedAction
                        // become 6.
                        if (actionIndex < actions.size() - 1) {
                            currentAction = 0;
                            expectedAction = actions.get(actionIndex + 1).action.ordinal();
                            actionStartTime = System.currentTimeMillis();
                        }
                        if (actionIndex == actions.size() - 1) {
                            currentAction = 6;
                            expectedAction = 6;
                            actionStartTime = System.currentTimeMillis();
                        }
                    }
                }
            } else if (currentAction == 0) {
                // The next action starts only on a valid face after the prepare interval: with the
                // default 1000 ms, frames in the first second after the previous pass are ignored.
                // The return leaves actionIndex past the end when no action remains.
                if (faceType == FaceType.HS_FACE_TYPE_VALID && now - actionStartTime > (long) getPrepareInterval(expectedAction)) {
                    actionIndex++;
                    if (actionIndex >= actions.size()) return;
                    currentAction = actions.get(actionIndex).action.ordinal();
                    actionStartTime = System.currentTimeMillis();
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.obj = toAction(currentAction);
                    message.arg1 = ActionStatus.ActionWait.ordinal();
                    handler.sendMessage(message);
                }
            } else if (now - actionStartTime > (long) getActionTimeout(currentAction)) {
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = toAction(currentAction);
                message.arg1 = ActionStatus.ActionTimeout.ordinal();
                handler.sendMessage(message);
            } else if (lightStatus == 6) {
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = toAction(currentAction);
                message.arg1 = ActionStatus.ActionPass.ordinal();
                handler.sendMessage(message);
                if (actionIndex < actions.size() - 1) {
                    currentAction = 0;
                    expectedAction = actions.get(actionIndex + 1).action.ordinal();
                    actionStartTime = System.currentTimeMillis();
                }
                if (actionIndex == actions.size() - 1) {
                    currentAction = 6;
                    expectedAction = 6;
                    actionStartTime = System.currentTimeMillis();
                }
            } else if (lightStatus == 4) {
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = toAction(currentAction);
                message.arg1 = ActionStatus.ActionMutex.ordinal();
                handler.sendMessage(message);
            }
        }

        /**
         * If writing fails, including when data is null because compressJpeg failed, the exception
         * is printed and the partial file is deleted.
         */
        private void saveFile(byte[] data, String path) {
            try (FileOutputStream stream = new FileOutputStream(path)) {
                stream.write(data);
                stream.flush();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
                new File(path).delete();
            }
        }

        /**
         * Puts the SDK tag and the latest face rect and points into JSON and passes it with the
         * bitmap to SecureImage.wrap. A JSONException is only printed, so the JSON may lack later
         * fields. The result is encrypted with both keys only when encryptKey is non-empty.
         */
        private byte[] buildFaceData(Bitmap bitmap) {
            JSONObject json = new JSONObject();
            try {
                json.put("sdkVer", "Android-3.5.1");
                json.put("faceRect", faceRectJson);
                json.put("facePoint", facePointJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            byte[] data = SecureImage.wrap(bitmap, json);
            if (encryptKey != null && encryptKey.length() > 0) {
                data = SecureImage.encrypt(data, encryptKey, sessionKey);
            }
            return data;
        }

        /**
         * Returns the JPEG bytes, or null if compression throws; callers use quality 80.
         */
        private byte[] compressJpeg(Bitmap bitmap, int quality) {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                byte[] jpeg = stream.toByteArray();
                stream.close();
                return jpeg;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Millisecond resolution, so two saves with the same prefix collide only within one
         * millisecond.
         */
        private String timestampString() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault());
            return format.format(new Date());
        }

        /**
         * Parses each character as one digit, so "12341" gives [1, 2, 3, 4, 1]. Empty or null
         * input gives null, and any non-digit character makes Integer.parseInt throw
         * NumberFormatException.
         */
        private int[] parseDigits(String value) {
            if (TextUtils.isEmpty(value)) return null;
            value.trim();
            value.replace(" ", "");
            int[] array = new int[value.length()];
            for (int i = 0; i < array.length; i++) {
                int end = i + 1;
                array[i] = Integer.parseInt(value.substring(i, end));
            }
            return array;
        }

        /**
         * The first config whose action ordinal matches wins, so a duplicate action uses its first
         * timeout; no match falls back to 8000 ms.
         */
        private int getActionTimeout(int actionType) {
            for (ActionConfig config : actions) {
                if (actionType == config.action.ordinal()) {
                    return config.actionTimeout;
                }
            }
            return 8000;
        }

        /**
         * Same lookup for the wait before an action, falling back to 1000 ms.
         */
        private int getPrepareInterval(int actionType) {
            for (ActionConfig config : actions) {
                if (actionType == config.action.ordinal()) {
                    return config.prepareInterval;
                }
            }
            return 1000;
        }

        /**
         * Coordinates are cast to int, so any fractional part is truncated toward zero.
         */
        private JSONObject faceRectToJson(THIDFaceRect faceRect) {
            JSONObject json = new JSONObject();
            try {
                json.put("x", (int) faceRect.x);
                json.put("y", (int) faceRect.y);
                json.put("width", (int) faceRect.width);
                json.put("height", (int) faceRect.height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        /**
         * Flattens the seven landmarks into fourteen integer fields; the keys put "mouth" first,
         * while the source fields put the side first.
         */
        private JSONObject facePointToJson(THIDFacePoint facePoint) {
            JSONObject json = new JSONObject();
            try {
                json.put("left_eye_x", (int) facePoint.left_eye.x);
                json.put("left_eye_y", (int) facePoint.left_eye.y);
                json.put("right_eye_x", (int) facePoint.right_eye.x);
                json.put("right_eye_y", (int) facePoint.right_eye.y);
                json.put("nose_tip_x", (int) facePoint.nose_tip.x);
                json.put("nose_tip_y", (int) facePoint.nose_tip.y);
                json.put("mouth_left_x", (int) facePoint.left_mouth.x);
                json.put("mouth_left_y", (int) facePoint.left_mouth.y);
                json.put("mouth_right_x", (int) facePoint.right_mouth.x);
                json.put("mouth_right_y", (int) facePoint.right_mouth.y);
                json.put("mouth_top_x", (int) facePoint.top_mouth.x);
                json.put("mouth_top_y", (int) facePoint.top_mouth.y);
                json.put("mouth_bottom_x", (int) facePoint.bottom_mouth.x);
                json.put("mouth_bottom_y", (int) facePoint.bottom_mouth.y);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        /**
         * Appends an alpha byte of 0xFF (-1 as a signed byte) to each RGB pixel. ARGB_8888 pixels
         * sit in memory as R, G, B, A bytes, so copyPixelsFromBuffer reads them in order. For a 2
         * by 1 image, 6 RGB bytes fill the first 8 of the 24 bytes allocated. Non-positive sizes
         * return null.
         */
        private Bitmap toBitmap(byte[] rgb, int width, int height) {
            if (width <= 0 || height <= 0) return null;
            byte[] rgba = new byte[rgb.length * 4];
            for (int i = 0; i < rgb.length / 3; i++) {
                rgba[i * 4] = rgb[i * 3];
                rgba[i * 4 + 1] = rgb[i * 3 + 1];
                rgba[i * 4 + 2] = rgb[i * 3 + 2];
                rgba[i * 4 + 3] = -1;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
            return bitmap;
        }

        /**
         * One-shot check used when neither actions nor flash steps are active. Status 0 posts
         * Wait; 1 and 2 reset the library so the next frame starts a new check, then post Live or
         * NotLive with the score and face data built from this input frame. Any other status posts
         * nothing.
         */
        private void detectSingleFrame(byte[] rgb, int width, int height) {
            THIDFaceLiveResult result = new THIDFaceLiveResult();
            FaceQuality quality = new FaceQuality();
            THIDLiveDetectLibrary.INSTANCE.liveDetectSingle(rgb, width, height, result);
            quality.faceType = toFaceType(result.faceInspector.faceType);
            quality.faceNum = result.faceInspector.faceNum;
            quality.x = result.faceInspector.faceRect.x;
            quality.y = result.faceInspector.faceRect.y;
            quality.width = result.faceInspector.faceRect.width;
            quality.height = result.faceInspector.faceRect.height;
            if (result.liveStatus == 0) {
                Message message = handler.obtainMessage();
                message.obj = quality;
                message.what = 1;
                message.arg1 = LiveStatus.Wait.ordinal();
                handler.sendMessage(message);
            } else if (result.liveStatus == 1) {
                THIDLiveDetectLibrary.INSTANCE.reset();
                quality.score = result.liveScore;
                Bitmap bitmap = toBitmap(rgb, width, height);
                faceRectJson = faceRectToJson(result.faceInspector.faceRect);
                facePointJson = facePointToJson(result.faceInspector.facePoint);
                quality.faceData = buildFaceData(bitmap);
                Message message = handler.obtainMessage();
                message.obj = quality;
                message.what = 1;
                message.arg1 = LiveStatus.Live.ordinal();
                handler.sendMessage(message);
            } else if (result.liveStatus == 2) {
                THIDLiveDetectLibrary.INSTANCE.reset();
                quality.score = result.liveScore;
                Bitmap bitmap = toBitmap(rgb, width, height);
                faceRectJson = faceRectToJson(result.faceInspector.faceRect);
                facePointJson = facePointToJson(result.faceInspector.facePoint);
                quality.faceData = buildFaceData(bitmap);
                Message message = handler.obtainMessage();
                message.obj = quality;
                message.what = 1;
                message.arg1 = LiveStatus.NotLive.ordinal();
                handler.sendMessage(message);
            }
        }

        /**
         * Action-mode check: the library gets the current action ordinal, and the final image
         * comes from the library's own buffer, not from the input frame. That buffer is read as
         * result.width times result.height times 3 bytes, for example 921600 for 480 by 640.
         * Statuses 3 and 5 both reset the library and post Fail.
         */
        private void detectFrame(byte[] rgb, int width, int height) {
            THIDFaceLiveResult result = new THIDFaceLiveResult();
            FaceQuality quality = new FaceQuality();
            THIDLiveDetectLibrary.INSTANCE.liveDetectFrame(rgb, width, height, currentAction, result);
            quality.faceType = toFaceType(result.faceInspector.faceType);
            quality.faceNum = result.faceInspector.faceNum;
            quality.x = result.faceInspector.faceRect.x;
            quality.y = result.faceInspector.faceRect.y;
            quality.width = result.faceInspector.faceRect.width;
            quality.height = result.faceInspector.faceRect.height;
            if (currentAction == 0 || currentAction == 6) {
                // no-op
            } else if (currentAction == 1 && lightLiveEnabled) {
                // During the flash step, each frame the library reports as passed (status 6) is
                // saved as light-<colour>-<time>.jpg, one per colour change.
                if (result.liveStatus == 6 && saveFolder != null) {
                    Bitmap bitmap = toBitmap(rgb, width, height);
                    byte[] jpeg = compressJpeg(bitmap, 80);
                    String path = saveFolder + File.separator + String.format(Locale.getDefault(), "light-%d-%s.jpg", lightColor, timestampString());
                    saveFile(jpeg, path);
                }
            } else if ((result.liveStatus == 6 || result.liveStatus == 4) && saveFolder != null) {
                Bitmap bitmap = toBitmap(rgb, width, height);
                byte[] jpeg = compressJpeg(bitmap, 80);
                String path = saveFolder + File.separator + String.format(Locale.getDefault(), "action-%d-%s.jpg", currentAction, timestampString());
                saveFile(jpeg, path);
            }
            if (result.liveStatus == 0) {
                Message message = handler.obtainMessage();
                message.obj = quality;
                message.what = 1;
                message.arg1 = LiveStatus.Wait.ordinal();
                handler.sendMessage(message);
            } else if (result.liveStatus == 1) {
                THIDLiveDetectLibrary.INSTANCE.reset();
                byte[] bytes = result.data.getByteArray(0L, result.width * result.height * 3);
                Bitmap bitmap = toBitmap(bytes, result.width, result.height);
                faceRectJson = faceRectToJson(result.faceInspector.faceRect);
                facePointJson = facePointToJson(result.faceInspector.facePoint);
                quality.score = result.liveScore;
                quality.faceData = buildFaceData(bitmap);
                Message message = handler.obtainMessage();
                message.obj = quality;
                message.what = 1;
                message.arg1 = LiveStatus.Live.ordinal();
                handler.sendMessage(message);
            } else if (result.liveStatus == 2) {
                THIDLiveDetectLibrary.INSTANCE.reset();
                byte[] bytes = result.data.getByteArray(0L, result.width * result.height * 3);
                Bitmap bitmap = toBitmap(bytes, result.width, result.height);
                faceRectJson = faceRectToJson(result.faceInspector.faceRect);
                facePointJson = facePointToJson(result.faceInspector.facePoint);
                quality.score = result.liveScore;
                quality.faceData = buildFaceData(bitmap);
                Message message = handler.obtainMessage();
                message.obj = quality;
                message.what = 1;
                message.arg1 = LiveStatus.NotLive.ordinal();
                handler.sendMessage(message);
            } else if (result.liveStatus == 3) {
                THIDLiveDetectLibrary.INSTANCE.reset();
                Message message = handler.obtainMessage();
                message.obj = quality;
                message.what = 1;
                message.arg1 = LiveStatus.Fail.ordinal();
                handler.sendMessage(message);
            } else if (result.liveStatus == 5) {
                THIDLiveDetectLibrary.INSTANCE.reset();
                Message message = handler.obtainMessage();
                message.obj = quality;
                message.what = 1;
                message.arg1 = LiveStatus.Fail.ordinal();
                handler.sendMessage(message);
            }
            // Runs after the quality update is posted, so the listener receives the frame's status
            // before any action event it causes.
            updateActionState(result.liveStatus, quality.faceType);
        }

        // Flash sequence: white, the three other colours in random order, white.
        public void prepareLightSequence() {
            lightSequence = parseDigits('1' + randomDigits("234", 3) + '1');
            lightColor = 0;
            lightIndex = -1;
        }

        /**
         * Synchronized on this thread object, the same lock run holds while it processes a frame.
         * A null or empty list falls back to one Still action with an 8000 ms timeout and a 1000
         * ms prepare interval. The ActionConfig objects are shared with the caller's list, not
         * copied.
         */
        public synchronized void setActionConfigs(List<ActionConfig> configs) {
            actions.clear();
            if (configs == null || configs.size() == 0) {
                ActionConfig config = new ActionConfig();
                config.action = Action.Still;
                config.actionTimeout = 8000;
                config.prepareInterval = 1000;
                actions.add(config);
            } else {
                actions.addAll(configs);
            }
            // Resets to the wait phase before the first action, so the first action starts after a
            // valid face has been seen for its prepare interval.
            currentAction = 0;
            expectedAction = actions.get(0).action.ordinal();
            actionStartTime = System.currentTimeMillis();
            actionIndex = -1;
        }

        public void setEnabled(boolean value) {
            enabled = value;
        }

        /**
         * Frames are dropped while disabled. frameReady is set after the buffer is filled, so run
         * does not pick up a half-stored frame.
         */
        public void feedFrame(byte[] data, int width, int height, int rotation, int format, boolean mirror) {
            if (enabled) {
                frame.feed(data, width, height, rotation, format, mirror);
                frameReady = true;
            }
        }

        // Polls for a new frame, converts it to RGB and runs single-frame or action detection on it.
        @Override
        public void run() {
            // The loop keeps checking the flags whether or not a frame is waiting, and ends only
            // when running becomes false; an interrupt alone does not stop it.
            while (running) {
                if (enabled && frameReady) {
                    synchronized (this) {
                        // Three bytes per pixel, for example 640 by 480 gives 921600. Format 0 is
                        // converted from YUV with rotation and mirroring passed to
                        // ImageTranslator; any other format is copied as RGB unchanged.
                        int size = frame.width * frame.height * 3;
                        byte[] rgbBytes = new byte[size];
                        if (frame.format == 0) {
                            ImageTranslator.yuv2rgb(frame.data, rgbBytes, frame.width, frame.height, frame.rotation, frame.mirror);
                        } else {
                            System.arraycopy(frame.data, 0, rgbBytes, 0, size);
                        }
                        // At 90 or 270 degrees the detector gets height as width and width as
                        // height, so a 640 by 480 frame is checked as 480 by 640.
                        if (frame.rotation == 90 || frame.rotation == 270) {
                            if (!actionMode && !lightLiveEnabled) {
                                detectSingleFrame(rgbBytes, frame.height, frame.width);
                            } else {
                                detectFrame(rgbBytes, frame.height, frame.width);
                            }
                        } else if (!actionMode && !lightLiveEnabled) {
                            detectSingleFrame(rgbBytes, frame.width, frame.height);
                        } else {
                            detectFrame(rgbBytes, frame.width, frame.height);
                        }
                        // Cleared after detection, so a frame fed while this one was being
                        // processed is not picked up until the next feed.
                        frameReady = false;
                    }
                }
            }
        }
    }
}
