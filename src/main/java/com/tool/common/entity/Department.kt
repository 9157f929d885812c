package com.tool.common.entity

import java.io.Serializable

/**
 * A department of the company, a node of the department tree: group_code holds the codes of its
 * path, so a department's group_code contains its ancestors'.
 */
class Department : ProguardKeep, Serializable {
    var id: Int? = null
    var name: String? = null
    var code: String? = null
    var group_code: String? = null
    var children: List<Department>? = null

    /**
     * The department that this row stands for in a picker, such as "all" standing for the
     * department whose children are listed.
     */
    var substitute: Department? = null
}
