/*
 * Runs a Looper thread that decodes camera frames one at a time, in the order they arrive. The
 * constructor fixes the hint map. run() creates the reader and the handler on this thread and then
 * opens the latch, so getHandler() blocks any caller until the handler exists. Every decode
 * message gets exactly one reply to the activity's handler, unless that handler is null. The same
 * reader is reused for every frame and reset after each one.
 */
package com.norvozo.app.ZxingCamera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.norvozo.app.R;
import com.norvozo.app.utils.CaptureActivity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames: each "decode" message carries one frame (its bytes,
 * width and height), and the activity's handler hears "decode_succeeded" with the result or
 * "decode_failed"; "quit" ends the thread. Without given formats it reads QR codes.
 */
final class DecodeThread extends Thread {

    private final CaptureActivity activity;
    /**
     * Filled only in the constructor and handed to the reader once, in run().
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Counted down once, right after handler is assigned; it is never reset.
     */
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet,
                 ResultPointCallback resultPointCallback) {
        this.activity = activity;
        // A null or empty list becomes a new vector holding only QR_CODE. The caller's own vector
        // is left unchanged.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /** The thread's handler, once the thread has started its loop. */
    Handler getHandler() {
        try {
            // This blocks until run() reaches countDown(), so calling it before start() blocks for
            // good. If interrupted, it restores the interrupt flag and returns handler, which may
            // still be null.
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // This must come before new Handler(), since a handler with no arguments binds to the
        // current thread's Looper.
        Looper.prepare();
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    Looper.myLooper().quit();
                }
            }
        };
        // Opened only after handler is set, so waiters never see it null.
        ready.countDown();
        Looper.loop();
    }

    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop is the whole frame, from 0,0 at full width and height, and the image is not
            // mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // In finally, so the reader starts clean for the next frame whether decoding succeeded
            // or threw.
            reader.reset();
        }
        // If the activity has no handler, the result of this frame is dropped.
        Handler target = activity.getHandler();
        if (target == null) {
            return;
        }
        if (result != null) {
            Message.obtain(target, R.id.decode_succeeded, result).sendToTarget();
        } else {
            Message.obtain(target, R.id.decode_failed).sendToTarget();
        }
    }
}
