/*
 * Draws a full-view overlay in a solid color with an oval erased from it. The activity sets the
 * oval's bounds through drawHollowRect and recolors the fill through updateBgColor. Both store
 * state and request a redraw, and onDraw paints the color, then clears the oval.
 */
package com.veltefen.face.sample;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.veltefen.face.R;

public class FaceLayerView extends View {

	private Paint backgroundPaint;
	private Paint holePaint;
	private RectF hollowRect;

	public FaceLayerView(Context context) {
		super(context);
		initPaints(context, null, 0);
	}

	public FaceLayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context, attrs, 0);
	}

	public FaceLayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context, attrs, defStyle);
	}

	private void initPaints(Context context, AttributeSet attrs, int defStyle) {
		backgroundPaint = new Paint();
		// Starts with the viewBgColor resource until updateBgColor replaces it.
		backgroundPaint.setColor(getResources().getColor(R.color.viewBgColor));
		backgroundPaint.setStyle(Paint.Style.FILL);

		holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		holePaint.setColor(Color.TRANSPARENT);
		// CLEAR erases the pixels under the oval, so the hole comes out transparent.
		holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	public void drawHollowRect(RectF rect) {
		hollowRect = rect;
		// postInvalidate lets callers request a redraw from any thread.
		this.postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(backgroundPaint.getColor());
		if (hollowRect != null) {
			// A square rect, as the activity passes, gives a circular hole.
			canvas.drawOval(hollowRect, holePaint);
		}
	}

	public void updateBgColor(int bgColor) {
		backgroundPaint.setColor(bgColor);
		postInvalidate();
	}
}
