/*
 * Shows one workplace as a collapsible address row with a small AMap map under it. The caller
 * builds it, calls setData once with the saved state bundle, and then forwards onResume, onPause,
 * onSaveInstanceState and onDestroy so the embedded MapView follows the host's lifecycle. setData
 * builds fullAddress, which both the copy-on-tap title and the expand toggle read. updateExpanded
 * keeps the expanded flag in step with what is shown. Tapping the map opens GaoDeMapActivity for
 * the same district.
 */
package com.norvozo.app.hall.job

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.norvozo.app.R
import com.norvozo.app.base.map.GaoDeMapActivity
import com.norvozo.app.databinding.ViewWorkPlaceMapItemBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.JobDistrict
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.TextViewUtil
import com.tool.common.util.ToastUtils

class WorkPlaceMapItemView : LinearLayout {
    private val binding: ViewWorkPlaceMapItemBinding
    private var district: JobDistrict? = null
    private var map: AMap? = null
    private var fullAddress = ""
    /**
     * Copy icon with square bounds of iconSize, shown at the end edge of the title only while the
     * row is collapsed.
     */
    private var copyIcon: Drawable? = null
    /**
     * Holds the last state passed to updateExpanded so that the toggle button can flip it.
     */
    private var expanded = false

    constructor(context: Context) : super(context) {
        binding = ViewWorkPlaceMapItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        binding.switchBtn.setOnClickListener { handleSwitchClick() }
        binding.posTitle.setOnClickListener { copyAddress() }
        // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws a drawable with the bounds it already has.
        copyIcon = ResourcesCompat.getDrawable(GlobalContext.getResources(), R.drawable.icon_address_copy, null)
            ?.apply { setBounds(0, 0, iconSize, iconSize) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewWorkPlaceMapItemBinding.inflate(LayoutInflater.from(context), this)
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
        // Copies whatever fullAddress holds at tap time, which is empty until setData runs.
        ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), fullAddress)
        ToastUtils.show("复制成功")
    }

    fun onDestroy() {
        binding.mapView.onDestroy()
    }

    fun onPause() {
        binding.mapView.onPause()
    }

    fun onResume() {
        binding.mapView.onResume()
    }

    fun onSaveInstanceState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
    }

    fun setData(savedInstanceState: Bundle?, district: JobDistrict, last: Boolean, spread: Boolean) {
        this.district = district
        // Joins area, street address and house number with no separator, treating each null part
        // as empty. For example, area "A", address "B" and a null house number give "AB".
        fullAddress = "${this.district?.area_cn ?: ""}${this.district?.address ?: ""}${this.district?.house_number ?: ""}"
        // Runs before the map is created, so a collapsed row sets the MapView to GONE before its
        // onCreate.
        updateExpanded(spread)
        if (last) {
            (binding.line.layoutParams as? LayoutParams)?.apply {
                leftMargin = 0
                rightMargin = 0
            }
        }
        // onCreate has to come before reading map, because the MapView's map is set up there.
        binding.mapView.onCreate(savedInstanceState)
        map = binding.mapView.map
        map?.uiSettings?.setZoomControlsEnabled(false)
        // Fixed fallback target, used when a coordinate is null or cannot be parsed.
        var pos = LatLng(39.909, 116.397)
        try {
            // A null latitude or longitude falls back one component at a time. A parse failure on
            // either one throws before the assignment, so both fallback values stay. For example,
            // latitude "31.2" with longitude "x" keeps the fallback pair.
            pos = LatLng(district.latitude?.toDouble() ?: pos.latitude, district.longitude?.toDouble() ?: pos.longitude)
        } catch (e: Exception) {
        }
        // Centres on pos at zoom 18 with no tilt and no bearing; moveCamera jumps there without
        // animation.
        map?.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    pos,
                    18f,
                    0F,
                    0F
                )
            )
        )
        val descriptor =
            BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(GlobalContext.getResources(), R.drawable.map_pos_icon))
        val marker = MarkerOptions()
        marker.icon(descriptor)
        marker.position(pos)
        map?.addMarker(marker)
        // Every tap on the map opens the full map activity for this district.
        map?.setOnMapClickListener { openMap(district, it) }
    }

    private fun openMap(district: JobDistrict, pos: LatLng) {
        context.startActivity(Intent(context, GaoDeMapActivity::class.java).apply {
            // The raw coordinate strings from the district are passed, not the parsed pos.
            putExtra("latitude", district.latitude)
            putExtra("longitude", district.longitude)
            putExtra("area", district.area_cn)
            putExtra("address", district.address)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateExpanded(spread: Boolean) {
        // Expanded shows a multi-line title with the icon added inline by TextViewUtil.addIconEnd,
        // and shows the map. Collapsed shows one line with the icon as an end drawable, and hides
        // the map.
        if (spread) {
            binding.posTitle.setSingleLine(false)
            // Clears the collapsed state's end drawable before the icon is added inline.
            binding.posTitle.setCompoundDrawables(null, null, null, null)
            TextViewUtil.addIconEnd(
                binding.posTitle,
                fullAddress,
                R.drawable.icon_address_copy,
                iconSize,
                3F
            )
            binding.switchBtn.text = "收起"

            binding.mapView.visibility = VISIBLE
        } else {
            binding.posTitle.setSingleLine()
            binding.posTitle.setCompoundDrawables(null, null, copyIcon, null)
            binding.posTitle.text = fullAddress
            binding.switchBtn.text = "展开"

            binding.mapView.visibility = GONE
        }
        expanded = spread
    }

    companion object {
        /**
         * Pixel size of 14dp, computed once when the class is first used.
         */
        private val iconSize = DisplayUtil.dip2px(14F)
    }
}
