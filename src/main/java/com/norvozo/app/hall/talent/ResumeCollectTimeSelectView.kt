/*
 * Provides a panel for picking a collection start and end time, which the resume list shows in its
 * dropdown. The confirm button rejects a range with only one end filled, caches the picked dates,
 * and then passes either the content list or null to selectAction. When the panel is shown again,
 * it restores the cached dates, so a reset that was not confirmed is dropped.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.app.databinding.ResumeCollectTimeSelectBinding
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import java.util.Date

/**
 * 时间选择
 */
class ResumeCollectTimeSelectView : FrameLayout {

    private val binding: ResumeCollectTimeSelectBinding
    /**
     * Holds the start and end dates from the last confirm, and both are null until then.
     */
    private var selectedDates: ArrayList<Date?> = arrayListOf(null, null)
    var selectAction: Action1<ArrayList<String>>? = null


    /* 代码new */
    constructor(context: Context) : super(context) {
        binding = ResumeCollectTimeSelectBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    /*XML binding*/
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ResumeCollectTimeSelectBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    fun initView() {
        // Making the panel clickable lets it consume taps, so they do not fall through to views
        // behind it.
        isClickable = true
        binding.apply {
            collectTime.initData("收藏", "开始时间", "结束时间", 3)
            tvReset.setOnClickListener {
                collectTime.clear()
            }
            tvSure.setOnClickListener {
                // Rapid repeat taps are ignored, so the callback fires once.
                if (ClickUtils.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                // 时间校验
                val collectTime = binding.collectTime.getContent()
                // Both ends must be filled or both empty, so a range with only one end filled
                // stops here with a toast.
                if (!collectTime.getOrNull(0).isNullOrEmpty()
                    && collectTime.getOrNull(1).isNullOrEmpty()
                ) {
                    ToastUtils.show("请完善时间选择")
                    return@setOnClickListener
                }
                if (collectTime.getOrNull(0).isNullOrEmpty()
                    && !collectTime.getOrNull(1).isNullOrEmpty()
                ) {
                    ToastUtils.show("请完善时间选择")
                    return@setOnClickListener
                }

                // 缓存为个人选择条件
                selectedDates = binding.collectTime.getDate()

                // When the range is not valid, a null is passed, and the list screen treats that
                // as clearing the time filter.
                if (binding.collectTime.valid()) {
                    selectAction?.call(collectTime)
                } else {
                    selectAction?.call(null)
                }
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            binding.collectTime.setDate(selectedDates)
        }
    }

}
