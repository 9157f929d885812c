/*
 * BaseModel response carrying a ResumeList in data, null until set.
 */
package com.tool.common.entity

class ResumeListResult : BaseModel() {
    var data: ResumeList? = null
}
