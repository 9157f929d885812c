/*
 * Sets SealActivity's mTab from the "tab" int extra of its starting intent, when inject is called
 * with that activity.
 */
package com.norvozo.app.business.seal

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SealActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SealActivity
        // The field's current value is the default, so without a "tab" extra mTab keeps what it
        // held.
        substitute.mTab = substitute.intent.getIntExtra("tab", substitute.mTab)
    }
}
