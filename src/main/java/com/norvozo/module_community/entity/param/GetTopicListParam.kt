/*
 * dictTypes defaults to the string "1000" for every new instance.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 话题列表参数
 */
class GetTopicListParam : Serializable{
    var dictTypes: String = "1000"
}
