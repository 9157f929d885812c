package com.tool.common.net

/**
 * Holds only constants, read as NetCode.EXPIRE_CODE without an instance.
 */
class NetCode {
    companion object {
        // 小于0 异常状态码
        const val EXPIRE_CODE: Int = -1002 //登录签名过期

        // 小于0 异常状态码
        const val USER_NOT_EXIST: Int = -1009 //用户不存在
    }
}
