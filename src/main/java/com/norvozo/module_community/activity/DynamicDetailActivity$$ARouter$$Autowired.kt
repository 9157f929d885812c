/*
 * Fills the fields of a DynamicDetailActivity from its launch intent: an id string, two ints and a
 * serializable extra-params object, each read by its own extra key.
 */
package com.norvozo.module_community.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.DynamicDetailExtraParamBean

class `DynamicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicDetailActivity
        // A missing id or params extra sets its field to null, while the two ints keep their
        // current values as defaults.
        substitute.dynamicId = substitute.intent.getStringExtra("dynamic_id")
        substitute.dynamicType = substitute.intent.getIntExtra("dynamic_type", substitute.dynamicType)
        substitute.dynamicDetailFrom =
            substitute.intent.getIntExtra("dynamic_detail_from", substitute.dynamicDetailFrom)
        substitute.extraParamBean = substitute.intent
            .getSerializableExtra("DYNAMIC_DETAIL_EXTRA_PARAMS") as DynamicDetailExtraParamBean?
    }
}
