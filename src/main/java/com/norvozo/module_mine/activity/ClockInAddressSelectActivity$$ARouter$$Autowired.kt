/*
 * Fills the activity's mPreLocation from the launching intent's "CLOCK_IN_LOCATION" parcelable,
 * leaving it null when the extra is absent.
 */
package com.norvozo.module_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `ClockInAddressSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if given any object other than this activity.
        val substitute = `object` as ClockInAddressSelectActivity

        substitute.mPreLocation = substitute.intent.getParcelableExtra<PoiItem>("CLOCK_IN_LOCATION")
    }
}
