/*
 * Response wrapper whose data holds the hot search list, extending BaseModel.
 */
package com.tool.common.entity

/**
 * 热搜接口结果
 */
class JobSearchHotResult : BaseModel() {
    var data: JobSearchHotList? = null
}
