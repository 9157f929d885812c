/*
 * Image view that keeps the source image it is given and, when a mask resource is set in XML,
 * shows a composite instead. The source is scaled to cover the view, centred, and then cut down to
 * the mask with DST_IN. Each setter stores the source and, with a mask set, calls composite(),
 * which needs both a source and a laid-out size, so onSizeChanged calls it again once the size is
 * known. A mask whose bitmap carries a nine-patch chunk is stretched to the view's bounds; any
 * other mask is drawn at its own size from the top-left corner.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvozo.app.R;

/**
 * Image view that crops its image to the view and masks it with a
 * nine-patch or bitmap mask resource.
 */
public class ChatImageView extends AppCompatImageView {

    /**
     * Resource id read from the first ChatImageView styleable attribute; 0 means no mask, and the
     * setters then pass straight to the superclass.
     */
    private int maskResId;

    private NinePatchDrawable maskDrawable;
    private Bitmap maskBitmap;
    private Paint maskPaint;

    private Bitmap sourceBitmap;
    private Bitmap resultBitmap;
    private Paint bitmapPaint;
    private Matrix matrix;

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ChatImageView, 0, 0);
        if (t != null) {
            maskResId = t.getResourceId(0, 0);
            t.recycle();
        }

        init();
    }

    /**
     * Create a bitmap from a drawable. This does not clone a bitmap if the
     * source drawable is a BitmapDrawable.
     */
    @Nullable
    private Bitmap toBitmap(@Nullable Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable has no intrinsic size, so a 2×2 bitmap filled with its colour is
                // used. An OutOfMemoryError gives null, which makes the setters skip compositing.
                bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void init() {
        matrix = new Matrix();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (maskResId > 0) {
            maskBitmap = BitmapFactory.decodeResource(getResources(), maskResId);
            byte[] chunk = maskBitmap.getNinePatchChunk();
            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                Rect paddings = new Rect();
                maskDrawable = new NinePatchDrawable(getResources(), maskBitmap, chunk, paddings, null);
            }
            // During construction the view has no size yet, so this call returns early; the first
            // composite happens from onSizeChanged or a later setter.
            composite();
        }
    }

    private void composite() {
        if (maskResId <= 0) return;
        if (sourceBitmap == null) {
            return;
        }

        int w = getWidth();
        int h = getHeight();

        if (w <= 0 || h <= 0) {
            return;
        }

        // A result bitmap of the same size is cleared and drawn over instead of being allocated
        // again.
        boolean shouldReuseBitmap = resultBitmap != null && resultBitmap.getWidth() == w && resultBitmap.getHeight() == h;

        if (!shouldReuseBitmap) {
            resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(resultBitmap);

        if (shouldReuseBitmap) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        matrix.reset();

        float scale;
        float dx = 0, dy = 0;

        int sw = sourceBitmap.getWidth();
        int sh = sourceBitmap.getHeight();

        // Centre-crop scaling: the tighter-fitting side sets the scale and the other overflows
        // equally on both ends. A 200×100 source in a 100×100 view gives 20000 > 10000, so the
        // scale is 1 and dx = (100 − 200) / 2 = −50, cutting 50 pixels from each side.
        if (sw * h > w * sh) {
            scale = (float) h / (float) sh;
            dx = (w - sw * scale) * 0.5f;
        } else {
            scale = (float) w / (float) sw;
            dy = (h - sh * scale) * 0.5f;
        }

        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(sourceBitmap, 0f, 0f, bitmapPaint);
        canvas.restore();

        if (maskDrawable != null) {
            Paint paint = maskDrawable.getPaint();
            // DST_IN keeps the drawn image only where the mask is opaque, weighted by the mask's
            // alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            maskDrawable.setBounds(0, 0, w, h);
            maskDrawable.draw(canvas);
        } else if (maskBitmap != null) {
            if (maskPaint == null) {
                maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            }
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        }
        // Set through the superclass so that this class's setImageDrawable does not take the
        // result back in as a new source.
        super.setImageDrawable(new BitmapDrawable(getResources(), resultBitmap));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        composite();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        sourceBitmap = bm;
        if (maskResId > 0 && bm != null) {
            composite();
        } else {
            super.setImageBitmap(bm);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Bitmap bitmap = toBitmap(drawable);
        // A drawable wrapping the bitmap already held is passed through without compositing again.
        if (sourceBitmap == bitmap) {
            super.setImageDrawable(drawable);
        } else {
            sourceBitmap = bitmap;
            if (maskResId > 0 && bitmap != null) {
                composite();
            } else {
                super.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        sourceBitmap = toBitmap(getResources().getDrawable(resId));
        if (maskResId > 0 && sourceBitmap != null) {
            composite();
        } else {
            super.setImageBitmap(sourceBitmap);
        }
    }
}
