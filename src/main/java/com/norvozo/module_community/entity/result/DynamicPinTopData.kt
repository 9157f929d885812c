/*
 * Serializable pin result that holds a single nullable string key.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

/**
 * 置顶结果；key 是随置顶状态一起下发的提示。
 */
class DynamicPinTopData : Serializable {
    var key: String? = null
}
