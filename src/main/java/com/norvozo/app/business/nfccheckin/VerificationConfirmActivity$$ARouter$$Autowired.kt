/*
 * Fills VerificationConfirmActivity's mNfcConfirmData from the "nfc_confirm_data" extra of its
 * starting intent, when inject is called with that activity.
 */
package com.norvozo.app.business.nfccheckin

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.NfcConfirmData

class `VerificationConfirmActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other class throws ClassCastException here.
        val substitute = target as VerificationConfirmActivity
        substitute.mNfcConfirmData =
            substitute.intent.getSerializableExtra("nfc_confirm_data") as NfcConfirmData?
    }
}
