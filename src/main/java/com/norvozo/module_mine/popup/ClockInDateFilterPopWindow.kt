/*
 * Shows a popup below an anchor view where the user picks a start and an end date, shows each as
 * year-month-day text and returns both through a confirm callback. showPopupWindow is the entry
 * point: it stores the activity and dates, inflates the layout, caps the content height to the
 * space under the anchor, wires the clicks and calls showAsDropDown. The two picker methods open
 * bottom dialogs and write into the shared startDate and endDate fields, which reset and confirm
 * then read. Because activity is lateinit, showPopupWindow must run before any other method
 * touches it.
 */
package com.norvozo.module_mine.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_mine.R
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.ActivityUtils
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.OnClickNoFastListener
import com.tool.common.ui.PickerViewUtil
import com.tool.common.ui.widget.GPFilterSelectView
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ClockInDateFilterPopWindow  : PopupWindow() {


    /**
     * Set only in showPopupWindow; calcHeightBelowAnchor and both pickers read it, so reaching
     * them first throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private var contentView: View? = null

    private var startDateView: GPFilterSelectView?=null
    private var endDateView: GPFilterSelectView?=null
    /**
     * Current selection shared by both pickers, resetDates and the confirm button; confirm only
     * passes it on when both are set or both are null.
     */
    private var startDate: Date?=null
    private var endDate: Date?=null


    private var showAnimation: Animation? = null
    private var dismissAnimation: Animation? = null
    private var dismissAction: Action0? = null
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date?): String {
        if(date==null){
            return ""
        }
        return try {
            SimpleDateFormat("yyyy-MM-dd").format(date)
        }catch (e:Exception){
            ""
        }
    }
    /**
     * Result is the full real screen height minus the anchor's visible bottom edge minus the
     * navigation bar. For example, 2400 px screen, anchor bottom at 300 and a 130 px bar gives
     * 1970 px.
     */
    private fun calcHeightBelowAnchor(anchor: View): Int {
        val anchorLocation = Rect()
        anchor.getGlobalVisibleRect(anchorLocation)
        var reallyHeight = 0
        // From API 30 the display comes from the activity; older levels go through the window
        // manager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val dm = DisplayMetrics()
            activity.display?.getRealMetrics(dm)
            reallyHeight = dm.heightPixels
        } else {
            val dm = DisplayMetrics()
            activity.windowManager?.defaultDisplay?.getRealMetrics(dm)
            reallyHeight = dm.heightPixels
        }
        reallyHeight -=  anchorLocation.bottom
        // 去除导航条高度
        reallyHeight -= DisplayUtil.getBottomNavigationBarHeight(activity)
        return  reallyHeight

    }

    /**
     * Rejects a start later than the current end with a toast, but only when they fall on
     * different days. A later time on the same day is accepted. setType shows only year, month and
     * day columns.
     */
    private fun showStartDatePicker(selectResult:Action1<Date?>) {
        val pickerView = TimePickerBuilder(
            activity,
            OnTimeSelectListener { date, _ ->
                if (date == null) return@OnTimeSelectListener
                if (endDate != null) {
                    if (endDate!!.before(date)) {
                        //判断结束时间和开始时间同一天
                        val endDateDayStr = formatDate(
                            endDate
                        )
                        val startDateDaySTr = formatDate(
                            date
                        )
                        if (endDateDayStr != startDateDaySTr) {
                            ToastUtils.show("开始时间不能大于结束时间")
                            return@OnTimeSelectListener
                        }
                    }
                }
                startDate = date
                selectResult.call(startDate)
            }
        )
            .isDialog(true)
            .setType(
                true, true, true,
                false, false, false
            )

        // 设置时间
        val c: Calendar? =
            if (this.startDate == null) {
                // With no start chosen yet, null goes to setTimeParam, which then picks the
                // wheel's first value.
                null
            } else {
                val c: Calendar = Calendar.getInstance()
                c.time = this.startDate
                c
            }
        // Assumes the returned picker has a dialog because isDialog(true) was set; the window is
        // pinned to the bottom, stretched to screen width and left undimmed.
        PickerViewUtil.setTimeParam(
            pickerView, activity,
            "开始日期", c
        ).apply {
            (this.dialog!!.window)?.apply {
                setWindowAnimations(R.style.dialog_common_anim)
                setGravity(Gravity.BOTTOM)
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(attributes)
                layoutParams.width = DisplayUtil.getScreenWidth()
                attributes = layoutParams
                setDimAmount(0f)
            }
        }.show()
    }
    /**
     * Clears only the local state and texts; the caller sees nothing until confirm is tapped,
     * which then passes (null, null).
     */
    private fun resetDates() {
        this.startDate = null
        this.endDate = null
        startDateView?.setContent("")
        endDateView?.setContent("")
    }
    /**
     * Mirror of the start picker: an end earlier than the start is refused only when the two fall
     * on different days.
     */
    private fun showEndDatePicker(selectResult:Action1<Date?>) {
        val pickerView = TimePickerBuilder(
            activity,
            OnTimeSelectListener { date: Date?, v: View? ->
                if (date == null) return@OnTimeSelectListener
                if (startDate != null) {
                    if (date.before(startDate)) {
                        //判断结束时间和开始时间同一天
                        val endDateDayStr = formatDate(
                            date
                        )
                        val startDateDaySTr = formatDate(
                            startDate
                        )
                        if (endDateDayStr != startDateDaySTr) {
                            ToastUtils.show("结束时间不能小于开始时间")
                            return@OnTimeSelectListener
                        }
                    }
                }
                this.endDate = date
                selectResult.call(endDate)

            }
        )
            .isDialog(true)
            .setType(
                true, true, true,
                false, false, false
            )

        // 设置时间
        val c: Calendar? =
            if (this.endDate == null) {
                null
            } else {
                val c: Calendar = Calendar.getInstance()
                c.setTime(this.endDate!!)
                c
            }
        PickerViewUtil.setTimeParam(
            pickerView, activity,
            "结束日期", c
        ).apply {
            dialog!!.window?.apply {
                setWindowAnimations(R.style.dialog_common_anim)
                setGravity(Gravity.BOTTOM)
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(attributes)
                layoutParams.width = DisplayUtil.getScreenWidth()
                attributes = layoutParams
                setDimAmount(0f)
            }
        }.show()
    }

    /**
     * The exit animation starts first, and the real PopupWindow dismiss runs only in
     * onAnimationEnd, so the window stays on screen while it plays. dismissAction fires at once,
     * before the window is actually gone.
     */
    override fun dismiss() {
        contentView?.startAnimation(dismissAnimation)
        dismissAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                super@ClockInDateFilterPopWindow.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        dismissAction?.call()
    }

    /**
     * From API 24 the height is reset to the space below the anchor, replacing the MATCH_PARENT
     * set in showPopupWindow. Nothing is shown for an invalid activity, and any exception is
     * printed and swallowed, so a failed show leaves the popup hidden without telling the caller.
     */
    override fun showAsDropDown(anchor: View) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setHeight(calcHeightBelowAnchor(anchor))
            }
            if (ActivityUtils.isValid(activity)) {
                super.showAsDropDown(anchor)
                contentView?.startAnimation(showAnimation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false without touching any state when the activity is invalid, otherwise true. The
     * same instance can be reused, since every call inflates a fresh layout and rebinds all views
     * and listeners.
     */
    fun showPopupWindow(
        activity: Activity,
        targetView: View,
        leftDate: Date?,
        rightDate: Date?,
        dismissAction: Action0,
        confirmAction: Action2<Date?, Date?>
    ): Boolean {
        if(!ActivityUtils.isValid(activity)){
            return false
        }

        // An already showing popup, even one still running its exit animation, is closed at once
        // below, without the exit animation and without firing a callback.
        this.dismissAction = dismissAction
        if (isShowing) {
            dismissAnimation?.setAnimationListener(null)
            contentView?.clearAnimation()
            super.dismiss()
        }
        // Dates are stored before the views are built so the pickers and confirm start from the
        // caller's range.
        this.activity = activity
        this.startDate=leftDate
        this.endDate=rightDate

        // Inflated with a null parent, so the window size comes from the width and height set just
        // below.
        contentView = LayoutInflater.from(activity)
            .inflate(R.layout.date_filter_pop_window_layout, null, false)
        setContentView(contentView!!)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.WindowStyle
        isFocusable = true
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //弹出 退出动画
        showAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_filter_show)
        dismissAnimation = AnimationUtils.loadAnimation(
            activity,
            R.anim.anim_filter_dismiss
        )
        // Keeps the soft keyboard hidden while the focusable popup is open.
        inputMethodMode = INPUT_METHOD_FROM_FOCUSABLE
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        //初始化view、点击事件
        val viewAllBg = contentView!!.findViewById<View>(R.id.view_all_bg)
        val llRootContent = contentView!!.findViewById<LinearLayout>(R.id.ll_top_content)
        startDateView = contentView!!.findViewById(R.id.startDateFilterView)
        endDateView = contentView!!.findViewById(R.id.endDateFilterView)
        val tvResetTime = contentView!!.findViewById<TextView>(R.id.tvReset)
        val tvTimeSure = contentView!!.findViewById<TextView>(R.id.tvSure)
        // The inner panel is capped to the space under the anchor so its content fits between the
        // anchor and the navigation bar.
        val maxHeight = calcHeightBelowAnchor(targetView)
        val lp =
            llRootContent.layoutParams as ConstraintLayout.LayoutParams
        lp.matchConstraintMaxHeight = maxHeight // px 值
        startDateView?.setContent(formatDate(leftDate))
        endDateView?.setContent(formatDate(rightDate))
        // Tapping the background outside the panel closes the popup through the animated dismiss.
        viewAllBg.setOnClickListener(object : OnClickNoFastListener() {
            public override fun onNoFastClick(v: View?) {
                dismiss()
            }
        })
        // Empty handler makes the panel take its own taps so they never reach the background's
        // dismiss.
        llRootContent.setOnClickListener(object : OnClickNoFastListener() {
            public override fun onNoFastClick(v: View?) {
            }
        })
        // Taps within 1000 ms are ignored. The picker has already stored the date in the field by
        // the time this callback sets the text.
        startDateView?.setOnClickListener {  if(ClickUtils.isFastDoubleClick(1000,startDateView))  return@setOnClickListener
            showStartDatePicker{
                startDateView?.setContent(formatDate(it))
            }

        }
        endDateView?.setOnClickListener {  if(ClickUtils.isFastDoubleClick(1000,endDateView))  return@setOnClickListener
            showEndDatePicker{
                endDateView?.setContent(formatDate(it))
            }

        }
        tvResetTime.setOnClickListener(object : OnClickNoFastListener() {
            public override fun onNoFastClick(v: View?) {
                resetDates()
            }
        })
        // Exactly one chosen date is refused with a toast. Both set or both null go to
        // confirmAction, and then the popup closes.
        tvTimeSure.setOnClickListener(object : OnClickNoFastListener() {
            public override fun onNoFastClick(v: View?) {
                if(startDate==null&&endDate!=null){
                    ToastUtils.show("请选择开始日期")
                    return
                }
                if(startDate!=null&&endDate==null){
                    ToastUtils.show("请选择结束日期")
                    return
                }
                confirmAction.call(startDate, endDate)
                dismiss()
            }
        })
        showAsDropDown(targetView)
        return true
    }
}
