// Stand-in for uCrop, in the API of its PictureSelector fork (com.yalantis.ucrop), which no
// registry serves: the picture under a crop window of the target aspect ratio, centred in the
// view; one finger moves it, two scale and turn it, and it is kept covering the window.
// cropAndSaveImage writes the part inside the window to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    private final RectF mCropRect = new RectF();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private float mTargetAspectRatio;
    private float mMaxScaleMultiplier = 10f;
    private long mWrapAnimDuration = 500;
    private int mMaxResultImageSizeX;
    private int mMaxResultImageSizeY;
    private boolean mScaleEnabled = true;
    private boolean mRotateEnabled = true;
    private boolean mGestureEnabled = true;
    private float mMinScale;
    private OnCropRectListener mCropRectListener;
    private float mLastX;
    private float mLastY;
    private float mLastSpan;
    private float mLastAngle;

    /** Told the crop window whenever it is worked out anew. */
    interface OnCropRectListener {
        void onCropRect(RectF cropRect);
    }

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnCropRectListener(OnCropRectListener listener) {
        mCropRectListener = listener;
    }

    /** Width over height of the crop window; 0 takes the picture's own. */
    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (mBitmap != null) {
            onImageLaidOut();
        }
    }

    public void setMaxScaleMultiplier(float multiplier) {
        mMaxScaleMultiplier = multiplier;
    }

    /** How long the picture would take to slide back over the window; here it moves at once. */
    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        mWrapAnimDuration = duration;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isRotateEnabled() {
        return mRotateEnabled;
    }

    public void setRotateEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isGestureEnabled() {
        return mGestureEnabled;
    }

    public void setGestureEnabled(boolean enabled) {
        mGestureEnabled = enabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mBitmap != null) {
            onImageLaidOut();
        }
    }

    /** Works out the crop window and fits the picture to cover it, centred. */
    @Override
    protected void onImageLaidOut() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float ratio = mTargetAspectRatio > 0 ? mTargetAspectRatio : (float) mBitmap.getWidth() / mBitmap.getHeight();
        // Unlike uCrop, where the overlay view works out the crop window and hands it to the image
        // view, this stub sets the window itself, 16 dp in from the view's edges. For example, a
        // 1080 by 1920 view at density 3 with ratio 1 leaves 984 by 1824, so the window is 984 by
        // 984.
        float pad = 16 * getResources().getDisplayMetrics().density;
        float availW = getWidth() - 2 * pad;
        float availH = getHeight() - 2 * pad;
        float w = availW;
        float h = w / ratio;
        if (h > availH) {
            h = availH;
            w = h * ratio;
        }
        mCropRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        mMinScale = Math.max(w / mBitmap.getWidth(), h / mBitmap.getHeight());
        mCurrentImageMatrix.reset();
        mCurrentImageMatrix.postScale(mMinScale, mMinScale);
        mCurrentImageMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * mMinScale / 2,
                mCropRect.centerY() - mBitmap.getHeight() * mMinScale / 2);
        applyMatrix();
        if (mCropRectListener != null) {
            mCropRectListener.onCropRect(new RectF(mCropRect));
        }
    }

    /**
     * Unlike uCrop, which reads drags, pinches and turns through gesture detectors and zooms in on
     * a double tap, this stub works out each gesture from the raw pointer positions and has no
     * double-tap zoom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        float span = count > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        float angle = count > 1 ? (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                event.getX(1) - event.getX(0))) : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mGestureEnabled) {
                    postTranslate(x - mLastX, y - mLastY);
                }
                if (count > 1 && mLastSpan > 0) {
                    if (mScaleEnabled) {
                        float maxScale = mMinScale * mMaxScaleMultiplier;
                        float delta = span / mLastSpan;
                        if (getCurrentScale() * delta > maxScale) {
                            delta = maxScale / getCurrentScale();
                        }
                        postScale(delta, x, y);
                    }
                    if (mRotateEnabled) {
                        postRotate(angle - mLastAngle, x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                wrapCropBounds();
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        mLastSpan = span;
        mLastAngle = angle;
        return true;
    }

    /** Scales up and moves the picture, if need be, so that it covers the crop window again. */
    private void wrapCropBounds() {
        RectF bounds = imageBounds();
        if (bounds.width() < mCropRect.width() || bounds.height() < mCropRect.height()) {
            float delta = Math.max(mCropRect.width() / bounds.width(), mCropRect.height() / bounds.height());
            postScale(delta, mCropRect.centerX(), mCropRect.centerY());
            bounds = imageBounds();
        }
        float dx = bounds.left > mCropRect.left ? mCropRect.left - bounds.left
                : bounds.right < mCropRect.right ? mCropRect.right - bounds.right : 0;
        float dy = bounds.top > mCropRect.top ? mCropRect.top - bounds.top
                : bounds.bottom < mCropRect.bottom ? mCropRect.bottom - bounds.bottom : 0;
        if (dx != 0 || dy != 0) {
            postTranslate(dx, dy);
        }
    }

    private RectF imageBounds() {
        RectF bounds = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mCurrentImageMatrix.mapRect(bounds);
        return bounds;
    }

    /**
     * Writes the part of the picture inside the crop window to the output Uri, off the main
     * thread, and tells the callback on the main thread. An output named .gif or .webp gets the
     * source copied unchanged.
     */
    public void cropAndSaveImage(final Bitmap.CompressFormat format, final int quality, final BitmapCropCallback callback) {
        // Unlike uCrop, which first stops any animation and moves the picture back over the crop
        // window, this stub crops with the matrix as it stands when the call is made.
        final Bitmap source = mBitmap;
        final Uri output = mOutputUri;
        final Matrix matrix = new Matrix(mCurrentImageMatrix);
        final RectF crop = new RectF(mCropRect);
        new Thread(() -> {
            try {
                if (source == null || output == null) {
                    throw new IllegalStateException("No image to crop");
                }
                String path = String.valueOf(output.getPath()).toLowerCase();
                if (path.endsWith(".gif") || path.endsWith(".webp")) {
                    copy(mInputUri, output);
                    post(callback, output, 0, 0, source.getWidth(), source.getHeight());
                    return;
                }
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                RectF inSource = new RectF(crop);
                inverse.mapRect(inSource);
                float outScale = 1f / Math.max(1e-6f, (float) Math.sqrt(Math.abs(
                        matrixScaleSquared(matrix))));
                int width = Math.max(1, Math.round(crop.width() * outScale));
                int height = Math.max(1, Math.round(crop.height() * outScale));
                float shrink = 1f;
                if (mMaxResultImageSizeX > 0 && width > mMaxResultImageSizeX) {
                    shrink = Math.min(shrink, (float) mMaxResultImageSizeX / width);
                }
                if (mMaxResultImageSizeY > 0 && height > mMaxResultImageSizeY) {
                    shrink = Math.min(shrink, (float) mMaxResultImageSizeY / height);
                }
                width = Math.max(1, Math.round(width * shrink));
                height = Math.max(1, Math.round(height * shrink));
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                Matrix draw = new Matrix(matrix);
                draw.postTranslate(-crop.left, -crop.top);
                draw.postScale(outScale * shrink, outScale * shrink);
                canvas.drawBitmap(source, draw, new Paint(Paint.FILTER_BITMAP_FLAG));
                try (OutputStream out = getContext().getContentResolver().openOutputStream(output)) {
                    if (out == null || !result.compress(format, quality, out)) {
                        throw new IllegalStateException("Cannot write " + output);
                    }
                }
                post(callback, output, Math.round(inSource.left), Math.round(inSource.top), width, height);
            } catch (final Exception e) {
                mMainHandler.post(() -> callback.onCropFailure(e));
            }
        }, "ucrop-save").start();
    }

    private static float matrixScaleSquared(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y];
    }

    private void copy(Uri from, Uri to) throws Exception {
        try (InputStream in = getContext().getContentResolver().openInputStream(from);
             OutputStream out = getContext().getContentResolver().openOutputStream(to)) {
            if (in == null || out == null) {
                throw new IllegalStateException("Cannot copy " + from);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private void post(BitmapCropCallback callback, Uri output, int x, int y, int w, int h) {
        mMainHandler.post(() -> callback.onBitmapCropped(output, x, y, w, h));
    }
}
