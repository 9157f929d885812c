package com.tool.common.entity

/**
 * The department tree of the company.
 */
class DepartmentData : ProguardKeep {
    var list: List<Department>? = null
}
