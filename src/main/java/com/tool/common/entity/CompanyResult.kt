/*
 * BaseModel response whose data holds a CompanyData, null by default.
 */
package com.tool.common.entity

class CompanyResult : BaseModel(){
    var data: CompanyData? = null
}
