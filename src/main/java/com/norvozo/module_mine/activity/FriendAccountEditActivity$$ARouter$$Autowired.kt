/*
 * ARouter injector for FriendAccountEditActivity. After casting the target and fetching the
 * serialization service, it copies three string extras into userImId, friendImId and inviteId; any
 * missing extra leaves its field null.
 */
package com.norvozo.module_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FriendAccountEditActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FriendAccountEditActivity
    substitute.userImId = substitute.intent.getStringExtra("friend_acc_user_im_id")
    substitute.friendImId = substitute.intent.getStringExtra("friend_acc_friend_im_id")
    substitute.inviteId = substitute.intent.getStringExtra("friend_acc_invite_id")
  }
}
