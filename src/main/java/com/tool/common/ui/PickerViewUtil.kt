/*
 * Configures XUI time and options picker builders with a shared custom toolbar layout (cancel,
 * title, submit), a selectable date range and a default selection, then builds and returns the
 * picker. Each builder extension follows the same order: set line spacing, compute the range,
 * create an empty Ref holder, and install a layout callback whose click listeners read that
 * holder. It then builds, and only after that stores the built picker in the holder, so the
 * buttons act on a picker that did not exist when they were wired. The live start time picker also
 * shares its hour and minute wheels through Refs. Its change listener narrows their ranges on the
 * first selectable day, and its submit handler turns the narrowed wheel indices back into a real
 * hour and minute before reporting the date.
 */
package com.tool.common.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.tool.common.R
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.WheelTime
import com.xuexiang.xui.widget.picker.widget.adapter.NumericWheelAdapter
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectChangeListener
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Holds only a companion object. No state is kept between calls: each picker's state lives in Ref
 * holders captured by that picker's own listeners.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class PickerViewUtil {

    companion object {

        /*
         * The builder functions below in the form of plain calls, PickerViewUtil.setTimeParam(builder,
         * context, title), as many callers write them: each hands its builder to the extension of the
         * same name. The JVM names differ from the extensions', whose compiled form takes the same
         * parameters.
         */

        @JvmName("birthTimeParamOf")
        fun setBirthTimeParam(builder: TimePickerBuilder, context: Context?, title: String?, defaultSelect: Calendar? = null): TimePickerView =
            builder.setBirthTimeParam(context, title, defaultSelect)

        /**
         * Nothing in the arguments mentions T, so the caller's expected result type fixes it. The
         * defaults match the extension's defaults, so leaving out an argument gives the same
         * picker through either entry point.
         */
        @JvmName("commonParamOf")
        fun <T : Any> setCommonParam(
            builder: OptionsPickerBuilder,
            context: Context?,
            title: String?,
            listener: OnOptionsSelectChangeListener? = null,
            defaultSelectIndex: Int? = null,
            tipsText: String? = null,
            tipsTextColor: Int? = null,
            tipsBgColor: Int? = null,
            hideTopLeftButton: Boolean? = false,
            isForbiddenClickBlankCancel: Boolean? = false,
        ): OptionsPickerView<T> = builder.setCommonParam(
            context, title, listener, defaultSelectIndex, tipsText, tipsTextColor, tipsBgColor,
            hideTopLeftButton, isForbiddenClickBlankCancel
        )

        @JvmName("graduateTimeParamOf")
        fun setGraduateTimeParam(builder: TimePickerBuilder, context: Context?, title: String?, date: Calendar? = null): TimePickerView =
            builder.setGraduateTimeParam(context, title, date)

        @JvmName("jobOnlineTimeParamOf")
        fun setJobOnlineTimeParam(builder: TimePickerBuilder, context: Context?, title: String?): TimePickerView =
            builder.setJobOnlineTimeParam(context, title)

        /**
         * selectAction1 receives the date after resolveSelectedDate has corrected the hour and
         * minute, not the raw wheel text.
         */
        @JvmName("liveStartTimeParamOf")
        fun setLiveStartTimeParam(builder: TimePickerBuilder, context: Context?, title: String?, selectAction1: Action1<Date>?): TimePickerView =
            builder.setLiveStartTimeParam(context, title, selectAction1)

        @JvmName("registerTimeParamOf")
        fun setRegisterTimeParam(builder: TimePickerBuilder, context: Context?, title: String?): TimePickerView =
            builder.setRegisterTimeParam(context, title)

        @JvmName("timeParamOf")
        fun setTimeParam(builder: TimePickerBuilder, context: Context?, title: String?, date: Calendar? = null): TimePickerView =
            builder.setTimeParam(context, title, date)

        @JvmName("validTimeParamOf")
        fun setValidTimeParam(builder: TimePickerBuilder, context: Context?, title: String?): TimePickerView =
            builder.setValidTimeParam(context, title)

        /**
         * Binds the toolbar of a custom live time layout (PickerLayoutListener) that reports text:
         * the title goes into tvTitle; submit hands callback the selected text held in selectedRef,
         * or, while nothing is selected yet, the calendar's time as "yyyy-MM-dd HH:mm", and keeps
         * that text in selectedRef. startRef and endRef hold the range's ends as the same text
         * ("" for open): a choice before the start or after the end is not reported. Cancel reports
         * nothing.
         */
        fun bindLiveLayout(
            startRef: Ref.ObjectRef<String>,
            endRef: Ref.ObjectRef<String>,
            title: String?,
            selectedRef: Ref.ObjectRef<String>,
            calendar: Calendar,
            callback: Action1<String?>?,
            v: View
        ) {
            // The views are looked up as nullable, so a layout without tvTitle or btnSubmit just
            // skips that part instead of throwing.
            val tvTitle: TextView? = v.findViewById(R.id.tvTitle)
            tvTitle?.text = title ?: ""
            val btnSubmit: TextView? = v.findViewById(R.id.btnSubmit)
            btnSubmit?.setOnClickListener {
                // Both null and an empty string in selectedRef count as no selection yet. In that
                // case the text is built from calendar at the moment of the click, so later
                // changes to calendar still take effect.
                val selected = selectedRef.element?.takeIf { it.isNotEmpty() }
                    ?: java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(calendar.time)
                val start = startRef.element
                val end = endRef.element
                // The text form sorts as the time does, so the range check compares the strings.
                if (!start.isNullOrEmpty() && selected < start) return@setOnClickListener
                if (!end.isNullOrEmpty() && selected > end) return@setOnClickListener
                // The text is stored only after it passes the range check. A rejected fallback
                // therefore leaves selectedRef empty, and the next click formats calendar again.
                selectedRef.element = selected
                callback?.call(selected)
            }
        }

        /**
         * The range runs from January 1 of the year 100 years back to the current moment. If
         * defaultSelect is null, a fixed day is used that keeps the current time of day in its
         * unset fields.
         */
        fun TimePickerBuilder.setBirthTimeParam(
            context: Context?,
            title: String?,
            defaultSelect: Calendar? = null
        ): TimePickerView {
            // Every time picker here uses the same spacing of 2, so all of them share one row
            // height in the common layout.
            setLineSpacingMultiplier(2f)

            // 默认日期
            val defaultDate: Calendar = defaultSelect ?: Calendar.getInstance().apply {
                set(Calendar.YEAR, 2000)
                set(Calendar.MONTH, 0)
                set(Calendar.DAY_OF_MONTH, 1)
            }

            // 生日：100年前 ~ 今天
            val startDate = Calendar.getInstance().apply {
                set(Calendar.getInstance().get(Calendar.YEAR) - 100, 0, 1)
            }

            // The end of the range is read from the clock separately from startDate, so today is
            // the last day that can be chosen.
            val endDate = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }

            // 选择器在 build() 之后才赋值，按钮回调里再读取
            val pickerRef = Ref.ObjectRef<Any?>()

            // ✅ 使用 setLayoutRes + CustomListener
            val pvTime = setDecorView(context?.let { (context as? Activity)?.findViewById(android.R.id.content) as? ViewGroup })
                .setLayoutRes(R.layout.gp_layout_picker_view_time_options) {
                    bindBirthToolbar(title, pickerRef, it)
                }
                .setRangDate(startDate, endDate)
                .build()
            // This must run before the picker is shown. Until it does, the buttons' casts see null
            // and do nothing.
            pickerRef.element = pvTime

            // ✅ 设置默认日期
            pvTime.setDate(defaultDate)
            // The default is applied after build, so it is set on the wheels of the built view.
            return pvTime
        }

        /**
         * 设置 OptionsPickerBuilder 的常用自定义布局
         * @param context 上下文，用于查找布局
         * @param title 顶部标题，可为 null
         * @param listener 选中监听，可为 null
         * @param defaultSelectIndex 默认选中下标，可为 null
         * @param tipsText 底部小提示内容，可为 null
         * @param tipsTextColor 小提示文本颜色，可为 null
         * @param tipsBgColor 小提示背景颜色，可为 null
         * @param hideTopLeftButton 是否隐藏顶部左侧按钮，默认 false
         * @param isForbiddenClickBlankCancel 是否禁止点击空白区域关闭，默认 false
         */
        fun <T: Any> OptionsPickerBuilder.setCommonParam(
            context: Context?,
            title: String?,
            listener: OnOptionsSelectChangeListener? = null,
            defaultSelectIndex: Int? = null,
            tipsText: String? = null,
            tipsTextColor: Int? = null,
            tipsBgColor: Int? = null,
            hideTopLeftButton: Boolean? = false,
            isForbiddenClickBlankCancel: Boolean? = false,
        ): OptionsPickerView<T> {
            // The line spacing is set on the builder before build, so it applies to the view that
            // build creates.
            setLineSpacingMultiplier(2.0f)

            // pvOptions 在 build() 之后才赋值，按钮回调里再读取
            val pvOptions = Ref.ObjectRef<OptionsPickerView<*>?>()

            // A null or negative index falls back to 0. For example, -1 selects index 0 and 3
            // selects index 3.
            val view: OptionsPickerView<T> = setDecorView(context?.let { (context as? Activity)?.findViewById(android.R.id.content) as? ViewGroup })
                .setSelectOptions(if (defaultSelectIndex != null && defaultSelectIndex >= 0) defaultSelectIndex else 0)
                .setOptionsSelectChangeListener(listener) // listener 回调
                .setLayoutRes(R.layout.gp_layout_picker_view_options) { v ->
                    bindOptionsToolbar(
                        hideTopLeftButton = hideTopLeftButton,
                        title = title,
                        tipsText = tipsText,
                        isForbiddenClickBlankCancel = isForbiddenClickBlankCancel,
                        tipsTextColor = tipsTextColor,
                        tipsBgColor = tipsBgColor,
                        pvOptions = pvOptions,
                        v = v
                    )
                }
                .build()
            // This is stored after build for the same reason as in the time pickers: the toolbar
            // listeners were created before the view existed.
            pvOptions.element = view
            return view
        }

        /**
         * 绑定 OptionsPickerBuilder 的顶部布局控件
         */
        private fun bindOptionsToolbar(
            hideTopLeftButton: Boolean?,
            title: String?,
            tipsText: String?,
            isForbiddenClickBlankCancel: Boolean?,
            tipsTextColor: Int?,
            tipsBgColor: Int?,
            pvOptions: Ref.ObjectRef<OptionsPickerView<*>?>,
            v: View
        ) {
            // Each lookup here is declared non-null, so the layout must contain every id used
            // below. A missing id fails at once, not when it is clicked.
            val rlTopTitle: RelativeLayout = v.findViewById(R.id.rl_top_title)

            // 顶部取消按钮
            val btnCancel: TextView = v.findViewById(R.id.btnCancel)
            btnCancel.setOnClickListener { pvOptions.element?.dismiss() }
            // 设置顶部按钮是否隐藏
            if (hideTopLeftButton == true) {
                // INVISIBLE, unlike GONE, keeps the button's space in the top row.
                btnCancel.visibility = View.INVISIBLE
            } else {
                btnCancel.visibility = View.VISIBLE
            }

            // 顶部标题
            val tvTitle: TextView = v.findViewById(R.id.tvTitle)
            tvTitle.text = title ?: ""

            // 顶部确认按钮
            val btnSubmit: TextView = v.findViewById(R.id.btnSubmit)
            btnSubmit.setOnClickListener {
                val picker = pvOptions.element
                // Only a false result from returnData() dismisses the picker. A true result leaves
                // it open.
                if (picker != null && !picker.returnData()) {
                    picker.dismiss()
                }
            }

            // 底部小提示
            val tvTips: TextView = v.findViewById(R.id.tvTips)
            // TextUtils.isEmpty treats null and "" alike, so both hide the tips row completely.
            if (!TextUtils.isEmpty(tipsText)) {
                tvTips.text = tipsText
                tvTips.visibility = View.VISIBLE
            } else {
                tvTips.visibility = View.GONE
            }

            // 空白区域是否禁止关闭
            if (isForbiddenClickBlankCancel == true) {
                // The empty listeners make these views clickable, so taps on them are consumed and
                // not passed on to parent views.
                tvTips.setOnClickListener { }
                rlTopTitle.setOnClickListener { }
            }

            // 自定义颜色
            if (tipsTextColor != null) tvTips.setTextColor(tipsTextColor)
            // Both colors are color ints, as setTextColor and setBackgroundColor take them, not
            // resource ids. A null value keeps the layout's own color.
            if (tipsBgColor != null) tvTips.setBackgroundColor(tipsBgColor)
        }

        /**
         * The range runs from January 1 of the year 100 years back to December 31 of the year ten
         * years ahead.
         */
        fun TimePickerBuilder.setGraduateTimeParam(
            context: Context?,
            title: String?,
            date: Calendar? = null, //选中的日期
        ): TimePickerView {
            setLineSpacingMultiplier(2f)

            val startDate = Calendar.getInstance().apply {
                set(Calendar.getInstance().get(Calendar.YEAR) - 100, 0, 1)
            }

            // Day 0 of January rolls back leniently to the last day of the previous December. With
            // the current year Y, the end is December 31 of Y+10, at the current time of day.
            val endDate = Calendar.getInstance().apply {
                set(Calendar.getInstance().get(Calendar.YEAR) + 11, 0, 0)
            }

            val pickerRef = Ref.ObjectRef<Any?>()

            // ✅ 使用 setLayoutRes + CustomListener
            val pvTime = setDecorView(context?.let { (context as? Activity)?.findViewById(android.R.id.content) as? ViewGroup })
                .setLayoutRes(R.layout.gp_layout_picker_view_time_options) {
                    bindGraduateToolbar(title, pickerRef, it)
                }
                .setRangDate(startDate, endDate)
                .build()
            // The picker is stored before setDate and before it is returned, so the toolbar can
            // reach it by the time it is shown.
            pickerRef.element = pvTime

            // ✅ 设置默认日期
            pvTime.setDate(date)
            return pvTime
        }

        /**
         * The range runs from now to 90 days ahead, and now is preselected.
         */
        fun TimePickerBuilder.setJobOnlineTimeParam(
            context: Context?,
            title: String?,
        ): TimePickerView {
            setLineSpacingMultiplier(2f)
            // A single clock read feeds the range start and the preselected date, so both are the
            // same instant.
            val currentTimeMillis = System.currentTimeMillis()
            val startDate = Calendar.getInstance().apply {
                timeInMillis = currentTimeMillis
            }
            val endDate = Calendar.getInstance().apply {
                // The int product 3*30*24*3600 is 7,776,000, which fits in an int, and the 1000L
                // turns it into 7,776,000,000 ms. That is 90 days, not three calendar months.
                timeInMillis = currentTimeMillis + 3 * 30 * 24 * 3600 * 1000L //3个月 30*24*3600*1000L是1个月
            }

            val pickerRef = Ref.ObjectRef<Any?>()

            // ✅ setDecorView 、setLayoutRes 是自定义布局的关键
            return setDecorView(context?.let { (context as? Activity)?.findViewById(android.R.id.content) as? ViewGroup })
                .setLayoutRes(R.layout.gp_layout_picker_view_time_options) {
                    bindJobToolbar(title, pickerRef, it)
                }
                .setRangDate(startDate, endDate)
                .build()
                .apply {
                    // This is assigned inside apply, right after build and before the picker is
                    // returned.
                    pickerRef.element = this
                    setDate(Calendar.getInstance().apply { timeInMillis = currentTimeMillis })
                }
        }

        /**
         * The range runs from now to 3650 days ahead. On the first day, the hour and minute wheels
         * start at the current time.
         */
        fun TimePickerBuilder.setLiveStartTimeParam(
            context: Context?,
            title: String?,
            selectAction1: Action1<Date>?
        ): TimePickerView {
            setLineSpacingMultiplier(2f)

            val currentTimeMillis = System.currentTimeMillis()
            val startDate = Calendar.getInstance().apply {
                timeInMillis = currentTimeMillis
            }
            val endDate = Calendar.getInstance().apply {
                // 10*365*24*3600 is 315,360,000, which still fits in an int, so the product times
                // 1000L gives 3650 days in ms, leap days not counted.
                timeInMillis = currentTimeMillis + 10 * 365 * 24 * 3600 * 1000L //10年
            }
            val pvTime = Ref.ObjectRef<Any?>()
            //以此时间为基准，当天可选的小时和分钟都从这里开始
            val limitTime = startDate
            val mYear = limitTime[Calendar.YEAR]
            val mMonth = limitTime[Calendar.MONTH]
            val mDay = limitTime[Calendar.DAY_OF_MONTH]
            val mHour = limitTime[Calendar.HOUR_OF_DAY]
            val mMinute = limitTime[Calendar.MINUTE]

            // These holders stay empty until bindLiveToolbar runs during layout binding. Both the
            // change listener and the submit handler read them from then on.
            val vHour = Ref.ObjectRef<Any?>()
            val vMinutes = Ref.ObjectRef<Any?>()

            return setDecorView(context?.let { (context as? Activity)?.findViewById(android.R.id.content) as? ViewGroup })
                .setLayoutRes(R.layout.gp_layout_picker_view_time_options) {
                    // The wheel views are captured here so that later callbacks can swap their
                    // adapters.
                    bindLiveToolbar(vHour, vMinutes, title, pvTime, startDate, selectAction1, it)
                }
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener { date: Date? ->
                    bindLiveTimeChanged(startDate, vHour, vMinutes, date)
                }
                .build().apply {
                    pvTime.element = this
                    // The start day is preselected at 00:00 (seconds remain current), and then
                    // both wheel adapters are replaced. After the swap, a wheel index is an offset
                    // from the start value. For example, a picker opened at 14:35 offers hours
                    // 14–23 (10 items) and minutes 35–59 (25 items), so hour index 0 means 14.
                    setDate(Calendar.getInstance().apply {
                        set(Calendar.YEAR, mYear)
                        set(Calendar.MONTH, mMonth)
                        set(Calendar.DAY_OF_MONTH, mDay)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                    })

                    //小时和分钟从当前时间开始
                    (vHour.element as? WheelView)?.adapter = NumericWheelAdapter(mHour, 23)
                    (vMinutes.element as? WheelView)?.adapter = NumericWheelAdapter(mMinute, 59)
                }
        }

        /**
         * The range runs from January 1 of the year 100 years back to now, with now preselected.
         */
        fun TimePickerBuilder.setRegisterTimeParam(
            context: Context?,
            title: String?,
        ): TimePickerView {
            setLineSpacingMultiplier(2f)
            // selected and endDate are separate Calendar instances built from separate clock
            // reads.
            val selected = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }
            val startDate = Calendar.getInstance().apply {
                set(Calendar.getInstance().get(Calendar.YEAR) - 100, 0, 1)
            }
            val endDate = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }
            val pickerRef = Ref.ObjectRef<Any?>()
            // ✅ 使用 setLayoutRes + CustomListener
            return setDecorView(context?.let { (context as? Activity)?.findViewById(android.R.id.content) as? ViewGroup })
                .setLayoutRes(R.layout.gp_layout_picker_view_time_options) {
                    bindRegisterToolbar(title, pickerRef, it)
                }
                .setRangDate(startDate, endDate)
                .build()
                .apply {
                    pickerRef.element = this
                    setDate(selected)
                }
        }

        /**
         * The range runs from January 1 of the year 120 years back to December 31 of the year 29
         * years ahead.
         */
        fun TimePickerBuilder.setTimeParam(
            context: Context?,
            title: String?,
            date: Calendar? = null,
        ): TimePickerView {
            setLineSpacingMultiplier(2f)

            val minCalendar = Calendar.getInstance().apply {
                set(Calendar.getInstance().get(Calendar.YEAR) - 120, 0, 1)
            }
            // Day 0 of January rolls back to December 31 of the year before. With the current year
            // Y, the end is December 31 of Y+29.
            val maxCalendar = Calendar.getInstance().apply {
                set(Calendar.getInstance().get(Calendar.YEAR) + 30, 0, 0)
            }

            val pickerRef = Ref.ObjectRef<Any?>()

            // ✅ 使用 setLayoutRes + CustomListener
            return setDecorView(context?.let { (context as? Activity)?.findViewById(android.R.id.content) as? ViewGroup })
                .setLayoutRes(R.layout.gp_layout_picker_view_time_options) {
                    bindTimeToolbar(title, pickerRef, it)
                }
                .setRangDate(minCalendar, maxCalendar)
                .build()
                .apply {
                    pickerRef.element = this
                    // A null date here is passed on to the picker unchanged.
                    setDate(date)
                }
        }

        /**
         * 验证有效期顶部布局
         */
        fun TimePickerBuilder.setValidTimeParam(
            context: Context?,
            title: String?,
        ): TimePickerView {
            // The range runs from now to December 31 of the year 99 years ahead, with now
            // preselected.
            setLineSpacingMultiplier(2f)
            val currentTimeMillis = System.currentTimeMillis()
            val startDate = Calendar.getInstance().apply {
                timeInMillis = currentTimeMillis
            }
            // Day 0 of January gives December 31 of the current year plus 99.
            val endDate = Calendar.getInstance().apply {
                set(Calendar.getInstance().get(Calendar.YEAR) + 100, 0, 0)
            }

            val pickerRef = Ref.ObjectRef<Any?>()

            // ✅ setDecorView 、setLayoutRes 是自定义布局的关键
            return setDecorView(context?.let { (context as? Activity)?.findViewById(android.R.id.content) as? ViewGroup })
                .setLayoutRes(R.layout.gp_layout_picker_view_time_options) {
                    bindValidToolbar(title, pickerRef, it)
                }
                .setRangDate(startDate, endDate)
                .build()
                .apply {
                    pickerRef.element = this
                    setDate(Calendar.getInstance().apply { timeInMillis = currentTimeMillis })
                }
        }


        /**
         * This runs on every wheel change. It rebuilds the hour and minute ranges for the day that
         * is now selected, so moving off the start day restores the full 0–23 and 0–59.
         */
        private fun bindLiveTimeChanged(
            startDate: Calendar,
            vHour: Ref.ObjectRef<Any?>,
            vMinutes: Ref.ObjectRef<Any?>,
            date: Date?
        ) {
            val selectTime = Calendar.getInstance().apply {
                time = date
            }
            // A wheel that is missing or not a WheelView casts to null, and updateWheelRanges then
            // skips that wheel.
            updateWheelRanges(selectTime, startDate, vHour.element as? WheelView, vMinutes.element as? WheelView)
        }


        /**
         * Cancel dismisses. Submit calls returnData() and then dismisses whatever it returns,
         * unlike bindOptionsToolbar, which checks the result. The as? cast makes both buttons do
         * nothing while the Ref is still empty.
         */
        private fun bindRegisterToolbar(
            title: String?,
            returnData: Ref.ObjectRef<Any?>,
            v: View
        ) {
            val btnCancel: TextView = v.findViewById(R.id.btnCancel)
            btnCancel.setOnClickListener {
                (returnData.element as? TimePickerView)?.dismiss()
            }
            val tvTitle: TextView = v.findViewById(R.id.tvTitle)
            tvTitle.text = title ?: ""
            val btnSubmit: TextView = v.findViewById(R.id.btnSubmit)
            btnSubmit.setOnClickListener {
                val tPickerView = (returnData.element as? TimePickerView)
                tPickerView?.returnData()
                tPickerView?.dismiss()
            }
        }

        /**
         * This has the same toolbar behavior as bindRegisterToolbar: the title, dismiss on cancel,
         * and returnData() followed by dismiss on submit.
         */
        private fun bindTimeToolbar(
            title: String?,
            returnData: Ref.ObjectRef<Any?>,
            v: View
        ) {
            val btnCancel: TextView = v.findViewById(R.id.btnCancel)
            btnCancel.setOnClickListener {
                (returnData.element as? TimePickerView)?.dismiss()
            }
            val tvTitle: TextView = v.findViewById(R.id.tvTitle)
            tvTitle.text = title ?: ""
            val btnSubmit: TextView = v.findViewById(R.id.btnSubmit)
            btnSubmit.setOnClickListener {
                val tPickerView = (returnData.element as? TimePickerView)
                tPickerView?.returnData()
                tPickerView?.dismiss()
            }
        }

        /**
         * This has the same toolbar behavior as bindRegisterToolbar, bound for the validity range
         * picker.
         */
        private fun bindValidToolbar(
            title: String?,
            returnData: Ref.ObjectRef<Any?>,
            v: View
        ) {
            val btnCancel: TextView = v.findViewById(R.id.btnCancel)
            btnCancel.setOnClickListener {
                (returnData.element as? TimePickerView)?.dismiss()
            }

            val tvTitle: TextView = v.findViewById(R.id.tvTitle)
            tvTitle.text = title ?: ""

            val btnSubmit: TextView = v.findViewById(R.id.btnSubmit)
            btnSubmit.setOnClickListener {
                val tPickerView = (returnData.element as? TimePickerView)
                tPickerView?.returnData()
                tPickerView?.dismiss()
            }
        }

        /**
         * This has the same toolbar behavior as bindRegisterToolbar, bound for the birth date
         * picker.
         */
        private fun bindBirthToolbar(
            title: String?,
            returnData: Ref.ObjectRef<Any?>,
            v: View
        ) {
            val btnCancel: TextView = v.findViewById(R.id.btnCancel)
            btnCancel.setOnClickListener {
                (returnData.element as? TimePickerView)?.dismiss()
            }
            val tvTitle: TextView = v.findViewById(R.id.tvTitle)
            tvTitle.text = title ?: ""
            val btnSubmit: TextView = v.findViewById(R.id.btnSubmit)
            btnSubmit.setOnClickListener {
                val tPickerView = (returnData.element as? TimePickerView)
                tPickerView?.returnData()
                tPickerView?.dismiss()
            }
        }

        /**
         * This has the same toolbar behavior as bindRegisterToolbar, bound for the graduation date
         * picker.
         */
        private fun bindGraduateToolbar(
            title: String?,
            returnData: Ref.ObjectRef<Any?>,
            v: View
        ) {
            val btnCancel: TextView = v.findViewById(R.id.btnCancel)
            btnCancel.setOnClickListener {
                (returnData.element as? TimePickerView)?.dismiss()
            }
            val tvTitle: TextView = v.findViewById(R.id.tvTitle)
            tvTitle.text = title ?: ""
            val btnSubmit: TextView = v.findViewById(R.id.btnSubmit)
            btnSubmit.setOnClickListener {
                val tPickerView = (returnData.element as? TimePickerView)
                tPickerView?.returnData()
                tPickerView?.dismiss()
            }
        }

        /**
         * This has the same toolbar behavior as bindRegisterToolbar, bound for the job online
         * picker.
         */
        private fun bindJobToolbar(
            title: String?,
            returnData: Ref.ObjectRef<Any?>,
            v: View
        ) {
            val btnCancel: TextView = v.findViewById(R.id.btnCancel)
            btnCancel.setOnClickListener {
                (returnData.element as? TimePickerView)?.dismiss()
            }
            val tvTitle: TextView = v.findViewById(R.id.tvTitle)
            tvTitle.text = title ?: ""
            val btnSubmit: TextView = v.findViewById(R.id.btnSubmit)
            btnSubmit.setOnClickListener {
                val tPickerView = (returnData.element as? TimePickerView)
                tPickerView?.returnData()
                tPickerView?.dismiss()
            }
        }

        /**
         * 绑定顶部toolbar的点击事件
         * 包含回调
         */
        private fun bindLiveToolbar(
            vHour: Ref.ObjectRef<Any?>,
            vMinutes: Ref.ObjectRef<Any?>,
            title: String?,
            pvTime: Ref.ObjectRef<Any?>,
            startDate: Calendar,
            selectAction1: Action1<Date>?,
            v: View
        ) {
            // R.id.hour and R.id.min must be WheelViews. Any other view casts to null later, and
            // the range narrowing and index correction are then skipped.
            vHour.element = v?.findViewById(R.id.hour)
            vMinutes.element = v?.findViewById(R.id.min)

            //点击取消按钮，关闭时间选择器
            val btnCancel: TextView? = v?.findViewById(R.id.btnCancel)
            btnCancel?.setOnClickListener {
                (pvTime.element as? TimePickerView)?.dismiss()
            }
            //设置标题
            val tvTitle: TextView? = v?.findViewById(R.id.tvTitle)
            tvTitle?.text = title ?: ""
            //点击确认按钮，触发时间回调，然后关闭时间选择器
            val btnSubmit: TextView? = v?.findViewById(R.id.btnSubmit)
            btnSubmit?.setOnClickListener {
                val picker = pvTime.element as? TimePickerView
                if (picker != null) {
                    try {
                        // The wheels' selection is read as formatted text and parsed back with the
                        // same WheelTime.dateFormat, which yields a Date.
                        val formattedDate = picker.wheelTime.time
                        // On a ParseException, the callback is skipped but the picker is still
                        // dismissed below.
                        val selectTime = WheelTime.dateFormat.parse(formattedDate)
                        if (selectTime != null) Calendar.getInstance().apply {
                            time = selectTime
                            // On the start day, the parsed hour and minute come from wheel indices
                            // that are offsets, so they are corrected here before reporting.
                            val selectDate = resolveSelectedDate(
                                selectTime = this,
                                startTime = startDate,
                                vH = vHour.element as? WheelView,
                                vM = vMinutes.element as? WheelView
                            )
                            selectAction1?.call(selectDate)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // Dismissal happens after the callback and whether or not parsing succeeded.
                    picker.dismiss()
                }
            }
        }

        /**
         * The wheel keeps its index, not its value, when the adapter changes. Hour index 3 means 3
         * under 0–23 but means 17 under 14–23. An index past the new end is clamped to the last
         * item: index 20 under 14–23 (10 items) becomes 9, which is the value 23.
         */
        private fun setAdapterKeepingItem(
            wheel: WheelView,
            adapter: NumericWheelAdapter,
        ) {
            val selectedItem = wheel.currentItem
            wheel.adapter = adapter
            if (selectedItem > wheel.adapter.itemsCount - 1) {
                wheel.currentItem = wheel.adapter.itemsCount - 1
            }
        }

        /**
         * On the start day, hours begin at the start hour. Minutes begin at the start minute only
         * while the hour wheel sits at index 0, which is that start hour. On any other day, or
         * with no selectTime, both wheels cover their full ranges.
         */
        private fun updateWheelRanges(
            selectTime: Calendar?,
            startTime: Calendar,
            vH: WheelView?,
            vM: WheelView?,
        ) {
            val y = selectTime?.get(Calendar.YEAR)
            val M = selectTime?.get(Calendar.MONTH)
            val d = selectTime?.get(Calendar.DAY_OF_MONTH)
            val h = startTime[Calendar.HOUR_OF_DAY]
            val m = startTime[Calendar.MINUTE]

            // A null selectTime leaves isThisDay false, so it gets the full ranges.
            var isThisDay = false
            if (selectTime != null) {
                isThisDay = (y == startTime[Calendar.YEAR] &&
                        M == startTime[Calendar.MONTH] &&
                        d == startTime[Calendar.DAY_OF_MONTH])
            }
            if (isThisDay) {
                vH?.let { setAdapterKeepingItem(it, NumericWheelAdapter(h, 23)) }
                // This is read after the hour adapter has been swapped, so it sees the clamped
                // index. A null hour wheel counts as not the first hour, and minutes then stay at
                // 0–59.
                val isFirstHour = vH?.currentItem == 0
                if (isFirstHour) {
                    vM?.let { setAdapterKeepingItem(it, NumericWheelAdapter(m, 59)) }
                } else {
                    vM?.let { setAdapterKeepingItem(it, NumericWheelAdapter(0, 59)) }
                }
            } else {
                vH?.let { setAdapterKeepingItem(it, NumericWheelAdapter(0, 23)) }
                vM?.let { setAdapterKeepingItem(it, NumericWheelAdapter(0, 59)) }
            }
        }

        /**
         * This turns wheel indices back into real values. For a start of 14:35, hour index 2 with
         * 10 items gives 16. Minute index 5 with 25 items gives 40 only when the minutes are
         * trimmed. Otherwise minutes span 60 items and the index is used as it is.
         */
        private fun resolveSelectedDate(
            selectTime: Calendar,
            startTime: Calendar,
            vH: WheelView?,
            vM: WheelView?,
        ): Date {
            // Without both wheels the indices cannot be read, so the parsed time is returned
            // unchanged.
            if (vH == null) {
                return selectTime.time
            }
            if (vM == null) {
                return selectTime.time
            }

            val y = selectTime.get(Calendar.YEAR)
            val M = selectTime.get(Calendar.MONTH)
            val d = selectTime.get(Calendar.DAY_OF_MONTH)
            val h = startTime.get(Calendar.HOUR_OF_DAY)
            val m = startTime.get(Calendar.MINUTE)

            val isThisDay = (y == startTime.get(Calendar.YEAR) &&
                    M == startTime.get(Calendar.MONTH) &&
                    d == startTime.get(Calendar.DAY_OF_MONTH))

            // On any day other than the start day, the adapters run from 0, so the index already
            // equals the value.
            if (!isThisDay) {
                return selectTime.time
            }

            // 轮子范围被裁剪过时，下标要加上起始值
            val selectedHour = if (vH.adapter.itemsCount < 24) vH.currentItem + h else vH.currentItem
            val selectedMinute = if (vM.adapter.itemsCount < 60) vM.currentItem + m else vM.currentItem
            // set(y, M, d, h, m) leaves the seconds and milliseconds of the parsed time in place.
            selectTime.set(y, M, d, selectedHour, selectedMinute)
            return selectTime.time
        }
    }
}
