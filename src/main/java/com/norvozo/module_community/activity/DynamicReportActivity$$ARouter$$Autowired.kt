/*
 * Copies the dynamic_id extra from a DynamicReportActivity's Intent into its dynamicId field when
 * ARouter injects it.
 */
package com.norvozo.module_community.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicReportActivity
        // If the extra is absent this yields null and replaces any earlier value.
        substitute.dynamicId = substitute.intent.getStringExtra("dynamic_id")
    }
}
