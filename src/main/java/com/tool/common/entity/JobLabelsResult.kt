/*
 * Response wrapper whose data holds the job label list, extending BaseModel.
 */
package com.tool.common.entity

/**
 * 获取岗位标签接口结果
 */
class JobLabelsResult : BaseModel() {
    var data: JobLabelList? = null
}
