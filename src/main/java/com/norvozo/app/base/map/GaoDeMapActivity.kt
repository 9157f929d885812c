/*
 * Shows one place on an AMap 2D map at zoom 16 with a marker. The coordinates, area title and
 * address come from string extras, with DEFAULT_POS as the fallback. The navigation button opens
 * MapSelectDialog, whose choice goes to openMapApp to start AMap or Baidu Maps with a route. Each
 * lifecycle callback of the MapView is forwarded from the matching activity callback.
 */
package com.norvozo.app.base.map

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.norvozo.app.R
import com.tool.common.base.BaseActivity
import com.tool.common.util.ToastUtils

/**
 * 工作地点: one place on the map (extras latitude, longitude, area, address, the coordinates as
 * strings), with a way to navigate there in the user's map app (MapSelectDialog).
 */
class GaoDeMapActivity : BaseActivity() {

    /**
     * The view is looked up lazily so the lookup runs at first use in onCreate, after
     * setContentView; a read before that would fail.
     */
    private val mapView: MapView by lazy { findViewById(R.id.mapView) }
    private var latitude = DEFAULT_POS.latitude
    private var longitude = DEFAULT_POS.longitude
    private var address: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gaode_map)
        // A missing or non-numeric coordinate keeps the fallback for that side.
        latitude = intent.getStringExtra("latitude")?.toDoubleOrNull() ?: latitude
        longitude = intent.getStringExtra("longitude")?.toDoubleOrNull() ?: longitude
        address = intent.getStringExtra("address")
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("area")
        findViewById<TextView>(R.id.tvAddress).text = address
        findViewById<TextView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvNavigation).setOnClickListener { chooseMapApp() }

        // The MapView needs onCreate with the saved state before its map is used, so the camera
        // and marker calls come after it.
        mapView.onCreate(savedInstanceState)
        val pos = LatLng(latitude, longitude)
        mapView.map?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(pos, 16f, 0f, 0f)))
        mapView.map?.addMarker(MarkerOptions().position(pos).icon(
            BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.map_pos_icon))
        ))
    }

    private fun chooseMapApp() {
        MapSelectDialog(this).apply {
            clickAction = com.tool.common.util.optional.Action1 { openMapApp(it) }
        }.show()
    }

    /** 0 opens AMap, 1 Baidu Maps, each with a route to the place. */
    private fun openMapApp(which: Int) {
        // The address is encoded for the URI; a null address gives an empty name.
        val name = Uri.encode(address ?: "")
        // Any value other than 0 picks Baidu Maps, whose URI marks the coordinates as GCJ-02.
        val uri = if (which == 0) {
            "androidamap://route?sourceApplication=${packageName}&dlat=$latitude&dlon=$longitude&dname=$name&dev=0&t=0"
        } else {
            "baidumap://map/direction?destination=latlng:$latitude,$longitude|name:$name&coord_type=gcj02&mode=driving"
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles the URI, so a toast names the chosen map app as not
            // installed.
            ToastUtils.show(if (which == 0) "未安装高德地图" else "未安装百度地图")
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    companion object {
        private val DEFAULT_POS = LatLng(39.909, 116.397)
    }
}
