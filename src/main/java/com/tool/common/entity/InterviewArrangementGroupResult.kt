/*
 * Carries the arrangement group list as data on top of BaseModel.
 */
package com.tool.common.entity

class InterviewArrangementGroupResult : BaseModel() {
    var data: InterviewArrangementGroupList? = null
}
