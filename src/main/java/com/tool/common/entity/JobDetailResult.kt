/*
 * Extends BaseModel with a nullable data field holding JobDetail.
 */
package com.tool.common.entity

class JobDetailResult : BaseModel() {

    var data: JobDetail? = null
}
