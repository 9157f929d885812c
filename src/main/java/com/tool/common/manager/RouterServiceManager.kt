/*
 * Collects the router paths each module's service is registered under, as compile-time constants
 * with no behaviour.
 */
package com.tool.common.manager

/**
 * 功能：各模块路由路径管理类
 */
class RouterServiceManager {
    companion object {
        // 壳工程
        const val ROUTER_PATH_TO_GUO_PIN_APP = "/guopinapp/service"
        const val ROUTER_PATH_TO_LIVE_MODULE = "/live_module/service"
        const val ROUTER_PATH_TO_DYNAMIC_MODULE = "/dynamic_module/service"
        const val ROUTER_PATH_TO_TUI_CORE_MODULE = "/tui_core_module/service"

    }
}
