/*
 * Measures to its full content height and, after drawing its children, draws a 4px line under each
 * cell except the cells in the last row.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.norvozo.app.R;

public class LineGridView extends GridView {

	public LineGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View localView = getChildAt(0);
		if(localView != null){
			// The column count is inferred from the first child's width; for example, 1080 / 360 =
			// 3.
			int column = getWidth()/localView.getWidth();
			int childCount = getChildCount();
			int remain = childCount % column;
			int rowCount;
			// Rows use ceiling division. With 7 children in 3 columns, remain is 1 and there are 3
			// rows, so lastRowEndPosition is 6 and only children 1 to 6 get a line.
			if(remain == 0){
				rowCount = childCount/column;
			}else {
				rowCount = childCount/column + 1;
			}
			int colCount = rowCount -1;
			int lastRowEndPosition = colCount * column;
			Paint linePaint = new Paint();
			Paint linePaint2 = new Paint();
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint2.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(4.0F);
			linePaint2.setStrokeWidth(2.0F);
			linePaint.setColor(getResources().getColor(R.color.common_fff6f8fc));
			linePaint2.setColor(getResources().getColor(R.color.white));
			for (int i = 0; i < childCount; i++){
				View cellView = getChildAt(i);
				int position = i + 1;
				// bottom line for every cell except those in the last row
				if(position <= lastRowEndPosition){
					canvas.drawLine(cellView.getLeft(),cellView.getBottom(),cellView.getRight(),cellView.getBottom(),linePaint);
				}
			}
			if(remain!= 0){
				int missing = column - remain;
				for (int j=0;j<missing;j++) {
					getChildAt(childCount -1);
				}
			}
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits in the spec's size bits. AT_MOST lets the grid grow to the
		// height of all its rows instead of being limited to the parent's height.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
