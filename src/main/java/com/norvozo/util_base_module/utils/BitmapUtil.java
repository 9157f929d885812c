/*
 * Decodes, rotates, scales, compresses and converts Android bitmaps, and stores them as files or
 * in the system gallery. The main path is compressBySize: it reads the EXIF rotation with
 * getBitmapRotateAngle, decodes a subsampled bitmap through getSampleBitmap, rotates it and caps
 * its width at 1080 in getBitmap, then lowers JPEG quality in compressByQualityToBitmap until the
 * bytes fit in 2 MiB. Other methods turn resources, views, drawables and files into bitmaps, URIs
 * or Base64 text. The methods share no state, but rotateBitmap and compressByQualityToBitmap
 * recycle the bitmap they are given, so callers must not use it afterwards.
 */
package com.norvozo.util_base_module.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    private static final float DEFAULT_RATIO_A = 0.4f;
    private static final float DEFAULT_RATIO_B = 12f;

    private static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        try {
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * createBitmap moves the rotated result back to the origin, so turning a 400x300 bitmap by 90
     * degrees yields 300x400. The input is recycled, so only the returned bitmap may be used
     * afterwards.
     */
    private static Bitmap rotateBitmap(Bitmap b, int degrees) {
        Matrix m = new Matrix();
        m.postRotate((float) degrees);
        Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        b.recycle();
        return b2;
    }

    /**
     * Inserts the bitmap into the media store under the title "Title" with no description, and
     * returns its URI or null when insertImage returns null.
     */
    public static Uri bitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * Returns null for a null bitmap or if encoding throws. startTime is used only for the
     * elapsed-time log.
     */
    public static byte[] compressByQualityToBitmap(Bitmap bitmap, long startTime) {
        if (bitmap == null) {
            return null;
        }
        // 质量压缩
        ByteArrayOutputStream bos = null;
        // The loop body runs before each decrement, so a first result of 3 MiB is encoded again at
        // 100, then at 90, 80 and so on. The loop stops once the output is at most 2 MiB or after
        // quality 10, so quality 0 is never used, and the logged value is 10 below the last
        // quality applied.
        int finishQuality = 100;
        try {
            bos = new ByteArrayOutputStream();
            //第一次压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // 循环判断如果压缩后图片是否大于2M,大于继续压缩
            for (; bos.toByteArray().length > 1024 * 1024 * 2 && finishQuality > 0; finishQuality -= 10) {
                //重置为空
                bos.reset();
                // 按当前质量压缩为jpeg格式，存放到bos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, finishQuality, bos);
            }
            // 2mb,质量压缩完后
            byte[] bytes = bos.toByteArray();
            //打印压缩后的大小
            if (bytes != null) {
                Log.i("BitmapUtil", "压缩比：" + finishQuality + "==" + "质量压缩后的大小：" + Formatter.formatFileSize(GlobalContext.getAppContext(), bytes.length) + "," + "==质量压缩后的图片格式：" + "==当前线程===:" + Thread.currentThread().getId());
            }
            // Recycling happens only on this success path, and the caller's bitmap is unusable
            // once the bytes are returned.
            bitmap.recycle();
            Log.i("BitmapUtil", "==当前线程：==" + Thread.currentThread() + "==离开了====总耗时：==" + (System.currentTimeMillis() - startTime));
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Because the method is synchronized on the class, calls from different threads run one at a
     * time. It returns null when the file cannot be decoded, since getBitmap then gives null and
     * compressByQualityToBitmap returns early.
     */
    public static synchronized byte[] compressBySize(String filePath) {
        long currentTimeMillis = System.currentTimeMillis();
        Log.i("BitmapUtil", "==当前线程：==" + Thread.currentThread() + "==进来了==" );
        // 读取图片的旋转角度
        int q = BitmapUtil.getBitmapRotateAngle(filePath);
        // 等比例压缩
        Bitmap bitmap = BitmapUtil.getBitmap(filePath, 1080, q);
        return BitmapUtil.compressByQualityToBitmap(bitmap, currentTimeMillis);

    }

    public static Uri convertResource2Uri(Context context, int resourId) {
        return Uri.parse("android.resource://" +
                context.getResources().getResourcePackageName(resourId)
                + "/" + context.getResources().getResourceTypeName(resourId)
                + "/" + context.getResources().getResourceEntryName(resourId));
    }

    /**
     * Only the bounds are decoded first. inSampleSize then follows the larger dimension: 1200 or
     * more gives 2, 2400 or more gives 4, as does 3600, and 4800 or more gives 8. A 3000x2000
     * photo therefore decodes at 750x500. Running out of memory returns null.
     */
    public static Bitmap createBitmap(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只解析图片边沿，获取宽高
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // 计算缩放比
        if (options.outWidth >= 1200 * 4 || options.outHeight >= 1200 * 4) {
            options.inSampleSize = 8;
        } else if (options.outWidth >= 1200 * 3 || options.outHeight >= 1200 * 3) {
            options.inSampleSize = 4;
        } else if (options.outWidth >= 1200 * 2 || options.outHeight >= 1200 * 2) {
            options.inSampleSize = 4;
        } else if (options.outWidth >= 1200 || options.outHeight >= 1200) {
            options.inSampleSize = 2;
        } else {
            options.inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError error) {
            return null;
        }
    }

    public static Bitmap decodeResource(Context context, int id) {
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    /**
     * The width is measured before rotation, so for 90 or 270 degrees the limit ends up on the
     * output height. For example, a file 2500 wide with maxSize 1080 is sampled by round(2.31) = 2
     * to 1250, then scaled by 0.864 to 1080.
     */
    public static Bitmap getBitmap(String imagePath, int maxSize, int q) {
        Bitmap b = getSampleBitmap(imagePath, maxSize);
        if (b == null) return null;

        float w = b.getWidth();
        float h = b.getHeight();
        Matrix m = new Matrix();

        if (q > 0) {
            m.postRotate(q);
        }
        if (w > maxSize) {
            float scale = maxSize / w; // 缩放比
            m.postScale(scale, scale);
        }
        return Bitmap.createBitmap(b, 0, 0, (int) w, (int) h, m, true);
    }

    /**
     * The view must already be laid out, because a zero width or height makes createBitmap throw.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Empty paths, unreadable files, a missing tag, and mirrored or transposed orientations all
     * give 0.
     */
    public static int getBitmapRotateAngle(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        int q = 0;
        ExifInterface ex = null;
        try {
            ex = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ex != null) {
            int ori = ex.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (ori) {
                case ExifInterface.ORIENTATION_NORMAL:
                    q = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    q = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    q = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    q = 270;
                    break;
                default:
            }
        }

        return q;
    }


    /**
     * When the width exceeds maxWidth, the sample size is the width ratio rounded to the nearest
     * integer; narrower images decode at full size. If decoding yields null, the log call throws
     * and the catch returns null.
     */
    public static Bitmap getSampleBitmap(String filePath, int maxWidth) {
        Bitmap b = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(filePath, options);
            // 计算缩放的比例
            int inSampleSize = 1;
            if (options.outWidth > maxWidth) {
                inSampleSize = Math.round((float) options.outWidth / (float) maxWidth);
            }
            inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
            options.inSampleSize = inSampleSize;
            // 按照压缩比读取图片
            options.inJustDecodeBounds = false;
            b = BitmapFactory.decodeFile(filePath, options);
            Log.i("BitmapUtil", "缩放比：" + options.inSampleSize + "==" + "等比压缩后的宽度：" + b.getWidth() + "," + "==等比压缩后的高度：" + b.getHeight() + "," + "==等比压缩后的大小：" + Formatter.formatFileSize(GlobalContext.getAppContext(), b.getByteCount()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return b;
    }

    public static boolean isBitmapAvailable(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }


    /**
     * 保存位图对象
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        // The File is returned even when writing failed, because IOExceptions are only printed, so
        // callers should check its length. The output is always JPEG at quality 100, whatever the
        // extension in path.
        File file = new File(path);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    //保存图片文件到系统相册
    public static boolean saveImageToGallery(Context context, String path) {
        try {
            return saveImageToGallery(context, BitmapFactory.decodeFile(path));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Decoding goes through createBitmap, so a large photo is encoded at its reduced size. The
     * result is PNG in Base64 without line breaks, or null if decoding fails.
     */
    public static String toBase64(String filePath) {
        Bitmap bitmap = BitmapUtil.createBitmap(filePath);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Any drawable other than a BitmapDrawable is drawn into a new bitmap of its intrinsic size. A
     * zero or negative dimension, such as the -1 some drawables report, becomes 1 pixel.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1,
                    drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    //保存位图到系统相册
    public static boolean saveImageToGallery(Context context, @NonNull Bitmap bitmap) {
        // Returns true when insertImage stored the image (it returns null when not). Every image
        // gets the same fixed title and description.
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bitmap, "示例下载图片", "示例下载图片") != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Encodes the same way as the path overload, but at the bitmap's full size and with no null
     * check.
     */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }


}
