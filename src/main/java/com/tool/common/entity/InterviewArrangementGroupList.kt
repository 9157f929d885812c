/*
 * Wraps a nullable list of arrangement groups, and unlike its items it is not Serializable.
 */
package com.tool.common.entity

class InterviewArrangementGroupList : ProguardKeep {
    var list: List<InterviewArrangementGroup>? = null
}
