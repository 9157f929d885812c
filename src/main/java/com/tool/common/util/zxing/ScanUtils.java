package com.tool.common.util.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.tool.common.util.optional.Action1;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads a QR code (or another barcode zxing knows) out of a picture, for the long press on an
 * image: an image that holds no code gives null.
 */
public final class ScanUtils {

    /** Pictures are read at most this many pixels on a side; codes stay legible well below it. */
    private static final int MAX_SIDE = 1024;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ScanUtils() {
    }

    /**
     * Reads the code in a bitmap, on the calling thread; null when it holds none.
     */
    @Nullable
    public static Result scanningBitmap(@Nullable Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) return null;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        // The hybrid binarizer suits photos; the histogram one catches flat, low-contrast codes.
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception ignored) {
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (Exception ignored) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * Reads the code in the picture file at path off the main thread, and hands the result (null
     * when there is none, or the file does not read) to action on the main thread, unless the
     * activity is finishing by then.
     */
    public static void scanningImage(final Activity activity, final String path, final Action1<Result> action) {
        if (activity == null || action == null) return;
        EXECUTOR.execute(() -> {
            Result result = null;
            try {
                result = scanningBitmap(decodeSampled(path));
            } catch (Throwable ignored) {
                // An unreadable or huge file counts as holding no code.
            }
            final Result found = result;
            activity.runOnUiThread(() -> {
                if (!activity.isFinishing()) action.call(found);
            });
        });
    }

    @Nullable
    private static Bitmap decodeSampled(String path) {
        if (path == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        if (side <= 0) return null;
        int sample = 1;
        while (side / sample > MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
