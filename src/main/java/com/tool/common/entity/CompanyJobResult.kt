/*
 * Response model extending BaseModel whose data holds a CompanyJobList page, null until set.
 */
package com.tool.common.entity

class CompanyJobResult : BaseModel() {

    var data: CompanyJobList? = null
}
