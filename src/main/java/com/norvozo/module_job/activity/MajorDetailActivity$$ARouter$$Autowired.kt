/*
 * As an ARouter ISyringe, inject copies the MAJOR_UNIQUE_CODE string extra of the target
 * MajorDetailActivity's intent into unique_code. A missing extra sets the field to null.
 */
package com.norvozo.module_job.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MajorDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a MajorDetailActivity makes this cast throw ClassCastException.
        val substitute = target as MajorDetailActivity
        substitute.unique_code = substitute.intent.getStringExtra("MAJOR_UNIQUE_CODE")
    }
}
