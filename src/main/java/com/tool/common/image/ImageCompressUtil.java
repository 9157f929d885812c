/*
 * Reduces a large image file by sample-rate decoding. Files of 100 KiB or less are copied
 * unchanged. Larger ones are measured without decoding, then decoded at a reduced sample size and
 * scaled to an exact size. They are then rotated upright from their EXIF orientation and written
 * to the destination as PNG or JPEG at quality 90.
 */
package com.tool.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.tool.common.util.FileUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @描述 图片压缩工具（采样率压缩）
 */
public class ImageCompressUtil {

    //获取图片旋转角度
    private static int getExifRotation(String filePath) {
        // Only the three plain rotation tags map to an angle; flipped or transposed orientations,
        // a missing tag and an unreadable file all give 0.
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    //给定图片角度
    private static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        Bitmap bt = null;
        try {
            // The bitmap is rebuilt even for a 0 angle; a failed rebuild, including the exception
            // from a null input bitmap, yields null.
            bt = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, false);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bt;
    }

    /**
     * 压缩图片
     * targetW和targetH分别为目标的宽高，源文件的宽高会根据这个数值相应的调整
     * 解决照片旋转
     */
    public static void compressPicture(String srcPath, String desPath, int targetW, int targetH) {
        FileOutputStream fos = null;
        Bitmap bitmap = null;
        // 100 * 1024 = 102400 bytes; at or below this size the file is copied and no decoding,
        // rotation or re-encoding happens.
        if (FileUtils.getFileSize(srcPath) <= 100 * 1024) {
            FileUtils.copyFile(srcPath, desPath);
            return;
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        int rotate = getExifRotation(srcPath);

        //inJustDecodeBounds如果为true的时候系统不会解析图像，但是会给op的宽高赋值
        //我们根据这个数值和目标大小进行对比计算出图片的压缩率sampleSize
        op.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, which the size calculation below reads.
        bitmap = BitmapFactory.decodeFile(srcPath, op);

        //然后将inJustDecodeBounds改为false，重新系统解析
        op.inJustDecodeBounds = false;
        float bmpW = op.outWidth;
        float bmpH = op.outHeight;
        //宽高要根据旋转动态赋值
        if (rotate != 90 && rotate != 270) {
            // Swaps targetW and targetH without a temporary, and does so when the angle is 0 or
            // 180: e.g. 720 and 1280 become 2000 and 720, then targetW = 1280.
            targetW = targetW + targetH;
            targetH = targetW - targetH;
            targetW = targetW - targetH;
        }
        float sampleSize = 1;
        // The shorter source side is compared with one target side. E.g. a 4000x3000 unrotated
        // photo with targets 720x1280 (swapped to 1280x720) gives 3000 / 1280 = 2.34375. Square
        // images keep a factor of 1.
        if (bmpW > bmpH && bmpH > targetW) {
            sampleSize = (bmpH / targetW);
        } else if (bmpW < bmpH && bmpW > targetH) {
            sampleSize = (bmpW / targetH);
        }
        // Catches a non-positive factor, which only a non-positive target value can produce, and
        // falls back to no reduction.
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        // The cast truncates, e.g. 2.34375 becomes 2, so the decoder returns a bitmap somewhat
        // larger than the final size.
        op.inSampleSize = (int) sampleSize;
        bitmap = BitmapFactory.decodeFile(srcPath, op);
        // Scales the decoded bitmap to source size divided by the exact factor: 4000 / 2.34375 =
        // 1706 and 3000 / 2.34375 = 1280.
        if (sampleSize > 1 && bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bmpW / sampleSize),
                    (int) (bmpH / sampleSize), true);
        }

        bitmap = rotateBitmap(bitmap, rotate);

        try {
            //保存图片
            fos = new FileOutputStream(desPath);
            if (null != bitmap) {
                // The output format follows the source extension, case-insensitively; any name not
                // ending in .png is written as JPEG.
                if (srcPath.toLowerCase().endsWith(".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
