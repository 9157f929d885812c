/*
 * Models a company as a tree node through its children list, with selfSelected and subAllSelected
 * flags. checkIsAllSubSelected looks one level down and returns false for a null or empty children
 * list. Equality and hashing use only company_id, so two nodes with null ids are equal.
 */
package com.tool.common.entity

import java.io.Serializable

class ProjectCompanyData : ProguardKeep, Serializable {
    var company_id: String? = null
    var company_parent_id: String? = null
    var name: String? = null
    var short_name: String? = null
    var area_cn: String? = null
    var show_name: String? = null
    var children: MutableList<ProjectCompanyData>? = null
    var selfSelected = false
    var subAllSelected = false

    /**
     * 检查所有下级是否选中
     */
    fun checkIsAllSubSelected(): Boolean {
        if (children.isNullOrEmpty()) {
            return false
        }
        for (item in children!!) {
            // A child fails if it is unselected, or if it has children and its own subAllSelected
            // is false. A selected leaf child passes on selfSelected alone.
            if (item.selfSelected == false || (item.subAllSelected == false && item.children.isNullOrEmpty() == false)) {
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ProjectCompanyData::class.java) return false
        other as ProjectCompanyData
        return company_id == other.company_id
    }

    override fun hashCode(): Int {
        return company_id?.hashCode() ?: 0
    }
}
