/*
 * Draws a row of progress nodes, each a stroked circle with its title below it and a line to the
 * next node; the title paint takes its starting size from the text view's text size. setNodeData
 * stores the titles and the reached indexes, computeTextBounds measures each title, and
 * measureContent sets the height and shrinks the text until the columns fit. onMeasure repeats
 * these steps with the real width. onDraw splits the width into equal columns and colors nodes and
 * lines from progressIndexes.
 */
package com.norvozo.app.user.role.company

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.norvozo.util_base_module.utils.DisplayUtil

class NodePointProcessBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private lateinit var mCirclePaint: Paint
    private lateinit var mTextPaint: TextPaint
    private var nodeCount = 0
    private var lineMargin = 0
    private var totalHeight = 0f//总高度
    private var totalWidth = 0f//总宽度
    private var textColor: Int = Color.parseColor("#333333")
    private var highlightColor: Int = Color.parseColor("#E01616")
    private var activeColor: Int = Color.parseColor("#E01616")
    private var inactiveColor: Int = Color.parseColor("#E5E5E5")
    /**
     * One dp in pixels; the sizes below are multiples of it. For example, where one dp is 3px,
     * nodeRadius is 9px and textAreaHeight is 96px.
     */
    private val unitPx = DisplayUtil.dip2px(1f).toFloat()
    private var nodeRadius: Float = unitPx * 3
    private var activeNodeRadius: Float = unitPx * 4.25f
    private var strokeWidth = 0f
    private var activeStrokeWidth = 0f
    private var lineStrokeWidth = 0f
    private var textAreaHeight = 0f
    private var minGap = 0f

    private var titles: MutableList<String> = mutableListOf()
    private var progressIndexes: MutableSet<Int> = mutableSetOf()
    private var textBounds: MutableList<Rect> = mutableListOf()

    init {
        strokeWidth = unitPx * 2
        activeStrokeWidth = unitPx * 3.5f
        lineStrokeWidth = unitPx * 2
        textAreaHeight = unitPx * 32
        minGap = unitPx * 1
        // initPaints must come first, because computeTextBounds and measureContent use the
        // lateinit mTextPaint.
        initPaints()
        setNodeData(titles, progressIndexes)
    }

    private fun measureContent(){
        val rect = Rect()
        mTextPaint.getTextBounds("中", 0, 1, rect)
        // The height is the node diameter plus the text area plus the bounds height of a sample
        // character plus the font height; both branches of the last term give the same value.
        totalHeight = (nodeRadius*2)+(textAreaHeight)+rect.height()+if(textBounds.isEmpty()) getFontHeight(mTextPaint) else getFontHeight(mTextPaint)
        if (measuredWidth==0||textBounds.isEmpty())return
        //计算总宽度
        var textMaxWidth=0
        textBounds.forEach {
            textMaxWidth=textMaxWidth.coerceAtLeast(it.width())
            totalWidth += it.width()
        }
        // Each column is sized for the widest title. Example: a width of 300 and four titles with
        // the widest at 80 give 320, and 300 - 320 is below 3 × minGap, so the text shrinks by 1sp
        // and the check runs again; the smaller size stays on mTextPaint.
        totalWidth = textMaxWidth * titles.size.toFloat()
        if (measuredWidth-totalWidth<minGap*(titles.size-1)){
            mTextPaint.textSize-=DisplayUtil.sp2px(1f)
            computeTextBounds()
            measureContent()
        }else{
            // This replaces the height set in onMeasure, even when that height was EXACTLY.
            setMeasuredDimension(measuredWidth, totalHeight.toInt())
        }
    }

    private fun getFontHeight(p: Paint): Float {
        val fm: Paint.FontMetrics = p.getFontMetrics()
        return fm.bottom - fm.top - fm.descent
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height fallback below uses totalHeight from the previous measureContent; the final
        // measureContent call may then shrink the text and replace the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        computeTextBounds()
        // When the width is not EXACTLY, this falls back to the width the titles need, limited by
        // the spec; measureContent then fits the text.
        val measuredWidth = if(MeasureSpec.EXACTLY == widthSpecMode) MeasureSpec.getSize(widthMeasureSpec) else View.resolveSize(((textBounds.maxOfOrNull { it.width() } ?: 0) * titles.size + minGap * (titles.size - 1).coerceAtLeast(0)).toInt(), widthMeasureSpec)
        val measuredHeight = if(MeasureSpec.EXACTLY == heightSpecMode)MeasureSpec.getSize(heightMeasureSpec) else totalHeight.toInt()
        setMeasuredDimension(measuredWidth, measuredHeight)
        measureContent()
    }

    private fun initPaints() {

        mTextPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = this@NodePointProcessBar.textSize
            color = textColor
        }

        mCirclePaint = Paint().apply {
            isAntiAlias = true
            color = activeColor
            style = Paint.Style.STROKE
            strokeWidth = this@NodePointProcessBar.strokeWidth
        }
    }

    fun setNodeData(titles: MutableList<String>, progressIndexSet: MutableSet<Int>) {
        // Both collections are kept by reference, so changes the caller makes later show up on the
        // next draw.
        this.titles = titles
        progressIndexes = progressIndexSet
        computeTextBounds()
        measureContent()
        invalidate()
    }

    /**
     * 计算文字边界
     */
    private fun computeTextBounds() {
        textBounds.clear()
        titles.forEach {
            var rect = Rect()
            mTextPaint.getTextBounds(it, 0, it.length, rect)
            textBounds.add(rect)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (titles.isNullOrEmpty() || textBounds.isNullOrEmpty()) return

        nodeCount = titles.size
        //绘制标题文本
        val baseLine = height / 2 + getFontHeight(mTextPaint)+((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)/2
        for (i in 0 until nodeCount) {
            var isBold = false
            var strokeWidth2 = strokeWidth
            var radius = nodeRadius
            if (progressIndexes.contains(i)) {
                // Only the node whose index equals the set size minus one is enlarged and drawn
                // bold; with {0,1,2}, that is node 2.
                if (progressIndexes.size == i+1) { //最后一个显示较大点高亮
                    isBold = true
                    radius = activeNodeRadius
                    strokeWidth2 = activeStrokeWidth
                    mCirclePaint.color = activeColor
                } else {
                    mCirclePaint.color = activeColor
                }
            } else {
                mCirclePaint.color = inactiveColor
            }
            mCirclePaint.style = Paint.Style.STROKE
            mCirclePaint.strokeWidth = strokeWidth2
            //文字宽度
            val textWidth = textBounds[i].width()
            val eachWidthAvg = width*1f/nodeCount
            // Example: a width of 400 with four nodes gives 100px columns, so node 1's title is
            // centered on x = 150.
            val baseX = eachWidthAvg/2f-textWidth/2f+eachWidthAvg*i
            mTextPaint.isFakeBoldText = isBold
            canvas.drawText(titles[i], baseX, baseLine, mTextPaint)

            // 绘制节点
            val circleY = height/2f-nodeRadius-textAreaHeight/2f
            canvas.drawCircle(eachWidthAvg/2f+eachWidthAvg*i,  circleY, radius, mCirclePaint)

            // 绘制连接线
            mCirclePaint.strokeWidth=lineStrokeWidth
            if (i < nodeCount - 1) {
                if (progressIndexes.contains(i+1)) {
                    mCirclePaint.color = activeColor
                } else {
                    mCirclePaint.color = inactiveColor
                }
                // The segment runs from this circle's edge to the next center minus this node's
                // radius, and it is active only when node i+1 is in the set.
                val lineStartX = eachWidthAvg*i+eachWidthAvg/2f+radius+strokeWidth2/2f+lineMargin
                val lineEndX = eachWidthAvg*i+eachWidthAvg+eachWidthAvg/2f-radius-lineMargin
                canvas.drawLine(lineStartX, circleY, lineEndX, circleY, mCirclePaint)
            }
        }
    }

}
