/*
 * BaseModel response whose data holds a CompanyResumeList page, null by default.
 */
package com.tool.common.entity

class CompanyResumeResult : BaseModel() {

    var data: CompanyResumeList? = null
}
