/*
 * Draws one filter tab as a name label and an arrow from the inflated layout. updateCount restyles
 * it from whether the tab is open and how many filters it has selected.
 */
package com.norvozo.app.business.dualselect

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.norvozo.app.R
import com.norvozo.app.databinding.DualSelectSearchMenuItemBinding

class DualSelectSearchMenuItemView : FrameLayout {
    // ViewBinding：菜单项布局（DualSelectSearchMenuItemBinding）
    private val binding: DualSelectSearchMenuItemBinding

    // 菜单项显示的数据（tab 名称）
    private var data: String = ""

    /**
     * 创建单个菜单项视图（显示文本和箭头）
     */
    constructor(context: Context) : super(context) {
        // 加载菜单项布局
        binding = DualSelectSearchMenuItemBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The label stays empty until setData supplies the title.
        binding.tvName.setText("")
    }

    /**
     * 通过 AttributeSet 创建菜单项视图
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 从 XML attrs 初始化布局
        binding = DualSelectSearchMenuItemBinding.inflate(LayoutInflater.from(getContext()), this, true)
        binding.tvName.setText("")
    }

    /**
     * 设置菜单项文本
     */
    fun setData(data: String) {
        binding.tvName.setText(data)
        this.data = data
    }

    /**
     * 根据选中状态及筛选数量更新 tab UI
     */
    fun updateCount(selected: Boolean, count: Int) {
        // 没选中，并且已选数量为 0：显示默认（灰字）
        if (!selected && count <= 0) {
            binding.tvName.setTextColor(Color.parseColor("#333333"))
            binding.ivArrow.setImageResource(R.drawable.arrow_down_solid_gray)
        } else {
            // 选中或者已选数量>0：显示主色（蓝字）
            binding.tvName.setTextColor(Color.parseColor("#1677FF"))
            binding.ivArrow.setImageResource(R.drawable.arrow_down_solid_blue)
        }

        // 旋转箭头
        binding.ivArrow.setRotation(if (selected) 180f else 0f)
    }
}
