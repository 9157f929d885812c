/*
 * Paints a white shape whose top edge is a quadratic curve dipping from both top corners down to
 * the bottom edge at the centre, which leaves that bulge transparent. onMeasure stores the
 * measured size, and onDraw rebuilds the path from it on every draw.
 */
package com.norvozo.app.user.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * 绘制曲线形状的View
 */
class CurveShapeView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f
    private val fillPaint = Paint()
    private val curvePath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 设置画笔颜色为白色
        fillPaint.color = android.graphics.Color.WHITE
        fillPaint.isAntiAlias = true
        // 清除上一次绘制的路径
        curvePath.reset()
        //起始点
        curvePath.moveTo(0f, 0f)
        // 从左上角到右上角绘制向下凸出的曲线
        curvePath.quadTo(viewWidth / 2, viewHeight * 2, viewWidth, 0f)
        //绘制回底部边
         curvePath.lineTo(viewWidth,viewHeight)
         curvePath.lineTo( 0f,viewHeight)
        // 闭合路径，绘制直线到起点
        curvePath.close()
        // 绘制曲线路径
        canvas.drawPath(curvePath, fillPaint)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取测量后的View宽度和高度
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
    }

}
