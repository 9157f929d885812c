// Stand-in for uCrop, in the API of its PictureSelector fork (com.yalantis.ucrop), which no
// registry serves: an image view that loads its picture from a Uri off the main thread and
// shows it through a matrix that subclasses move, scale and turn.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the picture from its Uri on a new thread, doubling the sample size until the longer side
 * fits the max bitmap size. On the main thread it then shows the picture, calls onImageLaidOut and
 * tells the listener. The post methods change one shared matrix and push a copy of it to the view.
 * Unlike uCrop, the picture is not turned to its EXIF orientation.
 */
public class TransformImageView extends ImageView {
    protected final Matrix mCurrentImageMatrix = new Matrix();
    protected Bitmap mBitmap;
    protected Uri mInputUri;
    protected Uri mOutputUri;
    protected TransformImageListener mTransformImageListener;
    private int mMaxBitmapSize;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /** The largest side, in pixels, a loaded picture keeps; 0 means the screen's longer side. */
    public int getMaxBitmapSize() {
        // uCrop uses the screen diagonal, capped by the largest bitmap the canvas and the GPU
        // texture size allow, where this stub uses the longer screen side.
        if (mMaxBitmapSize <= 0) {
            mMaxBitmapSize = Math.max(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
        }
        return mMaxBitmapSize;
    }

    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    /**
     * Loads the picture at inputUri, shrunk to the max bitmap size, and remembers where the crop
     * is to be written. The fork's own loader (customLoader) is not used here.
     */
    public void setImageUri(final Uri inputUri, final Uri outputUri, boolean customLoader) {
        mInputUri = inputUri;
        mOutputUri = outputUri;
        final int maxSize = getMaxBitmapSize();
        new Thread(() -> {
            try {
                final Bitmap bitmap = decode(inputUri, maxSize);
                mMainHandler.post(() -> {
                    mBitmap = bitmap;
                    setImageBitmap(bitmap);
                    onImageLaidOut();
                    if (mTransformImageListener != null) {
                        mTransformImageListener.onLoadComplete();
                    }
                });
            } catch (final Exception e) {
                mMainHandler.post(() -> {
                    if (mTransformImageListener != null) {
                        mTransformImageListener.onLoadFailure(e);
                    }
                });
            }
        }, "ucrop-load").start();
    }

    private Bitmap decode(Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > maxSize) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            return bitmap;
        }
    }

    /** Called once a picture is shown, to place it. */
    protected void onImageLaidOut() {
    }

    protected void applyMatrix() {
        setImageMatrix(new Matrix(mCurrentImageMatrix));
    }

    public void postScale(float deltaScale, float px, float py) {
        mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
        applyMatrix();
        if (mTransformImageListener != null) {
            mTransformImageListener.onScale(getCurrentScale());
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        mCurrentImageMatrix.postRotate(deltaAngle, px, py);
        applyMatrix();
        if (mTransformImageListener != null) {
            mTransformImageListener.onRotate(getCurrentAngle());
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        mCurrentImageMatrix.postTranslate(deltaX, deltaY);
        applyMatrix();
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        return (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }
}
