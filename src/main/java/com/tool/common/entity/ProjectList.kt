/*
 * Wraps a nullable mutable list of RecruitProject items.
 */
package com.tool.common.entity

class ProjectList : ProguardKeep {
    var list: MutableList<RecruitProject>? = null
}
