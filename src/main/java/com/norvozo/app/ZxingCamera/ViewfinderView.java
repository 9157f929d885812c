/*
 * Draws the scanning overlay above the camera preview on each onDraw, using the framing rect from
 * CameraManager. The overlay is a darkened mask outside the frame, L-shaped corner marks, a text
 * label under the frame, a laser line moving down 5 pixels per draw, and candidate result points.
 * The laser position lives in two static fields shared by all instances and set from the frame on
 * the first draw. Points added through addPossibleResultPoint are drawn large on the next draw,
 * then kept for one more draw as smaller dots. While scanning, onDraw schedules a redraw of just
 * the frame area every 10 ms; with a result bitmap set, the bitmap replaces the overlays and no
 * redraw is scheduled.
 */
package com.norvozo.app.ZxingCamera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.norvozo.app.R;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation and result points.
 * viewfinder 取景窗
 */
//自定义的扫描框的大小、颜色、动画等操作
public final class ViewfinderView extends View {

    //画笔
    private final Paint paint;

    /**
     * When non-null, onDraw shows this image inside the frame instead of the corners, label, laser
     * and points, and the mask switches to resultMaskColor; here only clearResultBitmap changes
     * it.
     */
    private Bitmap resultBitmap;
    //蒙层颜色
    private final int maskColor;
    private final int resultMaskColor;

    //边框颜色
    private final int frameColor;
    //结果点的颜色
    private final int resultPointColor;

    //扫描文字颜色
    private final int labelTextColor;
    //扫描文字内容
    private final String labelText;
    //扫描文字大小
    private final float labelTextSize;
    //扫描文字距离上面扫描框的距离
    private final float labelTextPadding;

    //横线的颜色
    private final int laserColor;
    /**
     * Holds the points gathered since the last draw; onDraw swaps in a new empty set each time it
     * draws them.
     */
    private Collection<ResultPoint> possibleResultPoints;

    //上一次的结果点
    private Collection<ResultPoint> lastPossibleResults;

    //扫描线y轴的坐标
    public static int scannerY = 0;
    //扫描线在y轴的总距离
    public static int scannerBottom = 0;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //从attrs.xml拿到自定义属性值，设置默认值
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        // Attributes are read by their position in the ViewfinderView styleable array; each
        // default applies when the layout leaves that attribute unset.
        laserColor = array.getColor(6, 0x00ff00);
        frameColor = array.getColor(0, 0x00ff00);
        array.getColor(1, 0xffffff);
        // mask_color  拿到蒙层的颜色和透明度  和结果mask_color
        maskColor = array.getColor(7, 0x60000000);
        resultMaskColor = array.getColor(8, 0xb0000000);
        labelText = array.getString(2);
        labelTextColor = array.getColor(3, 0x90ffffff);
        labelTextSize = array.getDimension(5, 36.0f);
        labelTextPadding = array.getDimension(4, 0.0f);
        resultPointColor = array.getColor(9, 0xc0ffff00);
        array.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        // Starts empty so the first onDraw can call isEmpty without a null check.
        possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    //画扫描框四边框边线
    private void drawCornerFrame(Canvas canvas, Rect frame) {

        // w is the bar thickness and h the arm length in pixels, and each corner gets two bars
        // meeting in an L. For example, top-left covers x left..left+4 by y top..top+60 and x
        // left..left+60 by y top..top+4.
        int w = 4;
        int h = 60;
        paint.setColor(frameColor);

        //1,diagonal cut corner
        canvas.drawRect(frame.left, frame.top, frame.left + w, frame.top + h, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + h, frame.top + w, paint);
        canvas.drawRect(frame.right - w, frame.top, frame.right, frame.top + h, paint);
        canvas.drawRect(frame.right - h, frame.top, frame.right, frame.top + w, paint);

        canvas.drawRect(frame.left, frame.bottom - w, frame.left + h, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - h, frame.left + w, frame.bottom, paint);

        canvas.drawRect(frame.right - w, frame.bottom - h, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - h, frame.bottom - w, frame.right, frame.bottom, paint);
    }

    //扫描框外布局蒙层
    private void drawMaskedArea(Canvas canvas, Rect frame, int width, int height) {
        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);

