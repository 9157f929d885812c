/*
 * Serializable. Both fields start null, so callers must handle a missing label or value.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

/**
 * 回放分组：label 是标签页标题，value 作为分组条件随回放列表请求发出。
 */
class CommunityLivePlaybackGroupBean : Serializable {
    var label: String? = null
    var value: String? = null
}
