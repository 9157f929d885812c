/*
 * Wraps a nullable mutable list of RecruitProjectBean entries, Serializable.
 */
package com.tool.common.entity

import java.io.Serializable

class RecruitProjectData : Serializable {
    var list: MutableList<RecruitProjectBean>? = null
}
