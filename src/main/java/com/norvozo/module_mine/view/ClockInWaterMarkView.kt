/*
 * Fills a watermark overlay with the user's display name, coordinates, district and the current
 * time, from a clock-in form.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_mine.bean.ClockInFormParamBean
import com.norvozo.module_mine.databinding.MineLayoutClockInWaterMarkViewBinding
import com.tool.common.user.UserDataManager
import com.tool.common.util.TimeUtil

class ClockInWaterMarkView : ConstraintLayout {
    private val binding: MineLayoutClockInWaterMarkViewBinding =
        MineLayoutClockInWaterMarkViewBinding.inflate(LayoutInflater.from(context), this,true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    /**
     * Verified users are shown by full name and others by nickname. A missing user info gives an
     * empty string.
     */
    private fun getName(): String {
        return if (UserDataManager.ins.isHaveVerificationPass()) {
            UserDataManager.ins.userInfo?.full_name.orEmpty()
        } else {
            UserDataManager.ins.userInfo?.nick_name.orEmpty()
        }
    }

    private fun init(){
        initView()
    }

    fun renderData(clockInForm: ClockInFormParamBean?){
        binding.tvName.text = getName()
        // With a null form only the name is refreshed. The location, address and date fields keep
        // their earlier text.
        clockInForm?.also {
            binding.tvLatitudeAndLongitude.text = "经度：${it.longitude}，纬度：${it.latitude}"
            binding.tvLocationAddress.text = it.district
            // The timestamp is the moment of rendering, not a time carried in the form.
            binding.tvDate.text = TimeUtil.millisToStringDate(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss")
        }
    }

    private fun initView() {

    }


}
