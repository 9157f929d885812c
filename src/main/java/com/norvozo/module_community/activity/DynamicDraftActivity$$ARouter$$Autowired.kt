/*
 * Copies launch values from a DynamicDraftActivity's Intent into its fields when ARouter injects
 * it. The cast at the start fails for any other target.
 */
package com.norvozo.module_community.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicDraftActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicDraftActivity
        // When an extra is absent, the field keeps its current value, because that value is passed
        // as the default.
        substitute.mType = substitute.intent.getIntExtra("dynamic_draft_type", substitute.mType)
        substitute.withDelIcon =
            substitute.intent.getBooleanExtra("dynamic_draft_with_del", substitute.withDelIcon)
    }
}
