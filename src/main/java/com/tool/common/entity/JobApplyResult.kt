/*
 * Extends BaseModel with a nullable data field holding JobApplyRes.
 */
package com.tool.common.entity

class JobApplyResult : BaseModel() {

    var data: JobApplyRes? = null
}
