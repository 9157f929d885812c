// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview), which no registry serves:
// fetches the pictures of img tags over http in the background and shows each in the text
// view once it has arrived, scaled down to the view's width.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView mTextView;
    private boolean mCompressImage;
    private int mQualityImage = 50;

    public HtmlHttpImageGetter(TextView textView) {
        mTextView = textView;
    }

    /** With compression on, a fetched picture is re-encoded as JPEG at the given quality. */
    public void enableCompressImage(boolean enable) {
        enableCompressImage(enable, 50);
    }

    public void enableCompressImage(boolean enable, int quality) {
        mCompressImage = enable;
        mQualityImage = quality;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable holder = new UrlDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap fetched = BitmapFactory.decodeStream(in);
                if (fetched == null) {
                    return;
                }
                Bitmap shown = fetched;
                if (mCompressImage) {
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    fetched.compress(Bitmap.CompressFormat.JPEG, mQualityImage, out);
                    byte[] bytes = out.toByteArray();
                    Bitmap compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (compressed != null) {
                        shown = compressed;
                    }
                }
                final Bitmap bitmap = shown;
                mTextView.post(() -> {
                    BitmapDrawable picture = new BitmapDrawable(mTextView.getResources(), bitmap);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int max = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                    if (max > 0 && width > max) {
                        height = height * max / width;
                        width = max;
                    }
                    picture.setBounds(0, 0, width, height);
                    holder.picture = picture;
                    holder.setBounds(0, 0, width, height);
                    mTextView.setText(mTextView.getText());
                });
            } catch (Exception ignored) {
                // The picture stays empty when it cannot be fetched.
            }
        }, "html-image").start();
        return holder;
    }

    /** Holds the place of a picture until it arrives. */
    private static final class UrlDrawable extends Drawable {
        Drawable picture;

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