        // Four bands cover everything outside the frame: full width above, strips left and right,
        // full width below. The +1 offsets start the right and bottom bands one pixel past
        // frame.right and frame.bottom.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    //画激光动画
    private void drawLaserScanner(Canvas canvas, Rect frame) {
        paint.setColor(laserColor);

        // 设置线性渐变 ， 参数为x轴，y轴的起点和终点
        Shader mShader = new LinearGradient(frame.left, scannerY, frame.left, scannerY + 3, getTranslucentColor(laserColor), laserColor, Shader.TileMode.MIRROR);

        //设置扫描线径向渐变,参数一，二为坐标点，参数三为半径，参数四为开始颜色，参数五为结束颜色
        RadialGradient rg = new RadialGradient(frame.left + frame.width() / 2, scannerY + 1, 360, laserColor, getTranslucentColor(laserColor), Shader.TileMode.MIRROR);

        //以坐标点为中心像四周扩散渐变,参数一二为坐标点，参数三为开始颜色，参数四为结束颜色
        SweepGradient sg= new SweepGradient(frame.left + frame.width() / 2, scannerY + 3,getTranslucentColor(laserColor), laserColor);

        //组合渲染器,参数为两个Shader，Src为源图像使用的渲染器（被替代），Dst为目标图像使用的渲染器（上层显示的渐变）
        ComposeShader mCShader = new ComposeShader(rg,mShader,PorterDuff.Mode.ADD);

        // Only the linear gradient is applied: a 3-pixel band fading from the translucent laser
        // color at scannerY to the full color at scannerY+3.
        paint.setShader(mShader);

        if (scannerY <= scannerBottom) {
            // Inset by 60 on each side, the same length as the corner arms, so the line runs
            // between them.
            canvas.drawRect(frame.left+60, scannerY, frame.right-60, scannerY + 3, paint);
            scannerY += 5;
        } else {
            scannerY = frame.top;
        }
        // Cleared because the same Paint is reused for the mask, corners and text.
        paint.setShader(null);
    }

    //返回取色后的颜色值
    public int getTranslucentColor(int loginBg){
        // Keeps the low six hex digits and puts alpha 20 in front. For example, 0xff00ff00 gives
        // "ff00ff00", then "00ff00", then "2000ff00": the same green at alpha 0x20. It expects a
        // color whose hex form has eight digits, that is an alpha byte of 0x10 or more.
        @SuppressLint("DefaultLocale") String colorStr = String.format("20%s", Integer.toHexString(loginBg).substring(2));
        return Integer.valueOf(colorStr, 16);
    }

    private void drawTextLabel(Canvas canvas, Rect frame) {
        paint.setColor(labelTextColor);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centered horizontally on the frame, with its baseline 90 pixels plus labelTextPadding
        // below the frame's bottom.
        canvas.drawText(labelText, frame.left + frame.width() / 2, frame.bottom + 90 + labelTextPadding, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without a framing rect nothing is drawn and no redraw is scheduled, so the animation
        // only starts on a later invalidate.
        Rect frame = CameraManager.get().getFramingRect();
        if (frame == null) {
            return;
        }
        // Either static being 0 means the laser has no track yet, so both are taken from this
        // frame. Being static, the values carry over to later instances and are not refreshed when
        // the frame changes.
        if (scannerY == 0 || scannerBottom == 0) {
            //拿到扫描线初始化时候的y轴坐标
            scannerY = frame.top;
            //拿到扫描线总共要扫描到的坐标点
            scannerBottom = frame.bottom;

        }


        int width = canvas.getWidth();
        int height = canvas.getHeight();

        //扫描框外部布局蒙层
        drawMaskedArea(canvas, frame, width, height);


        // Full alpha so the bitmap is drawn opaque over the preview.
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            //绘制四边框
            drawCornerFrame(canvas, frame);
            //绘制提示文字
            drawTextLabel(canvas, frame);
            //绘制扫描线
            drawLaserScanner(canvas, frame);
            //拿到可能的点
            Collection<ResultPoint> currentPossible = possibleResultPoints;

            //拿到上一次的点
            Collection<ResultPoint> currentLast = lastPossibleResults;

            // When no new points arrived, the previous set is cleared, but currentLast still holds
            // it, so those dots are drawn once more in this pass.
            if (currentPossible.isEmpty()) {
                lastPossibleResults = null;
            } else {
                // A fresh set is swapped in so points added during or after this draw go to the
                // next pass, and the drawn set becomes the last set. Trace: draw 1 gets {A} and
                // shows A at radius 6, draw 2 with no new points shows A at radius 3, and draw 3
                // shows nothing.
                possibleResultPoints = new HashSet<ResultPoint>(5);
                lastPossibleResults = currentPossible;
                paint.setAlpha(255);//set paint opacity to full
                paint.setColor(resultPointColor);
                //画出点  半径为6
                for (ResultPoint point : currentPossible) {
                    // Point coordinates are offset by the frame's top-left corner, so they are
                    // expected relative to the framing rect.
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                }
            }

            // Points from the previous pass are drawn smaller, at radius 3.
            if (currentLast != null) {
                paint.setAlpha(127);
                paint.setColor(resultPointColor);

                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, but only ，在动画间，重新绘制界面
            // repaint the laser line,
            // not the entire viewfinder mask.

            postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }


    public void addPossibleResultPoint(ResultPoint point) {
        // Collected points are drawn and then dropped on the next onDraw.
        possibleResultPoints.add(point);
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        // Invalidates the whole view so the mask goes back to maskColor and the scanning overlays
        // resume.
        invalidate();
    }
}
