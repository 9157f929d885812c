/*
 * Copies launch extras from the activity's intent into its fields: the strings apply_id and
 * company_id, and the Serializable labList as an ArrayList of Label. A missing extra gives null.
 */
package com.norvozo.module_talent.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.ui.widget.labelFlow.Label

class `SetAnnotationLabelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetAnnotationLabelActivity
        substitute.apply_id = substitute.intent.getStringExtra("apply_id")
        substitute.company_id = substitute.intent.getStringExtra("company_id")
        // Only the list type is checked here, not its elements.
        @Suppress("UNCHECKED_CAST")
        substitute.list = substitute.intent.getSerializableExtra("labList") as ArrayList<Label>?
    }
}
