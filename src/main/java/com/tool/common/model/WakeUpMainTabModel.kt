package com.tool.common.model

/**
 * 进入APP主页面，定位tab
 */
class WakeUpMainTabModel(val tab : String?) {

}
