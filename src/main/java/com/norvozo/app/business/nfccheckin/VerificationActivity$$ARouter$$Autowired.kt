/*
 * Fills VerificationActivity's mInterviewArrangementGroup from the "interview_arrangement_group"
 * extra of the intent that started it, when inject is called with that activity.
 */
package com.norvozo.app.business.nfccheckin

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.InterviewArrangementGroup

class `VerificationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VerificationActivity
        // With no such extra this gives null, which the nullable cast lets through; an extra of
        // another type throws ClassCastException.
        substitute.mInterviewArrangementGroup = substitute.intent
            .getSerializableExtra("interview_arrangement_group") as InterviewArrangementGroup?
    }
}
