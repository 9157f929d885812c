/*
 * Generated-style injector for MajorFilterActivity: when ARouter injects, it copies the
 * "MAJOR_FILTER_SELECT_DATA" intent extra into the activity's filterBean.
 */
package com.norvozo.module_job.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.MajorFilterBean

class `MajorFilterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not a MajorFilterActivity; a missing
        // extra leaves filterBean null.
        val activity = target as MajorFilterActivity
        activity.filterBean =
            activity.intent.getSerializableExtra("MAJOR_FILTER_SELECT_DATA") as MajorFilterBean?
    }
}
