/*
 * Each call to invoke returns a new CommonShare whose listener reports a successful share with a
 * success toast.
 */
package com.norvozo.app.export

import com.norvozo.app.base.share.CommonShare
import com.tool.common.util.ToastUtils

internal class DynamicTopicShareCommonShare() : Function0<CommonShare> {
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
        @JvmField
        val instance = DynamicTopicShareCommonShare()
    }
}
