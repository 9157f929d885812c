/*
 * Holds optional DepartmentData in data, null by default, extending BaseModel.
 */
package com.tool.common.entity

import com.tool.common.entity.BaseModel
import com.tool.common.entity.DepartmentData

data class DepartmentResult(var data: DepartmentData? = null) : BaseModel()
