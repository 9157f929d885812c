package com.tool.common.event

/**
 * 大厅底部导航选择事件
 */
class HallBottomTabEvent(val tab: String?)
