/*
 * As an ARouter ISyringe, inject sets isEditMode on the target LiveInfoEditActivity from the
 * boolean extra is_edit of its intent.
 */
package com.norvozo.module_live.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveInfoEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LiveInfoEditActivity
        // The field's current value is passed as the default, so without the extra isEditMode
        // keeps the value it was initialised with.
        substitute.isEditMode = substitute.intent.getBooleanExtra("is_edit", substitute.isEditMode)
    }
}
