/*
 * A factory whose invoke returns a newly built CommonShare each time, with a success toast shown
 * once a share succeeds.
 */
package com.norvozo.app.export

import com.norvozo.app.base.share.CommonShare
import com.tool.common.util.ToastUtils

internal class LiveShareCommonShare() : Function0<CommonShare> {
    override fun invoke(): CommonShare {
        return CommonShare().apply {
            // 其余回调使用接口的默认实现
            setOnShareClickListener(object : CommonShare.OnShareClickListener {
                override fun onSuccess() {
                    ToastUtils.show("分享成功")
                }

            })
        }
    }

    companion object {
        /**
         * One shared factory instance, visible to Java as a static field.
         */
        @JvmField
        val instance = LiveShareCommonShare()
    }
}
