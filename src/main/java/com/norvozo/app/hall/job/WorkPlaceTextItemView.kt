/*
 * Shows a workplace without coordinates as an address line with a copy icon and an expand toggle.
 * setData derives fullAddress and measures it with a StaticLayout at an estimated width to learn
 * whether it fits on one line. It then applies the expanded state. If the address fits,
 * updateExpanded returns at once, so this code never shows or changes the toggle, and only the
 * plain text set during measuring remains. Tapping the title copies fullAddress.
 */
package com.norvozo.app.hall.job

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.norvozo.app.R
import com.norvozo.app.databinding.ViewWorkPlaceTextItemBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.JobDistrict
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.TextViewUtil
import com.tool.common.util.ToastUtils

class WorkPlaceTextItemView : LinearLayout {
    private val binding: ViewWorkPlaceTextItemBinding
    private var district: JobDistrict? = null
    private var fullAddress = ""
    /**
     * Given square bounds of iconSize so that setCompoundDrawables can draw it.
     */
    private var copyIcon: Drawable? = null
    private var expanded = false
    /**
     * Starts as true and is set by measureLines. While true, every updateExpanded call, toggle
     * clicks included, does nothing.
     */
    private var fitsOneLine = true

    constructor(context: Context) : super(context) {
        binding = ViewWorkPlaceTextItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        binding.switchBtn.setOnClickListener { handleSwitchClick() }
        binding.posTitle.setOnClickListener { copyAddress() }
        copyIcon = ResourcesCompat.getDrawable(GlobalContext.getResources(), R.drawable.icon_address_copy, null)
            ?.apply { setBounds(0, 0, iconSize, iconSize) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewWorkPlaceTextItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        binding.switchBtn.setOnClickListener { handleSwitchClick() }
        binding.posTitle.setOnClickListener { copyAddress() }
        copyIcon = ResourcesCompat.getDrawable(GlobalContext.getResources(), R.drawable.icon_address_copy, null)
            ?.apply { setBounds(0, 0, iconSize, iconSize) }
    }

    private fun handleSwitchClick() {
        updateExpanded(!expanded)
    }

    private fun copyAddress() {
        ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), fullAddress)
        ToastUtils.show("复制成功")
    }

    private fun measureLines() {
        // The plain text is set here, so an address that fits on one line still shows even though
        // updateExpanded returns early.
        binding.posTitle.text = fullAddress
        val spannable = SpannableStringBuilder(fullAddress)
        // The width comes from the screen, not from the title's measured width: screen width minus
        // 32dp and this view's horizontal padding. For example, a 1080 px screen at 3x density
        // with no padding gives 1080 - 96 = 984 px.
        val availableWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(32f) - paddingLeft - paddingRight
        // From M the builder is used. From JELLY_BEAN the constructor takes its spacing from the
        // title's getters. Below that, spacing is read by reflection, with 1 and 0 as defaults.
        val staticLayout = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> StaticLayout.Builder.obtain(
                spannable,
                0,
                spannable.length,
                binding.posTitle.paint,
                availableWidth
            ).apply {
                setAlignment(Layout.Alignment.ALIGN_NORMAL)
                // Uses the title's own padding and spacing settings, so the line count matches how
                // the title wraps at that width.
                setIncludePad(binding.posTitle.includeFontPadding)
                setLineSpacing(binding.posTitle.lineSpacingExtra, binding.posTitle.lineSpacingMultiplier)
            }.build()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ->
                StaticLayout(
                    spannable, binding.posTitle.paint,
                    availableWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    binding.posTitle.lineSpacingMultiplier,
                    binding.posTitle.lineSpacingExtra,
                    binding.posTitle.includeFontPadding
                )
            else -> {
                val spacingMult = readSpacingField("mSpacingMult", 1F)
                val spacingAdd = readSpacingField("mSpacingAdd", 0F)
                StaticLayout(
                    spannable,
                    binding.posTitle.paint,
                    availableWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    spacingMult,
                    spacingAdd,
                    binding.posTitle.includeFontPadding
                )
            }
        }
        // Elvis binds tighter than <=, so this reads (lineCount ?: 0) <= 1, and a layout of one
        // line or none counts as fitting.
        fitsOneLine = staticLayout?.lineCount ?: 0 <= 1
    }

    // Reads a line spacing value by reflection on systems without the public getters.
    private fun readSpacingField(
        field: String,
        defValue: Float,
    ): Float {
        try {
            // An empty field name returns the default without scanning.
            if (TextUtils.isEmpty(field)) return defValue
            // Scans, by exact name, only the fields declared directly on the title's runtime
            // class.
            binding.posTitle.javaClass
                .declaredFields
                .forEach {
                    if (TextUtils.equals(field, it.name)) {
                        return it.getFloat(this)
                    }
                }
            // Reached when no declared field has that name.
            return defValue
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            return defValue
        }
    }

    fun setData(district: JobDistrict, last: Boolean, spread: Boolean) {
        this.district = district
        // Uses address alone when it is non-null, otherwise area_cn, otherwise empty; area and
        // house number are not joined on. For example, address "B" with area "A" gives "B".
        fullAddress = this.district?.address ?: this.district?.area_cn ?: ""
        // Measuring has to come first, because updateExpanded reads fitsOneLine.
        measureLines()
        updateExpanded(spread)
        if (last) {
            (binding.line.layoutParams as? LayoutParams)?.apply {
                leftMargin = 0
                rightMargin = 0
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateExpanded(spread: Boolean) {
        if (fitsOneLine) return
        // Only a multi-line address makes the toggle visible.
        binding.switchBtn.visibility = VISIBLE
        if (spread) {
            binding.posTitle.setSingleLine(false)
            // Clears the collapsed end drawable before TextViewUtil.addIconEnd adds the icon after
            // the text, with iconSize and 3F as its size arguments.
            binding.posTitle.setCompoundDrawables(null, null, null, null)
            TextViewUtil.addIconEnd(
                binding.posTitle,
                fullAddress,
                R.drawable.icon_address_copy,
                iconSize,
                3F
            )
            binding.switchBtn.text = "收起"
        } else {
            binding.posTitle.setSingleLine()
            // Collapsed shows one line with the icon at the end edge, and the text is reset to
            // plain fullAddress.
            binding.posTitle.setCompoundDrawables(null, null, copyIcon, null)
            binding.posTitle.text = fullAddress
            binding.switchBtn.text = "展开"
        }
        expanded = spread
    }

    companion object {
        /**
         * Pixel size of 14dp, computed once when the class is first used.
         */
        private val iconSize = DisplayUtil.dip2px(14f)
    }
}
