/*
 * Wraps a line chart card: the view inflates its binding on construction, and setContent then
 * fills the title and configures the whole chart in one pass. It derives a y-axis ceiling from the
 * entries, installs a touch listener that decides whether the parent may intercept drags, and
 * wires a marker that receives the x label of a selected point. It then styles a filled cubic
 * line, formats x labels from the xLabel list and assigns the data last. xLabel is indexed by each
 * entry's x value, so it must hold an element at every such index.
 */
package com.norvozo.app.hall.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.norvozo.app.R
import com.norvozo.app.databinding.CompanyHallItemChartPageBinding
import kotlin.math.abs

class CompanyChartView : FrameLayout {

    private val binding: CompanyHallItemChartPageBinding =
        CompanyHallItemChartPageBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    init {
        initView()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    fun setContent(text: String?, xLabel: List<String?>?, datas: ArrayList<Entry>?) {
        binding.tvTitle.text = text
        // The ceiling is the largest y times 1.1 when positive, for headroom: a peak of 15 gives
        // 16.5, while no data or no positive value leaves it at 0 or below until the clamp further
        // down.
        var maxValue = 0f
        if (datas == null || datas.isEmpty()) {
            maxValue = 0f
        } else {
            for (each: Entry in datas) {
                if (maxValue == 0f) {
                    maxValue = each.y
                } else if (maxValue < each.y) {
                    maxValue = each.y
                }
            }
            if (maxValue > 0) {
                maxValue *= 1.1f
            }
        }
        binding.chart.isScaleEnabled = false   //禁止缩放
        var previousX = 0f
        var previousY = 0f
        // On each move, the step since the previous event decides the outcome. A mostly horizontal
        // drag stops the parent from intercepting, and a mostly vertical one lets the parent take
        // the gesture. Returning false still leaves every event to the chart.
        binding.chart.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                val deltaX = event.rawX - previousX
                val deltaY = event.rawY - previousY
                if (abs(deltaX) > abs(deltaY)) {
                    view.parent.requestDisallowInterceptTouchEvent(true  )
                } else {
                    view.parent.requestDisallowInterceptTouchEvent(false )
                }
            }
            previousX = event.rawX
            previousY = event.rawY
            return@setOnTouchListener false
        }
        binding.chart.setNoDataTextColor(Color.GRAY)
        binding.chart.description.isEnabled = false
        binding.chart.setNoDataText("暂无数据")
        binding.chart.extraRightOffset = 20F
        binding.chart.extraBottomOffset = 4F


        binding.chart.legend.isEnabled = false
        val markerView = CustomMPLineChartMarkerView(context, binding.chart)
        binding.chart.marker = markerView
        binding.chart.setDrawMarkers(true)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let {
                    // x is truncated to an Int and used as an index into xLabel, and a null xLabel
                    // leaves data null.
                    it.data = xLabel?.get(it.x.toInt())
                    markerView.refreshContent(it, h)
                }
            }

            override fun onNothingSelected() {
            }
        })

        //设置数据
        val dataSet = LineDataSet(datas, null)

        dataSet.setDrawHighlightIndicators(true)
        dataSet.setCircleColor(Color.RED)
        dataSet.setValueTextColor(Color.BLACK)
        dataSet.color = Color.parseColor("#4569DE")
        dataSet.setDrawCircles(true) //设置是否画圆
        dataSet.circleRadius = 4f
        dataSet.circleHoleRadius = 3f
        dataSet.setCircleColor(Color.parseColor("#4569DE"))
        dataSet.highlightLineWidth = 0.5f
        dataSet.highLightColor = Color.parseColor("#999999")
        dataSet.setDrawHorizontalHighlightIndicator(true)
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSet.setDrawCircleHole(true) //设置内圆与外圆之间是否填充透明度
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(true)
        val drawable = resources.getDrawable(R.drawable.company_hall_chart_fill_bg)
        dataSet.fillDrawable = drawable  //背景


        val lineData = LineData(dataSet)


        val xAxis2 = binding.chart.xAxis
        xAxis2.valueFormatter = IndexAxisValueFormatter(xLabel)
        xAxis2.position = XAxis.XAxisPosition.BOTTOM
        xAxis2.setDrawAxisLine(false)
        xAxis2.setDrawGridLines(false)
        xAxis2.setTextColor(Color.parseColor("#999999"))
        xAxis2.textSize = 12f
        // Replaces the index formatter set above. Labels split on '-': three or more parts a-b-c
        // give b-c, two parts a-b give b-a, one part is shown as is, and a null label gives an
        // empty string.
        xAxis2.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val value = xLabel?.get(value.toInt())
                val split = value?.split("-")
                return if (split.isNullOrEmpty()) {
                    ""
                } else if (split.size > 2) {
                    "${split[1]}-${split[2]}"
                } else if (split.size > 1) {
                    "${split[1]}-${split[0]}"
                } else {
                    split[0]
                }
            }
        }
        // Forces exactly four x labels spread evenly over the range.
        xAxis2.setLabelCount(4, true)


        binding.chart.axisRight.isEnabled = false
        val leftAxis: YAxis = binding.chart.axisLeft
        // A floor of 4 keeps the axis usable for small or empty data, and the granularity then
        // steps by the ceiling. 16.5 falls in the up-to-20 band and gets 4, 8.8 gets 2, the floor
        // of 4 gets 1, and anything over 40 gets 20.
        if (maxValue < 4) {
            maxValue = 4f
        }
        if (maxValue < 5) {
            leftAxis.granularity = 1f
        } else if (maxValue <= 10) {
            leftAxis.granularity = 2f
        } else if (maxValue <= 20) {
            leftAxis.granularity = 4f
        } else if (maxValue <= 40) {
            leftAxis.granularity = 10f
        } else {
            leftAxis.granularity = 20f
        }
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = maxValue
        leftAxis.setLabelCount(4)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setDrawGridLines(true)
        leftAxis.axisMinimum = 0F
        leftAxis.textColor = Color.parseColor("#999999")
        leftAxis.textSize = 12f
        leftAxis.setDrawAxisLine(false)
        // Assigned last, after both axes and the data set are configured.
        binding.chart.data = lineData
    }


    private fun initView() {
    }
}
