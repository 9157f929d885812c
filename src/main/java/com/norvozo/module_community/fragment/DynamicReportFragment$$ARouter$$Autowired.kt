/*
 * Copies the dynamic_id and report_category arguments from a DynamicReportFragment's Bundle into
 * its fields when ARouter injects it.
 */
package com.norvozo.module_community.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.dict.entity.DictModel

class `DynamicReportFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicReportFragment
        // arguments!! throws if the fragment has no Bundle. A missing key yields null.
        substitute.dynamicId = substitute.arguments!!.getString("dynamic_id")
        // The cast is to a nullable type, so an absent category gives null. A value of another
        // type throws.
        substitute.reportCategory = substitute.arguments!!.getSerializable("report_category") as DictModel?
    }
}
