/*
 * Works as a factory: invoke creates a new CommonShare each time and wires a listener that shows a
 * success toast when sharing succeeds.
 */
package com.norvozo.app.export

import com.norvozo.app.base.share.CommonShare
import com.tool.common.util.ToastUtils

internal class HomePageShareCommonShare() : Function0<CommonShare> {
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
         * A static field for Java callers that holds the one shared factory instance.
         */
        @JvmField
        val instance = HomePageShareCommonShare()
    }
}
