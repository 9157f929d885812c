/*
 * Fills the fields of a DynamicAddActivity from its launch intent. inject looks up ARouter's
 * SerializationService, casts the target, and reads a serializable parameter object, two ints and
 * a boolean by their extra keys.
 */
package com.norvozo.module_community.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.JumpToDynamicAddParam

class `DynamicAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicAddActivity
        substitute.jumpToDynamicAddParam = substitute.intent
            .getSerializableExtra("jump_to_dynamic_add_param") as JumpToDynamicAddParam?
        substitute.dynamicAddFrom = substitute.intent.getIntExtra("DYNAMIC_ADD_FROM", substitute.dynamicAddFrom)
        substitute.addType = substitute.intent.getIntExtra("add_type", substitute.addType)
        // A null isOpenImageChooser gives false as the default.
        substitute.isOpenImageChooser = substitute.intent
            .getBooleanExtra("is_open_image_chooser", substitute.isOpenImageChooser ?: false)
    }
}
