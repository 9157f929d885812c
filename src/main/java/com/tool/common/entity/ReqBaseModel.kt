package com.tool.common.entity

/**
 * 请求参数公共结构
 */
open class ReqBaseModel : ProguardKeep {
    /**
     *头信息
     */
    var head: CommonHead? = null

    /**
     *body 默认 Empty()
     */
    var body: Any = Empty()
}
