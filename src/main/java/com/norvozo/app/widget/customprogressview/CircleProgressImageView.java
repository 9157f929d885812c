/*
 * Draws a play or pause bitmap centred in the view, with a red arc that grows clockwise from the
 * top around the bitmap's bounds. The bitmaps are decoded once in init. onMeasure stores the view
 * size and places the arc rectangle from the play bitmap. onDraw reads progress, maxProgress and
 * showPause to pick the image and the sweep. A Handler loop advances progress while the pause
 * image is showing.
 */
package com.norvozo.app.widget.customprogressview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvozo.app.R;

public class CircleProgressImageView extends View {
    private static final String TAG = CircleProgressImageView.class.getSimpleName();
    private Context context;
    private int strokeWidth = 5;

    private int progress;
    /**
     * Denominator of the sweep; setDuration replaces it, so progress counts in the same unit as
     * the duration.
     */
    private int maxProgress = 100;
    private boolean showPause;


    private int viewWidth;
    private int viewHeight;
    private int playResId;
    private int pauseResId;

    private  Paint paint;
    private Bitmap playBitmap;
    private Bitmap pauseBitmap;
    private RectF rect;
    /**
     * Each message with what 1, while showPause is set, adds 150 to progress, redraws and reposts
     * itself after 150 ms. showPause clears only when progress equals maxProgress exactly, for
     * example after ten steps when maxProgress is 1500; later messages then do nothing, which ends
     * the chain.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (showPause) {
                    progress += 150;
                    if (progress == maxProgress) {
                        showPause = false;
                    }
                    invalidate();
                    Message voiceMsg = handler.obtainMessage(1);
                    handler.sendMessageDelayed(voiceMsg, 150);
                }
            }
            super.handleMessage(msg);
        }
    };

    public void setDuration(int duration) {
        this.maxProgress = duration;
    }


    public CircleProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context con, AttributeSet attrs, int defStyleAttr) {
        context = con;
        // Attribute index 0 gives the play image and index 1 the pause image, each defaulting to a
        // bundled voice button.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.circle_progress_image_attrs);
        playResId = ta.getResourceId(0, R.mipmap.chat_voice_play_btn);
        pauseResId = ta.getResourceId(1, R.mipmap.chat_voice_pause_btn);
        ta.recycle();

        playBitmap = BitmapFactory.decodeResource(context.getResources(), playResId);
        pauseBitmap = BitmapFactory.decodeResource(context.getResources(), pauseResId);


        rect = new RectF();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * EXACTLY returns the size as given; AT_MOST caps it at 200, so 150 stays 150 and 400 becomes
     * 200; UNSPECIFIED gives 200.
     */
    public int measureSize(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, 200);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = 200;
                break;
        }
        return result;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(context,R.color.red));
        // The sweep is the progress fraction of 360 degrees, measured from the top; progress 25 of
        // 100 gives 90 degrees.
        canvas.drawArc(rect, -90, ((float)progress / maxProgress) * 360, false, paint);

        String sweepText = ((float)progress / maxProgress) * 360 + "";
        float left = (viewWidth / 2) - (playBitmap.getWidth() / 2);
        float top = (viewHeight / 2) - (playBitmap.getHeight() / 2);

        if (showPause) {

            canvas.drawBitmap(pauseBitmap, left, top, paint);
        } else {
            canvas.drawBitmap(playBitmap, left, top, paint);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = measureSize(widthMeasureSpec);
        viewHeight = measureSize(heightMeasureSpec);

        // The arc box is the play bitmap's box centred in the view, so the arc traces the bitmap's
        // edges; a 200 px width with a 60 px bitmap gives left 70 and right 130.
        rect.left =  (viewWidth / 2) - (playBitmap.getWidth() / 2);
        rect.top = (viewHeight / 2) - (playBitmap.getHeight() / 2);			// 上面
        rect.right = viewWidth / 2 + (playBitmap.getWidth() / 2);					// 右面
        rect.bottom = viewHeight / 2 + playBitmap.getHeight() / 2;		// 下面
    }

}
