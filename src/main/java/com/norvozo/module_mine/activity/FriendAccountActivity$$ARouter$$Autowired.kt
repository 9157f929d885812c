/*
 * ARouter injector for FriendAccountActivity. inject casts the target to that activity, fetches
 * the serialization service, and copies the intent's "tab" int extra into tab, keeping the field's
 * current value when the extra is absent.
 */
package com.norvozo.module_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FriendAccountActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FriendAccountActivity
    substitute.tab = substitute.intent.getIntExtra("tab", substitute.tab)
  }
}
