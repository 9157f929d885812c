/*
 * Response model whose data holds one subscribed company's details.
 */
package com.tool.common.entity

class JobSubscribeComDetailResult : BaseModel() {
    var data: JobSubscribeCompanyDetail? = null
}
