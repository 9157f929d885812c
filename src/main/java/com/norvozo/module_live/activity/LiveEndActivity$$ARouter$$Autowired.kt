/*
 * As an ARouter ISyringe, inject reads the serializable extra jump_to_dynamic_add_param from the
 * target LiveEndActivity's intent into jumpParam. The cast is to a nullable type, so a missing
 * extra gives null.
 */
package com.norvozo.module_live.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.jump.LiveEndJumpParam

class `LiveEndActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LiveEndActivity
        // An extra of another serializable type makes this cast throw ClassCastException.
        substitute.jumpParam = substitute.intent
            .getSerializableExtra("jump_to_dynamic_add_param") as LiveEndJumpParam?
    }
}
