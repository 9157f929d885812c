/*
 * Response model whose data holds a page of subscribed companies.
 */
package com.tool.common.entity

class JobSubscribeComResult : BaseModel() {
    var data: JobSubscribeComList? = null
}
