/*
 * Builds a fresh CommonShare on every invoke, so each share gets its own listener instance; a
 * successful share shows a success toast.
 */
package com.norvozo.app.export

import com.norvozo.app.base.share.CommonShare
import com.tool.common.util.ToastUtils

internal class DynamicShareCommonShare() : Function0<CommonShare> {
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
         * A single shared factory, exposed to Java as a static field.
         */
        @JvmField
        val instance = DynamicShareCommonShare()
    }
}
