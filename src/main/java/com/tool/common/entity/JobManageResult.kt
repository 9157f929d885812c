/*
 * Response wrapper that carries a page of managed jobs on top of BaseModel.
 */
package com.tool.common.entity

/**
 * 岗位结果
 */
class JobManageResult : BaseModel() {
    var data: JobManageList? = null
}
