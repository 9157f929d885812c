/*
 * Response wrapper that adds a page of job intentions to BaseModel.
 */
package com.tool.common.entity

/**
 * 投递建议接口结果
 */
class JobIntentionResult : BaseModel() {
    var data: JobIntentionData? = null
}
