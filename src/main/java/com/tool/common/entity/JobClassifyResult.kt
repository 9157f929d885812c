/*
 * Extends BaseModel with a nullable data field holding JobClassifyCount.
 */
package com.tool.common.entity

class JobClassifyResult : BaseModel() {

    var data: JobClassifyCount? = null
}
