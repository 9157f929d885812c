/*
 * Response model whose data holds one subscribed job's details.
 */
package com.tool.common.entity

class JobSubscribeDetailResult : BaseModel() {
    var data: JobSubscribeDetail? = null
}
