package com.tool.common.entity

import java.io.Serializable

class GetAppInfoBean : Serializable {
    /**
     * Kept as a String code, so callers pass "1", not the number 1.
     */
    var type: String? = null //1 身份信息 2 登录信息 3 存储信息 4 平台及版本号 5 经纪人标识 6 用户城市 7 用户区县
    var callback: String? = null
}
