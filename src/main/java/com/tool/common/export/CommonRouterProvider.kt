package com.tool.common.export

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The provider the router keeps at "/monitor_module/service" (the network monitor's common
 * service). The monitor stand-in asks nothing of it, so it holds no state and init does nothing.
 */
class CommonRouterProvider : IProvider {
    override fun init(context: Context?) {
    }
}
