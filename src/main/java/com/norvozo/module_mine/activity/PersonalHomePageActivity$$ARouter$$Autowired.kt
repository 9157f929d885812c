/*
 * Copies the "im_id" string extra from the target PersonalHomePageActivity's launching intent into
 * its mIMId field when ARouter injects it; a null target throws at the !! dereference.
 */
package com.norvozo.module_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PersonalHomePageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as PersonalHomePageActivity?
        substitute!!.mIMId = substitute!!.intent.getStringExtra("im_id")

    }
}
