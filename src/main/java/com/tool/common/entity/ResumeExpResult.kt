/*
 * BaseModel response whose data carries a ResumeExp, null until set.
 */
package com.tool.common.entity

class ResumeExpResult : BaseModel() {
    var data: ResumeExp? = null
}
