/*
 * Ext payload of an action string plus nested params; the nested class is Serializable too, so the
 * whole object serializes.
 */
package com.norvozo.module_community.entity

import java.io.Serializable

//自定义的微信小程序跳转ext型, class型都需要实现Serializable接口
class CustomWxExtInfoBean : Serializable {
    companion object{
        const val WX_EXT_ACTION_COMMUNITY_DETAIL = "Community/Detail"
    }
    var action: String? = null
    var params: ParamBean? = null
    class ParamBean : Serializable{
        var trendsId : String? = null
        var type: Int? = null
    }
}
