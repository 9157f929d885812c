/*
 * Fills a FriendAccountGrantFragment's accRelation from the serializable "friend_acc_relation"
 * entry in its arguments when ARouter injects it.
 */
package com.norvozo.module_mine.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.FriendAccRelation

class `FriendAccountGrantFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as FriendAccountGrantFragment
        // The cast fails for any other target type, and the !! throws unless arguments were set
        // first, as getInstance does; a missing entry yields null.
        substitute.accRelation = substitute.arguments!!.getSerializable("friend_acc_relation") as FriendAccRelation?
    }
}
