/*
 * Carries the group name list as data on top of BaseModel.
 */
package com.tool.common.entity

data class ImSystemGroupListResult (
    var data: ImSystemGroupList?
) : BaseModel()
