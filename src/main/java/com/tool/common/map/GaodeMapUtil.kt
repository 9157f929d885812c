/*
 * Wraps the AMap location client to request one high-accuracy fix with address lookup, store it in
 * the shared position cache, and pass the outcome to registered listeners. start() sets the
 * privacy flags, builds the client once under a lock, configures it and restarts location. The SDK
 * then calls onLocationChanged. On error code 0 that method saves the fix through MapDataManager
 * and then calls each listener's onSuccess; any other code calls onFail. stop() halts a running
 * request, while destroy() also drops the client so the next start() builds a new one.
 */
package com.tool.common.map

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.norvozo.util_base_module.utils.GlobalContext

class GaodeMapUtil : AMapLocationListener {

    /**
     * Stays null until start() constructs it, and again after destroy() or a failed construction,
     * so every use checks for null first.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Duplicates are rejected by addLocationChangedListener, so each listener gets at most one
     * callback per fix.
     */
    private var listeners: ArrayList<OnAMapLocationListener> = ArrayList()
    private val application: Application = GlobalContext.getApplication()


    companion object {
        // Held in the companion object, so start, stop and destroy on every instance share this
        // one lock, even though each instance has its own client.
        private val lock = Object()
    }

    /**
     * A null city becomes an empty string, which savePosition then skips, so the cached city
     * survives a fix without one. buildName falls back to the address when aoiName is empty, and
     * address and detailaddress both receive the same address value.
     */
    private fun handleLocation(aMapLocation: AMapLocation) {
        val city = aMapLocation.city ?: ""
        val address = aMapLocation.address
        val detailaddress = aMapLocation.address
        val buildName = aMapLocation.aoiName
        val province = aMapLocation.province
        val district = aMapLocation.district

        savePosition(
            city,
            if (TextUtils.isEmpty(buildName)) address else buildName,
            address,
            detailaddress,
            aMapLocation.latitude,
            aMapLocation.longitude,
            province,
            district
        )

    }

    private fun savePosition(
        city: String?,
        buildName: String?,
        address: String?,
        detailaddress: String?,
        lat: Double,
        lon: Double,
        province: String?,
        district: String?
    ) {

        // Updates the cached position rather than starting fresh. Fields not set here, and city
        // when it is empty, keep their earlier values: a fix with an empty city still leaves the
        // last stored city in place.
        val pos = MapDataManager.ins.getPos() ?: PositionData()
        pos.buildName = buildName
        pos.address = address
        pos.detailaddress = detailaddress
        pos.province = province
        pos.district = district
        pos.latitude = lat
        pos.longitude = lon
        if (!city.isNullOrEmpty()) {
            pos.city = city
        }
        MapDataManager.ins.savePos(pos)
    }

    fun addLocationChangedListener(listener: OnAMapLocationListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun destroy() {
        // onDestroy runs only on a started client, but the reference is cleared either way, so a
        // later start() always creates a new client.
        synchronized(lock) {
            if (locationClient != null) {
                locationClient!!.run {
                    if (this.isStarted) {
                        this.onDestroy() //销毁定位客户端
                    }
                }
            }

            locationClient = null
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation == null) {
            return
        }
        // In AMap, error code 0 marks a successful fix; the position is saved before listeners are
        // told, so they can read it from MapDataManager.
        if (aMapLocation.errorCode == 0) {
            handleLocation(aMapLocation)
            // Iterates a copy, so a listener that removes itself inside its callback does not
            // change the list while it is being walked.
            listeners.toList().forEach {
                it.onSuccess(aMapLocation)
            }
        } else {
            if(GlobalContext.isDebug()) {
                Log.e(
                    "AmapError", "location Error, ErrCode:"
                            + aMapLocation.errorCode + ", errInfo:"
                            + aMapLocation.errorInfo
                )
            }
            // Failure callbacks get the same location object, whose errorCode and errorInfo
            // describe the problem; nothing is saved to the cache.
            listeners.toList().forEach {
                it.onFail(aMapLocation)
            }
        }
    }

    fun removeLocationChangedListener(listener: OnAMapLocationListener?) {
        if (listener == null) {
            return
        }
        listeners.remove(listener)
    }

    fun start(): GaodeMapUtil {
        synchronized(lock) {
            if (locationClient == null) {
                // The privacy consent flags are set before the client is constructed and are only
                // set when no client exists yet.
                AMapLocationClient.updatePrivacyShow(application, true, true)
                AMapLocationClient.updatePrivacyAgree(application, true)
                ServiceSettings.updatePrivacyShow(application, true, true)
                ServiceSettings.updatePrivacyAgree(application, true)
                MapsInitializer.loadWorldGridMap(true)
                // If the constructor throws, the exception is swallowed and the client stays null,
                // so the block below is skipped and no listener callback follows.
                try {
                    locationClient = AMapLocationClient(application)
                }catch (e : Exception) {

                }
            }
            if(locationClient != null) {

                // A fresh option object is built on every start(), asking for a single fix rather
                // than continuous updates.
                locationOption = AMapLocationClientOption().apply {

                    setOnceLocation(true)
                }

                locationClient!!.setLocationListener(this)

                locationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

                locationClient!!.setLocationOption(locationOption)
                locationOption!!.isNeedAddress = true
                // Stopping first lets a repeated start() on an existing client begin a new
                // request.
                locationClient!!.stopLocation()
                locationClient!!.startLocation()
            }
        }
        // Returns this, so a call can chain start() onto construction.
        return this
    }

    fun stop() {
        synchronized(lock) {
            locationClient?.run {
                if (this.isStarted) {
                    this.stopLocation()
                }
            }
        }


    }

    interface OnAMapLocationListener {
        fun onSuccess(aMapLocation: AMapLocation?)
        fun onFail(aMapLocation: AMapLocation?)
    }
}
