/*
 * Response model built on BaseModel whose data field carries a JobList.
 */
package com.tool.common.entity

class JobSearchResult : BaseModel() {
    var data: JobList? = null
}
